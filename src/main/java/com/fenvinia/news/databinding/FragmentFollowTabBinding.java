/*
 * Gives typed access to the fragment_follow_tab layout's back button, tab strip and pager, and
 * holds a SettingLoginViewModel variable for that layout. Callers get an instance only through an
 * inflate or bind factory, which names the layout id and leaves building the concrete subclass to
 * the data binding library. The subclass fills the three view fields once during construction and
 * implements setViewModel. The view model, unlike the views, can be replaced at any time.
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

public abstract class FragmentFollowTabBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backBtn;

    @NonNull
    public final com.google.android.material.tabs.TabLayout newsColumnListView;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 newsPager;

    /**
     * Last value passed to setViewModel; it stays null until the first call and is read back
     * through getViewModel.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.SettingLoginViewModel mViewModel;

    /**
     * Only subclasses call this, after they have located each view; _localFieldCount goes to the
     * base class, which sizes its observer slots from it.
     */
    protected FragmentFollowTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView backBtn,
        com.google.android.material.tabs.TabLayout newsColumnListView,
        androidx.viewpager2.widget.ViewPager2 newsPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.newsColumnListView = newsColumnListView;
        this.newsPager = newsPager;
    }

    /**
     * Stores the view model and schedules a rebind; the subclass keeps the dirty-flag bookkeeping.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.SettingLoginViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.SettingLoginViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; with attachToRoot true the new view is added to root,
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static FragmentFollowTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFollowTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFollowTabBinding>inflateInternal(inflater, R.layout.fragment_follow_tab, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the view comes back detached and without parent-derived layout
     * parameters.
     */
    @NonNull
    public static FragmentFollowTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFollowTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFollowTabBinding>inflateInternal(inflater, R.layout.fragment_follow_tab, null, false, component);
    }

    /**
     * Wraps an already inflated view; the cast holds only when that view came from
     * fragment_follow_tab.
     */
    public static FragmentFollowTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFollowTabBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFollowTabBinding) bind(component, view, R.layout.fragment_follow_tab);
    }
}
