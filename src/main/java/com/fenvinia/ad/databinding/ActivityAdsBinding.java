/*
 * Typed binding base for the activity_ads layout. It exposes five views from that layout as final
 * fields and two bindable variables, a view model and a presenter, whose setters a subclass
 * supplies. Every static factory ends in the data-binding library's inflateInternal or bind with
 * R.layout.activity_ads, so callers never name the concrete class; forms without a component use
 * the default one.
 */
package com.fenvinia.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvinia.ad.AdMainActivity;
import com.fenvinia.ad.R;
import com.fenvinia.ad.viewmodel.AdViewModel;

public abstract class ActivityAdsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView adSkip;

  @NonNull
  public final ConstraintLayout clLogo;

  @NonNull
  public final ImageView splashBack;

  /**
   * Written only by the subclass's setViewModel; the getter returns null until then.
   */
  @Bindable
  protected AdViewModel mViewModel;

  /**
   * Read by the subclass at click time, so a null presenter makes the skip view do nothing.
   */
  @Bindable
  protected AdMainActivity.Presenter mPresenter;

  /**
   * _localFieldCount is passed to the base class unchanged; each view argument is stored once and
   * never reassigned.
   */
  protected ActivityAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adIcon, ImageView adImage, TextView adSkip, ConstraintLayout clLogo,
      ImageView splashBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adIcon = adIcon;
    this.adImage = adImage;
    this.adSkip = adSkip;
    this.clLogo = clLogo;
    this.splashBack = splashBack;
  }

  public abstract void setViewModel(@Nullable AdViewModel viewModel);

  @Nullable
  public AdViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPresenter(@Nullable AdMainActivity.Presenter presenter);

  @Nullable
  public AdMainActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the caller must add the returned root view itself, and root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdsBinding>inflateInternal(inflater, R.layout.activity_ads, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdsBinding>inflateInternal(inflater, R.layout.activity_ads, null, false, component);
  }

  public static ActivityAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_ads layout.
    return (ActivityAdsBinding)bind(component, view, R.layout.activity_ads);
  }
}
