/*
 * Gives typed access to the ten views of layout_bar: the root RelativeLayout, a status-bar View,
 * back, more, search, play and clone images, a title, an edit button and a divider line. Unlike
 * the other bar bindings here, the root is exposed as a public field, headLayout. Every static
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.layout_bar. Those without a component argument use DataBindingUtil's default.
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

public abstract class LayoutBarBinding extends ViewDataBinding {
    /**
     * The layout's root view, which is slot 0 of the mapped bindings.
     */
    @NonNull
    public final android.widget.RelativeLayout headLayout;

    /**
     * Typed only as View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View statusBar;

    @NonNull
    public final android.widget.ImageView imgBack;

    @NonNull
    public final android.widget.TextView topTitle;

    @NonNull
    public final android.widget.ImageView imgRightMore;

    @NonNull
    public final android.widget.ImageView imgSearch;

    @NonNull
    public final android.widget.ImageView imgRightPlay;

    @NonNull
    public final android.widget.ImageView ivClone;

    @NonNull
    public final android.widget.TextView editButton;

    @NonNull
    public final android.view.View line;

    protected LayoutBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.RelativeLayout headLayout,
        android.view.View statusBar,
        android.widget.ImageView imgBack,
        android.widget.TextView topTitle,
        android.widget.ImageView imgRightMore,
        android.widget.ImageView imgSearch,
        android.widget.ImageView imgRightPlay,
        android.widget.ImageView ivClone,
        android.widget.TextView editButton,
        android.view.View line) {
        // The subclass passes zero local fields, as this layout has no observed values.
        super(_bindingComponent, _root, _localFieldCount);
        this.headLayout = headLayout;
        this.statusBar = statusBar;
        this.imgBack = imgBack;
        this.topTitle = topTitle;
        this.imgRightMore = imgRightMore;
        this.imgSearch = imgSearch;
        this.imgRightPlay = imgRightPlay;
        this.ivClone = ivClone;
        this.editButton = editButton;
        this.line = line;
    }

    @NonNull
    public static LayoutBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go to the inflater unchanged; with attachToRoot false the caller
        // adds the view to a parent.
        return ViewDataBinding.<LayoutBarBinding>inflateInternal(inflater, R.layout.layout_bar, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller places the returned root.
        return ViewDataBinding.<LayoutBarBinding>inflateInternal(inflater, R.layout.layout_bar, null, false, component);
    }

    public static LayoutBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from layout_bar.
        return (LayoutBarBinding) bind(component, view, R.layout.layout_bar);
    }
}
