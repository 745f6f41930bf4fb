/*
 * Declares the binding for a saved-items settings screen. It exposes two bindings for included
 * layouts (a top bar and a loading or no-data list), a SwipeRefreshLayout around a RecyclerView,
 * and a LinearLayout menu with two delete TextViews, one for all items and one for a single item.
 * Its one bindable variable is a SettingLoginViewModel, set through the abstract setViewModel and
 * read through getViewModel. The static inflate and bind methods work from the
 * fragment_setting_collection resource id.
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

public abstract class FragmentSettingCollectionBinding extends ViewDataBinding {
    /**
     * A binding of an included layout, not a plain view, so its own views are reached through its
     * fields.
     */
    @NonNull
    public final com.fenvinia.news.databinding.LayoutBarBinding viewTopBar;

    /**
     * Also the binding of an included layout, built from LoadingNoDataListBinding.
     */
    @NonNull
    public final com.fenvinia.news.databinding.LoadingNoDataListBinding loadLayout;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView newsList;

    @NonNull
    public final android.widget.LinearLayout linearLayoutMenu;

    @NonNull
    public final android.widget.TextView delAll;

    @NonNull
    public final android.widget.TextView delItem;

    /**
     * Holds the value last passed to setViewModel and stays null until then.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.SettingLoginViewModel mViewModel;

    /**
     * Each argument fills the field of the same name; the two included-layout bindings come before
     * the plain views.
     */
    protected FragmentSettingCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.fenvinia.news.databinding.LayoutBarBinding viewTopBar,
        com.fenvinia.news.databinding.LoadingNoDataListBinding loadLayout,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
        androidx.recyclerview.widget.RecyclerView newsList,
        android.widget.LinearLayout linearLayoutMenu,
        android.widget.TextView delAll,
        android.widget.TextView delItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTopBar = viewTopBar;
        this.loadLayout = loadLayout;
        this.swipeRefresh = swipeRefresh;
        this.newsList = newsList;
        this.linearLayoutMenu = linearLayoutMenu;
        this.delAll = delAll;
        this.delItem = delItem;
    }

    /**
     * A concrete subclass must store the value in mViewModel for getViewModel to return it.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.SettingLoginViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.SettingLoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSettingCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingCollectionBinding>inflateInternal(inflater, R.layout.fragment_setting_collection, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving placement to the caller.
        return ViewDataBinding.<FragmentSettingCollectionBinding>inflateInternal(inflater, R.layout.fragment_setting_collection, null, false, component);
    }

    public static FragmentSettingCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for this view under the collection layout id.
        return (FragmentSettingCollectionBinding) bind(component, view, R.layout.fragment_setting_collection);
    }
}
