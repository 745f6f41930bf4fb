/*
 * Shows one posted dynamic (author, avatar, tags, text, images, video, audio and linked activity)
 * as a header above a paged list of comments. initData builds the top bar and the list with its
 * header, requests the full post, creates the audio player and asks for the first comment page.
 * The mFriendEvent observer fills the header from the returned post and attaches a routed tools
 * fragment, while the mFriendDiscussEvent observer appends each comment page, and load-more
 * requests further pages until the reported page number equals the total. Likes, replies and
 * follows need a logged-in user and otherwise open the login route.
 */
package com.fenvinia.news.fragment.friend;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.apkfuns.logutils.LogUtils;
import com.lorronex.view.ExpandableTextView;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.ui.VideoPlayer;
import com.fenvinia.common.util.DateUtil;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.activity.ActivityFriendCommentChild;
import com.fenvinia.news.adapter.FriendListItemAdapter;
import com.fenvinia.news.adapter.HorizontaTagsAdapter;
import com.fenvinia.news.base.BaseFriendFragment;
import com.fenvinia.news.databinding.FragmentFriendLayoutBinding;
import com.fenvinia.news.model.FriendModel;
import com.fenvinia.news.model.NewsImageModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.network.entity.DynamicsData;
import com.fenvinia.news.network.entity.FriendDiscussData;
import com.fenvinia.news.network.entity.FriendDiscussItemData;
import com.fenvinia.news.utils.CommentUtils;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.utils.ShareDialogUtils;
import com.fenvinia.news.view.PlayVideo;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.EPaiViewModel;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/friend/detail/fgt")
public class FriendDetailFragment extends BaseFriendFragment<FragmentFriendLayoutBinding, EPaiViewModel> implements View.OnClickListener {
    /**
     * Request code for the child-comment screen started from a comment's reply-count view;
     * onActivityResult only passes the result on to the superclass.
     */
    private static final int CHILD_RESULT = 2;

    private ImageView header;
    private TextView mName;
    private TextView mTime;
    private ExpandableTextView mContent;
    private LinearLayout llTool;
    private View line;
    private LinearLayout mActivityLayout;
    private TextView mActivityName;
    private TextView mFollowTV;
    private RecyclerView mTagList;
    /**
     * Tag models shown in the author's horizontal tag strip. The mFriendEvent observer appends to
     * this list and then notifies mHorizontaTagsAdapter, which was built on this same list
     * instance.
     */
    private final List<UserInfoModel.TagModel> asTagList = new ArrayList<>();
    private final HorizontaTagsAdapter mHorizontaTagsAdapter = new HorizontaTagsAdapter(asTagList);
    private RelativeLayout mUserLayout;
    FriendListItemAdapter mAdapter;
    /**
     * Backing list of the comment adapter. When the first comment page arrives, its first entry
     * becomes a label item of type 1, and each comment page is appended after it.
     */
    private final List<FriendDiscussItemData> mList = new ArrayList<>();
    BaseFriendFragment toolsFragment;
    /**
     * Next comment page to request. It starts at 0 and loadData increments it after each request,
     * so the first call asks for page 0, the next for page 1, and so on.
     */
    private int page = 0;
    /**
     * Most recent comment page response. The load-more listener compares its number with its total
     * page count to decide whether to stop paging.
     */
    FriendDiscussData myFriendDiscussData;
    private TextureView textureView;
    /**
     * Audio player shared by play, onClick and onDestroy. It is created once in initData, so those
     * methods rely on initData having run first.
     */
    private VideoPlayer videoPlayer;
    /**
     * Inflated post layout added as the adapter header. initImages, initAudio and initVideo look
     * up their views inside it.
     */
    private View headerView;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_friend_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The back arrow finishes the host activity only when the fragment is still attached,
        // because getActivity() can be null otherwise.
        binding.viewTopBar.line.setVisibility(View.VISIBLE);
        binding.viewTopBar.topTitle.setText("动态详情");
        binding.viewTopBar.imgBack.setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        // The header views must exist before the mFriendEvent observer writes into them, so the
        // list and header are built before the detail request.
        initRecycleView();
        if (friendModel != null) {
            viewModel.getFriendDetail(friendModel);
        }

        binding.viewTopBar.imgRightMore.setVisibility(View.VISIBLE);
        binding.viewTopBar.imgRightMore.setOnClickListener(view -> {
            // Sharing does nothing without a post or a preloaded share URL template. Only the
            // first image with a non-empty URL becomes the share thumbnail, because the loop
            // breaks after adding it.
            if (friendModel != null && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getShareDynamicsUrl())) {
                NewsModel newsModel = new NewsModel(1);
                newsModel.setId(friendModel.getUuid());
                newsModel.setType(Constant.Type.DYNAMIC);
                if (!TextUtils.isEmpty(friendModel.getContent())) {
                    newsModel.setTitle(friendModel.getContent());
                }
                if (friendModel.getImages() != null) {
                    for (FriendModel.ImageModel imageModel : friendModel.getImages()) {
                        if (imageModel != null && !TextUtils.isEmpty(imageModel.getUrl())) {
                            List<NewsImageModel> imageModels = new ArrayList<>();
                            NewsImageModel item = new NewsImageModel();
                            item.setImageUrl(imageModel.getUrl());
                            imageModels.add(item);
                            newsModel.setThumbnails(imageModels);
                            break;
                        }
                    }
                }
                // The post uuid is substituted into the template's {dynamicId} placeholder. For
                // example, a template ending in d/{dynamicId} and uuid abc give a URL ending in
                // d/abc.
                newsModel.setShareUrl(ResourcePreloadUtil.getPreload().getShareDynamicsUrl().replace("{dynamicId}", friendModel.getUuid()));

                ShareDialogUtils.getITEM().showShareDialog(getActivity(), newsModel, true, true);
            }
        });

        binding.viewSoundPlayer.ivClose.setOnClickListener(this);
        binding.viewSoundPlayer.ivPlay.setOnClickListener(this);

        // The player renders into a TextureView that is created here and never added to a layout;
        // play() later feeds audio sources into this player.
        videoPlayer = new VideoPlayer();
        textureView = new TextureView(getContext());
        videoPlayer.setTextureView(textureView);
        // Requests comment page 0; later pages come only from the load-more listener.
        loadData();
    }

    /**
     * 获取评论信息
     */
    private void loadData() {
        // Posts the current page number and then advances the counter, so a repeated call never
        // asks for the same page twice.
        viewModel.getFriendDiscussList(friendModel, page++);
    }

    /**
     * Sets up the comment list, its load-more paging, the post header views and the click handling
     * for comment rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recycleView.setLayoutManager(linearLayoutManager);
        mAdapter = new FriendListItemAdapter(mList);
        binding.recycleView.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Load-more may also fire when the first page does not fill the screen, so a short first
        // page still triggers the end check.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.recycleView.getItemAnimator();
        if (itemAnimator != null) {
            // Turning off change animations stops rows from fading when a like updates a count and
            // the whole list is refreshed.
            itemAnimator.setSupportsChangeAnimations(false);
        }
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Paging stops once the page number reported by the last response equals its total
            // page count, or when no response data is available.
            if (myFriendDiscussData == null || myFriendDiscussData.getNumber() == myFriendDiscussData.getTotalPages()) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                loadData();
            }
        });
        // Inflating with a null parent drops the root layout parameters from the XML, which is why
        // explicit MATCH_PARENT/WRAP_CONTENT params are set before the header is added.
        headerView = getLayoutInflater().inflate(R.layout.friend_list_item, null);
        header = headerView.findViewById(R.id.iv_image);
        mName = headerView.findViewById(R.id.name);
        mTime = headerView.findViewById(R.id.time);
        mUserLayout = headerView.findViewById(R.id.user_layout);
        mContent = headerView.findViewById(R.id.content);
        llTool = headerView.findViewById(R.id.ll_tool);
        line = headerView.findViewById(R.id.dividing_line);
        mActivityLayout = headerView.findViewById(R.id.activity_layout);
        mActivityName = headerView.findViewById(R.id.activity_title);
        mFollowTV = headerView.findViewById(R.id.service_follow);
        mTagList = headerView.findViewById(R.id.tagList);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(BaseApplication.getInstance());
        linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        mTagList.setLayoutManager(linearLayoutManager1);
        mTagList.setAdapter(mHorizontaTagsAdapter);

        // The header reuses the list row layout, so its per-row toolbar and divider are hidden
        // here because the tools fragment takes their role.
        llTool.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        // Shows the content passed in with the fragment before the detail response arrives. The
        // text shown is the HTML form, or an empty string when there is none, and tapping a linked
        // subject opens its detail screen by uuid.
        if (friendModel != null && !TextUtils.isEmpty(friendModel.getContent())) {
            String contentHtml = "";
            if (!TextUtils.isEmpty(friendModel.getContentHtml())) {
                contentHtml = friendModel.getContentHtml();
            }
            mContent.setText(contentHtml, null, new ExpandableTextView.HtmlClickLister() {
                @Override
                public void onClick(String uuid) {
                    FriendModel.SubjectModel model = new FriendModel.SubjectModel();
                    model.setUuid(uuid);
                    getContext().startActivity(DetailUtils.getSubjectDetailActivityIntent(model));
                }
            });
        } else {
            mContent.setVisibility(View.GONE);
        }
        mActivityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the linked activity's detail screen. The layout is visible only when the
                // detail observer found a non-null activity on the post.
                NewsModel newsModel = new NewsModel(1);
                newsModel.setId(friendModel.getActivity().getId());
                newsModel.setTitle(friendModel.getActivity().getTitle());
                newsModel.setType(Constant.Type.ACTIVITY);
                startActivity(DetailUtils.getDetailActivityIntent(newsModel));
            }
        });
        mFollowTV.setOnClickListener(view -> {
            // With no logged-in user, any tap opens the login container instead of following.
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
                ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.LOGIN).navigation();
            } else {
                SettingLoginViewModel model = new SettingLoginViewModel(BaseApplication.getInstance());
                // The current follow state is read from the button's own text. If it shows the
                // "off" string, the button switches to the "on" style and sends "1"; otherwise it
                // switches back and sends "0". The UI changes before the request result is known.
                if (getContext().getResources().getString(R.string.follow_status_off).equals(mFollowTV.getText().toString())) {
                    mFollowTV.setText(R.string.follow_status_on);
                    mFollowTV.setTextColor(getContext().getResources().getColor(R.color.gray_66));
                    mFollowTV.setBackgroundResource(R.drawable.subscription_button);
                    model.followMember(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken(), "1", friendModel.getAuthorId());
                } else {
                    mFollowTV.setText(R.string.follow_status_off);
                    mFollowTV.setTextColor(getContext().getResources().getColor(R.color.subscription_blue));
                    mFollowTV.setBackgroundResource(R.drawable.subscription_button_un);
                    model.followMember(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken(), "0", friendModel.getAuthorId());
                }
            }
        });

        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //添加并且显示
        mAdapter.addHeaderView(headerView);
        // Registers which row sub-views raise child-click events; clicks on any other view inside
        // a row do not reach the listener below.
        mAdapter.addChildClickViewIds(R.id.tv_sum);
        mAdapter.addChildClickViewIds(R.id.tv_count);
        mAdapter.addChildClickViewIds(R.id.tv_number);
        mAdapter.addChildClickViewIds(R.id.iv_zan);
        mAdapter.addChildClickViewIds(R.id.tv_child_number);
        mAdapter.addChildClickViewIds(R.id.iv_child_zan);
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.tv_sum) {
                // Opens the reply thread of the tapped comment, passing both the comment and the
                // post, and waits for a result under CHILD_RESULT.
                Intent intent = new Intent(getActivity(), ActivityFriendCommentChild.class);
                intent.putExtra("param", mList.get(i));
                intent.putExtra("param_f", friendModel);
                startActivityForResult(intent, CHILD_RESULT);
            } else if (view.getId() == R.id.tv_count) {
                if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
                    ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.LOGIN).navigation();
                } else {
                    // Opens the reply input for the tapped comment, using the fragment's view
                    // model to post it.
                    CommentUtils.getITEM().showInput(getContext(), binding.getViewModel(), friendModel, mList.get(i));
                }
            } else if (view.getId() == R.id.tv_number || view.getId() == R.id.iv_zan) {
                if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                    // A like is sent only once per comment. The liked flag and the count are
                    // updated locally right after the request is posted, so a second tap does
                    // nothing; for example, a count of 4 shows 5 at once.
                    if (!mList.get(i).isLiked()) {
                        viewModel.postNewsZan(mList.get(i).getUuid());
                        mList.get(i).setLiked(true);
                        mList.get(i).setLikeCount(mList.get(i).getLikeCount() + 1);
                        mAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.LOGIN).navigation();
            } else if (view.getId() == R.id.tv_child_number || view.getId() == R.id.iv_child_zan) {
                if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                    // Same one-time like rule, applied to the first entry of the comment's
                    // god-reply list rather than to the comment itself.
                    if (!mList.get(i).getGodReplies().get(0).isLiked()) {
                        viewModel.postReplyZan(mList.get(i).getGodReplies().get(0).getUuid());
                        mList.get(i).getGodReplies().get(0).setLiked(true);
                        mList.get(i).getGodReplies().get(0).setLikeCount(mList.get(i).getGodReplies().get(0).getLikeCount() + 1);
                        mAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.LOGIN).navigation();
            }
        });
    }

    /**
     * Fills the image area of the header from the post's images. It uses a single large view for
     * one image and a grid of slots image0 to image8 in rows layout1 to layout3 for two or more,
     * and routes each tap to showPhoto with that image's index.
     */
    private void initImages(View headerView, FriendModel model) {
        // With no images, both the single view and the grid are hidden and nothing else runs.
        if (model.getImages() == null || model.getImages().isEmpty()) {
            headerView.findViewById(R.id.one_image).setVisibility(View.GONE);
            headerView.findViewById(R.id.layout_all).setVisibility(View.GONE);
            return;
        }

        // Cases fall through on purpose: a size of n binds tap handlers on slots image(n-1) down
        // to image0, plus the single view, each opening the photo viewer at its own index. For
        // example, a size of 3 binds image2, image1, image0 and one_image. Sizes above 9 bind
        // nothing.
        switch (model.getImages().size()) {
            case 9:
                headerView.findViewById(R.id.image8).setOnClickListener(view -> showPhoto(8, model.getImages()));
            case 8:
                headerView.findViewById(R.id.image7).setOnClickListener(view -> showPhoto(7, model.getImages()));
            case 7:
                headerView.findViewById(R.id.image6).setOnClickListener(view -> showPhoto(6, model.getImages()));
            case 6:
                headerView.findViewById(R.id.image5).setOnClickListener(view -> showPhoto(5, model.getImages()));
            case 5:
                headerView.findViewById(R.id.image4).setOnClickListener(view -> showPhoto(4, model.getImages()));
            case 4:
                headerView.findViewById(R.id.image3).setOnClickListener(view -> showPhoto(3, model.getImages()));
            case 3:
                headerView.findViewById(R.id.image2).setOnClickListener(view -> showPhoto(2, model.getImages()));
            case 2:
                headerView.findViewById(R.id.image1).setOnClickListener(view -> showPhoto(1, model.getImages()));
            case 1:
                headerView.findViewById(R.id.one_image).setOnClickListener(view -> showPhoto(0, model.getImages()));
                headerView.findViewById(R.id.image0).setOnClickListener(view -> showPhoto(0, model.getImages()));
                break;
            default:
                break;
        }

        switch (model.getImages().size()) {
            case 1:
                headerView.findViewById(R.id.one_image).setVisibility(View.VISIBLE);
                headerView.findViewById(R.id.layout_all).setVisibility(View.GONE);
                // Each URL gets a resize query asking for a 480-pixel-wide version, and the
                // default picture serves as both placeholder and error image.
                ImageLoadUtile.display(headerView.findViewById(R.id.one_image), model.getImages().get(0).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                return;
            case 2:
                headerView.findViewById(R.id.one_image).setVisibility(View.GONE);
                headerView.findViewById(R.id.layout_all).setVisibility(View.VISIBLE);
                headerView.findViewById(R.id.layout1).setVisibility(View.VISIBLE);

                ImageLoadUtile.display(headerView.findViewById(R.id.image0), model.getImages().get(0).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                ImageLoadUtile.display(headerView.findViewById(R.id.image1), model.getImages().get(1).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                return;
            case 3:
                headerView.findViewById(R.id.one_image).setVisibility(View.GONE);
                headerView.findViewById(R.id.layout_all).setVisibility(View.VISIBLE);
                headerView.findViewById(R.id.layout1).setVisibility(View.VISIBLE);

                ImageLoadUtile.display(headerView.findViewById(R.id.image0), model.getImages().get(0).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                ImageLoadUtile.display(headerView.findViewById(R.id.image1), model.getImages().get(1).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                ImageLoadUtile.display(headerView.findViewById(R.id.image2), model.getImages().get(2).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                return;
            case 4:
                headerView.findViewById(R.id.one_image).setVisibility(View.GONE);
                headerView.findViewById(R.id.layout_all).setVisibility(View.VISIBLE);
                headerView.findViewById(R.id.layout1).setVisibility(View.VISIBLE);
                headerView.findViewById(R.id.layout2).setVisibility(View.VISIBLE);

                ImageLoadUtile.display(headerView.findViewById(R.id.image0), model.getImages().get(0).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                ImageLoadUtile.display(headerView.findViewById(R.id.image1), model.getImages().get(1).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                // Four images are laid out two per row. They go into slots image0, image1, image3
                // and image4, skipping image2, so the second row starts at image3.
                ImageLoadUtile.display(headerView.findViewById(R.id.image3), model.getImages().get(2).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                ImageLoadUtile.display(headerView.findViewById(R.id.image4), model.getImages().get(3).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);

                // These lines overwrite the handlers from the first switch so that each filled
                // slot opens its own image, while image2 and image5, which show no image here, get
                // no handler.
                headerView.findViewById(R.id.image0).setOnClickListener(view -> showPhoto(0, model.getImages()));
                headerView.findViewById(R.id.image1).setOnClickListener(view -> showPhoto(1, model.getImages()));
                headerView.findViewById(R.id.image2).setOnClickListener(null);
                headerView.findViewById(R.id.image3).setOnClickListener(view -> showPhoto(2, model.getImages()));
                headerView.findViewById(R.id.image4).setOnClickListener(view -> showPhoto(3, model.getImages()));
                headerView.findViewById(R.id.image5).setOnClickListener(null);
                return;
            case 5:
                // Five images only need the common tail below, which fills slots 0 to 4 in rows
                // one and two.
                break;
            // Sizes 9, 8 and 7 fall through, each filling its highest slot. Row three becomes
            // visible from 7 images upward, and all of them then fill image5 before reaching the
            // common tail.
            case 9:
                ImageLoadUtile.display(headerView.findViewById(R.id.image8), model.getImages().get(8).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
            case 8:
                ImageLoadUtile.display(headerView.findViewById(R.id.image7), model.getImages().get(7).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
            case 7:
                ImageLoadUtile.display(headerView.findViewById(R.id.image6), model.getImages().get(6).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                headerView.findViewById(R.id.layout3).setVisibility(View.VISIBLE);
            case 6:
                ImageLoadUtile.display(headerView.findViewById(R.id.image5), model.getImages().get(5).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                break;
            default:
                // More than nine images hides the whole image area.
                headerView.findViewById(R.id.one_image).setVisibility(View.GONE);
                headerView.findViewById(R.id.layout_all).setVisibility(View.GONE);
                return;
        }
        // Five or more images: the first two rows are always filled
        ImageLoadUtile.display(headerView.findViewById(R.id.image4), model.getImages().get(4).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
        ImageLoadUtile.display(headerView.findViewById(R.id.image3), model.getImages().get(3).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
        headerView.findViewById(R.id.layout2).setVisibility(View.VISIBLE);
        ImageLoadUtile.display(headerView.findViewById(R.id.image0), model.getImages().get(0).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
        ImageLoadUtile.display(headerView.findViewById(R.id.image1), model.getImages().get(1).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
        ImageLoadUtile.display(headerView.findViewById(R.id.image2), model.getImages().get(2).getUrl() + "?x-oss-process=image/resize,w_480", R.drawable.ic_default_pic, R.drawable.ic_default_pic);
        headerView.findViewById(R.id.one_image).setVisibility(View.GONE);
        headerView.findViewById(R.id.layout_all).setVisibility(View.VISIBLE);
        headerView.findViewById(R.id.layout1).setVisibility(View.VISIBLE);
    }

    /**
     * Shows the first video with a non-empty URL in the header player; when the list is missing or
     * empty, the video block is hidden.
     */
    private void initVideo(View headerView, FriendModel model) {
        PlayVideo playVideo = headerView.findViewById(R.id.video_player);
        if (model.getVideos() == null || model.getVideos().isEmpty()) {
            headerView.findViewById(R.id.video_player_layout).setVisibility(View.GONE);
            return;
        }
        for (FriendModel.VideoModel videoModel : model.getVideos()) {
            if (videoModel != null && !TextUtils.isEmpty(videoModel.getUrl())) {
                //播放
                headerView.findViewById(R.id.video_player_layout).setVisibility(View.VISIBLE);
                playVideo.setVisibility(View.VISIBLE);
                // The player gets the URL with an empty title, and the first-frame image becomes
                // its poster, scaled to fit without cropping.
                playVideo.setUp(videoModel.getUrl(), "");
                playVideo.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoadUtile.display(playVideo.posterImageView, videoModel.getFirstFrameUrl());
                // The player is marked vertical only when height is greater than width. For
                // example, 720 wide by 1280 high is vertical, and a square video is not.
                playVideo.setVertical(videoModel.getHeight() > videoModel.getWidth());
                TextView videoTime = headerView.findViewById(R.id.video_time);
                videoTime.setText(DateUtil.secToMinuteTimeString(videoModel.getDuration()));
                break;
            }
        }
    }

    /**
     * Shows the title and duration of the first audio entry with a non-empty URL, and makes a tap
     * on the block start playback in the bottom sound bar.
     */
    private void initAudio(View headerView, FriendModel model) {
        View layout = headerView.findViewById(R.id.audio_layout);
        if (model.getAudios() != null && !model.getAudios().isEmpty()) {
            for (FriendModel.AudioModel audioModel : model.getAudios()) {
                if (audioModel != null && !TextUtils.isEmpty(audioModel.getUrl())) {
                    layout.setVisibility(View.VISIBLE);
                    TextView audioName = headerView.findViewById(R.id.audio_name);
                    audioName.setText(audioModel.getTitle());
                    TextView audioTime = headerView.findViewById(R.id.audio_time);
                    if (audioTime != null) {
                        if (audioModel.getDuration() > 0) {
                            audioTime.setVisibility(View.VISIBLE);
                            audioTime.setText(DateUtil.secToMinuteTimeString(audioModel.getDuration()));
                        } else {
                            // A zero or negative duration hides the time with INVISIBLE rather
                            // than GONE, so the space it takes stays reserved.
                            audioTime.setVisibility(View.INVISIBLE);
                        }
                    }
                    layout.setOnClickListener(view -> {
                        // A tap while audio is already playing is ignored. Otherwise the sound bar
                        // is shown and play() reloads the source from the start.
                        if (videoPlayer.getState() != VideoPlayer.State.PLAYING) {
                            binding.viewSoundPlayer.rlPlay.setVisibility(View.VISIBLE);
                            play();
                        }
                    });
                    break;
                }
            }
        } else {
            layout.setVisibility(View.GONE);
        }


    }

    /**
     * Builds the photo viewer's list from all of the post's images, marking only the tapped index
     * as selected. Each entry prefers the publish URL and falls back to the plain URL when that is
     * empty.
     */
    private void showPhoto(int position, List<FriendModel.ImageModel> imageModels) {
        List<NewsImageModel> imageModels1 = new ArrayList<>();
        for (int i = 0; i < imageModels.size(); i++) {
            NewsImageModel i1 = new NewsImageModel();
            i1.setSelected(i == position);
            if (TextUtils.isEmpty(imageModels.get(i).getPublishUrl())) {
                i1.setImageUrl(imageModels.get(i).getUrl());
            } else {
                i1.setImageUrl(imageModels.get(i).getPublishUrl());
            }
            imageModels1.add(i1);
        }
        getActivity().startActivity(DetailUtils.getPhotoActivityIntent(imageModels1));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Fires with the full post from getFriendDetail. It replaces the friendModel field, so
        // later taps on share, follow and audio use the detailed data.
        binding.getViewModel().mFriendEvent.observe(this, friendModel -> {
            if (friendModel != null) {
                this.friendModel = friendModel;
                if (friendModel.getUser() != null && !TextUtils.isEmpty(friendModel.getUser().getHead())) {
                    // A non-empty avatar is drawn with a corner radius of 100; otherwise the
                    // default icon is shown.
                    ImageLoadUtile.displayRoundCornerImg(header,
                            friendModel.getUser().getHead(), 100, R.mipmap.icon_default);
                } else {
                    ImageLoadUtile.display(header, R.mipmap.icon_default);
                }
                //标签
                if (friendModel.getUser() != null && friendModel.getUser().getLable() != null && !friendModel.getUser().getLable().isEmpty()) {
                    for (DynamicsData.DynamicsItem.LableModel lableModel : friendModel.getUser().getLable()) {
                        UserInfoModel.TagModel model = new UserInfoModel.TagModel();
                        model.setUrl(lableModel.getIconpath());
                        model.setId(lableModel.getId());
                        model.setName(lableModel.getLablename());
                        asTagList.add(model);
                    }
                    mHorizontaTagsAdapter.notifyDataSetChanged();
                }
                mName.setText(friendModel.getNickname());
                mTime.setText(DateUtil.getTimeFormatText(friendModel.getPublishTime()));

                // The follow button is hidden when the post's user id equals the logged-in user's
                // id. Its text and style are still set below, since the attention check runs
                // either way.
                if (friendModel.getUser() != null && ResourcePreloadUtil.getPreload().getUserInfoModel() != null && !TextUtils.isEmpty(friendModel.getUser().getId()) && friendModel.getUser().getId().equals(ResourcePreloadUtil.getPreload().getUserInfoModel().getId())) {
                    mFollowTV.setVisibility(View.GONE);
                }
                // An attention value of 0 selects the "off" text, which is what the follow click
                // handler later compares against; any other value selects the "on" text.
                if (friendModel.getAttention() == 0) {
                    mFollowTV.setText(R.string.follow_status_off);
                    mFollowTV.setTextColor(getContext().getResources().getColor(R.color.subscription_blue));
                    mFollowTV.setBackgroundResource(R.drawable.subscription_button_un);
                } else {
                    mFollowTV.setText(R.string.follow_status_on);
                    mFollowTV.setTextColor(getContext().getResources().getColor(R.color.gray_66));
                    mFollowTV.setBackgroundResource(R.drawable.subscription_button);

                }
                if (TextUtils.isEmpty(friendModel.getContent())) {
                    mContent.setVisibility(View.GONE);
                } else {
                    String contentHtml = "";
                    if (!TextUtils.isEmpty(friendModel.getContentHtml())) {
                        contentHtml = friendModel.getContentHtml();
                    }
                    mContent.setText(contentHtml, null, new ExpandableTextView.HtmlClickLister() {
                        @Override
                        public void onClick(String uuid) {
                            FriendModel.SubjectModel model = new FriendModel.SubjectModel();
                            model.setUuid(uuid);
                            getContext().startActivity(DetailUtils.getSubjectDetailActivityIntent(model));
                        }
                    });
                }
                if (friendModel.getActivity() == null) {
                    mActivityLayout.setVisibility(View.GONE);
                } else {
                    mActivityLayout.setVisibility(View.VISIBLE);
                    mActivityName.setText(friendModel.getActivity().getTitle());
                }

                // These three calls fill the media parts of the header, and each one hides its own
                // block when the post has no matching media.
                initImages(headerView, friendModel);
                initAudio(headerView, friendModel);
                initVideo(headerView, friendModel);

                // Builds the routed tools fragment with the post as its "param" argument and, when
                // the route returns one, adds it into fl_content through the host activity's
                // fragment manager.
                toolsFragment = (BaseFriendFragment) ARouter.getInstance().build("/tools/friend/fgt").withSerializable("param", friendModel).navigation();
                if (toolsFragment != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fl_content, toolsFragment).commit();
                }
            }
        });

        viewModel.mFriendDiscussEvent.observe(this, new Observer<FriendDiscussData>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onChanged(FriendDiscussData friendDiscussData) {
                LogUtils.d("接收数据圈子评论");
                // The response is stored even when it is null, which makes the load-more listener
                // end paging on its next call.
                myFriendDiscussData = friendDiscussData;
                // The label item is added only while the list is still empty, so it is inserted
                // once, ahead of the first page of comments.
                if (mList.size() == 0) {
                    FriendDiscussItemData item = new FriendDiscussItemData(1);
                    item.setContent("热门评论");
                    mList.add(item);
                }
                if (friendDiscussData != null && friendDiscussData.getContent() != null) {
                    mList.addAll(friendDiscussData.getContent());
                    // The load-more spinner is released only when a page with content arrived; a
                    // null response leaves load-more in its loading state.
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Plays the first audio entry with a non-empty URL. reset() clears any earlier source before the
     * listener and the new source are set. The header map is sent with the audio request.
     */
    private void play() {
        videoPlayer.reset();
        initAudioPlayer();
        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "audio/mp3");
        header.put("Accept-Ranges", "bytes");
        header.put("Status", "206");
        header.put("Cache-control", "no-cache");
        String url = null;
        // Uses the same first-non-empty-URL rule as initAudio, so the track played is the one
        // whose title the header shows.
        for (FriendModel.AudioModel audioModel : friendModel.getAudios()) {
            if (audioModel != null && !TextUtils.isEmpty(audioModel.getUrl())) {
                url = audioModel.getUrl();
                break;
            }
        }
        // Preparation comes after the source is set. The listener installed by initAudioPlayer is
        // already in place before this call.
        videoPlayer.setDataSource(getContext(), url, header);
        videoPlayer.prepare();
    }

    /**
     * Installs the state listener on the shared player. Only completion has an effect: it hides
     * the sound bar, and the other callbacks do nothing.
     */
    private void initAudioPlayer() {
        //监听播放状态
        videoPlayer.setOnStateChangeListener(new VideoPlayer.OnStateChangeListener() {

            @Override
            public void onPause() {

            }

            @Override
            public void onProgressUpdate(float cachePercent) {

            }

            @Override
            public void onComplete() {
                binding.viewSoundPlayer.rlPlay.setVisibility(View.GONE);
            }

            @Override
            public void onSizeChange() {

            }

            @Override
            public void onRenderingStart() {

            }

            @Override
            public void onReset() {

            }

            @Override
            public void onStop() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Play toggles between pause and start based on the player's current state and swaps the
        // icon to match; close hides the bar and stops playback.
        if (view.getId() == R.id.iv_play) {
            if (videoPlayer.getState() == VideoPlayer.State.PLAYING) {
                videoPlayer.pause();
                binding.viewSoundPlayer.ivPlay.setImageResource(R.mipmap.icon_audio_play);
            } else {
                videoPlayer.start();
                binding.viewSoundPlayer.ivPlay.setImageResource(R.mipmap.icon_audio_pause);
            }
        } else if (view.getId() == R.id.iv_close) {
            binding.viewSoundPlayer.rlPlay.setVisibility(View.GONE);
            videoPlayer.stop();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen releases every player built on the Jzvd library, which covers the
        // header video, while the audio player is left to onDestroy.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The audio player is stopped if it is playing at this point, and is always released.
        if (videoPlayer.getState() == VideoPlayer.State.PLAYING) {
            videoPlayer.stop();
        }
        videoPlayer.release();
    }
}
