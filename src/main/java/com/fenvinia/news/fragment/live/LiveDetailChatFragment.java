/*
 * Shows a live item's chat messages in a paged list backed by LiveCommonViewModel. refreshList
 * resets page to 1 and requests without a date, and loadMore sends the last loaded message's date
 * with the current page. Each batch arrives through viewModel.mEvent, which appends it to mList,
 * clears the list first when page is 1, and forwards the online user count over EventBus. A second
 * observer on the subscribe state stops the refresh spinner, and on error or no network it also
 * marks load-more as failed.
 */
package com.fenvinia.news.fragment.live;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apkfuns.logutils.LogUtils;
import com.fenvinia.common.util.EventFactory;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.ChatListAdapter;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.databinding.FragmentLiveDetailChatLayoutBinding;
import com.fenvinia.news.network.entity.ChatData;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.LiveCommonViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/live/detail/chat/fgt")
public class LiveDetailChatFragment extends BaseDetailFragment<FragmentLiveDetailChatLayoutBinding, LiveCommonViewModel> {
    private ChatListAdapter mAdapter;
    private int   page = 1;
    private final List<ChatData.DiscussesBean> mList = new ArrayList<>();

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_live_detail_chat_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        initAdapter();
        // The spinner is turned on by hand because the first refreshList call is made directly,
        // not through a pull gesture.
        binding.swipeRefresh.setRefreshing(true);
        refreshList();
        binding.swipeRefresh.setOnRefreshListener(this::refreshList);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mEvent.observe(this, data -> {
            LogUtils.d("接收数据聊天室记录");
            // A null response or null list is ignored, so the online count is not posted either.
            if (data != null && data.getDiscusses() != null) {
                if (!TextUtils.isEmpty(data.getOnline_users())) {
                    EventBus.getDefault().post(EventFactory.getEventFactory().sendLiveVideoOnline(data.getOnline_users()));
                }
                // Because loadMore post-increments page, the first load-more after a refresh sends
                // page 1 but leaves page at 2 before its batch arrives, so that batch is appended
                // rather than clearing the list.
                if (page == 1) {
                    mList.clear();
                }
                // Any non-empty batch allows another load-more, and only an empty one stops
                // paging.
                isMore = data.getDiscusses().size() > 0;
                mList.addAll(data.getDiscusses());
                mAdapter.getLoadMoreModule().loadMoreComplete();
                mAdapter.notifyDataSetChanged();
            }
        });
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, state->{
            switch (state) {
                case Error:
                case NoNet:
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    binding.swipeRefresh.setRefreshing(false);
                    break;
                case Success:
                    binding.swipeRefresh.setRefreshing(false);
                    break;
            }
        });
    }

    /**
     * It stays false until the first batch arrives, so a load-more fired before then only ends
     * loading.
     */
    boolean isMore = false;

    private void initAdapter() {
        mAdapter = new ChatListAdapter(mList, getContext());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        binding.rvList.setLayoutManager(mLayoutManager);
        mAdapter.getLoadMoreModule().setLoadMoreView(new com.fenvinia.news.view.recycler.CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Load-more may fire even when the messages do not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // loadMoreEnd shows the end state instead of sending another request.
            if (!isMore) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
                return;
            }
            loadMore();
        });
        binding.rvList.setAdapter(mAdapter);
    }

    //刷新列表
    private void refreshList() {
        page = 1;
        binding.getViewModel().getChatListById(detailModel.getId(), page, "");
    }

    //加载更多
    private void loadMore() {
        String date = "";
        // With an empty list the date stays "", the same as a refresh request.
        if (mList.size() > 0) {
            date = mList.get(mList.size() - 1).getCommentDate();
        }
        binding.getViewModel().getChatListById(detailModel.getId(), page++, date);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
