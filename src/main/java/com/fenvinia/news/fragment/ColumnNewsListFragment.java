/*
 * Shows one news column as a paged, pull-to-refresh list and opens the matching screen when a row
 * is tapped. refreshNewsList and loadMore ask the view model for a page, and the mEvent observer
 * merges the reply into asItems, which the adapter renders. The page counter is shared between
 * these calls: a refresh sets it to 1, and each reply moves it on by one. While the outer list
 * scrolls, horizontal card rows that are fully on screen scroll with it. A video that is playing
 * stops when its row leaves the window.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.NewsListItemAdapter;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.databinding.FragmentColumnMoreNewsListBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.NewsListViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/column/list/fgt")
public class ColumnNewsListFragment extends BaseColumnFragment<FragmentColumnMoreNewsListBinding, NewsListViewModel> {
    /**
     * Backing list shared by reference with the adapter, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private final List<NewsModel> asItems = new ArrayList<>();
    private final NewsListItemAdapter mItemAdapter = new NewsListItemAdapter(asItems);//adapter
    /**
     * Next page to request. After a refresh asks for page 1, the reply raises it to 2, so the next
     * loadMore asks for page 2.
     */
    private int page = 1;//页码

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_column_more_news_list;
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
        refreshNewsList();
        binding.actionBarLayout.backBtn.setOnClickListener(v -> getActivity().finish());
        // A column without a title falls back to the generic "more" string.
        if (!TextUtils.isEmpty(mNewsColumnModel.getTitle())) {
            binding.actionBarLayout.tvTitle.setText(mNewsColumnModel.getTitle());
        } else {
            binding.actionBarLayout.tvTitle.setText(R.string.more);
        }

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshNewsList();
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(BaseApplication.getInstance());
        binding.newsList.setLayoutManager(mLinearLayoutManager);
        mItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Paging starts switched off here and the footer is hidden on short lists, so loadMore
        // runs only once the load-more module turns paging on and the user reaches the end.
        mItemAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);//if load number is less than one page,loadmore disappeared
        mItemAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        mItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                NewsModel model = (NewsModel) adapter.getData().get(position);
                // Rows with no model or with an item type of 1000 or more ignore taps.
                if (model == null || model.getItemType() >= 1000) {
                    return;
                }
                if (model.getType() != null && model.getType() == Constant.Type.JSH) {
                    ARouter.getInstance().build("/container/activity/act")
                            .withSerializable("key", Constant.ActivityType.SUBSCRIPTION_NUMBER)
                            .navigation();
                } else if (model.getType() != null && model.getType() == Constant.Type.GPS) {
                    // The city-switch screen is started for a result with SWITCH_CITY_RESULT, so
                    // that screen's answer comes back through the host activity.
                    ARouter.getInstance().build("/container/activity/act")
                            .withSerializable("key", Constant.ActivityType.CITY_SWITCH)
                            .withSerializable("model", model.getColumEntity())
                            .navigation(getActivity(), Constant.SWITCH_CITY_RESULT);
                } else {
                    getActivity().startActivity(DetailUtils.getDetailActivityIntent(model));
                }
            }
        });
        binding.newsList.setAdapter(mItemAdapter);


        binding.newsList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                // Acts only when the detached row holds a player whose data source contains the
                // URL of the player that is playing now. Rows of other videos, or rows with no
                // player, leave playback alone.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null
                        && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    // All videos are released unless the current player's screen value is 1.
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        /**
         * horizontal card scroll ，inner recyclerview scroll
         */
        binding.newsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The loop stops one short of getItemCount and finds horizontal card rows of item
                // type 9 or 10 that have a laid-out view.
                for (int i = 0; i < mItemAdapter.getItemCount() - 1; i++) {
                    if (mItemAdapter.getItem(i) == null) {
                        continue;
                    }
                    int itemType = mItemAdapter.getItem(i).getItemType();
                    if (itemType == 9 || itemType == 10) {
                        View view = mLinearLayoutManager.findViewByPosition(i);
                        if (view == null) {
                            // A type 9 or 10 card with no laid-out view is skipped, so cards
                            // after it are still scrolled on this event.
                            continue;
                        }
                        RecyclerView innerRecycler = view.findViewById(R.id.news_horizontal);
                        if (innerRecycler == null || !isShowAll(innerRecycler)) {
                            continue;
                        }
                        // The outer list's vertical delta is passed as the inner list's horizontal
                        // scroll, so scrolling the page down by 30 pixels moves the card strip 30
                        // pixels sideways.
                        innerRecycler.scrollBy(dy, dx);
                    }
                }
            }

            // For example, a card 300 pixels tall whose visible rect spans 200 pixels returns
            // false, so a card that is only partly on screen never scrolls sideways.
            private boolean isShowAll(View view) {
                Rect r = new Rect();
                boolean isVisible = view.getGlobalVisibleRect(r);
                int visibleHeight = r.bottom - r.top;
                // 判断可见的高度是否大于等于view本身的高度
                return isVisible && visibleHeight >= view.getHeight();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //新闻列表
        viewModel.mEvent.observe(this, new Observer<NewsPageModel<List<NewsModel>>>() {
            @Override
            public void onChanged(NewsPageModel<List<NewsModel>> newsModelList) {
                // The counter advances on every reply, including empty ones, before anything else
                // is checked.
                page++;
                // A missing page or missing data ends paging so the footer stops asking for more.
                if (newsModelList == null || newsModelList.getData() == null) {
                    mItemAdapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
                // Page 1 replaces the whole list. Any later page is appended after duplicates are
                // removed.
                if (newsModelList.getCurrentPage() == 1) {
                    asItems.clear();
                    // A "local" column gets a location-city row first. Its GPS type sends a tap to
                    // city switching.
                    if ("local".equalsIgnoreCase(mNewsColumnModel.getType())) {
                        NewsModel model = new NewsModel(NewsModel.TYPE_GPS_LOCATION_CITY);
                        model.setId("local");
                        model.setTitle("local");
                        model.setType(Constant.Type.GPS);
                        asItems.add(model);
                    }
                    // Column id "10" gets a header image row, but only when preloaded resources
                    // give a non-empty image URL.
                    if ("10".equals(mNewsColumnModel.getId()) && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getHeadListImageUrl())) {
                        NewsModel wealthItemModel = new NewsModel(NewsModel.TYPE_ITEM_STYLE_HEAD);
                        wealthItemModel.setUrl(ResourcePreloadUtil.getPreload().getHeadListImageUrl());
                        asItems.add(wealthItemModel);
                    }

                    asItems.addAll(newsModelList.getData());

                    // A count of new items from 1 to 99 is shown in a banner. It fades to
                    // transparent over one second and is then removed from layout.
                    if (newsModelList.getNewNum() > 0 && newsModelList.getNewNum() < 100) {
                        binding.tvNewsCount.setText(getString(R.string.load_number_info, newsModelList.getNewNum()));
                        binding.rlNewsCount.setAlpha(1f);
                        binding.rlNewsCount.setVisibility(View.VISIBLE);
                        binding.rlNewsCount.animate()
                                .alpha(0f)
                                .setDuration(1000L)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (binding.rlNewsCount != null) {
                                            binding.rlNewsCount.setVisibility(View.GONE);
                                        }
                                    }
                                });
                    }
                } else {
                    // Items whose id already appears in asItems are dropped, so overlapping pages
                    // never show the same story twice.
                    List<NewsModel> models = new ArrayList<>(newsModelList.getData().size());
                    for (NewsModel m : newsModelList.getData()) {
                        if (!isHaveEntity(m)) {
                            models.add(m);
                        }
                    }
                    asItems.addAll(models);
                }
                // Reaching the total page count marks the end of paging, and otherwise the footer
                // is reset so the next page can be requested.
                if (newsModelList.getCurrentPage() == newsModelList.getTotalPage()) {
                    mItemAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mItemAdapter.getLoadMoreModule().loadMoreComplete();
                }
                mItemAdapter.notifyDataSetChanged();
            }
        });

        //订阅状态
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, state -> {
            // The spinner follows the request state: Loading shows it, and any other state hides
            // it. A footer still in another status is reset to Complete so it can load again.
            switch (state) {
                case Loading:
                    binding.swipeRefresh.setRefreshing(true);
                    break;
                default:
                    binding.swipeRefresh.setRefreshing(false);
                    if (mItemAdapter.getLoadMoreModule().getLoadMoreStatus() != LoadMoreStatus.Complete) {
                        mItemAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    break;
            }
        });
    }

    private void loadMore() {
        binding.getViewModel().getNewsListByColumnAndPageNumber(mNewsColumnModel, page);
    }

    private void refreshNewsList() {
        page = 1;
        binding.getViewModel().getNewsListByColumnAndPageNumber(mNewsColumnModel, page);
    }


    /**
     * 新闻列表去重
     *
     * @param model 新数据
     * @return boolean
     */
    private boolean isHaveEntity(NewsModel model) {
        if (model.getId() == null || asItems.isEmpty()) {
            return false;
        }
        for (NewsModel nm : asItems) {
            if (model.getId().equals(nm.getId())) {
                return true;
            }
        }
        return false;
    }
}
