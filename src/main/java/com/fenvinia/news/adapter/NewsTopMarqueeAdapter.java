/*
 * Shows each NewsModel title as a banner page holding a MarqueeTextView that is restarted on every
 * bind. It uses speed 1, the left-to-right flag off, and the time value given at construction.
 * getHolder lets callers reach the page holder at a given adapter position.
 */
package com.fenvinia.news.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.view.MarqueeTextView;
import com.fenvinia.news.R;
import com.fenvinia.news.model.NewsModel;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class NewsTopMarqueeAdapter extends BannerAdapter<NewsModel, NewsTopMarqueeAdapter.BannerViewHolder> {

    /**
     * Passed unchanged to startScroll on every bind. It is -1 when the one-argument constructor is
     * used.
     */
    private int time = -1;

    public NewsTopMarqueeAdapter(List<NewsModel> list){
        this(list, -1);
    }

    public NewsTopMarqueeAdapter(List<NewsModel> list, int time) {
        super(list);
        this.time = time;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View holder=LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_news_top_marquee_item,parent,false);
        return new BannerViewHolder(holder);
    }

    @Override
    public void onBindView(BannerViewHolder holder, NewsModel data, int position, int size) {
        // Speed, direction and text are set again before each startScroll, because a reused holder
        // may still carry settings from an earlier item.
        holder.mTextView.setMySpeed(1);
        holder.mTextView.setL2r(false);
        holder.mTextView.setMyContext(data.getTitle());
        holder.mTextView.startScroll(time);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder{

        public MarqueeTextView mTextView;

        public BannerViewHolder(View view){
            super(view);
            mTextView = view.findViewById(R.id.service_list_item_title);
        }
    }

    /**
     * Returns null when recyclerView is null or when no holder is laid out at that position. The
     * cast expects the RecyclerView to be driven by this adapter.
     */
    public BannerViewHolder getHolder(RecyclerView recyclerView, int position){
        if (recyclerView == null){
            return null;
        } else {
            return (BannerViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        }
    }
}
