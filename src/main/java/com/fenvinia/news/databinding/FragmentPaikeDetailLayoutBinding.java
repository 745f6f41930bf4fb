/*
 * Typed access to the fragment_paike_detail_layout layout: an included top bar exposed as its own
 * binding and a recycler view named rvVideo. It carries two nullable variables of different types,
 * viewModel (NewsListViewModel) and vModel (SettingLoginViewModel). Instances come from the
 * inflate and bind factories, which pass this layout's id to ViewDataBinding and cast the result.
 * Storing the variables and requesting rebinds belong to the subclass through the two abstract
 * setters.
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

public abstract class FragmentPaikeDetailLayoutBinding extends ViewDataBinding {
    /**
     * The included layout_bar's binding, so the bar's own views and variables are reached through
     * this field rather than directly.
     */
    @NonNull
    public final com.fenvinia.news.databinding.LayoutBarBinding viewTopBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvVideo;

    /**
     * Backing field of the viewModel variable, read by getViewModel; null until set.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.NewsListViewModel mViewModel;

    /**
     * Backing field of vModel; it is separate from mViewModel, so setting one leaves the other
     * unchanged.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.SettingLoginViewModel mVModel;

    /**
     * Stores the already-resolved top-bar binding and recycler view; no lookup happens here.
     */
    protected FragmentPaikeDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.fenvinia.news.databinding.LayoutBarBinding viewTopBar,
        androidx.recyclerview.widget.RecyclerView rvVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTopBar = viewTopBar;
        this.rvVideo = rvVideo;
    }

    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.NewsListViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.NewsListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Named after the layout variable vModel, so the setter reads setVModel.
     */
    public abstract void setVModel(@Nullable com.fenvinia.news.viewmodel.SettingLoginViewModel vModel);

    @Nullable
    public com.fenvinia.news.viewmodel.SettingLoginViewModel getVModel() {
        return mVModel;
    }

    /**
     * Default-component overload; attachToRoot decides whether the new view is added to root or
     * only given its layout parameters.
     */
    @NonNull
    public static FragmentPaikeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPaikeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPaikeDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_paike_detail_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPaikeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the caller must attach the returned view.
     */
    @NonNull
    @Deprecated
    public static FragmentPaikeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPaikeDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_paike_detail_layout, null, false, component);
    }

    public static FragmentPaikeDetailLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only when the binding resolved for fragment_paike_detail_layout is this type.
     */
    @Deprecated
    public static FragmentPaikeDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPaikeDetailLayoutBinding) bind(component, view, R.layout.fragment_paike_detail_layout);
    }
}
