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
 * 热搜条 轮播 (audio-visual and network-group tabs)
 *
 * <p>Each page of the vertical ticker shows one hot item's title. The list passed in is the
 * banner's data, so callers refill it in place and then notify. Unlike MainNewsHotAdapter these
 * tabs draw no skin header, so the text is always gray.
 */
public class NewsHotAdapter extends BannerAdapter<NewsModel, NewsHotAdapter.BannerViewHolder> {

    public NewsHotAdapter(List<NewsModel> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.news_list_news_hot_item, parent, false);
        return new BannerViewHolder(holder);
    }

    @Override
    public void onBindView(BannerViewHolder holder, NewsModel data, int position, int size) {
        holder.mTextView.setText(data.getTitle());
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;

        public BannerViewHolder(View view) {
            super(view);
            mTextView = view.findViewById(R.id.service_list_item_title);
            mTextView.setTextColor(itemView.getResources().getColor(R.color.gray_66));
        }
    }
}
