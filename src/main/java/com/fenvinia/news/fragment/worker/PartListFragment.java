/*
 * Shows a paged, pull-to-refresh list for the current column from NewsListViewModel.getPartList,
 * using the fragment_original_list layout. initData sends the first request before the adapter is
 * built. Responses on mPartEvent either replace the rows (currentPage 0) or are appended to them.
 * The load-more listener compares the latest page's currentPage with its totalPage to choose
 * between ending and fetching the next page, and state events from the view model stop the refresh
 * spinner.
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

@Route(path = "/news/part/list/fgt")
public class PartListFragment extends BaseColumnFragment<FragmentOriginalListBinding, NewsListViewModel> {

    /**
     * The list the adapter is built on; click positions are used as indexes into it.
     */
    List<NewsModel> mList = new ArrayList<>();
    NewsListItemAdapter mAdapter;

    /**
     * Page to request next; it is reset to 1 on refresh and incremented after every request.
     */
    private int page = 1;
    /**
     * Most recent response, read by the load-more listener; it stays null until the view model
     * first delivers.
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
        // Starts the spinner by hand, because this first refreshList call is not triggered by a
        // swipe.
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
        // Allows load-more even when the first page leaves the list shorter than the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // When the latest response's current page equals its total page, the footer switches
            // to its end state and no further request is made.
            if (pageModel.getCurrentPage() == pageModel.getTotalPage()) {
                //加载完毕
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                loadMore();
            }
        });

        binding.rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            getActivity().startActivity(DetailUtils.getDetailActivityIntent(mList.get(position)));
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.mPartEvent.observe(this, newsModelNewsPageModel -> {
            pageModel = newsModelNewsPageModel;
            if (pageModel != null && pageModel.getData() != null) {
                // A currentPage of 0 marks a fresh list: the empty view follows whether that page
                // has rows, and old rows are dropped before the new ones are added.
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
            // Called for every delivery, including null ones, so the footer leaves its loading
            // state after each reply.
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.notifyDataSetChanged();
        });

        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, stateEnum -> {
            // Only these three states hide the spinner; any other state leaves it running.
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
        page = 1;
        // Post-increment requests page 1 and sets the counter to 2 for the following loadMore.
        binding.getViewModel().getPartList(mNewsColumnModel.getId(), page++);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        binding.getViewModel().getPartList(mNewsColumnModel.getId(), page++);
    }

}
