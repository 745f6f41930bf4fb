/*
 * Abstract binding for the comment_button_message_layout layout, with static factories that
 * inflate it or bind a view that already contains it. Each overload lacking a component argument
 * passes DataBindingUtil's default component to its deprecated twin, which hands the fixed layout
 * id to ViewDataBinding.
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

public abstract class CommentButtonMessageLayoutBinding extends ViewDataBinding {
    protected CommentButtonMessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CommentButtonMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommentButtonMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters, and the inflated view is
        // returned unattached.
        return ViewDataBinding.<CommentButtonMessageLayoutBinding>inflateInternal(inflater, R.layout.comment_button_message_layout, root, attachToRoot, component);
    }

    @NonNull
    public static CommentButtonMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommentButtonMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root has no parent layout parameters until a caller adds it
        // to a container.
        return ViewDataBinding.<CommentButtonMessageLayoutBinding>inflateInternal(inflater, R.layout.comment_button_message_layout, null, false, component);
    }

    public static CommentButtonMessageLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommentButtonMessageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding uses the layout id to pick which binding to create for the view, and the
        // result is cast to this type.
        return (CommentButtonMessageLayoutBinding) bind(component, view, R.layout.comment_button_message_layout);
    }
}
