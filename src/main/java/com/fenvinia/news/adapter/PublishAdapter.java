package com.fenvinia.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvinia.news.R;
import com.fenvinia.news.network.entity.PrettyUpLoadData;

import java.util.List;

/**
 * The image grid of the publish screen. An item with a null or empty URL is the add tile: it shows
 * icon_add and no close button. Any other item shows the image at its URL (a local file path),
 * cropped to the cell, with the close button (iv_close) on its corner.
 */
public class PublishAdapter extends BaseQuickAdapter<PrettyUpLoadData, BaseViewHolder> {

    private final Context mContext;

    public PublishAdapter(List<PrettyUpLoadData> data, Context context) {
        super(R.layout.publish_image_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrettyUpLoadData item) {
        ImageView image = helper.getView(R.id.iv_image);
        if (TextUtils.isEmpty(item.getUrl())) {
            Glide.with(mContext).clear(image);
            image.setScaleType(ImageView.ScaleType.CENTER);
            image.setImageResource(R.drawable.icon_add);
            helper.setGone(R.id.iv_close, true);
        } else {
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext).load(item.getUrl()).placeholder(R.drawable.ic_default_pic).into(image);
            helper.setGone(R.id.iv_close, false);
        }
    }
}
