/*
 * Base binding for fragment_tools_friend_layout: a LinearLayout, two ImageViews and a TextView
 * found by id, plus one bindable EPaiViewModel variable. The subclass supplies setViewModel;
 * callers obtain instances through the inflate and bind overloads, which add the default
 * DataBindingComponent where none is given and pass the fragment_tools_friend_layout id to the
 * ViewDataBinding helpers.
 */
package com.fenvinia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvinia.news.R;

public abstract class FragmentToolsFriendLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llInput;

    @NonNull
    public final android.widget.ImageView ivShare;

    @NonNull
    public final android.widget.ImageView ivMainZan;

    @NonNull
    public final android.widget.TextView txtMainZan;

    /**
     * Holds whatever was last passed to setViewModel; null before the first call or after setting
     * null.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.EPaiViewModel mViewModel;

    /**
     * Order must match the subclass's casts of bindings[1] to bindings[4]; ivShare and ivMainZan
     * are both ImageViews, so swapping them compiles but wires each field to the other view.
     */
    protected FragmentToolsFriendLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout llInput,
        android.widget.ImageView ivShare,
        android.widget.ImageView ivMainZan,
        android.widget.TextView txtMainZan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llInput = llInput;
        this.ivShare = ivShare;
        this.ivMainZan = ivMainZan;
        this.txtMainZan = txtMainZan;
    }

    /**
     * The subclass stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.EPaiViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.EPaiViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentToolsFriendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params for the inflated view; with
        // true the view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentToolsFriendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentToolsFriendLayoutBinding>inflateInternal(inflater, R.layout.fragment_tools_friend_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentToolsFriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentToolsFriendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the root's XML layout params are not applied.
        return ViewDataBinding.<FragmentToolsFriendLayoutBinding>inflateInternal(inflater, R.layout.fragment_tools_friend_layout, null, false, component);
    }

    public static FragmentToolsFriendLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentToolsFriendLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding returned for view belongs to fragment_tools_friend_layout.
        return (FragmentToolsFriendLayoutBinding) bind(component, view, R.layout.fragment_tools_friend_layout);
    }
}
