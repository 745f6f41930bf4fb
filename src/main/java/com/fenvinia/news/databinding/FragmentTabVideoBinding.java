/*
 * Declares the video tab binding: nine public view references set once in the constructor, plus
 * static factories for R.layout.fragment_tab_video. It has no bindable variables, so it carries
 * views only. Inflate overloads without a component use DataBindingUtil.getDefaultComponent, and
 * every path ends in inflateInternal or bind with this layout id, while the subclass does the view
 * lookup.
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

public abstract class FragmentTabVideoBinding extends ViewDataBinding {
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

  /**
   * Unlike the other bindings here, the root layout is a public field assigned by this
   * constructor, so the subclass reads it from this class instead of keeping its own copy.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Parameters arrive in the same order as the fields, and the subclass must pass views cast to
   * exactly these types.
   */
  protected FragmentTabVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCamera, RelativeLayout btnMore, LinearLayout btnSearch, ImageView headImg1,
      ConstraintLayout headLayout, RelativeLayout headSearchLayout, ImageView jianbian,
      CustomViewPager newsPager, LinearLayout rootLayout) {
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
  public static FragmentTabVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only lends
    // layout parameters.
    return ViewDataBinding.<FragmentTabVideoBinding>inflateInternal(inflater, R.layout.fragment_tab_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentTabVideoBinding>inflateInternal(inflater, R.layout.fragment_tab_video, null, false, component);
  }

  public static FragmentTabVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having come from fragment_tab_video.
    return (FragmentTabVideoBinding)bind(component, view, R.layout.fragment_tab_video);
  }
}
