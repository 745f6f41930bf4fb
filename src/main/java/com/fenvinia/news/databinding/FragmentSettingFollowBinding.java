/*
 * Typed handle for the fragment_setting_follow layout. It exposes the top bar and loading
 * includes, the swipe refresh container and the news list as public fields, and adds a bindable
 * SettingLoginViewModel slot. A concrete subclass fills the fields through the protected
 * constructor and implements setViewModel. Callers get an instance from inflate or bind, and every
 * overload ends in the data binding library with this layout's id.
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

public abstract class FragmentSettingFollowBinding extends ViewDataBinding {
    @NonNull
    public final com.fenvinia.news.databinding.LayoutBarBinding viewTopBar;

    @NonNull
    public final com.fenvinia.news.databinding.LoadingNoDataListBinding loadLayout;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView newsList;

    @Bindable
    protected com.fenvinia.news.viewmodel.SettingLoginViewModel mViewModel;

    /**
     * _localFieldCount tells the parent how many observable fields the subclass watches. The views
     * are stored exactly as passed, in parameter order.
     */
    protected FragmentSettingFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.fenvinia.news.databinding.LayoutBarBinding viewTopBar,
        com.fenvinia.news.databinding.LoadingNoDataListBinding loadLayout,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
        androidx.recyclerview.widget.RecyclerView newsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTopBar = viewTopBar;
        this.loadLayout = loadLayout;
        this.swipeRefresh = swipeRefresh;
        this.newsList = newsList;
    }

    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.SettingLoginViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.SettingLoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSettingFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is only the parent for layout parameters unless attachToRoot is true, in which case
        // the inflated tree is also added to it.
        return ViewDataBinding.<FragmentSettingFollowBinding>inflateInternal(inflater, R.layout.fragment_setting_follow, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the returned root belongs to no view group until
        // the caller adds it.
        return ViewDataBinding.<FragmentSettingFollowBinding>inflateInternal(inflater, R.layout.fragment_setting_follow, null, false, component);
    }

    public static FragmentSettingFollowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingFollowBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for an inflated view under this layout's id, then casts it
        // to this type.
        return (FragmentSettingFollowBinding) bind(component, view, R.layout.fragment_setting_follow);
    }
}
