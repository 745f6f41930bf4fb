/*
 * Shows the logged-in user's followed topics in a list with pull-to-refresh and load-more. The
 * field page is shared by every path: refreshList sets it to 0 and asks for page 0, load-more asks
 * for the current value, and the mSubjectEvent observer clears the rows when page is 0, appends
 * the answer and then moves page on. After each answer the load-more footer is set from the
 * answer's current and total page. A tap opens the topic detail, and every resume after the first
 * reloads from page 0.
 */
package com.fenvinia.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.common.event.StateLiveData;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.FriendSubjectAdapter;
import com.fenvinia.news.databinding.FragmentFriendSubjectListBinding;
import com.fenvinia.news.model.FriendModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.EPaiViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我关注的话题（SettingFollowFragment 的“话题”页，Ctr:SUBJECT_FOLLOW_LIST）：好友圈服务器按页
 * （从 0 起，每页 15 条）给出当前用户关注的话题；点行进话题详情，关注与取消在详情页。
 * 回到本页时重新加载，详情页里的取消关注即在列表上体现。
 */
@Route(path = "/follow/subjectList/fgt")
public class SettingFollowSubjectFragment extends BaseFragment<FragmentFriendSubjectListBinding, EPaiViewModel> {

    /**
     * The adapter holds this list, so it only changes in place and is followed by
     * notifyDataSetChanged.
     */
    private final List<FriendModel.SubjectModel> item = new ArrayList<>();
    private final FriendSubjectAdapter mFriendSubjectAdapter = new FriendSubjectAdapter(R.layout.friend_subject_search_item, item);
    /** 下一次请求的页号 */
    private int page = 0;
    /**
     * False until the first onResume, so that resume does not load again on top of the load
     * already started by initData.
     */
    private boolean started;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_friend_subject_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // A "console_win" argument equal to NO_BAR hides the whole top bar.
        if (getArguments() != null && Constant.ConsoleWin.NO_BAR == getArguments().getSerializable("console_win"))
            binding.viewTopBar.headLayout.setVisibility(View.GONE);
        // A "console_title" string resource id replaces the default title; with no arguments or a
        // 0 value the default is used.
        int title = getArguments() == null ? 0 : getArguments().getInt("console_title", 0);
        binding.viewTopBar.topTitle.setText(title != 0 ? title : R.string.friend_subject_follow_list_title);
        binding.viewTopBar.line.setVisibility(View.VISIBLE);
        binding.viewTopBar.imgBack.setOnClickListener(v -> {
            if (getActivity() != null) getActivity().finish();
        });
        binding.newsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.newsList.setAdapter(mFriendSubjectAdapter);
        mFriendSubjectAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mFriendSubjectAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Load-more is not started while the first page does not fill the list.
        mFriendSubjectAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mFriendSubjectAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> binding.getViewModel().getFollowSubjectByUserId(page));
        mFriendSubjectAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(DetailUtils.getSubjectDetailActivityIntent(item.get(position))));
        binding.swipeRefresh.setOnRefreshListener(this::refreshList);
        refreshList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 第一次由 initData 加载；之后（从话题详情回来）重新加载
        if (started) refreshList();
        started = true;
    }

    private void refreshList() {
        page = 0;
        binding.getViewModel().getFollowSubjectByUserId(page);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The swipe spinner follows the request state and shows only while it is Loading.
        binding.getViewModel().getSubscribeState().stateEnumMutableLiveData.observe(this, stateEnum ->
                binding.swipeRefresh.setRefreshing(stateEnum == StateLiveData.StateEnum.Loading));
        binding.getViewModel().mSubjectEvent.observe(this, model -> {
            // A null answer ends load-more and leaves both the rows and page as they are.
            if (model == null) {
                mFriendSubjectAdapter.getLoadMoreModule().loadMoreEnd();
                return;
            }
            // page is still 0 only for the answer to a refresh, so the old rows are dropped before
            // the first page is added.
            if (page == 0) item.clear();
            page++;
            if (model.getList() != null) item.addAll(model.getList());
            // Pages count from 0: with currentPage 1 and totalPage 3, 2 < 3 and more can load;
            // with currentPage 2, 3 is not below 3 and the footer shows the end.
            if (model.getCurrentPage() + 1 < model.getTotalPage()) {
                mFriendSubjectAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                mFriendSubjectAdapter.getLoadMoreModule().loadMoreEnd();
            }
            mFriendSubjectAdapter.notifyDataSetChanged();
        });
    }
}
