/*
 * Gives typed access to the friend subject search list layout: a back-title row, a keyword text
 * field, a select label and a result list, plus a view-model slot. The static factories inflate
 * that layout or adopt an existing view, and they return the concrete subclass chosen by the data
 * binding runtime. All of them share one layout resource. Consumers read the public view fields
 * directly and set the view model through the abstract setter.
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

public abstract class FragmentFriendSubjectSearchListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rlTitleBack;

    /**
     * Text field for the search keyword. This class does not read or watch its text; callers do
     * that.
     */
    @NonNull
    public final android.widget.EditText searchKeyWordEditText;

    @NonNull
    public final android.widget.TextView tvSearchSelect;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView newsList;

    /**
     * Null until setViewModel stores a value.
     */
    @Bindable
    protected com.fenvinia.news.viewmodel.EPaiViewModel mViewModel;

    /**
     * Assigns the views the subclass located and passes _localFieldCount straight to the base
     * class.
     */
    protected FragmentFriendSubjectSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.RelativeLayout rlTitleBack,
        android.widget.EditText searchKeyWordEditText,
        android.widget.TextView tvSearchSelect,
        androidx.recyclerview.widget.RecyclerView newsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlTitleBack = rlTitleBack;
        this.searchKeyWordEditText = searchKeyWordEditText;
        this.tvSearchSelect = tvSearchSelect;
        this.newsList = newsList;
    }

    /**
     * Accepts null. The subclass also marks the binding dirty.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.EPaiViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.EPaiViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is true, the inflated tree is added to root. When it is false, root only
     * shapes the layout parameters.
     */
    @NonNull
    public static FragmentFriendSubjectSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a component lets a caller supply its own binding adapters; otherwise this matches
     * the three-argument form.
     */
    @NonNull
    @Deprecated
    public static FragmentFriendSubjectSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFriendSubjectSearchListBinding>inflateInternal(inflater, R.layout.fragment_friend_subject_search_list, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach the returned root view itself.
     */
    @NonNull
    public static FragmentFriendSubjectSearchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFriendSubjectSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFriendSubjectSearchListBinding>inflateInternal(inflater, R.layout.fragment_friend_subject_search_list, null, false, component);
    }

    /**
     * Builds a binding over a view already inflated from fragment_friend_subject_search_list and
     * casts it to this class.
     */
    public static FragmentFriendSubjectSearchListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFriendSubjectSearchListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFriendSubjectSearchListBinding) bind(component, view, R.layout.fragment_friend_subject_search_list);
    }
}
