/*
 * Presents a message-entry layout as two typed views, an EditText and a TextView, plus a
 * SettingLoginViewModel slot read through getViewModel. A subclass supplies both views through the
 * protected constructor and must implement setViewModel. Every static inflate and bind overload
 * resolves to the single fragment_message_tools_detail_layout resource. The overloads without a
 * component look up DataBindingUtil's default component and delegate to the deprecated ones that
 * take it explicitly.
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

public abstract class FragmentMessageToolsDetailLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etMessage;

    @NonNull
    public final android.widget.TextView tvSend;

    /**
     * Marked bindable so change notifications for the viewModel property can reach listeners; only
     * a subclass's setViewModel assigns it.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.SettingLoginViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields this binding tracks; the
     * implementing class passes 0.
     */
    protected FragmentMessageToolsDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.EditText etMessage,
        android.widget.TextView tvSend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etMessage = etMessage;
        this.tvSend = tvSend;
    }

    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.SettingLoginViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.SettingLoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMessageToolsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated root is added to root; either way the binding for
        // the new view tree is returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMessageToolsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMessageToolsDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_message_tools_detail_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMessageToolsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMessageToolsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false inflates the layout standalone, so no parent's
        // layout params are applied to its root view.
        return ViewDataBinding.<FragmentMessageToolsDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_message_tools_detail_layout, null, false, component);
    }

    public static FragmentMessageToolsDetailLayoutBinding bind(@NonNull View view) {
        // The view must be the root of fragment_message_tools_detail_layout for the cast in the
        // component overload to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessageToolsDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMessageToolsDetailLayoutBinding) bind(component, view, R.layout.fragment_message_tools_detail_layout);
    }
}
