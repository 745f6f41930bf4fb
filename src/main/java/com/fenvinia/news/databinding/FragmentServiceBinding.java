/*
 * Abstract binding for the fragment_service layout. It exposes a RecyclerView, a
 * SwipeRefreshLayout and the binding of an included top bar, plus a SettingLoginViewModel
 * variable. A subclass provides these through the protected constructor and implements
 * setViewModel. The static inflate and bind methods route to ViewDataBinding with the
 * fragment_service id, filling in DataBindingUtil's default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvinia.news.R;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

public abstract class FragmentServiceBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final SwipeRefreshLayout srLayout;
    /**
     * The binding of the included bar layout rather than a view. Its own fields reach the bar's
     * views.
     */
    @NonNull
    public final LayoutBarBinding viewTopBar;
    @Bindable
    protected SettingLoginViewModel mViewModel;

    protected FragmentServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvList, SwipeRefreshLayout srLayout, LayoutBarBinding viewTopBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.srLayout = srLayout;
        this.viewTopBar = viewTopBar;
    }

    public abstract void setViewModel(@Nullable SettingLoginViewModel viewModel);

    @Nullable
    public SettingLoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Even with attachToRoot false, a non-null root still supplies layout parameters for the
        // inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentServiceBinding>inflateInternal(inflater, R.layout.fragment_service, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attachment, so the caller adds the returned root view itself.
        return ViewDataBinding.<FragmentServiceBinding>inflateInternal(inflater, R.layout.fragment_service, null, false, component);
    }

    public static FragmentServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentServiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_service.
        return (FragmentServiceBinding)bind(component, view, R.layout.fragment_service);
    }
}
