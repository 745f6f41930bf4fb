/*
 * Holds typed references to the views of the fragment_modify_password_bycode layout, plus one
 * bindable SettingLoginViewModel slot. Callers get an instance through the static inflate or bind
 * methods. Each of these goes through ViewDataBinding with this layout's resource id and returns
 * the concrete subclass built there. The view fields are set once in the constructor and stay
 * fixed. The view model is written only through the abstract setViewModel, which the subclass
 * implements, and is read back through getViewModel.
 */
package com.fenvinia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class FragmentModifyPasswordBycodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button getCheckcodeBtn;

  @NonNull
  public final EditText inputAuth;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final EditText inputPassword2;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final LinearLayout linearLayoutBg;

  @NonNull
  public final LinearLayout linearLayoutParent;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected SettingLoginViewModel mViewModel;

  /**
   * Receives views already found in the inflated layout and stores each in its final field.
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it must track.
   */
  protected FragmentModifyPasswordBycodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, Button getCheckcodeBtn, EditText inputAuth,
      EditText inputPassword, EditText inputPassword2, EditText inputPhone,
      LinearLayout linearLayoutBg, LinearLayout linearLayoutParent, Button submitBtn,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.getCheckcodeBtn = getCheckcodeBtn;
    this.inputAuth = inputAuth;
    this.inputPassword = inputPassword;
    this.inputPassword2 = inputPassword2;
    this.inputPhone = inputPhone;
    this.linearLayoutBg = linearLayoutBg;
    this.linearLayoutParent = linearLayoutParent;
    this.submitBtn = submitBtn;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable SettingLoginViewModel viewModel);

  @Nullable
  public SettingLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentModifyPasswordBycodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's current default component, so callers need not pass one, then
    // delegates to the deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModifyPasswordBycodeBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull Object component) {
    // A null parent with attachToParent false inflates the layout detached, so the caller must add
    // the root view to a container.
    return ViewDataBinding.<FragmentModifyPasswordBycodeBinding>inflateInternal(inflater, R.layout.fragment_modify_password_bycode, null, false, component);
  }

  @NonNull
  public static FragmentModifyPasswordBycodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Same default-component delegation as the single-argument inflate, keeping the parent and
    // attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModifyPasswordBycodeBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent,
      @NonNull Object component) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies layout parameters for the root.
    return ViewDataBinding.<FragmentModifyPasswordBycodeBinding>inflateInternal(inflater, R.layout.fragment_modify_password_bycode, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentModifyPasswordBycodeBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModifyPasswordBycodeBinding bind(@NonNull View view,
      @NonNull Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast; the layout id tells it which
    // binding class to build.
    return (FragmentModifyPasswordBycodeBinding)bind(component, view, R.layout.fragment_modify_password_bycode);
  }
}
