/*
 * Declares the video list layout's binding type with a SwipeRefreshLayout, a RecyclerView and a
 * NewsListViewModel variable. Subclasses provide the located views and setViewModel, while the
 * static inflate and bind overloads target R.layout.fragment_live_video_list and substitute
 * DataBindingUtil's default component when none is given.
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

public abstract class FragmentLiveVideoListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView newsList;

    /**
     * Bindable, so a BR.viewModel notification tells observers that getViewModel may return
     * another object.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.NewsListViewModel mViewModel;

    /**
     * Views are stored in the fields of the same name; _localFieldCount is handed to the
     * superclass to size its table of observed fields.
     */
    protected FragmentLiveVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
        androidx.recyclerview.widget.RecyclerView newsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.newsList = newsList;
    }

    /**
     * Subclasses must store the value and schedule a rebind; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.NewsListViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.NewsListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLiveVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; otherwise root only
        // lends layout parameters.
        return ViewDataBinding.<FragmentLiveVideoListBinding>inflateInternal(inflater, R.layout.fragment_live_video_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLiveVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root view has no container layout
        // parameters.
        return ViewDataBinding.<FragmentLiveVideoListBinding>inflateInternal(inflater, R.layout.fragment_live_video_list, null, false, component);
    }

    public static FragmentLiveVideoListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveVideoListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout, found by layout id, and casts the result
        // to this type.
        return (FragmentLiveVideoListBinding) bind(component, view, R.layout.fragment_live_video_list);
    }
}
