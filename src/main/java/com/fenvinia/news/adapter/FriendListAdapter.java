/*
 * Binds the rows of a friend-circle feed in a RecyclerView, where each FriendModel's item type
 * selects a post card, an image banner or a two-column subject list. convert dispatches on that
 * type; for a post card it fills author, text, counters and buttons, then hands media to
 * initImages, initAudio and initVideo, and a tap on a grid image goes through showPhoto to open
 * the photo viewer. Like and follow taps change the views at once and send the change through
 * EPaiViewModel or a new SettingLoginViewModel, routing a user who is not logged in to the login
 * page first. The constructor flags decide whether the author is tappable, which of the follow and
 * delete buttons show, and whether subject spans in the text open a subject page. Implementing
 * LoadMoreModule enables the base adapter's load-more support for this list.
 */
package com.fenvinia.news.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorronex.view.ExpandableTextView;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.util.DateUtil;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.model.AuthorModel;
import com.fenvinia.news.model.FriendModel;
import com.fenvinia.news.model.NewsImageModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.network.entity.DynamicsData;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.utils.ShareDialogUtils;
import com.fenvinia.news.view.PlayVideo;
import com.fenvinia.news.viewmodel.EPaiViewModel;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:朋友圈 列表
 */
public class FriendListAdapter extends BaseMultiItemQuickAdapter<FriendModel, BaseViewHolder> implements LoadMoreModule {
    /**
     * Host activity, used to start the photo viewer, to show the share dialog and as the caller
     * for the subject-more page opened with a request code.
     */
    private final Activity mActivity;
    /**
     * 单图加尺寸
     */
    public static final String THUMBNAIL_CODE_SINGLE = "?x-oss-process=image/resize,w_480";

    /**
     * 正方形加尺寸
     */
    public static final String THUMBNAIL_CODE_SQUARE = "?x-oss-process=image/resize,w_480";
    /**
     * Used only by the like tap, to send saveLike with the post's uuid.
     */
    private final EPaiViewModel mEPaiViewModel;
    /**
     * Overwritten by the constructor's isClick. When true, tapping the author opens the profile
     * page and tv_del is always hidden. When false, no author listener is attached and tv_del
     * shows only on the logged-in user's own posts.
     */
    private boolean click = true;
    private final boolean isShowFollow;
    /**
     * When true, a tap on an HTML span in a post's text opens the subject detail page; when false
     * such taps do nothing.
     */
    private boolean isShowSubjectDetail = false;

    /**
     * Tints a like indicator blue (subscription_blue) when liked and grey (black_66) otherwise. A
     * TextView gets a text color and an ImageView a color filter; any other view type is left
     * unchanged. Both the bind path and the like tap call it for the counter text and for like_iv,
     * so the two always share one state.
     */
    private void setColor(View view, boolean like) {
        if (like) {
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(getContext().getResources().getColor(R.color.subscription_blue));
            } else if (view instanceof ImageView) {
                ((ImageView) view).setColorFilter(getContext().getResources().getColor(R.color.subscription_blue));
            }
        } else {
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(getContext().getResources().getColor(R.color.black_66));
            } else if (view instanceof ImageView) {
                ((ImageView) view).setColorFilter(getContext().getResources().getColor(R.color.black_66));
            }
        }
    }

    /**
     * @param isClick 控制是否可以点击，false不允许点击
     */
    public FriendListAdapter(Activity activity, EPaiViewModel ePaiViewModel, List<FriendModel> list, boolean isClick, boolean isShowSubjectDetail, boolean isShowFollow) {
        // The list goes to the base adapter as its data source; each item's getItemType picks the
        // branch in convert.
        super(list);
        this.click = isClick;
        this.mActivity = activity;
        this.mEPaiViewModel = ePaiViewModel;
        this.isShowSubjectDetail = isShowSubjectDetail;
        this.isShowFollow = isShowFollow;
        // Only item type 1 is mapped to a layout here, friend_list_item.
        addItemType(1, R.layout.friend_list_item);
    }

    /**
     * Opens the photo viewer on the post's full image list, starting at the tapped index.
     */
    private void showPhoto(int selectedPhoto, List<FriendModel.ImageModel> images) {
        List<NewsImageModel> models = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            NewsImageModel model = new NewsImageModel();
            // Exactly one entry, the one at the tapped index, is marked selected so the viewer can
            // open on it; an index outside the list marks none.
            model.setSelected(i == selectedPhoto);
            // publishUrl is preferred; the plain url is used when publishUrl is null or empty. No
            // resize suffix is added, unlike the grid thumbnails.
            if (TextUtils.isEmpty(images.get(i).getPublishUrl())) {
                model.setImageUrl(images.get(i).getUrl());
            } else {
                model.setImageUrl(images.get(i).getPublishUrl());
            }
            models.add(model);
        }
        mActivity.startActivity(DetailUtils.getPhotoActivityIntent(models));

    }


    /**
     * 按图片数量排布九宫格
     */
    private void initImages(BaseViewHolder holder, FriendModel friendModel) {
        // A null or empty image list skips all of this and hides both the single image and the
        // grid in the else branch at the end.
        if (friendModel.getImages() != null && !friendModel.getImages().isEmpty()) {
            int count = friendModel.getImages().size();
            // Holders are reused between posts, so every image listener is cleared first. Without
            // this, a cell left over from a post with more images would still open that post's
            // photos.
            holder.getView(R.id.image8).setOnClickListener(null);
            holder.getView(R.id.image7).setOnClickListener(null);
            holder.getView(R.id.image6).setOnClickListener(null);
            holder.getView(R.id.image5).setOnClickListener(null);
            holder.getView(R.id.image4).setOnClickListener(null);
            holder.getView(R.id.image3).setOnClickListener(null);
            holder.getView(R.id.image2).setOnClickListener(null);
            holder.getView(R.id.image1).setOnClickListener(null);
            holder.getView(R.id.image0).setOnClickListener(null);
            holder.getView(R.id.one_image).setOnClickListener(null);

            // No case breaks, so entering at case N runs every lower case too. Cells image(N-1)
            // down to image1 each open their own index, and both one_image and image0 open index
            // 0. For a count of 6 this binds image5..image1 to indexes 5..1. A count above 9
            // matches no case and leaves every cell without a listener.
            switch (count) {
                case 9:
                    holder.getView(R.id.image8).setOnClickListener(v -> {
                        showPhoto(8, friendModel.getImages());
                    });
                case 8:
                    holder.getView(R.id.image7).setOnClickListener(v -> {
                        showPhoto(7, friendModel.getImages());

                    });
                case 7:
                    holder.getView(R.id.image6).setOnClickListener(v -> {
                        showPhoto(6, friendModel.getImages());

                    });
                case 6:
                    holder.getView(R.id.image5).setOnClickListener(v -> {
                        showPhoto(5, friendModel.getImages());

                    });
                case 5:
                    holder.getView(R.id.image4).setOnClickListener(v -> {
                        showPhoto(4, friendModel.getImages());

                    });
                case 4:
                    holder.getView(R.id.image3).setOnClickListener(v -> {
                        showPhoto(3, friendModel.getImages());

                    });
                case 3:
                    holder.getView(R.id.image2).setOnClickListener(v -> {
                        showPhoto(2, friendModel.getImages());

                    });
                case 2:
                    holder.getView(R.id.image1).setOnClickListener(v -> {
                        showPhoto(1, friendModel.getImages());

                    });
                case 1:
                    holder.getView(R.id.one_image).setOnClickListener(v -> {
                        showPhoto(0, friendModel.getImages());

                    });
                    holder.getView(R.id.image0).setOnClickListener(v -> {
                        showPhoto(0, friendModel.getImages());

                    });

            }
            // Everything is hidden and cells image5 to image8 are emptied before the layout
            // switch. This keeps a reused holder from showing rows or pictures of the previous
            // post; the switch then reveals only what this count needs.
            holder.setGone(R.id.layout_all, true);
            holder.setGone(R.id.one_image, true);
            holder.setGone(R.id.layout1, true);
            holder.setGone(R.id.layout2, true);
            holder.setGone(R.id.layout3, true);
            ((ImageView) holder.getView(R.id.image8)).setImageDrawable(null);
            ((ImageView) holder.getView(R.id.image7)).setImageDrawable(null);
            ((ImageView) holder.getView(R.id.image6)).setImageDrawable(null);
            ((ImageView) holder.getView(R.id.image5)).setImageDrawable(null);
            // Each count picks a layout: one large image, a single row, a 2x2 block, or a 3x3 grid
            // filled in reading order.
            switch (count) {
                case 1:
                    holder.setVisible(R.id.one_image, true);
                    holder.setGone(R.id.layout_all, true);
                    // A single image is drawn in one_image, with the SINGLE resize suffix appended
                    // to its URL.
                    ImageLoadUtile.getInstance().dynamicImageDisplay(holder.getView(R.id.one_image), friendModel.getImages().get(0).getUrl() + THUMBNAIL_CODE_SINGLE);
                    break;
                // Two images use the first row only. image2 is emptied here because the reset
                // above does not clear it, and it may still hold a picture from a reused holder.
                case 2:
                    holder.setGone(R.id.one_image, true);
                    holder.setVisible(R.id.layout_all, true);
                    holder.setVisible(R.id.layout1, true);//第一排
                    ImageLoadUtile.getInstance().dynamicImageDisplay(holder.getView(R.id.image0), friendModel.getImages().get(0).getUrl() + THUMBNAIL_CODE_SQUARE);
                    ImageLoadUtile.getInstance().dynamicImageDisplay(holder.getView(R.id.image1), friendModel.getImages().get(1).getUrl() + THUMBNAIL_CODE_SQUARE);
                    ((ImageView) holder.getView(R.id.image2)).setImageDrawable(null);
                    break;
                // Three images fill the whole first row, one picture per cell.
                case 3:
                    holder.setGone(R.id.one_image, true);
                    holder.setVisible(R.id.layout_all, true);
                    holder.setVisible(R.id.layout1, true);//第一排
                    ImageLoadUtile.getInstance().dynamicImageDisplay(holder.getView(R.id.image0), friendModel.getImages().get(0).getUrl() + THUMBNAIL_CODE_SQUARE);
                    ImageLoadUtile.getInstance().dynamicImageDisplay(holder.getView(R.id.image1), friendModel.getImages().get(1).getUrl() + THUMBNAIL_CODE_SQUARE);
                    ImageLoadUtile.getInstance().dynamicImageDisplay(holder.getView(R.id.image2), friendModel.getImages().get(2).getUrl() + THUMBNAIL_CODE_SQUARE);
                    break;
                // Four images form a 2x2 block. Pictures 0 and 1 go to image0 and image1 in row
                // one, and pictures 2 and 3 go to image3 and image4 in row two. The third column
                // (image2, image5) is emptied.
                case 4:
                    holder.setGone(R.id.one_image, true);
                    holder.setVisible(R.id.layout_all, true);
                    holder.setVisible(R.id.layout1, true);//第一排
                    holder.setVisible(R.id.layout2, true);
                    ImageLoadUtile.getInstance().dynamicImageDisplay(holder.getView(R.id.image0), friendModel.getImages().get(0).getUrl() + THUMBNAIL_CODE_SQUARE);
                    ImageLoadUtile.getInstance().dynamicImageDisplay(holder.getView(R.id.image1), friendModel.getImages().get(1).getUrl() + THUMBNAIL_CODE_SQUARE);
                    ImageLoadUtile.getInstance().dynamicImageDisplay(holder.getView(R.id.image3), friendModel.getImages().get(2).getUrl() + THUMBNAIL_CODE_SQUARE);
                    ImageLoadUtile.getInstance().dynamicImageDisplay(holder.getView(R.id.image4), friendModel.getImages().get(3).getUrl() + THUMBNAIL_CODE_SQUARE);
                    ((ImageView) holder.getView(R.id.image2)).setImageDrawable(null);
                    ((ImageView) holder.getView(R.id.image5)).setImageDrawable(null);
                    // These listeners replace the ones bound by the fall-through above. That pass
                    // had image3 opening index 3, image2 opening index 2 and image4 with no
                    // listener; the 2x2 layout needs image3 to open index 2 and image4 index 3.
                    holder.getView(R.id.image0).setOnClickListener(v -> {
                        showPhoto(0, friendModel.getImages());

                    });
                    holder.getView(R.id.image1).setOnClickListener(v -> {
                        showPhoto(1, friendModel.getImages());

                    });
                    holder.getView(R.id.image3).setOnClickListener(v -> {
                        showPhoto(2, friendModel.getImages());

                    });
                    holder.getView(R.id.image4).setOnClickListener(v -> {
                        showPhoto(3, friendModel.getImages());

                    });
                    // The empty third-column cells get no listener, so tapping them opens nothing.
                    holder.getView(R.id.image2).setOnClickListener(null);
                    holder.getView(R.id.image5).setOnClickListener(null);

                    break;
                // Five to nine images fill the 3x3 grid in reading order, with cell imageI showing
                // picture I. Higher cells are loaded only when the count reaches them; cells left
                // unloaded keep the null drawable set above.
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    if (count >= 9) {
                        ImageLoadUtile.getInstance().dynamicImageDisplay(holder.getView(R.id.image8), friendModel.getImages().get(8).getUrl() + THUMBNAIL_CODE_SQUARE);
                    }
                    if (count >= 8) {
                        ImageLoadUtile.getInstance().dynamicImageDisplay(holder.getView(R.id.image7), friendModel.getImages().get(7).getUrl() + THUMBNAIL_CODE_SQUARE);
                    }
                    if (count >= 7) {
                        ImageLoadUtile.getInstance().dynamicImageDisplay(holder.getView(R.id.image6), friendModel.getImages().get(6).getUrl() + THUMBNAIL_CODE_SQUARE);
                        // The third row is shown only from seven images upward. With a count of 5,
                        // row one shows pictures 0 to 2, row two shows 3 and 4, image5 stays blank
                        // and row three stays hidden.
                        holder.setVisible(R.id.layout3, true);//第三排
                    }
                    if (count >= 6) {
                        ImageLoadUtile.getInstance().dynamicImageDisplay(holder.getView(R.id.image5), friendModel.getImages().get(5).getUrl() + THUMBNAIL_CODE_SQUARE);
                    }
                    ImageLoadUtile.getInstance().dynamicImageDisplay(holder.getView(R.id.image4), friendModel.getImages().get(4).getUrl() + THUMBNAIL_CODE_SQUARE);
                    ImageLoadUtile.getInstance().dynamicImageDisplay(holder.getView(R.id.image3), friendModel.getImages().get(3).getUrl() + THUMBNAIL_CODE_SQUARE);
                    holder.setVisible(R.id.layout2, true);//第二排
                    ImageLoadUtile.getInstance().dynamicImageDisplay(holder.getView(R.id.image0), friendModel.getImages().get(0).getUrl() + THUMBNAIL_CODE_SQUARE);
                    ImageLoadUtile.getInstance().dynamicImageDisplay(holder.getView(R.id.image1), friendModel.getImages().get(1).getUrl() + THUMBNAIL_CODE_SQUARE);
                    ImageLoadUtile.getInstance().dynamicImageDisplay(holder.getView(R.id.image2), friendModel.getImages().get(2).getUrl() + THUMBNAIL_CODE_SQUARE);
                    holder.setVisible(R.id.layout1, true);//第一排
                    holder.setGone(R.id.one_image, true);///简单图片
                    holder.setVisible(R.id.layout_all, true);///所有
                    break;
                // Only a count above 9 reaches this, since the outer check rules out zero; no
                // images are shown then.
                default:
                    holder.setGone(R.id.layout_all, true);///所有
                    holder.setGone(R.id.one_image, true);///简单图片
                    break;
            }
        } else {
            holder.setGone(R.id.layout_all, true);///所有
            holder.setGone(R.id.one_image, true);///简单图片
        }
    }

    /**
     * Binds at most one video, the first entry with a non-empty URL. The layout is hidden up front
     * so a reused holder shows no player unless this post has a usable video. A null or empty
     * list, or one with no usable entry, leaves it hidden.
     */
    private void initVideo(BaseViewHolder holder, FriendModel friendModel) {
        PlayVideo playVideo = holder.getView(R.id.video_player);
        holder.setGone(R.id.video_player_layout, true);
        if (friendModel.getVideos() == null || friendModel.getVideos().isEmpty()) {
            return;
        }
        for (FriendModel.VideoModel video : friendModel.getVideos()) {
            if (video == null || TextUtils.isEmpty(video.getUrl())) {
                continue;
            }
            holder.setVisible(R.id.video_player_layout, true);
            playVideo.setVisibility(View.VISIBLE);

            // Loads the video URL into the player with an empty title.
            playVideo.setUp(video.getUrl(), "");

            // Starting playback hides the duration label over the player. stop does nothing, so
            // the label stays hidden until the row is bound again.
            playVideo.setEventListen(new PlayVideo.EventListen() {
                @Override
                public void play() {
                    holder.setGone(R.id.video_time, true);
                }

                @Override
                public void stop() {

                }
            });
            // FIT_CENTER keeps the whole first-frame poster visible whatever its aspect ratio.
            playVideo.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoadUtile.display(playVideo.posterImageView, video.getFirstFrameUrl());
            // A video taller than it is wide (for example 720x1280) is flagged vertical; square
            // and landscape videos are not.
            playVideo.setVertical(video.getHeight() > video.getWidth());
            // The duration is formatted by DateUtil.secToMinuteTimeString and shown again on every
            // bind, undoing any hide done by a previous play.
            holder.setText(R.id.video_time, DateUtil.secToMinuteTimeString(video.getDuration()));
            holder.setVisible(R.id.video_time, true);
            // Stops after the first usable video; any further entries are ignored.
            break;
        }
    }


    /**
     * Shows the first audio entry that has a non-empty URL. Its title is shown, or empty text when
     * the title is missing.
     */
    private void initAudio(BaseViewHolder holder, FriendModel friendModel) {
        View audioLayout = holder.getView(R.id.audio_layout);
        // A null or empty list hides the audio block and returns.
        if (friendModel.getAudios() == null || friendModel.getAudios().isEmpty()) {
            audioLayout.setVisibility(View.GONE);
            return;
        }


        for (FriendModel.AudioModel videoModel : friendModel.getAudios()) {
            if (videoModel == null || TextUtils.isEmpty(videoModel.getUrl())) {
                continue;
            }
            audioLayout.setVisibility(View.VISIBLE);
            holder.setText(R.id.audio_name, TextUtils.isEmpty(videoModel.getTitle()) ? "" : videoModel.getTitle());
            // A duration of zero or less hides the time label instead of showing a zero length. A
            // positive one is formatted by DateUtil and placed into the friend_time_long_title
            // string.
            if (videoModel.getDuration() > 0) {
                holder.setText(R.id.audio_time, getContext().getResources().getString(R.string.friend_time_long_title, DateUtil.secToMinuteTimeString(videoModel.getDuration())));
                holder.setVisible(R.id.audio_time, true);
            } else {
                holder.setVisible(R.id.audio_time, false);
            }
            // Stops after the first usable audio entry.
            break;
        }
    }


    /**
     * Binds one row by its item type: 1 is a full post card, 2 an image banner, 3 a two-column
     * subject list. Each branch sets the views it controls in both their shown and hidden states,
     * because holders are reused across positions.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, FriendModel friendModel) {
        switch (friendModel.getItemType()) {
            case 1:

                baseViewHolder.setText(R.id.name, friendModel.getNickname());
                baseViewHolder.setText(R.id.time, DateUtil.getTimeFormatText(friendModel.getPublishTime()));
                // A tap anywhere on the card opens the post's detail page.
                baseViewHolder.getView(R.id.service_list_item_layout)
                        .setOnClickListener(v -> {

                            getContext().startActivity(DetailUtils.getDetailActivityIntent(friendModel));
                        });
                ImageView iv_image = baseViewHolder.getView(R.id.iv_image);
                // The default avatar is used when the post has no user or the user's head URL is
                // empty.
                if (friendModel.getUser() != null) {
                    if (!TextUtils.isEmpty(friendModel.getUser().getHead())) {
                        ImageLoadUtile.getInstance().headImageDisplay(iv_image, friendModel.getUser().getHead());
                    } else {
                        ImageLoadUtile.display(iv_image, R.mipmap.icon_default);
                    }
                    // Each label of the post's user is copied into a UserInfoModel.TagModel (icon
                    // path, id, name) for the HorizontaTagsAdapter. A new adapter and a horizontal
                    // layout manager are attached on every bind; with no labels the tag row is
                    // hidden.
                    if (friendModel.getUser().getLable() != null && !friendModel.getUser().getLable().isEmpty()) {
                        List<UserInfoModel.TagModel> mTags = new ArrayList<>();
                        for (DynamicsData.DynamicsItem.LableModel model : friendModel.getUser().getLable()) {
                            UserInfoModel.TagModel tagModel = new UserInfoModel.TagModel();
                            tagModel.setUrl(model.getIconpath());
                            tagModel.setId(model.getId());
                            tagModel.setName(model.getLablename());
                            mTags.add(tagModel);
                        }
                        HorizontaTagsAdapter horizontaTagsAdapter = new HorizontaTagsAdapter(mTags);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BaseApplication.getInstance());
                        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        RecyclerView tagList = baseViewHolder.getView(R.id.tagList);
                        tagList.setLayoutManager(linearLayoutManager);
                        tagList.setAdapter(horizontaTagsAdapter);
                        baseViewHolder.setVisible(R.id.tagList, true);
                    } else {
                        baseViewHolder.setGone(R.id.tagList, true);
                    }
                } else {
                    ImageLoadUtile.display(iv_image, R.mipmap.icon_default);
                    baseViewHolder.setGone(R.id.tagList, true);
                }
                // The author tap is wired only when click is true, and it navigates only if the
                // post has a non-empty authorId. It opens the person page with type PAIKE and a
                // NewsModel that carries the author's id and nickname, both as the model and as
                // its AuthorModel.
                if (click) {
                    baseViewHolder.getView(R.id.user_layout).setOnClickListener(v -> {
                        if (!TextUtils.isEmpty(friendModel.getAuthorId())) {
                            NewsModel mNewsMode = new NewsModel(1);
                            mNewsMode.setId(friendModel.getAuthorId());
                            mNewsMode.setTitle(friendModel.getNickname());
                            AuthorModel authorModel = new AuthorModel();
                            authorModel.setId(friendModel.getAuthorId());
                            authorModel.setName(friendModel.getNickname());
                            mNewsMode.setAuthorModel(authorModel);
                            ARouter.getInstance().build("/person/activity/act")
                                    .withSerializable("key", Constant.ActivityType.PAIKE)
                                    .withSerializable("model", mNewsMode)
                                    .navigation();
                        }

                    });
                }
                TextView followText = baseViewHolder.getView(R.id.service_follow);///关注状态
                TextView linkText = baseViewHolder.getView(R.id.friend_link);///点赞
                // Empty text hides the content view entirely.
                if (TextUtils.isEmpty(friendModel.getContent())) {
                    baseViewHolder.setGone(R.id.content, true);
                } else {
                    ExpandableTextView expandText = baseViewHolder.getView(R.id.content);///内容
                    // The HTML form of the text is shown. A plain tap opens the post detail. A tap
                    // on an HTML span passes that span's content string, which is used here as a
                    // subject uuid.
                    expandText.setText(friendModel.getContentHtml(), v -> {
                        getContext().startActivity(DetailUtils.getDetailActivityIntent(friendModel));
                    }, new ExpandableTextView.HtmlClickLister() {
                        @Override
                        public void onClick(String content) {
                            if (isShowSubjectDetail) {
                                FriendModel.SubjectModel subjectModel = new FriendModel.SubjectModel();
                                subjectModel.setUuid(content);
                                getContext().startActivity(DetailUtils.getSubjectDetailActivityIntent(subjectModel));///打开话题
                            }
                        }
                    });
                    baseViewHolder.setVisible(R.id.content, true);

                }

                // A positive count is shown as a number; zero shows the friend_fabulous text
                // instead. The text and the like_iv icon then get the liked or unliked tint.
                if (friendModel.getLikeCount() > 0) {
                    linkText.setText(String.valueOf(friendModel.getLikeCount()));
                } else {
                    linkText.setText(getContext().getString(R.string.friend_fabulous));
                }
                setColor(linkText, friendModel.isLiked());
                setColor(baseViewHolder.getView(R.id.like_iv), friendModel.isLiked());


                // Same rule for comments: a positive count shows the number, otherwise the
                // friend_comment text.
                if (friendModel.getCommentCount() > 0) {
                    baseViewHolder.setText(R.id.friend_comment, String.valueOf(friendModel.getCommentCount()));
                } else {
                    baseViewHolder.setText(R.id.friend_comment, getContext().getString(R.string.friend_comment));
                }
                // In clickable mode the delete button is always hidden. Otherwise it shows only
                // when a user is logged in and their id equals the post user's non-empty id.
                if (click) {
                    followText.setVisibility(View.VISIBLE);
                    baseViewHolder.setGone(R.id.tv_del, true);
                } else {
                    followText.setVisibility(View.GONE);
                    if (friendModel.getUser() != null && ResourcePreloadUtil.getPreload().getUserInfoModel() != null && !TextUtils.isEmpty(friendModel.getUser().getId()) && friendModel.getUser().getId().equals(ResourcePreloadUtil.getPreload().getUserInfoModel().getId())) {
                        baseViewHolder.setVisible(R.id.tv_del, true);
                    } else {
                        baseViewHolder.setGone(R.id.tv_del, true);
                    }
                }
                // This runs after the block above and sets the follow button's final visibility.
                // It is hidden on the logged-in user's own post; otherwise it shows only if
                // isShowFollow is true, styled by attention, where 0 means not followed (blue off
                // text, unfollowed background) and any other value means followed.
                if (friendModel.getUser() != null && ResourcePreloadUtil.getPreload().getUserInfoModel() != null && !TextUtils.isEmpty(friendModel.getUser().getId()) && friendModel.getUser().getId().equals(ResourcePreloadUtil.getPreload().getUserInfoModel().getId())) {
                    followText.setVisibility(View.GONE);
                } else if (isShowFollow) {
                    followText.setVisibility(View.VISIBLE);
                    if (friendModel.getAttention() == 0) {
                        followText.setText(R.string.follow_status_off);
                        followText.setTextColor(getContext().getResources().getColor(R.color.subscription_blue));
                        followText.setBackgroundResource(R.drawable.subscription_button_un);
                    } else {
                        followText.setText(R.string.follow_status_on);
                        followText.setTextColor(getContext().getResources().getColor(R.color.gray_66));
                        followText.setBackgroundResource(R.drawable.subscription_button);
                    }
                } else {
                    followText.setVisibility(View.GONE);
                }
                // Tapping follow asks a user who is not logged in to log in. No follow request is
                // sent then.
                followText.setOnClickListener(v -> {
                    if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
                        //跳转登录
                        ARouter.getInstance().build("/container/activity/act")
                                .withSerializable("key", Constant.ActivityType.LOGIN)
                                .navigation();
                    } else {
                        // A new SettingLoginViewModel is created on every tap to send the request.
                        SettingLoginViewModel settingLoginViewModel = new SettingLoginViewModel(BaseApplication.getInstance());
                        // The direction comes from the button's current text, not from the post's
                        // attention value. If the text is follow_status_off, the user follows
                        // ("1"); any other text means unfollow ("0"). The button is restyled
                        // before followMember is sent with the user's token and the author id.
                        if (getContext().getResources().getString(R.string.follow_status_off).equals(followText.getText().toString())) {
                            followText.setText(R.string.follow_status_on);
                            followText.setTextColor(getContext().getResources().getColor(R.color.gray_66));
                            followText.setBackgroundResource(R.drawable.subscription_button);
                            settingLoginViewModel.followMember(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken(), "1", friendModel.getAuthorId());
                        } else {
                            followText.setText(R.string.follow_status_off);
                            followText.setTextColor(getContext().getResources().getColor(R.color.subscription_blue));
                            followText.setBackgroundResource(R.drawable.subscription_button_un);
                            settingLoginViewModel.followMember(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken(), "0", friendModel.getAuthorId());
                        }
                    }
                });
                baseViewHolder.getView(R.id.share_layout).setOnClickListener(v -> {
                    // Sharing does nothing unless a dynamics share URL template has been
                    // preloaded.
                    if (!TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getShareDynamicsUrl())) {
                        NewsModel newsModel = new NewsModel(1);
                        newsModel.setId(friendModel.getUuid());
                        newsModel.setType(Constant.Type.DYNAMIC);
                        if (!TextUtils.isEmpty(friendModel.getContent())) {
                            newsModel.setTitle(friendModel.getContent());
                        }
                        // Only the first image with a non-empty URL becomes the share thumbnail. A
                        // post without one is shared with no thumbnail set.
                        if (friendModel.getImages() != null) {
                            for (FriendModel.ImageModel model : friendModel.getImages()) {
                                if (model == null || TextUtils.isEmpty(model.getUrl())) {
                                    continue;
                                }
                                List<NewsImageModel> mImages = new ArrayList<>();
                                NewsImageModel mImage = new NewsImageModel();
                                mImage.setImageUrl(model.getUrl());
                                mImages.add(mImage);
                                newsModel.setThumbnails(mImages);
                                break;
                            }

                        }
                        // The template's "{dynamicId}" placeholder is replaced by the post uuid.
                        // For example, a template ending in /d/{dynamicId} with uuid abc12 gives a
                        // URL ending in /d/abc12.
                        newsModel.setShareUrl(ResourcePreloadUtil.getPreload().getShareDynamicsUrl().replace("{dynamicId}", friendModel.getUuid()));
                        ShareDialogUtils.getITEM().showShareDialog(mActivity, newsModel, true, true);
                    }
                });
                baseViewHolder.getView(R.id.comment_layout).setOnClickListener(v -> {
                    getContext().startActivity(DetailUtils.getDetailActivityIntent(friendModel));
                });
                // A like is one-way and needs login. On a post not yet liked, the model is marked
                // liked and its count goes up by one (4 becomes 5, or the placeholder text becomes
                // 1), then saveLike is sent. The model itself is changed, so later binds keep the
                // new state. On a post already liked, nothing is sent and only the tint is
                // reapplied.
                baseViewHolder.getView(R.id.like_layout).setOnClickListener(v -> {
                    if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
                        ARouter.getInstance().build("/container/activity/act")
                                .withSerializable("key", Constant.ActivityType.LOGIN)
                                .navigation();
                    } else {
                        if (!friendModel.isLiked()) {
                            friendModel.setLiked(true);
                            friendModel.setLikeCount(friendModel.getLikeCount() + 1);
                            linkText.setText(String.valueOf(friendModel.getLikeCount()));
                            mEPaiViewModel.saveLike(friendModel.getUuid());
                        }
                        setColor(linkText, friendModel.isLiked());
                        setColor(baseViewHolder.getView(R.id.like_iv), friendModel.isLiked());
                    }

                });
                // A linked activity shows its title. Tapping it opens the activity's detail page,
                // built as a NewsModel of type ACTIVITY.
                if (friendModel.getActivity() == null) {
                    baseViewHolder.setGone(R.id.activity_layout, true);
                } else {
                    baseViewHolder.setVisible(R.id.activity_layout, true);
                    baseViewHolder.setText(R.id.activity_title, friendModel.getActivity().getTitle());
                    baseViewHolder.getView(R.id.activity_layout).setOnClickListener(v -> {
                        NewsModel newsModel = new NewsModel(1);
                        newsModel.setId(friendModel.getActivity().getId());
                        newsModel.setTitle(friendModel.getActivity().getTitle());
                        newsModel.setType(Constant.Type.ACTIVITY);
                        getContext().startActivity(DetailUtils.getDetailActivityIntent(newsModel));
                    });
                }
                // Media is bound last. Each helper hides its own block when the post's list for it
                // is null or empty.
                initImages(baseViewHolder, friendModel);
                initAudio(baseViewHolder, friendModel);
                initVideo(baseViewHolder, friendModel);
                break;
            case 2:
                // Banner rows with no images hide the whole banner layout and return early.
                if (friendModel == null || friendModel.getImages() == null || friendModel.getImages().isEmpty()) {
                    baseViewHolder.setGone(R.id.hot_activity_banner_layout, true);
                    return;
                }
                baseViewHolder.setVisible(R.id.hot_activity_banner_layout, true);
                // Rows use FriendBannerImageAdapter with the shared IMAGE_ROUNDING_RADIUS, so
                // banner images get the app's corner rounding.
                FriendBannerImageAdapter mBannerImageAdapter = new FriendBannerImageAdapter(friendModel.getImages(), Constant.IMAGE_ROUNDING_RADIUS);
                Banner mBanner = baseViewHolder.findView(R.id.banner);
                // Rectangle indicator sized in dp: 12 wide when selected, 5 otherwise, 7 apart. It
                // uses BannerConfig.INDICATOR_MARGIN and a 10 dp margin for placement.
                mBanner.setIndicator(new RectangleIndicator(BaseApplication.getInstance()));
                mBanner.setIndicatorSelectedWidth(BannerUtils.dp2px(12));
                mBanner.setIndicatorNormalWidth(BannerUtils.dp2px(5));
                mBanner.setIndicatorSpace(BannerUtils.dp2px(7));
                mBanner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(10)));
                mBanner.setAdapter(mBannerImageAdapter);
                mBannerImageAdapter.setOnBannerListener(new OnBannerListener<FriendModel.ImageModel>() {
                    @Override
                    public void OnBannerClick(FriendModel.ImageModel data, int position) {
                        // A banner tap opens an H5 page at the preloaded activity URL with the
                        // image uuid appended, titled by the image's filename. It does nothing if
                        // either the activity URL or the uuid is empty.
                        if (!TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getActivityUrl()) && !TextUtils.isEmpty(data.getUuid())) {
                            NewsModel newsModel = new NewsModel(1);
                            newsModel.setTitle(data.getFilename());
                            newsModel.setType(Constant.Type.H5);
                            newsModel.setUrl(ResourcePreloadUtil.getPreload().getActivityUrl() + data.getUuid());
                            DetailUtils.getDetailActivity(newsModel);
                        }
                    }
                });

                break;
            case 3:
                // Subject rows with no subjects hide the list layout and return early.
                if (friendModel == null || friendModel.getSubjectList() == null || friendModel.getSubjectList().isEmpty()) {
                    baseViewHolder.setGone(R.id.subject_layout_list, true);
                    return;
                }
                baseViewHolder.setVisible(R.id.subject_layout_list, true);
                List<FriendModel.SubjectModel> mListOne = new ArrayList<>();
                List<FriendModel.SubjectModel> mListTwo = new ArrayList<>();
                // Subjects alternate between two columns: even indexes go left and odd indexes go
                // right. With five subjects, the left column gets 0, 2 and 4 and the right gets 1
                // and 3.
                for (int i = 0, isize = friendModel.getSubjectList().size(); i < isize; i++) {
                    if ((i + 1) % 2 != 0) {
                        mListOne.add(friendModel.getSubjectList().get(i));
                    } else {
                        mListTwo.add(friendModel.getSubjectList().get(i));
                    }
                }
                FriendSubjectAdapter mSubjectAdapterOne = new FriendSubjectAdapter(R.layout.friend_subject_list_item, mListOne);
                FriendSubjectAdapter mSubjectAdapterTwo = new FriendSubjectAdapter(R.layout.friend_subject_list_item, mListTwo);
                RecyclerView mRecyclerViewOne = baseViewHolder.findView(R.id.left_list);
                mRecyclerViewOne.setLayoutManager(new LinearLayoutManager(getContext()));
                mRecyclerViewOne.setAdapter(mSubjectAdapterOne);
                // position counts within that column's own list, so each column looks up its own
                // list and not the original one.
                mSubjectAdapterOne.setOnItemClickListener((adapter, view, position) -> {
                    getContext().startActivity(DetailUtils.getSubjectDetailActivityIntent(mListOne.get(position)));
                });
                RecyclerView mRecyclerViewTwo = baseViewHolder.findView(R.id.right_list);
                mRecyclerViewTwo.setLayoutManager(new LinearLayoutManager(getContext()));
                mRecyclerViewTwo.setAdapter(mSubjectAdapterTwo);
                mSubjectAdapterTwo.setOnItemClickListener((adapter, view, position) -> {
                    getContext().startActivity(DetailUtils.getSubjectDetailActivityIntent(mListTwo.get(position)));
                });
                // The "more" button opens the subject-more page through ARouter, with mActivity as
                // caller and 11 as the request code.
                baseViewHolder.getView(R.id.service_more_layout).setOnClickListener(v -> {
                    ARouter.getInstance().build("/container/activity/act")
                            .withSerializable("key", Constant.ActivityType.SUBJECT_MORE)
                            .navigation(mActivity, 11);
                });
                break;
        }
    }
}
