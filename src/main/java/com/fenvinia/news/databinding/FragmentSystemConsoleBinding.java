/*
 * Declares one final, non-null field for each view that fragment_system_console binds, plus the
 * included bar's binding and the view model, and gives the layout its inflate and bind entry
 * points. A generated subclass fills the fields through the protected constructor and implements
 * setViewModel. Each overload without a component takes DataBindingUtil's default component and
 * delegates to a deprecated one, and those call ViewDataBinding.inflateInternal or bind with this
 * layout id.
 */
package com.fenvinia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvinia.news.R;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

/**
 * Base binding for fragment_system_console: the settings rows inside a scroll view, the included
 * fragment_setting_bar and one bindable view-model.
 */
public abstract class FragmentSystemConsoleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout about;

  @NonNull
  public final RelativeLayout accountSecurity;

  /**
   * This is the binding of the included fragment_setting_bar, not a View. Its view is reached
   * through getRoot().
   */
  @NonNull
  public final FragmentSettingBarBinding actionBarLayout;

  @NonNull
  public final RelativeLayout autoNightMode;

  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final ImageView checkLabel;

  @NonNull
  public final RelativeLayout clearCache;

  @NonNull
  public final RelativeLayout fontSize;

  @NonNull
  public final TextView fontSizeTV;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgFontSize;

  @NonNull
  public final Button logout;

  @NonNull
  public final RelativeLayout nightMode;

  @NonNull
  public final Switch nightModeSwitch;

  @NonNull
  public final RelativeLayout personalData;

  @NonNull
  public final RelativeLayout pushNotification;

  @NonNull
  public final Switch pushSwitch;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView version;

  @NonNull
  public final RelativeLayout versionChecking;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected SettingLoginViewModel mViewModel;

  /**
   * The parameter order must match the subclass's casts. Several parameters share a type (nine
   * RelativeLayouts, three TextViews, three ImageViews), so a swap still compiles but binds the
   * wrong views.
   */
  protected FragmentSystemConsoleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout about, RelativeLayout accountSecurity,
      FragmentSettingBarBinding actionBarLayout, RelativeLayout autoNightMode, TextView cacheSize,
      ImageView checkLabel, RelativeLayout clearCache, RelativeLayout fontSize, TextView fontSizeTV,
      ImageView img, ImageView imgFontSize, Button logout, RelativeLayout nightMode,
      Switch nightModeSwitch, RelativeLayout personalData, RelativeLayout pushNotification,
      Switch pushSwitch, ScrollView scroll, TextView version, RelativeLayout versionChecking) {
    // The local field count tells the base class how many observable fields it tracks for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.accountSecurity = accountSecurity;
    this.actionBarLayout = actionBarLayout;
    this.autoNightMode = autoNightMode;
    this.cacheSize = cacheSize;
    this.checkLabel = checkLabel;
    this.clearCache = clearCache;
    this.fontSize = fontSize;
    this.fontSizeTV = fontSizeTV;
    this.img = img;
    this.imgFontSize = imgFontSize;
    this.logout = logout;
    this.nightMode = nightMode;
    this.nightModeSwitch = nightModeSwitch;
    this.personalData = personalData;
    this.pushNotification = pushNotification;
    this.pushSwitch = pushSwitch;
    this.scroll = scroll;
    this.version = version;
    this.versionChecking = versionChecking;
  }

  /**
   * Implemented by the generated subclass, which stores the model and may schedule a rebind.
   */
  public abstract void setViewModel(@Nullable SettingLoginViewModel viewModel);

  @Nullable
  public SettingLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSystemConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSystemConsoleBinding>inflateInternal(inflater, R.layout.fragment_system_console, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSystemConsoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSystemConsoleBinding>inflateInternal(inflater, R.layout.fragment_system_console, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_system_console layout.
   */
  public static FragmentSystemConsoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSystemConsoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_system_console, as bind is given that
    // layout id.
    return (FragmentSystemConsoleBinding)bind(component, view, R.layout.fragment_system_console);
  }
}
