/*
 * Base binding for the fragment_tab_activity layout, holding two ImageViews and a LinearLayout
 * with no bindable variable. The static inflate and bind methods are the way to get an instance:
 * the shorter forms pass the default DataBindingComponent to the deprecated forms, which hand the
 * layout id to the ViewDataBinding helpers and return the typed result.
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

public abstract class FragmentTabActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView headImg1;

    @NonNull
    public final android.widget.ImageView logo;

    @NonNull
    public final android.widget.LinearLayout btnSearch;

    /**
     * Parameter order must match the subclass's casts; headImg1 and logo are both ImageViews, so
     * swapping them still compiles but binds each field to the other view.
     */
    protected FragmentTabActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView headImg1,
        android.widget.ImageView logo,
        android.widget.LinearLayout btnSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headImg1 = headImg1;
        this.logo = logo;
        this.btnSearch = btnSearch;
    }

    @NonNull
    public static FragmentTabActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTabActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTabActivityBinding>inflateInternal(inflater, R.layout.fragment_tab_activity, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTabActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTabActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root's XML layout params are not applied.
        return ViewDataBinding.<FragmentTabActivityBinding>inflateInternal(inflater, R.layout.fragment_tab_activity, null, false, component);
    }

    public static FragmentTabActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTabActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id ties the view to fragment_tab_activity; the cast assumes the binding
        // returned for the view is of this type.
        return (FragmentTabActivityBinding) bind(component, view, R.layout.fragment_tab_activity);
    }
}
