/*
 * Exposes the views of the fragment_setting_login layout as typed final fields and holds a
 * SettingLoginViewModel variable for that layout. The layout groups phone and password inputs, a
 * forgotten-password button, a check box beside two text views, the login button, two phone
 * entries laid out as containers, and three image views. The static inflate and bind methods pass
 * the layout id to ViewDataBinding, which creates FragmentSettingLoginBindingImpl. That subclass
 * hands each located view into the protected constructor. setViewModel is left abstract for that
 * subclass.
 */
package com.fenvinia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvinia.news.R;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

public abstract class FragmentSettingLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  /**
   * A CheckBox whose state callers read or change directly, since nothing in the binding observes
   * it.
   */
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final Button forgetPasswordBtn;

  @NonNull
  public final ImageView imageViewQq;

  @NonNull
  public final ImageView imageViewWb;

  @NonNull
  public final ImageView imageViewWx;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final LinearLayout linearLayoutParent;

  @NonNull
  public final Button loginBtn;

  /**
   * Typed as LinearLayout rather than Button, so click listeners attach to the container itself.
   */
  @NonNull
  public final LinearLayout phoneLogin;

  @NonNull
  public final LinearLayout phoneRegister;

  @NonNull
  public final TextView tvClause;

  @NonNull
  public final TextView tvPolicy;

  /**
   * Returned by getViewModel; only the subclass writes it, so it stays null until setViewModel is
   * called.
   */
  @Bindable
  protected SettingLoginViewModel mViewModel;

  /**
   * The fourteen views arrive in field-name order, not layout order. The subclass must cast each
   * slot of its bindings array in exactly this order, so adding a view means changing both places.
   */
  protected FragmentSettingLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, CheckBox cb, Button forgetPasswordBtn, ImageView imageViewQq,
      ImageView imageViewWb, ImageView imageViewWx, EditText inputPassword, EditText inputPhone,
      LinearLayout linearLayoutParent, Button loginBtn, LinearLayout phoneLogin,
      LinearLayout phoneRegister, TextView tvClause, TextView tvPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.cb = cb;
    this.forgetPasswordBtn = forgetPasswordBtn;
    this.imageViewQq = imageViewQq;
    this.imageViewWb = imageViewWb;
    this.imageViewWx = imageViewWx;
    this.inputPassword = inputPassword;
    this.inputPhone = inputPhone;
    this.linearLayoutParent = linearLayoutParent;
    this.loginBtn = loginBtn;
    this.phoneLogin = phoneLogin;
    this.phoneRegister = phoneRegister;
    this.tvClause = tvClause;
    this.tvPolicy = tvPolicy;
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
  public static FragmentSettingLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths name R.layout.fragment_setting_login, so the result is always this binding
   * type. The deprecated overloads take an explicit binding component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingLoginBinding>inflateInternal(inflater, R.layout.fragment_setting_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no container layout
   * parameters until the caller adds it.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingLoginBinding>inflateInternal(inflater, R.layout.fragment_setting_login, null, false, component);
  }

  public static FragmentSettingLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from fragment_setting_login; the cast assumes ViewDataBinding
   * returns a binding built for that layout.
   */
  @Deprecated
  public static FragmentSettingLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingLoginBinding)bind(component, view, R.layout.fragment_setting_login);
  }
}
