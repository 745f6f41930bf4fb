/*
 * Typed handle for the subscribe_search_layout layout. It exposes four views as final fields: the
 * title-back container, the keyword EditText, the select TextView and the results RecyclerView. It
 * also holds a SearchNewsViewModel that subclasses set through setViewModel. The inflate and bind
 * factories all resolve to the data-binding runtime with this layout's id, and the runtime builds
 * the concrete subclass, which passes the four views to the constructor in order.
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

public abstract class SubscribeSearchLayoutBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and is marked non-null, so callers can
     * use it right after inflate or bind without looking it up.
     */
    @NonNull
    public final android.widget.RelativeLayout rlTitleBack;

    @NonNull
    public final android.widget.EditText searchKeyWordEditText;

    @NonNull
    public final android.widget.TextView tvSearchSelect;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView searchResultList;

    @Bindable
    protected com.fenvinia.news.viewmodel.SearchNewsViewModel mViewModel;

    /**
     * The view arguments are stored in the order given, so a subclass must pass them in the same
     * order it mapped them.
     */
    protected SubscribeSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.RelativeLayout rlTitleBack,
        android.widget.EditText searchKeyWordEditText,
        android.widget.TextView tvSearchSelect,
        androidx.recyclerview.widget.RecyclerView searchResultList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlTitleBack = rlTitleBack;
        this.searchKeyWordEditText = searchKeyWordEditText;
        this.tvSearchSelect = tvSearchSelect;
        this.searchResultList = searchResultList;
    }

    /**
     * Implementations store the model and request a rebind; null is accepted and clears the model.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.SearchNewsViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.SearchNewsViewModel getViewModel() {
        // Returns the model last passed to setViewModel, or null if none has been set.
        return mViewModel;
    }

    @NonNull
    public static SubscribeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, and attaches the inflated layout to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SubscribeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SubscribeSearchLayoutBinding>inflateInternal(inflater, R.layout.subscribe_search_layout, root, attachToRoot, component);
    }

    @NonNull
    public static SubscribeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SubscribeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root has no container layout params until the caller
        // adds it.
        return ViewDataBinding.<SubscribeSearchLayoutBinding>inflateInternal(inflater, R.layout.subscribe_search_layout, null, false, component);
    }

    public static SubscribeSearchLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscribeSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of subscribe_search_layout, and the runtime's binding is
        // cast to this type.
        return (SubscribeSearchLayoutBinding) bind(component, view, R.layout.subscribe_search_layout);
    }
}
