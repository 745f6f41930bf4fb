/*
 * Binding type for the my_user_item_discuss layout. It declares no view fields and only provides
 * static ways to obtain an instance. inflate creates a new tree from
 * R.layout.my_user_item_discuss, attached to a parent or detached, while bind wraps a view already
 * inflated from that layout. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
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

public abstract class MyUserItemDiscussBinding extends ViewDataBinding {
    protected MyUserItemDiscussBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MyUserItemDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyUserItemDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MyUserItemDiscussBinding>inflateInternal(inflater, R.layout.my_user_item_discuss, root, attachToRoot, component);
    }

    @NonNull
    public static MyUserItemDiscussBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyUserItemDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no root, the top view's layout attributes have no parent to turn them into layout
        // parameters, and the caller attaches the view later.
        return ViewDataBinding.<MyUserItemDiscussBinding>inflateInternal(inflater, R.layout.my_user_item_discuss, null, false, component);
    }

    public static MyUserItemDiscussBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyUserItemDiscussBinding bind(@NonNull View view, @Nullable Object component) {
        return (MyUserItemDiscussBinding) bind(component, view, R.layout.my_user_item_discuss);
    }
}
