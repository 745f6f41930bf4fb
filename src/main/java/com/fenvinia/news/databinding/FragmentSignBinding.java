/*
 * Typed handle for the fragment_sign layout. It exposes the included top bar binding and a
 * RecyclerView, and adds a bindable MySignViewModel slot. A concrete subclass passes the views
 * through the protected constructor and implements setViewModel. inflate and bind hand this
 * layout's id to the data binding library and cast the result.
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

public abstract class FragmentSignBinding extends ViewDataBinding {
    @NonNull
    public final com.fenvinia.news.databinding.LayoutBarBinding viewTopBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    @Bindable
    protected com.fenvinia.news.viewmodel.MySignViewModel mViewModel;

    /**
     * _localFieldCount goes to the parent. The two views are stored in the order given.
     */
    protected FragmentSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.fenvinia.news.databinding.LayoutBarBinding viewTopBar,
        androidx.recyclerview.widget.RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTopBar = viewTopBar;
        this.rvList = rvList;
    }

    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.MySignViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.MySignViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSignBinding>inflateInternal(inflater, R.layout.fragment_sign, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the root is not added to any view group.
        return ViewDataBinding.<FragmentSignBinding>inflateInternal(inflater, R.layout.fragment_sign, null, false, component);
    }

    public static FragmentSignBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for view under this layout's id, cast to this type.
        return (FragmentSignBinding) bind(component, view, R.layout.fragment_sign);
    }
}
