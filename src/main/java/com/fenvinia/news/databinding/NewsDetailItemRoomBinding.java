/*
 * Static factories for news_detail_item_room; the three-argument and single-argument inflate
 * methods and the single-argument bind add DataBindingUtil's default component and forward to the
 * deprecated overloads, which call into ViewDataBinding with the layout id.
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
 * The constructor is protected so only subclasses call it; it hands its arguments to
 * ViewDataBinding.
 */
public abstract class NewsDetailItemRoomBinding extends ViewDataBinding {
    protected NewsDetailItemRoomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static NewsDetailItemRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsDetailItemRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation happens here; root and attachToRoot go straight through.
        return ViewDataBinding.<NewsDetailItemRoomBinding>inflateInternal(inflater, R.layout.news_detail_item_room, root, attachToRoot, component);
    }

    @NonNull
    public static NewsDetailItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsDetailItemRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same inflation with the parent null and attachment off.
        return ViewDataBinding.<NewsDetailItemRoomBinding>inflateInternal(inflater, R.layout.news_detail_item_room, null, false, component);
    }

    public static NewsDetailItemRoomBinding bind(@NonNull View view) {
        // Takes the default component again, keeping bind in step with inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsDetailItemRoomBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks the library to bind the given view under this layout id, then casts.
        return (NewsDetailItemRoomBinding) bind(component, view, R.layout.news_detail_item_room);
    }
}
