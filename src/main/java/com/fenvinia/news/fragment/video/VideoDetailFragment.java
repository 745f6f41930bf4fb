/*
 * Shows a video news article: a video player sits above a list whose header holds the title, time,
 * author line, an HTML body in a WebView, related tags, group and author cards and an ad image,
 * and whose rows are related news and hot comments. initData asks the view model for the article,
 * and the mEvent observer fills the header, starts the video and loads the HTML. When the WebView
 * first reaches full progress, MyWebChromeClient requests the related items, the ad and the
 * recommendations. The recommendation observer then requests hot comments. mList is shared by
 * every list observer and the click handlers, and initRecycleView must run before any header view
 * is touched.
 */
package com.fenvinia.news.fragment.video;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.toast.ToastUtils;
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
import com.fenvinia.news.databinding.FragmentVideoDetailLayoutBinding;
import com.fenvinia.news.fragment.compo.DetailToolsFragment;
import com.fenvinia.news.manager.TRSCustom;
import com.fenvinia.news.manager.WebViewManager;
import com.fenvinia.news.model.NewsDetailModel;
import com.fenvinia.news.model.NewsImageModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.network.entity.WebViewClickDto;
import com.fenvinia.news.utils.CommentUtils;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.utils.ShareDialogUtils;
import com.fenvinia.news.viewmodel.CompoDetailViewModel;
import com.fenvinia.news.viewmodel.SearchNewsViewModel;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered under the router path "/video/detail/fgt", so it is created by path lookup rather
 * than by direct construction.
 */
@Route(path = "/video/detail/fgt")
public class VideoDetailFragment extends BaseDetailFragment<FragmentVideoDetailLayoutBinding,CompoDetailViewModel> {

    private TextView  mTvSource;

    private TextView mTvTime;

    private ImageView mImage;

    private TextView tvEdit;

    RecyclerView recyclerView;

    private WebView mWebView;

    private TextView mTvTitle;

    private RecyclerView rlTag;

    private TextView mTvTagName;

    private CardView mGroup;

    private CardView mWork;
    //工具栏fragment
    BaseDetailFragment toolsFragment;

    HorizontaWorksAdapter worksAdapter;
    //相关
    private final List<NewsDetailModel> asTag = new ArrayList<>();

    /**
     * Wraps asTag itself, so the relevant-items observer refreshes the tag rows by clearing and
     * refilling asTag and then calling notifyDataSetChanged.
     */
    private final HorizontaActivityAdapter mHorizontaTagsAdapter = new HorizontaActivityAdapter(asTag);

    /**
     * Holds a copy of the latest relevant-items payload. It is created on the first event and
     * cleared and refilled on each later one.
     */
    List<NewsDetailModel> detailModel;

    /**
     * Tracks which hot-comment rows are currently inside mList, so a later hot-comment batch can
     * removeAll exactly those rows. Its emptiness also decides whether the divider and heading
     * still have to be added.
     */
    List<NewsModel> hotData = new ArrayList<>();

    /**
     * Backing list of mAdapter, shared by the recommendation, hot-comment and child-result code.
     * Click listeners index it with the position they receive.
     */
    private final List<NewsModel> mList = new ArrayList<>();

    /**
     * Authors shown in the horizontal rv_workers list when an article has more than one author;
     * each entry is a NewsModel of item type 22 that wraps one author model.
     */
    private final List<NewsModel> mWorksList = new ArrayList<>();

    NewsListItemAdapter mAdapter;

    private View line;

    NewsDetailModel mNewDetailData;

    /**
     * Becomes true on the first 100% progress report and never resets. After that, progress
     * updates are ignored and the follow-up requests are not sent again.
     */
    boolean isLoad = false;

    /**
     * Request code for the login screen opened through startResult.
     */
    private static final int LOGIN_RESULT = 1;
    /**
     * Request code for ActivityCommentChild; only this code is handled in onActivityResult.
     */
    private static final int CHILD_RESULT = 2;

    /**
     * Added to getResult() to form the router request code used when an author page is opened.
     */
    private static final int WORKER_RESULT = 3;

    /**
     * MIME type and charset passed to loadDataWithBaseURL; HTML_ENCODING is also used as the
     * encoding of cached image responses in CompoWebViewClient.
     */
    private final String MIME_TYPE = "text/html";

    private final String HTML_ENCODING = "utf-8";

    private TextView tvWText;

    private TextView tvWName;

    private TextView tvButton;

    private ImageView ivWImage;

    private TextView tvGText;

    private TextView tvGName;

    private TextView tvGButton;

    private ImageView ivGImage;

    /**
     * Stays empty unless userInfoModel exists when initData runs. It is sent with the detail and
     * relevant requests and with every follow call.
     */
    String token  = "";

    /**
     * Made visible when the relevant items include authors.
     */
    private ImageView ivWorker;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout inflated by the base fragment for this screen.
        return R.layout.fragment_video_detail_layout;
    }

    @Override
    public int initVariableId() {
        // Binding variable id under which the base fragment puts CompoDetailViewModel into the
        // layout.
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Work that needs an article is done only when one was passed: reading the token,
        // attaching the two extra view models and requesting the detail. The observers and follow
        // handlers later read the vModel and settingModel set here.
        if(newEntity != null){
            if(userInfoModel != null){
                token = userInfoModel.getToken();
            }
            binding.setVModel(new SearchNewsViewModel(getActivity().getApplication()));
            binding.setSettingModel(new SettingLoginViewModel(getActivity().getApplication()));
            binding.getViewModel().getNewsDetail(newEntity,token);

        }
        // The top bar shows no title or divider. Back finishes the host activity, and the more
        // button opens the share dialog only when an article exists.
        binding.viewTopBar.topTitle.setVisibility(View.GONE);
        binding.viewTopBar.line.setVisibility(View.GONE);
        binding.viewTopBar.imgBack.setOnClickListener(view -> {
            if(getActivity() != null){
                getActivity().finish();
            }
        });
        binding.viewTopBar.imgRightMore.setOnClickListener(view -> {
            if(newEntity != null) {
                ShareDialogUtils.getITEM().showShareDialog(getActivity(), newEntity);
            }
        });
        // Assigns mWebView and the other header views, so it has to run before the alpha calls
        // below.
        initRecycleView();

        // Fully transparent but VISIBLE, so the WebView still lays out and loads;
        // onProgressChanged fades it to alpha 1 on the first full load.
        mWebView.setAlpha(0f);
        mWebView.setVisibility(View.VISIBLE);

    }

    /**
     * 数据 recycleview 绑定 adapter
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initRecycleView() {
        LinearLayoutManager mLinearLayout = new LinearLayoutManager(getActivity());
        binding.recycleView.setLayoutManager(mLinearLayout);
        mAdapter = new NewsListItemAdapter(mList);
        binding.recycleView.setAdapter(mAdapter);
        binding.recycleView.setFocusableInTouchMode(false);
        // Change animations are switched off and the animator is then removed entirely. As a
        // result, the frequent notifyDataSetChanged calls redraw rows without fades.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.recycleView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        binding.recycleView.setHasFixedSize(true);
        binding.recycleView.setItemAnimator(null);
        //添加 item 头信息
        @NonNull View headView = getLayoutInflater().inflate(R.layout.detail_item_header, null);
        // The header is inflated on its own rather than through binding, so its views are found
        // from headView.
        mWebView = headView.findViewById(R.id.wv_content);
        mTvTitle = headView.findViewById(R.id.tv_title);
        mTvTime = headView.findViewById(R.id.tv_time);
        mTvSource = headView.findViewById(R.id.tv_source);
        mImage = headView.findViewById(R.id.iv_slogan);
        tvEdit = headView.findViewById(R.id.tv_edit);
        rlTag = headView.findViewById(R.id.rl_tag);
        mTvTagName = headView.findViewById(R.id.tv_tag_name);
        line = headView.findViewById(R.id.line);

        ivWorker = headView.findViewById(R.id.iv_worker);

        // The group card and the author card reuse the same child ids (tv_name, tv_text,
        // tv_button, service_list_item_image), so each child is looked up inside its own card.
        mGroup = headView.findViewById(R.id.view_group);
        tvGName = mGroup.findViewById(R.id.tv_name);
        tvGText = mGroup.findViewById(R.id.tv_text);
        tvGButton = mGroup.findViewById(R.id.tv_button);
        ivGImage = mGroup.findViewById(R.id.service_list_item_image);

        mWork = headView.findViewById(R.id.view_work);
        tvWName = mWork.findViewById(R.id.tv_name);
        tvWText = mWork.findViewById(R.id.tv_text);
        ivWImage = mWork.findViewById(R.id.service_list_item_image);

        tvButton = mWork.findViewById(R.id.tv_button);

        // Related tags use a vertical linear layout manager.
        rlTag.setLayoutManager(new LinearLayoutManager(getContext()));
        rlTag.setAdapter(mHorizontaTagsAdapter);

        // Builds a NewsModel of item type 1 from the clicked related entry by copying its id,
        // title, source, share URL and type. DetailUtils then picks the detail screen to start.
        mHorizontaTagsAdapter.setOnItemClickListener((adapter, view1, position) -> {
            NewsModel newsModel = new NewsModel(1);
            newsModel.setId(asTag.get(position).getId());
            newsModel.setTitle(asTag.get(position).getTitle());
            newsModel.setSource(asTag.get(position).getSource());
            newsModel.setShareUrl(asTag.get(position).getShareUrl());
            newsModel.setType(asTag.get(position).getType());
            getActivity().startActivity(DetailUtils.getDetailActivityIntent(newsModel));
        });
        //作者界面
        initWorkersView(headView);
        //不拉伸
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Added only after every header lookup; the adapter shows it above all mList rows.
        mAdapter.addHeaderView(headView);
        //item 点击事件
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            // Debounces row clicks by 1000 ms. Tap at t=5000 opens and stores 5000; tap at t=5600
            // returns because 5000+1000 > 5600; tap at t=6100 passes. time is updated only when a
            // click passes.
            private static final long SETUP_TIME = 1000L;
            private long time = 0;
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (time + SETUP_TIME > System.currentTimeMillis()) {
                    return;
                }
                time = System.currentTimeMillis();
                // Only item types below 1000 open a detail screen; rows with a type of 1000 or
                // more ignore clicks.
                NewsModel mModel = (NewsModel) adapter.getData().get(position);
                if (mModel != null && mModel.getItemType() < 1000) {
                    startActivity(DetailUtils.getDetailActivityIntent(mModel));
                }
            }
        });
        // Only views registered here trigger the child-click listener below.
        mAdapter.addChildClickViewIds(R.id.tv_sum);
        mAdapter.addChildClickViewIds(R.id.tv_count);
        mAdapter.addChildClickViewIds(R.id.tv_number);
        mAdapter.addChildClickViewIds(R.id.iv_zan);
        mAdapter.addChildClickViewIds(R.id.tv_child_number);
        mAdapter.addChildClickViewIds(R.id.iv_child_zan);
        //二级评论、回复、点赞
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Remembers the row in index and opens the child-comment screen with that row.
            // onActivityResult puts the returned model back at the same position.
            if (view.getId() == R.id.tv_sum) {
                index = position;
                Intent intent = new Intent(getActivity(), ActivityCommentChild.class);
                intent.putExtra("param", mList.get(position));
                startActivityForResult(intent, CHILD_RESULT);
            } else if (view.getId() == R.id.tv_count) {
                // A logged-in user gets the comment input aimed at this comment's object id.
                // Otherwise the login screen opens with LOGIN_RESULT.
                if (userInfoModel != null) {
                    CommentUtils.getITEM().showInput(getContext(),binding.getViewModel(), userInfoModel, mList.get(position).getAuthorModel().getObjectId(),newEntity);
                } else {
                    startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
                }
            } else if(view.getId() == R.id.tv_number || view.getId() == R.id.iv_zan){
                // A like is sent only when is_praise is 0, so tapping an already-liked comment
                // does nothing. The outcome arrives through mPostZanEvent.
                if (userInfoModel != null) {
                    if (mList.get(position).getAuthorModel().getIs_praise() == 0) {
                        binding.getViewModel().postNewsZan(mList.get(position).getAuthorModel().getObjectId(), userInfoModel.getToken(), "0");
                    }
                } else {
                    startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
                }
            }else if(view.getId() == R.id.tv_child_number || view.getId() == R.id.iv_child_zan){
                if (userInfoModel != null) {
                    // The child like always targets the first entry of the comment's author list.
                    if (mList.get(position).getAuthorModel().getAuthorList().get(0).getIs_praise() == 0) {
                        binding.getViewModel().postNewsZan(mList.get(position).getAuthorModel().getAuthorList().get(0).getObjectId(), userInfoModel.getToken(), "0");
                    }
                } else {
                    startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
                }
            }
        });
    }

    /**
     * Position of the row sent to the child-comment screen; read back in onActivityResult.
     */
    int index = 0;

    /**
     * Position of the last author clicked in the horizontal author list.
     */
    int cIndex = 0;


    /**
     * Sets up the horizontal author list inside the header. A row click opens that author's page
     * with request code getResult()+WORKER_RESULT, and the row's tv_button toggles following.
     */
    public void initWorkersView(View headView) {
        //多个作者
        LinearLayoutManager mLinearLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false);
        worksAdapter = new HorizontaWorksAdapter(mWorksList, getContext());
        recyclerView = headView.findViewById(R.id.rv_workers);
        recyclerView.setLayoutManager(mLinearLayout);

        recyclerView.setAdapter(worksAdapter);
        worksAdapter.setOnItemClickListener((adapter, view1, position) -> {
            cIndex = position;
            ARouter.getInstance().build("/person/activity/act").withSerializable("key", Constant.ActivityType.WORKER).withSerializable("model",mWorksList.get(position)).navigation(getActivity(),getResult()+WORKER_RESULT);
        });
        worksAdapter.addChildClickViewIds(R.id.tv_button);
        // Flips is_follow locally, redraws every row and then sends followSubscribe with the
        // stored token and the author id. The same call is sent for both follow and unfollow.
        worksAdapter.setOnItemChildClickListener((adapter, view12, position) -> {
            if(userInfoModel != null){
                if(mWorksList.get(position).getAuthorModel().getIs_follow() == 0){
                    mWorksList.get(position).getAuthorModel().setIs_follow(1);
                }else{
                    mWorksList.get(position).getAuthorModel().setIs_follow(0);
                }
                worksAdapter.notifyDataSetChanged();
                binding.getSettingModel().followSubscribe(token,mWorksList.get(position).getAuthorModel().getId());
            }else{
                // Without a login, the login screen opens without a request code, so no result
                // comes back here.
                ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.LOGIN).navigation();

            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each detail event fetches a tools fragment by route and puts it into fl_content.
        viewModel.mEvent.observe(this, mNewDetailData -> {
            LogUtils.d("接收数据新闻详情");
            if(mNewDetailData != null){
                // The received detail is kept for later onPause reporting. The conversion runs on
                // newEntity before that entity is handed to the tools fragment.
                this.mNewDetailData = mNewDetailData;
                convertNewsDetailModelToNewsModel(newEntity,this.mNewDetailData);
                //请求的工具栏
                toolsFragment = (BaseDetailFragment) ARouter.getInstance().build("/tools/detail/fgt").withSerializable("param",newEntity).navigation();

                // replace rather than add, so a repeated detail event swaps the previous tools
                // fragment in fl_content instead of stacking a second one.
                if(toolsFragment != null){
                    getChildFragmentManager().beginTransaction().replace(R.id.fl_content,toolsFragment).commit();

                }

                // The author line appears only for a non-empty original author and is hidden
                // otherwise.
                if(mNewDetailData != null && !TextUtils.isEmpty(mNewDetailData.getOriginalAuthor())) {
                    tvEdit.setVisibility(View.VISIBLE);
                    tvEdit.setText(String.format("作者：%s", mNewDetailData.getOriginalAuthor()));
                }else{
                    tvEdit.setVisibility(View.GONE);
                }
                // The player is set up with the video URL and an empty title. startVideo runs only
                // for a non-empty URL, so an empty URL leaves just the poster.
                binding.player.setVisibility(View.VISIBLE);
                binding.player.setUp(mNewDetailData.getVideoUrl(), "");
                if(!TextUtils.isEmpty(mNewDetailData.getVideoUrl())){
                    binding.player.startVideo();
                }

                ImageLoadUtile.display(binding.player.posterImageView, mNewDetailData.getImageUrl());
                //HTML Data
                if(mWebView!= null) {
                    // Each detail event reloads the WebView with freshly built HTML.
                    loadWebView(getHtmlStringWithContent(mNewDetailData));
                }

                // The tools area and share button are shown first and then hidden again for
                // preview articles.
                binding.flContent.setVisibility(View.VISIBLE);
                mTvTitle.setText(mNewDetailData.getTitle());
                binding.viewTopBar.imgRightMore.setVisibility(View.VISIBLE);
                mTvTime.setText(mNewDetailData.getCreatedTime());
                if(newEntity != null && newEntity.isShowPreview()) {
                    binding.flContent.setVisibility(View.GONE);
                    binding.viewTopBar.imgRightMore.setVisibility(View.GONE);
                }

            }
        });

        // The hot-comment request is made here first, even when the recommendations are null or
        // empty. For a non-empty list, a divider, a heading and the rows are appended to mList.
        viewModel.mRecommendEvent.observe(this, mData -> {
            LogUtils.d("接收数据相关新闻");
            binding.getViewModel().getHotDiscussDetail(newEntity);
            if (mData != null && !mData.isEmpty()) {
                mList.add(new NewsModel(NewsModel.TYPE_INTERVAL));//分割线
                NewsModel model = new NewsModel(NewsModel.TYPE_SMALL_COLUMN_HEAD_ITEM);
                model.setTitle(getString(R.string.about_news));//相关推荐
                mList.add(model);
                mList.addAll(mData);
                mAdapter.notifyDataSetChanged();
            }
        });

        // The first non-empty-history batch appends a divider and heading. Later batches, such as
        // the refresh after a like, remove the previous hot rows and append the new ones. Example:
        // a first batch of 3 adds divider, heading and 3 rows; a next batch of 4 removes those 3
        // and appends 4.
        viewModel.mDiscussEvent.observe(this, mRecommendModel -> {
            // 热评评论
            LogUtils.d("接收数据热评");
            if(mRecommendModel != null && mRecommendModel.getData() != null) {
                if (hotData.size() == 0) {
                    mList.add(new NewsModel(NewsModel.TYPE_INTERVAL));//分割线
                    NewsModel model = new NewsModel(NewsModel.TYPE_SMALL_COLUMN_HEAD_ITEM);
                    model.setTitle(getString(R.string.about_hot_discurss));//热评
                    mList.add(model);
                } else {
                    mList.removeAll(hotData);
                    hotData.clear();
                }
                hotData.addAll(mRecommendModel.getData());
                mList.addAll(mRecommendModel.getData());
                mAdapter.notifyDataSetChanged();

            }
        });

        // Only the first ad is used, and its description is loaded as the image URL. Clicking
        // opens its detail and reports a "click" event when apicshare is non-empty. An empty list
        // hides both the image and the line.
        binding.getVModel().mListNewsModel.observe(this,newsModels -> {
            if (newsModels.size() > 0) {
                line.setVisibility(View.VISIBLE);
                mImage.setVisibility(View.VISIBLE);
                //图片url
                ImageLoadUtile.display(mImage,newsModels.get(0).getDescription());
                mImage.setOnClickListener(v -> {
                    getActivity().startActivity(DetailUtils.getDetailActivityIntent(newsModels.get(0)));
                    if(!TextUtils.isEmpty(newsModels.get(0).getApicshare())) {
                        binding.getVModel().addEvent(newsModels.get(0).getApicshare(), "click");
                    }
                });

            }
            else{
                line.setVisibility(View.GONE);
                mImage.setVisibility(View.GONE);
            }

        });

        // Each relevant item is sorted into one of three kinds: with groups it fills the group
        // card; with non-empty works it fills the author views; otherwise it becomes a tag row if
        // it has a title. asTag is cleared per event, but mWorksList only grows.
        viewModel.mRelevantEvent.observe(this, mData -> {
            //记者、江苏号、专题
            LogUtils.d("接收数据记者、江苏号、专题");
            if(mData != null){
                asTag.clear();
                if(detailModel == null){
                    detailModel = new ArrayList<>();
                }else{
                    detailModel.clear();
                }
                detailModel.addAll(mData);
                for (NewsDetailModel item : mData) {
                    if(item.getGroups() != null){
                        if (item.getGroups() != null) {
                            // When a logged-in user with a token clicks, the label flips between
                            // subscribe_off and subscribe_on, and removeSubscribe is sent with the
                            // group id on every click.
                            mGroup.setVisibility(View.VISIBLE);
                            mGroup.setOnClickListener(view -> {
                                if(userInfoModel != null && !TextUtils.isEmpty(userInfoModel.getToken())) {
                                    // The label text itself serves as the subscription state for
                                    // the next toggle.
                                    if (tvGButton.getText().equals(getString(R.string.subscribe_off))) {
                                        tvGButton.setText(R.string.subscribe_on);
                                    } else {
                                        tvGButton.setText(R.string.subscribe_off);
                                    }
                                    new SettingLoginViewModel(BaseApplication.getInstance()).removeSubscribe(userInfoModel.getToken(),item.getGroups().getId());
                                }else {
                                    ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.LOGIN).navigation();
                                }
                            });
                                tvGName.setText(item.getGroups().getName());
                                tvGText.setText(item.getGroups().getContext());


                            // The initial label comes from the subscribed flag only when a token
                            // exists; otherwise the layout's default label stays.
                            if(userInfoModel != null && !TextUtils.isEmpty(userInfoModel.getToken())) {
                                if (item.getGroups().getSubscribed() == 1) {
                                    tvGButton.setText(R.string.subscribe_on);
                                } else {
                                    tvGButton.setText(R.string.subscribe_off);
                                }
                            }
                            if (!TextUtils.isEmpty(item.getGroups().getImageUrl())) {
                                ImageLoadUtile.getInstance().subscribeImageDisplay(ivGImage, item.getGroups().getImageUrl());
                            }
                        }
                    }else if(item.getWorks() != null && !item.getWorks().isEmpty()){
                        if(item.getWorks().size() > 0){
                            ivWorker.setVisibility(View.VISIBLE);
                            // More than one author goes into the horizontal list; exactly one
                            // author fills the single mWork card.
                            if(item.getWorks().size()>1){
                                recyclerView.setVisibility(View.VISIBLE);
                                for(int i = 0; i < item.getWorks().size(); i++){
                                    NewsModel model = new NewsModel(22);
                                    model.setAuthorModel(item.getWorks().get(i));
                                    mWorksList.add(model);
                                }
                                worksAdapter.notifyDataSetChanged();
                            }else {
                                NewsModel model = new NewsModel(22);
                                model.setAuthorModel(item.getWorks().get(0));
                                mWork.setVisibility(View.VISIBLE);
                                mWork.setOnClickListener(view -> {
                                    // The single-author card opens the author page with the same
                                    // request-code scheme as the list.
                                    ARouter.getInstance().build("/person/activity/act").withSerializable("key", Constant.ActivityType.WORKER).withSerializable("model",model).navigation(getActivity(),getResult()+WORKER_RESULT);
                                });
                                tvWName.setText(model.getAuthorModel().getName());
                                if(!TextUtils.isEmpty(model.getAuthorModel().getContext())){
                                    tvWText.setText(model.getAuthorModel().getContext());
                                }
                                if(!TextUtils.isEmpty(model.getAuthorModel().getImageUrl())) {
                                    ImageLoadUtile.getInstance().headImageDisplay(ivWImage, model.getAuthorModel().getImageUrl());
                                }
                                // The initial button style comes from is_follow: 0 gets the
                                // unfollowed background, text and blue color, and any other value
                                // gets the followed style.
                                if(model.getAuthorModel().getIs_follow() == 0){
                                    tvButton.setBackgroundResource(R.drawable.subscription_button_un);
                                    tvButton.setText("+ 关注");
                                    tvButton.setTextColor(getResources().getColor(R.color.subscription_blue));
                                }else{
                                    tvButton.setBackgroundResource(R.drawable.subscription_button);
                                    tvButton.setText("已关注");
                                    tvButton.setTextColor(getResources().getColor(R.color.black_66));
                                }
                                tvButton.setOnClickListener(view -> {
                                    if(userInfoModel != null){
                                        // The style is flipped from the model's is_follow value.
                                        // That value is flipped locally too, and the followSubscribe
                                        // request carries the toggle.
                                        if(model.getAuthorModel().getIs_follow() == 0){
                                            model.getAuthorModel().setIs_follow(1);
                                            tvButton.setBackgroundResource(R.drawable.subscription_button);
                                            tvButton.setText(R.string.follow_status_on);
                                            tvButton.setTextColor(getResources().getColor(R.color.black_66));
                                        }else{
                                            model.getAuthorModel().setIs_follow(0);
                                            tvButton.setBackgroundResource(R.drawable.subscription_button_un);
                                            tvButton.setText(R.string.follow_status_off);
                                            tvButton.setTextColor(getResources().getColor(R.color.subscription_blue));
                                        }
                                        binding.getSettingModel().followSubscribe(token,model.getAuthorModel().getId());
                                    }else{
                                        ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.LOGIN).navigation();
                                    }
                                });
                            }
                        }
                    }else {
                        // Items with neither groups nor works become tag rows only when they have
                        // a title.
                        if (!TextUtils.isEmpty(item.getTitle())) {
                            asTag.add(item);
                        }
                    }
                }

                // The tag list is only ever made visible here, never hidden by a later event.
                if (!asTag.isEmpty()) {
                    rlTag.setVisibility(View.VISIBLE);
                    mHorizontaTagsAdapter.notifyDataSetChanged();
                }
            }
        });

        viewModel.mPostDiscussEvent.observe(this, data -> {
            LogUtils.d("接收发表评论状态");
            // Shows the message returned for a posted comment.
            ToastUtils.showShort(data.getMsg());
        });

        viewModel.mPostZanEvent.observe(this, data -> {
            LogUtils.d("接收进行点赞状态");
            // A first data value of "0" counts as a successful like. The hot comments are then
            // requested again, and the hot-comment observer swaps the old rows out.
            if(data.getData().get(0).equals("0")) {
                binding.getViewModel().getHotDiscussDetail(newEntity);
                ToastUtils.showShort("点赞成功");
            }
        });
    }

    private String getHtmlStringWithContent(NewsDetailModel mModel) {
        String editor = null;
        if (mModel.getEditor() != null && !TextUtils.isEmpty(mModel.getEditor())) {
            editor = mModel.getEditor();
        }
        return ResourcePreloadUtil.getPreload().showContent(mModel.getContent(), mModel.getSource(), editor, mModel.getCssUrl(),mModel.isCopyRightNotice());
    }

    /**
     * webview加载html
     */
    private void loadWebView(String htmlSring){
        // Runs on every detail event. It sets text zoom from the preload font size and exposes
        // Js2JavaInterface to page scripts under the name "app_call". It then loads the HTML
        // against the preload base URL so that relative resources resolve there.
        WebViewManager.init(getActivity(),mWebView);
        mWebView.getSettings().setTextZoom(ResourcePreloadUtil.getPreload().getFontSize());
        mWebView.addJavascriptInterface(new Js2JavaInterface(), "app_call");
        mWebView.loadDataWithBaseURL(ResourcePreloadUtil.getPreload().getBaseUrl(), htmlSring,MIME_TYPE, HTML_ENCODING,null);
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setWebViewClient(new CompoWebViewClient());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK child-comment result that carries data replaces the row at index with the
        // returned model.
        if (requestCode == CHILD_RESULT && resultCode == Activity.RESULT_OK && data != null) {
            mList.set(index, (NewsModel) data.getSerializableExtra("param"));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume the tools fragment is asked to reload, which requires it to be a
        // DetailToolsFragment.
        if(toolsFragment != null){
            ((DetailToolsFragment)toolsFragment).requestData();
        }
        TRSCustom.TRSOnPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every Jzvd player so the video stops when the screen is left, then reports the
        // page end with the stored detail.
        Jzvd.releaseAllVideos();
        TRSCustom.TRSOnPageEnd(mNewDetailData,"查看视频详情",this.getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is nulled after destroy so the fade-in end listener's null check skips it.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }

    //与js交互的类
    class Js2JavaInterface {

        private final String TAG = "Js2JavaInterface";

        private Context context;

        @SuppressLint("LongLogTag")
        @JavascriptInterface
        public void jsToOcWithPrams(String jsonStr) {
            Log.e(TAG, "jsToOcWithPrams: " + jsonStr);
            Gson gson = new Gson();
            WebViewClickDto clickDto;
            if(!TextUtils.isEmpty(jsonStr)) {
                clickDto = gson.fromJson(jsonStr, new TypeToken<WebViewClickDto>() {
                }.getType());
            }else{
                clickDto = new WebViewClickDto();
            }
            if (clickDto.getType().equals("video")) {

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            } else if (clickDto.getType().equals("image_click")) {

                if(clickDto.getFile().size() > 0){
                    List<NewsImageModel> mDataModel = new ArrayList<>();
                    // Each file URL becomes an image model, and only the one at the clicked index
                    // is selected. Example: 3 files with index 1 give selected flags false, true,
                    // false.
                    for(int i = 0; i < clickDto.getFile().size(); i++){
                        NewsImageModel model = new NewsImageModel();
                        model.setSelected(i == clickDto.getIndex() ? true : false);
                        model.setImageUrl(clickDto.getFile().get(i));
                        mDataModel.add(model);
                    }
                    startActivity(DetailUtils.getPhotoActivityIntent(mDataModel));
                }

            } else if (clickDto.getType().equals("videoplay")) {

            } else if (clickDto.getType().equals("url")) {

                // A "url" click opens the link as an H5 detail through a NewsModel of item type 1.
                NewsModel model = new NewsModel(1);
                model.setUrl(clickDto.getUrl());
                model.setType(Constant.Type.H5);
                getActivity().startActivity(DetailUtils.getDetailActivityIntent(model));
            }
        }
    }

    class CompoWebViewClient extends WebViewClient {
        /**
         * The WebResourceRequest overload exists only from API 21.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

            // Only requests that have headers, a URL and a path are considered. Requests whose
            // Accept header contains "image" are served from the local copy ImageLoadUtile finds,
            // with the Accept value as the MIME type.
            if (request != null && request.getRequestHeaders() != null && request.getUrl() != null && request.getUrl().getPath() != null) {
                String fullUrls = request.getUrl().toString();
                if (android.text.TextUtils.indexOf(request.getRequestHeaders().get("Accept"), "image") > -1) {
                    try {
                        FileInputStream inputStream = ImageLoadUtile.getLocation(getActivity(),fullUrls);
                        if (inputStream != null) {
                            return new WebResourceResponse(request.getRequestHeaders().get("Accept"), HTML_ENCODING, inputStream);
                        }
                        // On a cache miss, a download is started and the WebView loads the image
                        // normally.
                        ImageLoadUtile.download(view.getContext(),fullUrls);
                    }catch(Exception e){
                        // If the lookup throws, a download is still started and the default
                        // handling is returned.
                        ImageLoadUtile.download(view.getContext(),fullUrls);
                        return super.shouldInterceptRequest(view,request);
                    }
                }
            }
            return super.shouldInterceptRequest(view,request);
        }

        @Override
        public void onPageStarted(final WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

    }

    /** 视频播放全屏 **/
    private class MyWebChromeClient extends WebChromeClient {
        //视频全屏所用view
        private FrameLayout mFullscreenContainer;
        //全屏播放的view
        private View mCustomView;
        //view的回调
        private CustomViewCallback mCustomViewCallback;
        //全屏的布局参数
        private final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //加载进度
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // On the first 100% report, the progress bar is hidden and the WebView fades in over
            // 300 ms. Unless the article is a preview, the related items, the "detail" ad page and
            // the recommendations are then requested.
            if(newProgress == 100) {
                if(isLoad == false) {
                    isLoad = true;
                    binding.progressBar.setVisibility(View.GONE);
                    mWebView.animate().alpha(1).setDuration(300).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (mWebView != null) {
                                mWebView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    if(newEntity == null || !newEntity.isShowPreview()) {
                        binding.getViewModel().getRelevantDetail(newEntity, token);
                        binding.getVModel().getAdPage("detail");
                        binding.getViewModel().getNewsRecommendDetail(newEntity.getId());
                    }
                }
            }else {
                // Before the first full load, the progress bar shows the current percentage.
                if(isLoad == false) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(newProgress);
                }
            }
        }

        /********************* 视频全屏控制 ******************/
        @Override
        public View getVideoLoadingProgressView() {
            // Shown while web video loads: an empty full-size FrameLayout.
            FrameLayout frameLayout = new FrameLayout(getActivity());
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // The fullscreen view is shown first and the screen is then forced to landscape;
            // hiding reverses this, setting portrait before removing the view.
            showCustomView(view, callback);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏

        }

        @Override
        public void onHideCustomView() {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
            hideCustomView();
        }

        /** 视频播放全屏 **/
        private void showCustomView(View view, CustomViewCallback callback) {
            // if a view already exists then immediately terminate the new one
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }

            // The web video view is wrapped in a black FullscreenHolder added to the window's
            // decor view, so it covers the whole activity. The status bar is hidden and the
            // callback is kept for hideCustomView.
            FrameLayout decorView = (FrameLayout) getActivity().getWindow().getDecorView();
            mFullscreenContainer = new FullscreenHolder(getActivity());
            mFullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
            decorView.addView(mFullscreenContainer, COVER_SCREEN_PARAMS);
            mCustomView = view;
            setStatusBarVisibility(false);
            mCustomViewCallback = callback;
        }

        private void hideCustomView() {
            // Does nothing when no fullscreen view is shown. Otherwise it restores the status bar,
            // removes the container, clears both references and tells the WebView through the
            // stored callback.
            if (mCustomView == null) {
                return;
            }

            setStatusBarVisibility(true);
            FrameLayout decorView = (FrameLayout) getActivity().getWindow().getDecorView();
            decorView.removeView(mFullscreenContainer);
            mFullscreenContainer = null;
            mCustomView = null;
            mCustomViewCallback.onCustomViewHidden();
        }

        // 全屏容器界面
        class FullscreenHolder extends FrameLayout {
            public FullscreenHolder(Context ctx) {
                super(ctx);
                // Black background behind the fullscreen video.
                setBackgroundColor(ContextCompat.getColor(ctx, android.R.color.black));
            }
            @Override
            public boolean onTouchEvent(MotionEvent evt) {
                // Touches that reach the holder are consumed, so they never fall through to the
                // page underneath.
                return true;
            }
        }

        private void setStatusBarVisibility(boolean visible) {
            // FLAG_FULLSCREEN is used as the mask: flag 0 clears fullscreen and shows the status
            // bar, while FLAG_FULLSCREEN sets it and hides the bar.
            int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
