/*
 * Drives a full-screen paged video feed: each page shows a cover, a blurred background, author
 * details, follow and report controls, and one shared player renders into whichever page is
 * selected. Only one VideoPlayer and one TextureView exist; onPageSelected records the current
 * position and holder, and playVideo then moves the TextureView into that page's frame and
 * prepares that item's URL. The player's state callbacks update the current holder's cover,
 * loading spinner and progress bar. Follow, author-info and load-more events go out through
 * OnVideoPlayAdapterListener, while report taps open ActivityReportDetails directly.
 */
package com.fenvinia.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lmx.library.media.VideoPlayAdapter;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.ui.VideoLoadingProgressbar;
import com.fenvinia.common.ui.VideoPlayer;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.activity.ActivityReportDetails;
import com.fenvinia.news.model.NewsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaiKeVideoAdapter extends VideoPlayAdapter<PaiKeVideoAdapter.ViewHolder> {

    /**
     * Backing list for every position; the constructor and addVideoData copy entries into it, and
     * getVideoData returns this same live list rather than a copy.
     */
    List<NewsModel> videoList = new ArrayList<>();
    private final Context mContext;
    /**
     * Shared by all pages, so starting a video on one page ends playback on the page before it.
     */
    private final VideoPlayer videoPlayer;
    private final TextureView textureView;
    /**
     * Set only in onPageSelected and read by playVideo and the state callbacks, so they always act
     * on the last selected page.
     */
    private int mCurrentPosition;
    private ViewHolder mCurrentHolder;
    private final OnVideoPlayAdapterListener mItemAdapterCallback;

    /**
     * The TextureView is bound to the player here, once, so playVideo only has to move the view
     * between page frames.
     */
    public PaiKeVideoAdapter(Context context, List<NewsModel> newsModelList, OnVideoPlayAdapterListener adapterListener){
        mContext = context;
        videoPlayer = new VideoPlayer();
        textureView = new TextureView(mContext);
        videoPlayer.setTextureView(textureView);
        videoList.addAll(newsModelList);
        mItemAdapterCallback = adapterListener;
    }

    //添加视频数据
    public void addVideoData(List<NewsModel> newsModelList){
        // Appends without calling any notify method, so the new items appear only after the caller
        // notifies the adapter.
        videoList.addAll(newsModelList);
    }

    public List<NewsModel> getVideoData(){
        return videoList;
    }


    @NonNull
    @Override
    public PaiKeVideoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.paike_item_main, parent, false);

        return new PaiKeVideoAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PaiKeVideoAdapter.ViewHolder holder, final int position) {
        // RGB_565 uses two bytes per pixel instead of four, halving cover bitmap memory; ALL
        // caches both the source and the decoded image on disk.
        RequestOptions options = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Expects at least one thumbnail; the first one is used for both the sharp cover and the
        // blurred background.
        Glide.with(mContext)
                .load(videoList.get(position).getThumbnails().get(0).getImageUrl())
                .apply(options)
                .into(holder.ivCover);

        ImageLoadUtile.loadRectBlurImage(holder.ivBg, videoList.get(position).getThumbnails().get(0).getImageUrl(), R.drawable.default_pic_item_big);

        // With no author, the five author views are made INVISIBLE rather than GONE, so they keep
        // their space and the layout does not shift.
        if(videoList.get(position).getAuthorModel()!=null){
            holder.ivHeader.setVisibility(View.VISIBLE);
            holder.tvAttention.setVisibility(View.VISIBLE);
            holder.tvUsername.setVisibility(View.VISIBLE);
            holder.tvReport.setVisibility(View.VISIBLE);
            holder.ivReport.setVisibility(View.VISIBLE);

            ImageLoadUtile.getInstance().subscribeImageDisplay(holder.ivHeader,videoList.get(position).getAuthorModel().getImageUrl());
            holder.tvUsername.setText(videoList.get(position).getAuthorModel().getName());

            // Only 0 counts as not followed; any other value is shown as followed.
            if (videoList.get(position).getAuthorModel().getIs_follow() == 0){//未关注
                holder.tvAttention.setBackgroundResource(R.drawable.text_view_border);
                holder.tvAttention.setText("关注");
            }else {//已关注
                holder.tvAttention.setBackgroundResource(R.drawable.text_view_border_un);
                holder.tvAttention.setText("已关注");
            }
        }else{
            holder.ivHeader.setVisibility(View.INVISIBLE);
            holder.tvAttention.setVisibility(View.INVISIBLE);
            holder.tvUsername.setVisibility(View.INVISIBLE);
            holder.tvReport.setVisibility(View.INVISIBLE);
            holder.ivReport.setVisibility(View.INVISIBLE);
        }

        holder.tvTitle.setText(videoList.get(position).getTitle());

        // Each listener captures the position it was bound with and reads the item from videoList
        // when tapped.
        holder.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemAdapterCallback.doInfo(position);
            }
        });

        holder.ivReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both report views launch the same screen with the SHOT report type and the whole
                // NewsModel as the "model" extra.
                Intent intent=new Intent();
                intent.setClass(BaseApplication.getInstance(), ActivityReportDetails.class);
                intent.putExtra("key", Constant.ReportType.SHOT);
                intent.putExtra("model", videoList.get(position));
                mContext.startActivity(intent);
            }
        });

        holder.tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(BaseApplication.getInstance(), ActivityReportDetails.class);
                intent.putExtra("key", Constant.ReportType.SHOT);
                intent.putExtra("model", videoList.get(position));
                mContext.startActivity(intent);
            }
        });

        holder.tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing while the preloaded user info is null.
                if(ResourcePreloadUtil.getPreload().getUserInfoModel()==null){
                    return;
                }

                // The label is switched at once, then the author id is sent with "1" to follow or
                // "0" to unfollow; which branch runs depends on the is_follow value in the model.
                if (videoList.get(position).getAuthorModel().getIs_follow()==0){//关注
                    holder.tvAttention.setBackgroundResource(R.drawable.text_view_border_un);
                    holder.tvAttention.setText("已关注");
                    mItemAdapterCallback.doAttention(videoList.get(position).getAuthorModel().getId(),"1");
                }else {//取消关注
                    holder.tvAttention.setBackgroundResource(R.drawable.text_view_border);
                    holder.tvAttention.setText("关注");
                    mItemAdapterCallback.doAttention(videoList.get(position).getAuthorModel().getId(),"0");
                }
            }
        });

        // Tapping the video frame pauses while playing; any other state calls start.
        holder.flVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoPlayer.getState() == VideoPlayer.State.PLAYING) {
                    pause();
                } else {
                    start();
                }
            }
        });
    }

    /**
     * Caches the item layout's views; the author and report fields are filled only when the item
     * has an author model.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final FrameLayout flVideo;
        private final ImageView ivCover;
        private final ImageView ivBg;
        private final VideoLoadingProgressbar pbLoading;
        private final ImageView ivHeader;
        private final TextView tvUsername;
        private final TextView tvTitle;
        private final ImageView ivReport;
        private final TextView tvReport;
        private final TextView tvAttention;
        private final ProgressBar progressBar;

        ViewHolder(View itemView) {
            super(itemView);
            flVideo = itemView.findViewById(R.id.flVideo);
            ivCover = itemView.findViewById(R.id.iv_cover);
            ivBg = itemView.findViewById(R.id.iv_bg);
            pbLoading = itemView.findViewById(R.id.pbLoading);

            ivHeader = itemView.findViewById(R.id.iv_header);/*撰稿者头像*/
            tvUsername = itemView.findViewById(R.id.tv_username);/*撰稿者姓名*/
            tvTitle = itemView.findViewById(R.id.tv_title);/*内容简介*/
            ivReport = itemView.findViewById(R.id.iv_report);/*我要报料图片*/
            tvReport = itemView.findViewById(R.id.tv_report);/*我要报料*/
            tvAttention = itemView.findViewById(R.id.tv_attention);/*关注*/

            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    /**
     * Builds a fresh ViewHolder from the page's view instead of reusing the bound one, so the view
     * lookups run again on every selection.
     */
    @Override
    public void onPageSelected(int position, View itemView) {
        mCurrentPosition = position;
        mCurrentHolder = new ViewHolder(itemView);
        //如果选中的已经是最后一个视频了那么应该在加载一波
        if (videoList.size() > 1 && position == videoList.size() - 1) {
            mItemAdapterCallback.loadMore();
        }
        playVideo();
    }

    /**
     * Order matters: reset stops the old video, the listener is replaced, the TextureView is
     * moved, and only then are the source set and preparation started.
     */
    private void playVideo() {
        //重置player状态
        videoPlayer.reset();
        // The loading spinner stays visible until onReset, onRenderingStart, onPause or onStop
        // hides it.
        mCurrentHolder.pbLoading.setVisibility(View.VISIBLE);
        mCurrentHolder.progressBar.setVisibility(View.INVISIBLE);
        //设置状态监听器
        videoPlayer.setOnStateChangeListener(new VideoPlayer.OnStateChangeListener() {
            @Override
            public void onReset() {
                mCurrentHolder.ivCover.setVisibility(View.VISIBLE);
                mCurrentHolder.pbLoading.setVisibility(View.INVISIBLE);
                mCurrentHolder.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRenderingStart() {
                mCurrentHolder.ivCover.setVisibility(View.GONE);
                mCurrentHolder.pbLoading.setVisibility(View.INVISIBLE);
                mCurrentHolder.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgressUpdate(float progress) {
                // A progress of 0.37 becomes 37 on the bar.
                mCurrentHolder.progressBar.setProgress((int)(progress * 100));
            }

            @Override
            public void onPause() {
                mCurrentHolder.pbLoading.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStop() {
                mCurrentHolder.ivCover.setVisibility(View.VISIBLE);
                mCurrentHolder.pbLoading.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onComplete() {
                // Restarting on completion makes each video loop until another page is selected or
                // it is paused.
                videoPlayer.start();
            }

            @Override
            public void onSizeChange() {
                // Runs once the player reports the video's size, which is when its width and
                // height are available for scaling.
                fixVideoSize();
            }
        });
        //将textureView添加进item
        if (textureView.getParent() != mCurrentHolder.flVideo) {
            if (textureView.getParent() != null) {
                ((FrameLayout) textureView.getParent()).removeView(textureView);
            }

            mCurrentHolder.flVideo.addView(textureView);
        }

        // These headers are passed to the player together with the item's URL.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type","video/mp4");
        headers.put("Accept-Ranges","bytes");
        headers.put("Status","206");
        headers.put("Cache-control","no-cache");
        //设置播放源
        videoPlayer.setDataSource(mContext, videoList.get(mCurrentPosition).getUrl(),headers);
        //准备视频
        videoPlayer.prepare();
    }

    /**
     * getRealMetrics reports the full display height, including system bar areas, unlike the
     * height in the resource display metrics.
     */
    private int getRealHeight(){
        WindowManager windowManager = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);

        return dm.heightPixels;
    }

    /**
     * fix VideoView的宽高，以免直接变大了
     */
    private void fixVideoSize() {
        // Scales the video to fit inside the screen while keeping its aspect ratio; for a 1280x720
        // video on a 1080-wide, 2340-high screen the scale is min(2340/720 = 3.25, 1080/1280 =
        // 0.84375) = 0.84375, giving a 1080x607 view.
        int videoWidth = videoPlayer.getMediaPlayer().getVideoWidth();
        int videoHeight = videoPlayer.getMediaPlayer().getVideoHeight();
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        double screenHeight = getRealHeight();
        //按比例缩放，使视频完整显示在屏幕内
        double currentExpectedScale = Math.min(screenHeight * 1.0 / videoHeight, screenWidth * 1.0 / videoWidth);
        double scaleVideoHeight = videoHeight * currentExpectedScale;
        double scaleVideoWidth = videoWidth * currentExpectedScale;

        // The cast holds because the TextureView was added to a FrameLayout in playVideo before
        // preparation; CENTER gravity centres the scaled view, leaving bars on the shorter axis.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textureView.getLayoutParams();
        layoutParams.width = (int)scaleVideoWidth;
        layoutParams.height = (int)(scaleVideoHeight);
        layoutParams.gravity = Gravity.CENTER;
        textureView.setLayoutParams(layoutParams);
    }

    public void pause() {
        videoPlayer.pause();
    }

    public void start() {
        videoPlayer.start();
    }

    /**
     * The player is created only in the constructor, so after release this adapter cannot play
     * again.
     */
    public void release() {
        videoPlayer.release();
    }

    /**
     * loadMore is called when the last page is selected, doAttention with the author id and "1" or
     * "0", and doInfo with the tapped page's position.
     */
    public interface OnVideoPlayAdapterListener {
        void loadMore();

        void doAttention(String fansId, String status);

        void doInfo(int position);
    }

}
