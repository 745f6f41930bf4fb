/*
 * Holds typed references to the 21 views of the fragment_news_column layout, plus three bindable
 * view-model slots: search, setting/login and news column. The static inflate and bind methods all
 * call into ViewDataBinding with this layout's id and return the concrete subclass it creates. The
 * views are stored once, in the constructor. Each model is written through an abstract setter the
 * subclass implements and read back through its getter. Besides platform and AndroidX widgets, the
 * view fields include a TabLayout, a ViewPager2, a Banner and lorronex view classes.
 */
package com.fenvinia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorronex.view.FloatingButton;
import com.fenvinia.news.R;
import com.fenvinia.news.viewmodel.NewsColumnViewModel;
import com.fenvinia.news.viewmodel.SearchNewsViewModel;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;
import com.youth.banner.Banner;

public abstract class FragmentNewsColumnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adClose;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ImageView addColumn;

  /**
   * A com.youth.banner.Banner widget, typed as such so callers can use its own API without
   * casting.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final RelativeLayout btnMore;

  @NonNull
  public final LinearLayout btnSearch;

  @NonNull
  public final RelativeLayout channelGlideRelativeLayout;

  /**
   * Typed as com.lorronex.view.FloatingButton, not a platform button.
   */
  @NonNull
  public final FloatingButton fab;

  @NonNull
  public final ImageView headImg1;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final RelativeLayout headSearchLayout;

  @NonNull
  public final ImageView logo;

  /**
   * A TabLayout despite the ListView in its name.
   */
  @NonNull
  public final TabLayout newsColumnListView;

  @NonNull
  public final ViewPager2 newsPager;

  /**
   * Fully qualified because the unqualified RelativeLayout in this file is
   * android.widget.RelativeLayout. This is the layout root.
   */
  @NonNull
  public final com.lorronex.view.RelativeLayout rootLayout;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final TextView searchTv;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final ImageView zjzIv;

  /**
   * The three models are independent: setting one leaves the other two untouched, and each is null
   * until set.
   */
  @Bindable
  protected SearchNewsViewModel mSearchModel;

  @Bindable
  protected SettingLoginViewModel mSettingLoginModel;

  @Bindable
  protected NewsColumnViewModel mViewModel;

  /**
   * Parameters arrive in the same order as the fields are declared, and each is stored unchanged.
   * The subclass decides which located view fills which parameter.
   */
  protected FragmentNewsColumnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adClose, ImageView adImage, ImageView addColumn, Banner banner,
      RelativeLayout bgLayout, ImageView btnCamera, RelativeLayout btnMore, LinearLayout btnSearch,
      RelativeLayout channelGlideRelativeLayout, FloatingButton fab, ImageView headImg1,
      ConstraintLayout headLayout, RelativeLayout headSearchLayout, ImageView logo,
      TabLayout newsColumnListView, ViewPager2 newsPager,
      com.lorronex.view.RelativeLayout rootLayout, ImageView searchIv, TextView searchTv,
      View statusBar, ImageView zjzIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adClose = adClose;
    this.adImage = adImage;
    this.addColumn = addColumn;
    this.banner = banner;
    this.bgLayout = bgLayout;
    this.btnCamera = btnCamera;
    this.btnMore = btnMore;
    this.btnSearch = btnSearch;
    this.channelGlideRelativeLayout = channelGlideRelativeLayout;
    this.fab = fab;
    this.headImg1 = headImg1;
    this.headLayout = headLayout;
    this.headSearchLayout = headSearchLayout;
    this.logo = logo;
    this.newsColumnListView = newsColumnListView;
    this.newsPager = newsPager;
    this.rootLayout = rootLayout;
    this.searchIv = searchIv;
    this.searchTv = searchTv;
    this.statusBar = statusBar;
    this.zjzIv = zjzIv;
  }

  /**
   * Each setter is implemented by the subclass and is also what setVariable reaches for the
   * matching variable id.
   */
  public abstract void setSearchModel(@Nullable SearchNewsViewModel searchModel);

  public abstract void setSettingLoginModel(@Nullable SettingLoginViewModel settingLoginModel);

  public abstract void setViewModel(@Nullable NewsColumnViewModel viewModel);

  /**
   * Getters return whatever the matching setter last stored, or null.
   */
  @Nullable
  public SettingLoginViewModel getSettingLoginModel() {
    return mSettingLoginModel;
  }

  @Nullable
  public SearchNewsViewModel getSearchModel() {
    return mSearchModel;
  }

  @Nullable
  public NewsColumnViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewsColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component and delegates to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsColumnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    // A null parent with attachToParent false leaves the inflated root detached for the caller to
    // place.
    return ViewDataBinding.<FragmentNewsColumnBinding>inflateInternal(inflater, R.layout.fragment_news_column, null, false, component);
  }

  @NonNull
  public static FragmentNewsColumnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Supplies the default component while keeping the caller's parent and attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsColumnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @NonNull Object component) {
    // With attachToParent true the root is added to parent; otherwise parent only supplies the
    // root's layout parameters.
    return ViewDataBinding.<FragmentNewsColumnBinding>inflateInternal(inflater, R.layout.fragment_news_column, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentNewsColumnBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsColumnBinding bind(@NonNull View view, @NonNull Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type.
    return (FragmentNewsColumnBinding)bind(component, view, R.layout.fragment_news_column);
  }
}
