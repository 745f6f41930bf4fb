/*
 * Binds FriendModel images into a banner carousel. Each page shows the image from its URL and,
 * when the image has a filename, a caption with that filename. Pages are inflated from the friend
 * banner layout and their views are cached in BannerViewHolder. Rounded corners are applied only
 * when the constructor was given a positive radius.
 */
package com.fenvinia.news.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.news.R;
import com.fenvinia.news.model.FriendModel;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class FriendBannerImageAdapter extends BannerAdapter<FriendModel.ImageModel, FriendBannerImageAdapter.BannerViewHolder> {

    /**
     * Zero (the default from the one-argument constructor) or any negative value loads images
     * without rounding.
     */
    private int image_rounding_radius = 0;

    public FriendBannerImageAdapter(List<FriendModel.ImageModel> mDatas, int image_rounding_radius) {
        super(mDatas);
        this.image_rounding_radius = image_rounding_radius;
    }

    public FriendBannerImageAdapter(List<FriendModel.ImageModel> mDatas) {
        this(mDatas,0);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_list_banner_item, parent, false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, FriendModel.ImageModel data, int position, int size) {
        // The caption's visibility is set in both branches because banner pages reuse holders.
        if (!TextUtils.isEmpty(data.getFilename())) {
            holder.mTextView.setVisibility(View.VISIBLE);
            holder.mTextView.setText(data.getFilename());
        } else {
            holder.mTextView.setVisibility(View.GONE);
        }

        // An empty URL issues no load, so the image view is not changed by this bind.
        if (!TextUtils.isEmpty(data.getUrl())) {
            if (image_rounding_radius > 0) {
                ImageLoadUtile.displayRoundCornerImg(holder.mImageView, data.getUrl(),image_rounding_radius);
            } else {
                ImageLoadUtile.display(holder.mImageView, data.getUrl());
            }
        }
    }

    /**
     * Caches the image and caption views once per inflated page.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {

        public ImageView mImageView;
        public TextView mTextView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.service_list_item_image);
            mTextView = itemView.findViewById(R.id.service_list_item_title);
        }
    }
}
