/*
 * Declares the video detail binding: six public references fixed at construction, among them a
 * JzvdStd player and the included black top-bar binding, plus three bindable view models. Each
 * model has an abstract setter the subclass implements and a getter that returns the stored field.
 * Inflate overloads without a component use DataBindingUtil.getDefaultComponent and, like bind,
 * resolve against R.layout.fragment_video_detail_layout.
 */
package com.fenvinia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.fenvinia.news.R;
import com.fenvinia.news.viewmodel.CompoDetailViewModel;
import com.fenvinia.news.viewmodel.SearchNewsViewModel;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

public abstract class FragmentVideoDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ConstraintLayout headLayout;

  /**
   * A cn.jzvd JzvdStd player view, held like any other view reference.
   */
  @NonNull
  public final JzvdStd player;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * This is the binding of the included black top bar rather than a View; the bar's own views are
   * reached through it.
   */
  @NonNull
  public final LayoutBarBlackBinding viewTopBar;

  /**
   * The three models are stored separately in mViewModel, mVModel and mSettingModel. Each stays
   * null until its setter runs, so the getters may return null.
   */
  @Bindable
  protected CompoDetailViewModel mViewModel;

  @Bindable
  protected SearchNewsViewModel mVModel;

  @Bindable
  protected SettingLoginViewModel mSettingModel;

  /**
   * The subclass passes views in this parameter order, cast to these exact types; _localFieldCount
   * tells the base class how many observed fields to track.
   */
  protected FragmentVideoDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContent, ConstraintLayout headLayout, JzvdStd player,
      ProgressBar progressBar, RecyclerView recycleView, LayoutBarBlackBinding viewTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.headLayout = headLayout;
    this.player = player;
    this.progressBar = progressBar;
    this.recycleView = recycleView;
    this.viewTopBar = viewTopBar;
  }

  /**
   * Implemented by the subclass, which decides whether setting a model marks anything dirty or
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable CompoDetailViewModel viewModel);

  public abstract void setVModel(@Nullable SearchNewsViewModel vModel);

  public abstract void setSettingModel(@Nullable SettingLoginViewModel settingModel);

  @Nullable
  public CompoDetailViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public SearchNewsViewModel getVModel() {
    return mVModel;
  }

  @Nullable
  public SettingLoginViewModel getSettingModel() {
    return mSettingModel;
  }

  @NonNull
  public static FragmentVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false it stays detached and
    // root is used only for layout parameters.
    return ViewDataBinding.<FragmentVideoDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_video_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentVideoDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_video_detail_layout, null, false, component);
  }

  public static FragmentVideoDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_video_detail_layout.
    return (FragmentVideoDetailLayoutBinding)bind(component, view, R.layout.fragment_video_detail_layout);
  }
}
