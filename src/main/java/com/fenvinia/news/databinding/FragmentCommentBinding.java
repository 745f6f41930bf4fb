/*
 * Declares the typed handle for the fragment_comment layout: final references to the included
 * no-data layout's binding, a SwipeRefreshLayout and a RecyclerView, plus a bindable
 * CompoDetailViewModel slot. Instances come from the static inflate and bind factories, which hand
 * the layout id to ViewDataBinding so that a concrete subclass builds the object and fills the
 * fields through the protected constructor. Setting the view model is left abstract so the
 * subclass can record its own dirty state before a rebind.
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

public abstract class FragmentCommentBinding extends ViewDataBinding {
    @NonNull
    public final com.fenvinia.news.databinding.LayoutNoDataCommentListBinding viewNoData;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    /**
     * Protected so the subclass setter can write it; getViewModel reads it back unchanged, and it
     * stays null until a view model is set.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.CompoDetailViewModel mViewModel;

    /**
     * The local field count goes straight to ViewDataBinding, which sizes its observer slots from
     * it; the views are stored as given.
     */
    protected FragmentCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.fenvinia.news.databinding.LayoutNoDataCommentListBinding viewNoData,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
        androidx.recyclerview.widget.RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewNoData = viewNoData;
        this.swipeRefresh = swipeRefresh;
        this.rvList = rvList;
    }

    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.CompoDetailViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.CompoDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCommentBinding>inflateInternal(inflater, R.layout.fragment_comment, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCommentBinding>inflateInternal(inflater, R.layout.fragment_comment, null, false, component);
    }

    /**
     * Expects a view that is the root of an inflated fragment_comment layout, since the lookup
     * goes by that layout id.
     */
    public static FragmentCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommentBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCommentBinding) bind(component, view, R.layout.fragment_comment);
    }
}
