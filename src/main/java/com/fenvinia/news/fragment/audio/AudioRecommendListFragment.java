/*
 * Shows the news items related to the current detail entry as one list that can be tapped.
 * initData requests the related items for detailModel's id and builds the adapter over mList. The
 * observer on mAudioRecommendEvent adds each non-empty batch to mList, or shows the no-data view
 * when a batch is empty. Load-more is switched on, but it ends as soon as it is triggered.
 */
package com.fenvinia.news.fragment.audio;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apkfuns.logutils.LogUtils;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.NewsListItemAdapter;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.databinding.FragmentAudioRecommendListBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.CompoDetailViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 相关新闻列表
 */
@Route(path = "/audio/detail/recommend/list/fgt")
public class AudioRecommendListFragment extends BaseDetailFragment<FragmentAudioRecommendListBinding, CompoDetailViewModel> {

    /**
     * Backing list shared with mAdapter; results are added here and the adapter is told to redraw,
     * so the list itself is never replaced.
     */
    private final List<NewsModel> mList = new ArrayList<>();
    NewsListItemAdapter mAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_audio_recommend_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.viewNoData.tvNoData.setText("暂无数据");
        // 相关新闻
        binding.getViewModel().getNewsRecommendDetail(detailModel.getId());
        // The request is sent before the adapter exists; results come back only through
        // mAudioRecommendEvent, which fills mList.
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new NewsListItemAdapter(mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApplication.getInstance());
        binding.rvList.setLayoutManager(layoutManager);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        // Related items come in one batch, so any load-more trigger ends paging at once instead of
        // asking for another page.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> mAdapter.getLoadMoreModule().loadMoreEnd());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //必须使用基类的getData()
            NewsModel entity = (NewsModel) adapter.getData().get(position);
            // Null entries and items whose type is 1000 or above ignore the tap; only lower types
            // open a detail screen.
            if (entity != null && entity.getItemType() < 1000) {
                //跳转到新闻详情
                getActivity().startActivity(DetailUtils.getDetailActivityIntent(entity));
            }
        });
        binding.rvList.setAdapter(mAdapter);
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mAudioRecommendEvent.observe(this, data -> {
            LogUtils.d("接收数据相关新闻");
            // An empty batch only shows the no-data view; items already in mList stay and the
            // load-more state is not touched.
            if (data.size() > 0) {
                binding.viewNoData.rlView.setVisibility(View.GONE);
                mList.addAll(data);
                mAdapter.getLoadMoreModule().loadMoreComplete();
                mAdapter.notifyDataSetChanged();
            } else {
                binding.viewNoData.rlView.setVisibility(View.VISIBLE);
            }
        });
    }
}
