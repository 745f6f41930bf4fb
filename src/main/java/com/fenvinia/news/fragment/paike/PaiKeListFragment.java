/*
 * Shows short videos of one column in a two-column grid with pull-to-refresh. refreshNewsList and
 * loadMore request pages through NewsListViewModel with a shared page counter. Answers on mEvent
 * replace the list on page 1 and otherwise append only items whose id is not already shown. Each
 * video item is given the column and the whole list so the detail screen it opens can page on from
 * there, and a player scrolled out of view is stopped.
 */
package com.fenvinia.news.fragment.paike;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.NewsListItemAdapter;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.databinding.FragmentNewsShotListBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.NewsListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 排客列表
 */
@Route(path = "/shot/list/fgt")
public class PaiKeListFragment extends BaseColumnFragment<FragmentNewsShotListBinding, NewsListViewModel> {

    /**
     * 数据列表
     */
    private final List<NewsModel> asItems = new ArrayList<>();
    /**
     * 视频列表适配器
     */
    private final NewsListItemAdapter mItemAdapter = new NewsListItemAdapter(asItems);


    /**
     * Read once in initData; a null value leaves token empty.
     */
    UserInfoModel userInfoModel;
    //页数
    private int page;

    /**
     * Empty while logged out; passed with every page request.
     */
    String token;

    public PaiKeListFragment() {
        page = 1;
        token = "";
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return R.layout.fragment_news_shot_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        userInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
        if (userInfoModel != null) {
            token = userInfoModel.getToken();
        }
        // mItemAdapter is built with the field, so an answer arriving before initAdapter finishes
        // still has an adapter to fill.
        refreshNewsList();
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshNewsList();
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        GridLayoutManager mgr = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
        mgr.setOrientation(RecyclerView.VERTICAL);
        binding.newsList.setLayoutManager(mgr);


        mItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Automatic load-more is switched off here, so the listener below only runs if it is
        // enabled elsewhere.
        mItemAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mItemAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        mItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ((NewsModel) adapter.getData().get(position)).setIndex(position);
                ((NewsModel) adapter.getData().get(position)).setPage(page);
                // The tapped item carries its position and the current page; since page has
                // already moved past the last request, e.g. 2 after a refresh, the detail screen
                // asks for the next unloaded page.
                getActivity().startActivity(DetailUtils.getDetailActivityIntent((NewsModel) adapter.getData().get(position)));
            }
        });


        binding.newsList.setAdapter(mItemAdapter);
        binding.newsList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without a player, or players with no data source, are skipped.
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null) {
                    // Only the row showing the URL that is playing now matters; others detach
                    // without touching playback.
                    if (jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                            // A fullscreen player is left running, since leaving the grid's view
                            // does not hide it.
                            Jzvd.releaseAllVideos();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mEvent.observe(this, new Observer<NewsPageModel<List<NewsModel>>>() {
            @Override
            public void onChanged(NewsPageModel<List<NewsModel>> mModelNewsPageModel) {
                if (mModelNewsPageModel != null && mModelNewsPageModel.getData() != null) {
                    if (mModelNewsPageModel.getCurrentPage() == 1) {
                        asItems.clear();
                        asItems.addAll(mModelNewsPageModel.getData());
                    } else {
                        List<NewsModel> mList = new ArrayList<>(mModelNewsPageModel.getData().size());
                        for (NewsModel models : mModelNewsPageModel.getData()) {
                            // Drops items whose id is already in the list, e.g. shown ids {a, b}
                            // and incoming {b, c} add only c.
                            if (!isHaveEntity(models)) {
                                mList.add(models);
                            }
                        }
                        asItems.addAll(mList);
                    }
                    // Runs over the whole list, not just the new items, so earlier items also
                    // point to the grown list; types of 1000 or more are left out.
                    for (NewsModel model : asItems) {
                        if (model.getItemType() < 1000) {
                            model.setColumEntity(mNewsColumnModel);
                            model.setListEntity(asItems);
                        }
                    }
                    // Ends the footer on the last page, e.g. currentPage 3 of totalPage 3; any
                    // earlier page lets it load again.
                    if (mModelNewsPageModel.getCurrentPage() == mModelNewsPageModel.getTotalPage()) {
                        mItemAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mItemAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    mItemAdapter.notifyDataSetChanged();
                } else {
                    // A null answer or null data also ends the footer.
                    mItemAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, statusEnum -> {
            switch (statusEnum) {
                // Loading shows the spinner; every other state hides it.
                case Loading:
                    binding.swipeRefresh.setRefreshing(true);
                    break;
                default:
                    binding.swipeRefresh.setRefreshing(false);
                    break;
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // page++ requests the stored page and moves to the next before any answer arrives.
        binding.getViewModel().getShotVideoByColumnAndPageNumber(mNewsColumnModel, page++, token);
    }


    /**
     * 刷新列表
     */
    private void refreshNewsList() {
        page = 1;
        // Resetting to 1 makes this request page 1, so its answer replaces the list; page is left
        // at 2.
        binding.getViewModel().getShotVideoByColumnAndPageNumber(mNewsColumnModel, page++, token);
    }

    private boolean isHaveEntity(NewsModel location) {
        // An item with a null id is never treated as a duplicate, and an empty list has none.
        if (location.getId() != null && !asItems.isEmpty()) {
            for (NewsModel model : asItems) {
                if (location.getId().equals(model.getId())) {
                    return true;
                }
            }
        }
        return false;
    }
}
