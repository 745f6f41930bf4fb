/*
 * Shows a paged list of the user's activity certificates and opens a chosen certificate's image in
 * a photo viewer. initData reads the preloaded user, turns on the refresh spinner, requests page
 * one with the user's token and then wires the adapter. The view model sends pages through mEvent,
 * whose observer either replaces or extends asItems. Tapping a row asks the view model for that
 * item's certificate using the user id, and the mCertEvent result becomes a one-image list for the
 * photo screen. Refresh and load-more share the page counter, so refresh must reset it before
 * requesting.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.NewsListItemAdapter;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.databinding.FragmentCertListBinding;
import com.fenvinia.news.model.NewsImageModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.network.entity.JavaStringData;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.NewsListViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/certList/setting/fgt")
public class ActivityCertListFragment extends BaseColumnFragment<FragmentCertListBinding, NewsListViewModel> implements View.OnClickListener {

    /**
     * Backing list handed to the adapter; the mEvent observer clears or appends to it and then
     * calls notifyDataSetChanged.
     */
    private final List<NewsModel> asItems = new ArrayList<>();
    NewsListItemAdapter mItemAdapter;
    NewsPageModel<List<NewsModel>> mPageModel;
    /**
     * Read from the preload cache in initData; its token goes with list requests and its id with
     * certificate requests.
     */
    UserInfoModel userInfoModel;
    /**
     * Next page number to request: after a refresh it is 2, and each loadMore sends the current
     * value and then increments it.
     */
    private int page = 1;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_cert_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        userInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
        binding.swipeRefresh.setRefreshing(true);
        refreshList();
        binding.swipeRefresh.setOnRefreshListener(this::refreshList);
        initAdapter();
    }

    private void initAdapter() {
        mItemAdapter = new NewsListItemAdapter(asItems);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        binding.newsList.setLayoutManager(mLinearLayoutManager);
        //设置加载动画
        mItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        //设置是否开启加载更多功能
        mItemAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        //设置上拉加载更多回调监听器
        mItemAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Paging stops when no page has arrived yet or the last page received equals the
            // total, for example page 3 of 3.
            if (mPageModel == null || mPageModel.getCurrentPage() == mPageModel.getTotalPage())
                mItemAdapter.getLoadMoreModule().loadMoreEnd();
            else {
                loadMore();
            }
        });
        binding.newsList.setAdapter(mItemAdapter);
        mItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The certificate comes back later through the mCertEvent observer rather than
                // being returned here.
                binding.getViewModel().getActivityCert(asItems.get(i).getId(), userInfoModel.getId());
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mEvent.observe(this, new Observer<NewsPageModel<List<NewsModel>>>() {
            @Override
            public void onChanged(NewsPageModel<List<NewsModel>> listNewsPageModel) {
                mPageModel = listNewsPageModel;
                if (mPageModel != null && mPageModel.getData() != null) {
                    // A first page means a refresh, so earlier rows are dropped before appending;
                    // later pages are added after the existing rows.
                    if (listNewsPageModel.getCurrentPage() == 1) {
                        asItems.clear();
                    }
                    asItems.addAll(listNewsPageModel.getData());
                }
                // Runs even when the page or its data is null, so the load-more footer always
                // leaves its loading state.
                mItemAdapter.getLoadMoreModule().loadMoreComplete();
                mItemAdapter.notifyDataSetChanged();
            }
        });
        viewModel.mCertEvent.observe(this, new Observer<JavaStringData>() {
            @Override
            public void onChanged(JavaStringData javaStringData) {
                List<NewsImageModel> newsImageModels = new ArrayList<>();
                NewsImageModel newsImageModel = new NewsImageModel();
                // The string from getDate is used as the image URL of the single photo passed to
                // the viewer.
                newsImageModel.setImageUrl(javaStringData.getDate());
                newsImageModels.add(newsImageModel);
                getActivity().startActivity(DetailUtils.getPhotoActivityIntent(newsImageModels));
            }
        });
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, stateEnum -> {
            // Only Error, Success and NoNet stop the spinner; any other state leaves it as it is.
            switch (stateEnum) {
                case Error:
                case Success:
                case NoNet:
                    binding.swipeRefresh.setRefreshing(false);
                    break;
            }
        });

    }

    private void loadMore() {
        binding.getViewModel().getActivityCertListBy(page++, userInfoModel.getToken());
    }

    private void refreshList() {
        page = 1;
        // Requests page 1 and leaves page at 2, so the next loadMore asks for page 2.
        binding.getViewModel().getActivityCertListBy(page++, userInfoModel.getToken());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {//返回按钮
            getActivity().finish();
        }
    }
}
