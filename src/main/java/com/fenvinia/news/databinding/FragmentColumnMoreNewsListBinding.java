package com.fenvinia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvinia.news.viewmodel.NewsListViewModel;
import com.fenvinia.news.viewmodel.PersonDetailViewModel;

/**
 * Binding base for fragment_column_more_news_list: the included fragment_setting_bar, a news list
 * inside a refresh container, and the "new items" count banner. It holds two independent
 * variables.
 */
public abstract class FragmentColumnMoreNewsListBinding extends ViewDataBinding {
  /**
   * The included fragment_setting_bar is exposed as its own binding object, not as a view.
   */
  @NonNull
  public final FragmentSettingBarBinding actionBarLayout;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final RelativeLayout rlNewsCount;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNewsCount;

  /**
   * Written only through the subclass's setVModel. The getter returns null until that has been
   * called.
   */
  @Bindable
  protected PersonDetailViewModel mVModel;

  @Bindable
  protected NewsListViewModel mViewModel;

  /**
   * FragmentColumnMoreNewsListBindingImpl passes 1 here, the local field of the included bar.
   */
  protected FragmentColumnMoreNewsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentSettingBarBinding actionBarLayout, RecyclerView newsList,
      RelativeLayout rlNewsCount, SwipeRefreshLayout swipeRefresh, TextView tvNewsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarLayout = actionBarLayout;
    this.newsList = newsList;
    this.rlNewsCount = rlNewsCount;
    this.swipeRefresh = swipeRefresh;
    this.tvNewsCount = tvNewsCount;
  }

  public abstract void setVModel(@Nullable PersonDetailViewModel vModel);

  @Nullable
  public PersonDetailViewModel getVModel() {
    return mVModel;
  }

  public abstract void setViewModel(@Nullable NewsListViewModel viewModel);

  @Nullable
  public NewsListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentColumnMoreNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, root, attachToRoot,
   *     androidx.databinding.DataBindingComponent) instead like
   *     {@code DataBindingUtil.inflate(inflater, R.layout.fragment_column_more_news_list, root, attachToRoot, component)}
   */
  @NonNull
  @Deprecated
  public static FragmentColumnMoreNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentColumnMoreNewsListBinding>inflateInternal(inflater, com.fenvinia.news.R.layout.fragment_column_more_news_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentColumnMoreNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, androidx.databinding.DataBindingComponent) instead like
   *     {@code DataBindingUtil.inflate(inflater, R.layout.fragment_column_more_news_list, null, false, component)}
   */
  @NonNull
  @Deprecated
  public static FragmentColumnMoreNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned view has no parent and no
    // parent-derived layout params.
    return ViewDataBinding.<FragmentColumnMoreNewsListBinding>inflateInternal(inflater, com.fenvinia.news.R.layout.fragment_column_more_news_list, null, false, component);
  }

  @NonNull
  public static FragmentColumnMoreNewsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, androidx.databinding.DataBindingComponent)
   *     instead like {@code DataBindingUtil.bind(view, component)}
   */
  @NonNull
  @Deprecated
  public static FragmentColumnMoreNewsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when view is the root of an inflated fragment_column_more_news_list.
    return (FragmentColumnMoreNewsListBinding)bind(component, view, com.fenvinia.news.R.layout.fragment_column_more_news_list);
  }
}
