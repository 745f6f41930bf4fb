/*
 * Searches dynamic posts by keyword with a zero-based page counter and PAGE_SIZE of 10. search
 * clears the list, resets page, shows the list and calls loadMore. loadMore asks the view model's
 * searchDynamicList for keyword, page and PAGE_SIZE. The mDynamicEvent observer appends each
 * non-empty response, moves page on, and marks load-more complete or ended against the total page
 * count. There is no page-number check or duplicate filter, so every response that arrives is
 * appended.
 */
package com.fenvinia.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvinia.common.base.ARouterPath;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.FriendListAdapter;
import com.fenvinia.news.base.BaseSearchFragment;
import com.fenvinia.news.databinding.FragmentFriendDynamicSearchListBinding;
import com.fenvinia.news.model.FriendModel;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.EPaiViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = ARouterPath.FRIEND_SEARCH_DYNAMIC_FRAGMENT)
public class SearchDynamicFragment extends BaseSearchFragment<FragmentFriendDynamicSearchListBinding, EPaiViewModel> {

    private FriendListAdapter mFriendAdapter;

    private final List<FriendModel> asItems = new ArrayList<>();

    /**
     * Counts the pages received so far, so the first request after a search asks for page 0.
     */
    private int page = 0;

    private final int PAGE_SIZE = 10;

    private String keyword;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_friend_dynamic_search_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        initList();
        // The layout's own search bar is hidden.
        binding.searchTopBar.setVisibility(View.GONE);
    }

    private void initList() {
        binding.dynamicList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is given asItems itself, so appending to the list and then notifying is
        // enough to show new posts.
        mFriendAdapter = new FriendListAdapter(getActivity(), binding.getViewModel(), asItems, true, true, true);
        binding.dynamicList.setAdapter(mFriendAdapter);
        mFriendAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mFriendAdapter.getLoadMoreModule().setEnableLoadMore(false);//屏蔽上拉加载更多功能
        mFriendAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mFriendAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> SearchDynamicFragment.this.loadMore());

        mFriendAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
    }

    private void showSearchResultLayout(boolean visibility) {
        if (visibility) {
            binding.dynamicList.setVisibility(View.VISIBLE);
        } else {
            binding.dynamicList.setVisibility(View.GONE);
        }
    }

    private void loadMore() {
        binding.getViewModel().searchDynamicList(keyword, page, PAGE_SIZE);
    }

    @Override
    public void initViewObservable() {
        binding.getViewModel().getSubscribeState().stateEnumMutableLiveData.observe(this, stateEnum -> {
            switch (stateEnum) {
                case Loading:
                    break;
                default:
                    break;
            }
        });
        binding.getViewModel().mDynamicEvent.observe(this, model -> {
            // An empty or missing list ends load-more without advancing page.
            if (model == null || model.getList() == null || model.getList().isEmpty()) {
                mFriendAdapter.getLoadMoreModule().loadMoreEnd();
                mFriendAdapter.notifyDataSetChanged();
                return;
            }
            page++;
            asItems.addAll(model.getList());
            // After the increment, page equals the number of pages received: with totalPage 3, the
            // third response gives page 3, which is not below 3, so load-more ends.
            if (page < model.getTotalPage()) {
                mFriendAdapter.notifyDataSetChanged();
                mFriendAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                mFriendAdapter.getLoadMoreModule().loadMoreEnd();
                mFriendAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void search(String key) {
        page = 0;
        // The list is cleared and redrawn at once, so the previous keyword's posts vanish before
        // the new response arrives.
        asItems.clear();
        keyword = key;
        mFriendAdapter.notifyDataSetChanged();
        showSearchResultLayout(true);
        loadMore();
    }

    @Override
    public void initSearchWindow() {
        // 默认隐藏上次搜索内容，直到键盘点击事件触发。
        showSearchResultLayout(false);
    }

}
