/*
 * Gives typed access to the toolbar, icon, three text views and list of
 * fragment_subscription_channel_layout. It carries two variables: a NewsListViewModel and a
 * SettingLoginViewModel. Each variable has an abstract setter for the subclass and a getter that
 * returns the stored field. The inflate and bind overloads without a component look up the default
 * DataBindingComponent and call the deprecated overloads, which pass the layout id to
 * ViewDataBinding.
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

public abstract class FragmentSubscriptionChannelLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.TextView tvBtn;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    /**
     * Written by the subclass's setViewModel; it stays null until a model is set.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.NewsListViewModel mViewModel;

    /**
     * A second variable, independent of mViewModel, with its own setter and getter.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.SettingLoginViewModel mSettingViewModel;

    protected FragmentSubscriptionChannelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.Toolbar toolbar,
        android.widget.ImageView ivIcon,
        android.widget.TextView tvName,
        android.widget.TextView tvContent,
        android.widget.TextView tvBtn,
        androidx.recyclerview.widget.RecyclerView listView) {
        // _localFieldCount is how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvContent = tvContent;
        this.tvBtn = tvBtn;
        this.listView = listView;
    }

    /**
     * Abstract, so the subclass decides how a new model marks the binding dirty.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.NewsListViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.NewsListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Set separately from setViewModel; either variable can be null while the other is set.
     */
    public abstract void setSettingViewModel(@Nullable com.fenvinia.news.viewmodel.SettingLoginViewModel settingViewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.SettingLoginViewModel getSettingViewModel() {
        return mSettingViewModel;
    }

    @NonNull
    public static FragmentSubscriptionChannelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubscriptionChannelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root. False only uses root for layout params.
        return ViewDataBinding.<FragmentSubscriptionChannelLayoutBinding>inflateInternal(inflater, R.layout.fragment_subscription_channel_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSubscriptionChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubscriptionChannelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller attaches the view.
        return ViewDataBinding.<FragmentSubscriptionChannelLayoutBinding>inflateInternal(inflater, R.layout.fragment_subscription_channel_layout, null, false, component);
    }

    public static FragmentSubscriptionChannelLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSubscriptionChannelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of this layout rather than inflating a new one.
        return (FragmentSubscriptionChannelLayoutBinding) bind(component, view, R.layout.fragment_subscription_channel_layout);
    }
}
