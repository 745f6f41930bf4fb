/*
 * Shows replies to a friend post as rows of the hot-discussion layout. Each row is filled with
 * avatar, publish time, nickname, text, like count and like icon from a FriendDiscussItemData.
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
import com.fenvinia.news.network.entity.FriendDiscussItemData;

import java.util.List;

public class FriendChildItemAdapter extends BaseQuickAdapter<FriendDiscussItemData, BaseViewHolder> implements LoadMoreModule {

    private final Context mContext;

    public FriendChildItemAdapter(List<FriendDiscussItemData> data, Context context) {
        super(R.layout.news_datail_item_hot_discuss, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendDiscussItemData item) {
        ImageView imageView = helper.findView(R.id.iv_image);
        ImageLoadUtile.getInstance().headImageDisplay(imageView, item.getAvatar());
        // The publish time goes straight into the formatter, without the DateUtil.getDateTime
        // conversion that the AuthorModel adapters apply.
        helper.setText(R.id.tv_user_comment_time, DateUtil.getTimeFormatText(item.getPublishTime()));
        helper.setText(R.id.tv_username, item.getNickname());
        helper.setText(R.id.tv_user_content, item.getContent());
        // Reply rows have no nested preview or count, so those parts of the shared layout are
        // hidden.
        helper.setGone(R.id.rl_child, true);
        helper.setGone(R.id.tv_count, true);
        helper.setText(R.id.tv_number, item.getLikeCount() + "");
        // The like icon follows the boolean isLiked flag rather than a numeric praise field.
        if (item.isLiked()) {
            helper.setImageResource(R.id.iv_zan, R.mipmap.comment_list_zan_ready);
        } else {
            helper.setImageResource(R.id.iv_zan, R.mipmap.comment_list_zan_un);
        }
    }
}
