/*
 * Typed handle for the activity_tab layout, exposing the root RelativeLayout, a bottom navigation
 * bar and a ViewPager2 page container as final fields set once in the constructor. It holds two
 * bindable variables: a SettingLoginViewModel and a bottom-navigation item listener. Their
 * abstract setters are implemented by the concrete subclass, which also hands the listener to the
 * navigation view on each binding pass. The static inflate and bind methods use DataBindingUtil's
 * default component when none is given and always pass R.layout.activity_tab.
 */
package com.neusoft.app.xjsdaily.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.neusoft.app.xjsdaily.phone.R;

public abstract class ActivityTabBinding extends ViewDataBinding {
    /**
     * Root of the layout. The concrete binding clears its tag after mapping.
     */
    @NonNull
    public final android.widget.RelativeLayout tabLayout;

    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView navigation;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 containerPager;

    @Bindable
    protected com.fenvinia.news.viewmodel.SettingLoginViewModel mViewModel;

    /**
     * The listener that the concrete binding installs on navigation. It is null until set, and a
     * null value is passed on to the view as well.
     */
    @Bindable
    protected com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener;

    protected ActivityTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.RelativeLayout tabLayout,
        com.google.android.material.bottomnavigation.BottomNavigationView navigation,
        androidx.viewpager2.widget.ViewPager2 containerPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.navigation = navigation;
        this.containerPager = containerPager;
    }

    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.SettingLoginViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.SettingLoginViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations store the listener, mark it dirty and schedule a rebind, and that rebind
     * hands the listener to navigation.
     */
    public abstract void setOnNavigationItemSelectedListener(@Nullable com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener);

    @Nullable
    public com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener getOnNavigationItemSelectedListener() {
        return mOnNavigationItemSelectedListener;
    }

    @NonNull
    public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTabBinding>inflateInternal(inflater, R.layout.activity_tab, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and attachToRoot false return a detached tree that has no parent layout
        // parameters.
        return ViewDataBinding.<ActivityTabBinding>inflateInternal(inflater, R.layout.activity_tab, null, false, component);
    }

    public static ActivityTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTabBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the base bind for R.layout.activity_tab is cast to this type.
        return (ActivityTabBinding) bind(component, view, R.layout.activity_tab);
    }
}
