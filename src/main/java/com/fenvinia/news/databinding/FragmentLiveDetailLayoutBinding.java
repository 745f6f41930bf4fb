/*
 * Declares the live detail screen's binding type: it exposes fourteen located views, one of them
 * the binding of an included top bar, plus a CompoDetailViewModel variable. The constructor only
 * stores the references it is given. The static inflate and bind overloads funnel into
 * inflateInternal or bind with R.layout.fragment_live_detail_layout, substituting
 * DataBindingUtil's default component when none is supplied, and subclasses supply setViewModel
 * and the rebinding logic.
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

public abstract class FragmentLiveDetailLayoutBinding extends ViewDataBinding {
    /**
     * A binding object for an included layout rather than a View, so the top bar's own views are
     * reached through its fields.
     */
    @NonNull
    public final com.fenvinia.news.databinding.LayoutBarBinding viewTopBar;

    /**
     * Typed as the app's LivePlayVideo class, so callers get that type without casting.
     */
    @NonNull
    public final com.fenvinia.news.view.LivePlayVideo player;

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.LinearLayout videoLayoutSum;

    @NonNull
    public final android.widget.TextView itemSum;

    @NonNull
    public final android.widget.TextView liveNotice;

    @NonNull
    public final android.widget.LinearLayout liveSourceLl;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView liveSourceRv;

    /**
     * tabLayout and newsPager are separate fields and nothing in this class connects them, so any
     * pairing is up to the caller.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final android.widget.RelativeLayout rlType;

    @NonNull
    public final android.widget.TextView tvType;

    @NonNull
    public final android.widget.ImageView ivType;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 newsPager;

    @NonNull
    public final android.widget.FrameLayout flContent;

    /**
     * Bindable, so a BR.viewModel change notification tells observers that getViewModel may now
     * return another object.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.CompoDetailViewModel mViewModel;

    /**
     * Each argument is assigned to the field of the same name, so the subclass must pass its
     * bindings slots in exactly this order.
     */
    protected FragmentLiveDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.fenvinia.news.databinding.LayoutBarBinding viewTopBar,
        com.fenvinia.news.view.LivePlayVideo player,
        android.widget.ImageView image,
        android.widget.LinearLayout videoLayoutSum,
        android.widget.TextView itemSum,
        android.widget.TextView liveNotice,
        android.widget.LinearLayout liveSourceLl,
        androidx.recyclerview.widget.RecyclerView liveSourceRv,
        com.google.android.material.tabs.TabLayout tabLayout,
        android.widget.RelativeLayout rlType,
        android.widget.TextView tvType,
        android.widget.ImageView ivType,
        androidx.viewpager2.widget.ViewPager2 newsPager,
        android.widget.FrameLayout flContent) {
        // _localFieldCount sizes the superclass's table of observed fields;
        // FragmentLiveDetailLayoutBindingImpl passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTopBar = viewTopBar;
        this.player = player;
        this.image = image;
        this.videoLayoutSum = videoLayoutSum;
        this.itemSum = itemSum;
        this.liveNotice = liveNotice;
        this.liveSourceLl = liveSourceLl;
        this.liveSourceRv = liveSourceRv;
        this.tabLayout = tabLayout;
        this.rlType = rlType;
        this.tvType = tvType;
        this.ivType = ivType;
        this.newsPager = newsPager;
        this.flContent = flContent;
    }

    /**
     * FragmentLiveDetailLayoutBindingImpl stores the value, sets dirty bit 0x2, notifies
     * BR.viewModel and requests a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.CompoDetailViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.CompoDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLiveDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only lends layout parameters and the inflated view is
        // left unattached.
        return ViewDataBinding.<FragmentLiveDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_live_detail_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLiveDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root has no container layout parameters.
        return ViewDataBinding.<FragmentLiveDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_live_detail_layout, null, false, component);
    }

    public static FragmentLiveDetailLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates the binding for an already inflated view by layout id and narrows it to this
        // type.
        return (FragmentLiveDetailLayoutBinding) bind(component, view, R.layout.fragment_live_detail_layout);
    }
}
