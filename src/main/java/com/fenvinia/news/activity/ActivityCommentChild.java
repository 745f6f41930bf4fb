/*
 * Shows one top-level comment with its replies, and lets a logged-in user like the main comment or
 * any reply, follow or unfollow the comment's author, and open a reply input. The NewsModel
 * arrives as a serializable intent extra, and initParam copies its author's reply list into mList.
 * initData then fills the header and builds the RecyclerView adapter over that same list. Likes
 * and follows change the in-memory model and the views at once, while view-model calls send the
 * requests; their outcomes come back through the events observed in initViewObservable. The
 * top-bar back button returns the edited NewsModel to the caller as the result extra under
 * PARAM_KEY.
 */
package com.fenvinia.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.apkfuns.logutils.LogUtils;
import com.fenvinia.common.base.BaseActivity;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.DateUtil;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.CommentChildItemAdapter;
import com.fenvinia.news.databinding.ActivityCommentChildBinding;
import com.fenvinia.news.model.AuthorModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.CommentUtils;
import com.fenvinia.news.viewmodel.CompoDetailViewModel;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.ArrayList;
import java.util.List;

public class ActivityCommentChild extends BaseActivity<ActivityCommentChildBinding, CompoDetailViewModel> implements View.OnClickListener {

    /**
     * Extra key used both to receive the NewsModel and to send the edited model back in the result
     * intent.
     */
    public static final String PARAM_KEY = "param";

    /**
     * The comment being shown; header clicks and reply likes write is_praise, countPraise and
     * is_follow changes into it so they can be handed back on exit.
     */
    protected NewsModel newsModel;

    UserInfoModel userInfoModel;

    /**
     * Backing list for the reply adapter; the adapter is built over this same instance, so
     * changing an element and calling notifyDataSetChanged redraws that row.
     */
    private final List<AuthorModel> mList = new ArrayList<>();

    private CommentChildItemAdapter mAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_comment_child;
    }

    @Override
    public int initVariableId() {
        return com.fenvinia.news.BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getIntent() != null) {
            Intent intent = getIntent();
            this.newsModel = (NewsModel) intent.getSerializableExtra(PARAM_KEY);
            // The author model's reply list is appended here, so the adapter built later in
            // initAdapter lists the replies to this comment.
            mList.addAll(newsModel.getAuthorModel().getAuthorList());
        }

    }

    @Override
    public void initData() {
        super.initData();
        registerListener();

        // Read here and again on resume. Null means not logged in, and every action below then
        // routes to the login screen.
        userInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
        // Follow requests go through this separate SettingLoginViewModel (getVModel), while likes
        // and comment posting go through binding.getViewModel().
        binding.setVModel(new SettingLoginViewModel(getApplication()));
        binding.viewTopBar.topTitle.setText("评论详情");
        initHeader();
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on resume so a user who logs in from the login screen opened below can act at
        // once without reopening this screen.
        userInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
    }

    /**
     * is_praise and is_follow are read as 0 meaning "not yet" and any other value meaning "yes";
     * the click handlers set below use the same test against the live model.
     */
    private void initHeader() {
        ImageLoadUtile.getInstance().headImageDisplay(binding.ivImage, newsModel.getAuthorModel().getImageUrl());
        binding.tvUserCommentTime.setText(DateUtil.getTimeFormatText(DateUtil.getDateTime(newsModel.getAuthorModel().getTime())));
        binding.tvUsername.setText(newsModel.getAuthorModel().getName());
        binding.tvUserContent.setText(newsModel.getAuthorModel().getContext());
        // Prefixing "" turns the numeric count into text, because setText with a plain int would
        // look it up as a string resource id.
        binding.txtMainZan.setText("" + newsModel.getAuthorModel().getCountPraise());
        if (newsModel.getAuthorModel().getIs_praise() == 0) {
            binding.ivMainZan.setImageResource(R.mipmap.comment_zan_un);
        } else {
            binding.ivMainZan.setImageResource(R.mipmap.comment_zan_ready);
        }

        if (newsModel.getAuthorModel().getIs_follow() == 0) {
            binding.tvButton.setBackgroundResource(R.drawable.subscription_button_un);
            binding.tvButton.setText("+ 关注");
            binding.tvButton.setTextColor(getResources().getColor(R.color.subscription_blue));
        } else {
            binding.tvButton.setBackgroundResource(R.drawable.subscription_button);
            binding.tvButton.setText("已关注");
            binding.tvButton.setTextColor(getResources().getColor(R.color.black_66));
        }


        binding.ivMainZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfoModel != null) {
                    //执行主评论点赞操作
                    if (newsModel.getAuthorModel().getIs_praise() == 0) {
                        binding.getViewModel().postNewsZan(newsModel.getAuthorModel().getObjectId(), userInfoModel.getToken(), "0");
                        newsModel.getAuthorModel().setIs_praise(1);
                        newsModel.getAuthorModel().setCountPraise(newsModel.getAuthorModel().getCountPraise() + 1);
                        binding.txtMainZan.setText("" + newsModel.getAuthorModel().getCountPraise());
                        binding.ivMainZan.setImageResource(R.mipmap.comment_zan_ready);
                    }
                } else {
                    ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.LOGIN).navigation(ActivityCommentChild.this);
                }
            }
        });


        binding.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfoModel != null) {
                    // Follow toggles both ways: the button look and is_follow flip locally first,
                    // then followMember sends "1" to follow or "0" to unfollow, keyed by the
                    // author's id rather than the objectId used for likes.
                    if (newsModel.getAuthorModel().getIs_follow() == 0) {
                        //执行关注请求
                        binding.tvButton.setBackgroundResource(R.drawable.subscription_button);
                        binding.tvButton.setText(R.string.follow_status_on);
                        binding.tvButton.setTextColor(getResources().getColor(R.color.black_66));
                        binding.getVModel().followMember(userInfoModel.getToken(), "1", newsModel.getAuthorModel().getId());
                        newsModel.getAuthorModel().setIs_follow(1);
                    } else {
                        //执行取消关注请求
                        binding.tvButton.setBackgroundResource(R.drawable.subscription_button_un);
                        binding.tvButton.setText(R.string.follow_status_off);
                        binding.tvButton.setTextColor(getResources().getColor(R.color.subscription_blue));
                        binding.getVModel().followMember(userInfoModel.getToken(), "0", newsModel.getAuthorModel().getId());
                        newsModel.getAuthorModel().setIs_follow(0);
                    }
                } else {
                    ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.LOGIN).navigation(ActivityCommentChild.this);
                }
            }
        });
    }

    /**
     * The adapter reports taps on a row's count text and like icon; both are handled as "like this
     * reply".
     */
    private void initAdapter() {
        mAdapter = new CommentChildItemAdapter(mList, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvList.setLayoutManager(manager);
        binding.rvList.setAdapter(mAdapter);
        mAdapter.addChildClickViewIds(R.id.tv_number);
        mAdapter.addChildClickViewIds(R.id.iv_zan);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_number || view.getId() == R.id.iv_zan) {
                if (userInfoModel != null) {
                    //执行评论点赞操作
                    if (mList.get(position).getIs_praise() == 0) {
                        binding.getViewModel().postNewsZan(mList.get(position).getObjectId(), userInfoModel.getToken(), "0");
                        mList.get(position).setIs_praise(1);
                        mList.get(position).setCountPraise(mList.get(position).getCountPraise() + 1);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Inside a lambda this still refers to the activity, so the login screen is
                    // launched from it.
                    ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.LOGIN).navigation(this);
                }
            }

        });
    }

    private void registerListener() {
        binding.viewTopBar.imgBack.setOnClickListener(this);
        binding.llInput.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            //退出
            Intent intent = getIntent();
            intent.putExtra(PARAM_KEY, newsModel);
            setResult(RESULT_OK, intent);
            finish();
        } else if (v.getId() == R.id.ll_input) {
            if (userInfoModel != null) {
                // The reply is aimed at the main comment's objectId; its outcome arrives later
                // through mPostDiscussEvent.
                CommentUtils.getITEM().showInput(this, binding.getViewModel(), userInfoModel, newsModel.getAuthorModel().getObjectId(), newsModel);
            } else {
                ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.LOGIN).navigation(this);
            }
        }
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //获取发表评论状态
        viewModel.mPostDiscussEvent.observe(this, model -> {
            LogUtils.d("接收发表评论状态");
            // The server message is shown whatever the outcome of the post.
            ToastUtils.showShort(model.getMsg());
        });

        //获取点赞状态
        viewModel.mPostZanEvent.observe(this, model -> {
            LogUtils.d("接收进行点赞状态");
            // A first data element equal to "0" counts as success; any other value shows no toast.
            if(model.getData().get(0).equals("0")){
                ToastUtils.showShort("点赞成功");
            }
        });
    }

}
