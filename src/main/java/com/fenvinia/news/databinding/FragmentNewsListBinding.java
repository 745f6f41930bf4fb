/*
 * Holds typed references to the four id'd views of the fragment_news_list layout and three
 * bindable models: person detail, news list and setting/login. The root view has no field here;
 * the subclass keeps it. The static inflate and bind methods go through ViewDataBinding with this
 * layout's id and return the subclass it creates. Each model is written through an abstract setter
 * the subclass supplies and read through a getter.
 */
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

import com.fenvinia.news.R;
import com.fenvinia.news.viewmodel.NewsListViewModel;
import com.fenvinia.news.viewmodel.PersonDetailViewModel;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

public abstract class FragmentNewsListBinding extends ViewDataBinding {
  /**
   * The list itself, held inside swipeRefresh in the layout's view tree.
   */
  @NonNull
  public final RecyclerView newsList;

  /**
   * The platform RelativeLayout type, unlike the layout root.
   */
  @NonNull
  public final RelativeLayout rlNewsCount;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNewsCount;

  /**
   * mVModel and mViewModel are separate slots with separate variable ids. Setting one never fills
   * the other.
   */
  @Bindable
  protected PersonDetailViewModel mVModel;

  @Bindable
  protected NewsListViewModel mViewModel;

  @Bindable
  protected SettingLoginViewModel mSettingModel;

  /**
   * Stores the four located views in declaration order. The subclass decides which slot fills each
   * parameter.
   */
  protected FragmentNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView newsList, RelativeLayout rlNewsCount, SwipeRefreshLayout swipeRefresh,
      TextView tvNewsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsList = newsList;
    this.rlNewsCount = rlNewsCount;
    this.swipeRefresh = swipeRefresh;
    this.tvNewsCount = tvNewsCount;
  }

  /**
   * Implemented by the subclass, which also calls it from setVariable.
   */
  public abstract void setVModel(@Nullable PersonDetailViewModel vModel);

  public abstract void setViewModel(@Nullable NewsListViewModel viewModel);

  public abstract void setSettingModel(@Nullable SettingLoginViewModel settingModel);

  /**
   * Returns the last stored model or null; the same holds for the other two getters.
   */
  @Nullable
  public PersonDetailViewModel getVModel() {
    return mVModel;
  }

  @Nullable
  public NewsListViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public SettingLoginViewModel getSettingModel() {
    return mSettingModel;
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component and delegates to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    // A null parent with attachToParent false returns a detached root.
    return ViewDataBinding.<FragmentNewsListBinding>inflateInternal(inflater, R.layout.fragment_news_list, null, false, component);
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @NonNull Object component) {
    // With attachToParent true the root is added to parent; otherwise parent only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentNewsListBinding>inflateInternal(inflater, R.layout.fragment_news_list, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentNewsListBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsListBinding bind(@NonNull View view, @NonNull Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type.
    return (FragmentNewsListBinding)bind(component, view, R.layout.fragment_news_list);
  }
}
