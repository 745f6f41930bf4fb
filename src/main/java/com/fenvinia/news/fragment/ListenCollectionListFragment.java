/*
 * Shows the audio items of one column, taken from the inherited newEntity, as a list with
 * pull-to-refresh. initData requests page 1 through CompoDetailViewModel, sets the title bar text
 * and then builds the adapter. Replies arrive on mAudioRecommendEvent, which initViewObservable
 * observes, while the view model's subscribe state drives the refresh spinner and the load-more
 * footer. The page counter and mList are shared between the request methods and the observers;
 * mList backs the adapter, so it is changed in place and the adapter is then notified.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.NewsListItemAdapter;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.databinding.FragmentAudioMoreListBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.CompoDetailViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 音频专辑
 */

@Route(path = "/listen/collection/fgt")
public class ListenCollectionListFragment extends BaseDetailFragment<FragmentAudioMoreListBinding, CompoDetailViewModel> {

    NewsListItemAdapter mAdapter;
    private final List<NewsModel> mList = new ArrayList<NewsModel>();
    /**
     * Next page to request: refreshNewsList resets it to 1, and the observer advances it only when
     * a non-empty reply arrives, so an empty reply leaves it unchanged.
     */
    private int page = 1;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载布局
        return R.layout.fragment_audio_more_list;
    }

    @Override
    public int initVariableId() {
        //ViewModel的BR_id
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.viewNoData.tvNoData.setText("暂无数据");
        //有栏目数据时加载列表并设置标题
        if (null != newEntity && null != newEntity.getColumEntity()) {
            // Page 1 is requested before initAdapter runs further down; the observer that fills
            // the list is registered separately in initViewObservable.
            refreshNewsList();
            if (!TextUtils.isEmpty(newEntity.getColumEntity().getTitle())) {
                binding.titleBarTv.setText(newEntity.getColumEntity().getTitle());
            }
        }
        binding.backBtn.setOnClickListener(view -> getActivity().finish());

        initAdapter();
    }

    private void initAdapter() {
        //创建RecyclerView的适配器.参数为单条列表的model列表
        mAdapter = new NewsListItemAdapter(mList);
        //创建布局管理器.参数为context.一般为当前页面activity或fragment或BaseApplication.getInstance()
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BaseApplication.getInstance());
        //设置布局管理器
        binding.rvList.setLayoutManager(linearLayoutManager);

        //设置适配器加载更多样式.参数为继承LoadMoreView的类.
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        //设置适配器可加载更多
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        //设置内容不满一页时可加载更多
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        //设置加载更多处理
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        //替换上面的监听,加载更多时直接结束
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            //使用提示语表示无更多内容
            mAdapter.getLoadMoreModule().loadMoreEnd();
        });

        //设置适配器单条item的点击监听器
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            //获取被点击列表项的数据对象
            NewsModel model = (NewsModel) baseQuickAdapter.getData().get(i);
            //做出相应的操作
            if (model != null && model.getItemType() < 1000) {
                // Item types of 1000 and above are ignored; lower types open the intent that
                // DetailUtils builds for the clicked model.
                getActivity().startActivity(DetailUtils.getDetailActivityIntent(model));
            }
        });

        //设置下拉刷新监听
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshNewsList();
            }
        });

        //设置适配器
        binding.rvList.setAdapter(mAdapter);
    }

    /**
     * 订阅ViewModel中的LiveData数据
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //设置订阅/observe/监听:参数一为viewModel中需观察的数据;参数二为返回值回调类
        viewModel.mAudioRecommendEvent.observe(this, list -> {
            LogUtils.d("接收数据相关新闻");
            // A reply for page 1 replaces the list, so a refresh does not add to the old items;
            // replies for later pages are appended.
            if (page == 1) {
                mList.clear();
            }
            // Example: a refresh sets page to 1, and a 10-item reply clears mList, adds the 10
            // items and moves page to 2. An empty reply instead shows the no-data view and leaves
            // page where it was.
            if (list.size() > 0) {
                page++;
                binding.viewNoData.rlView.setVisibility(View.GONE);
                mList.addAll(list);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                binding.viewNoData.rlView.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        });

        //订阅ViewModel中的LiveData数据
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, state -> {
            switch (state) {
                case Loading:
                    binding.swipeRefresh.setRefreshing(true);
                    break;
                default:
                    binding.swipeRefresh.setRefreshing(false);
                    // Any state other than Loading stops the spinner. Unless the footer is already
                    // Complete, it is also marked Complete so it does not stay in the loading
                    // state after the request finishes.
                    if (mAdapter.getLoadMoreModule().getLoadMoreStatus() != LoadMoreStatus.Complete) {
                        mAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    break;
            }
        });
    }


    /**
     * 加载更多时被调用
     */
    private void loadMore() {
        // Requests the current page value, which the observer has already moved past the last
        // non-empty page received.
        binding.getViewModel().getListenNewByColumnAndPageNumber(newEntity.getColumEntity(), page);
    }

    /**
     * 刷新列表内容
     */
    private void refreshNewsList() {
        // Without a column there is nothing to request, so the spinner started by a pull gesture
        // is stopped here instead of by the state observer.
        if (null == newEntity || null == newEntity.getColumEntity()) {
            binding.swipeRefresh.setRefreshing(false);
            return;
        }
        page = 1;
        binding.getViewModel().getListenNewByColumnAndPageNumber(newEntity.getColumEntity(), page);
    }

}
