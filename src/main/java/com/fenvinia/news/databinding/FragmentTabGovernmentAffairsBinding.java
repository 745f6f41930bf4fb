/*
 * Declares the typed handle for the fragment_tab_government_affairs layout: final view references
 * filled once by the constructor, and static factories that inflate or bind that layout. Each
 * inflate or bind overload without a component argument fetches DataBindingUtil's default
 * component and forwards to its deprecated twin, which does the real work through ViewDataBinding.
 */
package com.fenvinia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorronex.view.CustomViewPager;
import com.fenvinia.news.R;

/**
 * Abstract because the rebinding methods come from a subclass such as
 * FragmentTabGovernmentAffairsBindingImpl; callers get instances only through inflate or bind.
 */
public abstract class FragmentTabGovernmentAffairsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final RelativeLayout btnMore;

  @NonNull
  public final LinearLayout btnSearch;

  @NonNull
  public final ImageView headImg1;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final RelativeLayout headSearchLayout;

  @NonNull
  public final ImageView jianbian;

  @NonNull
  public final CustomViewPager newsPager;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Views arrive already cast, in this parameter order. A subclass must pass them in exactly this
   * order: several share a type, so a swap would still compile but hold the wrong view.
   */
  protected FragmentTabGovernmentAffairsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnCamera, RelativeLayout btnMore, LinearLayout btnSearch,
      ImageView headImg1, ConstraintLayout headLayout, RelativeLayout headSearchLayout,
      ImageView jianbian, CustomViewPager newsPager, LinearLayout rootLayout) {
    // _localFieldCount tells the base class how many observable fields to track;
    // FragmentTabGovernmentAffairsBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCamera = btnCamera;
    this.btnMore = btnMore;
    this.btnSearch = btnSearch;
    this.headImg1 = headImg1;
    this.headLayout = headLayout;
    this.headSearchLayout = headSearchLayout;
    this.jianbian = jianbian;
    this.newsPager = newsPager;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FragmentTabGovernmentAffairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; when it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabGovernmentAffairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabGovernmentAffairsBinding>inflateInternal(inflater, R.layout.fragment_tab_government_affairs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabGovernmentAffairsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabGovernmentAffairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root gets no layout params from a container.
    return ViewDataBinding.<FragmentTabGovernmentAffairsBinding>inflateInternal(inflater, R.layout.fragment_tab_government_affairs, null, false, component);
  }

  @NonNull
  public static FragmentTabGovernmentAffairsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabGovernmentAffairsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one; the cast
    // assumes the view came from fragment_tab_government_affairs.
    return (FragmentTabGovernmentAffairsBinding)bind(component, view, R.layout.fragment_tab_government_affairs);
  }
}
