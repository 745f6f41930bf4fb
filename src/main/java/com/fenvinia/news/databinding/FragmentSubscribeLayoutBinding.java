/*
 * Holds typed references to views of fragment_subscribe_layout, plus a NewsListViewModel variable.
 * The views are the header, back button, two LinearLayout sections, a SwipeRefreshLayout and the
 * news RecyclerView. Static inflate and bind overloads without a component fetch the default
 * DataBindingComponent. They call the deprecated overloads, which pass
 * R.layout.fragment_subscribe_layout to ViewDataBinding. A subclass passes the resolved views into
 * the constructor and implements setViewModel.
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

public abstract class FragmentSubscribeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout headLayout;

    @NonNull
    public final android.widget.ImageView backBtn;

    @NonNull
    public final android.widget.LinearLayout lineraLayoutGengduo;

    @NonNull
    public final android.widget.LinearLayout lineraLayoutMyfocus;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView newsList;

    @Bindable
    protected com.fenvinia.news.viewmodel.NewsListViewModel mViewModel;

    protected FragmentSubscribeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.RelativeLayout headLayout,
        android.widget.ImageView backBtn,
        android.widget.LinearLayout lineraLayoutGengduo,
        android.widget.LinearLayout lineraLayoutMyfocus,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
        androidx.recyclerview.widget.RecyclerView newsList) {
        // _localFieldCount is how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.headLayout = headLayout;
        this.backBtn = backBtn;
        this.lineraLayoutGengduo = lineraLayoutGengduo;
        this.lineraLayoutMyfocus = lineraLayoutMyfocus;
        this.swipeRefresh = swipeRefresh;
        this.newsList = newsList;
    }

    /**
     * The subclass stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.NewsListViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.NewsListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root. False uses root only for layout params.
        return ViewDataBinding.<FragmentSubscribeLayoutBinding>inflateInternal(inflater, R.layout.fragment_subscribe_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the view.
        return ViewDataBinding.<FragmentSubscribeLayoutBinding>inflateInternal(inflater, R.layout.fragment_subscribe_layout, null, false, component);
    }

    public static FragmentSubscribeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSubscribeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of this layout instead of inflating a new one.
        return (FragmentSubscribeLayoutBinding) bind(component, view, R.layout.fragment_subscribe_layout);
    }
}
