/*
 * Declares the chat layout's binding type: it holds the swipe-refresh container, the list and a
 * LiveCommonViewModel variable. Its static inflate and bind methods all resolve to
 * R.layout.fragment_live_detail_chat_layout, and the overloads without a component pass
 * DataBindingUtil's default component to the ones that take it.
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

public abstract class FragmentLiveDetailChatLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    /**
     * Bindable, so notifying BR.viewModel tells observers that getViewModel may now return a
     * different object.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.LiveCommonViewModel mViewModel;

    /**
     * The views arrive already located by the subclass and go into the fields of the same name;
     * _localFieldCount sizes the superclass's table of observed fields.
     */
    protected FragmentLiveDetailChatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
        androidx.recyclerview.widget.RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.rvList = rvList;
    }

    /**
     * FragmentLiveDetailChatLayoutBindingImpl stores the value, sets dirty bit 0x1, notifies
     * BR.viewModel and requests a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.LiveCommonViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.LiveCommonViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLiveDetailChatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveDetailChatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<FragmentLiveDetailChatLayoutBinding>inflateInternal(inflater, R.layout.fragment_live_detail_chat_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLiveDetailChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveDetailChatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is detached and has no container layout
        // parameters.
        return ViewDataBinding.<FragmentLiveDetailChatLayoutBinding>inflateInternal(inflater, R.layout.fragment_live_detail_chat_layout, null, false, component);
    }

    public static FragmentLiveDetailChatLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveDetailChatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view already inflated from this layout, found by layout id, and
        // narrows the result to this type.
        return (FragmentLiveDetailChatLayoutBinding) bind(component, view, R.layout.fragment_live_detail_chat_layout);
    }
}
