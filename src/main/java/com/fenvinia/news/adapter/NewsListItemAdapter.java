/*
 * Binds a list of NewsModel rows to many different row layouts. The constructor maps each item
 * type to a layout, and convert dispatches on the item type to fill that layout. Most *_SELECT
 * cases show or hide a checkbox based on the shared isEdit flag, then fall through into the case
 * for their plain sibling type. Several sections build nested child adapters (horizontal lists,
 * grids, banners, two-column lists) for each bind, and their clicks open detail screens through
 * DetailUtils or ARouter. The showHistory flag and a DatabaseFactory lookup together decide title
 * colors.
 */
package com.fenvinia.news.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorronex.view.MarqueeTextView;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.util.DateUtil;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.model.FriendModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.DatabaseFactory;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.utils.NewsModelUtil;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AlphaPageTransformer;
import com.youth.banner.transformer.ZoomOutPageTransformer;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing LoadMoreModule lets the BaseQuickAdapter library attach its load-more module to
 * this adapter. Because the base class is a multi-item adapter, each NewsModel's getItemType()
 * selects the layout registered for that type.
 */
public class NewsListItemAdapter extends BaseMultiItemQuickAdapter<NewsModel, BaseViewHolder> implements LoadMoreModule {
    /**
     * Shared edit-mode flag. It is read during binding by every *_SELECT case, and by the
     * big-picture video case to release players. Changing it has no visible effect until rows are
     * rebound.
     */
    private boolean isEdit = false;

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Flips edit mode instead of taking a value, so two calls restore the previous state. It also
     * stops every Jzvd player so no video keeps playing while the list is in selection mode. It
     * does not notify the adapter, so the caller must trigger a rebind for checkboxes to appear or
     * disappear.
     */
    public void setEdit() {
        isEdit = !isEdit;
        JzvdStd.releaseAllVideos();
    }

    /**
     * When false, setTextColor leaves title colors untouched. A recycled holder then keeps
     * whatever color its previous item had set.
     */
    private boolean showHistory = true;


    /**
     * Colors a title gray_7f when DatabaseFactory.getITEM().query(item) returns true, and black
     * otherwise. Both colors are set explicitly so a recycled row never carries the wrong color.
     * Nothing happens at all while showHistory is off.
     */
    private void setTextColor(BaseViewHolder helper, int viewRes, NewsModel item) {
        if (showHistory) {
            if (DatabaseFactory.getITEM().query(item)) {
                helper.setTextColor(viewRes, getContext().getResources().getColor(R.color.gray_7f));
            } else {
                helper.setTextColor(viewRes, getContext().getResources().getColor(R.color.black));

            }
        }
    }

    /**
     * Takes effect only for rows bound after the call; rows already on screen keep their current
     * colors until they are rebound.
     */
    public void setShowHistory(boolean showHistory) {
        this.showHistory = showHistory;
    }

    /**
     * Registers one layout per item type. Item types with no registration here have no layout to
     * inflate, so a new type needs both a line here and a case in convert.
     */
    public NewsListItemAdapter(List<NewsModel> data) {
        super(data);
        addItemType(NewsModel.TYPE_SMALL_ITEM_LEFT_IMAGE, R.layout.news_list_item);

        addItemType(NewsModel.TYPE_SMALL_ITEM_LEFT_IMAGE_SELECT, R.layout.news_list_item_check);
        addItemType(NewsModel.TYPE_SMALL_ITEM_PICTURE_BOOK, R.layout.news_list_item_picture_book);
        addItemType(NewsModel.TYPE_SMALL_ITEM_PICTURE_BOOK_SELECT, R.layout.news_list_item_picture_book_check);
        addItemType(NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG, R.layout.news_list_item_picture_big);
        addItemType(NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG_SELECT, R.layout.news_list_item_picture_big_check);
        addItemType(NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG_BOTTOM_TITLE, R.layout.news_list_item_picture_big_bottom_title);
        addItemType(NewsModel.TYPE_SMALL_ITEM_SHOT_VIDEO, R.layout.news_list_item_video);
        addItemType(NewsModel.TYPE_SMALL_ITEM_SHOT_VIDEO_SELECT, R.layout.news_list_item_video_check);
        addItemType(NewsModel.TYPE_SINGLE_ITEM_SHOT_VIDEO, R.layout.news_list_item_single_video);
        addItemType(NewsModel.TYPE_SMALL_ITEM_NO_PICTURE, R.layout.news_list_item_not_picture);
        addItemType(NewsModel.TYPE_SMALL_ITEM_NO_PICTURE_SELECT, R.layout.news_list_item_not_picture_check);
        // Grid of audio entries, filled in convert with a three-column GridLayoutManager.
        addItemType(NewsModel.TYPE_AUDIO_LIST_TABLES, R.layout.news_audio_list_item); //音频集合
        addItemType(NewsModel.TYPE_ACTIVITY_LIST_TABLES, R.layout.news_activity_list_item); //活动列表
        addItemType(NewsModel.TYPE_SMALL_ITEM_SHORT_PICTURE, R.layout.news_list_item_short_picture);
        addItemType(NewsModel.TYPE_SMALL_ITEM_BIG_PICTURE, R.layout.news_list_item_big_picture);
        addItemType(NewsModel.TYPE_SMALL_ITEM_BIG_PICTURE_SELECT, R.layout.news_list_item_big_picture_check);
        addItemType(NewsModel.TYPE_SMALL_ITEM_BANNER, R.layout.news_list_item_banner);

        addItemType(NewsModel.TYPE_SMALL_ITEM_NEWS_FLASH, R.layout.news_list_item_flash);
        // The BIG and SMALL special-horizontal types share one layout, and convert also binds them
        // through the same settingHorizonta path.
        addItemType(NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_SPECIAL_BIG, R.layout.news_list_item_special_horizontal);
        addItemType(NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_SPECIAL_SELECT_BIG, R.layout.news_list_item_special_select_horizontal);
        addItemType(NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_SPECIAL_SMALL, R.layout.news_list_item_special_horizontal);//专题

        addItemType(NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_JSH, R.layout.news_list_item_horizontal);
        addItemType(NewsModel.TYPE_SMALL_ITEM_NEWS_TOP, R.layout.news_list_item_top);
        addItemType(NewsModel.TYPE_SMALL_ITEM_E_STUDY_TITLE, R.layout.news_list_item_e_study);

        // Both live types use the same layout; convert tells them apart only to decide whether the
        // live_notice label is shown.
        addItemType(NewsModel.TYPE_SMALL_ITEM_LIVE_VIDEO_TITLE, R.layout.news_list_item_live_big);
        addItemType(NewsModel.TYPE_SMALL_ITEM_LIVE_VIDEO_TITLE_NOTICE, R.layout.news_list_item_live_big);
        addItemType(NewsModel.TYPE_SMALL_ITEM_YT_AUDIO_TITLE, R.layout.news_yt_list_item);
        addItemType(NewsModel.TYPE_SMALL_ITEM_AUDIO_TITLE, R.layout.news_list_item_audio);
        addItemType(NewsModel.TYPE_SMALL_ITEM_ACTIVITY_TITLE, R.layout.news_list_item_activity);
        addItemType(NewsModel.TYPE_SMALL_ITEM_ACTIVITY_REFUS, R.layout.news_list_item_activity_refuse);
        addItemType(NewsModel.TYPE_SPECIAL_ITEM_LIST_4, R.layout.news_list_item_special_list4);
        addItemType(NewsModel.TYPE_GPS_LOCATION_CITY, R.layout.news_list_item_location_city);
        addItemType(NewsModel.TYPE_SMALL_SPECIAL_COLUMN_HEAD_ITEM, R.layout.news_list_special_column_item);
        addItemType(NewsModel.TYPE_SMALL_COLUMN_HEAD_ITEM, R.layout.news_list_column_item);
        addItemType(NewsModel.TYPE_SMALL_BUSINESS_COLUMN_HEAD_ITEM, R.layout.news_list_column_tools_item);

        addItemType(NewsModel.TYPE_INTERVAL, R.layout.news_detail_item_null);
        addItemType(NewsModel.TYPE_HOT_DISCUSS, R.layout.news_datail_item_hot_discuss);
        addItemType(NewsModel.TYPE_ITEM_STYLE_HEAD, R.layout.news_detail_item_style_head);
        addItemType(NewsModel.TYPE_ITEM_MY_DISCUSS, R.layout.my_user_item_discuss);
        addItemType(NewsModel.TYPE_ACTIVITY_LIST_LIVE_TABLES, R.layout.news_list_horizontal_live_goback_small_item);

        // The E_PAI BIG and BIG_ONE types share this layout but are bound by different helpers
        // that read different model lists.
        addItemType(NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_E_PAI_SELECT_BIG, R.layout.news_list_item_special_select_e_pai_horizontal);
        addItemType(NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_E_PAI_SELECT_BIG_ONE, R.layout.news_list_item_special_select_e_pai_horizontal);

        addItemType(NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_E_PAI_SELECT_BIG_TWO, R.layout.friend_subject_list_news_list);//热门话题列表
        addItemType(NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_E_PAI_SELECT_BIG_ZERO, R.layout.news_list_item_picture_big_zero);//热门话题item
        // Reuses the short-picture layout, but convert binds this type in its own case with a
        // per-type label switch.
        addItemType(NewsModel.TYPE_SMALL_ITEM_SHORT_FOUR_ONE_PICTURE, R.layout.news_list_item_short_picture);
    }

    /**
     * Fills a horizontal strip whose child items come from item.getListEntity(). A new child
     * adapter and layout manager are created on every bind, so the nested RecyclerView always
     * shows the current item's list, even in a recycled holder.
     */
    private void settingHorizonta(BaseViewHolder helper, NewsModel item) {
        helper.setVisible(R.id.icon_iv, true);
        helper.setText(R.id.service_list_item_title, item.getTitle());
        helper.setVisible(R.id.service_more_tv, true);
        helper.setVisible(R.id.more_iv, true);
        // The application context is used here instead of the adapter's context; the layout
        // manager only needs it for measurement.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(BaseApplication.getInstance(), LinearLayoutManager.HORIZONTAL, false);
        HorizontaBiglmageAdapter horizontaBiglmageAdapter = new HorizontaBiglmageAdapter(
                item.getListEntity());
        RecyclerView horizontaRecyclerView = helper.findView(R.id.news_horizontal);
        horizontaRecyclerView.setLayoutManager(horizontalLayoutManager);
        horizontaRecyclerView.setAdapter(horizontaBiglmageAdapter);
        // The listener reads the position against item.getListEntity(), the same list handed to
        // the child adapter, so positions line up with the shown children.
        horizontaBiglmageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                NewsModel newsModel = item.getListEntity().get(position);
                // Only children whose item type is below 1000 are opened; others ignore the tap.
                // JSH children open a subscription "more" screen, and all other types go to the
                // generic detail screen.
                if (newsModel != null && newsModel.getItemType() < 1000) {
                    switch (newsModel.getType()) {
                        case JSH:
                            // For JSH children whose column entity has no image URL, the column
                            // entity is given the child's thumbnail URL before navigation. The
                            // model is changed in place, so later taps find the URL already set.
                            if (newsModel.getColumEntity() != null && TextUtils.isEmpty(newsModel.getColumEntity().getImageUrl())) {
                                newsModel.getColumEntity().setImageUrl(NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(newsModel));
                            }
                            // The column entity is passed as a Serializable extra, so the target
                            // screen receives it through the route rather than through shared
                            // state.
                            ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.SUBSCRIPTION_DETAIL_MORE).withSerializable("model", newsModel.getColumEntity()).navigation();
                            break;
                        default:
                            DetailUtils.getDetailActivity(newsModel);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Dispatches on item type. Cases that end without break run on into the next case, which is
     * how select variants reuse their plain sibling's binding. An early return is used where a
     * required list or author is missing; that leaves the holder's views as they were from any
     * earlier bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, NewsModel item) {
        // Tracks whether a source or a time string is present, so the bottom_layout row can be
        // hidden when both are empty. It is reset at the start of each case that uses it.
        boolean hasSourceOrTime = false;
        switch (item.getItemType()) {
            // Source and time are each shown only when non-empty and set to gone otherwise. A
            // recycled row therefore never shows stale text from another item.
            case NewsModel.TYPE_SMALL_ITEM_LEFT_IMAGE:
                helper.setText(R.id.service_list_item_title, item.getTitle());
                setTextColor(helper, R.id.service_list_item_title, item);
                if (TextUtils.isEmpty(item.getSource())) {
                    helper.setGone(R.id.service_list_item_source, true);
                } else {
                    helper.setVisible(R.id.service_list_item_source, true);
                    helper.setText(R.id.service_list_item_source, item.getSource());
                }
                if (TextUtils.isEmpty(item.getTime())) {
                    helper.setGone(R.id.service_list_item_public_time, true);
                } else {
                    helper.setVisible(R.id.service_list_item_public_time, true);
                    helper.setText(R.id.service_list_item_public_time, item.getTime());
                }
                // The tag icon is shown only for VIDEO items and removed from layout for every
                // other type.
                if (item.getType() == Constant.Type.VIDEO)
                    helper.setVisible(R.id.tag_iv, true);
                else {
                    helper.setGone(R.id.tag_iv, true);
                }

                // For SPECIAL items the time slot is overwritten with the type's label. This runs
                // after the time was set, so the label wins even when the item has a time. It also
                // relies on getType() being non-null.
                if(item.getType().equals(Constant.Type.SPECIAL)){
                    helper.setText(R.id.service_list_item_public_time,Constant.Type.SPECIAL.getString());
                }

                // Several image ratios are passed to NewsModelUtil.getThumbnailUrl as candidates,
                // starting with 3:2. The 3:2 default picture is shown while the image loads or if
                // it fails.
                ImageLoadUtile.display(helper.findView(R.id.iv_image), NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item,
                        Constant.ImageRatioType.I_3T2, Constant.ImageRatioType.I_16T9, Constant.ImageRatioType.I_NULL, Constant.ImageRatioType.I_608T54, Constant.ImageRatioType.I_3T1), R.drawable.ic_default_pic_3_2);
                break;
            // Shows the checkbox with the item's checked state only in edit mode, then runs on
            // without a break into the YT audio case. Select rows therefore reuse its title,
            // source, time and rounded 3:2 image binding.
            case NewsModel.TYPE_SMALL_ITEM_LEFT_IMAGE_SELECT:
                if (isEdit) {
                    helper.setVisible(R.id.checkbox, true);
                    CheckBox checkBox = helper.getView(R.id.checkbox);
                    checkBox.setChecked(item.isChecked());
                } else {
                    helper.setGone(R.id.checkbox, true);
                }

            // Plain YT audio rows enter here directly. Left-image select rows arrive here as well
            // after their checkbox step.
            case NewsModel.TYPE_SMALL_ITEM_YT_AUDIO_TITLE:
                helper.setText(R.id.service_list_item_title, item.getTitle());
                setTextColor(helper, R.id.service_list_item_title, item);
                if (TextUtils.isEmpty(item.getSource())) {
                    helper.setGone(R.id.service_list_item_source, true);
                } else {
                    helper.setVisible(R.id.service_list_item_source, true);
                    helper.setText(R.id.service_list_item_source, item.getSource());
                }
                if (TextUtils.isEmpty(item.getTime())) {
                    helper.setGone(R.id.service_list_item_public_time, true);
                } else {
                    helper.setVisible(R.id.service_list_item_public_time, true);
                    helper.setText(R.id.service_list_item_public_time, item.getTime());
                }

                // Unlike the plain left-image case, this case asks only for the 3:2 ratio and
                // draws the image with rounded corners.
                ImageLoadUtile.displayRoundCornerImg(helper.findView(R.id.iv_image), NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item, Constant.ImageRatioType.I_3T2), Constant.IMAGE_ROUNDING_RADIUS, R.drawable.ic_default_pic_3_2);
                break;
            // Sets the checkbox in edit mode, then runs on into the picture-book case.
            case NewsModel.TYPE_SMALL_ITEM_PICTURE_BOOK_SELECT:
                if (isEdit) {
                    helper.setVisible(R.id.checkbox, true);
                    CheckBox checkBox = helper.getView(R.id.checkbox);
                    checkBox.setChecked(item.isChecked());
                } else {
                    helper.setGone(R.id.checkbox, true);
                }
            case NewsModel.TYPE_SMALL_ITEM_PICTURE_BOOK:
                helper.setText(R.id.service_list_item_title, item.getTitle());
                setTextColor(helper, R.id.service_list_item_title, item);
                // Cleared again here because select rows reach this line after the checkbox step,
                // not at the top of convert.
                hasSourceOrTime = false;
                if (TextUtils.isEmpty(item.getSource())) {
                    helper.setGone(R.id.service_list_item_source, true);
                } else {
                    hasSourceOrTime = true;
                    helper.setVisible(R.id.service_list_item_source, true);
                    helper.setText(R.id.service_list_item_source, item.getSource());
                }
                if (TextUtils.isEmpty(item.getTime())) {
                    helper.setGone(R.id.service_list_item_public_time, true);
                } else {
                    hasSourceOrTime = true;
                    helper.setVisible(R.id.service_list_item_public_time, true);
                    helper.setText(R.id.service_list_item_public_time, item.getTime());
                }
                // The bottom row disappears when neither source nor time was shown. For example,
                // an empty source with a non-empty time keeps the row visible with only the time.
                helper.setGone(R.id.bottom_layout, !hasSourceOrTime);
                ImageView newsImageLeft = helper.findView(R.id.news_image_left);
                ImageView newsImageCenter = helper.findView(R.id.news_image_center);
                ImageView newsImageRight = helper.findView(R.id.news_image_right);
                // The three image slots are filled only when the item has at least 1, 2 or 3
                // thumbnails. The left slot asks for the 3:1 ratio, the centre slot for I_608T54
                // and the right slot for I_NULL. A null URL shows the default picture instead.
                // Slots beyond the thumbnail count are not touched, so they keep whatever they
                // last showed.
                if (item.getThumbnails() != null && item.getThumbnails().size() >= 1) {
                    if (NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item, Constant.ImageRatioType.I_3T1) == null) {
                        ImageLoadUtile.displayRoundCornerImg(newsImageLeft, R.drawable.ic_default_pic_3_2, Constant.IMAGE_ROUNDING_RADIUS);
                    } else {
                        ImageLoadUtile.displayRoundCornerImg(newsImageLeft, NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item, Constant.ImageRatioType.I_3T1), Constant.IMAGE_ROUNDING_RADIUS, R.drawable.ic_default_pic_3_2);
                    }
                }
                if (item.getThumbnails() != null && item.getThumbnails().size() >= 2) {
                    if (NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item, Constant.ImageRatioType.I_608T54) == null) {
                        ImageLoadUtile.displayRoundCornerImg(newsImageCenter, R.drawable.ic_default_pic_3_2, Constant.IMAGE_ROUNDING_RADIUS);
                    } else {
                        ImageLoadUtile.displayRoundCornerImg(newsImageCenter, NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item, Constant.ImageRatioType.I_608T54), Constant.IMAGE_ROUNDING_RADIUS, R.drawable.ic_default_pic_3_2);
                    }
                }
                if (item.getThumbnails() != null && item.getThumbnails().size() >= 3) {
                    if (NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item, Constant.ImageRatioType.I_NULL) == null) {
                        ImageLoadUtile.displayRoundCornerImg(newsImageRight, R.drawable.ic_default_pic_3_2, Constant.IMAGE_ROUNDING_RADIUS);
                    } else {
                        ImageLoadUtile.displayRoundCornerImg(newsImageRight, NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item, Constant.ImageRatioType.I_NULL), Constant.IMAGE_ROUNDING_RADIUS, R.drawable.ic_default_pic_3_2);
                    }
                }
                break;
            // Sets the checkbox in edit mode, then runs on into the big-picture case.
            case NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG_SELECT:
                if (isEdit) {
                    helper.setVisible(R.id.checkbox, true);
                    CheckBox checkBox = helper.getView(R.id.checkbox);
                    checkBox.setChecked(item.isChecked());
                } else {
                    helper.setGone(R.id.checkbox, true);
                }
            case NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG:
                helper.setText(R.id.service_list_item_title, item.getTitle());
                setTextColor(helper, R.id.service_list_item_title, item);
                hasSourceOrTime = false;
                if (TextUtils.isEmpty(item.getSource())) {
                    helper.setGone(R.id.service_list_item_source, true);
                } else {
                    hasSourceOrTime = true;
                    helper.setVisible(R.id.service_list_item_source, true);
                    helper.setText(R.id.service_list_item_source, item.getSource());
                }
                if (TextUtils.isEmpty(item.getTime())) {
                    helper.setGone(R.id.service_list_item_public_time, true);
                } else {
                    hasSourceOrTime = true;
                    helper.setVisible(R.id.service_list_item_public_time, true);
                    helper.setText(R.id.service_list_item_public_time, item.getTime());
                }
                helper.setGone(R.id.bottom_layout, !hasSourceOrTime);
                // Fetched before the type branches so the non-video path below can load into it.
                ImageView bigImage0 = helper.findView(R.id.service_list_item_image);

                Constant.Type type = item.getType();
                // SPECIAL rows show the title icon, limit the title to one line and put the type
                // label in the time slot. The other two branches turn off fake-bold on the title
                // paint and hide the icon. Only the PICTURE branch also hides the type label.
                if (Constant.Type.SPECIAL == item.getType()) {
                    helper.setVisible(R.id.title_icon, true);
                    ((TextView) helper.getView(R.id.service_list_item_title)).setMaxLines(1);
                    helper.setText(R.id.service_list_item_public_time, Constant.Type.SPECIAL.getString());
                } else if (Constant.Type.PICTURE == item.getType()) {
                    helper.setGone(R.id.service_list_item_type, true);
                    ((TextView) helper.getView(R.id.service_list_item_title)).getPaint().setFakeBoldText(false);
                    helper.setGone(R.id.title_icon, true);
                } else {
                    ((TextView) helper.getView(R.id.service_list_item_title)).getPaint().setFakeBoldText(false);
                    helper.setGone(R.id.title_icon, true);
                }

                // VIDEO rows swap the image block for an inline Jzvd player. All other types hide
                // the player block and show the rounded 16:9 image.
                if (Constant.Type.VIDEO == type) {
                    helper.setGone(R.id.service_list_item_layout_image, true);
                    helper.setVisible(R.id.service_list_item_layout_video, true);
                    helper.setVisible(R.id.play_video_layout, true);
                    JzvdStd jzvdStd = helper.findView(R.id.videoplayer);
                    // In edit mode every player is released before this one is set up, so no
                    // playback continues while rows are being selected.
                    if (isEdit) JzvdStd.releaseAllVideos();
                    // The player gets the item URL and an empty title. Its title view, when
                    // present, is limited to one ellipsized 17dip line.
                    jzvdStd.setUp(item.getUrl(), "");
                    if (jzvdStd.titleTextView != null) {
                        jzvdStd.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                        jzvdStd.titleTextView.setMaxLines(1);
                        jzvdStd.titleTextView.setEllipsize(TextUtils.TruncateAt.END);
                    }
                    // Taps land on an overlay view that opens the detail screen, and the player's
                    // own start button is hidden. As a result, the list row itself does not start
                    // playback.
                    helper.getView(R.id.view_click).setOnClickListener(view1 -> DetailUtils.getDetailActivity(item));
                    jzvdStd.startButton.setVisibility(View.GONE);
                    // The label under the video uses the item's description, or the generic video
                    // string when the description is empty.
                    if (TextUtils.isEmpty(item.getDescription())) {
                        helper.setText(R.id.video_time_title, R.string.type_video);
                    } else {
                        helper.setText(R.id.video_time_title, item.getDescription());
                    }
                    // The poster image loads the default thumbnail URL, with black as the
                    // placeholder.
                    ImageLoadUtile.display(jzvdStd.posterImageView, NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item), R.color.black);
                } else {
                    helper.setGone(R.id.service_list_item_layout_video, true);
                    helper.setVisible(R.id.service_list_item_title, true);
                    helper.setVisible(R.id.service_list_item_layout_image, true);
                    ImageLoadUtile.displayRoundCornerImg(bigImage0, NewsModelUtil.getmNewsModelUtil()
                            .getThumbnailUrl(item, Constant.ImageRatioType.I_16T9, Constant.ImageRatioType.I_NULL), Constant.IMAGE_ROUNDING_RADIUS, R.drawable.ic_default_pic_16_9);
                }
                break;
            // Sets the checkbox in edit mode, then runs on into the short-video case.
            case NewsModel.TYPE_SMALL_ITEM_SHOT_VIDEO_SELECT:
                if (isEdit) {
                    helper.setVisible(R.id.checkbox, true);
                    CheckBox checkBox = helper.getView(R.id.checkbox);
                    checkBox.setChecked(item.isChecked());
                } else {
                    helper.setGone(R.id.checkbox, true);
                }
            case NewsModel.TYPE_SMALL_ITEM_SHOT_VIDEO:
                helper.setText(R.id.service_list_item_title, item.getTitle());
                setTextColor(helper, R.id.service_list_item_title, item);
                // The icon is loaded only when isThumbnailUrl reports a thumbnail. Otherwise the
                // view keeps its previous image.
                if (NewsModelUtil.getmNewsModelUtil().isThumbnailUrl(item)) {
                    ImageLoadUtile.displayRoundCornerImg(helper.findView(R.id.iv_icon), NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item), Constant.IMAGE_ROUNDING_RADIUS, R.drawable.ic_default_pic);
                }
                // The time string is set as-is, with no empty check and no visibility change.
                helper.setText(R.id.news_image_collection_text, item.getTime());
                break;
            // Sets the checkbox in edit mode, then runs on into the no-picture case.
            case NewsModel.TYPE_SMALL_ITEM_NO_PICTURE_SELECT:
                if (isEdit) {
                    helper.setVisible(R.id.checkbox, true);
                    CheckBox checkBox = helper.getView(R.id.checkbox);
                    checkBox.setChecked(item.isChecked());
                } else {
                    helper.setGone(R.id.checkbox, true);
                }
            case NewsModel.TYPE_SMALL_ITEM_NO_PICTURE:
                helper.setText(R.id.service_list_item_title, item.getTitle());
                setTextColor(helper, R.id.service_list_item_title, item);
                if (TextUtils.isEmpty(item.getSource())) {
                    helper.setGone(R.id.service_list_item_source, true);
                } else {
                    helper.setVisible(R.id.service_list_item_source, true);
                    helper.setText(R.id.service_list_item_source, item.getSource());
                }
                if (TextUtils.isEmpty(item.getTime())) {
                    helper.setGone(R.id.service_list_item_public_time, true);
                } else {
                    helper.setVisible(R.id.service_list_item_public_time, true);
                    helper.setText(R.id.service_list_item_public_time, item.getTime());
                }
                // Same SPECIAL override as in the left-image case: the type label replaces any
                // time text already set.
                if (item.getType().equals(Constant.Type.SPECIAL)) {
                    helper.setText(R.id.service_list_item_public_time, Constant.Type.SPECIAL.getString());
                }
                break;
            // A 3:1 rounded image with a type badge. SPECIAL items show their own type label and
            // the tag icon. Ad items show the advertisement label without the icon. All other
            // items hide the badge block.
            case NewsModel.TYPE_SMALL_ITEM_SHORT_PICTURE:
                ImageLoadUtile.displayRoundCornerImg(helper.findView(R.id.service_list_item_image), NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item, Constant.ImageRatioType.I_3T1), Constant.IMAGE_ROUNDING_RADIUS, R.drawable.ic_default_pic_4_1);
                if (Constant.Type.SPECIAL == item.getType()) {
                    helper.setVisible(R.id.tag_iv, true);
                    helper.setText(R.id.service_list_item_type, item.getType().getString());
                    helper.setVisible(R.id.service_type_layout, true);
                } else {
                    if (item.isAd()) {
                        helper.setGone(R.id.tag_iv, true);
                        helper.setText(R.id.service_list_item_type, Constant.Type.ADVERTISEMENT.getString());
                        helper.setVisible(R.id.service_type_layout, true);
                    } else {
                        helper.setGone(R.id.service_type_layout, true);
                    }
                }
                break;
            // Builds a vertical banner from the item's list, using a zoom-out page transform. A
            // new adapter is attached on every bind.
            case NewsModel.TYPE_SMALL_ITEM_NEWS_FLASH:
                NewsTopAdapter newsTopAdapter = new NewsTopAdapter(item.getListEntity());
                Banner banner = helper.findView(R.id.banner);
                banner.setAdapter(newsTopAdapter).setOrientation(Banner.VERTICAL).setPageTransformer(new ZoomOutPageTransformer());
                break;
            // Both special-horizontal types set the special icon first, then fill the shared
            // horizontal strip.
            case NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_SPECIAL_BIG:
            case NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_SPECIAL_SMALL: //专题
                ImageLoadUtile.display(helper.getView(R.id.icon_iv), R.drawable.icon_special);
                settingHorizonta(helper, item);
                break;
            // These types fill the strip without setting the icon image, so the icon view keeps
            // its layout default or its last image.
            case NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_JSH:
            case NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_SPECIAL_SELECT_BIG:
                settingHorizonta(helper, item);
                break;
            // Returns early when there is nothing to show. In that case the row keeps the views of
            // any earlier bind.
            case NewsModel.TYPE_SMALL_ITEM_NEWS_TOP:
                if (item.getListEntity() == null || item.getListEntity().isEmpty()) return;

                // The first entry is shown as a fixed top title. The rest are copied into a new
                // list so that removing index 0 does not change the model's own list. For example,
                // a list of four entries yields a fixed title plus a three-page vertical banner.
                TextView textViewTop = helper.findView(R.id.top_title);
                textViewTop.setText(item.getListEntity().get(0).getTitle());
                textViewTop.setOnClickListener(v -> DetailUtils.getDetailActivity(item.getListEntity().get(0)));
                List<NewsModel> topItmes = new ArrayList<>();
                topItmes.addAll(item.getListEntity());
                topItmes.remove(0);
                NewsTopAdapter newsTopAdapterTop = new NewsTopAdapter(topItmes);
                Banner bannerTop = helper.findView(R.id.banner);
                bannerTop.setAdapter(newsTopAdapterTop).setOrientation(Banner.VERTICAL).setPageTransformer(new AlphaPageTransformer());
                // Banner clicks open the detail screen for the NewsModel the banner reports, which
                // comes from the copied list without the first entry.
                bannerTop.setOnBannerListener(new OnBannerListener<NewsModel>() {
                    @Override
                    public void OnBannerClick(NewsModel newsModel, int position) {
                        DetailUtils.getDetailActivity(newsModel);
                    }

                });
                break;
            // Shows up to four tool labels from the first four titles and hides any tool slot
            // beyond the list size; extra entries are ignored. For example, a list of two shows
            // tools1 and tools2 and hides tools3 and tools4. A null list leaves all four slots
            // untouched.
            case NewsModel.TYPE_SMALL_BUSINESS_COLUMN_HEAD_ITEM:
                List<NewsModel> models = item.getListEntity();
                if (models != null) {
                    int length = models.size();
                    if (length >= 1) {
                        helper.setVisible(R.id.item_tools1, true);
                        helper.setText(R.id.item_tools1, models.get(0).getTitle());
                    } else {
                        helper.setVisible(R.id.item_tools1, false);
                    }
                    if (length >= 2) {
                        helper.setVisible(R.id.item_tools2, true);
                        helper.setText(R.id.item_tools2, models.get(1).getTitle());
                    } else {
                        helper.setVisible(R.id.item_tools2, false);
                    }
                    if (length >= 3) {
                        helper.setVisible(R.id.item_tools3, true);
                        helper.setText(R.id.item_tools3, models.get(2).getTitle());
                    } else {
                        helper.setVisible(R.id.item_tools3, false);
                    }
                    if (length >= 4) {
                        helper.setVisible(R.id.item_tools4, true);
                        helper.setText(R.id.item_tools4, models.get(3).getTitle());
                    } else {
                        helper.setVisible(R.id.item_tools4, false);
                    }
                }
                break;
            // Same title, source, time and bottom-row rules as the big-picture case, followed by a
            // single rounded 16:9 image.
            case NewsModel.TYPE_SMALL_ITEM_PICTURE_BIG_BOTTOM_TITLE: //横图
                helper.setText(R.id.service_list_item_title, item.getTitle());
                setTextColor(helper, R.id.service_list_item_title, item);
                hasSourceOrTime = false;
                if (TextUtils.isEmpty(item.getSource())) {
                    helper.setGone(R.id.service_list_item_source, true);
                } else {
                    hasSourceOrTime = true;
                    helper.setVisible(R.id.service_list_item_source, true);
                    helper.setText(R.id.service_list_item_source, item.getSource());
                }
                if (TextUtils.isEmpty(item.getTime())) {
                    helper.setGone(R.id.service_list_item_public_time, true);
                } else {
                    hasSourceOrTime = true;
                    helper.setVisible(R.id.service_list_item_public_time, true);
                    helper.setText(R.id.service_list_item_public_time, item.getTime());
                }
                helper.setGone(R.id.bottom_layout, !hasSourceOrTime);
                ImageLoadUtile.displayRoundCornerImg(helper.findView(R.id.service_list_item_image), NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item, Constant.ImageRatioType.I_16T9), Constant.IMAGE_ROUNDING_RADIUS, R.drawable.ic_default_pic_16_9);
                break;
            // Both live types share this binding. The notice label is hidden for the plain type
            // and shown for the notice type.
            case NewsModel.TYPE_SMALL_ITEM_LIVE_VIDEO_TITLE:
            case NewsModel.TYPE_SMALL_ITEM_LIVE_VIDEO_TITLE_NOTICE:
                if (item.getItemType() == NewsModel.TYPE_SMALL_ITEM_LIVE_VIDEO_TITLE) {
                    helper.setGone(R.id.live_notice, true);
                } else {
                    helper.setVisible(R.id.live_notice, true);
                    // The notice text depends on getIsSubscribed() being exactly the string "0";
                    // any other value, including null, shows the second label.
                    if ("0".equals(item.getIsSubscribed())) {
                        helper.setText(R.id.live_notice, "预约");
                    } else {
                        helper.setText(R.id.live_notice, "已预约");
                    }
                }
                helper.setText(R.id.service_list_item_title, item.getTitle());
                setTextColor(helper, R.id.service_list_item_title, item);
                hasSourceOrTime = false;
                if (TextUtils.isEmpty(item.getSource())) {
                    helper.setGone(R.id.service_list_item_source, true);
                } else {
                    hasSourceOrTime = true;
                    helper.setVisible(R.id.service_list_item_source, true);
                    helper.setText(R.id.service_list_item_source, item.getSource());
                }
                if (TextUtils.isEmpty(item.getTime())) {
                    helper.setGone(R.id.service_list_item_public_time, true);
                } else {
                    hasSourceOrTime = true;
                    helper.setVisible(R.id.service_list_item_public_time, true);
                    helper.setText(R.id.service_list_item_public_time, item.getTime());
                }
                // The tag image depends on the content type: live-report and live-teaser each have
                // their own icon, and every other type falls back to the live-now icon.
                if (Constant.Type.LIVE_REPORT == item.getType()) {
                    ImageLoadUtile.display(helper.getView(R.id.image_tag), R.drawable.icon_live_rb);
                } else if (Constant.Type.LIVE_TEASER == item.getType()) {
                    ImageLoadUtile.display(helper.getView(R.id.image_tag), R.drawable.icon_live_teaser);
                } else {
                    ImageLoadUtile.display(helper.getView(R.id.image_tag), R.drawable.icon_live_now);
                }

                // The description, when present, is shown as a type badge; otherwise the badge is
                // removed from layout.
                if (!TextUtils.isEmpty(item.getDescription())) {
                    helper.setVisible(R.id.service_list_item_type, true);
                    helper.setText(R.id.service_list_item_type, item.getDescription());
                } else {
                    helper.setGone(R.id.service_list_item_type, true);
                }
                helper.setGone(R.id.bottom_layout, !hasSourceOrTime);
                ImageView liveBigImage = helper.findView(R.id.service_list_item_image);
                // The URL starts empty and is filled only when a thumbnail exists. An empty result
                // loads the default drawable instead of attempting a remote load.
                String liveBigImageUrl = "";
                if (NewsModelUtil.getmNewsModelUtil().isThumbnailUrl(item)) {
                    liveBigImageUrl = NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item);
                }
                if (!TextUtils.isEmpty(liveBigImageUrl)) {
                    helper.setVisible(R.id.service_list_item_title, true);
                    helper.setVisible(R.id.service_list_item_layout_image, true);
                    ImageLoadUtile.displayRoundCornerImg(liveBigImage, liveBigImageUrl, Constant.IMAGE_ROUNDING_RADIUS, R.drawable.ic_default_pic);
                } else {
                    ImageLoadUtile.displayRoundCornerImg(liveBigImage, R.drawable.ic_default_pic, Constant.IMAGE_ROUNDING_RADIUS);
                }
                break;

            // The source string is shown in the count slot with no empty check. The icon follows
            // the same thumbnail-or-default rule as the live case.
            case NewsModel.TYPE_SMALL_ITEM_AUDIO_TITLE:
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_count, item.getSource());
                setTextColor(helper, R.id.tv_title, item);
                ImageView view = helper.findView(R.id.iv_icon);
                String url = "";
                if (NewsModelUtil.getmNewsModelUtil().isThumbnailUrl(item)) {
                    url = NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item);
                }
                if (!TextUtils.isEmpty(url)) {
                    ImageLoadUtile.displayRoundCornerImg(view, url, Constant.IMAGE_ROUNDING_RADIUS, R.drawable.ic_default_pic);
                } else {
                    ImageLoadUtile.displayRoundCornerImg(view, R.drawable.ic_default_pic, Constant.IMAGE_ROUNDING_RADIUS);
                }
                break;
            // Activity rows show a title, a thumbnail, a participant count, a kind icon, a status
            // badge and a deadline.
            case NewsModel.TYPE_SMALL_ITEM_ACTIVITY_TITLE:
                helper.setText(R.id.tv_item_title, item.getTitle());
                setTextColor(helper, R.id.tv_item_title, item);
                ImageLoadUtile.display(helper.findView(R.id.iv_item_image), NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item), R.drawable.ic_default_pic, R.drawable.ic_default_pic);

                // The count is appended to a fixed suffix and shown together with its icon only
                // when getSum() is non-empty.
                if (!TextUtils.isEmpty(item.getSum())){
                    helper.setText(R.id.item_sum,item.getSum().concat("人参与"));
                    helper.setVisible(R.id.item_sum,true);
                    helper.setVisible(R.id.iv_sum,true);
                }else {
                    helper.setGone(R.id.item_sum,true);
                    helper.setGone(R.id.iv_sum,true);
                }

                // The description picks an icon, compared case-insensitively. Unknown values and
                // "outerchain" hide the icon. When the description is empty this block is skipped,
                // so the icon keeps its previous visibility.
                if (!TextUtils.isEmpty(item.getDescription())) {
                    helper.setVisible(R.id.item_type_iv, true);
                    if ("vote".equalsIgnoreCase(item.getDescription())) {
                        //投票
                        ImageLoadUtile.display(helper.findView(R.id.item_type_iv), R.mipmap.icon_vote);
                    } else if ("enroll".equalsIgnoreCase(item.getDescription())) {
                        //报名
                        ImageLoadUtile.display(helper.findView(R.id.item_type_iv), R.mipmap.icon_enroll);
                    } else if ("collect".equalsIgnoreCase(item.getDescription())) {
                        //征集
                        ImageLoadUtile.display(helper.findView(R.id.item_type_iv), R.mipmap.icon_collect);
                    } else if ("answer".equalsIgnoreCase(item.getDescription())) {
                        //答题
                        ImageLoadUtile.display(helper.findView(R.id.item_type_iv), R.mipmap.icon_answer);
                    } else if ("outerchain".equalsIgnoreCase(item.getDescription())) {
                        //外链
                        helper.setGone(R.id.item_type_iv, true);
                    } else {
                        helper.setGone(R.id.item_type_iv, true);
                    }
                }
                helper.setText(R.id.tv_type, item.getSource());
                // The border is chosen by checking whether the fixed status label ends with the
                // source string, so a source equal to the in-progress or ended label picks the red
                // or black border. Anything else gets the blue border.
                if("进行中".endsWith(item.getSource())){
                    helper.setBackgroundResource(R.id.tv_type, R.drawable.red_border_10);
                }else if("已结束".endsWith(item.getSource())){
                    helper.setBackgroundResource(R.id.tv_type, R.drawable.black_border_10);
                }else {
                    helper.setBackgroundResource(R.id.tv_type, R.drawable.blue_border_10);
                }
                // Keeps only the first 10 characters of the time and appends the deadline suffix.
                // A time of 10 characters or fewer shows an empty string. This expects getTime()
                // to be non-null.
                if (item.getTime().length() > 10) {
                    helper.setText(R.id.item_public_time, item.getTime().substring(0, 10) + "截止");
                } else {
                    helper.setText(R.id.item_public_time, "");
                }
                break;
            // Like the horizontal strip, but with a three-column grid. The header and more-link
            // are shown only when a column entity exists; otherwise they are set invisible and
            // still take up space.
            case NewsModel.TYPE_AUDIO_LIST_TABLES: //音频集合
                if (item.getColumEntity() != null) {
                    helper.setText(R.id.service_list_item_title, item.getColumEntity().getTitle());
                    helper.setVisible(R.id.service_more_tv, true);
                    helper.setVisible(R.id.more_iv, true);
                } else {
                    helper.setVisible(R.id.service_list_item_title, false);
                    helper.setVisible(R.id.service_more_tv, false);
                    helper.setVisible(R.id.more_iv, false);
                }
                HorizontaBiglmageAdapter audioBiglmageAdapter = new HorizontaBiglmageAdapter(
                        item.getListEntity());
                RecyclerView audioRecyclerView = helper.findView(R.id.news_horizontal);
                audioRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                audioRecyclerView.setAdapter(audioBiglmageAdapter);
                // Same below-1000 and JSH routing as settingHorizonta, except that JSH children
                // here do not get a thumbnail URL copied onto their column entity before
                // navigation.
                audioBiglmageAdapter.setOnItemClickListener((adapter, view1, position) -> {
                    NewsModel newsModel = item.getListEntity().get(position);
                    if (newsModel != null && newsModel.getItemType() < 1000) {
                        switch (newsModel.getType()) {
                            case JSH:
                                ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.SUBSCRIPTION_DETAIL_MORE).withSerializable("model", newsModel.getColumEntity()).navigation();
                                break;
                            default:
                                DetailUtils.getDetailActivity(newsModel);
                                break;
                        }

                    }
                });
                break;
            // The time label is hidden when empty. The icon is loaded only when a thumbnail
            // exists.
            case NewsModel.TYPE_SINGLE_ITEM_SHOT_VIDEO:
                helper.setText(R.id.tv_title, item.getTitle());
                setTextColor(helper, R.id.tv_title, item);
                if (NewsModelUtil.getmNewsModelUtil().isThumbnailUrl(item)) {
                    ImageLoadUtile.displayRoundCornerImg(helper.findView(R.id.iv_icon), NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item), Constant.IMAGE_ROUNDING_RADIUS, R.drawable.ic_default_pic);
                }
                if (TextUtils.isEmpty(item.getTime())) {
                    helper.setGone(R.id.tv_time, true);
                } else {
                    helper.setVisible(R.id.tv_time, true);
                    helper.setText(R.id.tv_time, item.getTime());
                }
                break;
            // Shows one lead entry with an image and up to three title-only entries after it;
            // entries past index 3 are not shown.
            case NewsModel.TYPE_SPECIAL_ITEM_LIST_4:
                helper.setText(R.id.service_list_item_title, item.getTitle());
                // When the list is null or empty, the three text rows and the item_other view are
                // hidden before returning. The lead image block is not touched on this path.
                if (item.getListEntity() == null || item.getListEntity().isEmpty()) {
                    helper.setGone(R.id.text0, true);
                    helper.setGone(R.id.dividing_line0, true);
                    helper.setGone(R.id.text1, true);
                    helper.setGone(R.id.dividing_line1, true);
                    helper.setGone(R.id.text2, true);
                    helper.setGone(R.id.dividing_line2, true);
                    helper.setGone(R.id.item_other, true);
                    return;
                }
                // Each slot checks both the list size and a non-null entry. For example, a list of
                // size 3 fills the image slot, text0 and text1, and hides text2 with its divider.
                int size = item.getListEntity().size();
                if (size > 0 && item.getListEntity().get(0) != null) {
                    helper.setVisible(R.id.service_list_item_layout_image, true);
                    helper.setVisible(R.id.dividing_line, true);

                    helper.setText(R.id.service_title, item.getListEntity().get(0).getTitle());
                    if (item.getListEntity().get(0).getThumbnails() != null && !item.getListEntity().get(0).getThumbnails().isEmpty()) {
                        ImageLoadUtile.display(helper.findView(R.id.service_list_item_image), NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item.getListEntity().get(0), Constant.ImageRatioType.I_16T9), R.drawable.ic_default_pic_16_9);
                    } else {
                        ImageLoadUtile.display(helper.findView(R.id.service_list_item_image), R.drawable.ic_default_pic_16_9);
                    }
                    // Each click listener reads the list again when tapped. It opens whatever
                    // entry sits at that index at tap time.
                    helper.getView(R.id.service_list_item_layout_image).setOnClickListener(
                            v -> DetailUtils.getDetailActivity(item.getListEntity().get(0))
                    );
                } else {
                    helper.setGone(R.id.service_list_item_layout_image, true);
                    helper.setGone(R.id.dividing_line, true);
                }
                if (size > 1 && item.getListEntity().get(1) != null) {
                    helper.setVisible(R.id.text0, true);
                    helper.setVisible(R.id.dividing_line0, true);
                    helper.setText(R.id.text0, item.getListEntity().get(1).getTitle());
                    helper.getView(R.id.text0).setOnClickListener(
                            v -> DetailUtils.getDetailActivity(item.getListEntity().get(1))
                    );
                } else {
                    helper.setGone(R.id.text0, true);
                    helper.setGone(R.id.dividing_line0, true);
                }

                if (size > 2 && item.getListEntity().get(2) != null) {
                    helper.setVisible(R.id.text1, true);
                    helper.setVisible(R.id.dividing_line1, true);

                    helper.setText(R.id.text1, item.getListEntity().get(2).getTitle());
                    helper.getView(R.id.text1).setOnClickListener(
                            v -> DetailUtils.getDetailActivity(item.getListEntity().get(2))
                    );
                } else {
                    helper.setGone(R.id.text1, true);
                    helper.setGone(R.id.dividing_line1, true);
                }

                if (size > 3 && item.getListEntity().get(3) != null) {
                    helper.setVisible(R.id.text2, true);
                    helper.setVisible(R.id.dividing_line2, true);

                    helper.setText(R.id.text2, item.getListEntity().get(3).getTitle());
                    helper.getView(R.id.text2).setOnClickListener(
                            v -> DetailUtils.getDetailActivity(item.getListEntity().get(3))
                    );
                } else {
                    helper.setGone(R.id.text2, true);
                    helper.setGone(R.id.dividing_line2, true);
                }

                // item_other opens the detail screen for the section model itself, not for one of
                // its entries.
                helper.getView(R.id.item_other).setOnClickListener(
                        v -> DetailUtils.getDetailActivity(item)
                );
                break;
            // Same structure as the audio grid, but with two columns.
            case NewsModel.TYPE_ACTIVITY_LIST_TABLES: //活动列表
                if (item.getColumEntity() != null) {
                    helper.setText(R.id.service_list_item_title, item.getColumEntity().getTitle());
                    helper.setVisible(R.id.service_more_tv, true);
                    helper.setVisible(R.id.more_iv, true);
                } else {
                    helper.setVisible(R.id.service_list_item_title, false);
                    helper.setVisible(R.id.service_more_tv, false);
                    helper.setVisible(R.id.more_iv, false);
                }
                HorizontaBiglmageAdapter extraBiglmageAdapter = new HorizontaBiglmageAdapter(
                        item.getListEntity());
                RecyclerView extraRecyclerView = helper.findView(R.id.news_horizontal);
                extraRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                extraRecyclerView.setAdapter(extraBiglmageAdapter);
                extraBiglmageAdapter.setOnItemClickListener((adapter, view1, position) -> {
                    NewsModel newsModel = item.getListEntity().get(position);
                    if (newsModel != null && newsModel.getItemType() < 1000) {
                        switch (newsModel.getType()) {
                            case JSH:
                                ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.SUBSCRIPTION_DETAIL_MORE).withSerializable("model", newsModel.getColumEntity()).navigation();
                                break;
                            default:
                                DetailUtils.getDetailActivity(newsModel);
                                break;
                        }

                    }
                });
                break;
            // Sets the checkbox in edit mode, then runs on into the big-picture badge case.
            case NewsModel.TYPE_SMALL_ITEM_BIG_PICTURE_SELECT:
                if (isEdit) {
                    helper.setVisible(R.id.checkbox, true);
                    CheckBox checkBox = helper.getView(R.id.checkbox);
                    checkBox.setChecked(item.isChecked());
                } else {
                    helper.setGone(R.id.checkbox, true);
                }
            // Same badge rules as the short-picture case, but using a 16:9 image and its default
            // picture.
            case NewsModel.TYPE_SMALL_ITEM_BIG_PICTURE:
                ImageLoadUtile.displayRoundCornerImg(helper.findView(R.id.service_list_item_image), NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item, Constant.ImageRatioType.I_16T9), Constant.IMAGE_ROUNDING_RADIUS, R.drawable.ic_default_pic_16_9);
                if (Constant.Type.SPECIAL == item.getType()) {
                    helper.setVisible(R.id.tag_iv, true);
                    helper.setText(R.id.service_list_item_type, item.getType().getString());
                    helper.setVisible(R.id.service_type_layout, true);
                } else {
                    if (item.isAd()) {
                        helper.setGone(R.id.tag_iv, true);
                        helper.setText(R.id.service_list_item_type, Constant.Type.ADVERTISEMENT.getString());
                        helper.setVisible(R.id.service_type_layout, true);
                    } else {
                        helper.setGone(R.id.service_type_layout, true);
                    }
                }
                break;
            // The more-link and its arrow are shown only when a column entity exists.
            case NewsModel.TYPE_SMALL_SPECIAL_COLUMN_HEAD_ITEM: //栏目专题
                helper.setText(R.id.service_list_item_title, item.getTitle());
                if (item.getColumEntity() == null) {
                    helper.setGone(R.id.service_more_tv, true);
                    helper.setGone(R.id.more_iv, true);
                } else {
                    helper.setVisible(R.id.service_more_tv, true);
                    helper.setVisible(R.id.more_iv, true);
                }
                break;
            // Loads the thumbnail only when one exists, and shows the description as a badge when
            // it is non-empty.
            case NewsModel.TYPE_ACTIVITY_LIST_LIVE_TABLES:
                helper.setText(R.id.service_list_item_title, item.getTitle());
                ImageView imageview = helper.findView(R.id.service_list_item_image);
                if (NewsModelUtil.getmNewsModelUtil().isThumbnailUrl(item)) {
                    ImageLoadUtile.displayRoundCornerImg(imageview, NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item), Constant.IMAGE_ROUNDING_RADIUS, R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                } else {
                    ImageLoadUtile.displayRoundCornerImg(imageview, R.drawable.ic_default_pic, Constant.IMAGE_ROUNDING_RADIUS);
                }
                if (!TextUtils.isEmpty(item.getDescription())) {
                    helper.setVisible(R.id.service_list_item_type, true);
                    helper.setText(R.id.service_list_item_type, item.getDescription());
                } else {
                    helper.setGone(R.id.service_list_item_type, true);
                }
                break;

            // The three E_PAI variants each use their own helper, and each helper reads a
            // different list from the model.
            case NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_E_PAI_SELECT_BIG:
                settingHorizontaEpai(helper, item);
                break;
            case NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_E_PAI_SELECT_BIG_ONE:
                settingHorizontaEpaiOne(helper, item);
                break;
            case NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_E_PAI_SELECT_BIG_TWO:
                settingHorizontaEpaiTwo(helper, item);
                break;
            case NewsModel.TYPE_SMALL_ITEM_HORIZONTAL_E_PAI_SELECT_BIG_ZERO:
                // Topic cards use a 16:9 rounded image and a fixed topic badge in place of a type
                // label.
                ImageLoadUtile.displayRoundCornerImg(helper.findView(R.id.service_list_item_image), NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item, Constant.ImageRatioType.I_16T9), Constant.IMAGE_ROUNDING_RADIUS, R.drawable.ic_default_pic);
                helper.setText(R.id.service_title, item.getTitle());
                helper.setGone(R.id.tag_iv, true);
                helper.setText(R.id.service_list_item_type,"#话题");
                helper.setVisible(R.id.service_type_layout, true);
                break;
            // The badge block is hidden first, and each labelled type below shows it again. Types
            // not listed stay hidden.
            case NewsModel.TYPE_SMALL_ITEM_SHORT_FOUR_ONE_PICTURE:
                ImageLoadUtile.displayRoundCornerImg(helper.findView(R.id.service_list_item_image), NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item, Constant.ImageRatioType.I_3T1), Constant.IMAGE_ROUNDING_RADIUS, R.drawable.ic_default_pic_4_1);
                helper.setGone(R.id.service_type_layout, true);
                switch (item.getType()) {
                    case SPECIAL:
                        helper.setText(R.id.service_list_item_type, item.getType().getString());
                        helper.setVisible(R.id.service_type_layout, true);
                        helper.setVisible(R.id.tag_iv, true);
                        break;
                    case VIDEO:
                        helper.setText(R.id.service_list_item_type, Constant.Type.VIDEO.getString());
                        helper.setVisible(R.id.service_type_layout, true);
                        helper.setGone(R.id.tag_iv, true);
                        break;
                    case H5:
                        helper.setText(R.id.service_list_item_type, Constant.Type.H5.getString());
                        helper.setVisible(R.id.service_type_layout, true);
                        helper.setGone(R.id.tag_iv, true);
                        break;
                    case LIVE_TEASER:
                    case LIVE_NOW:
                    case LIVE_REPORT:
                    case LIVE:
                    case LIVE_VIDEO:
                        // All five live-related types share the single LIVE label.
                        helper.setText(R.id.service_list_item_type, Constant.Type.LIVE.getString());
                        helper.setVisible(R.id.service_type_layout, true);
                        helper.setGone(R.id.tag_iv, true);
                        break;
                    case ACTIVITY:
                        helper.setText(R.id.service_list_item_type, Constant.Type.ACTIVITY.getString());
                        helper.setVisible(R.id.service_type_layout, true);
                        helper.setGone(R.id.tag_iv, true);
                        break;
                    // LINK items are labelled with the H5 type's string.
                    case LINK:
                        helper.setText(R.id.service_list_item_type, Constant.Type.H5.getString());
                        helper.setVisible(R.id.service_type_layout, true);
                        helper.setGone(R.id.tag_iv, true);
                        break;
                    case MANUSCRIPT:
                        // MANUSCRIPT uses a literal label rather than a Type string.
                        helper.setText(R.id.service_list_item_type, "文章");
                        helper.setVisible(R.id.service_type_layout, true);
                        helper.setGone(R.id.tag_iv, true);
                        break;
                    case PICTURE:
                        helper.setText(R.id.service_list_item_type, Constant.Type.PICTURE.getString());
                        helper.setVisible(R.id.service_type_layout, true);
                        helper.setGone(R.id.tag_iv, true);
                        break;
                    default:
                        helper.setGone(R.id.service_type_layout, true);
                        break;
                }
                break;
            // Title, description and thumbnail are set directly, with no empty checks or
            // visibility changes.
            case NewsModel.TYPE_SMALL_ITEM_ACTIVITY_REFUS:
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_description, item.getDescription());
                ImageLoadUtile.display(helper.findView(R.id.iv_author), NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item), R.drawable.ic_default_pic, R.drawable.ic_default_pic);

                break;
            case NewsModel.TYPE_SMALL_COLUMN_HEAD_ITEM:
                helper.setText(R.id.service_list_item_title, item.getTitle());
                break;
            // Comment rows need an author model and return early without one. The time passes
            // through DateUtil.getDateTime and then getTimeFormatText before it is shown.
            case NewsModel.TYPE_HOT_DISCUSS:
                if (item.getAuthorModel() == null) return;
                ImageLoadUtile.getInstance().headImageDisplay(helper.findView(R.id.iv_image), item.getAuthorModel().getImageUrl());
                helper.setText(R.id.tv_user_comment_time, DateUtil.getTimeFormatText(DateUtil.getDateTime(item.getAuthorModel().getTime())));
                helper.setText(R.id.tv_username, item.getAuthorModel().getName());
                helper.setText(R.id.tv_user_content, item.getAuthorModel().getContext());
                helper.setText(R.id.tv_number, item.getAuthorModel().getCountPraise() + "");
                // A praise value of 0 shows the un-praised icon; any other value shows the praised
                // one.
                if (item.getAuthorModel().getIs_praise() == 0) {
                    helper.setImageResource(R.id.iv_zan, R.mipmap.comment_list_zan_un);
                } else {
                    helper.setImageResource(R.id.iv_zan, R.mipmap.comment_list_zan_ready);
                }
                // Only the first child reply is shown inline. When there is more than one, a "view
                // all N replies" link is added using the full list size. For example, 3 replies
                // show reply 0 plus a link that counts 3.
                if (item.getAuthorModel().getAuthorList() == null || item.getAuthorModel().getAuthorList().size() <= 0) {
                    helper.setGone(R.id.rl_child, true);
                } else {
                    helper.setVisible(R.id.rl_child, true);
                    ImageLoadUtile.getInstance().headImageDisplay(helper.findView(R.id.iv_child_image), item.getAuthorModel().getAuthorList().get(0).getImageUrl());
                    helper.setText(R.id.tv_child_user_comment_time, DateUtil.getTimeFormatText(DateUtil.getDateTime(item.getAuthorModel().getAuthorList().get(0).getTime())));
                    helper.setText(R.id.tv_child_username, item.getAuthorModel().getAuthorList().get(0).getName());
                    helper.setText(R.id.tv_child_user_content, item.getAuthorModel().getAuthorList().get(0).getContext());
                    helper.setText(R.id.tv_child_number, item.getAuthorModel().getAuthorList().get(0).getCountPraise() + "");
                    if (item.getAuthorModel().getAuthorList().get(0).getIs_praise() == 0) {
                        helper.setImageResource(R.id.iv_child_zan, R.mipmap.comment_list_zan_un);
                    } else {
                        helper.setImageResource(R.id.iv_child_zan, R.mipmap.comment_list_zan_ready);
                    }
                    if (item.getAuthorModel().getAuthorList().size() > 1) {
                        helper.setVisible(R.id.tv_sum, true);
                        helper.setText(R.id.tv_sum, "查看全部" + item.getAuthorModel().getAuthorList().size() + "条回复 >");
                    } else {
                        helper.setGone(R.id.tv_sum, true);
                    }
                }
                break;
            // Loads the header image straight from item.getUrl().
            case NewsModel.TYPE_ITEM_STYLE_HEAD:
                ImageLoadUtile.display(helper.findView(R.id.head), item.getUrl());
                break;
            // Two marquees: the top one repeats the section title, and the second steps through
            // the titles in the list. The listener from any earlier bind of this recycled holder
            // is cleared before the marquees restart. The new shared listener is attached only
            // after both are set up.
            case NewsModel.TYPE_SMALL_ITEM_E_STUDY_TITLE:
                MarqueeTextView topTextView = helper.findView(R.id.top_title);
                topTextView.setMarqueeEvent(null);
                topTextView.stopScroll();
                topTextView.setMyContext(item.getTitle());
                topTextView.setMySpeed(1);
                topTextView.setL2r(false);
                // Scrolling starts after a delay of 1500, the same delay used when the listener
                // restarts it.
                topTextView.startScroll(1500);
                topTextView.setOnClickListener(v -> DetailUtils.getDetailActivity(item));
                MarqueeTextView topTen0TextView = helper.findView(R.id.banner);
                if (item.getListEntity() != null && !item.getListEntity().isEmpty()) {
                    topTen0TextView.setVisibility(View.VISIBLE);
                    topTen0TextView.setMarqueeEvent(null);
                    topTen0TextView.stopScroll();
                    topTen0TextView.setMyContext(item.getListEntity().get(0).getTitle());
                    topTen0TextView.setMySpeed(1);
                    topTen0TextView.setL2r(false);
                    topTen0TextView.startScroll(1500);
                    // The current entry is stored as the view's tag, and the click handler reads
                    // the tag. A click therefore opens whichever entry is showing, not only the
                    // first.
                    topTen0TextView.setTag(item.getListEntity().get(0));
                    topTen0TextView.setOnClickListener(v -> DetailUtils.getDetailActivity((NewsModel) topTen0TextView.getTag()));
                } else {
                    // With no list entries, the second marquee is stopped and removed from layout,
                    // and only the title marquee runs.
                    topTen0TextView.stopScroll();
                    topTen0TextView.setVisibility(View.GONE);
                }

                // restart both marquees once both have finished, cycling the second through the list
                MarqueeTextView.MarqueeEvent marqueeEvent = new MarqueeTextView.MarqueeEvent() {
                    // The index starts at 1 because entry 0 is already showing. It wraps to 0 once
                    // it reaches the list size. For example, a list of three shows entries 1, 2,
                    // 0, 1 on successive restarts.
                    int i = 1;

                    @Override
                    public void stop() {
                        // Both marquees call this listener. It acts only after both have stopped,
                        // so neither restarts while the other is still scrolling.
                        if (!topTextView.isRun() && !topTen0TextView.isRun()) {
                            topTextView.setMyContext(item.getTitle());
                            topTextView.startScroll(1500);
                            if (item.getListEntity() != null && !item.getListEntity().isEmpty()) {
                                if (i >= item.getListEntity().size()) i = 0;
                                topTen0TextView.setMyContext(item.getListEntity().get(i).getTitle());
                                topTen0TextView.setTag(item.getListEntity().get(i));
                                topTen0TextView.startScroll(1500);
                                i++;
                            }

                        }
                    }
                };
                // The same listener instance is set on both views, so the index counter is shared
                // between them.
                topTextView.setMarqueeEvent(marqueeEvent);
                topTen0TextView.setMarqueeEvent(marqueeEvent);
                break;
            // Returns early without an author. The praise icon follows the same 0-or-other rule as
            // the hot-discuss case.
            case NewsModel.TYPE_ITEM_MY_DISCUSS:
                if (item.getAuthorModel() == null) return;
                ImageLoadUtile.getInstance().headImageDisplay(helper.findView(R.id.iv_image), item.getAuthorModel().getImageUrl());
                helper.setText(R.id.tv_user_comment_time, DateUtil.getTimeFormatText(DateUtil.getDateTime(item.getAuthorModel().getTime())));
                helper.setText(R.id.tv_username, item.getAuthorModel().getName());
                helper.setText(R.id.tv_user_content, item.getAuthorModel().getContext());
                if (item.getAuthorModel().getIs_praise() == 0) {
                    helper.setImageResource(R.id.iv_zan, R.mipmap.comment_list_zan_un);
                } else {
                    helper.setImageResource(R.id.iv_zan, R.mipmap.comment_list_zan_ready);
                }
                // The commented article's thumbnail and title are shown under the comment.
                ImageLoadUtile.displayRoundCornerImg(helper.findView(R.id.iv_article), NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item), Constant.IMAGE_ROUNDING_RADIUS, R.drawable.ic_default_pic);
                helper.setText(R.id.tv_article, item.getTitle());
                // only the comment's own author may delete it
                if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null
                        && ResourcePreloadUtil.getPreload().getUserInfoModel().getId().equals(item.getAuthorModel().getId())) {
                    helper.setVisible(R.id.tv_del, true);
                } else {
                    helper.setGone(R.id.tv_del, true);
                }
                break;
            // Builds an image banner with a rectangle indicator: 12dp selected width, 5dp normal
            // width and 7dp spacing. Its bottom margin is 10dp, and its right margin uses the
            // library's default indicator margin.
            case NewsModel.TYPE_SMALL_ITEM_BANNER:
                BannerImageAdapter bannerImageAdapter = new BannerImageAdapter(item.getListEntity());
                Banner bannerView = helper.findView(R.id.banner);
                bannerView.setIndicator(new RectangleIndicator(BaseApplication.getInstance()));
                bannerView.setIndicatorSelectedWidth(BannerUtils.dp2px(12));
                bannerView.setIndicatorNormalWidth(BannerUtils.dp2px(5));
                bannerView.setIndicatorSpace(BannerUtils.dp2px(7));
                bannerView.setIndicatorMargins(new IndicatorConfig.Margins(0,0,BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(10)));
                bannerView.setAdapter(bannerImageAdapter);
                // Banner clicks open the detail screen for the NewsModel the banner reports for
                // that page.
                bannerImageAdapter.setOnBannerListener(new OnBannerListener<NewsModel>() {
                    @Override
                    public void OnBannerClick(NewsModel newsModel, int position) {
                        DetailUtils.getDetailActivity(newsModel);

                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * Fills the E_PAI strip from getTopicRecommend(), which holds FriendModel entries, not
     * NewsModel entries.
     */
    private void settingHorizontaEpai(BaseViewHolder helper, NewsModel item) {
        helper.setVisible(R.id.icon_iv, true);
        // The title is overwritten only when getSpecialarticle() is 3; otherwise the layout's
        // current text stays.
        if (item.getSpecialarticle() == 3) {
            helper.setText(R.id.service_list_item_title, "E起拍精选");
        }
        // The more-link shows whenever the recommend list is non-null, even if it is empty.
        if (item.getTopicRecommend() != null) {
            helper.setVisible(R.id.service_more_tv, true);
            helper.setVisible(R.id.more_iv, true);
        } else {
            helper.setVisible(R.id.service_more_tv, false);
            helper.setVisible(R.id.more_iv, false);
        }
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(BaseApplication.getInstance(), LinearLayoutManager.HORIZONTAL, false);
        HorizontaBiglmageEpaiAdapter horizontaBiglmageAdapter = new HorizontaBiglmageEpaiAdapter(
                item.getTopicRecommend(), getContext());
        RecyclerView horizontaRecyclerView = helper.findView(R.id.news_horizontal);
        horizontaRecyclerView.setLayoutManager(horizontalLayoutManager);
        horizontaRecyclerView.setAdapter(horizontaBiglmageAdapter);
        LinearLayout service_more_layout = helper.findView(R.id.service_more_layout);
        // The more-link opens the E_PAI more screen without passing any model; it checks only that
        // the recommend list exists.
        service_more_layout.setOnClickListener(v -> {
            if (item != null && item.getTopicRecommend() != null) {
                ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.EPAI_MORE).navigation();
            }
        });
        horizontaBiglmageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Children with an item type below 1000 are opened by starting the intent from
                // DetailUtils with the adapter's context.
                FriendModel model = item.getTopicRecommend().get(position);
                if (model != null && model.getItemType() < 1000) {
                    getContext().startActivity(DetailUtils.getDetailActivityIntent(model));
                }
            }
        });
    }

    /**
     * Fills the strip from getSubjectTopics(). The more-link opens the detail screen for
     * getSubjects(), a single subject model, instead of a list screen.
     */
    private void settingHorizontaEpaiOne(BaseViewHolder helper, NewsModel item) {
        helper.setVisible(R.id.icon_iv, true);
        // The item's own title is used only when getSpecialarticle() is 1.
        if (item.getSpecialarticle() == 1) {
            helper.setText(R.id.service_list_item_title, item.getTitle());
        }

        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(BaseApplication.getInstance(), LinearLayoutManager.HORIZONTAL, false);
        HorizontaBiglmageEpaiOneAdapter horizontaBiglmageAdapter = new HorizontaBiglmageEpaiOneAdapter(
                item.getSubjectTopics(), getContext());
        RecyclerView horizontaRecyclerView = helper.findView(R.id.news_horizontal);
        horizontaRecyclerView.setLayoutManager(horizontalLayoutManager);
        horizontaRecyclerView.setAdapter(horizontaBiglmageAdapter);
        LinearLayout service_more_layout = helper.findView(R.id.service_more_layout);
        service_more_layout.setOnClickListener(v -> {
            if (item != null && item.getSubjects() != null) {
                FriendModel.SubjectModel subjectModel = item.getSubjects();
                getContext().startActivity(DetailUtils.getSubjectDetailActivityIntent(subjectModel));
            }
        });
        // The more-link shows whenever subject topics is non-null, but its click needs
        // getSubjects() to be non-null to do anything.
        if (item.getSubjectTopics() != null) {
            helper.setVisible(R.id.service_more_tv, true);
            helper.setVisible(R.id.more_iv, true);
        } else {
            helper.setVisible(R.id.service_more_tv, false);
            helper.setVisible(R.id.more_iv, false);
        }
        horizontaBiglmageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                FriendModel model = item.getSubjectTopics().get(position);
                if (model != null && model.getItemType() < 1000) {
                    getContext().startActivity(DetailUtils.getDetailActivityIntent(model));
                }
            }
        });
    }


    /**
     * Splits the recommended subjects into two vertical lists shown side by side. Each list has
     * its own adapter and click handler, and each handler indexes into its own half.
     */
    private void settingHorizontaEpaiTwo(BaseViewHolder helper, NewsModel item) {
        helper.setVisible(R.id.icon_iv, true);
        // The fixed title is set only when getSpecialarticle() is 2.
        if (item.getSpecialarticle() == 2) {
            helper.setText(R.id.service_list_item_title, "热门话题");
        }

        RecyclerView left_list = helper.findView(R.id.left_list); //左边
        RecyclerView right_list = helper.findView(R.id.right_list); //右边
        LinearLayout service_more_layout = helper.findView(R.id.service_more_layout);
        // When the recommend list is null or empty, the more-link is set invisible and the two
        // column lists keep whatever adapters they had before.
        if (item != null && item.getSubjectRecommend() != null && item.getSubjectRecommend().size() > 0) {
            service_more_layout.setVisibility(View.VISIBLE);
            // odd positions (1st, 3rd, ...) go to the left column, even ones to the right
            List<FriendModel.SubjectModel> list = new ArrayList<>();
            List<FriendModel.SubjectModel> list2 = new ArrayList<>();
            // Alternates entries between the columns by position. For example, five subjects put
            // indices 0, 2 and 4 on the left and indices 1 and 3 on the right.
            for (int i = 0; i < item.getSubjectRecommend().size(); i++) {
                if ((i + 1) % 2 != 0) {
                    list.add(item.getSubjectRecommend().get(i));
                } else {
                    list2.add(item.getSubjectRecommend().get(i));
                }
            }
            FriendSubjectAdapter friendSubjectAdapter = new FriendSubjectAdapter(R.layout.friend_subject_list_item, list);
            FriendSubjectAdapter friendSubjectTwoAdapter = new FriendSubjectAdapter(R.layout.friend_subject_list_item, list2);
            left_list.setLayoutManager(new LinearLayoutManager(getContext()));
            left_list.setAdapter(friendSubjectAdapter);//设置适配器
            // Each handler captures its own half list, so a position from the right column maps to
            // list2 and not to the original list.
            friendSubjectAdapter.setOnItemClickListener((adapter, view, position) -> {
                getContext().startActivity(DetailUtils.getSubjectDetailActivityIntent(list.get(position)));
            });
            right_list.setLayoutManager(new LinearLayoutManager(getContext()));
            right_list.setAdapter(friendSubjectTwoAdapter);//设置适配器
            friendSubjectTwoAdapter.setOnItemClickListener((adapter, view, position) -> {
                getContext().startActivity(DetailUtils.getSubjectDetailActivityIntent(list2.get(position)));
            });
            // The more-link opens the subject list screen and passes false as the model extra.
            service_more_layout.setOnClickListener(v -> {
                ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.SUBJECT_MORE).withSerializable("model", false).navigation();
            });
        } else {
            // INVISIBLE rather than GONE, so the header keeps its height when there are no
            // subjects.
            service_more_layout.setVisibility(View.INVISIBLE);
        }
    }


}
