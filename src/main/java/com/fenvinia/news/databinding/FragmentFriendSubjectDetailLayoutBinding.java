/*
 * Gives typed access to the views of the friend subject detail layout: eleven non-null view
 * references plus a nullable view-model slot. Static factories either inflate the layout or wrap a
 * view that was already inflated. Each factory ends in the base class's inflateInternal or bind
 * with the same layout resource, so the data binding runtime picks the concrete subclass that
 * fills the fields. Callers get an instance from a factory and then call setViewModel.
 * getViewModel only reads back the value last stored.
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

public abstract class FragmentFriendSubjectDetailLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;

    @NonNull
    public final com.fenvinia.news.view.MaskImageView headImg;

    @NonNull
    public final android.widget.TextView subjectTitle;

    @NonNull
    public final android.widget.TextView subjectInfo;

    @NonNull
    public final android.widget.TextView subjectFollow;

    @NonNull
    public final android.widget.FrameLayout flContent;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.ImageView imgBack;

    @NonNull
    public final android.widget.TextView toolbarTitle;

    @NonNull
    public final android.widget.ImageView imgRightMore;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView subjectList;

    @Bindable
    protected com.fenvinia.news.viewmodel.EPaiViewModel mViewModel;

    /**
     * Stores the views the subclass located. _localFieldCount goes to the base class, which sizes
     * its table of observed fields from it.
     */
    protected FragmentFriendSubjectDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.appbar.AppBarLayout appbar,
        com.fenvinia.news.view.MaskImageView headImg,
        android.widget.TextView subjectTitle,
        android.widget.TextView subjectInfo,
        android.widget.TextView subjectFollow,
        android.widget.FrameLayout flContent,
        androidx.appcompat.widget.Toolbar toolbar,
        android.widget.ImageView imgBack,
        android.widget.TextView toolbarTitle,
        android.widget.ImageView imgRightMore,
        androidx.recyclerview.widget.RecyclerView subjectList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.headImg = headImg;
        this.subjectTitle = subjectTitle;
        this.subjectInfo = subjectInfo;
        this.subjectFollow = subjectFollow;
        this.flContent = flContent;
        this.toolbar = toolbar;
        this.imgBack = imgBack;
        this.toolbarTitle = toolbarTitle;
        this.imgRightMore = imgRightMore;
        this.subjectList = subjectList;
    }

    /**
     * Abstract so that the concrete subclass can both store the value and mark its bindings dirty.
     * Passing null is allowed.
     */
    public abstract void setViewModel(@Nullable com.fenvinia.news.viewmodel.EPaiViewModel viewModel);

    @Nullable
    public com.fenvinia.news.viewmodel.EPaiViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the process-wide default component. When attachToRoot is false, root only supplies
     * layout parameters for the inflated root view.
     */
    @NonNull
    public static FragmentFriendSubjectDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Resolves the layout resource and returns the binding created for it. The component argument
     * is the only difference from the overload above.
     */
    @NonNull
    @Deprecated
    public static FragmentFriendSubjectDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFriendSubjectDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_friend_subject_detail_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so layout_* attributes on the layout's root element produce no
     * LayoutParams until the view is added to a container.
     */
    @NonNull
    public static FragmentFriendSubjectDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFriendSubjectDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFriendSubjectDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_friend_subject_detail_layout, null, false, component);
    }

    /**
     * Expects the root view of fragment_friend_subject_detail_layout, because the result is cast
     * to this class.
     */
    public static FragmentFriendSubjectDetailLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFriendSubjectDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFriendSubjectDetailLayoutBinding) bind(component, view, R.layout.fragment_friend_subject_detail_layout);
    }
}
