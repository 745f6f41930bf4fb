/*
 * Renders a friend discussion feed that mixes two row kinds from one FriendDiscussItemData list.
 * Type 1 rows show the post content in the column item layout, and type 2 rows show a comment in
 * the hot-discussion layout. For comments, convert fills the author's data and like state, then
 * previews the first featured reply from getGodReplies. A label offering all replies is added when
 * the total reply count exceeds one.
 */
package com.fenvinia.news.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvinia.common.util.DateUtil;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.news.R;
import com.fenvinia.news.network.entity.FriendDiscussItemData;

import java.util.List;

public class FriendListItemAdapter extends BaseMultiItemQuickAdapter<FriendDiscussItemData, BaseViewHolder> implements LoadMoreModule {

    public FriendListItemAdapter(List<FriendDiscussItemData> data) {
        super(data);
        // The type numbers registered here must match what each item returns from getItemType,
        // because convert switches on the same values.
        addItemType(1, R.layout.news_list_column_item);//内容
        addItemType(2, R.layout.news_datail_item_hot_discuss);//评论
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendDiscussItemData item) {
        // An item type other than 1 or 2 matches no case, so convert binds nothing for it.
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.service_list_item_title,item.getContent());
                break;
            case 2:
                ImageView imageView = helper.findView(R.id.iv_image);
                ImageLoadUtile.getInstance().headImageDisplay(imageView, item.getAvatar());
                helper.setText(R.id.tv_user_comment_time, DateUtil.getTimeFormatText(item.getPublishTime()));
                helper.setText(R.id.tv_username, item.getNickname());
                helper.setText(R.id.tv_user_content, item.getContent());
                helper.setText(R.id.tv_number, item.getLikeCount() + "");
                if (item.isLiked()) {
                    helper.setImageResource(R.id.iv_zan, R.mipmap.comment_list_zan_ready);
                } else {
                    helper.setImageResource(R.id.iv_zan, R.mipmap.comment_list_zan_un);
                }
                // A null or empty featured-reply list hides the nested block; otherwise only the
                // element at index 0 is shown.
                if (item.getGodReplies() != null && item.getGodReplies().size() > 0) {
                    helper.setVisible(R.id.rl_child, true);
                    ImageView childImageView = helper.findView(R.id.iv_child_image);
                    ImageLoadUtile.getInstance().headImageDisplay(childImageView, item.getGodReplies().get(0).getAvatar());
                    helper.setText(R.id.tv_child_user_comment_time, DateUtil.getTimeFormatText(item.getGodReplies().get(0).getPublishTime()));
                    helper.setText(R.id.tv_child_username, item.getGodReplies().get(0).getNickname());
                    helper.setText(R.id.tv_child_user_content, item.getGodReplies().get(0).getContent());
                    helper.setText(R.id.tv_child_number, item.getGodReplies().get(0).getLikeCount() + "");
                    if (item.getGodReplies().get(0).isLiked()) {
                        helper.setImageResource(R.id.iv_child_zan, R.mipmap.comment_list_zan_ready);
                    } else {
                        helper.setImageResource(R.id.iv_child_zan, R.mipmap.comment_list_zan_un);
                    }
                    // The label uses getReplyCount rather than the featured list's size. For
                    // example, a count of 5 with one featured reply shows 查看全部5条回复 >, while a
                    // count of 0 or 1 hides the label.
                    if (item.getReplyCount() > 1) {
                        helper.setVisible(R.id.tv_sum, true);
                        helper.setText(R.id.tv_sum, "查看全部" + item.getReplyCount() + "条回复 >");
                    } else {
                        helper.setGone(R.id.tv_sum, true);
                    }
                } else {
                    // Hidden explicitly so a reused row does not keep an earlier comment's reply
                    // preview.
                    helper.setGone(R.id.rl_child, true);
                }
                break;
        }

    }
}
