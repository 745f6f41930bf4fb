/*
 * Typed handle for the fragment_setting_follow_subject layout, with no view fields and no
 * variables. It only provides inflate and bind entry points, which pass this layout's id to the
 * data binding library and cast the result.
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

public abstract class FragmentSettingFollowSubjectBinding extends ViewDataBinding {
    /**
     * No views are exposed, so the subclass passes only the component, the root and its local
     * field count.
     */
    protected FragmentSettingFollowSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentSettingFollowSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingFollowSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingFollowSubjectBinding>inflateInternal(inflater, R.layout.fragment_setting_follow_subject, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingFollowSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingFollowSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller decides where the root
        // goes.
        return ViewDataBinding.<FragmentSettingFollowSubjectBinding>inflateInternal(inflater, R.layout.fragment_setting_follow_subject, null, false, component);
    }

    public static FragmentSettingFollowSubjectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingFollowSubjectBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding found or created for view under this layout's id, cast to this type.
        return (FragmentSettingFollowSubjectBinding) bind(component, view, R.layout.fragment_setting_follow_subject);
    }
}
