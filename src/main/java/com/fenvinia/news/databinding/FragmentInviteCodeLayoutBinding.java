/*
 * Gives typed access to the invite code layout: a nested bar binding, several text labels, an
 * input field for a code, and a view-model slot typed as SettingLoginViewModel. Callers get an
 * instance from one of the static factories, which inflate or wrap the same layout resource. They
 * then store a view model through setViewModel. The view references are final and are assigned
 * once in the constructor from views the subclass found.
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

public abstract class FragmentInviteCodeLayoutBinding extends ViewDataBinding {
    /**
     * Binding of the included bar layout. The subclass keeps its rebinds and lifecycle in step
     * with this binding.
     */
    @NonNull
    public final com.fenvinia.news.databinding.LayoutBarBinding viewTopBar;

    @NonNull
    public final android.widget.TextView tvYqm;

    @NonNull
    public final android.widget.TextView tvCopy;

    @NonNull
    public final android.widget.TextView tvInvited;

    @NonNull
    public final android.widget.TextView tvInvitedCode;

    /**
     * Editable code field. This class binds nothing to its text, so callers read it directly.
     */
    @NonNull
    public final android.widget.EditText etCode;

    @NonNull
    public final android.widget.TextView tvCode;

    /**
     * Unlike the friend subject bindings, this slot holds a SettingLoginViewModel. It is null
     * until set.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.SettingLoginViewModel mViewModel;

    /**
     * The view parameters arrive in the slot order the subclass passes them, and each is stored
     * once in its final field.
     */
    protected FragmentInviteCodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.fenvinia.news.databinding.LayoutBarBinding viewTopBar,
        android.widget.TextView tvYqm,
        android.widget.TextView tvCopy,
        android.widget.TextView tvInvited,
        android.widget.TextView tvInvitedCode,
        android.widget.EditText etCode,
        android.widget.TextView tvCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTopBar = viewTopBar;
        this.tvYqm = tvYqm;
        this.tvCopy = tvCopy;
        this.tvInvited = tvInvited;
        this.tvInvitedCode = tvInvitedCode;
        this.etCode = etCode;
        this.tvCode = tvCode;
    }

    /**
     * The subclass stores the value, flags it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.SettingLoginViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.SettingLoginViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with the default component and returns the binding rather than the view; call
     * getRoot on it to get the view.
     */
    @NonNull
    public static FragmentInviteCodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInviteCodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentInviteCodeLayoutBinding>inflateInternal(inflater, R.layout.fragment_invite_code_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentInviteCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInviteCodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // root is null and attachToRoot is false, so the returned tree is detached.
        return ViewDataBinding.<FragmentInviteCodeLayoutBinding>inflateInternal(inflater, R.layout.fragment_invite_code_layout, null, false, component);
    }

    /**
     * Binds an already inflated invite code layout root and casts the result to this type.
     */
    public static FragmentInviteCodeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentInviteCodeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentInviteCodeLayoutBinding) bind(component, view, R.layout.fragment_invite_code_layout);
    }
}
