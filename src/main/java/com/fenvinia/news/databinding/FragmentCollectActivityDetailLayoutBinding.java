/*
 * Declares the typed handles for fragment_collect_activity_detail_layout: an ExpandableTextView
 * for the content and a TextView for the time. The two included layouts are exposed as their own
 * bindings, LayoutBarBinding and LayoutAudioBinding, and callers reach the included views through
 * them. A NewsListViewModel slot is read here and written through the subclass's setViewModel. All
 * inflate and bind overloads resolve to ViewDataBinding with this layout's id, passing the default
 * DataBindingComponent when none is given.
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

public abstract class FragmentCollectActivityDetailLayoutBinding extends ViewDataBinding {
    /**
     * This is a binding object for the included layout_bar, not a view; the bar's own views are
     * reached through it.
     */
    @NonNull
    public final com.fenvinia.news.databinding.LayoutBarBinding viewTopBar;

    @NonNull
    public final com.lorronex.view.ExpandableTextView content;

    @NonNull
    public final android.widget.TextView time;

    /**
     * Binding of the included layout_audio. It keeps its own dirty state, which the subclass folds
     * into hasPendingBindings.
     */
    @NonNull
    public final com.fenvinia.news.databinding.LayoutAudioBinding viewSoundPlayer;

    @Bindable
    protected com.fenvinia.news.viewmodel.NewsListViewModel mViewModel;

    /**
     * The subclass passes 2 as _localFieldCount. It passes the two include bindings from slots 1
     * and 4, and the plain views from slots 2 and 3.
     */
    protected FragmentCollectActivityDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.fenvinia.news.databinding.LayoutBarBinding viewTopBar,
        com.lorronex.view.ExpandableTextView content,
        android.widget.TextView time,
        com.fenvinia.news.databinding.LayoutAudioBinding viewSoundPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTopBar = viewTopBar;
        this.content = content;
        this.time = time;
        this.viewSoundPlayer = viewSoundPlayer;
    }

    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.NewsListViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.NewsListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCollectActivityDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root using whatever component DataBindingUtil has as its default, which
        // may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCollectActivityDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCollectActivityDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_collect_activity_detail_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCollectActivityDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCollectActivityDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root is detached.
        return ViewDataBinding.<FragmentCollectActivityDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_collect_activity_detail_layout, null, false, component);
    }

    public static FragmentCollectActivityDetailLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCollectActivityDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Only a view that is the root of this layout can be bound; any other view fails the cast.
        return (FragmentCollectActivityDetailLayoutBinding) bind(component, view, R.layout.fragment_collect_activity_detail_layout);
    }
}
