/*
 * Typed access to four views of the loading_no_data_list layout: the LinearLayout layout2 and the
 * text views nodataTv, nodataTvTwo and gotoDefaultPage. Each is a public final field fixed by the
 * constructor. Static inflate overloads create a new tree from R.layout.loading_no_data_list, and
 * bind overloads wrap one already inflated. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated component versions, which
 * hand the layout id to ViewDataBinding.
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

public abstract class LoadingNoDataListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layout2;

    @NonNull
    public final android.widget.TextView nodataTv;

    @NonNull
    public final android.widget.TextView nodataTvTwo;

    @NonNull
    public final android.widget.TextView gotoDefaultPage;

    /**
     * Views come by position in the order layout2, nodataTv, nodataTvTwo, gotoDefaultPage. The
     * last three share the TextView type, so swapping two of those arguments would bind the wrong
     * view with no error.
     */
    protected LoadingNoDataListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout layout2,
        android.widget.TextView nodataTv,
        android.widget.TextView nodataTvTwo,
        android.widget.TextView gotoDefaultPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout2 = layout2;
        this.nodataTv = nodataTv;
        this.nodataTvTwo = nodataTvTwo;
        this.gotoDefaultPage = gotoDefaultPage;
    }

    @NonNull
    public static LoadingNoDataListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoadingNoDataListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoadingNoDataListBinding>inflateInternal(inflater, R.layout.loading_no_data_list, root, attachToRoot, component);
    }

    @NonNull
    public static LoadingNoDataListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoadingNoDataListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the returned tree has no parent, and the caller
        // adds it where needed.
        return ViewDataBinding.<LoadingNoDataListBinding>inflateInternal(inflater, R.layout.loading_no_data_list, null, false, component);
    }

    public static LoadingNoDataListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadingNoDataListBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoadingNoDataListBinding) bind(component, view, R.layout.loading_no_data_list);
    }
}
