/*
 * Gives typed access to the four views of layout_bar_black that have ids: a back image, a title, a
 * more image and a divider line. The root view gets no field here. Every static inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with R.layout.layout_bar_black.
 * Overloads without a component use DataBindingUtil's default.
 * FragmentVideoDetailLayoutBindingImpl holds one of these as its included top bar.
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

public abstract class LayoutBarBlackBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgBack;

    @NonNull
    public final android.widget.TextView topTitle;

    @NonNull
    public final android.widget.ImageView imgRightMore;

    /**
     * The divider is typed as plain View.
     */
    @NonNull
    public final android.view.View line;

    protected LayoutBarBlackBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView imgBack,
        android.widget.TextView topTitle,
        android.widget.ImageView imgRightMore,
        android.view.View line) {
        // The subclass passes zero local fields, as nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.topTitle = topTitle;
        this.imgRightMore = imgRightMore;
        this.line = line;
    }

    @NonNull
    public static LayoutBarBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutBarBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go to the inflater unchanged.
        return ViewDataBinding.<LayoutBarBlackBinding>inflateInternal(inflater, R.layout.layout_bar_black, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutBarBlackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutBarBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, so the caller must attach the returned root.
        return ViewDataBinding.<LayoutBarBlackBinding>inflateInternal(inflater, R.layout.layout_bar_black, null, false, component);
    }

    public static LayoutBarBlackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBarBlackBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from layout_bar_black.
        return (LayoutBarBlackBinding) bind(component, view, R.layout.layout_bar_black);
    }
}
