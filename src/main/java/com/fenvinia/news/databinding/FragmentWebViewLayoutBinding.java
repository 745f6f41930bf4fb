/*
 * Declares typed handles for the views of fragment_web_view_layout and one bindable
 * CompoDetailViewModel. The handles are an included setting-bar binding, a progress bar, a web
 * view, and a bottom row holding two text views. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_web_view_layout, and the
 * library returns the concrete subclass that fills these fields. Overloads without a component
 * argument pass DataBindingUtil's default component.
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

public abstract class FragmentWebViewLayoutBinding extends ViewDataBinding {
    /**
     * This is a binding of the included setting bar, not a plain View, so its own views are
     * reached through it; the subclass fills it from slot 1 of the mapped bindings.
     */
    @NonNull
    public final com.fenvinia.news.databinding.FragmentSettingBarBinding viewTopBar;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.webkit.WebView webView;

    @NonNull
    public final android.widget.LinearLayout bottomLayout;

    @NonNull
    public final android.widget.TextView pass;

    @NonNull
    public final android.widget.TextView ok;

    /**
     * Read through getViewModel and written only by the subclass's setViewModel, which also flags
     * a rebind.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.CompoDetailViewModel mViewModel;

    protected FragmentWebViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.fenvinia.news.databinding.FragmentSettingBarBinding viewTopBar,
        android.widget.ProgressBar progressBar,
        android.webkit.WebView webView,
        android.widget.LinearLayout bottomLayout,
        android.widget.TextView pass,
        android.widget.TextView ok) {
        // The local field count goes straight to ViewDataBinding, which sizes its table of
        // observed fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTopBar = viewTopBar;
        this.progressBar = progressBar;
        this.webView = webView;
        this.bottomLayout = bottomLayout;
        this.pass = pass;
        this.ok = ok;
    }

    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.CompoDetailViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.CompoDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component; root and attachToRoot keep their LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWebViewLayoutBinding>inflateInternal(inflater, R.layout.fragment_web_view_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root to
        // a container itself.
        return ViewDataBinding.<FragmentWebViewLayoutBinding>inflateInternal(inflater, R.layout.fragment_web_view_layout, null, false, component);
    }

    public static FragmentWebViewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWebViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library pick the binding class for that layout; the cast holds
        // only for a view inflated from fragment_web_view_layout.
        return (FragmentWebViewLayoutBinding) bind(component, view, R.layout.fragment_web_view_layout);
    }
}
