/*
 * Shows chat discussion entries in a single-layout quick-adapter list. For each DiscussesBean,
 * convert loads the user's avatar through the shared image loader and fills the name and message
 * text views. Implementing LoadMoreModule enables the library's load-more support for this list.
 */
package com.fenvinia.news.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.news.R;
import com.fenvinia.news.network.entity.ChatData;

import java.util.List;

public class ChatListAdapter extends BaseQuickAdapter<ChatData.DiscussesBean, BaseViewHolder> implements LoadMoreModule {

    private final Context mContext;

    public ChatListAdapter(List<ChatData.DiscussesBean> data, Context context) {
        super(R.layout.news_datail_item_chat, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatData.DiscussesBean item) {
        ImageView imageView = helper.findView(R.id.news_image);
        // Avatars go through the loader's head-image method rather than the plain display used by
        // the banner adapters.
        ImageLoadUtile.getInstance().headImageDisplay(imageView, item.getUser_avatar());
        helper.setText(R.id.tv_username, item.getUser_name());
        helper.setText(R.id.tv_user_content, item.getContent());
    }
}
