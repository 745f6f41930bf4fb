/*
 * Shows the image slots of a feedback form. Each PrettyUpLoadData with a URL displays that image
 * and a close button; an entry without one becomes the add button.
 */
package com.fenvinia.news.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.news.R;
import com.fenvinia.news.network.entity.PrettyUpLoadData;

import java.util.List;

public class FeedbackImageAdapter extends BaseQuickAdapter<PrettyUpLoadData, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;

    public FeedbackImageAdapter(List<PrettyUpLoadData> data, Context context) {
        super(R.layout.feedback_image, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrettyUpLoadData item) {
        // An empty or null URL marks the add slot, so the close view is gone. When a URL is
        // present, icon_add doubles as the loading placeholder.
        if (TextUtils.isEmpty(item.getUrl())) {
            helper.setImageResource(R.id.iv_add, R.drawable.icon_add);
            helper.setGone(R.id.iv_close, true);
        } else {
            ImageLoadUtile.loadImage(helper.getView(R.id.iv_add), item.getUrl(), R.drawable.icon_add);
            helper.setVisible(R.id.iv_close, true);
        }
    }
}
