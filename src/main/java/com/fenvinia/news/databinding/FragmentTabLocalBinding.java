/*
 * Base binding for fragment_tab_local, exposing no child views and no variable, only the root
 * through getRoot(). Its static inflate and bind overloads fill in the default
 * DataBindingComponent where none is given and delegate to the ViewDataBinding helpers with the
 * fragment_tab_local layout id.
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

public abstract class FragmentTabLocalBinding extends ViewDataBinding {
    /**
     * Only passes the component, root and local field count through; there is no field to store.
     */
    protected FragmentTabLocalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentTabLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout params to the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTabLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTabLocalBinding>inflateInternal(inflater, R.layout.fragment_tab_local, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTabLocalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTabLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the root's XML layout params are not applied.
        return ViewDataBinding.<FragmentTabLocalBinding>inflateInternal(inflater, R.layout.fragment_tab_local, null, false, component);
    }

    public static FragmentTabLocalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTabLocalBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for view against fragment_tab_local and casts it to this
        // type.
        return (FragmentTabLocalBinding) bind(component, view, R.layout.fragment_tab_local);
    }
}
