/*
 * Exposes the views of the fragment_setting_user_info layout as typed public final fields, and
 * inflates or binds that layout through the Android data binding library. A concrete subclass maps
 * the view tree and passes each view into the protected constructor, which copies it into the
 * matching field. No included layouts appear, so every field is a plain RelativeLayout, TextView,
 * ImageView or EditText. The static methods pass the layout id to ViewDataBinding.inflateInternal
 * or the library bind call.
 */
package com.fenvinia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class FragmentSettingUserInfoBinding extends ViewDataBinding {
  /**
   * Typed as a RelativeLayout, not as a Button; rlSave has the same type.
   */
  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final RelativeLayout bing;

  @NonNull
  public final RelativeLayout birthDay;

  /**
   * gradeEt is a TextView, while realEt and introductionEt are EditText. Only those two take typed
   * input without further setup.
   */
  @NonNull
  public final TextView gradeEt;

  @NonNull
  public final RelativeLayout gradeName;

  @NonNull
  public final TextView gradeTitle;

  /**
   * headOther and ivUserIcon are separate ImageViews, each filled from its own slot by the
   * subclass.
   */
  @NonNull
  public final ImageView headOther;

  @NonNull
  public final EditText introductionEt;

  @NonNull
  public final RelativeLayout introductionName;

  @NonNull
  public final TextView introductionTitle;

  @NonNull
  public final ImageView ivBing;

  @NonNull
  public final ImageView ivBirthDay;

  @NonNull
  public final ImageView ivGradeName;

  @NonNull
  public final ImageView ivIntroductionName;

  @NonNull
  public final ImageView ivNickName;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final ImageView ivRegion;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final RelativeLayout nickName;

  @NonNull
  public final TextView nickTitle;

  @NonNull
  public final EditText realEt;

  @NonNull
  public final RelativeLayout realName;

  @NonNull
  public final TextView realTitle;

  @NonNull
  public final RelativeLayout region;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final RelativeLayout sex;

  @NonNull
  public final TextView tvBing;

  @NonNull
  public final TextView tvBingText;

  @NonNull
  public final TextView tvBirthDay;

  /**
   * Despite its tv prefix, this field is an EditText, so it is read and written with the EditText
   * API like realEt.
   */
  @NonNull
  public final EditText tvNickName;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final RelativeLayout viewIcon;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel returns it unchanged, so
   * it stays null until a model is set.
   */
  @Bindable
  protected SettingLoginViewModel mViewModel;

  /**
   * Arguments come in alphabetical field order, not in the layout's slot order. The subclass does
   * the slot-to-field mapping, so adding a view means changing both this parameter list and that
   * call.
   */
  protected FragmentSettingUserInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout backBtn, RelativeLayout bar, RelativeLayout bing,
      RelativeLayout birthDay, TextView gradeEt, RelativeLayout gradeName, TextView gradeTitle,
      ImageView headOther, EditText introductionEt, RelativeLayout introductionName,
      TextView introductionTitle, ImageView ivBing, ImageView ivBirthDay, ImageView ivGradeName,
      ImageView ivIntroductionName, ImageView ivNickName, ImageView ivRealName, ImageView ivRegion,
      ImageView ivSex, ImageView ivUserIcon, RelativeLayout nickName, TextView nickTitle,
      EditText realEt, RelativeLayout realName, TextView realTitle, RelativeLayout region,
      RelativeLayout rlSave, RelativeLayout sex, TextView tvBing, TextView tvBingText,
      TextView tvBirthDay, EditText tvNickName, TextView tvRegion, TextView tvSex,
      RelativeLayout viewIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bar = bar;
    this.bing = bing;
    this.birthDay = birthDay;
    this.gradeEt = gradeEt;
    this.gradeName = gradeName;
    this.gradeTitle = gradeTitle;
    this.headOther = headOther;
    this.introductionEt = introductionEt;
    this.introductionName = introductionName;
    this.introductionTitle = introductionTitle;
    this.ivBing = ivBing;
    this.ivBirthDay = ivBirthDay;
    this.ivGradeName = ivGradeName;
    this.ivIntroductionName = ivIntroductionName;
    this.ivNickName = ivNickName;
    this.ivRealName = ivRealName;
    this.ivRegion = ivRegion;
    this.ivSex = ivSex;
    this.ivUserIcon = ivUserIcon;
    this.nickName = nickName;
    this.nickTitle = nickTitle;
    this.realEt = realEt;
    this.realName = realName;
    this.realTitle = realTitle;
    this.region = region;
    this.rlSave = rlSave;
    this.sex = sex;
    this.tvBing = tvBing;
    this.tvBingText = tvBingText;
    this.tvBirthDay = tvBirthDay;
    this.tvNickName = tvNickName;
    this.tvRegion = tvRegion;
    this.tvSex = tvSex;
    this.viewIcon = viewIcon;
  }

  /**
   * Implemented by the concrete binding; this class only reads the stored value back.
   */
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
  public static FragmentSettingUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingUserInfoBinding>inflateInternal(inflater, R.layout.fragment_setting_user_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentSettingUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but the caller supplies the binding component instead of the
   * default one.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingUserInfoBinding>inflateInternal(inflater, R.layout.fragment_setting_user_info, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout; unlike the inflate methods, the result
   * carries no NonNull annotation.
   */
  public static FragmentSettingUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingUserInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSettingUserInfoBinding)bind(component, view, R.layout.fragment_setting_user_info);
  }
}
