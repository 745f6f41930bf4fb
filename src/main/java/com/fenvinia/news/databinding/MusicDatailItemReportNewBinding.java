/*
 * Binding type for the music_datail_item_report_new layout. It exposes no view fields and serves
 * only as the return type of its static factories. The inflate overloads build a new tree from
 * R.layout.music_datail_item_report_new, either under a given parent or detached. The bind
 * overloads wrap a view already inflated from that layout. In each pair, the version without a
 * component reads DataBindingUtil.getDefaultComponent() and forwards to the deprecated version
 * that takes one.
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

public abstract class MusicDatailItemReportNewBinding extends ViewDataBinding {
    protected MusicDatailItemReportNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MusicDatailItemReportNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MusicDatailItemReportNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; otherwise root, when not null, only
        // gives the top view its layout parameters.
        return ViewDataBinding.<MusicDatailItemReportNewBinding>inflateInternal(inflater, R.layout.music_datail_item_report_new, root, attachToRoot, component);
    }

    @NonNull
    public static MusicDatailItemReportNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MusicDatailItemReportNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MusicDatailItemReportNewBinding>inflateInternal(inflater, R.layout.music_datail_item_report_new, null, false, component);
    }

    public static MusicDatailItemReportNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MusicDatailItemReportNewBinding bind(@NonNull View view, @Nullable Object component) {
        return (MusicDatailItemReportNewBinding) bind(component, view, R.layout.music_datail_item_report_new);
    }
}
