package com.fenvinia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvinia.news.R;

public abstract class ActivityPrettyPicturesUpLoadBinding extends ViewDataBinding {
    protected ActivityPrettyPicturesUpLoadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityPrettyPicturesUpLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPrettyPicturesUpLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPrettyPicturesUpLoadBinding>inflateInternal(inflater, R.layout.activity_pretty_pictures_up_load, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPrettyPicturesUpLoadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPrettyPicturesUpLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPrettyPicturesUpLoadBinding>inflateInternal(inflater, R.layout.activity_pretty_pictures_up_load, null, false, component);
    }

    public static ActivityPrettyPicturesUpLoadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPrettyPicturesUpLoadBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPrettyPicturesUpLoadBinding) bind(component, view, R.layout.activity_pretty_pictures_up_load);
    }
}
