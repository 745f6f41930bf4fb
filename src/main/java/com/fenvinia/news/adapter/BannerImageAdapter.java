/*
 * Binds news items into a banner carousel. onCreateHolder inflates one banner page, and
 * BannerViewHolder caches its image, title and special-tag views. onBindView then fills those
 * views from a NewsModel: the title and tag follow the item's show-title flag and type, and the
 * thumbnail is loaded through ImageLoadUtile. Rounded corners are used only when a positive radius
 * was given at construction.
 */
package com.fenvinia.news.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.NewsModelUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<NewsModel, BannerImageAdapter.BannerViewHolder> {

    /**
     * Corner radius passed to the image loader; zero or a negative value selects the plain,
     * unrounded load path in onBindView.
     */
    private int image_rounding_radius = 0;

    public BannerImageAdapter(List<NewsModel> mDatas, int image_rounding_radius) {
        super(mDatas);
        this.image_rounding_radius = image_rounding_radius;
    }

    public BannerImageAdapter(List<NewsModel> mDatas) {
        // Delegates with radius 0, so banners built this way load images without rounded corners.
        this(mDatas,0);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_banner_item, parent, false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, NewsModel data, int position, int size) {
        // Every branch sets the visibility of both the title and the tag view, because banner
        // holders are reused across pages and would otherwise keep the previous item's state.
        if (data.isShowTitle()) {
            holder.mTextView.setVisibility(View.VISIBLE);
            if (Constant.Type.SPECIAL == data.getType()) {
                holder.mSpecialIV.setVisibility(View.VISIBLE);
                // Six leading spaces push the title text right while the special tag image is
                // visible; other types get the bare title.
                holder.mTextView.setText("      ".concat(data.getTitle()));
            } else {
                holder.mSpecialIV.setVisibility(View.GONE);
                holder.mTextView.setText(data.getTitle());
            }
        } else {
            holder.mSpecialIV.setVisibility(View.GONE);
            holder.mTextView.setVisibility(View.GONE);
        }
        // Without a thumbnail URL no load is issued and the image view is cleared.
        if (NewsModelUtil.getmNewsModelUtil().isThumbnailUrl(data)) {
            if (image_rounding_radius > 0) {
                ImageLoadUtile.displayRoundCornerImg(holder.mImageView, NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(data),image_rounding_radius);
            } else {
                ImageLoadUtile.display(holder.mImageView, NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(data));
            }
        } else {
            holder.mImageView.setImageDrawable(null);
        }
    }

    /**
     * Holds view lookups done once per inflated page so onBindView does not repeat findViewById on
     * each bind.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {

        public ImageView mImageView;
        public TextView mTextView;
        public ImageView mSpecialIV;

        public BannerViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.service_list_item_image);
            mSpecialIV = itemView.findViewById(R.id.special_tag_iv);
            mTextView = itemView.findViewById(R.id.service_list_item_title);
        }
    }
}
