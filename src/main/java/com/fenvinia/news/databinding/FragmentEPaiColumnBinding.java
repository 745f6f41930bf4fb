/*
 * Declares the typed view holder for the e_pai column layout. It exposes a floating button, two
 * image views, a TabLayout and a ViewPager2, plus the included top bar as a LayoutBarBinding. One
 * bindable slot holds an EPaiViewModel; getViewModel reads it and a subclass's setViewModel writes
 * it. Every inflate and bind overload targets the layout id fragment_e_pai_column and falls back
 * to DataBindingUtil's default component when none is given.
 */
package com.fenvinia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorronex.view.FloatingButton;
import com.fenvinia.news.viewmodel.EPaiViewModel;

/**
 * Abstract so that a subclass can supply setViewModel; the view fields are final and set once, by
 * the constructor.
 */
public abstract class FragmentEPaiColumnBinding extends ViewDataBinding {
  @NonNull
  public final FloatingButton fab;

  @NonNull
  public final ImageView ivAdd;

  /**
   * newsColumnListView is a TabLayout and newsPager is a ViewPager2; nothing in this class
   * connects the tabs to the pages.
   */
  @NonNull
  public final TabLayout newsColumnListView;

  @NonNull
  public final ViewPager2 newsPager;

  @NonNull
  public final ImageView searchIv;

  /**
   * A binding for the included top bar rather than a View; its root view is reached with
   * viewTopBar.getRoot().
   */
  @NonNull
  public final LayoutBarBinding viewTopBar;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected EPaiViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its observed-field table. The remaining
   * arguments are stored exactly as given, in this order.
   */
  protected FragmentEPaiColumnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingButton fab, ImageView ivAdd, TabLayout newsColumnListView, ViewPager2 newsPager,
      ImageView searchIv, LayoutBarBinding viewTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.ivAdd = ivAdd;
    this.newsColumnListView = newsColumnListView;
    this.newsPager = newsPager;
    this.searchIv = searchIv;
    this.viewTopBar = viewTopBar;
  }

  public abstract void setViewModel(@Nullable EPaiViewModel viewModel);

  @Nullable
  public EPaiViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEPaiColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot,
   *     androidx.databinding.DataBindingComponent) instead like
   *     {@code DataBindingUtil.inflate(inflater, R.layout.fragment_e_pai_column, root, attachToRoot, component)}
   */
  @NonNull
  @Deprecated
  public static FragmentEPaiColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_e_pai_column. With attachToRoot true the views are added to root;
    // otherwise root only supplies layout params.
    return ViewDataBinding.<FragmentEPaiColumnBinding>inflateInternal(inflater, com.fenvinia.news.R.layout.fragment_e_pai_column, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEPaiColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, androidx.databinding.DataBindingComponent) instead like
   *     {@code DataBindingUtil.inflate(inflater, R.layout.fragment_e_pai_column, null, false, component)}
   */
  @NonNull
  @Deprecated
  public static FragmentEPaiColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the hierarchy has no parent until the caller adds
    // it.
    return ViewDataBinding.<FragmentEPaiColumnBinding>inflateInternal(inflater, com.fenvinia.news.R.layout.fragment_e_pai_column, null, false, component);
  }

  @NonNull
  public static FragmentEPaiColumnBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, androidx.databinding.DataBindingComponent)
   *     instead like {@code DataBindingUtil.bind(view, component)}
   */
  @NonNull
  @Deprecated
  public static FragmentEPaiColumnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding. view is expected
    // to be the root of a fragment_e_pai_column hierarchy.
    return (FragmentEPaiColumnBinding)bind(component, view, com.fenvinia.news.R.layout.fragment_e_pai_column);
  }
}
