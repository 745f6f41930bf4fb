/*
 * Declares the typed view holder for the column manager layout. Each final field gives direct
 * access to one view in that layout, and one bindable slot holds a NewsColumnViewModel. Callers
 * get an instance through an inflate or bind overload. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with the layout id fragment_column_manager_layout, and
 * uses DataBindingUtil.getDefaultComponent() when no component is passed. A concrete subclass
 * fills the view fields through the protected constructor and supplies setViewModel, while
 * getViewModel here only reads the shared mViewModel field.
 */
package com.fenvinia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvinia.news.viewmodel.NewsColumnViewModel;

/**
 * Abstract so that a subclass can supply setViewModel. The view fields are final and set once, by
 * the constructor.
 */
public abstract class FragmentColumnManagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View clearAllHistory;

  @NonNull
  public final TextView columnButton;

  @NonNull
  public final TextView editTextInfo;

  @NonNull
  public final TextView historySearchText;

  @NonNull
  public final TextView hotSearchText;

  /**
   * noSelectColumnList and selectColumnList are two separate RecyclerViews, and nothing in this
   * class attaches an adapter or layout manager to either.
   */
  @NonNull
  public final RecyclerView noSelectColumnList;

  @NonNull
  public final RecyclerView selectColumnList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the root ConstraintLayout; the subclass passes bindings[0] here.
   */
  @NonNull
  public final ConstraintLayout view;

  /**
   * getViewModel returns this field unchanged, so it stays null until setViewModel stores a value.
   */
  @Bindable
  protected NewsColumnViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding to size its table of observed fields. The view
   * arguments are stored exactly as given, and no check ties them to the layout.
   */
  protected FragmentColumnManagerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, View clearAllHistory, TextView columnButton,
      TextView editTextInfo, TextView historySearchText, TextView hotSearchText,
      RecyclerView noSelectColumnList, RecyclerView selectColumnList, TextView tvTitle,
      ConstraintLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.clearAllHistory = clearAllHistory;
    this.columnButton = columnButton;
    this.editTextInfo = editTextInfo;
    this.historySearchText = historySearchText;
    this.hotSearchText = hotSearchText;
    this.noSelectColumnList = noSelectColumnList;
    this.selectColumnList = selectColumnList;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * The subclass supplies this; null is accepted.
   */
  public abstract void setViewModel(@Nullable NewsColumnViewModel viewModel);

  @Nullable
  public NewsColumnViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentColumnManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot,
   *     androidx.databinding.DataBindingComponent) instead like
   *     {@code DataBindingUtil.inflate(inflater, R.layout.fragment_column_manager_layout, root, attachToRoot, component)}
   */
  @NonNull
  @Deprecated
  public static FragmentColumnManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_column_manager_layout and returns the binding for its root. When
    // attachToRoot is true the hierarchy is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<FragmentColumnManagerLayoutBinding>inflateInternal(inflater, com.fenvinia.news.R.layout.fragment_column_manager_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentColumnManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, androidx.databinding.DataBindingComponent) instead like
   *     {@code DataBindingUtil.inflate(inflater, R.layout.fragment_column_manager_layout, null, false, component)}
   */
  @NonNull
  @Deprecated
  public static FragmentColumnManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false, so the returned views
    // have no parent until the caller adds them.
    return ViewDataBinding.<FragmentColumnManagerLayoutBinding>inflateInternal(inflater, com.fenvinia.news.R.layout.fragment_column_manager_layout, null, false, component);
  }

  @NonNull
  public static FragmentColumnManagerLayoutBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, androidx.databinding.DataBindingComponent)
   *     instead like {@code DataBindingUtil.bind(view, component)}
   */
  @NonNull
  @Deprecated
  public static FragmentColumnManagerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding. view is expected
    // to be the root of a hierarchy inflated from fragment_column_manager_layout.
    return (FragmentColumnManagerLayoutBinding)bind(component, view, com.fenvinia.news.R.layout.fragment_column_manager_layout);
  }
}
