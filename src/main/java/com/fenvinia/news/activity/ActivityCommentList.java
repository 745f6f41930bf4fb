/*
 * Hosts the full comment list for one news item. initParam reads the NewsModel from the intent,
 * builds the comment-list fragment through the router with that same model, and places it in
 * R.id.content. The input bar lets a logged-in user post a new top-level comment, and the posting
 * outcome is shown as a toast via mPostDiscussEvent.
 */
package com.fenvinia.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.apkfuns.logutils.LogUtils;
import com.fenvinia.common.base.BaseActivity;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.databinding.ActivityCommentListBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.CommentUtils;
import com.fenvinia.news.viewmodel.CompoDetailViewModel;

public class ActivityCommentList extends BaseActivity<ActivityCommentListBinding, CompoDetailViewModel> implements View.OnClickListener {

    /**
     * Extra key for the NewsModel, used both for this activity's intent and for the fragment built
     * in initParam.
     */
    public static final String PARAM_KEY = "param";

    protected NewsModel newsModel;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_comment_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getIntent() != null) {
            Intent intent = getIntent();
            this.newsModel = (NewsModel) intent.getSerializableExtra(PARAM_KEY);
        }
        //获取评论列表fragment
        BaseDetailFragment fragment = (BaseDetailFragment) ARouter.getInstance()
                .build("/comment/list/fgt")
                .withSerializable(PARAM_KEY, newsModel)
                .navigation();
        // The findFragmentById check stops a second copy being added when the activity is
        // recreated and the fragment manager has already restored the earlier one; a null router
        // result adds nothing.
        if (fragment != null && getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }

    }

    @Override
    public void initData() {
        super.initData();

        registerListener();
        binding.viewTopBar.topTitle.setText("全部评论");
        binding.viewTopBar.line.setVisibility(View.VISIBLE);

    }

    private void registerListener() {
        binding.viewTopBar.imgBack.setOnClickListener(this);
        binding.llInput.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Unlike the reply screen, back here just closes the screen and returns no result.
        if (v.getId() == R.id.img_back) {
            //退出
            finish();
        } else if (v.getId() == R.id.ll_input) {
            // Login state is read at click time rather than kept in a field, so logging in
            // elsewhere takes effect straight away.
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                // Passes an empty comment id where the reply screen passes the parent comment's
                // objectId.
                CommentUtils.getITEM().showInput(this, binding.getViewModel(), ResourcePreloadUtil.getPreload().getUserInfoModel(), "", newsModel);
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
            ToastUtils.showShort(model.getMsg());
        });
    }


}
