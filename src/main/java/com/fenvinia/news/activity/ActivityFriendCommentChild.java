/*
 * Shows one comment in a header and its replies in a paged list, and lets a logged-in user reply,
 * like the comment and like replies. initParam reads the two intent extras, and initData fills the
 * header, sets up the adapter and asks for page 0. Each page delivered through mFriendDiscussEvent
 * replaces the list when it is page 0 and is appended otherwise. The page counter tracks requests,
 * and lastPage holds the latest response, which the load-more listener compares with totalPages. A
 * like changes the local model at once, without waiting for a response.
 */
package com.fenvinia.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvinia.common.base.BaseActivity;
import com.fenvinia.common.util.DateUtil;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.FriendChildItemAdapter;
import com.fenvinia.news.databinding.ActivityFriendChildBinding;
import com.fenvinia.news.model.FriendModel;
import com.fenvinia.news.network.entity.FriendDiscussData;
import com.fenvinia.news.network.entity.FriendDiscussItemData;
import com.fenvinia.news.utils.CommentUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.EPaiViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态评论的回复: one comment of a friend-circle dynamic ("param", a FriendDiscussItemData) with
 * its replies below, loaded page by page (EPaiViewModel.getFriendReplyList). The dynamic itself
 * comes as "param_f". Replying and liking go through the same calls as FriendDetailFragment;
 * both need a logged-in user, otherwise the login screen opens. Back returns the comment.
 */
public class ActivityFriendCommentChild extends BaseActivity<ActivityFriendChildBinding, EPaiViewModel> implements View.OnClickListener {

    public static final String PARAM_KEY = "param";
    public static final String PARAM_FRIEND_KEY = "param_f";

    /**
     * Read from the intent in initParam; initHeader dereferences it, so the screen needs this
     * extra.
     */
    protected FriendDiscussItemData discussItem;
    /**
     * Only passed on, to getFriendReplyList and showInput; this class reads nothing from it.
     */
    protected FriendModel friendModel;

    private final List<FriendDiscussItemData> mList = new ArrayList<>();
    private FriendChildItemAdapter mAdapter;
    /**
     * Null before the first response arrives and when the event delivers null; read only by the
     * load-more check.
     */
    private FriendDiscussData lastPage;
    /** The next zero-based page of replies to ask for. */
    private int page = 0;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_friend_child;
    }

    @Override
    public int initVariableId() {
        return com.fenvinia.news.BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getIntent() != null) {
            // getSerializableExtra returns null when the extra is absent.
            discussItem = (FriendDiscussItemData) getIntent().getSerializableExtra(PARAM_KEY);
            friendModel = (FriendModel) getIntent().getSerializableExtra(PARAM_FRIEND_KEY);
        }
    }

    @Override
    public void initData() {
        super.initData();
        binding.viewTopBar.topTitle.setText("评论详情");
        binding.viewTopBar.imgBack.setOnClickListener(this);
        binding.llInput.setOnClickListener(this);
        binding.ivMainZan.setOnClickListener(this);
        binding.txtMainZan.setOnClickListener(this);
        initHeader();
        initAdapter();
        loadData();
    }

    private void initHeader() {
        // Rebuilds the whole header from discussItem; onClick calls it again after a like, so the
        // count and icon show the changed model.
        ImageLoadUtile.getInstance().headImageDisplay(binding.ivImage, discussItem.getAvatar());
        binding.tvUsername.setText(discussItem.getNickname());
        binding.tvUserCommentTime.setText(DateUtil.getTimeFormatText(discussItem.getPublishTime()));
        binding.tvUserContent.setText(discussItem.getContent());
        // Concatenating with "" turns the int count into text; setText with a bare int would be
        // taken as a resource id.
        binding.txtMainZan.setText("" + discussItem.getLikeCount());
        binding.ivMainZan.setImageResource(discussItem.isLiked() ? R.mipmap.comment_zan_ready : R.mipmap.comment_zan_un);
    }

    private void initAdapter() {
        mAdapter = new FriendChildItemAdapter(mList, this);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Example: with number 1 and totalPages 3 the check is 2 >= 3, which is false, so another
        // page is requested; with number 2 it is 3 >= 3 and loading ends.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Pages are zero-based: the last one is totalPages - 1.
            if (lastPage == null || lastPage.getNumber() + 1 >= lastPage.getTotalPages()) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                loadData();
            }
        });
        // Only these two child views in a row raise the child-click listener below, and both act
        // as liking the reply.
        mAdapter.addChildClickViewIds(R.id.tv_number);
        mAdapter.addChildClickViewIds(R.id.iv_zan);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // When this returns, isLoggedIn has already opened the login screen; the tap is not
            // repeated after login.
            if (!isLoggedIn()) {
                return;
            }
            // A reply is liked once; there is no unlike.
            FriendDiscussItemData reply = mList.get(position);
            if (!reply.isLiked()) {
                viewModel.postReplyZan(reply.getUuid());
                reply.setLiked(true);
                reply.setLikeCount(reply.getLikeCount() + 1);
                // Redraws every row, not just the liked one.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void loadData() {
        // Post-increment: the first call asks for page 0, the next for page 1, and so on; the
        // counter advances whether or not the request returns content.
        viewModel.getFriendReplyList(friendModel, discussItem, page++);
    }

    private boolean isLoggedIn() {
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
            ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.LOGIN).navigation(this);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            // The intent that brought the comment is sent back with the comment put back under
            // "param", so the caller receives it with any like made here.
            Intent intent = getIntent();
            intent.putExtra(PARAM_KEY, discussItem);
            setResult(RESULT_OK, intent);
            finish();
        } else if (v.getId() == R.id.ll_input) {
            if (isLoggedIn()) {
                CommentUtils.getITEM().showInput(this, viewModel, friendModel, discussItem);
            }
        } else if (v.getId() == R.id.iv_main_zan || v.getId() == R.id.txt_main_zan) {
            // As with replies, a comment can be liked only once; tapping a comment that is already
            // liked does nothing.
            if (isLoggedIn() && !discussItem.isLiked()) {
                viewModel.postNewsZan(discussItem.getUuid());
                discussItem.setLiked(true);
                discussItem.setLikeCount(discussItem.getLikeCount() + 1);
                initHeader();
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mFriendDiscussEvent.observe(this, data -> {
            // Stored before the null checks, so a null response makes the next load-more call end
            // loading.
            lastPage = data;
            if (data != null && data.getContent() != null) {
                // Example: pages 0 and then 1, each with 10 items, leave 20 rows; a fresh page 0
                // drops them and starts again.
                if (data.getNumber() == 0) {
                    mList.clear();
                }
                mList.addAll(data.getContent());
                // Reached only when the response has content; otherwise the load-more state is
                // left as it was.
                mAdapter.getLoadMoreModule().loadMoreComplete();
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
