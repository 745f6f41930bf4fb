/*
 * Exposes a fragment_city_switch_list tree to callers: a return-button image, a title text, a GPS
 * text and a RecyclerView, all fixed when the subclass constructs it. It also holds a
 * NewsListViewModel variable, read through getViewModel here and written through the abstract
 * setViewModel that the subclass implements. The static inflate and bind overloads all reach
 * ViewDataBinding with R.layout.fragment_city_switch_list. Those without a component argument
 * supply DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentCitySwitchListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnReturn;

    @NonNull
    public final android.widget.TextView detailsTextviewTitle;

    @NonNull
    public final android.widget.TextView textItemGps;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listItem;

    /**
     * Holds whatever setViewModel last stored, including null; nothing here checks it.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.NewsListViewModel mViewModel;

    /**
     * The four views are passed in the order of their slots 1 to 4 in the subclass's id table.
     */
    protected FragmentCitySwitchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView btnReturn,
        android.widget.TextView detailsTextviewTitle,
        android.widget.TextView textItemGps,
        androidx.recyclerview.widget.RecyclerView listItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReturn = btnReturn;
        this.detailsTextviewTitle = detailsTextviewTitle;
        this.textItemGps = textItemGps;
        this.listItem = listItem;
    }

    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.NewsListViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.NewsListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCitySwitchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only shapes
        // the layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCitySwitchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCitySwitchListBinding>inflateInternal(inflater, R.layout.fragment_city_switch_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCitySwitchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCitySwitchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, leaving the caller to attach the returned root.
        return ViewDataBinding.<FragmentCitySwitchListBinding>inflateInternal(inflater, R.layout.fragment_city_switch_list, null, false, component);
    }

    public static FragmentCitySwitchListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCitySwitchListBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_city_switch_list for this cast to succeed.
        return (FragmentCitySwitchListBinding) bind(component, view, R.layout.fragment_city_switch_list);
    }
}
