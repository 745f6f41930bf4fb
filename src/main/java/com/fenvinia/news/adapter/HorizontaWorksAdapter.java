package com.fenvinia.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.news.R;
import com.fenvinia.news.model.AuthorModel;
import com.fenvinia.news.model.NewsModel;

import java.util.List;

/**
 * 多个作者: the horizontal author strip of an article with more than one author. Each item is a
 * NewsModel wrapping one author in its author model; the card shows the head image, name,
 * introduction and a follow button styled from is_follow (0 = not followed). The follow button's
 * id is tv_button, which callers register as a child click; the follow toggle itself is the
 * caller's, followed by a notify that redraws the button here.
 */
public class HorizontaWorksAdapter extends BaseQuickAdapter<NewsModel, BaseViewHolder> {

    private final Context mContext;

    public HorizontaWorksAdapter(List<NewsModel> data, Context context) {
        super(R.layout.horizontal_works_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsModel item) {
        AuthorModel author = item.getAuthorModel();
        if (author == null) {
            return;
        }
        helper.setText(R.id.tv_name, author.getName());
        // Recycled views are reset when a field is empty.
        helper.setText(R.id.tv_text, TextUtils.isEmpty(author.getContext()) ? "" : author.getContext());
        // An empty address shows the default head picture.
        ImageView head = helper.getView(R.id.service_list_item_image);
        ImageLoadUtile.getInstance().headImageDisplay(head, author.getImageUrl());

        TextView button = helper.getView(R.id.tv_button);
        Context context = mContext != null ? mContext : button.getContext();
        if (author.getIs_follow() == 0) {
            button.setBackgroundResource(R.drawable.subscription_button_un);
            button.setText(R.string.follow_status_off);
            button.setTextColor(context.getResources().getColor(R.color.subscription_blue));
        } else {
            button.setBackgroundResource(R.drawable.subscription_button);
            button.setText(R.string.follow_status_on);
            button.setTextColor(context.getResources().getColor(R.color.black_66));
        }
    }
}
