/*
 * Binds NewsModel items into horizontal cards, choosing a layout and a binding branch by the
 * item's numeric type. The constructor registers each type's layout, and convert switches on the
 * same numbers to fill that layout's views. Types 26, 9 and 20 show title, rounded thumbnail and
 * time; 25 and 17 show title and thumbnail only. Type 10 shows a subscription card: the button's
 * first look comes from a stored per-user, per-item flag, and clicks by a logged-in user toggle it
 * and send a request through SettingLoginViewModel.
 */
package com.fenvinia.news.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorronex.code.utils.RxDataStoreUtil;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.manager.TRSCustom;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.NewsModelUtil;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.List;

/**
 * 新闻小图列表
 *
 */
public class HorizontaBiglmageAdapter extends BaseMultiItemQuickAdapter<NewsModel, BaseViewHolder> {

    /**
     * The numbers registered here must match the cases in convert. A type added here without a
     * case would get its layout but no data, and a case without a registration has no layout to
     * bind.
     */
    public HorizontaBiglmageAdapter(List<NewsModel> data) {
        super(data);
        // Types 26 and 9 share the big-picture layout, while 20 uses its own layout but the same
        // binding branch below.
        addItemType(26, R.layout.news_list_horizontal_prictur_big_item);
        addItemType(9, R.layout.news_list_horizontal_prictur_big_item);
        addItemType(20, R.layout.news_list_horizontal_special_small_item);
        addItemType(10, R.layout.news_list_horizontal_prictur_small_item);
        addItemType(17, R.layout.news_audio_list_horizontal_item);
        addItemType(25, R.layout.news_list_horizontal_activity_small_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, NewsModel item) {
        // Each case reads view ids that must exist in the layout registered for that type. The
        // first three cases fall through to one branch, so the special small layout for 20 must
        // also hold the title, image and public-time ids.
        switch (item.getItemType()){
            case 26:
            case 9:
            case 20:
                helper.setText(R.id.service_list_item_title, item.getTitle());
                ImageView mImageView = helper.getView(R.id.service_list_item_image);
                // With no usable thumbnail the default picture is shown directly. With a
                // thumbnail, the same drawable is passed as both the placeholder and the error
                // image, so a slow or failed load looks like the no-thumbnail case.
                if(NewsModelUtil.getmNewsModelUtil().isThumbnailUrl(item)){
                    ImageLoadUtile.displayRoundCornerImg(mImageView, NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item), Constant.IMAGE_ROUNDING_RADIUS, R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                }else{
                    ImageLoadUtile.displayRoundCornerImg(mImageView, R.drawable.ic_default_pic, Constant.IMAGE_ROUNDING_RADIUS);
                }

                helper.setText(R.id.service_list_item_public_time, item.getTime());
                break;
            case 10:
                helper.setText(R.id.service_list_item_title, item.getTitle());
                ImageView mImageLiveView = helper.getView(R.id.service_list_item_image);
                // Unlike the other branches, this one does not check isThumbnailUrl and uses the
                // loader instance's subscribeImageDisplay rather than the static rounded-corner
                // call.
                ImageLoadUtile.getInstance().subscribeImageDisplay(mImageLiveView, NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item));

                //订阅
                UserInfoModel userInfo = ResourcePreloadUtil.getPreload().getUserInfoModel();
                // userInfo is read once per bind and captured by the click listener below. A login
                // or logout after binding is not seen by that listener until the row is bound
                // again.
                TextView mSubscriptionButton = helper.getView(R.id.subscription_button);

                // Button state is read from the stored flag only for a logged-in user with a
                // non-empty token. Otherwise the button shows the unsubscribed state.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())){
                    // The key joins the prefix, the user id and the item id with no separator,
                    // e.g. user "7" and item "42" give "subscribed_742". A missing key reads as
                    // false, which shows the unsubscribed look.
                    if (RxDataStoreUtil.getRxDataStoreUtil().getBoolean("subscribed_".concat(userInfo.getId()).concat(item.getId()), false)){
                        mSubscriptionButton.setText(R.string.subscribe_on);
                        mSubscriptionButton.setBackgroundResource(R.drawable.subscription_button);
                        mSubscriptionButton.setTextColor(mSubscriptionButton.getContext().getResources().getColor(R.color.black_66));
                    }else {
                        mSubscriptionButton.setText(R.string.subscribe_off);
                        mSubscriptionButton.setBackgroundResource(R.drawable.subscription_button_un);
                        mSubscriptionButton.setTextColor(mSubscriptionButton.getContext().getResources().getColor(R.color.subscription_blue));
                    }

                } else {
                    mSubscriptionButton.setText(R.string.subscribe_off);
                    mSubscriptionButton.setBackgroundResource(R.drawable.subscription_button_un);
                    mSubscriptionButton.setTextColor(mSubscriptionButton.getContext().getResources().getColor(R.color.subscription_blue));
                }

                // setOnClickListener replaces any listener left on a reused row, so each click
                // acts on the item bound most recently. Clicks while logged out, or with an empty
                // token, change nothing.
                mSubscriptionButton.setOnClickListener(v -> {
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())) {
                        // The current state is taken from the button's visible text, not from the
                        // stored flag. Changing the subscribe_off string or the text set elsewhere
                        // would change which branch a click takes.
                        if (v.getContext().getResources().getString(R.string.subscribe_off).equals(mSubscriptionButton.getText().toString())) {
                            // Only the switch to the subscribed look sends the item to
                            // TRSCustom.TRSOnEvent, and it does so after the look is updated.
                            mSubscriptionButton.setText(R.string.subscribe_on);
                            mSubscriptionButton.setBackgroundResource(R.drawable.subscription_button);
                            mSubscriptionButton.setTextColor(mSubscriptionButton.getContext().getResources().getColor(R.color.black_66));
                            //订阅事件
                            TRSCustom.TRSOnEvent(item);
                        } else {
                            mSubscriptionButton.setText(R.string.subscribe_off);
                            mSubscriptionButton.setBackgroundResource(R.drawable.subscription_button_un);
                            mSubscriptionButton.setTextColor(mSubscriptionButton.getContext().getResources().getColor(R.color.subscription_blue));
                        }

                        // This runs after either branch of the toggle, but only when the item has
                        // a column entity with a non-empty id. Each click creates a new
                        // SettingLoginViewModel on the application instance and passes it the
                        // token and that column id.
                        if (item.getColumEntity() != null && !TextUtils.isEmpty(item.getColumEntity().getId())) {
                            SettingLoginViewModel settingLoginViewModel = new SettingLoginViewModel(BaseApplication.getInstance());
                            settingLoginViewModel.removeSubscribe(userInfo.getToken(), item.getColumEntity().getId());
                        }

                    }

                });
                break;
            case 25:
                helper.setText(R.id.service_list_item_title, item.getTitle());
                ImageView specialImageView = helper.getView(R.id.service_list_item_image);
                // Same image rule as the first group: a real thumbnail with the default as
                // placeholder and error, or else the default picture. This layout gets no time
                // text.
                if(NewsModelUtil.getmNewsModelUtil().isThumbnailUrl(item)){
                    ImageLoadUtile.displayRoundCornerImg(specialImageView, NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item), Constant.IMAGE_ROUNDING_RADIUS, R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                }else{
                    ImageLoadUtile.displayRoundCornerImg(specialImageView, R.drawable.ic_default_pic, Constant.IMAGE_ROUNDING_RADIUS);
                }
                break;

            case 17:
                helper.setText(R.id.service_list_item_title, item.getTitle());
                ImageView audioImg = helper.findView(R.id.service_list_item_image);
                if(NewsModelUtil.getmNewsModelUtil().isThumbnailUrl(item)){
                    // The URL call here passes no placeholder or error drawable, unlike the other
                    // branches, so nothing is shown in the view while the load is pending.
                    ImageLoadUtile.displayRoundCornerImg(audioImg, NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item), Constant.IMAGE_ROUNDING_RADIUS);
                }else{
                    ImageLoadUtile.displayRoundCornerImg(audioImg, R.drawable.ic_default_pic, Constant.IMAGE_ROUNDING_RADIUS);
                }

                break;

            // An unregistered type reaches here and leaves the row's views exactly as they were.
            default:
                break;
        }
    }
}
