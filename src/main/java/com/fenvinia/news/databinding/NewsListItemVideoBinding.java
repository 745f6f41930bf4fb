/*
 * Static entry points for the news_list_item_video layout; inflate overloads create views from it
 * and bind overloads wrap a view already inflated from it, each ending in a ViewDataBinding call
 * with that layout id and a binding component.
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
 * Has no members of its own beyond the factories; the library supplies the instance.
 */
public abstract class NewsListItemVideoBinding extends ViewDataBinding {
    protected NewsListItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static NewsListItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is taken from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsListItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot through to the inflater unchanged.
        return ViewDataBinding.<NewsListItemVideoBinding>inflateInternal(inflater, R.layout.news_list_item_video, root, attachToRoot, component);
    }

    @NonNull
    public static NewsListItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsListItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, leaving the root unattached.
        return ViewDataBinding.<NewsListItemVideoBinding>inflateInternal(inflater, R.layout.news_list_item_video, null, false, component);
    }

    public static NewsListItemVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsListItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the library's result to this layout's binding type.
        return (NewsListItemVideoBinding) bind(component, view, R.layout.news_list_item_video);
    }
}
