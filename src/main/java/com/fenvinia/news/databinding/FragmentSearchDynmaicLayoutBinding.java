/*
 * Declares the binding for a search screen that holds a back area, a keyword EditText, a select
 * TextView, a TabLayout and a ViewPager2 pager, plus one bindable EPaiViewModel variable. The view
 * fields are final and set once by the constructor, from views the subclass pulls out of the
 * layout. The view model is stored through setViewModel, which the subclass implements, and read
 * back through getViewModel. The static inflate and bind methods resolve the layout by its
 * fragment_search_dynmaic_layout resource id.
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

public abstract class FragmentSearchDynmaicLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rlTitleBack;

    @NonNull
    public final android.widget.EditText searchKeyWordEditText;

    @NonNull
    public final android.widget.TextView tvSearchSelect;

    @NonNull
    public final com.google.android.material.tabs.TabLayout newsColumnListView;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 newsPager;

    /**
     * Holds whatever setViewModel stored last; it is null before the first call or after a null is
     * set.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.EPaiViewModel mViewModel;

    /**
     * The argument order matches the field order. FragmentSearchDynmaicLayoutBindingImpl passes
     * its slots 1 to 5 in that order.
     */
    protected FragmentSearchDynmaicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.RelativeLayout rlTitleBack,
        android.widget.EditText searchKeyWordEditText,
        android.widget.TextView tvSearchSelect,
        com.google.android.material.tabs.TabLayout newsColumnListView,
        androidx.viewpager2.widget.ViewPager2 newsPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlTitleBack = rlTitleBack;
        this.searchKeyWordEditText = searchKeyWordEditText;
        this.tvSearchSelect = tvSearchSelect;
        this.newsColumnListView = newsColumnListView;
        this.newsPager = newsPager;
    }

    /**
     * FragmentSearchDynmaicLayoutBindingImpl stores the value in mViewModel, sets its view-model
     * dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.EPaiViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.EPaiViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSearchDynmaicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchDynmaicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchDynmaicLayoutBinding>inflateInternal(inflater, R.layout.fragment_search_dynmaic_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSearchDynmaicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchDynmaicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the root view.
        return ViewDataBinding.<FragmentSearchDynmaicLayoutBinding>inflateInternal(inflater, R.layout.fragment_search_dynmaic_layout, null, false, component);
    }

    public static FragmentSearchDynmaicLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchDynmaicLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for this view under the search layout id.
        return (FragmentSearchDynmaicLayoutBinding) bind(component, view, R.layout.fragment_search_dynmaic_layout);
    }
}
