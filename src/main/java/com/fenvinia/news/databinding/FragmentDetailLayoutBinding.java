/*
 * Declares the typed view holder for the detail layout. It holds four plain views and two included
 * layouts, which are exposed as their own bindings, viewSoundPlayer and viewTopBar. Three
 * independent bindable slots hold a CompoDetailViewModel, a SearchNewsViewModel and a
 * SettingLoginViewModel. Each getter here only reads its slot, and the matching setter is left to
 * the subclass. Instances come from the inflate and bind overloads, which all resolve to the
 * layout id fragment_detail_layout and use DataBindingUtil's default component when none is given.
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

import com.fenvinia.news.viewmodel.CompoDetailViewModel;
import com.fenvinia.news.viewmodel.SearchNewsViewModel;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

/**
 * Fields are set once, by the constructor. The two included-layout fields are bindings rather than
 * views, so their inner views are reached through them, for example viewTopBar.getRoot().
 */
public abstract class FragmentDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  /**
   * Holds the root ConstraintLayout; the subclass passes bindings[0] here.
   */
  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Binding of the included sound layout; that layout's own views and variables are reached
   * through it.
   */
  @NonNull
  public final LayoutSoundBinding viewSoundPlayer;

  @NonNull
  public final LayoutBarBinding viewTopBar;

  /**
   * The three slots are unrelated. Setting one leaves the others as they are, and each stays null
   * until its own setter runs.
   */
  @Bindable
  protected CompoDetailViewModel mViewModel;

  @Bindable
  protected SearchNewsViewModel mVModel;

  @Bindable
  protected SettingLoginViewModel mSettingModel;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observed-field table; the subclass passes
   * 2, one for each included binding. Arguments are stored exactly as given, so the caller must
   * pass them in this order.
   */
  protected FragmentDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, ConstraintLayout headLayout, ProgressBar progressBar,
      RecyclerView recycleView, LayoutSoundBinding viewSoundPlayer, LayoutBarBinding viewTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.headLayout = headLayout;
    this.progressBar = progressBar;
    this.recycleView = recycleView;
    this.viewSoundPlayer = viewSoundPlayer;
    this.viewTopBar = viewTopBar;
  }

  /**
   * Each setter is abstract, so the concrete class decides what storing a value does beyond
   * setting the field.
   */
  public abstract void setViewModel(@Nullable CompoDetailViewModel viewModel);

  @Nullable
  public CompoDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setVModel(@Nullable SearchNewsViewModel vModel);

  @Nullable
  public SearchNewsViewModel getVModel() {
    return mVModel;
  }

  public abstract void setSettingModel(@Nullable SettingLoginViewModel settingModel);

  @Nullable
  public SettingLoginViewModel getSettingModel() {
    return mSettingModel;
  }

  @NonNull
  public static FragmentDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this overload and the four-argument one behave the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot,
   *     androidx.databinding.DataBindingComponent) instead like
   *     {@code DataBindingUtil.inflate(inflater, R.layout.fragment_detail_layout, root, attachToRoot, component)}
   */
  @NonNull
  @Deprecated
  public static FragmentDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_detail_layout. With attachToRoot true the views are added to root;
    // otherwise root only supplies layout params.
    return ViewDataBinding.<FragmentDetailLayoutBinding>inflateInternal(inflater, com.fenvinia.news.R.layout.fragment_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, androidx.databinding.DataBindingComponent) instead like
   *     {@code DataBindingUtil.inflate(inflater, R.layout.fragment_detail_layout, null, false, component)}
   */
  @NonNull
  @Deprecated
  public static FragmentDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the returned hierarchy has no parent until the
    // caller adds it.
    return ViewDataBinding.<FragmentDetailLayoutBinding>inflateInternal(inflater, com.fenvinia.news.R.layout.fragment_detail_layout, null, false, component);
  }

  @NonNull
  public static FragmentDetailLayoutBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, androidx.databinding.DataBindingComponent)
   *     instead like {@code DataBindingUtil.bind(view, component)}
   */
  @NonNull
  @Deprecated
  public static FragmentDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding. view is expected
    // to be the root of a fragment_detail_layout hierarchy.
    return (FragmentDetailLayoutBinding)bind(component, view, com.fenvinia.news.R.layout.fragment_detail_layout);
  }
}
