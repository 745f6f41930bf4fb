/*
 * Gives typed access to fragment_audio_recommend_list: a nested binding for the no-data layout and
 * a RecyclerView list, plus an optional CompoDetailViewModel. The inflate overloads and bind
 * create or attach to that layout, and FragmentAudioRecommendListBindingImpl fills the two final
 * fields once and stores the view model when setViewModel is called.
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

public abstract class FragmentAudioRecommendListBinding extends ViewDataBinding {
    @NonNull
    public final com.fenvinia.news.databinding.LayoutNoDataCommentListBinding viewNoData;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    /**
     * Read through getViewModel; null until setViewModel runs.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.CompoDetailViewModel mViewModel;

    protected FragmentAudioRecommendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.fenvinia.news.databinding.LayoutNoDataCommentListBinding viewNoData,
        androidx.recyclerview.widget.RecyclerView rvList) {
        // The base class keeps the root and _localFieldCount observed field slots; the two fields
        // are then fixed for life.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewNoData = viewNoData;
        this.rvList = rvList;
    }

    /**
     * Abstract so the subclass also marks its dirty bit and requests a rebind when the value
     * changes.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.CompoDetailViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.CompoDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAudioRecommendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAudioRecommendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take the binding component as Object; the others pass
        // DataBindingUtil's default.
        return ViewDataBinding.<FragmentAudioRecommendListBinding>inflateInternal(inflater, R.layout.fragment_audio_recommend_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAudioRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAudioRecommendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAudioRecommendListBinding>inflateInternal(inflater, R.layout.fragment_audio_recommend_list, null, false, component);
    }

    public static FragmentAudioRecommendListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAudioRecommendListBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view inflated elsewhere; the cast assumes it is this layout's root.
        return (FragmentAudioRecommendListBinding) bind(component, view, R.layout.fragment_audio_recommend_list);
    }
}
