/*
 * Holds the fragment_news_photo_list layout's swipe-refresh container and recycler view as public
 * fields, plus one nullable NewsListViewModel variable. Callers get an instance from an inflate or
 * bind factory, which hand the layout id to ViewDataBinding and cast the result to this type.
 * setViewModel is abstract, so storing the variable and scheduling a rebind is left to the
 * concrete subclass.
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

public abstract class FragmentNewsPhotoListBinding extends ViewDataBinding {
    /**
     * Both view fields are assigned once, in the constructor, from views already located in the
     * inflated tree; neither is reassigned afterwards.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    /**
     * Backing field of the layout's viewModel variable, read by getViewModel; it stays null until
     * a subclass's setViewModel stores a value.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.NewsListViewModel mViewModel;

    /**
     * Only subclasses call this; the views arrive already found and cast, so no lookup happens
     * here, and _localFieldCount is passed straight up.
     */
    protected FragmentNewsPhotoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
        androidx.recyclerview.widget.RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.rvList = rvList;
    }

    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.NewsListViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.NewsListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; root only lends layout parameters unless attachToRoot is
     * true, in which case the inflated view is also added to it.
     */
    @NonNull
    public static FragmentNewsPhotoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewsPhotoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentNewsPhotoListBinding>inflateInternal(inflater, R.layout.fragment_news_photo_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNewsPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent and no attachment, the inflated view gets no layout parameters from a
     * container and must be added by the caller.
     */
    @NonNull
    @Deprecated
    public static FragmentNewsPhotoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentNewsPhotoListBinding>inflateInternal(inflater, R.layout.fragment_news_photo_list, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout; the cast holds only when the
     * binding found for fragment_news_photo_list is this type.
     */
    public static FragmentNewsPhotoListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewsPhotoListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNewsPhotoListBinding) bind(component, view, R.layout.fragment_news_photo_list);
    }
}
