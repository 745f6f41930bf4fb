/*
 * Typed access to the news_list_item_single_video layout through data binding; the public
 * overloads fill in DataBindingUtil's default component and forward, and the deprecated ones call
 * ViewDataBinding with this layout id to inflate new views or wrap existing ones.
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
 * The library, not callers, constructs instances; use the static methods.
 */
public abstract class NewsListItemSingleVideoBinding extends ViewDataBinding {
    protected NewsListItemSingleVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static NewsListItemSingleVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the parent and the attach choice and adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsListItemSingleVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot false with a non-null root only borrows the root's layout parameters.
        return ViewDataBinding.<NewsListItemSingleVideoBinding>inflateInternal(inflater, R.layout.news_list_item_single_video, root, attachToRoot, component);
    }

    @NonNull
    public static NewsListItemSingleVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsListItemSingleVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent with attach false, so the returned root stands alone.
        return ViewDataBinding.<NewsListItemSingleVideoBinding>inflateInternal(inflater, R.layout.news_list_item_single_video, null, false, component);
    }

    public static NewsListItemSingleVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsListItemSingleVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view and casts the result to this type.
        return (NewsListItemSingleVideoBinding) bind(component, view, R.layout.news_list_item_single_video);
    }
}
