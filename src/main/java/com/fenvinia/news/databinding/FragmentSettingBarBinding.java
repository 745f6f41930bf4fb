/*
 * Declares the binding for a settings title bar made of a back ImageView, a title TextView and a
 * menu ImageView, with no bound variables. The constructor fixes the three view fields once. The
 * static factories inflate fragment_setting_bar or bind an existing view, and the non-deprecated
 * ones add DataBindingUtil's default component.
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

public abstract class FragmentSettingBarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backBtn;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.ImageView menuBtn;

    /**
     * The views arrive in the subclass's slot order: back at 1, title at 2, menu at 3.
     */
    protected FragmentSettingBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView backBtn,
        android.widget.TextView tvTitle,
        android.widget.ImageView menuBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.tvTitle = tvTitle;
        this.menuBtn = menuBtn;
    }

    @NonNull
    public static FragmentSettingBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the new view joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingBarBinding>inflateInternal(inflater, R.layout.fragment_setting_bar, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view.
        return ViewDataBinding.<FragmentSettingBarBinding>inflateInternal(inflater, R.layout.fragment_setting_bar, null, false, component);
    }

    public static FragmentSettingBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingBarBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for this view under the setting bar layout id.
        return (FragmentSettingBarBinding) bind(component, view, R.layout.fragment_setting_bar);
    }
}
