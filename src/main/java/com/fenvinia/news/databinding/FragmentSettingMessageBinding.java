/*
 * Exposes the views of the fragment_setting_message layout as typed final fields and holds a
 * SettingLoginViewModel variable for that layout. Apart from plain views, the fields hold an
 * included action-bar layout as its own FragmentSettingBarBinding. There are also message rows,
 * each pairing a title and a count text view, a refreshable RecyclerView and two divider views.
 * The static inflate and bind methods pass the layout id to ViewDataBinding, which creates
 * FragmentSettingMessageBindingImpl. That subclass passes the located views and the included
 * binding into the protected constructor. setViewModel is left abstract for that subclass, and
 * getViewModel returns whatever it stored.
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
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

public abstract class FragmentSettingMessageBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view. Its root is inside this layout, and the subclass keeps it in
   * step through invalidation, pending checks, rebinding and lifecycle owner changes.
   */
  @NonNull
  public final FragmentSettingBarBinding actionBarLayout;

  /**
   * The RecyclerView sits inside swipeRefresh in slot order; adapters and refresh listeners are
   * attached by callers, since this binding sets neither.
   */
  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final RelativeLayout rlActionMessage;

  @NonNull
  public final RelativeLayout rlCircleMessage;

  @NonNull
  public final RelativeLayout rlHistoryMessage;

  @NonNull
  public final RelativeLayout rlSystemMessage;

  /**
   * The SwipeRefreshLayout is exposed directly, so callers start and stop its refresh indicator
   * themselves.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvActionMessageCount;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvCircleMessageCount;

  @NonNull
  public final TextView tvCircleTitle;

  @NonNull
  public final TextView tvHistoryMessageCount;

  @NonNull
  public final TextView tvHistoryTitle;

  /**
   * Typed as RelativeLayout, not TextView. Its text lives in the separate tvPrivateTitle and
   * tvPrivateMessageCount fields.
   */
  @NonNull
  public final RelativeLayout tvPrivateMessage;

  @NonNull
  public final TextView tvPrivateMessageCount;

  @NonNull
  public final TextView tvPrivateTitle;

  @NonNull
  public final TextView tvSystemMessageCount;

  @NonNull
  public final TextView tvSystemTitle;

  /**
   * Plain View fields with no widget type, used as dividers in the layout.
   */
  @NonNull
  public final View vSplic;

  @NonNull
  public final View vSplicTop;

  /**
   * Read by getViewModel and written only through the subclass setViewModel.
   */
  @Bindable
  protected SettingLoginViewModel mViewModel;

  /**
   * The arguments come in field-name order. The subclass casts each slot of its bindings array to
   * match, including slot 1, which holds the included binding rather than a view.
   */
  protected FragmentSettingMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentSettingBarBinding actionBarLayout, RecyclerView newsList,
      RelativeLayout rlActionMessage, RelativeLayout rlCircleMessage,
      RelativeLayout rlHistoryMessage, RelativeLayout rlSystemMessage,
      SwipeRefreshLayout swipeRefresh, TextView tvActionMessageCount, TextView tvActionTitle,
      TextView tvCircleMessageCount, TextView tvCircleTitle, TextView tvHistoryMessageCount,
      TextView tvHistoryTitle, RelativeLayout tvPrivateMessage, TextView tvPrivateMessageCount,
      TextView tvPrivateTitle, TextView tvSystemMessageCount, TextView tvSystemTitle, View vSplic,
      View vSplicTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarLayout = actionBarLayout;
    this.newsList = newsList;
    this.rlActionMessage = rlActionMessage;
    this.rlCircleMessage = rlCircleMessage;
    this.rlHistoryMessage = rlHistoryMessage;
    this.rlSystemMessage = rlSystemMessage;
    this.swipeRefresh = swipeRefresh;
    this.tvActionMessageCount = tvActionMessageCount;
    this.tvActionTitle = tvActionTitle;
    this.tvCircleMessageCount = tvCircleMessageCount;
    this.tvCircleTitle = tvCircleTitle;
    this.tvHistoryMessageCount = tvHistoryMessageCount;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvPrivateMessage = tvPrivateMessage;
    this.tvPrivateMessageCount = tvPrivateMessageCount;
    this.tvPrivateTitle = tvPrivateTitle;
    this.tvSystemMessageCount = tvSystemMessageCount;
    this.tvSystemTitle = tvSystemTitle;
    this.vSplic = vSplic;
    this.vSplicTop = vSplicTop;
  }

  public abstract void setViewModel(@Nullable SettingLoginViewModel viewModel);

  @Nullable
  public SettingLoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, the root only supplies layout parameters and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static FragmentSettingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths name R.layout.fragment_setting_message, so the result is always this
   * binding type. The deprecated overloads take an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingMessageBinding>inflateInternal(inflater, R.layout.fragment_setting_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no container layout parameters
   * until the caller adds it.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingMessageBinding>inflateInternal(inflater, R.layout.fragment_setting_message, null, false, component);
  }

  public static FragmentSettingMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from fragment_setting_message; the cast assumes ViewDataBinding
   * returns a binding built for that layout.
   */
  @Deprecated
  public static FragmentSettingMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingMessageBinding)bind(component, view, R.layout.fragment_setting_message);
  }
}
