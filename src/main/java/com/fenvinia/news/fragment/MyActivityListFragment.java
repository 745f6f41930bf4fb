/*
 * Shows a paged list of the user's activities filtered by the CollectActivityType passed under
 * "key", defaulting to REFUS. initParam reads the type, initData builds the list adapter, wires
 * pull-to-refresh and requests page 1, and loadMore asks NewsListViewModel for the next page with
 * the same type. One observer merges each page into asItems, removing duplicate ids, and another
 * drives the refresh spinner from the loading state. Tapping an item retags it as COLLECT_ACTIVITY
 * before opening its detail screen.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.NewsListItemAdapter;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.databinding.FragmentMyActivityListBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.NewsListViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/myActivityList/setting/fgt")
public class MyActivityListFragment extends BaseColumnFragment<FragmentMyActivityListBinding, NewsListViewModel> {
    private final List<NewsModel> asItems = new ArrayList<>();
    private final NewsListItemAdapter mItemAdapter = new NewsListItemAdapter(asItems);
    /**
     * Last requested page: refreshNewsList resets it to 1 and loadMore pre-increments it before
     * the request is sent.
     */
    private int page = 1;
    private Constant.CollectActivityType collectActivityType = Constant.CollectActivityType.REFUS;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return R.layout.fragment_my_activity_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Requires the fragment to be created with arguments; a missing or differently typed "key"
        // leaves the REFUS default.
        Serializable serializable = getArguments().getSerializable("key");
        if (serializable != null && serializable instanceof Constant.CollectActivityType) {
            collectActivityType = (Constant.CollectActivityType) serializable;
        }
    }

    @Override
    public void initData() {
        super.initData();
        initAdapter();
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshNewsList();
            }
        });
        refreshNewsList();
    }

    private void initAdapter() {
        // The layout manager is built with the application context rather than the activity.
        LinearLayoutManager manager = new LinearLayoutManager(BaseApplication.getInstance());
        binding.newsList.setLayoutManager(manager);
        mItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mItemAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Load-more may fire even if the first page does not fill the screen, so a short page 1
        // still fetches page 2.
        mItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        mItemAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        mItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                NewsModel data = (NewsModel) adapter.getData().get(position);
                // The type is overwritten on the list item itself, whatever it was, so the detail
                // screen always treats it as a collected activity.
                data.setType(Constant.Type.COLLECT_ACTIVITY);
                getActivity().startActivity(DetailUtils.getDetailActivityIntent(data));
            }
        });
        binding.newsList.setAdapter(mItemAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mEvent.observe(this, new Observer<NewsPageModel<List<NewsModel>>>() {
            @Override
            public void onChanged(@Nullable NewsPageModel<List<NewsModel>> newsModel) {
                if (newsModel != null && newsModel.getData() != null) {
                    // Branches on the local page counter, not the response: refresh sets page to 1
                    // before requesting, so its response replaces the list, and any response that
                    // arrives while page is above 1 is appended with duplicate ids filtered.
                    if (page == 1) {
                        asItems.clear();
                        asItems.addAll(newsModel.getData());
                    } else {
                        List<NewsModel> asTmp = new ArrayList<>(newsModel.getData().size());
                        for (NewsModel item : newsModel.getData()) {
                            if (!isHaveEntity(item)) {
                                asTmp.add(item);
                            }
                        }
                        asItems.addAll(asTmp);
                    }

                    // When the response's current page equals its total, load-more is closed;
                    // otherwise the footer resets for the next page. Example: with totalPage 2,
                    // the page-2 response calls loadMoreEnd.
                    if (newsModel.getCurrentPage() == newsModel.getTotalPage()) {
                        mItemAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mItemAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    mItemAdapter.notifyDataSetChanged();
                } else {
                    // A null result only resets the footer; page keeps its incremented value.
                    mItemAdapter.getLoadMoreModule().loadMoreComplete();
                    mItemAdapter.notifyDataSetChanged();
                }
            }
        });
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, stateEnum -> {
            switch (stateEnum) {
                case Loading:
                    binding.swipeRefresh.setRefreshing(true);
                    break;
                default:
                    binding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    private void refreshNewsList() {
        page = 1;
        binding.getViewModel().getMyActivityListByParams(collectActivityType, page);
    }

    private void loadMore() {
        binding.getViewModel().getMyActivityListByParams(collectActivityType, ++page);
    }

    /**
     * Linear scan of asItems by id; an item with a null id is never treated as a duplicate.
     */
    private boolean isHaveEntity(NewsModel item) {
        if (item.getId() == null || asItems.isEmpty()) {
            return false;
        }
        for (NewsModel item1 : asItems) {
            if (item.getId().equals(item1.getId())) {
                return true;
            }
        }
        return false;
    }
}
