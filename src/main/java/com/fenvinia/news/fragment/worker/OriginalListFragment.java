/*
 * Shows a paged, pull-to-refresh list of original articles for the current column, loaded through
 * NewsListViewModel.getOriginalList. initData sends the first request and then builds the adapter.
 * Each response arrives through mOriginEvent: a currentPage of 0 replaces the rows, and any other
 * page is appended. Scrolling to the end asks for the next page until the response's currentPage
 * reaches its totalPage, and the view model's subscribe state stops the refresh spinner. The page
 * counter, pageModel and mList are shared between these callbacks.
 */
package com.fenvinia.news.fragment.worker;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.NewsListItemAdapter;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.databinding.FragmentOriginalListBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.NewsListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 原创文章列表
 */
@Route(path = "/news/original/list/fgt")
public class OriginalListFragment extends BaseColumnFragment<FragmentOriginalListBinding, NewsListViewModel> {

    /**
     * Backing rows for the adapter; item clicks index into it, so its order must match the
     * displayed rows.
     */
    List<NewsModel> mList = new ArrayList<>();
    NewsListItemAdapter mAdapter;

    /**
     * Next page number to request; refreshList resets it to 1 and each request post-increments it.
     */
    private int page = 1;
    /**
     * Last page wrapper delivered by the view model, which the load-more listener reads to decide
     * whether more pages exist; null until the first response.
     */
    NewsPageModel<List<NewsModel>> pageModel;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_original_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();

        binding.viewNoData.tvNoData.setText("暂无数据");
        // Shows the spinner for the first load, because the refreshList call below is made
        // directly and not by a swipe.
        binding.swipeRefresh.setRefreshing(true);
        refreshList();
        binding.swipeRefresh.setOnRefreshListener(() -> refreshList());

        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new NewsListItemAdapter(mList);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.rvList.setLayoutManager(manager);

        /**
         * 配置适配器
         */
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Lets load-more fire even when the first page is too short to fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The end of the list is detected only when the current page equals the total page
            // count, or when the last response held no page.
            if (pageModel == null || pageModel.getCurrentPage() == pageModel.getTotalPage()) {
                //加载完毕
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                loadMore();
            }
        });

        binding.rvList.setAdapter(mAdapter);
        // The adapter's position is used directly as an index into mList to build the detail
        // intent.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            getActivity().startActivity(DetailUtils.getDetailActivityIntent(mList.get(position)));
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Only a response whose currentPage is 0 clears mList and toggles the empty view; every
        // other non-null response is appended, so a refresh replaces old rows only when a page-0
        // reply arrives.
        viewModel.mOriginEvent.observe(this, newsModelNewsPageModel -> {
            pageModel = newsModelNewsPageModel;
            if (pageModel != null && pageModel.getData() != null) {
                if (pageModel.getCurrentPage() == 0) {
                    if (pageModel.getData().size() > 0) {
                        binding.viewNoData.rlView.setVisibility(View.GONE);
                    } else {
                        binding.viewNoData.rlView.setVisibility(View.VISIBLE);
                    }
                    mList.clear();
                }
                mList.addAll(newsModelNewsPageModel.getData());
            }
            // Runs even when the response or its data is null, so the load-more footer always
            // leaves its loading state after a reply.
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.notifyDataSetChanged();
        });

        // Error, Success and NoNet all end the swipe spinner; other states leave it as it is.
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, stateEnum -> {
            switch (stateEnum) {
                case Error:
                case Success:
                case NoNet:
                    binding.swipeRefresh.setRefreshing(false);
                    break;
            }
        });
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        // Post-increment sends page 1 and leaves page at 2, so the next loadMore asks for 2 and
        // then stores 3.
        page = 1;
        binding.getViewModel().getOriginalList(mNewsColumnModel.getId(), page++);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Uses the counter as the previous call left it; for example, right after refreshList it
        // requests page 2 and stores 3.
        binding.getViewModel().getOriginalList(mNewsColumnModel.getId(), page++);
    }

}
