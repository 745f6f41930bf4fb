/*
 * Exposes the views of the fragment_setting_bing_phone layout as typed final fields and holds a
 * SettingLoginViewModel variable for that layout. The static inflate and bind methods pass the
 * layout id to ViewDataBinding, which creates the concrete FragmentSettingBingPhoneBindingImpl.
 * That subclass hands each located view into the protected constructor below. Callers then reach
 * the back button, the two inputs and the two buttons through the fields. They set the view model
 * through setViewModel, whose body lives in the subclass.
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

public abstract class FragmentSettingBingPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button bingBut;

  @NonNull
  public final Button getCheckcodeBtn;

  @NonNull
  public final EditText inputAuth;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final LinearLayout linearLayoutParent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read back by getViewModel, and written only by the subclass through setViewModel, so it stays
   * null until that is called.
   */
  @Bindable
  protected SettingLoginViewModel mViewModel;

  /**
   * The view arguments come in field-name order, not layout order. The subclass casts each slot of
   * its bindings array to fit this order, so both lists must change together.
   */
  protected FragmentSettingBingPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, Button bingBut, Button getCheckcodeBtn, EditText inputAuth,
      EditText inputPhone, LinearLayout linearLayoutParent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bingBut = bingBut;
    this.getCheckcodeBtn = getCheckcodeBtn;
    this.inputAuth = inputAuth;
    this.inputPhone = inputPhone;
    this.linearLayoutParent = linearLayoutParent;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable SettingLoginViewModel viewModel);

  @Nullable
  public SettingLoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, the root only supplies layout parameters and the caller must add
   * the returned root view itself.
   */
  @NonNull
  public static FragmentSettingBingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument overload; both name
   * R.layout.fragment_setting_bing_phone, so the result is always this binding type.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingBingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBingPhoneBinding>inflateInternal(inflater, R.layout.fragment_setting_bing_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no container layout
   * parameters until the caller adds it somewhere.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingBingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBingPhoneBinding>inflateInternal(inflater, R.layout.fragment_setting_bing_phone, null, false, component);
  }

  public static FragmentSettingBingPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from fragment_setting_bing_phone; the cast assumes ViewDataBinding
   * returns a binding built for that layout.
   */
  @Deprecated
  public static FragmentSettingBingPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSettingBingPhoneBinding)bind(component, view, R.layout.fragment_setting_bing_phone);
  }
}
