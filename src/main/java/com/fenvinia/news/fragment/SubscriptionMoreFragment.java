/*
 * Drives a three-pane browser: a left list of city columns, a four-per-row grid of child columns
 * for the chosen city, and a paged item list for the current columnId. The city list arrives
 * first, and its first entry's column id starts the first item load. Tapping a left entry reloads
 * both the items and the child grid. Tapping a child only reloads the items. The shared columnId
 * and page fields decide what refreshNewsList and loadMore request, and the mEvent observer merges
 * each page into asItem the same way for every column.
 */
package com.fenvinia.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.SubscriptionColumnAdapter;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.databinding.FragmentMoreCategoriesLayoutBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.NewsListViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/xjsmore/subscription/fgt")
public class SubscriptionMoreFragment extends BaseColumnFragment<FragmentMoreCategoriesLayoutBinding, NewsListViewModel> {
    /**
     * City columns for the left list, replaced whenever mSubscriptionCityEvent delivers a
     * non-empty list.
     */
    private final List<NewsModel> asColumn = new ArrayList<>();
    /**
     * Child columns of the selected city for the top grid.
     */
    private final List<NewsModel> asCityChildrenColumn = new ArrayList<>();
    /**
     * Paged items for the current columnId.
     */
    private final List<NewsModel> asItem = new ArrayList<>();
    private final SubscriptionColumnAdapter mSubscriptionColumnAdapter = new SubscriptionColumnAdapter(asColumn);
    private final SubscriptionColumnAdapter mSubscriptionCityChildrenAdapter = new SubscriptionColumnAdapter(asCityChildrenColumn);
    private final SubscriptionColumnAdapter mSubscriptionItemAdapter = new SubscriptionColumnAdapter(asItem);
    private int page = 1;
    /**
     * Column whose items are listed. It stays null until the city list arrives or an entry is
     * tapped, and it is passed to the view model as is.
     */
    private String columnId = null;


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_more_categories_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Requests the city list; its observer sets columnId and triggers the first item load.
        binding.getViewModel().getSubscriptionCity();
        binding.viewTopBar.line.setVisibility(View.VISIBLE);
        binding.viewTopBar.topTitle.setText("更多分类");
        binding.viewTopBar.imgRightMore.setVisibility(View.VISIBLE);
        binding.viewTopBar.imgRightMore.setImageResource(R.drawable.news_search_new);
        binding.viewTopBar.imgBack.setOnClickListener((view) -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        binding.viewTopBar.imgRightMore.setOnClickListener((view) -> {
            //搜索跳转
            ARouter.getInstance().build("/container/activity/act")
                    .withSerializable("key", Constant.ActivityType.SUBSCRIPTION_SEARCH_DETAIL)
                    .navigation();
        });
        initAdapter();
    }

    private void initAdapter() {
        binding.recycleViewLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycleViewTop.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSubscriptionItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mSubscriptionItemAdapter.getLoadMoreModule().setEnableLoadMore(false);
        // Unlike the plain subscription list, load-more may fire here even when the first page
        // does not fill the screen.
        mSubscriptionItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        mSubscriptionItemAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        mSubscriptionColumnAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                NewsModel newsModel = (NewsModel) adapter.getData().get(position);
                if (newsModel != null && newsModel.getItemType() < 1000 && newsModel.getColumEntity() != null) {
                    // Shows the tapped row's view_left marker directly, then selectItem below
                    // records the position in the adapter.
                    view.findViewById(R.id.view_left).setVisibility(View.VISIBLE);
                    columnId = newsModel.getColumEntity().getId();
                    // Reloads items for the new column from page 1 and fetches that city's child
                    // columns; the child grid's selection is reset in refreshCityList.
                    refreshNewsList();
                    refreshCityList();
                    mSubscriptionColumnAdapter.selectItem(position);
                }
            }
        });

        mSubscriptionCityChildrenAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                NewsModel newsModel = (NewsModel) adapter.getData().get(position);
                if (newsModel != null && newsModel.getItemType() < 1000 && newsModel.getColumEntity() != null) {
                    // A child's column id replaces the city's, so items and later load-more pages
                    // follow the child until another left entry is tapped; the child grid itself
                    // is not reloaded.
                    columnId = newsModel.getColumEntity().getId();
                    refreshNewsList();
                    mSubscriptionCityChildrenAdapter.selectItem(position);
                }
            }
        });

        mSubscriptionItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                NewsModel newsModel = (NewsModel) adapter.getData().get(position);
                if (newsModel != null && newsModel.getItemType() < 1000 && newsModel.getColumEntity() != null) {
                    // Opens the detail screen and passes the entry's column entity as the
                    // serialized model extra.
                    ARouter.getInstance().build("/container/activity/act")
                            .withSerializable("key", Constant.ActivityType.SUBSCRIPTION_DETAIL_MORE)
                            .withSerializable("model", newsModel.getColumEntity())
                            .navigation();
                }

            }
        });


        binding.recycleViewLeft.setAdapter(mSubscriptionColumnAdapter);
        binding.recycleViewTop.setAdapter(mSubscriptionCityChildrenAdapter);
        binding.listView.setAdapter(mSubscriptionItemAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mEvent.observe(this, new Observer<NewsPageModel<List<NewsModel>>>() {
            @Override
            public void onChanged(NewsPageModel<List<NewsModel>> listResultModel) {
                if (listResultModel != null && listResultModel.getData() != null) {
                    // Page 1 replaces the items; later pages are appended without entries whose id
                    // is already listed.
                    if (listResultModel.getCurrentPage() == 1) {
                        asItem.clear();
                        asItem.addAll(listResultModel.getData());
                    } else {
                        List<NewsModel> out = new ArrayList(listResultModel.getData().size());
                        for (NewsModel entity : listResultModel.getData()) {
                            if (!isHaveEntity(entity)) {
                                out.add(entity);
                            }
                        }
                        asItem.addAll(out);
                    }
                    // Reaching the total page count ends load-more; a null result or null data
                    // below ends it as well.
                    if (listResultModel.getCurrentPage() == listResultModel.getTotalPage()) {
                        mSubscriptionItemAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mSubscriptionItemAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    mSubscriptionItemAdapter.notifyDataSetChanged();
                } else {
                    mSubscriptionItemAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });

        viewModel.mSubscriptionCityEvent.observe(this, new Observer<List<NewsModel>>() {
            @Override
            public void onChanged(List<NewsModel> newsModels) {
                // A null or empty city list leaves the columns, columnId and items unchanged.
                if (newsModels != null && !newsModels.isEmpty()) {
                    asColumn.clear();
                    asColumn.addAll(newsModels);
                    mSubscriptionColumnAdapter.notifyDataSetChanged();
                    // The first city becomes the current column; if it has no column entity,
                    // columnId falls back to null and items are requested for null.
                    if(newsModels.get(0).getColumEntity() != null) {
                        columnId = newsModels.get(0).getColumEntity().getId();
                    } else {
                        columnId = null;
                    }
                    refreshNewsList();
                }
            }
        });

        viewModel.mSubscriptionCityChildrenEvent.observe(this, new Observer<List<NewsModel>>() {
            @Override
            public void onChanged(List<NewsModel> newsModels) {
                // Clearing happens before the check, so a null or empty result empties the child
                // grid.
                asCityChildrenColumn.clear();
                if (newsModels != null && !newsModels.isEmpty()) {
                    asCityChildrenColumn.addAll(newsModels);
                }
                mSubscriptionCityChildrenAdapter.notifyDataSetChanged();
            }
        });
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, stateEnum -> {
            switch (stateEnum) {
                case Loading:
                default:
            }
        });
    }

    private void loadMore() {
        // Requests the next page of the current columnId, then advances the counter.
        binding.getViewModel().getSubscriptionColumnPageNumber(columnId, page++);
    }

    private void refreshNewsList() {
        page = 1;
        // Restarts paging: page 1 is sent for the current columnId and the counter becomes 2.
        binding.getViewModel().getSubscriptionColumnPageNumber(columnId,page++);
    }

    private void refreshCityList() {
        // Resets the child grid's selection with -1 before requesting children for the newly
        // chosen columnId.
        mSubscriptionCityChildrenAdapter.selectItem(-1);
        binding.getViewModel().getSubscriptionCityChildren(columnId);
    }


    /**
     * Linear scan of the item list by id, used to filter appended pages; a null id never counts as
     * a duplicate.
     */
    private boolean isHaveEntity(NewsModel model) {
        if (model.getId() == null) {
            return false;
        }

        if (asItem.isEmpty()) {
            return false;
        }

        for (NewsModel item : asItem) {
            if (model.getId().equals(item.getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the item list each time the fragment resumes, such as on return from a detail
        // screen.
        if (mSubscriptionItemAdapter != null) {
            mSubscriptionItemAdapter.notifyDataSetChanged();
        }
    }
}
