/*
 * Declares typed handles to the views of fragment_special_detail_layout and a
 * SpecialDetailViewModel variable. It also offers static factories that inflate or bind that
 * layout. Each overload without a component argument fetches the default DataBindingComponent and
 * calls the deprecated overload that takes one. That overload hands
 * R.layout.fragment_special_detail_layout to ViewDataBinding. A concrete subclass supplies the
 * resolved views through the constructor and implements setViewModel, while getViewModel only
 * reads the stored field.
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

public abstract class FragmentSpecialDetailLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.fenvinia.news.databinding.LayoutBarBinding viewTopBar;

    @NonNull
    public final android.widget.LinearLayout llHead;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivHead;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvContext;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    @Bindable
    protected com.fenvinia.news.viewmodel.SpecialDetailViewModel mViewModel;

    protected FragmentSpecialDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.fenvinia.news.databinding.LayoutBarBinding viewTopBar,
        android.widget.LinearLayout llHead,
        androidx.appcompat.widget.AppCompatImageView ivHead,
        android.widget.TextView tvTitle,
        android.widget.TextView tvContext,
        com.google.android.material.tabs.TabLayout tabLayout,
        androidx.viewpager2.widget.ViewPager2 viewPager) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTopBar = viewTopBar;
        this.llHead = llHead;
        this.ivHead = ivHead;
        this.tvTitle = tvTitle;
        this.tvContext = tvContext;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * The subclass stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.SpecialDetailViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.SpecialDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSpecialDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSpecialDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSpecialDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_special_detail_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSpecialDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSpecialDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must attach the returned view itself.
        return ViewDataBinding.<FragmentSpecialDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_special_detail_layout, null, false, component);
    }

    public static FragmentSpecialDetailLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSpecialDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (FragmentSpecialDetailLayoutBinding) bind(component, view, R.layout.fragment_special_detail_layout);
    }
}
