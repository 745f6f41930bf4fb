/*
 * Exposes the views of the fragment_setting_message_detail layout as typed final fields, and
 * inflates or binds that layout through the Android data binding library. Each static inflate and
 * bind method passes the layout id to ViewDataBinding.inflateInternal or the library bind call.
 * That call builds a concrete subclass, which fills these fields through the protected
 * constructor. The two included layouts are held as their own binding objects rather than as
 * views.
 */
package com.fenvinia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvinia.news.R;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

public abstract class FragmentSettingMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LoadingNoDataListBinding loadLayout;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LayoutBarBinding viewTopBar;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel returns it unchanged, so
   * it stays null until a model is set.
   */
  @Bindable
  protected SettingLoginViewModel mViewModel;

  protected FragmentSettingMessageDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContent, LoadingNoDataListBinding loadLayout,
      RecyclerView newsList, SwipeRefreshLayout swipeRefresh, LayoutBarBinding viewTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.loadLayout = loadLayout;
    this.newsList = newsList;
    this.swipeRefresh = swipeRefresh;
    this.viewTopBar = viewTopBar;
  }

  public abstract void setViewModel(@Nullable SettingLoginViewModel viewModel);

  @Nullable
  public SettingLoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; when false, root can still
   * supply layout parameters. Both paths use the library's default component.
   */
  @NonNull
  public static FragmentSettingMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingMessageDetailBinding>inflateInternal(inflater, R.layout.fragment_setting_message_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentSettingMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingMessageDetailBinding>inflateInternal(inflater, R.layout.fragment_setting_message_detail, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout; unlike the inflate methods, the result
   * carries no NonNull annotation.
   */
  public static FragmentSettingMessageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingMessageDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSettingMessageDetailBinding)bind(component, view, R.layout.fragment_setting_message_detail);
  }
}
