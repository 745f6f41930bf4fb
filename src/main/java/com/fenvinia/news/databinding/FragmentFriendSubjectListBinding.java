/*
 * Gives typed access to the friend subject list layout: a nested bar binding, a swipe-to-refresh
 * container and a RecyclerView, plus a view-model slot. The nested LayoutBarBinding is itself a
 * binding object, so its views are reached through viewTopBar rather than directly. Factories
 * inflate the layout or build a binding over an existing view. All of them end in the base class's
 * inflateInternal or bind with the same layout resource.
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

public abstract class FragmentFriendSubjectListBinding extends ViewDataBinding {
    /**
     * Binding for the bar layout included at the top. The subclass drives its pending work and its
     * lifecycle owner.
     */
    @NonNull
    public final com.fenvinia.news.databinding.LayoutBarBinding viewTopBar;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView newsList;

    /**
     * Null until setViewModel is called.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.EPaiViewModel mViewModel;

    /**
     * Keeps the references found by the subclass. The included bar binding arrives already built.
     */
    protected FragmentFriendSubjectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.fenvinia.news.databinding.LayoutBarBinding viewTopBar,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
        androidx.recyclerview.widget.RecyclerView newsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTopBar = viewTopBar;
        this.swipeRefresh = swipeRefresh;
        this.newsList = newsList;
    }

    /**
     * Implemented in the subclass, which also flags the change and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.EPaiViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.EPaiViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates with the default component, so no caller-supplied component is involved.
     */
    @NonNull
    public static FragmentFriendSubjectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFriendSubjectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFriendSubjectListBinding>inflateInternal(inflater, R.layout.fragment_friend_subject_list, root, attachToRoot, component);
    }

    /**
     * No parent is passed, so the root's layout_* attributes are not applied until it is added to
     * a container.
     */
    @NonNull
    public static FragmentFriendSubjectListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFriendSubjectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFriendSubjectListBinding>inflateInternal(inflater, R.layout.fragment_friend_subject_list, null, false, component);
    }

    /**
     * Expects the root view of fragment_friend_subject_list, because the result is cast to this
     * class.
     */
    public static FragmentFriendSubjectListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFriendSubjectListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFriendSubjectListBinding) bind(component, view, R.layout.fragment_friend_subject_list);
    }
}
