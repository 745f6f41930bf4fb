/*
 * Supplies a banner of NewsModel titles. The text colour of each page is chosen when its holder is
 * created, according to whether a preloaded head image URL exists.
 */
package com.fenvinia.news.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.R;
import com.fenvinia.news.model.NewsModel;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 首页新闻 轮播
 *
 */
public class MainNewsHotAdapter extends BannerAdapter<NewsModel, MainNewsHotAdapter.BannerViewHolder> {

    public MainNewsHotAdapter(List<NewsModel> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the banner's RecyclerView attaches the page while parent still
        // gives its layout parameters.
        View holder= LayoutInflater.from(parent.getContext()).
                inflate(R.layout.news_list_news_hot_item,parent,false);

        return new BannerViewHolder(holder);
    }

    @Override
    public void onBindView(BannerViewHolder holder, NewsModel data, int position, int size) {
        // Only the title is bound here. The colour stays as set in the holder's constructor.
        holder.mTextView.setText(data.getTitle());
    }

    class BannerViewHolder extends RecyclerView.ViewHolder{
        public TextView mTextView;

        public BannerViewHolder(View view) {
            super(view);
            mTextView = view.findViewById(R.id.service_list_item_title);
            // The colour is chosen once per holder, not per bind: white with a head image URL,
            // gray without. A URL that changes afterward does not recolour pages that already
            // exist.
            if (!TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getHeadImageUrl())){
                mTextView.setTextColor(itemView.getResources().getColor(R.color.white));
            } else {
                mTextView.setTextColor(itemView.getResources().getColor(R.color.gray_66));
            }
        }
    }
}
