/*
 * Declares the binding type for the picture upload layout. It exposes the included top bar's
 * binding, a tips text, add and submit buttons and a list, holds the bindable upload view model,
 * and offers static inflate and bind entry points for R.layout.activity_pretty_pictures_up_load.
 * The implementation casts each reference and passes it to the protected constructor, which stores
 * it in a final field. Overloads without a component argument use DataBindingUtil's default
 * component.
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

public abstract class ActivityPrettyPicturesUpLoadBinding extends ViewDataBinding {
    /**
     * This is a binding for the included bar rather than a view, and it is rebound together with
     * this binding.
     */
    @NonNull
    public final com.fenvinia.news.databinding.LayoutBarBinding viewTopBar;

    @NonNull
    public final android.widget.TextView tvTips;

    @NonNull
    public final android.widget.Button btnAdd;

    @NonNull
    public final android.widget.Button btnSubmit;

    /**
     * Only the view reference is held here; no adapter or items are set by this class.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    /**
     * Null until setViewModel is called; getViewModel returns it unchanged.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.UpLoadViewModel mViewModel;

    protected ActivityPrettyPicturesUpLoadBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.fenvinia.news.databinding.LayoutBarBinding viewTopBar,
        android.widget.TextView tvTips,
        android.widget.Button btnAdd,
        android.widget.Button btnSubmit,
        androidx.recyclerview.widget.RecyclerView rvList) {
        // The superclass is built before the fields are assigned, so the references are null
        // during its constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTopBar = viewTopBar;
        this.tvTips = tvTips;
        this.btnAdd = btnAdd;
        this.btnSubmit = btnSubmit;
        this.rvList = rvList;
    }

    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.UpLoadViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.UpLoadViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPrettyPicturesUpLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPrettyPicturesUpLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the view is not added to
        // it.
        return ViewDataBinding.<ActivityPrettyPicturesUpLoadBinding>inflateInternal(inflater, R.layout.activity_pretty_pictures_up_load, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPrettyPicturesUpLoadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPrettyPicturesUpLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent to supply layout parameters.
        return ViewDataBinding.<ActivityPrettyPicturesUpLoadBinding>inflateInternal(inflater, R.layout.activity_pretty_pictures_up_load, null, false, component);
    }

    public static ActivityPrettyPicturesUpLoadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPrettyPicturesUpLoadBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses an already inflated view of this layout instead of inflating a new one.
        return (ActivityPrettyPicturesUpLoadBinding) bind(component, view, R.layout.activity_pretty_pictures_up_load);
    }
}
