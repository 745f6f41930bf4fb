/*
 * Presents a collection-list layout as a TabLayout and a ViewPager2, with a NewsListViewModel slot
 * read through getViewModel. A subclass passes both views to the protected constructor and
 * implements setViewModel. The static inflate and bind overloads all resolve to
 * fragment_my_collect_list. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads that accept it.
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

public abstract class FragmentMyCollectListBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout newsColumnListView;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 newsPager;

    /**
     * Bindable, so a viewModel change notification reaches listeners; a subclass's setViewModel is
     * what writes it.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.NewsListViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the base class watches; the implementing
     * class passes 0.
     */
    protected FragmentMyCollectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.tabs.TabLayout newsColumnListView,
        androidx.viewpager2.widget.ViewPager2 newsPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newsColumnListView = newsColumnListView;
        this.newsPager = newsPager;
    }

    /**
     * Abstract because the subclass couples the assignment with its dirty-flag bookkeeping.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.NewsListViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.NewsListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMyCollectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyCollectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new root is added to root; the binding is returned
        // either way.
        return ViewDataBinding.<FragmentMyCollectListBinding>inflateInternal(inflater, R.layout.fragment_my_collect_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyCollectListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyCollectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout params are not resolved against a container.
        return ViewDataBinding.<FragmentMyCollectListBinding>inflateInternal(inflater, R.layout.fragment_my_collect_list, null, false, component);
    }

    public static FragmentMyCollectListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyCollectListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when view is the root of fragment_my_collect_list.
        return (FragmentMyCollectListBinding) bind(component, view, R.layout.fragment_my_collect_list);
    }
}
