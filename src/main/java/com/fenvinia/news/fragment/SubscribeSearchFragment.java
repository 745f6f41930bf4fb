/*
 * Searches subscription columns by the keyword in the edit box and lists them page by page. Each
 * request goes through search(), which sends the current page to SearchNewsViewModel and then
 * advances the page counter. The reply comes back on mQueryEvent, whose observer replaces the list
 * on page 1 and appends rows on later pages, skipping any whose id is already shown. asItems is
 * the adapter's backing list, so every change to it is followed by notifyDataSetChanged. Tapping a
 * row opens that column's detail screen, and coming back rebinds the rows so their subscribed
 * badge is read again.
 */
package com.fenvinia.news.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorronex.code.utils.KeyboardUtils;
import com.lorronex.code.utils.RxDataStoreUtil;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.databinding.SubscribeSearchLayoutBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.SearchNewsViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/subscribe/search/fgt")
public class SubscribeSearchFragment extends BaseFragment<SubscribeSearchLayoutBinding, SearchNewsViewModel> {

    /**
     * Next page to request. search() sends it and then increments it, so after the first request
     * it is already 2.
     */
    private int page = 1;

    /**
     * Backing list given to the adapter at construction. The fragment only clears and appends to
     * it in place, so the adapter always sees the same list object.
     */
    private final List<NewsModel> asItems = new ArrayList<>();

    private final ListItemSelectAdapter mItemAdapter = new ListItemSelectAdapter(asItems);

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.subscribe_search_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        //初始化
        initLoadSearch();
        // Sends the first query with whatever text the box holds, which may be empty. The key
        // listener below refuses empty text, but this call does not check.
        search();
        //返回
        binding.rlTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        //点击查询
        binding.tvSearchSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索
                page = 1;
                // Page is reset to 1 so the query restarts. The list is left as it is until the
                // observer replaces it when the page 1 reply arrives.
                search();
                KeyboardUtils.hideKeyboard(binding.searchKeyWordEditText);
            }
        });

        //输入框监听
        binding.searchKeyWordEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //处理结束事件
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    //当软键盘 Enter 键 或 搜索 键按下是
                    if ((KeyEvent.KEYCODE_SEARCH == keyCode || KeyEvent.KEYCODE_ENTER == keyCode) && (!binding.searchKeyWordEditText.getText().toString().isEmpty())) {

                        //初始化
                        initLoadSearch();
                        // Only key-up of Search or Enter with non-empty text gets here.
                        // initLoadSearch has already set page to 1 and cleared the rows, so the
                        // screen empties before the new results arrive.
                        page = 1;
                        search();
                        KeyboardUtils.hideKeyboard(binding.searchKeyWordEditText);
                        // Returning true consumes the handled key-up. Other keys and key-down
                        // events return false and pass on to the default handling.
                        return true;
                    }
                }
                return false;
            }
        });
        initAdapter();

    }

    /**
     * Resets paging and empties the shared list, then notifies the adapter so the rows redraw
     * at once.
     */
    private void initLoadSearch() {
        page = 1;
        asItems.clear();
        mItemAdapter.notifyDataSetChanged();
        KeyboardUtils.hideKeyboard(binding.searchKeyWordEditText);
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BaseApplication.getInstance());
        binding.searchResultList.setLayoutManager(linearLayoutManager);

        //上拉加载
        mItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Load-more starts switched off. When it does fire, the listener below calls search() with
        // the page already advanced, e.g. 2 after the first query.
        mItemAdapter.getLoadMoreModule().setEnableLoadMore(false);
        //true：表示屏幕内如果显示不可以滚动的话一直回调 false：表示不一直回调
        mItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mItemAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //搜索
                search();
            }
        });

        mItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                NewsModel model = ((List<NewsModel>) adapter.getData()).get(position);
                // Only types below 1000 open a screen, and only when the row carries a column
                // entity. That entity is passed to the container activity as the "model" extra,
                // with SUBSCRIPTION_DETAIL_MORE as the "key".
                if (model != null && model.getItemType() < 1000) {
                    if (model.getColumEntity() == null) {
                        return;
                    }
                    ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.SUBSCRIPTION_DETAIL_MORE).withSerializable("model", model.getColumEntity()).navigation();
                }
            }
        });
        binding.searchResultList.setAdapter(mItemAdapter);

    }

    //搜索
    private void search() {
        String keyword = binding.searchKeyWordEditText.getText().toString();
        // The post-increment sends the current page and then advances it: with page 1 the request
        // asks for page 1 and leaves page at 2. The result arrives through mQueryEvent.
        binding.getViewModel().getSubscriptionColumnSearch(keyword, page++);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mQueryEvent.observe(this, pageModel -> {
            if (pageModel != null) {
                // Page 1 replaces the whole list, so results for a new keyword never mix with old
                // ones. A null data list on page 1 leaves the list empty.
                if (pageModel.getCurrentPage() == 1) {
                    asItems.clear();
                    if (pageModel.getData() != null) {
                        asItems.addAll(pageModel.getData());
                    }

                } else if (pageModel.getData() != null) {
                    // Later pages are filtered against the rows already shown, so pages that
                    // overlap do not repeat a column.
                    List<NewsModel> special = new ArrayList<>(pageModel.getData().size());
                    for (NewsModel item : pageModel.getData()) {
                        if (!isHaveEntity(item)) {
                            special.add(item);
                        }
                    }
                    asItems.addAll(special);
                }
                // Reaching the last page ends load-more. For example, currentPage 3 of totalPage 3
                // calls loadMoreEnd, while 2 of 3 calls loadMoreComplete so another page can be
                // requested.
                if (pageModel.getCurrentPage() == pageModel.getTotalPage()) {
                    mItemAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mItemAdapter.getLoadMoreModule().loadMoreComplete();
                }
                mItemAdapter.notifyDataSetChanged();
            } else {
                // A null reply is treated as nothing more to load.
                mItemAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });
    }

    /**
     * 判断页面是否存在相同的 id 数据
     *
     * @param newsModel item
     * @return true 包含 false 不包含
     */
    private boolean isHaveEntity(NewsModel newsModel) {
        // Rows without an id can't be matched, so they are always kept, even when repeated.
        if (newsModel.getId() == null) {
            return false;
        }

        if (asItems.isEmpty()) {
            return false;
        }
        // Linear scan over the shown rows, so filtering one page costs the number of rows shown
        // times the number of rows received.
        for (NewsModel item : asItems) {
            if (newsModel.getId().equals(item.getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding on return makes convert read each row's stored subscription flag again, so a
        // change made on the detail screen shows up here.
        mItemAdapter.notifyDataSetChanged();
    }

    class ListItemSelectAdapter extends BaseMultiItemQuickAdapter<NewsModel, BaseViewHolder> implements LoadMoreModule {
        public ListItemSelectAdapter(List<NewsModel> data) {
            super(data);
            // Only item type 1 is given a layout.
            addItemType(1, R.layout.news_subscribe_item);//订阅栏目
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, NewsModel newsModel) {
            // Without a column entity nothing is bound, so a recycled view keeps the previous
            // row's text and image.
            if (newsModel.getColumEntity() == null) {
                return;
            }
            baseViewHolder.setText(R.id.service_list_item_title, newsModel.getColumEntity().getTitle());
            baseViewHolder.setText(R.id.item_description, newsModel.getColumEntity().getDescription());
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                // The flag is stored per user and column under "subscribed_" + user id + column id
                // and defaults to false; e.g. user "7" and column "12" read "subscribed_712". With
                // no user loaded, the badge's visibility is left as the recycled view had it.
                boolean isSubscribe = RxDataStoreUtil.getRxDataStoreUtil().getBoolean("subscribed_".concat(ResourcePreloadUtil.getPreload().getUserInfoModel().getId()).concat(newsModel.getColumEntity().getId()), false);//是否订阅 id是栏目的
                if (isSubscribe) {
                    baseViewHolder.setVisible(R.id.service_follow, true);
                } else {
                    baseViewHolder.setGone(R.id.service_follow, true);
                }
            }
            ImageView imageView = baseViewHolder.findView(R.id.iv_image);
            // An image is loaded only for a non-empty URL. Otherwise the recycled view's image is
            // cleared.
            String imageUrl = newsModel.getColumEntity().getImageUrl();
            if (imageUrl != null && !imageUrl.isEmpty()) {
                ImageLoadUtile.getInstance().headImageDisplay(imageView, imageUrl);
            } else {
                imageView.setImageDrawable(null);
            }
        }
    }
}
