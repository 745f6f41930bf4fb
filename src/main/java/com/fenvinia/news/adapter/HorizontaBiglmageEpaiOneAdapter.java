/*
 * Renders FriendModel posts in a single fixed layout. The content appears as the title, with
 * subject display names tinted, and one rounded cover image is picked. The cover comes from the
 * first video's first-frame URL when videos exist, otherwise from the first image URL, otherwise
 * it is the default picture.
 */
package com.fenvinia.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.model.FriendModel;

import java.util.List;

/**
 * 新闻小图列表(e派)
 *
 */
public class HorizontaBiglmageEpaiOneAdapter extends BaseQuickAdapter<FriendModel, BaseViewHolder> {

    private final Context mContext;

    public HorizontaBiglmageEpaiOneAdapter(List<FriendModel> data, Context context) {
        super(R.layout.news_list_horizontal_prictur_big_e_pai_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendModel item) {
        // When the item is null nothing is bound, and a recycled row keeps its previous title and
        // picture.
        if (item != null){
            TextView mTextView = helper.getView(R.id.service_list_item_title);
            SpannableString spannableString = new SpannableString(item.getContent());
            if ( item.getSubjectList() != null){
                for (FriendModel.SubjectModel model: item.getSubjectList()) {
                    // lastIndexOf means only the final match of each name gets the colour. In "x
                    // @b y @b", "@b" yields start 7 and end 9, so only the second one is tinted.
                    // Names that are absent return -1 and are passed over.
                    int start = item.getContent().lastIndexOf(model.getDisplayName());
                    if (start < 0) {
                        continue;
                    }
                    int end = start + model.getDisplayName().length();
                    // With exclusive-exclusive flags, characters later inserted at the span's
                    // boundaries stay uncoloured.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#019EDA")),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            mTextView.setText(spannableString);
            ImageView mImageView = helper.getView(R.id.service_list_item_image);

            // Videos take priority over images. An empty first-frame URL on the first video gives
            // the default picture rather than trying the images list.
            if (item.getVideos() != null && item.getVideos().size() > 0) {
                FriendModel.VideoModel videoModel = item.getVideos().get(0);
                if (!TextUtils.isEmpty(videoModel.getFirstFrameUrl())) {
                    ImageLoadUtile.displayRoundCornerImg(mImageView, videoModel.getFirstFrameUrl(), Constant.IMAGE_ROUNDING_RADIUS, R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                } else {
                    ImageLoadUtile.displayRoundCornerImg(mImageView, R.drawable.ic_default_pic, Constant.IMAGE_ROUNDING_RADIUS);
                }
            } else if (item.getImages() != null && item.getImages().size() > 0) {
                FriendModel.ImageModel imageModel = item.getImages().get(0);
                if (!TextUtils.isEmpty(imageModel.getUrl())) {
                    // The default drawable is passed twice, once as the loading placeholder and
                    // once as the error image.
                    ImageLoadUtile.displayRoundCornerImg(mImageView, imageModel.getUrl(), Constant.IMAGE_ROUNDING_RADIUS, R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                } else {
                    ImageLoadUtile.displayRoundCornerImg(mImageView, R.drawable.ic_default_pic, Constant.IMAGE_ROUNDING_RADIUS);
                }
            } else {
                ImageLoadUtile.displayRoundCornerImg(mImageView, R.drawable.ic_default_pic, Constant.IMAGE_ROUNDING_RADIUS);
            }
        }
    }
}
