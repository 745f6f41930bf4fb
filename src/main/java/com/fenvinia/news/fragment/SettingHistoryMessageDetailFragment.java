/*
 * Shows a paged list of history entries for the NewsModel found under "model" in the hosting
 * activity's intent, and adds a routed detail fragment into fl_content, which stays hidden.
 * Requests go through the view model's getHistoryList with the preloaded user's token. Results
 * come back through mNewsList, whose observer fills the rows, advances the page counter and sets
 * the load-more state. The page field is shared: refreshNewsList resets it to 1, each non-null
 * result increments it, and loadMore requests whatever value it holds. The swipe-refresh spinner
 * follows the view model's subscribe state.
 */
package com.fenvinia.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.databinding.FragmentSettingMessageDetailBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/history_message/detail/fgt")
public class SettingHistoryMessageDetailFragment extends BaseFragment<FragmentSettingMessageDetailBinding, SettingLoginViewModel> {

    /**
     * Next page number to request. Starts at 1, is reset by refreshNewsList and is incremented by
     * the observer after each non-null result, so once page 1 arrives a loadMore asks for page 2.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter. The observer and the click listener work on it directly,
     * so adapter positions are indexes into it.
     */
    private final List<NewsModel> asItems = new ArrayList<>();
    private final ListItemSelectAdapter mItemAdapter = new ListItemSelectAdapter(asItems);
    private NewsModel mNewsModel;
    /**
     * Source of the token. A null model or an empty token makes both fetch methods send no
     * request.
     */
    private UserInfoModel mUserInfoModel;//用户信息

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_setting_message_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.viewTopBar.line.setVisibility(View.VISIBLE);
        // The model comes from the activity's intent, not from fragment arguments. Without the
        // "model" extra, mNewsModel stays null, no header text is set and no list request is sent.
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().hasExtra("model")) {
            mNewsModel = (NewsModel) getActivity().getIntent().getSerializableExtra("model");
            if (mNewsModel != null) {
                binding.viewTopBar.topTitle.setText(mNewsModel.getTitle());
                // The empty-state text puts the entry's title into the string resource.
                binding.loadLayout.nodataTv.setText(getString(R.string.loading_nodata_collection_one, mNewsModel.getTitle()));
                binding.loadLayout.nodataTvTwo.setVisibility(View.GONE);
            }
        }
        // The container that receives the routed fragment is hidden here, so that fragment is
        // added but not shown.
        binding.flContent.setVisibility(View.GONE);
        mUserInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
        binding.viewTopBar.imgBack.setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshNewsList();
            }
        });
        // Routes to the tools fragment with the same model under "param". navigation() returns the
        // fragment instance, and a null result skips the transaction.
        BaseDetailFragment baseDetailFragment = (BaseDetailFragment) ARouter.getInstance().build("/message/tools/fgt").
                withSerializable("param", mNewsModel).navigation();

        if (baseDetailFragment != null) {
            // The fragment is added through the activity's fragment manager rather than this
            // fragment's child manager.
            getActivity().getSupportFragmentManager().beginTransaction().add(
                    R.id.fl_content, baseDetailFragment).commit();
        }
        // The first request goes out before the adapter is wired up. Its result arrives later
        // through the observer.
        refreshNewsList();
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BaseApplication.getInstance());
        binding.newsList.setLayoutManager(linearLayoutManager);
        mItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mItemAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Lets load-more fire even when the first page does not fill the screen.
        mItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        mItemAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        mItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes asItems directly because the adapter wraps the same list. Rows
            // without an id do not open a detail screen.
            NewsModel model = asItems.get(position);
            if (model != null && !TextUtils.isEmpty(model.getId())) {
                getActivity().startActivity(DetailUtils.getDetailActivityIntent(model));
            }
        });
        binding.newsList.setAdapter(mItemAdapter);
    }

    private void loadMore() {
        // Same guard as refreshNewsList, but the current page value is kept, so this fetches the
        // next page.
        if (mUserInfoModel != null && !TextUtils.isEmpty(mUserInfoModel.getToken())) {
            if (mNewsModel != null) {
                binding.getViewModel().getHistoryList(mUserInfoModel.getToken(), mNewsModel.getId(), page);
            }
        }
    }

    /**
     * 获取新的信息
     */
    private void refreshNewsList() {
        page = 1;
        if (mUserInfoModel != null && !TextUtils.isEmpty(mUserInfoModel.getToken())) {
            if (mNewsModel != null) {
                binding.getViewModel().getHistoryList(mUserInfoModel.getToken(), mNewsModel.getId(), page);
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mNewsList.observe(this, new Observer<NewsPageModel<List<NewsModel>>>() {
            @Override
            public void onChanged(NewsPageModel<List<NewsModel>> newsModelNewsPageModel) {
                if (newsModelNewsPageModel != null) {
                    page++;
                    // A result for page 1 clears the existing rows, so a refresh replaces the list
                    // instead of appending to it. For example, with pages 1 and 2 shown, a refresh
                    // reply reporting currentPage 1 empties the list and refills it.
                    if (newsModelNewsPageModel.getCurrentPage() == 1 && !asItems.isEmpty()) {
                        //第一页，表明是刷新
                        asItems.clear();
                    }
                    //表明有数据
                    if (newsModelNewsPageModel.getData() != null && !newsModelNewsPageModel.getData().isEmpty()) {
                        asItems.addAll(newsModelNewsPageModel.getData());
                    }
                    // Load-more stays open while currentPage is below totalPage. For example, page
                    // 2 of 3 completes normally, and page 3 of 3 ends loading.
                    if (newsModelNewsPageModel.getCurrentPage() < newsModelNewsPageModel.getTotalPage()) {
                        mItemAdapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        mItemAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                    mItemAdapter.notifyDataSetChanged();
                } else {
                    // A null result closes load-more, so no further pages are requested by
                    // scrolling.
                    mItemAdapter.getLoadMoreModule().loadMoreEnd();
                    mItemAdapter.notifyDataSetChanged();
                }
            }
        });
        // Idle shows the refresh spinner. Error, Success and NoNet hide it.
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, stateEnum -> {
            switch (stateEnum) {
                case Idle:
                    binding.swipeRefresh.setRefreshing(true);
                    break;
                case Error:
                case Success:
                case NoNet:
                    binding.swipeRefresh.setRefreshing(false);
                    break;
            }
        });
    }

    /**
     * 内部类，选中适配器
     */
    class ListItemSelectAdapter extends BaseMultiItemQuickAdapter<NewsModel, BaseViewHolder> implements LoadMoreModule {
        /**
         * Registers only item type 5, using the no-picture row layout. Rows need that item type to
         * bind to this layout.
         */
        public ListItemSelectAdapter(List<NewsModel> data) {
            super(data);
            addItemType(5, R.layout.news_list_item_not_picture);
        }


        @Override
        protected void convert(BaseViewHolder helper, NewsModel item) {
            // Each row shows only the entry's title and time.
            helper.setText(R.id.service_list_item_title, item.getTitle());
            helper.setText(R.id.service_list_item_public_time, item.getTime());
        }
    }
}
