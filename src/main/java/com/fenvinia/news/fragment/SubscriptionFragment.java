/*
 * Shows a paged list of subscription news in a RecyclerView, requested through the view model's
 * getSubscriptionNewsByColumn and delivered back through viewModel.mEvent. Page 1 replaces the
 * list, and later pages are appended after dropping entries whose id is already shown. The shared
 * page counter always holds the next page to request. Swipe-to-refresh and refresh() both restart
 * at page 1, and the refresh spinner follows the view model's subscribe state. Header buttons open
 * the container activity through ARouter with different activity types.
 */
package com.fenvinia.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.NewsListItemAdapter;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.databinding.FragmentSubscribeLayoutBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.NewsListViewModel;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/xjs/subscription/fgt")
public class SubscriptionFragment extends BaseColumnFragment<FragmentSubscribeLayoutBinding, NewsListViewModel> {

    /**
     * Backing list shared by reference with mItemAdapter; every change to it is followed by
     * notifyDataSetChanged so the adapter redraws.
     */
    private final List<NewsModel> asItems = new ArrayList<>();
    private final NewsListItemAdapter mItemAdapter = new NewsListItemAdapter(asItems);
    /**
     * Next page number to request; because requests post-increment it, the value is 2 right after
     * a refresh.
     */
    private int page = 1;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_subscribe_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The head layout is hidden whenever the base class has supplied a column model.
        if (mNewsColumnModel != null) {
            binding.headLayout.setVisibility(View.GONE);
        }
        // First page request; its result reaches the mEvent observer registered in
        // initViewObservable.
        refreshNewsList();
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        binding.lineraLayoutGengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/container/activity/act")
                        .withSerializable("key", Constant.ActivityType.SUBSCRIPTION_MORE).navigation();
            }
        });
        binding.lineraLayoutMyfocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SettingLoginViewModel(getActivity().getApplication());
                // A null user info model sends the tap to the login screen; otherwise it goes to
                // the user's subscription screen.
                if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
                    ARouter.getInstance().build("/container/activity/act")
                            .withSerializable("key", Constant.ActivityType.LOGIN).navigation();
                } else {
                    ARouter.getInstance().build("/container/activity/act")
                            .withSerializable("key", Constant.ActivityType.USER_SUBSCRIBE).navigation();
                }
            }
        });
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshNewsList();
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayout = new LinearLayoutManager(BaseApplication.getInstance());
        binding.newsList.setLayoutManager(linearLayout);
        mItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Load-more starts disabled and may not fire on a list shorter than one screen;
        // loadMoreComplete and loadMoreEnd in the mEvent observer update its state after each
        // page.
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
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                NewsModel newsModel = (NewsModel) adapter.getData().get(position);
                // Only entries with an item type below 1000 open a detail screen; other types
                // ignore taps.
                if (newsModel != null && newsModel.getItemType() < 1000) {
                    getActivity().startActivity(DetailUtils.getDetailActivityIntent(newsModel));
                }

            }
        });
        binding.newsList.setAdapter(mItemAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mEvent.observe(this, new Observer<NewsPageModel<List<NewsModel>>>() {
            @Override
            public void onChanged(NewsPageModel<List<NewsModel>> result) {
                if (result != null && result.getData() != null) {
                    // Page 1 means a fresh load, so the old entries are discarded rather than
                    // merged.
                    if (result.getCurrentPage() == 1) {
                        asItems.clear();
                        asItems.addAll(result.getData());
                    } else {
                        // Later pages are filtered by id: with ids {a, b} shown and page 2
                        // bringing {b, c}, only c is appended. Entries with a null id are always
                        // kept.
                        List<NewsModel> out = new ArrayList<>(result.getData().size());
                        for (NewsModel entity : result.getData()) {
                            if (!isHaveEntity(entity)) {
                                out.add(entity);
                            }
                        }
                        asItems.addAll(out);
                    }
                    // When the current page equals the total page count, load-more is ended so no
                    // further page is requested; otherwise the footer returns to idle.
                    if (result.getCurrentPage() == result.getTotalPage()) {
                        mItemAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mItemAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    mItemAdapter.notifyDataSetChanged();
                } else {
                    // A null result or null data also ends load-more, so a failed page stops
                    // further paging.
                    mItemAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        // The spinner shows only in the Loading state; every other state hides it.
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, stateEnum -> {
            switch (stateEnum) {
                case Loading:
                    binding.swipeRefresh.setRefreshing(true);
                    break;
                default:
                    binding.swipeRefresh.setRefreshing(false);
                    break;
            }
        });

    }

    private void loadMore() {
        // Sends the current page and then advances the counter, so successive calls ask for 2, 3,
        // 4 and so on.
        binding.getViewModel().getSubscriptionNewsByColumn(page++);
    }

    private void refreshNewsList() {
        // Resets the counter before requesting, so page 1 is sent and the counter becomes 2.
        page = 1;
        binding.getViewModel().getSubscriptionNewsByColumn(page++);
    }

    /**
     * Linear scan of the shown list, run once per incoming entry; a null id never counts as a
     * duplicate.
     */
    private boolean isHaveEntity(NewsModel model) {
        if (model.getId() == null) {
            return false;
        }

        if (asItems.isEmpty()) {
            return false;
        }

        for (NewsModel item : asItems) {
            if (model.getId().equals(item.getId())) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void refresh() {
        super.refresh();
        // Scrolls to the top before reloading, so the fresh page 1 is shown from its start.
        binding.newsList.scrollToPosition(0);
        refreshNewsList();
    }
}
