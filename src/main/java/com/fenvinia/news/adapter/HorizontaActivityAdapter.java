package com.fenvinia.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvinia.news.R;
import com.fenvinia.news.model.NewsDetailModel;

import java.util.List;

/**
 * 相关话题: the related articles listed under an article (text and video details). Each row
 * shows the entry's title, which the relevant-data factory already ends with " >". The list passed
 * in is the adapter's data, so callers edit it in place and then notify; a row tap is handled by
 * the caller's item click listener.
 */
public class HorizontaActivityAdapter extends BaseQuickAdapter<NewsDetailModel, BaseViewHolder> {

    public HorizontaActivityAdapter(List<NewsDetailModel> data) {
        super(R.layout.horizontal_activity_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsDetailModel item) {
        helper.setText(R.id.service_list_item_title, item.getTitle());
    }
}
