/*
 * Shows a splash ad, then moves on to the tab screen or the welcome guide. initData asks the view
 * model for an ad for the preloaded region, and the adEvent observer either shows the ad or leaves
 * at once. A shown ad records a "view" event and runs a four-second countdown on the skip label.
 * When the countdown ends or the ad is clicked, the screen leaves. The shared timer is cancelled
 * before every departure and in onDestroy, so it cannot navigate a second time.
 */
package com.fenvinia.ad;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorronex.code.utils.RxDataStoreUtil;
import com.lorronex.code.utils.StatusBarUtil;
import com.fenvinia.ad.databinding.ActivityAdsBinding;
import com.fenvinia.ad.viewmodel.AdViewModel;
import com.fenvinia.common.base.BaseActivity;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.Constant;
import com.fenvinia.news.model.FriendModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.network.entity.AdsData;

@Route(path = "/ad/aty")
public class AdMainActivity extends BaseActivity<ActivityAdsBinding, AdViewModel> {

    /**
     * These fields are package-private because the generated injector in this package assigns them
     * directly from intent extras.
     */
    NewsModel mNewsModel;
    FriendModel mDynamicModel;
    FriendModel.SubjectModel mSubjectModel;

    private CountDownTimer timer;

    @Override
    public void initParam() {
        super.initParam();
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ads;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //广告广告栏回调
        viewModel.adEvent.observe(this, new Observer<AdsData.AdsItem>() {
            @Override
            public void onChanged(AdsData.AdsItem ads) {
                // A null item means no ad is available, so the screen moves straight on.
                if (ads == null){
                    binding.getPresenter().toTabActivity();
                    return;
                }
                startAd(ads);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Later calls from the observer, startAd and the timer reach this Presenter through
        // binding.getPresenter().
        binding.setPresenter(new Presenter());
        binding.getPresenter().getAdItem();
    }

    private void startAd(AdsData.AdsItem adData) {
        if (adData != null) {
            // A "view" event is recorded once for each ad that is displayed.
            binding.getViewModel().addEvent(adData.getAdId(), "view");
            binding.adSkip.setVisibility(View.VISIBLE);
            ImageLoadUtile.display(binding.adImage, adData.getContent());
            // The image is clickable only when the ad has a link. Without one, only the countdown
            // leads away.
            if (!TextUtils.isEmpty(adData.getLinkUrl())){
                binding.adImage.setOnClickListener(view -> {
                    // Cancelling first stops onFinish from navigating a second time after the
                    // click.
                    if (timer != null) timer.cancel();
                    binding.getViewModel().addEvent(adData.getAdId(), "click");
                    NewsModel model = new NewsModel(1);
                    if (!TextUtils.isEmpty(adData.getArticletype())){
                        try {
                            // A non-numeric articletype throws NumberFormatException. The catch
                            // below clears the id, so the ad target is not opened.
                            model.setType(Constant.getTypeModelByTypeId(Integer.parseInt(adData.getArticletype())));
                            // Every branch uses the link as the id. The H5, ACTIVITY and LINK
                            // types also keep it as the URL.
                            switch (model.getType()){
                                case H5:
                                case ACTIVITY:
                                case LINK:
                                        model.setId(adData.getLinkUrl());
                                        model.setUrl(adData.getLinkUrl());
                                        break;
                                default:
                                        model.setId(adData.getLinkUrl());

                            }
                        } catch (Exception ignored) {
                            model.setId(null);
                        }
                    }
                    // With a non-empty id the ad target opens; otherwise the plain tab screen opens.
                    if (!TextUtils.isEmpty(model.getId())){
                        ARouter.getInstance().build("/tab/aty")
                                .withSerializable("model",model)
                                .navigation();
                        // Finishing keeps the ad screen out of the back stack.
                        finish();
                    } else {
                        binding.getPresenter().toTabActivity();
                    }
                });
            }
            binding.adSkip.setVisibility(View.VISIBLE);
            // The countdown runs 4000 ms with 1000 ms ticks. The label shows l/1000+1: with l=3999
            // it shows 4s, and with l=999 it shows 1s.
            timer = new CountDownTimer(4000, 1000) {
                @Override
                public void onTick(long l) {
                    if (binding.adSkip != null)
                        binding.adSkip.setText(" 跳过 " + (l / 1000 + 1) + "s ");
                }
                @Override
                public void onFinish() {
                    binding.getPresenter().toTabActivity();
                }
            }.start();
        } else {
            binding.getPresenter().toTabActivity();
        }
    }

    /**
     * 防止广告界面的返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's ACTION_DOWN is consumed, so the ad cannot be dismissed with back.
        // Other keys pass through.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a running countdown from calling toTabActivity after the activity
        // is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Presenter is an inner class so it can reach the activity's binding, timer and mNewsModel.
     */
    public  class Presenter{

        public void getAdItem() {
            // The region code comes from preloaded location data. The result arrives later through
            // adEvent.
            binding.getViewModel().getAdItem(ResourcePreloadUtil.getPreload().getLocationModel().getRegionCode());
        }

        public void toTabActivity() {
            // Nulling the timer after cancelling makes a later cancel in onDestroy or the click
            // handler a no-op.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            // Passes on the model this activity was started with, which may be null. Until the
            // welcome guide has been seen (guideWel2), the guide opens instead and then the tabs.
            boolean guideSeen = RxDataStoreUtil.getRxDataStoreUtil().getBoolean("guideWel2", false);
            ARouter.getInstance().build(guideSeen ? "/tab/aty" : "/welcome/act")
                    .withSerializable("model",mNewsModel)
                    .withTransition(R.anim.fade_in_main, R.anim.fade_out_main)
                    .navigation();
            // Finishing removes the ad screen whichever destination opens.
            finish();
        }
    }
}
