/*
 * Declares the room layout's binding type, holding a SwipeRefreshLayout, a RecyclerView and a
 * LiveCommonViewModel variable. Construction is left to a subclass that passes already located
 * views. The static inflate and bind overloads all target
 * R.layout.fragment_live_detail_room_layout, and those without a component fill in
 * DataBindingUtil's default component before delegating.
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

public abstract class FragmentLiveDetailRoomLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    /**
     * Bindable, so observers of BR.viewModel learn when getViewModel may give a different object.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.LiveCommonViewModel mViewModel;

    /**
     * Each view argument goes into the field of the same name; _localFieldCount goes to the
     * superclass, which sizes its observer table with it.
     */
    protected FragmentLiveDetailRoomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
        androidx.recyclerview.widget.RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.rvList = rvList;
    }

    /**
     * FragmentLiveDetailRoomLayoutBindingImpl stores the value, sets dirty bit 0x1 and requests a
     * rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.LiveCommonViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.LiveCommonViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLiveDetailRoomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveDetailRoomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters; the new view is added to root only when attachToRoot is
        // true.
        return ViewDataBinding.<FragmentLiveDetailRoomLayoutBinding>inflateInternal(inflater, R.layout.fragment_live_detail_room_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLiveDetailRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveDetailRoomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is detached and has no container layout
        // parameters.
        return ViewDataBinding.<FragmentLiveDetailRoomLayoutBinding>inflateInternal(inflater, R.layout.fragment_live_detail_room_layout, null, false, component);
    }

    public static FragmentLiveDetailRoomLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveDetailRoomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view already inflated from this layout, found by layout id, and
        // casts it to this type.
        return (FragmentLiveDetailRoomLayoutBinding) bind(component, view, R.layout.fragment_live_detail_room_layout);
    }
}
