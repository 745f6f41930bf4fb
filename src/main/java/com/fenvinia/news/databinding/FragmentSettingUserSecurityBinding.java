/*
 * Exposes the views of the fragment_setting_user_security layout as typed final fields, and
 * inflates or binds that layout through the Android data binding library. A concrete subclass maps
 * the view tree and fills the fields through the protected constructor. The included action bar
 * arrives as its own FragmentSettingBarBinding, and every other field is a plain view. The static
 * methods pass the layout id to ViewDataBinding.inflateInternal or the library bind call.
 */
package com.fenvinia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvinia.news.R;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

public abstract class FragmentSettingUserSecurityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout accountData;

  @NonNull
  public final TextView accountHint;

  /**
   * An included layout held as its binding object, so its views are reached through this object
   * rather than as fields here.
   */
  @NonNull
  public final FragmentSettingBarBinding actionBarLayout;

  /**
   * The only Button in this binding; qq, wechat, weibo, accountData and modifyPassword are
   * RelativeLayout containers.
   */
  @NonNull
  public final Button cancellation;

  @NonNull
  public final ImageView checkLabel;

  @NonNull
  public final ImageView checkLabelqq;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout modifyPassword;

  @NonNull
  public final RelativeLayout qq;

  @NonNull
  public final TextView qqName;

  @NonNull
  public final TextView socialHint;

  @NonNull
  public final RelativeLayout wechat;

  @NonNull
  public final TextView wechatName;

  @NonNull
  public final RelativeLayout weibo;

  @NonNull
  public final TextView weiboName;

  /**
   * Only the subclass's setter writes this field, and getViewModel returns it unchanged, so it
   * stays null until a model is set.
   */
  @Bindable
  protected SettingLoginViewModel mViewModel;

  /**
   * Each argument is copied into the field of the same name; the concrete subclass decides which
   * inflated view fills each one.
   */
  protected FragmentSettingUserSecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout accountData, TextView accountHint,
      FragmentSettingBarBinding actionBarLayout, Button cancellation, ImageView checkLabel,
      ImageView checkLabelqq, ImageView img, RelativeLayout modifyPassword, RelativeLayout qq,
      TextView qqName, TextView socialHint, RelativeLayout wechat, TextView wechatName,
      RelativeLayout weibo, TextView weiboName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountData = accountData;
    this.accountHint = accountHint;
    this.actionBarLayout = actionBarLayout;
    this.cancellation = cancellation;
    this.checkLabel = checkLabel;
    this.checkLabelqq = checkLabelqq;
    this.img = img;
    this.modifyPassword = modifyPassword;
    this.qq = qq;
    this.qqName = qqName;
    this.socialHint = socialHint;
    this.wechat = wechat;
    this.wechatName = wechatName;
    this.weibo = weibo;
    this.weiboName = weiboName;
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
  public static FragmentSettingUserSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingUserSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingUserSecurityBinding>inflateInternal(inflater, R.layout.fragment_setting_user_security, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentSettingUserSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingUserSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingUserSecurityBinding>inflateInternal(inflater, R.layout.fragment_setting_user_security, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout; the result carries no NonNull
   * annotation.
   */
  public static FragmentSettingUserSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingUserSecurityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSettingUserSecurityBinding)bind(component, view, R.layout.fragment_setting_user_security);
  }
}
