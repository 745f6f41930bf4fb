/*
 * Supplies static factories for the activity_friend_subject_details layout, which declares no
 * views or variables, so the class holds no state beyond ViewDataBinding's own. Each inflate
 * overload ends in inflateInternal, and each bind overload ends in ViewDataBinding.bind with that
 * layout resource. Overloads without a component pass DataBindingUtil's default.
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

public abstract class ActivityFriendSubjectDetailsBinding extends ViewDataBinding {
    /**
     * The concrete subclass calls this with its component, its root and its observed-field count.
     */
    protected ActivityFriendSubjectDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When a parent is given, the inflated root takes its layout parameters from it, and is added
     * to it only when attachToRoot is true.
     */
    @NonNull
    public static ActivityFriendSubjectDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFriendSubjectDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFriendSubjectDetailsBinding>inflateInternal(inflater, R.layout.activity_friend_subject_details, root, attachToRoot, component);
    }

    /**
     * Returns a detached root by forwarding with a null parent and false.
     */
    @NonNull
    public static ActivityFriendSubjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFriendSubjectDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityFriendSubjectDetailsBinding>inflateInternal(inflater, R.layout.activity_friend_subject_details, null, false, component);
    }

    /**
     * The view must be the root of this layout, because bind builds the class chosen by the layout
     * resource and the result is cast to this type.
     */
    public static ActivityFriendSubjectDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFriendSubjectDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFriendSubjectDetailsBinding) bind(component, view, R.layout.activity_friend_subject_details);
    }
}
