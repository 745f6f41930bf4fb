/*
 * Binds three row types from one NewsModel list. Type 5 column rows and type 6 child-category
 * chips are highlighted when their layout position equals index. Type 1 rows show a column's
 * title, description, image and a subscribe button. selectItem moves index and rebinds every row,
 * so at most one position gets the selected style at a time. The type 1 button reads a per-user
 * flag from RxDataStoreUtil when a user is logged in; otherwise it opens the login screen through
 * ARouter.
 */
package com.fenvinia.news.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorronex.code.utils.RxDataStoreUtil;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.List;

public class SubscriptionColumnAdapter extends BaseMultiItemQuickAdapter<NewsModel, BaseViewHolder> implements LoadMoreModule {

    /**
     * Highlighted layout position; it starts at 0, so the first row is drawn as selected until
     * selectItem is called.
     */
    private int index;

    public SubscriptionColumnAdapter(List<NewsModel> entities) {
        super(entities);
        // These codes must match the NewsModel.getItemType values handled in convert; types 5 and
        // 6 both use the city_name view id, in different layouts.
        addItemType(5, R.layout.subscription_column_item);//列表
        addItemType(1, R.layout.subscription_number_item);//列表
        addItemType(6, R.layout.subscription_city_children_item);//子分类列表
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewsModel model) {
        switch (model.getItemType()){
            case 5:
                if(model != null && model.getColumEntity() != null){
                    baseViewHolder.setText(R.id.city_name, model.getColumEntity().getTitle());
                    // Both branches set visibility, text colour and background, because holders
                    // are reused and a row would otherwise keep its old highlight after scrolling.
                    if(index == baseViewHolder.getLayoutPosition()){
                        baseViewHolder.setVisible(R.id.view_left, true);
                        baseViewHolder.setTextColor(R.id.city_name, getContext().getResources().getColor(R.color.blue_button));
                        baseViewHolder.setBackgroundResource(R.id.column_layout, R.color.white);
                    }else{
                        //隐藏里面左侧的View
                        baseViewHolder.setGone(R.id.view_left, true);
                        baseViewHolder.setTextColor(R.id.city_name, getContext().getResources().getColor(R.color.black_4B));
                        baseViewHolder.setBackgroundResource(R.id.column_layout, R.color.common_bg);
                    }
                }
                break;
            case 1:
                if(model != null && model.getColumEntity() != null){
                    baseViewHolder.setText(R.id.service_list_item_title, model.getColumEntity().getTitle());
                    baseViewHolder.setText(R.id.item_description, model.getColumEntity().getDescription());
                    // With no logged-in user, the button always shows the unsubscribed look and
                    // leads to login instead.
                    if(ResourcePreloadUtil.getPreload().getUserInfoModel() != null ){//登录
                        //已经订阅
                        RxDataStoreUtil instance = RxDataStoreUtil.getRxDataStoreUtil();
                        // The flag key joins "subscribed_", the user id and the column id with no
                        // separator, so user "12" and column "7" give "subscribed_127"; a missing
                        // key reads as false.
                        String key = "subscribed_".concat(ResourcePreloadUtil.getPreload().getUserInfoModel().getId());
                        boolean subscribed = instance.getBoolean(key.concat(model.getColumEntity().getId()), false);
                        if(subscribed){
                            baseViewHolder.setVisible(R.id.service_follow, true);
                            baseViewHolder.setText(R.id.service_follow, R.string.subscribe_on);
                            baseViewHolder.setBackgroundResource(R.id.service_follow, R.drawable.subscription_button);
                            baseViewHolder.setTextColor(R.id.service_follow, getContext().getResources().getColor(R.color.black_66));//订阅按钮字体颜色
                            // Tapping calls removeSubscribe with the user's token and the column
                            // id, then restyles this row as unsubscribed. The stored flag is not
                            // written here, so a later rebind still reads it as subscribed unless
                            // something else changes it.
                            baseViewHolder.getView(R.id.service_follow).setOnClickListener(view -> {
                                new SettingLoginViewModel(BaseApplication.getInstance()).removeSubscribe(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken(), model.getColumEntity().getId());
                                baseViewHolder.setText(R.id.service_follow, R.string.subscribe_off);
                                baseViewHolder.setBackgroundResource(R.id.service_follow, R.drawable.subscription_button_un);
                                baseViewHolder.setTextColor(R.id.service_follow, getContext().getResources().getColor(R.color.subscription_blue));//订阅按钮字体颜色
                            });
                        }else{
                            baseViewHolder.setVisible(R.id.service_follow, true);
                            baseViewHolder.setText(R.id.service_follow, R.string.subscribe_off);
                            baseViewHolder.setBackgroundResource(R.id.service_follow, R.drawable.subscription_button_un);
                            baseViewHolder.setTextColor(R.id.service_follow, getContext().getResources().getColor(R.color.subscription_blue));//订阅按钮字体颜色
                            // The click only restyles this row with the subscribed look; the
                            // stored flag isn't updated here, so a rebind shows whatever
                            // RxDataStoreUtil still holds.
                            baseViewHolder.getView(R.id.service_follow).setOnClickListener(view -> {
                                new SettingLoginViewModel(BaseApplication.getInstance()).removeSubscribe(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken(), model.getColumEntity().getId());
                                baseViewHolder.setText(R.id.service_follow, R.string.subscribe_on);
                                baseViewHolder.setBackgroundResource(R.id.service_follow, R.drawable.subscription_button);
                                baseViewHolder.setTextColor(R.id.service_follow, getContext().getResources().getColor(R.color.black_66));//订阅按钮字体颜色
                            });
                        }
                    }else{
                        baseViewHolder.setVisible(R.id.service_follow, true);
                        baseViewHolder.setText(R.id.service_follow, R.string.subscribe_off);
                        baseViewHolder.setBackgroundResource(R.id.service_follow, R.drawable.subscription_button_un);
                        baseViewHolder.setTextColor(R.id.service_follow, getContext().getResources().getColor(R.color.subscription_blue));//订阅按钮字体颜色
                        // navigation() here asks for no result, so nothing in this adapter reacts
                        // when the login finishes.
                        baseViewHolder.getView(R.id.service_follow).setOnClickListener(view -> {
                            ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.LOGIN).navigation();
                        });
                    }


                    // The image is only loaded when a URL is present. With an empty URL the
                    // recycled ImageView is cleared.
                    if(!TextUtils.isEmpty(model.getColumEntity().getImageUrl())){
                        ImageView imageView = baseViewHolder.findView(R.id.iv_image);
                        ImageLoadUtile.getInstance().subscribeImageDisplay(imageView, model.getColumEntity().getImageUrl());
                    }else{
                        baseViewHolder.setImageDrawable(R.id.iv_image, null);
                    }
                }
                break;
            case 6:
                if(model != null && model.getColumEntity() != null){
                    baseViewHolder.setText(R.id.city_name, model.getColumEntity().getTitle());
                    // Child chips share the single index with column rows, so in a list mixing
                    // both types only the row at that one position is highlighted.
                    if(index == baseViewHolder.getLayoutPosition()){
                        baseViewHolder.setTextColor(R.id.city_name, getContext().getResources().getColor(R.color.blue_button));
                        baseViewHolder.setBackgroundResource(R.id.city_name_layout, R.drawable.subscription_button_round_pressed);
                    }else{
                        baseViewHolder.setTextColor(R.id.city_name, getContext().getResources().getColor(R.color.black_4B));
                        baseViewHolder.setBackgroundResource(R.id.city_name_layout, R.drawable.subscription_button_round_normal);
                    }
                }
                break;
        }
    }

    /**
     * Records the new position and rebinds everything, so the old highlight is cleared without
     * tracking where it was. The position must be a layout position, because convert compares it
     * against getLayoutPosition.
     */
    public void selectItem(int position) {
        index = position;
        notifyDataSetChanged();
    }
}
