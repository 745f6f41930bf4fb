/*
 * Exposes the search top bar and the subject RecyclerView of fragment_subject_search_layout, plus
 * an EPaiViewModel variable. It also offers static ways to inflate or bind that layout. The
 * overloads without a component get the default DataBindingComponent and call the deprecated ones,
 * which pass the layout id to ViewDataBinding. A subclass supplies the two views through the
 * constructor and implements setViewModel.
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

public abstract class FragmentSubjectSearchLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout searchTopBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView subjectList;

    @Bindable
    protected com.fenvinia.news.viewmodel.EPaiViewModel mViewModel;

    protected FragmentSubjectSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.RelativeLayout searchTopBar,
        androidx.recyclerview.widget.RecyclerView subjectList) {
        // _localFieldCount is the number of observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchTopBar = searchTopBar;
        this.subjectList = subjectList;
    }

    /**
     * The subclass stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.EPaiViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.EPaiViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSubjectSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubjectSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root. With false, root only shapes
        // layout params.
        return ViewDataBinding.<FragmentSubjectSearchLayoutBinding>inflateInternal(inflater, R.layout.fragment_subject_search_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSubjectSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubjectSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller is responsible for attaching the view.
        return ViewDataBinding.<FragmentSubjectSearchLayoutBinding>inflateInternal(inflater, R.layout.fragment_subject_search_layout, null, false, component);
    }

    public static FragmentSubjectSearchLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSubjectSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of this layout rather than inflating one.
        return (FragmentSubjectSearchLayoutBinding) bind(component, view, R.layout.fragment_subject_search_layout);
    }
}
