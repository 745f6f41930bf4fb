package com.fenvinia.news.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvinia.news.R;
import com.fenvinia.news.model.NewsModel;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Pages of the vertical title banners in the news list: the flash-news row and the scrolling part
 * of the headline row. Each page shows one item's title on a single line. Clicks are left to the
 * banner's own listener, which receives the NewsModel of the page.
 */
public class NewsTopAdapter extends BannerAdapter<NewsModel, NewsTopAdapter.BannerViewHolder> {

    /**
     * A null list gives an empty banner.
     */
    public NewsTopAdapter(List<NewsModel> list) {
        super(list);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_top_item, parent, false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, NewsModel data, int position, int size) {
        // Holders are reused across pages, so the title is always set, empty for a missing item.
        holder.mTextView.setText(data != null && data.getTitle() != null ? data.getTitle() : "");
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.service_list_item_title);
        }
    }
}
