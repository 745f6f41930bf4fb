/*
 * Exposes the views of layout_audio that have ids as final fields: a play row and two image views.
 * Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.layout_audio, and that call returns the concrete subclass. Overloads without a
 * component use DataBindingUtil's default. No bindable variables are declared, so the binding only
 * gives typed access to views.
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

public abstract class LayoutAudioBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rlPlay;

    @NonNull
    public final android.widget.ImageView ivPlay;

    @NonNull
    public final android.widget.ImageView ivClose;

    protected LayoutAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.RelativeLayout rlPlay,
        android.widget.ImageView ivPlay,
        android.widget.ImageView ivClose) {
        // The subclass passes zero here, as nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.rlPlay = rlPlay;
        this.ivPlay = ivPlay;
        this.ivClose = ivClose;
    }

    @NonNull
    public static LayoutAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go to the inflater unchanged; with attachToRoot false the caller
        // attaches the view.
        return ViewDataBinding.<LayoutAudioBinding>inflateInternal(inflater, R.layout.layout_audio, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so the caller must attach the returned root.
        return ViewDataBinding.<LayoutAudioBinding>inflateInternal(inflater, R.layout.layout_audio, null, false, component);
    }

    public static LayoutAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAudioBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from layout_audio.
        return (LayoutAudioBinding) bind(component, view, R.layout.layout_audio);
    }
}
