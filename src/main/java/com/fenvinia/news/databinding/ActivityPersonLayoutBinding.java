/*
 * Declares the binding type for the person layout. It exposes fifteen references, one of which is
 * the included top bar's own binding, holds the bindable person-detail view model, and offers
 * static inflate and bind entry points for R.layout.activity_person_layout. The protected
 * constructor receives every reference already cast by the implementation and stores each in a
 * final field, so the references stay fixed for the binding's lifetime. Overloads without a
 * component argument use DataBindingUtil's default component.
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

public abstract class ActivityPersonLayoutBinding extends ViewDataBinding {
    /**
     * Typed as a plain View rather than a widget, so only generic View operations apply to it.
     */
    @NonNull
    public final android.view.View statusBar;

    /**
     * This is the binding of the included bar, not a view. Its views are reached through its own
     * fields, and it is rebound together with this binding.
     */
    @NonNull
    public final com.fenvinia.news.databinding.LayoutBarBinding viewTopBar;

    @NonNull
    public final android.widget.ImageView ivHeader;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvTag;

    @NonNull
    public final android.widget.TextView tvInfo;

    @NonNull
    public final android.widget.LinearLayout llPeiKe;

    @NonNull
    public final android.widget.TextView tvPeiKeId;

    @NonNull
    public final android.widget.TextView tvMaterialNumber;

    @NonNull
    public final android.widget.TextView tvFansNumber;

    @NonNull
    public final android.widget.TextView tvFollowNumber;

    @NonNull
    public final android.widget.TextView tvButton;

    @NonNull
    public final android.widget.TextView tvMessage;

    /**
     * Nothing in this class links the tabs to the pager's pages.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 newsPager;

    /**
     * Null until setViewModel is called; getViewModel returns it as is.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.PersonDetailViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the superclass tracks. The
     * implementation passes 1, and the references follow in slot order 1 to 15.
     */
    protected ActivityPersonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.view.View statusBar,
        com.fenvinia.news.databinding.LayoutBarBinding viewTopBar,
        android.widget.ImageView ivHeader,
        android.widget.TextView tvName,
        android.widget.TextView tvTag,
        android.widget.TextView tvInfo,
        android.widget.LinearLayout llPeiKe,
        android.widget.TextView tvPeiKeId,
        android.widget.TextView tvMaterialNumber,
        android.widget.TextView tvFansNumber,
        android.widget.TextView tvFollowNumber,
        android.widget.TextView tvButton,
        android.widget.TextView tvMessage,
        com.google.android.material.tabs.TabLayout tabLayout,
        androidx.viewpager2.widget.ViewPager2 newsPager) {
        // The superclass is set up before any field is stored, so every view reference is still
        // null while its constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.viewTopBar = viewTopBar;
        this.ivHeader = ivHeader;
        this.tvName = tvName;
        this.tvTag = tvTag;
        this.tvInfo = tvInfo;
        this.llPeiKe = llPeiKe;
        this.tvPeiKeId = tvPeiKeId;
        this.tvMaterialNumber = tvMaterialNumber;
        this.tvFansNumber = tvFansNumber;
        this.tvFollowNumber = tvFollowNumber;
        this.tvButton = tvButton;
        this.tvMessage = tvMessage;
        this.tabLayout = tabLayout;
        this.newsPager = newsPager;
    }

    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.PersonDetailViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.PersonDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPersonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPersonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is added to root.
        return ViewDataBinding.<ActivityPersonLayoutBinding>inflateInternal(inflater, R.layout.activity_person_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPersonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPersonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is inflated detached and without container layout parameters.
        return ViewDataBinding.<ActivityPersonLayoutBinding>inflateInternal(inflater, R.layout.activity_person_layout, null, false, component);
    }

    public static ActivityPersonLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPersonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses a view already inflated from this layout rather than inflating a new one.
        return (ActivityPersonLayoutBinding) bind(component, view, R.layout.activity_person_layout);
    }
}
