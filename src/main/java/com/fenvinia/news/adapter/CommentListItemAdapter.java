/*
 * Renders top-level comments from NewsModel items, each carrying its data in an AuthorModel, using
 * the hot-discussion row layout. convert fills the author's avatar, time, name, text and praise
 * state. If the author has replies, only the first one is previewed in a nested block. A label
 * with the total reply count is added when there is more than one reply.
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
import com.fenvinia.news.model.NewsModel;

import java.util.List;

public class CommentListItemAdapter extends BaseQuickAdapter<NewsModel, BaseViewHolder> implements LoadMoreModule {

    private final Context mContext;

    public CommentListItemAdapter(List<NewsModel> data, Context context) {
        super(R.layout.news_datail_item_hot_discuss, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsModel item) {
        // Items without an AuthorModel are skipped entirely, so none of the row's views are set.
        if (item.getAuthorModel() != null) {
            ImageView imageView = helper.findView(R.id.iv_image);
            ImageLoadUtile.getInstance().headImageDisplay(imageView, item.getAuthorModel().getImageUrl());
            helper.setText(R.id.tv_user_comment_time, DateUtil.getTimeFormatText(DateUtil.getDateTime(item.getAuthorModel().getTime())));
            helper.setText(R.id.tv_username, item.getAuthorModel().getName());
            helper.setText(R.id.tv_user_content, item.getAuthorModel().getContext());
            helper.setText(R.id.tv_number, item.getAuthorModel().getCountPraise() + "");
            // 0 means not praised; any other value selects the praised icon.
            if (item.getAuthorModel().getIs_praise() == 0) {
                helper.setImageResource(R.id.iv_zan, R.mipmap.comment_list_zan_un);
            } else {
                helper.setImageResource(R.id.iv_zan, R.mipmap.comment_list_zan_ready);
            }
            // A null or empty reply list hides the nested block; otherwise the reply at index 0
            // fills it.
            if (item.getAuthorModel().getAuthorList() != null && item.getAuthorModel().getAuthorList().size() > 0) {
                helper.setVisible(R.id.rl_child, true);
                ImageView childImageView = helper.findView(R.id.iv_child_image);
                ImageLoadUtile.getInstance().headImageDisplay(childImageView, item.getAuthorModel().getAuthorList().get(0).getImageUrl());
                helper.setText(R.id.tv_child_user_comment_time, DateUtil.getTimeFormatText(DateUtil.getDateTime(item.getAuthorModel().getAuthorList().get(0).getTime())));
                helper.setText(R.id.tv_child_username, item.getAuthorModel().getAuthorList().get(0).getName());
                helper.setText(R.id.tv_child_user_content, item.getAuthorModel().getAuthorList().get(0).getContext());
                helper.setText(R.id.tv_child_number, item.getAuthorModel().getAuthorList().get(0).getCountPraise() + "");
                if (item.getAuthorModel().getAuthorList().get(0).getIs_praise() == 0) {
                    helper.setImageResource(R.id.iv_child_zan, R.mipmap.comment_list_zan_un);
                } else {
                    helper.setImageResource(R.id.iv_child_zan, R.mipmap.comment_list_zan_ready);
                }
                // The label counts the whole reply list, e.g. 3 replies give 查看全部3条回复 >. A single
                // reply hides the label, since the preview already shows it.
                if (item.getAuthorModel().getAuthorList().size() > 1) {
                    helper.setVisible(R.id.tv_sum, true);
                    helper.setText(R.id.tv_sum, "查看全部" + item.getAuthorModel().getAuthorList().size() + "条回复 >");
                } else {
                    helper.setGone(R.id.tv_sum, true);
                }

            } else {
                // Hidden explicitly because a reused row may have shown a previous item's reply
                // block.
                helper.setGone(R.id.rl_child, true);
            }
        }
    }
}
