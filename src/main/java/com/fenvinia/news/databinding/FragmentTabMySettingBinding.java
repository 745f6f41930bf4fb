/*
 * Declares the typed handle for the fragment_tab_my_setting layout: final references to its views
 * filled by the constructor, three bindable view-model slots, and static inflate and bind
 * factories. The three setters are abstract, so a subclass decides what storing a model does; the
 * getters just return the protected fields, which stay null until a setter runs. Overloads without
 * a component argument use DataBindingUtil's default component and forward to deprecated versions
 * that call ViewDataBinding.
 */
package com.fenvinia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvinia.news.R;
import com.fenvinia.news.viewmodel.PersonDetailViewModel;
import com.fenvinia.news.viewmodel.SearchNewsViewModel;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;
import com.youth.banner.Banner;

/**
 * Abstract: callers obtain an instance through inflate or bind, and a subclass supplies the three
 * setters and the rebinding methods.
 */
public abstract class FragmentTabMySettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final TextView grade;

  @NonNull
  public final TextView integral;

  @NonNull
  public final ImageView ivCert;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivMy;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivScore;

  /**
   * Holds a Banner from com.youth.banner, not an ImageView, so code touching it must use the
   * Banner API.
   */
  @NonNull
  public final Banner ivSlogan;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llFunc;

  @NonNull
  public final RelativeLayout rlAttention;

  @NonNull
  public final RelativeLayout rlCert;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlCollection;

  @NonNull
  public final RelativeLayout rlFans;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final RelativeLayout rlHistory1;

  @NonNull
  public final RelativeLayout rlPraise;

  @NonNull
  public final RelativeLayout rlScore;

  @NonNull
  public final RelativeLayout rlService;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlWorks;

  @NonNull
  public final RecyclerView rvList;

  /**
   * statusBar and vMsg are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorks;

  @NonNull
  public final View vMsg;

  @Bindable
  protected SettingLoginViewModel mViewModel;

  @Bindable
  protected SearchNewsViewModel mVModel;

  @Bindable
  protected PersonDetailViewModel mPersonModel;

  /**
   * Parameters arrive in alphabetical field order. A subclass must keep exactly this order,
   * because many neighbours share a type, such as the run of RelativeLayouts; a swap would compile
   * but bind the wrong view.
   */
  protected FragmentTabMySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clInfo, TextView grade, TextView integral, ImageView ivCert,
      ImageView ivCollection, ImageView ivHistory, ImageView ivMsg, ImageView ivMy, ImageView ivScan,
      ImageView ivScore, Banner ivSlogan, LinearLayout llData, LinearLayout llFunc,
      RelativeLayout rlAttention, RelativeLayout rlCert, RelativeLayout rlCode,
      RelativeLayout rlCollect, RelativeLayout rlCollection, RelativeLayout rlFans,
      RelativeLayout rlFeedback, RelativeLayout rlHeader, RelativeLayout rlHistory,
      RelativeLayout rlHistory1, RelativeLayout rlPraise, RelativeLayout rlScore,
      RelativeLayout rlService, RelativeLayout rlSetting, RelativeLayout rlWorks,
      RecyclerView rvList, View statusBar, RecyclerView tagList, TextView tvAttention,
      TextView tvFans, TextView tvGrade, TextView tvIntegral, TextView tvMore, TextView tvName,
      TextView tvPraise, TextView tvSign, TextView tvTitle, TextView tvWorks, View vMsg) {
    // _localFieldCount sizes the base class's table of observed fields, and its value comes from
    // the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.clInfo = clInfo;
    this.grade = grade;
    this.integral = integral;
    this.ivCert = ivCert;
    this.ivCollection = ivCollection;
    this.ivHistory = ivHistory;
    this.ivMsg = ivMsg;
    this.ivMy = ivMy;
    this.ivScan = ivScan;
    this.ivScore = ivScore;
    this.ivSlogan = ivSlogan;
    this.llData = llData;
    this.llFunc = llFunc;
    this.rlAttention = rlAttention;
    this.rlCert = rlCert;
    this.rlCode = rlCode;
    this.rlCollect = rlCollect;
    this.rlCollection = rlCollection;
    this.rlFans = rlFans;
    this.rlFeedback = rlFeedback;
    this.rlHeader = rlHeader;
    this.rlHistory = rlHistory;
    this.rlHistory1 = rlHistory1;
    this.rlPraise = rlPraise;
    this.rlScore = rlScore;
    this.rlService = rlService;
    this.rlSetting = rlSetting;
    this.rlWorks = rlWorks;
    this.rvList = rvList;
    this.statusBar = statusBar;
    this.tagList = tagList;
    this.tvAttention = tvAttention;
    this.tvFans = tvFans;
    this.tvGrade = tvGrade;
    this.tvIntegral = tvIntegral;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
    this.tvSign = tvSign;
    this.tvTitle = tvTitle;
    this.tvWorks = tvWorks;
    this.vMsg = vMsg;
  }

  /**
   * Implemented by a subclass; getViewModel returns whatever that implementation stored in
   * mViewModel, or null before any call.
   */
  public abstract void setViewModel(@Nullable SettingLoginViewModel viewModel);

  @Nullable
  public SettingLoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract as setViewModel, applied to mVModel and getVModel.
   */
  public abstract void setVModel(@Nullable SearchNewsViewModel vModel);

  @Nullable
  public SearchNewsViewModel getVModel() {
    return mVModel;
  }

  /**
   * Same contract again, applied to mPersonModel and getPersonModel.
   */
  public abstract void setPersonModel(@Nullable PersonDetailViewModel personModel);

  @Nullable
  public PersonDetailViewModel getPersonModel() {
    return mPersonModel;
  }

  @NonNull
  public static FragmentTabMySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot true, the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabMySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabMySettingBinding>inflateInternal(inflater, R.layout.fragment_tab_my_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabMySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabMySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no layout params from a container.
    return ViewDataBinding.<FragmentTabMySettingBinding>inflateInternal(inflater, R.layout.fragment_tab_my_setting, null, false, component);
  }

  public static FragmentTabMySettingBinding bind(@NonNull View view) {
    // Unlike the other factories, this overload carries no @NonNull; it returns whatever the
    // component-taking bind returns.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabMySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_tab_my_setting; the cast
    // assumes that layout.
    return (FragmentTabMySettingBinding)bind(component, view, R.layout.fragment_tab_my_setting);
  }
}
