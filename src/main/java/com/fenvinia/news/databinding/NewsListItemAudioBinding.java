/*
 * Creates or attaches a binding for news_list_item_audio: inflate builds the views from the layout
 * and bind reuses a view already built from it, both by passing the layout id and a component to
 * ViewDataBinding.
 */
package com.fenvinia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvinia.news.R;

/**
 * Declares no bound views, so an instance gives access to the root and the base class methods
 * only.
 */
public abstract class NewsListItemAudioBinding extends ViewDataBinding {
    protected NewsListItemAudioBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static NewsListItemAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component from DataBindingUtil fills the missing argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsListItemAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Adds the new tree to root only when attachToRoot is true.
        return ViewDataBinding.<NewsListItemAudioBinding>inflateInternal(inflater, R.layout.news_list_item_audio, root, attachToRoot, component);
    }

    @NonNull
    public static NewsListItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsListItemAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root is returned on its own and unattached.
        return ViewDataBinding.<NewsListItemAudioBinding>inflateInternal(inflater, R.layout.news_list_item_audio, null, false, component);
    }

    public static NewsListItemAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsListItemAudioBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts from the library's ViewDataBinding result to this type.
        return (NewsListItemAudioBinding) bind(component, view, R.layout.news_list_item_audio);
    }
}
