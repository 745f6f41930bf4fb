/*
 * Typed access to the fragment_original_list layout: a swipe-refresh container, a recycler view,
 * and an included no-data layout exposed through its own binding. It holds two nullable variables,
 * viewModel (NewsListViewModel) and mModel (CompoDetailViewModel). Callers obtain instances from
 * the inflate and bind factories, which pass this layout's id to ViewDataBinding and cast the
 * result. Both setters are abstract, so storing values and scheduling rebinds happen in the
 * subclass.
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

public abstract class FragmentOriginalListBinding extends ViewDataBinding {
    /**
     * All three view fields are fixed in the constructor and never reassigned.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    /**
     * A full binding for the included layout_no_data_comment_list, so that layout's own views and
     * variables are reached through this field.
     */
    @NonNull
    public final com.fenvinia.news.databinding.LayoutNoDataCommentListBinding viewNoData;

    /**
     * Backing field for the viewModel variable, returned by getViewModel and null until set.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.NewsListViewModel mViewModel;

    /**
     * Backing field for the mModel variable; it is independent of mViewModel and may be set in
     * either order.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.CompoDetailViewModel mMModel;

    /**
     * Views and the included binding arrive already resolved from the subclass; this constructor
     * only stores them.
     */
    protected FragmentOriginalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
        androidx.recyclerview.widget.RecyclerView rvList,
        com.fenvinia.news.databinding.LayoutNoDataCommentListBinding viewNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.rvList = rvList;
        this.viewNoData = viewNoData;
    }

    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.NewsListViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.NewsListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The name mModel is the layout's variable name, so the setter reads setMModel.
     */
    public abstract void setMModel(@Nullable com.fenvinia.news.viewmodel.CompoDetailViewModel mModel);

    @Nullable
    public com.fenvinia.news.viewmodel.CompoDetailViewModel getMModel() {
        return mMModel;
    }

    /**
     * Default-component overload; root supplies layout parameters, and attachToRoot also adds the
     * view to it.
     */
    @NonNull
    public static FragmentOriginalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOriginalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOriginalListBinding>inflateInternal(inflater, R.layout.fragment_original_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOriginalListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent and no attachment, the returned tree stands alone until the caller adds it.
     */
    @NonNull
    @Deprecated
    public static FragmentOriginalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentOriginalListBinding>inflateInternal(inflater, R.layout.fragment_original_list, null, false, component);
    }

    public static FragmentOriginalListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts whatever binding the base class resolves for fragment_original_list; a view from
     * another layout will not yield this type.
     */
    @Deprecated
    public static FragmentOriginalListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOriginalListBinding) bind(component, view, R.layout.fragment_original_list);
    }
}
