/*
 * Renders a list of AuthorModel replies with the same hot-discussion row layout used for top-level
 * comments, filling avatar, relative time, name, text, and praise count and icon.
 */
package com.fenvinia.news.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvinia.common.util.DateUtil;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.news.R;
import com.fenvinia.news.model.AuthorModel;

import java.util.List;

public class CommentChildItemAdapter extends BaseQuickAdapter<AuthorModel, BaseViewHolder> implements LoadMoreModule {

    private final Context mContext;

    public CommentChildItemAdapter(List<AuthorModel> data, Context context) {
        super(R.layout.news_datail_item_hot_discuss, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthorModel item) {
        // A null entry binds nothing.
        if (item != null) {
            ImageView imageView = helper.findView(R.id.iv_image);
            ImageLoadUtile.getInstance().headImageDisplay(imageView, item.getImageUrl());
            // The raw time is first converted by DateUtil.getDateTime and only then formatted as
            // display text.
            helper.setText(R.id.tv_user_comment_time, DateUtil.getTimeFormatText(DateUtil.getDateTime(item.getTime())));
            helper.setText(R.id.tv_username, item.getName());
            helper.setText(R.id.tv_user_content, item.getContext());
            // The shared layout has a nested-reply block and a count label that child replies
            // never use, so both are hidden on each bind.
            helper.setGone(R.id.rl_child,true);
            helper.setGone(R.id.tv_count,true);
            helper.setText(R.id.tv_number, item.getCountPraise()+ "");
            // An is_praise of 0 shows the unpraised icon; any other value shows the praised one.
            if (item.getIs_praise() == 0) {
                helper.setImageResource(R.id.iv_zan, R.mipmap.comment_list_zan_un);
            } else {
                helper.setImageResource(R.id.iv_zan, R.mipmap.comment_list_zan_ready);
            }
        }
    }
}
