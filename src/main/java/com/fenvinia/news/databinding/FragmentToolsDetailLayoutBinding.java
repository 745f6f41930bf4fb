/*
 * Base binding for fragment_tools_detail_layout: a plain view found by id, the binding of an
 * included comment_button_layout, and one bindable CompoDetailViewModel variable. The subclass
 * implements setViewModel; instances come from the inflate and bind overloads, which add the
 * default DataBindingComponent where none is given and pass the fragment_tools_detail_layout id to
 * the ViewDataBinding helpers.
 */
package com.fenvinia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvinia.news.R;

public abstract class FragmentToolsDetailLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View view;

    /**
     * This is the binding of the included comment_button_layout, not a View; its views are reached
     * through its own fields or its getRoot().
     */
    @NonNull
    public final com.fenvinia.news.databinding.CommentButtonLayoutBinding commentLayout;

    /**
     * Written only by the subclass's setViewModel, so getViewModel returns null until that is
     * called.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.CompoDetailViewModel mViewModel;

    /**
     * Order must match the subclass's casts of bindings[1] and bindings[2].
     */
    protected FragmentToolsDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.view.View view,
        com.fenvinia.news.databinding.CommentButtonLayoutBinding commentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view = view;
        this.commentLayout = commentLayout;
    }

    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.CompoDetailViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.CompoDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentToolsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params for the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentToolsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentToolsDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_tools_detail_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentToolsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentToolsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the root's XML layout params are not applied.
        return ViewDataBinding.<FragmentToolsDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_tools_detail_layout, null, false, component);
    }

    public static FragmentToolsDetailLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentToolsDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding returned for view belongs to fragment_tools_detail_layout.
        return (FragmentToolsDetailLayoutBinding) bind(component, view, R.layout.fragment_tools_detail_layout);
    }
}
