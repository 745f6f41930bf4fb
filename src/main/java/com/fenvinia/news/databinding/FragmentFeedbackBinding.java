/*
 * Declares the typed handle for fragment_feedback: final references to the included top bar
 * binding, a type label, two RecyclerViews, text and phone input fields, a count label and a
 * submit view, plus a bindable MyFeedBackViewModel slot. The static inflate and bind factories
 * pass the layout id to ViewDataBinding, which builds a concrete subclass that fills the fields
 * through the protected constructor. Setting the view model is abstract so the subclass can flag
 * the change before rebinding; the getter reads the protected field.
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

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
    /**
     * A binding of the included layout_bar rather than a view; its views are reached through that
     * binding's own fields.
     */
    @NonNull
    public final com.fenvinia.news.databinding.LayoutBarBinding viewTopBar;

    @NonNull
    public final android.widget.TextView tvType;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    @NonNull
    public final android.widget.EditText etText;

    @NonNull
    public final android.widget.TextView tvCount;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    @NonNull
    public final android.widget.EditText etPhone;

    @NonNull
    public final android.widget.TextView submit;

    /**
     * Null until a view model is set through the subclass setter.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.MyFeedBackViewModel mViewModel;

    protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.fenvinia.news.databinding.LayoutBarBinding viewTopBar,
        android.widget.TextView tvType,
        androidx.recyclerview.widget.RecyclerView rvList,
        android.widget.EditText etText,
        android.widget.TextView tvCount,
        androidx.recyclerview.widget.RecyclerView rv,
        android.widget.EditText etPhone,
        android.widget.TextView submit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTopBar = viewTopBar;
        this.tvType = tvType;
        this.rvList = rvList;
        this.etText = etText;
        this.tvCount = tvCount;
        this.rv = rv;
        this.etPhone = etPhone;
        this.submit = submit;
    }

    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.MyFeedBackViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.MyFeedBackViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
    }

    public static FragmentFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the base result; the view should be the root of an inflated fragment_feedback layout,
     * because the lookup goes by that id.
     */
    @Deprecated
    public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFeedbackBinding) bind(component, view, R.layout.fragment_feedback);
    }
}
