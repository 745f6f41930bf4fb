/*
 * Feeds a banner of live-stream NewsModel items. Each page inflates one layout, shows the title,
 * and shows the start time after a fixed label.
 */
package com.fenvinia.news.adapter;

import android.text.TextUtils;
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
 * 新闻列表直播轮播
 *
 */
public class LiveVideoListTopAdapter extends BannerAdapter<NewsModel, LiveVideoListTopAdapter.BannerViewHolder> {
    public LiveVideoListTopAdapter(List<NewsModel> list) {
        super(list);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner's RecyclerView adds the returned view itself,
        // while parent still supplies the layout parameters.
        View holder=LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_live_new_top_item,parent,false);
        return new BannerViewHolder(holder);
    }

    @Override
    public void onBindView(BannerViewHolder holder, NewsModel data, int position, int size) {
        holder.mTextView.setText(data.getTitle());
        // The start time is written only when present. Otherwise the reused holder's start time
        // text is cleared.
        if (data != null && !TextUtils.isEmpty(data.getStartTime())){
            // The label and the time are joined with no formatting, e.g. startTime "20:00" becomes
            // "开播时间: 20:00".
            String time = "开播时间: " + data.getStartTime();
            holder.mTextViewStartTime.setText(time);
        } else {
            holder.mTextViewStartTime.setText("");
        }
    }

    /**
     * Looks up the title and start-time views once per inflated page, so binding only sets their
     * text.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder{

        public TextView mTextView;
        public TextView mTextViewStartTime;

        public BannerViewHolder(View view){
            super(view);

            mTextView = view.findViewById(R.id.service_list_item_title);
            mTextViewStartTime = view.findViewById(R.id.service_list_item_start_time);
        }
    }
}
