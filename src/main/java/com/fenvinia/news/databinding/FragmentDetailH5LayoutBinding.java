/*
 * Declares the typed handle for fragment_detail_h5_layout: final references to its root
 * LinearLayout, the included top bar binding, a progress bar, a WebView, a record panel with its
 * button, a back button and two text views, plus two bindable slots, a CompoDetailViewModel and an
 * UpLoadViewModel. The static inflate and bind factories pass the layout id to ViewDataBinding,
 * which returns a concrete subclass that fills every field through the protected constructor. Both
 * setters are abstract so the subclass can flag which model changed before rebinding; the getters
 * read the protected fields.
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

public abstract class FragmentDetailH5LayoutBinding extends ViewDataBinding {
    /**
     * Unlike the other view fields, this one is the layout's root view, so it is the same view
     * getRoot returns.
     */
    @NonNull
    public final android.widget.LinearLayout headLayout;

    @NonNull
    public final com.fenvinia.news.databinding.LayoutBarBinding viewTopBar;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.webkit.WebView webView;

    @NonNull
    public final android.widget.RelativeLayout rlRecord;

    @NonNull
    public final android.widget.ImageView backBtn;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.ImageView btnRecord;

    @NonNull
    public final android.widget.TextView tv;

    /**
     * Both bindable fields start null and change only through the subclass setters.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.CompoDetailViewModel mViewModel;

    @Bindable
    protected com.fenvinia.news.viewmodel.UpLoadViewModel mUploadModel;

    /**
     * Arguments follow the field order above; the subclass passes them already cast from its
     * mapped slots.
     */
    protected FragmentDetailH5LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout headLayout,
        com.fenvinia.news.databinding.LayoutBarBinding viewTopBar,
        android.widget.ProgressBar progressBar,
        android.webkit.WebView webView,
        android.widget.RelativeLayout rlRecord,
        android.widget.ImageView backBtn,
        android.widget.TextView tvTime,
        android.widget.ImageView btnRecord,
        android.widget.TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headLayout = headLayout;
        this.viewTopBar = viewTopBar;
        this.progressBar = progressBar;
        this.webView = webView;
        this.rlRecord = rlRecord;
        this.backBtn = backBtn;
        this.tvTime = tvTime;
        this.btnRecord = btnRecord;
        this.tv = tv;
    }

    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.CompoDetailViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.CompoDetailViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setUploadModel(@Nullable com.fenvinia.news.viewmodel.UpLoadViewModel uploadModel);

    @Nullable
    public com.fenvinia.news.viewmodel.UpLoadViewModel getUploadModel() {
        return mUploadModel;
    }

    @NonNull
    public static FragmentDetailH5LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDetailH5LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDetailH5LayoutBinding>inflateInternal(inflater, R.layout.fragment_detail_h5_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDetailH5LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDetailH5LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDetailH5LayoutBinding>inflateInternal(inflater, R.layout.fragment_detail_h5_layout, null, false, component);
    }

    /**
     * The view should be the root of an inflated fragment_detail_h5_layout, since the lookup goes
     * by that layout id.
     */
    public static FragmentDetailH5LayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDetailH5LayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDetailH5LayoutBinding) bind(component, view, R.layout.fragment_detail_h5_layout);
    }
}
