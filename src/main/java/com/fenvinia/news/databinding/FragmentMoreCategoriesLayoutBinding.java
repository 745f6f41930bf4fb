/*
 * Presents a categories layout as typed members: an included top bar held as its own
 * LayoutBarBinding, three RecyclerViews named top, left and list, and a NewsListViewModel slot. A
 * subclass passes all four members through the protected constructor and must implement
 * setViewModel. The static inflate and bind overloads all resolve to
 * fragment_more_categories_layout. Those without a component argument fetch DataBindingUtil's
 * default component and hand off to the deprecated variants that accept one.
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

public abstract class FragmentMoreCategoriesLayoutBinding extends ViewDataBinding {
    /**
     * The bar is a nested binding object, not a View, so its own views are reached through it and
     * it keeps its own dirty state.
     */
    @NonNull
    public final com.fenvinia.news.databinding.LayoutBarBinding viewTopBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleViewTop;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleViewLeft;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    /**
     * Bindable so that notifyPropertyChanged for viewModel reaches listeners; a subclass's
     * setViewModel writes it.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.NewsListViewModel mViewModel;

    /**
     * The RecyclerViews arrive in the order top, left, list, and each is stored once in a final
     * field.
     */
    protected FragmentMoreCategoriesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.fenvinia.news.databinding.LayoutBarBinding viewTopBar,
        androidx.recyclerview.widget.RecyclerView recycleViewTop,
        androidx.recyclerview.widget.RecyclerView recycleViewLeft,
        androidx.recyclerview.widget.RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTopBar = viewTopBar;
        this.recycleViewTop = recycleViewTop;
        this.recycleViewLeft = recycleViewLeft;
        this.listView = listView;
    }

    /**
     * Declared abstract because the dirty-bit bookkeeping for the variable lives in the subclass.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.NewsListViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.NewsListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMoreCategoriesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil currently holds as default, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMoreCategoriesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new root is added to root; the binding for it is returned in
        // both cases.
        return ViewDataBinding.<FragmentMoreCategoriesLayoutBinding>inflateInternal(inflater, R.layout.fragment_more_categories_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMoreCategoriesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMoreCategoriesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so root layout params from the XML are not resolved against
        // any container.
        return ViewDataBinding.<FragmentMoreCategoriesLayoutBinding>inflateInternal(inflater, R.layout.fragment_more_categories_layout, null, false, component);
    }

    public static FragmentMoreCategoriesLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMoreCategoriesLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when view is the root of fragment_more_categories_layout.
        return (FragmentMoreCategoriesLayoutBinding) bind(component, view, R.layout.fragment_more_categories_layout);
    }
}
