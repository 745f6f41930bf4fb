/*
 * Declares the service tab binding: three public references fixed at construction, one bindable
 * SettingLoginViewModel held in mViewModel, and static factories. Inflate overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent and end in inflateInternal with
 * R.layout.fragment_tab_service, while bind attaches to an existing view of that layout.
 * FragmentTabServiceBindingImpl supplies setViewModel and the actual view lookup.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvinia.news.R;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

public abstract class FragmentTabServiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  /**
   * This is the binding of the included top bar rather than a plain view; the bar's own views are
   * reached through it.
   */
  @NonNull
  public final LayoutBarBinding viewTopBar;

  /**
   * Set through the subclass's setViewModel and read back with getViewModel; it stays null until
   * set.
   */
  @Bindable
  protected SettingLoginViewModel mViewModel;

  protected FragmentTabServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, SwipeRefreshLayout srLayout, LayoutBarBinding viewTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.srLayout = srLayout;
    this.viewTopBar = viewTopBar;
  }

  public abstract void setViewModel(@Nullable SettingLoginViewModel viewModel);

  @Nullable
  public SettingLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTabServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentTabServiceBinding>inflateInternal(inflater, R.layout.fragment_tab_service, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and the caller must attach the root
    // view.
    return ViewDataBinding.<FragmentTabServiceBinding>inflateInternal(inflater, R.layout.fragment_tab_service, null, false, component);
  }

  public static FragmentTabServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_tab_service, since bind resolves the
    // binding for that layout id.
    return (FragmentTabServiceBinding)bind(component, view, R.layout.fragment_tab_service);
  }
}
