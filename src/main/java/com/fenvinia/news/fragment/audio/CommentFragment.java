/*
 * Shows a paged comment list for the current news item, with replies, likes and a screen for each
 * comment's sub-thread. refreshList (page 1, pull-to-refresh) and loadMore request pages through
 * the view model, and the page counter moves on after each request. Responses on mDiscussEvent
 * replace mList for page 1 and are appended for later pages. Reply and like taps need
 * userInfoModel, and without it the login screen is started for a result. The sub-thread screen
 * returns a comment that replaces the row at index.
 */
package com.fenvinia.news.fragment.audio;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.apkfuns.logutils.LogUtils;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.activity.ActivityCommentChild;
import com.fenvinia.news.adapter.CommentListItemAdapter;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.databinding.FragmentCommentBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.utils.CommentUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.CompoDetailViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 */
@Route(path = "/comment/list/fgt")
public class CommentFragment extends BaseDetailFragment<FragmentCommentBinding, CompoDetailViewModel> {

    /**
     * 当前页码
     */
    private int page = 1;
    /**
     * Request codes for the screens started here; only CHILD_RESULT is handled in
     * onActivityResult.
     */
    private static final int LOGIN_RESULT = 1;
    private static final int CHILD_RESULT = 2;
    /**
     * Latest page response; its current and total page numbers decide whether load-more fetches
     * again or ends. It is null until the first response arrives.
     */
    private NewsPageModel<List<NewsModel>> discussData;
    private CommentListItemAdapter mAdapter;
    private List<NewsModel> mList = new ArrayList<>();
    /**
     * Position of the comment whose sub-thread was opened, so the comment returned in
     * onActivityResult replaces the same row.
     */
    int index = 0;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_comment;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // With no news entity supplied, a minimal one is built from detailModel's id and title,
        // because the comment requests and the reply input take a NewsModel.
        if (newEntity == null) {
            newEntity = new NewsModel(1);
            newEntity.setId(detailModel.getId());
            newEntity.setTitle(detailModel.getTitle());
        }
        // The spinner for the first load is turned off by the state observer on Success, Error or
        // NoNet.
        binding.swipeRefresh.setRefreshing(true);
        refreshList();
        binding.swipeRefresh.setOnRefreshListener(this::refreshList);
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new CommentListItemAdapter(mList, getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvList.setLayoutManager(layoutManager);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Example: current page 3 of total 3 ends paging; current 2 of 3 fetches page 3, the
            // value page holds after page 2 was requested.
            if (discussData.getCurrentPage() == discussData.getTotalPage()) {
                //数据全部加载完毕
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                loadMore();//上拉加载
            }
        });
        binding.rvList.setAdapter(mAdapter);
        mAdapter.addChildClickViewIds(R.id.tv_sum);
        mAdapter.addChildClickViewIds(R.id.tv_count);
        mAdapter.addChildClickViewIds(R.id.tv_number);
        mAdapter.addChildClickViewIds(R.id.iv_zan);
        mAdapter.addChildClickViewIds(R.id.tv_child_number);
        mAdapter.addChildClickViewIds(R.id.iv_child_zan);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_sum) {
                index = position;
                Intent intent = new Intent(getActivity(), ActivityCommentChild.class);
                // The whole comment model is passed, and onActivityResult reads it back under the
                // same "param" key.
                intent.putExtra("param", mList.get(position));
                startActivityForResult(intent, CHILD_RESULT);
            } else if (view.getId() == R.id.tv_count) {
                if (userInfoModel != null) {
                    CommentUtils.getITEM().showInput(getContext(), binding.getViewModel(), userInfoModel, mList.get(position).getAuthorModel().getObjectId(), newEntity);
                } else {
                    startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
                }
            } else if (view.getId() == R.id.tv_number || view.getId() == R.id.iv_zan) {
                if (userInfoModel != null) {
                    // Only a comment not yet liked sends a like. The flag and count change locally
                    // at once, so a second tap does nothing, without waiting for mPostZanEvent.
                    if (mList.get(position).getAuthorModel().getIs_praise() == 0) {
                        binding.getViewModel().postNewsZan(mList.get(position).getAuthorModel().getObjectId(), userInfoModel.getToken(), "0");
                        //设置点赞
                        mList.get(position).getAuthorModel().setIs_praise(1);
                        mList.get(position).getAuthorModel().setCountPraise(mList.get(position).getAuthorModel().getCountPraise() + 1);
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
                }
            } else if (view.getId() == R.id.tv_child_number || view.getId() == R.id.iv_child_zan) {
                if (userInfoModel != null) {
                    // Same like flow, applied to the entry at index 0 of the comment's nested
                    // author list.
                    if (mList.get(position).getAuthorModel().getAuthorList().get(0).getIs_praise() == 0) {
                        binding.getViewModel().postNewsZan(mList.get(position).getAuthorModel().getAuthorList().get(0).getObjectId(), userInfoModel.getToken(), "0");
                        mList.get(position).getAuthorModel().getAuthorList().get(0).setIs_praise(1);
                        mList.get(position).getAuthorModel().getAuthorList().get(0).setCountPraise(mList.get(position).getAuthorModel().getAuthorList().get(0).getCountPraise() + 1);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 评论
        viewModel.mDiscussEvent.observe(this, new Observer<NewsPageModel<List<NewsModel>>>() {
            @Override
            public void onChanged(NewsPageModel<List<NewsModel>> data) {
                LogUtils.d("接收数据评论数量");
                discussData = data;
                if (discussData != null && discussData.getData() != null) {
                    // Page 1 means a fresh load, first or pull-to-refresh: the no-data view is set
                    // from the batch size and mList is cleared first. Later pages only append.
                    if (discussData.getCurrentPage() == 1) {
                        if (discussData.getData().size() > 0) {
                            binding.viewNoData.rlView.setVisibility(View.GONE);
                        } else {
                            binding.viewNoData.rlView.setVisibility(View.VISIBLE);
                        }
                        mList.clear();
                    }
                    mList.addAll(data.getData());
                }
                // Runs even for a null response so the footer leaves its loading state.
                mAdapter.getLoadMoreModule().loadMoreComplete();
                mAdapter.notifyDataSetChanged();
            }
        });

        // 发表评论
        viewModel.mPostDiscussEvent.observe(this, data -> {
            LogUtils.d("接收发表评论状态");
            ToastUtils.showShort(data.getMsg());
        });

        // 点赞
        viewModel.mPostZanEvent.observe(this, data -> {
            LogUtils.d("接收进行点赞状态");
            // Only a first data element equal to "0" shows the success toast; other replies stay
            // silent.
            if (data.getData().get(0).equals("0")) {
                ToastUtils.showShort("点赞成功");
            }
        });

        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, stateEnum -> {
            switch (stateEnum) {
                case Error:
                case NoNet:
                    // Only a failed load-more rolls back page, so a retry asks for the same page.
                    // Example: after page 2 was requested, page is 3 and drops back to 2.
                    if (mAdapter != null && mAdapter.getLoadMoreModule().isLoading()) {
                        page--;
                        mAdapter.getLoadMoreModule().loadMoreFail();
                    }
                // Error and NoNet fall through to here, so the refresh spinner also stops on
                // failure.
                case Success:
                    binding.swipeRefresh.setRefreshing(false);
                    break;
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void refreshList() {
        page = 1;
        // Requests page 1, and page then holds 2, the next page loadMore will ask for.
        binding.getViewModel().getNewsDiscussDetail(newEntity, page++);
    }

    /**
     * 上拉加载刷新
     */
    private void loadMore() {
        // Requests the current page value and advances it; the state observer undoes the advance
        // if the load fails.
        binding.getViewModel().getNewsDiscussDetail(newEntity, page++);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHILD_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Replaces the row opened from tv_sum with the returned comment; a cancelled
                    // or empty result leaves the list unchanged.
                    mList.set(index, (NewsModel) data.getSerializableExtra("param"));
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
