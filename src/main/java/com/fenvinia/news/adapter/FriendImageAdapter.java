/*
 * Pages through friend post images at full size as a banner. Each page holds only an image view,
 * inflated from the big-image layout. The image is loaded from the item's URL, with rounded
 * corners when a positive radius was passed in.
 */
package com.fenvinia.news.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.news.R;
import com.fenvinia.news.model.FriendModel;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class FriendImageAdapter extends BannerAdapter<FriendModel.ImageModel, FriendImageAdapter.BannerViewHolder> {

    /**
     * A positive value selects the rounded-corner loader; the one-argument constructor leaves it
     * at 0.
     */
    private int image_rounding_radius = 0;

    public FriendImageAdapter(List<FriendModel.ImageModel> mDatas, int image_rounding_radius) {
        super(mDatas);
        this.image_rounding_radius = image_rounding_radius;
    }

    public FriendImageAdapter(List<FriendModel.ImageModel> mDatas) {
        this(mDatas,0);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_big_image_item, parent, false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, FriendModel.ImageModel data, int position, int size) {
        // A null item or an empty URL is skipped without any load.
        if (data != null && !TextUtils.isEmpty(data.getUrl())) {
            if (image_rounding_radius > 0) {
                ImageLoadUtile.displayRoundCornerImg(holder.mImageView, data.getUrl(),image_rounding_radius);
            } else {
                ImageLoadUtile.display(holder.mImageView, data.getUrl());
            }
        }
    }

    /**
     * Caches the single image view so binding avoids a lookup on each page.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {

        public ImageView mImageView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.service_list_item_image);
        }
    }
}
