/*
 * Typed handle to the views of the layout_no_data_comment_list layout: rlView and tvNoData are
 * public final fields set once by the constructor. Static factories either inflate
 * R.layout.layout_no_data_comment_list or attach to a view already inflated from it. Each overload
 * without a component argument reads DataBindingUtil.getDefaultComponent() and forwards to the
 * deprecated overload that takes one, which asks ViewDataBinding to build the binding for that
 * layout id.
 */
package com.fenvinia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvinia.news.R;

public abstract class LayoutNoDataCommentListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rlView;

    @NonNull
    public final android.widget.TextView tvNoData;

    /**
     * The views arrive by position, rlView first and tvNoData second, and _localFieldCount is
     * passed straight to the base class.
     */
    protected LayoutNoDataCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.RelativeLayout rlView,
        android.widget.TextView tvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlView = rlView;
        this.tvNoData = tvNoData;
    }

    @NonNull
    public static LayoutNoDataCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root (when not
        // null) only supplies layout parameters for the returned view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutNoDataCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutNoDataCommentListBinding>inflateInternal(inflater, R.layout.layout_no_data_comment_list, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutNoDataCommentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutNoDataCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutNoDataCommentListBinding>inflateInternal(inflater, R.layout.layout_no_data_comment_list, null, false, component);
    }

    public static LayoutNoDataCommentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNoDataCommentListBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutNoDataCommentListBinding) bind(component, view, R.layout.layout_no_data_comment_list);
    }
}
