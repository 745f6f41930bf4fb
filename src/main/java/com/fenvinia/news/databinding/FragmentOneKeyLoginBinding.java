/*
 * Gives typed access to the fragment_one_key_login layout, which declares no binding variables and
 * exposes no views by field. Its factories pass this layout's id to ViewDataBinding and cast the
 * result; any further work belongs to the subclass.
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

public abstract class FragmentOneKeyLoginBinding extends ViewDataBinding {
    /**
     * With no view fields, only the component, root and local field count reach the base class.
     */
    protected FragmentOneKeyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Default-component overload; attachToRoot decides whether the inflated view is added to root
     * or only measured against its layout parameters.
     */
    @NonNull
    public static FragmentOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOneKeyLoginBinding>inflateInternal(inflater, R.layout.fragment_one_key_login, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached: no parent and no attachment, so the caller must add the returned root.
     */
    @NonNull
    @Deprecated
    public static FragmentOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentOneKeyLoginBinding>inflateInternal(inflater, R.layout.fragment_one_key_login, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_one_key_login; the cast relies on that layout
     * resolving to this binding type.
     */
    public static FragmentOneKeyLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOneKeyLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOneKeyLoginBinding) bind(component, view, R.layout.fragment_one_key_login);
    }
}
