/*
 * Declares the binding for the newspaper reading screen, which exposes a single WebView. Its
 * static factories either inflate the fragment_read_news_paper layout or attach to a view that is
 * already inflated. The overloads without a component argument fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one.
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

public abstract class FragmentReadNewsPaperBinding extends ViewDataBinding {
    @NonNull
    public final android.webkit.WebView webview;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The subclass supplies the WebView it
     * found in the layout.
     */
    protected FragmentReadNewsPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.webkit.WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webview = webview;
    }

    @NonNull
    public static FragmentReadNewsPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the new view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReadNewsPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentReadNewsPaperBinding>inflateInternal(inflater, R.layout.fragment_read_news_paper, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReadNewsPaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReadNewsPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container.
        return ViewDataBinding.<FragmentReadNewsPaperBinding>inflateInternal(inflater, R.layout.fragment_read_news_paper, null, false, component);
    }

    public static FragmentReadNewsPaperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReadNewsPaperBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this view under the newspaper layout id and casts it to this
        // type.
        return (FragmentReadNewsPaperBinding) bind(component, view, R.layout.fragment_read_news_paper);
    }
}
