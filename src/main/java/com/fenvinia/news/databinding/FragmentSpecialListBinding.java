/*
 * Base binding for the fragment_special_list layout, exposing no view fields and no variables,
 * only static factories. The inflate and bind overloads without a component fetch the default
 * DataBindingComponent. They delegate to the deprecated overloads, which hand
 * R.layout.fragment_special_list to ViewDataBinding.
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

public abstract class FragmentSpecialListBinding extends ViewDataBinding {
    protected FragmentSpecialListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentSpecialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSpecialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root. False uses root only for layout
        // params.
        return ViewDataBinding.<FragmentSpecialListBinding>inflateInternal(inflater, R.layout.fragment_special_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSpecialListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSpecialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller attaches the view.
        return ViewDataBinding.<FragmentSpecialListBinding>inflateInternal(inflater, R.layout.fragment_special_list, null, false, component);
    }

    public static FragmentSpecialListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSpecialListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return (FragmentSpecialListBinding) bind(component, view, R.layout.fragment_special_list);
    }
}
