/*
 * Abstract binding for fragment_activity_list_more_layout. It exposes the included top bar's own
 * binding, a SwipeRefreshLayout and a RecyclerView, plus one bindable NewsListViewModel variable.
 * A subclass supplies the views through the protected constructor and implements setViewModel,
 * while getViewModel reads the stored field back. Static factories inflate the layout or bind an
 * existing view, and overloads lacking a component argument pass DataBindingUtil's default
 * component to their deprecated twins.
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

public abstract class FragmentActivityListMoreLayoutBinding extends ViewDataBinding {
    /**
     * This is a nested binding rather than a view, so the top bar's own views are reached through
     * it, for example viewTopBar.getRoot() for its root.
     */
    @NonNull
    public final com.fenvinia.news.databinding.LayoutBarBinding viewTopBar;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView newsList;

    @Bindable
    protected com.fenvinia.news.viewmodel.NewsListViewModel mViewModel;

    /**
     * Stores each argument as given, so the subclass must pass the top bar binding, refresh layout
     * and list in this order.
     */
    protected FragmentActivityListMoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.fenvinia.news.databinding.LayoutBarBinding viewTopBar,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
        androidx.recyclerview.widget.RecyclerView newsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTopBar = viewTopBar;
        this.swipeRefresh = swipeRefresh;
        this.newsList = newsList;
    }

    /**
     * Accepts null; the subclass stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.NewsListViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.NewsListViewModel getViewModel() {
        // Returns null until a view model has been set.
        return mViewModel;
    }

    @NonNull
    public static FragmentActivityListMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentActivityListMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters.
        return ViewDataBinding.<FragmentActivityListMoreLayoutBinding>inflateInternal(inflater, R.layout.fragment_activity_list_more_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentActivityListMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentActivityListMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent gives the inflated root no parent layout parameters.
        return ViewDataBinding.<FragmentActivityListMoreLayoutBinding>inflateInternal(inflater, R.layout.fragment_activity_list_more_layout, null, false, component);
    }

    public static FragmentActivityListMoreLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentActivityListMoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding ViewDataBinding builds, and the result is cast to
        // this type.
        return (FragmentActivityListMoreLayoutBinding) bind(component, view, R.layout.fragment_activity_list_more_layout);
    }
}
