/*
 * Shows one news article: the body HTML renders in a WebView inside the list header, with related
 * news and hot-comment rows below it and an optional audio bar for the article's MP3. The view
 * model's detail event fills the header, loads the HTML and attaches a tools child fragment. When
 * the WebView first reaches 100% progress on a non-preview entry, related items, an ad and
 * recommendations are requested, and their events append rows to mList. initRecycleView creates
 * mWebView and every header view, so it must run before anything touches them; onDestroy releases
 * the player, the WebView and the font-size receiver.
 */
package com.fenvinia.news.fragment.compo;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.ui.VideoPlayer;
import com.fenvinia.common.util.DateUtil;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.activity.ActivityCommentChild;
import com.fenvinia.news.adapter.HorizontaActivityAdapter;
import com.fenvinia.news.adapter.HorizontaWorksAdapter;
import com.fenvinia.news.adapter.NewsListItemAdapter;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.databinding.FragmentDetailLayoutBinding;
import com.fenvinia.news.manager.TRSCustom;
import com.fenvinia.news.manager.WebViewManagerByCompo;
import com.fenvinia.news.model.NewsDetailModel;
import com.fenvinia.news.model.NewsImageModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.network.entity.WebViewClickDto;
import com.fenvinia.news.utils.CommentUtils;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.utils.H5Utils;
import com.fenvinia.news.utils.ShareDialogUtils;
import com.fenvinia.news.viewmodel.CompoDetailViewModel;
import com.fenvinia.news.viewmodel.SearchNewsViewModel;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under this path, so other code builds it by path rather than by class.
 */
@Route(path = "/compo/detail/fgt")
public class CompoDetailFragment extends BaseDetailFragment<FragmentDetailLayoutBinding, CompoDetailViewModel> {

    /**
     * LOGIN_RESULT and CHILD_RESULT go to startResult and startActivityForResult as they are,
     * while WORKER_RESULT is added to getResult() before navigation; onActivityResult acts only on
     * CHILD_RESULT.
     */
    private static final int LOGIN_RESULT = 1;
    private static final int CHILD_RESULT = 2;
    private static final int WORKER_RESULT = 3;

    /**
     * Holds relevant items that have a title but no groups and no works; cleared at the start of
     * every relevant event and shared by reference with the tag adapter, so notifying that adapter
     * redraws from this list.
     */
    private final List<NewsDetailModel> asTag = new ArrayList<>(); // 相关话题
    private final HorizontaActivityAdapter mHorizontaTagsAdapter = new HorizontaActivityAdapter(asTag);
    private WebView mWebView;
    private TextView mTvTitle;
    private TextView mTvTime;
    private TextView mTvSource;
    private ImageView mImage;
    /**
     * Latest detail from mEvent; the font-size receiver rebuilds the HTML from it and onPause
     * hands it to the analytics call.
     */
    NewsDetailModel mNewDetailData;
    /**
     * The hot-comment rows currently inside mList, kept so the next discuss event can remove
     * exactly those rows before appending fresh ones.
     */
    List<NewsModel> hotData = new ArrayList<>();
    List<NewsDetailModel> detailModel;
    private RecyclerView rlTag;
    private TextView mTvTagName;
    private View line;
    private TextView tvEdit;
    private TextView tvButton;
    private ImageView ivWorker;
    private CardView mGroup;
    private TextView tvGName;
    private TextView tvGText;
    private TextView tvGButton;
    private ImageView ivGImage;
    private CardView mWork;
    private TextView tvWName;
    private TextView tvWText;
    private ImageView ivWImage;

    private TextureView textureView;
    private VideoPlayer videoPlayer;

    /**
     * Backs mAdapter; the child-click handlers and onActivityResult index into it directly by
     * adapter position.
     */
    private final List<NewsModel> mList = new ArrayList<>();
    /**
     * Author entries, wrapped as type 22 NewsModels, for the horizontal list used when an article
     * has more than one works author.
     */
    private final List<NewsModel> mWorksList = new ArrayList<>();
    NewsListItemAdapter mAdapter;
    HorizontaWorksAdapter worksAdapter;
    RecyclerView recyclerView;
    /**
     * Replaced on every detail event; onResume casts it to DetailToolsFragment to refresh it.
     */
    BaseDetailFragment toolsFragment;
    /**
     * Set at the first 100% progress and never reset, so the progress bar and the follow-up
     * requests happen once per fragment, even when the font-size receiver reloads the page.
     */
    boolean isLoad = false;
    private final String MIME_TYPE = "text/html";
    private final String HTML_ENCODING = "utf-8";
    /**
     * Stays empty without a logged-in user; passed to the detail, relevant and follow requests.
     */
    String token = "";
    /**
     * Position of the comment row opened in the child-comment screen; onActivityResult replaces
     * the row at this position.
     */
    int index = 0;
    int cIndex = 0;
    /**
     * Rebuilt from the HTML on every loadWebView; openImage indexes it with the pos number the
     * injected script gives each img tag.
     */
    private List<NewsImageModel> imgList = new ArrayList<>();
    private BroadcastReceiver fontSizeChangeReceiver;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_detail_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // newEntity and userInfoModel are read from the base class after this call; with no
        // newEntity, no detail request is made.
        super.initData();
        if (newEntity != null) {
            if (null != userInfoModel) {
                token = userInfoModel.getToken();
            }
            // initViewObservable observes binding.getVModel(), and the chrome client calls both
            // view models, so these bindings must be in place before either runs; the search model
            // carries the ad data and the settings model the follow and subscribe calls.
            binding.setVModel(new SearchNewsViewModel(getActivity().getApplication()));
            binding.setSettingModel(new SettingLoginViewModel(getActivity().getApplication()));
            //初始化新闻数据
            binding.getViewModel().getNewsDetail(newEntity, token);
        }

        binding.viewTopBar.topTitle.setText("兴安岭上兴安盟");

        // One player per fragment, attached to a TextureView even though only audio plays here;
        // onDestroy releases it.
        videoPlayer = new VideoPlayer();
        textureView = new TextureView(getContext());
        videoPlayer.setTextureView(textureView);

        binding.viewTopBar.line.setVisibility(View.VISIBLE);
        binding.viewTopBar.imgBack.setOnClickListener(v -> {
            if (getActivity() != null)
                getActivity().finish();
        });
        binding.viewTopBar.imgRightMore.setOnClickListener(v -> {
            if (newEntity != null) {
                ShareDialogUtils.getITEM().showShareDialog(getActivity(), newEntity);
            }
        });
        // Acts only when not already playing: it shows the sound bar, rebuilds the source through
        // play(), and runs the page's stopAll() script so the article's own media stops while the
        // MP3 plays.
        binding.viewTopBar.imgRightPlay.setOnClickListener(v -> {
            if (newEntity != null) {
                if (videoPlayer.getState() != VideoPlayer.State.PLAYING) {
                    binding.viewSoundPlayer.rlPlayer.setVisibility(View.VISIBLE);
                    binding.viewSoundPlayer.tvTitleSound.setText(newEntity.getTitle());
                    play();
                    mWebView.evaluateJavascript("javascript:stopAll()",null);
                }
            }
        });
        // After stopping, the player's state is no longer PLAYING, so the next top-bar tap goes
        // through play() again and starts from a fresh source.
        binding.viewSoundPlayer.soundCancel.setOnClickListener(v -> {
            videoPlayer.stop();
            binding.viewSoundPlayer.rlPlayer.setVisibility(View.GONE);
        });

        // Toggles pause and resume and swaps the icon to match; resuming also stops the page's own
        // media, as the top-bar button does.
        binding.viewSoundPlayer.soundStart.setOnClickListener(v -> {
            if(videoPlayer.getState() == VideoPlayer.State.PLAYING){
                videoPlayer.pause();
                stopVoiceUI();
            }else {
                videoPlayer.start();
                startVoiceUI();
                mWebView.evaluateJavascript("javascript:stopAll()",null);
            }
        });
        initRecycleView();
        // The WebView starts fully transparent but laid out; the chrome client fades it in at the
        // first 100% progress, so a half-rendered page is not shown.
        mWebView.setAlpha(0f);
        mWebView.setVisibility(View.VISIBLE);

        // 字号变化时重新加载正文
        IntentFilter filter = new IntentFilter("FontSizeChange");
        // Rebuilds the HTML from the last detail; loadWebView reads the stored font size again for
        // text zoom, so the new size applies. Registered here and unregistered in onDestroy.
        fontSizeChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (mWebView != null && mNewDetailData != null) {
                    loadWebView(getHtmlStringWithContent(mNewDetailData));
                }
            }
        };
        getActivity().registerReceiver(fontSizeChangeReceiver, filter);

    }

    /**
     * Sets up the main list and inflates the header that holds the WebView, title, time, author,
     * ad image, tag list and the group and works cards. Every header field is assigned here, so
     * later code depends on this call having run.
     */
    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.recycleView.setLayoutManager(manager);
        mAdapter = new NewsListItemAdapter(mList);
        binding.recycleView.setAdapter(mAdapter);
        binding.recycleView.setFocusableInTouchMode(false);
        // Change animations are turned off and the animator is then removed, so rows refresh
        // without animation when notifyDataSetChanged runs.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.recycleView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        binding.recycleView.setHasFixedSize(true);
        binding.recycleView.setItemAnimator(null);

        // Inflated with no parent, so the layout params are set by hand before it is added as the
        // adapter header.
        View view = getLayoutInflater().inflate(R.layout.detail_item_header, null);
        mWebView = view.findViewById(R.id.wv_content);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvTime = view.findViewById(R.id.tv_time);
        mTvSource = view.findViewById(R.id.tv_source);
        mImage = view.findViewById(R.id.iv_slogan);
        tvEdit = view.findViewById(R.id.tv_edit);
        rlTag = view.findViewById(R.id.rl_tag);
        mTvTagName = view.findViewById(R.id.tv_tag_name);
        line = view.findViewById(R.id.line);
        ivWorker = view.findViewById(R.id.iv_worker);

        // The group card and the works card reuse the same child ids, so each lookup is scoped to
        // its own card rather than to the whole header.
        mGroup = view.findViewById(R.id.view_group);
        tvGName = mGroup.findViewById(R.id.tv_name);
        tvGText = mGroup.findViewById(R.id.tv_text);
        tvGButton = mGroup.findViewById(R.id.tv_button);
        ivGImage = mGroup.findViewById(R.id.service_list_item_image);

        mWork = view.findViewById(R.id.view_work);
        tvWName = mWork.findViewById(R.id.tv_name);
        tvWText = mWork.findViewById(R.id.tv_text);
        ivWImage = mWork.findViewById(R.id.service_list_item_image);
        tvButton = mWork.findViewById(R.id.tv_button);

        rlTag.setLayoutManager(new LinearLayoutManager(getContext()));
        rlTag.setAdapter(mHorizontaTagsAdapter);
        // Builds a minimal item-type-1 NewsModel from the tapped related item and opens it through
        // DetailUtils.
        mHorizontaTagsAdapter.setOnItemClickListener((adapter, view1, position) -> {
            NewsModel model = new NewsModel(1);
            model.setId(asTag.get(position).getId());
            model.setTitle(asTag.get(position).getTitle());
            model.setSource(asTag.get(position).getSource());
            model.setShareUrl(asTag.get(position).getShareUrl());
            model.setType(asTag.get(position).getType());
            getActivity().startActivity(DetailUtils.getDetailActivityIntent(model));
        });

        initWorkersView(view);

        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mAdapter.addHeaderView(view);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            // Debounce: a tap is ignored while the last accepted tap plus 1000 ms is still later
            // than now. Example: accepted at 5000 ms, a tap at 5600 is dropped (6000 > 5600), and
            // a tap at 6000 is accepted (6000 is not greater than 6000).
            private static final long SETUP_TIME = 1000L;
            private long time = 0;

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (time + SETUP_TIME > System.currentTimeMillis()) {
                    return;
                }
                time = System.currentTimeMillis();
                NewsModel model = (NewsModel) adapter.getData().get(position);
                // Rows whose item type is 1000 or above, and null rows, do not open a detail
                // screen.
                if (model != null && model.getItemType() < 1000) {
                    startActivity(DetailUtils.getDetailActivityIntent(model));
                }
            }
        });
        mAdapter.addChildClickViewIds(R.id.tv_sum);
        mAdapter.addChildClickViewIds(R.id.tv_count);
        mAdapter.addChildClickViewIds(R.id.tv_number);
        mAdapter.addChildClickViewIds(R.id.iv_zan);
        mAdapter.addChildClickViewIds(R.id.tv_child_number);
        mAdapter.addChildClickViewIds(R.id.iv_child_zan);
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            //查看更多回复
            if (view1.getId() == R.id.tv_sum) {
                // Remembered so that the comment returned from the child-comment screen replaces
                // this same row.
                index = position;
                Intent intent = new Intent(getActivity(), ActivityCommentChild.class);
                intent.putExtra("param", mList.get(position));
                startActivityForResult(intent, CHILD_RESULT);
                //评论
            } else if (view1.getId() == R.id.tv_count) {
                if (null != userInfoModel) {
                    // Commenting needs a logged-in user; otherwise the login screen opens with
                    // LOGIN_RESULT, which onActivityResult ignores.
                    CommentUtils.getITEM().showInput(getContext(), binding.getViewModel(), userInfoModel, mList.get(position).getAuthorModel().getObjectId(), newEntity);
                } else {
                    startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
                }
                //点赞
            } else if (view1.getId() == R.id.tv_number || view1.getId() == R.id.iv_zan) {
                if (null != userInfoModel) {
                    // The like request is sent only when the comment is not yet praised (0); a
                    // success result reloads the hot comments through mPostZanEvent.
                    if (mList.get(position).getAuthorModel().getIs_praise() == 0) {
                        binding.getViewModel().postNewsZan(mList.get(position).getAuthorModel().getObjectId(),
                                userInfoModel.getToken(), "0");
                    }
                } else {
                    startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
                }
                //二级回复的点赞
            } else if (view1.getId() == R.id.tv_child_number || view1.getId() == R.id.iv_child_zan) {
                if (null != userInfoModel) {
                    // Second-level likes target the first entry of the comment's author list.
                    if (mList.get(position).getAuthorModel().getAuthorList().get(0).getIs_praise() == 0) {
                        binding.getViewModel().postNewsZan(mList.get(position).getAuthorModel().getAuthorList().get(0).getObjectId(),
                                userInfoModel.getToken(), "0");
                    }
                } else {
                    startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
                }
            }
        });

    }

    /**
     * Sets up the horizontal works-author list. Tapping an item opens the person screen with
     * getResult() + WORKER_RESULT; the button flips the follow state and sends a follow request.
     */
    public void initWorkersView(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        worksAdapter = new HorizontaWorksAdapter(mWorksList, getContext());
        recyclerView = view.findViewById(R.id.rv_workers);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(worksAdapter);
        worksAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                cIndex = position;
                ARouter.getInstance().build("/person/activity/act")
                        .withSerializable("key", Constant.ActivityType.WORKER)
                        .withSerializable("model", mWorksList.get(position))
                        .navigation(getActivity(), getResult() + WORKER_RESULT);
            }
        });

        worksAdapter.addChildClickViewIds(R.id.tv_button);
        worksAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            if (null != userInfoModel) {
                cIndex = position;
                // The follow flag is flipped locally and the list redrawn before the request is
                // sent, so the button changes at once whatever the server answers.
                if (mWorksList.get(position).getAuthorModel().getIs_follow() == 0) {
                    mWorksList.get(cIndex).getAuthorModel().setIs_follow(1);
                } else {
                    mWorksList.get(cIndex).getAuthorModel().setIs_follow(0);
                }
                worksAdapter.notifyDataSetChanged();
                binding.getSettingModel().followSubscribe(token, mWorksList.get(position).getAuthorModel().getId());
            } else {
                // Without a user, login opens here with no request code, unlike the comment
                // handlers.
                ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.LOGIN).navigation();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each detail event puts a new tools fragment into fl_content and reloads the body.
        viewModel.mEvent.observe(this, detail -> {
            // Besides the tools fragment, a detail event sets the author line, loads the HTML,
            // fills the title and time, and picks which top-bar buttons to show.
            LogUtils.d("接收数据新闻详情");
            if (detail != null) {
                mNewDetailData = detail;
                // Called with newEntity before newEntity is handed to the tools fragment route.
                convertNewsDetailModelToNewsModel(newEntity, mNewDetailData);
                toolsFragment = (BaseDetailFragment) ARouter.getInstance().build("/tools/detail/fgt").withSerializable("param", newEntity).navigation();
                if (toolsFragment != null) {
                    getChildFragmentManager().beginTransaction().replace(R.id.fl_content, toolsFragment).commit();
                }

                // The author line shows only when the detail has a non-empty original author.
                if (detail != null && !TextUtils.isEmpty(detail.getOriginalAuthor())) {
                    tvEdit.setVisibility(View.VISIBLE);
                    tvEdit.setText(String.format("作者：%s", detail.getOriginalAuthor()));
                } else {
                    tvEdit.setVisibility(View.GONE);
                }

                if (mWebView != null) {
                    loadWebView(getHtmlStringWithContent(detail));
                }
                binding.flContent.setVisibility(View.VISIBLE);

                mTvTitle.setText(detail.getTitle());
                // Preview entries hide the share button and the tools container; others show the
                // share button.
                if (!newEntity.isShowPreview()) {
                    binding.viewTopBar.imgRightMore.setVisibility(View.VISIBLE);
                } else {
                    binding.viewTopBar.imgRightMore.setVisibility(View.GONE);
                    binding.flContent.setVisibility(View.GONE);
                }
                //只有url不为空 才展示播放按钮
                if (!TextUtils.isEmpty(newEntity.getPlayMp3())) {
                    binding.viewTopBar.imgRightPlay.setVisibility(View.VISIBLE);
                }
                mTvTime.setText(detail.getCreatedTime());
            }
        });

        // Every recommend event also asks for hot comments, so the related-news block is added to
        // mList before the comment block arrives. With a null or empty list, only the comment
        // request is made.
        viewModel.mRecommendEvent.observe(this, lists -> {
            LogUtils.d("接收数据相关新闻");
            binding.getViewModel().getHotDiscussDetail(newEntity);
            if (lists != null && !lists.isEmpty()) {
                // The block is an interval row, a header row titled with about_news, then the
                // items.
                mList.add(new NewsModel(NewsModel.TYPE_INTERVAL));
                NewsModel model = new NewsModel(NewsModel.TYPE_SMALL_COLUMN_HEAD_ITEM);
                model.setTitle(getString(R.string.about_news));
                mList.add(model);
                mList.addAll(lists);
                mAdapter.notifyDataSetChanged();
            }
        });

        //绑定数据
        viewModel.mDiscussEvent.observe(this, newsModel -> {
            LogUtils.d("接收数据热评");
            if (newsModel != null && newsModel.getData() != null) {
                // The first event adds an interval row and a header row. Later events remove the
                // old comment rows and append the new ones. Example: 3 comments give interval,
                // header and 3 rows; a second event with 4 removes those 3 and appends 4 after the
                // same header, because the block sits at the end of mList.
                if (hotData.size() == 0) {
                    mList.add(new NewsModel(NewsModel.TYPE_INTERVAL));
                    NewsModel model = new NewsModel(NewsModel.TYPE_SMALL_COLUMN_HEAD_ITEM);
                    model.setTitle(getString(R.string.about_hot_discurss));
                    mList.add(model);
                } else {
                    mList.removeAll(hotData);
                    hotData.clear();
                }
                hotData.addAll(newsModel.getData());
                mList.addAll(newsModel.getData());
                mAdapter.notifyDataSetChanged();
            }
        });

        //广告处理
        binding.getVModel().mListNewsModel.observe(this, newsModels -> {
            // Only the first ad is used: its description is loaded as the image, and a tap opens
            // it and reports a click event when apicshare is non-empty. With no ads, the image and
            // its divider are hidden.
            if (newsModels.size() > 0) {
                line.setVisibility(View.VISIBLE);
                mImage.setVisibility(View.VISIBLE);
                ImageLoadUtile.display(mImage, newsModels.get(0).getDescription());
                mImage.setOnClickListener(v -> {
                    getActivity().startActivity(DetailUtils.getDetailActivityIntent(newsModels.get(0)));
                    if (!TextUtils.isEmpty(newsModels.get(0).getApicshare())) {
                        binding.getVModel().addEvent(newsModels.get(0).getApicshare(), "click");
                    }
                });
            } else {
                line.setVisibility(View.GONE);
                mImage.setVisibility(View.GONE);
            }

        });

        //记者、江苏号、专题的处理
        viewModel.mRelevantEvent.observe(this, newsDetailModels -> {
            LogUtils.d("接收数据记者、江苏号、专题");
            if (null == newsDetailModels)
                return;
            asTag.clear();
            if (detailModel == null) {
                detailModel = new ArrayList<>();
            } else {
                detailModel.clear();
            }
            detailModel.addAll(newsDetailModels);
            for (NewsDetailModel model : newsDetailModels) {
                if (model.getGroups() != null) {
                    if (model.getGroups() != null) {
                        mGroup.setVisibility(View.VISIBLE);
                        // Each tap flips the button text between subscribe_off and subscribe_on,
                        // then calls removeSubscribe with the group id. Both need a non-empty
                        // token; otherwise the login screen opens.
                        mGroup.setOnClickListener(v -> {
                            if (null != userInfoModel && !TextUtils.isEmpty(userInfoModel.getToken())) {
                                if (tvGButton.getText().equals(getString(R.string.subscribe_off))) {
                                    tvGButton.setText(R.string.subscribe_on);
                                } else {
                                    tvGButton.setText(R.string.subscribe_off);
                                }
                                new SettingLoginViewModel(BaseApplication.getInstance())
                                        .removeSubscribe(userInfoModel.getToken(), model.getGroups().getId());
                            } else {
                                ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.LOGIN).navigation();
                            }

                        });

                        tvGName.setText(model.getGroups().getName());
                        tvGText.setText(model.getGroups().getContext());
                        // The initial button text is set only for a logged-in user, from the
                        // group's subscribed flag, where 1 means subscribed.
                        if (null != userInfoModel && !TextUtils.isEmpty(userInfoModel.getToken())) {
                            if (model.getGroups().getSubscribed() == 1) {
                                tvGButton.setText(R.string.subscribe_on);
                            } else {
                                tvGButton.setText(R.string.subscribe_off);
                            }
                        }
                        if (!TextUtils.isEmpty(model.getGroups().getImageUrl())) {
                            ImageLoadUtile.getInstance().subscribeImageDisplay(ivGImage, model.getGroups().getImageUrl());
                        }
                    }
                } else if (model.getWorks() != null && !model.getWorks().isEmpty()) {
                    // More than one works author fills the horizontal list; exactly one fills the
                    // single works card instead.
                    if (model.getWorks().size() > 0) {
                        ivWorker.setVisibility(View.VISIBLE);
                        if (model.getWorks().size() > 1) {
                            recyclerView.setVisibility(View.VISIBLE);
                            for (int i = 0; i < model.getWorks().size(); i++) {
                                NewsModel mes = new NewsModel(22);
                                mes.setAuthorModel(model.getWorks().get(i));
                                mWorksList.add(mes);
                            }
                            worksAdapter.notifyDataSetChanged();
                        } else {
                            NewsModel workers = new NewsModel(22);
                            workers.setAuthorModel(model.getWorks().get(0));
                            mWork.setVisibility(View.VISIBLE);
                            // Opens the same person screen, with the same request code, as a tap
                            // in the horizontal works list.
                            mWork.setOnClickListener(v -> ARouter.getInstance().build("/person/activity/act")
                                    .withSerializable("key", Constant.ActivityType.WORKER)
                                    .withSerializable("model", workers)
                                    .navigation(getActivity(), getResult() + WORKER_RESULT)

                            );

                            tvWName.setText(workers.getAuthorModel().getName());
                            if (!TextUtils.isEmpty(workers.getAuthorModel().getContext())) {
                                tvWText.setText(workers.getAuthorModel().getContext());
                            }
                            if (!TextUtils.isEmpty(workers.getAuthorModel().getImageUrl())) {
                                ImageLoadUtile.getInstance().headImageDisplay(ivWImage, workers.getAuthorModel().getImageUrl());
                            }
                            // Follow state 0 shows the blue "+ 关注" style; any other value shows
                            // the grey followed style.
                            if (workers.getAuthorModel().getIs_follow() == 0) {
                                tvButton.setBackgroundResource(R.drawable.subscription_button_un);
                                tvButton.setText("+ 关注");
                                tvButton.setTextColor(getResources().getColor(R.color.subscription_blue));
                            } else {
                                tvButton.setBackgroundResource(R.drawable.subscription_button);
                                tvButton.setText("已关注");
                                tvButton.setTextColor(getResources().getColor(R.color.black_66));
                            }
                            // Flips the button style and the model's follow flag together, then
                            // sends followSubscribe with the author id.
                            tvButton.setOnClickListener(v -> {
                                if (null != userInfoModel) {
                                    if (workers.getAuthorModel().getIs_follow() == 0) {
                                        tvButton.setBackgroundResource(R.drawable.subscription_button);
                                        tvButton.setText(R.string.follow_status_on);
                                        tvButton.setTextColor(getResources().getColor(R.color.black_66));
                                        workers.getAuthorModel().setIs_follow(1);
                                    } else {
                                        tvButton.setBackgroundResource(R.drawable.subscription_button_un);
                                        tvButton.setText(R.string.follow_status_off);
                                        tvButton.setTextColor(getResources().getColor(R.color.subscription_blue));
                                        workers.getAuthorModel().setIs_follow(0);
                                    }
                                    binding.getSettingModel().followSubscribe(token, workers.getAuthorModel().getId());
                                } else {
                                    ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.LOGIN).navigation();
                                }
                            });
                        }
                    }

                } else {
                    if (!TextUtils.isEmpty(model.getTitle())) {
                        this.asTag.add(model);
                    }
                }
            }
            // The tag list is only made visible here when at least one titled item was found.
            if (!this.asTag.isEmpty()) {
                rlTag.setVisibility(View.VISIBLE);
                mHorizontaTagsAdapter.notifyDataSetChanged();
            }
        });

        // Shows the server's message for a posted comment.
        viewModel.mPostDiscussEvent.observe(this, baseDto -> {
            LogUtils.d("接收发表评论状态");
            ToastUtils.showShort(baseDto.getMsg());
        });

        viewModel.mPostZanEvent.observe(this, newsModelRelyDto -> {
            LogUtils.d("接收进行点赞状态");
            // The first entry of the reply data is the status; "0" counts as success, which
            // reloads the hot comments so the new like count appears.
            String status = newsModelRelyDto.getData().get(0);
            if (status.equals("0")) {
                binding.getViewModel().getHotDiscussDetail(newEntity);
                ToastUtils.showShort("点赞成功");
            }
        });
    }

    private String getHtmlStringWithContent(NewsDetailModel mNewsDetailModel) {
        String mUrl = null;
        if (mNewsDetailModel.getEditor() != null) {
            if (!TextUtils.isEmpty(mNewsDetailModel.getEditor())) {
                mUrl = mNewsDetailModel.getEditor();
            }
        }
        return ResourcePreloadUtil.getPreload().showContent(mNewsDetailModel.getContent(),
                mNewsDetailModel.getSource(),
                mUrl,
                mNewsDetailModel.getCssUrl(),
                mNewsDetailModel.isCopyRightNotice());
    }

    /**
     * Re-initialises the WebView on every call, applies the stored font size as text zoom, exposes
     * the bridge as "app_call", and loads the HTML against the preload base URL so relative
     * resources resolve. It then rebuilds imgList from the same HTML.
     */
    private void loadWebView(String html) {
        WebViewManagerByCompo.init(getActivity(), mWebView);
        mWebView.getSettings().setTextZoom(ResourcePreloadUtil.getPreload().getFontSize());
        mWebView.addJavascriptInterface(new Js2JavaInterface(), "app_call");
        mWebView.loadDataWithBaseURL(ResourcePreloadUtil.getPreload().getBaseUrl(), html,
                MIME_TYPE, HTML_ENCODING, null);
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The injected script numbers each img in document order as pos, caps its width to
                // the page, and sends taps to app_call.openImage(src, pos).
                view.loadUrl("javascript:(function(){" +
                        "var imgs=document.getElementsByTagName(\"img\");" +
                        "for(var i=0;i<imgs.length;i++){" +
                        "imgs[i].pos = i;" +
                        "imgs[i].style.maxWidth = '100%'; " +
                        "imgs[i].style.height = 'auto'; " +
                        " imgs[i].onclick=function(){" +
                        "window.app_call.openImage(this.src,this.pos);" +
                        "}}})()");
            }
        });

        String[] images = H5Utils.returnImageUrlsFromHtml(html);
        imgList.clear();
        if (images != null) {
            for (String url : images) {
                NewsImageModel m = new NewsImageModel();
                m.setImageUrl(url);
                imgList.add(m);
            }
        }
    }

    /**
     * Handles load progress, the geolocation prompt and fullscreen video for the article WebView.
     */
    private class MyWebChromeClient extends WebChromeClient {
        private View mCustomView;
        private FrameLayout mFullscreenContainer;
        private CustomViewCallback mCustomViewCallback;
        private final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(-1, -1);

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // On the first complete load it hides the bar, fades the page in over 300 ms and, for
            // non-preview entries, requests relevant items, the ad page and recommendations.
            // isLoad makes every later 100% do nothing.
            if (newProgress == 100) {
                if (!isLoad) {
                    isLoad = true;
                    binding.progressBar.setVisibility(View.GONE);

                    mWebView.animate().alpha(1f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (mWebView != null) {
                                mWebView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    if (newEntity == null || !newEntity.isShowPreview()) {
                        binding.getViewModel().getRelevantDetail(newEntity, token);
                        binding.getVModel().getAdPage("detail");
                        binding.getViewModel().getNewsRecommendDetail(newEntity.getId());
                    }
                }
            } else {
                // The progress bar is shown and updated only until the first complete load.
                if (!isLoad) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(newProgress);
                }
            }
        }

        @Override
        public View getVideoLoadingProgressView() {
            FrameLayout frameLayout = new FrameLayout(getActivity());
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            return frameLayout;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissions.Callback callback) {
            // With no activity, or one that is finishing, the request is denied without a prompt.
            // Otherwise a dialog asks: allow grants, and deny or cancel refuse; retain is always
            // false, so nothing is remembered.
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                callback.invoke(s, false, false);
                return;
            }
            new AlertDialog.Builder(activity)
                    .setMessage(s + " 请求获取您的位置信息")
                    .setPositiveButton("允许", (dialog, which) -> callback.invoke(s, true, false))
                    .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(s, false, false))
                    .setOnCancelListener(dialog -> callback.invoke(s, false, false))
                    .show();
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            showCustomView(view, callback);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            hideCustomView();
        }


        private void showCustomView(View view, CustomViewCallback callback) {
            // While a custom view is already shown, a new one is declined at once through its own
            // callback.
            if (this.mCustomView != null) {
                callback.onCustomViewHidden();
            } else {
                View decorView = getActivity().getWindow().getDecorView();
                FrameLayout decor = (FrameLayout) decorView;
                // The black holder consumes every touch, so taps don't reach the page underneath
                // the overlay.
                this.mFullscreenContainer = new FullscreenHolder(getActivity());
                this.mFullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
                decor.addView(this.mFullscreenContainer, COVER_SCREEN_PARAMS);
                this.mCustomView = view;
                this.setStatusBarVisibility(false);
                this.mCustomViewCallback = callback;
            }
        }

        private void hideCustomView() {
            // A no-op when nothing is shown. Otherwise it restores the status bar, removes the
            // overlay, clears both fields and then tells the WebView the view is gone.
            if (mCustomView == null) {
                return;
            }
            setStatusBarVisibility(true);
            FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
            decor.removeView(mFullscreenContainer);
            mFullscreenContainer = null;
            mCustomView = null;
            mCustomViewCallback.onCustomViewHidden();
        }

        class FullscreenHolder extends FrameLayout {
            public FullscreenHolder(Context ctx) {
                super(ctx);
                setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
            }

            @Override
            public boolean onTouchEvent(final MotionEvent event) {
                return true;
            }
        }

        private void setStatusBarVisibility(boolean visible) {
            // The mask is always FLAG_FULLSCREEN, so a value of 0 clears the flag and
            // FLAG_FULLSCREEN sets it.
            int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }


    // 播放器处理
    private void play() {
        // Resets the player, installs a fresh listener and points it at the entry's MP3 with the
        // headers below, then prepares it.
        videoPlayer.reset();
        initAudioPlayer();
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "audio/mp3");
        headers.put("Accept-Ranges", "bytes");
        headers.put("Status", "206");
        headers.put("Cache-control", "no-cache");
        videoPlayer.setDataSource(getContext(), newEntity.getPlayMp3(), headers);
        videoPlayer.prepare();
    }

    private void initAudioPlayer() {
        // Completion switches the icon back to play; progress updates and rendering start write
        // "position/duration" through DateUtil, with rendering start showing 00:00 as the
        // position.
        videoPlayer.setOnStateChangeListener(new VideoPlayer.OnStateChangeListener() {
            @Override
            public void onComplete() {
                stopVoiceUI();
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onReset() {

            }

            @Override
            public void onProgressUpdate(float v) {
                binding.viewSoundPlayer.tvTimeSound.setText(DateUtil.longTimeToStrTime(videoPlayer.getCurrentPosition()) + "/" + DateUtil.longTimeToStrTime(videoPlayer.getDuration()));

            }

            @Override
            public void onRenderingStart() {
                binding.viewSoundPlayer.tvTimeSound.setText("00:00/" + DateUtil.longTimeToStrTime(videoPlayer.getDuration()));
            }

            @Override
            public void onSizeChange() {

            }

            @Override
            public void onStop() {

            }
        });
    }

    //改变ui状态
    public void startVoiceUI() {
        binding.viewSoundPlayer.soundStart.setImageResource(R.drawable.news_detail_audio_pause);
    }

    //改变ui状态
    public void stopVoiceUI() {
        binding.viewSoundPlayer.soundStart.setImageResource(R.drawable.news_detail_audio_start);
    }

    /**
     * Exposed to the page as app_call. JavascriptInterface methods run off the main thread, which
     * is why the player toggle is posted to the UI thread.
     */
    class Js2JavaInterface {

        private Context context;
        private final String TAG = "Js2JavaInterface";

        @JavascriptInterface
        public void openImage(String url, int i) {
            for (NewsImageModel model : imgList) {
                model.setSelected(false);
            }
            imgList.get(i).setSelected(true);
            startActivity(DetailUtils.getPhotoActivityIntent(imgList));
        }

        @JavascriptInterface
        public void jsToOcWithPrams(String str) {
            Log.e(TAG, "jsToOcWithPrams: " + str);
            WebViewClickDto dto;
            Gson gson = new Gson();
            if (!TextUtils.isEmpty(str)) {
                dto = gson.fromJson(str, new TypeToken<WebViewClickDto>() {
                }.getType());
            } else {
                dto = new WebViewClickDto();
            }
            if (dto.getType().equals("video")) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            } else if (dto.getType().equals("image_click") && dto.getFile().size() > 0) {
                // Builds a fresh list from the DTO's files and selects the one at its index.
                // Example: three files with index 1 select the second.
                List<NewsImageModel> arr = new ArrayList<>();
                for (int i = 0; i < dto.getFile().size(); i++) {
                    NewsImageModel model = new NewsImageModel();
                    model.setSelected(i == dto.getIndex());
                    model.setImageUrl(dto.getFile().get(i));
                    arr.add(model);
                }
                startActivity(DetailUtils.getPhotoActivityIntent(arr));

            } else if (dto.getType().equals("videoplay") || dto.getType().equals("audio_play")) {
                // Toggles the audio player and its icon on the UI thread, as the sound bar button
                // does.
                getActivity().runOnUiThread(() -> {
                    if (videoPlayer.getState() == VideoPlayer.State.PLAYING) {
                        videoPlayer.pause();
                        stopVoiceUI();
                    } else {
                        videoPlayer.start();
                        startVoiceUI();
                    }
                });
            } else if (dto.getType().equals("url")) {
                if (!TextUtils.isEmpty(dto.getUrl())) {
                    // Opens the link as an H5 detail, and only when the URL is non-empty.
                    NewsModel newsModel = new NewsModel(1);
                    newsModel.setUrl(dto.getUrl());
                    newsModel.setType(Constant.Type.H5);
                    getActivity().startActivity(DetailUtils.getDetailActivityIntent(newsModel));
                }
            }


        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only CHILD_RESULT with RESULT_OK and data does anything: the returned comment replaces
        // the row at index and the list redraws.
        switch (requestCode) {
            case WORKER_RESULT:
                break;
            case LOGIN_RESULT:
                break;
            case CHILD_RESULT:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        NewsModel newsModel = (NewsModel) data.getSerializableExtra("param");
                        mList.set(index, newsModel);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the tools fragment each time the page returns, then reports page start under
        // the class's simple name.
        if (toolsFragment != null) {
            ((DetailToolsFragment) toolsFragment).requestData();
        }
        TRSCustom.TRSOnPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports page end with the latest detail under the same page name used in onResume.
        TRSCustom.TRSOnPageEnd(mNewDetailData, "查看新闻详情", getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped if it is playing at destroy time, and always released.
        if (videoPlayer.getState() == VideoPlayer.State.PLAYING) {
            videoPlayer.stop();
        }
        videoPlayer.release();
        // Destroyed and nulled, so the receiver and the fade-in callback skip it through their
        // null checks.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        if (fontSizeChangeReceiver != null) {
            // Unregisters the receiver that initData registered.
            getActivity().unregisterReceiver(fontSizeChangeReceiver);
        }
    }
}
