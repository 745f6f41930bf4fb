/*
 * Shows one subscription column: its icon, title and description from mNewsColumnModel, a
 * subscribe button and a paged list of the column's news. refreshNewsList and loadMore both send
 * the column and the current page to NewsListViewModel and then advance the page. Replies come
 * back on mEvent, whose observer replaces the list on page 1 and appends items after that,
 * skipping any whose id is already shown. asItems is the adapter's backing list and is only
 * changed in place, each time followed by notifyDataSetChanged. Tapping a news row opens its
 * detail activity.
 */
package com.fenvinia.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lorronex.code.utils.RxDataStoreUtil;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.NewsListItemAdapter;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.databinding.FragmentSubscriptionChannelLayoutBinding;
import com.fenvinia.news.manager.TRSCustom;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.NewsListViewModel;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/xjs_detail/subscription/fgt")
public class SubscriptionDetailFragment extends BaseColumnFragment<FragmentSubscriptionChannelLayoutBinding, NewsListViewModel> {

    private final List<NewsModel> asItems = new ArrayList<>();
    private final NewsListItemAdapter mItemAdapter = new NewsListItemAdapter(asItems);
    /**
     * Next page to request. Each request sends it and then increments it.
     */
    private int page = 1;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_subscription_channel_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Needs an attached activity. This settings view model carries the subscribe request made
        // by the button below.
        binding.setSettingViewModel(new SettingLoginViewModel(getActivity().getApplication()));
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listView.setAdapter(mItemAdapter);

        // The host must be an AppCompatActivity or this cast fails. The toolbar becomes its action
        // bar, with a blank title and an up arrow.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(binding.toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(" ");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        // The up arrow closes the hosting activity.
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        // Starting label: without a loaded user it always shows the unsubscribed text. Otherwise
        // the stored flag under "subscribed_" + user id + column id decides, defaulting to false.
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
            binding.tvBtn.setText(R.string.subscribe_off);
        } else {
            boolean isSubscribe = RxDataStoreUtil.getRxDataStoreUtil().getBoolean("subscribed_".concat(ResourcePreloadUtil.getPreload().getUserInfoModel().getId()).concat(mNewsColumnModel.getId()), false);
            if (isSubscribe) {
                binding.tvBtn.setText(R.string.subscribe_on);
            } else {
                binding.tvBtn.setText(R.string.subscribe_off);
            }
        }
        binding.tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoModel user = ResourcePreloadUtil.getPreload().getUserInfoModel();
                // Needs both a user and a non-empty token. Without them the login screen opens and
                // the label stays unchanged.
                if (user != null && !TextUtils.isEmpty(user.getToken())) {
                    // The current state is read back from the button text. If it shows the
                    // unsubscribed string, the label flips to subscribed and the event is
                    // reported; otherwise it flips back.
                    if (getResources().getString(R.string.subscribe_off).equals(binding.tvBtn.getText())) {
                        binding.tvBtn.setText(R.string.subscribe_on);
                        //订阅成功事件
                        TRSCustom.TRSOnEvent(mNewsColumnModel);
                    } else {
                        binding.tvBtn.setText(R.string.subscribe_off);
                    }
                    // The same removeSubscribe call is made for both directions, with the user's
                    // token and the column id.
                    binding.getSettingViewModel().removeSubscribe(user.getToken(), mNewsColumnModel.getId());
                } else {
                    //跳转登录
                    ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.LOGIN).navigation();
                }
            }
        });

        ImageLoadUtile.getInstance().subscribeImageDisplay(binding.ivIcon, mNewsColumnModel.getImageUrl());
        binding.tvName.setText(mNewsColumnModel.getTitle());
        binding.tvContent.setText(mNewsColumnModel.getDescription());

        //执行新闻列表
        refreshNewsList();

        //实例化 adapter
        initAdapter();
    }

    //设置adapter
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BaseApplication.getInstance());

        //上拉加载
        mItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Load-more starts switched off. When triggered, loadMore asks for the page already
        // advanced by the previous request.
        mItemAdapter.getLoadMoreModule().setEnableLoadMore(false);
        //true：表示屏幕内如果显示不可以滚动的话一直回调 false：表示不一直回调
        mItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mItemAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载更多
                loadMore();
            }
        });

        //item点击响应
        mItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                NewsModel model = ((List<NewsModel>) adapter.getData()).get(position);
                // Only types below 1000 open a detail screen, built by DetailUtils from the whole
                // news model.
                if (model != null && model.getItemType() < 1000) {
                    getActivity().startActivity(DetailUtils.getDetailActivityIntent(model));//跳转详细
                }
            }
        });
    }

    //监听
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mEvent.observe(this, pageModel -> {
            // A missing reply, or a reply without data, ends load-more and leaves the list as it
            // is.
            if (pageModel != null && pageModel.getData() != null) {
                // Page 1 replaces the list. Later pages drop items whose id is already shown.
                if (pageModel.getCurrentPage() == 1) {
                    asItems.clear();
                    asItems.addAll(pageModel.getData());
                } else {
                    List<NewsModel> special = new ArrayList<>(pageModel.getData().size());
                    for (NewsModel item : pageModel.getData()) {
                        if (!isHaveEntity(item)) {
                            special.add(item);
                        }
                    }
                    asItems.addAll(special);
                }
                // Equal current and total pages mark the end. For example, 4 of 4 calls
                // loadMoreEnd, while 3 of 4 keeps load-more available.
                if (pageModel.getCurrentPage() == pageModel.getTotalPage()) {
                    mItemAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mItemAdapter.getLoadMoreModule().loadMoreComplete();
                }
                mItemAdapter.notifyDataSetChanged();
            } else {
                mItemAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });
        //取消订阅状态事件
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, stateEnum -> stateEnum.ordinal());
    }

    private void loadMore() {
        //加载更多请求
        binding.getViewModel().getSubscriptionNewsListByColumnAndPageNumber(mNewsColumnModel, page++);
    }

    private void refreshNewsList() {
        page = 1;//新闻列表请求
        // Page is reset and then post-incremented, so this request asks for page 1 and leaves page
        // at 2 for the next loadMore.
        binding.getViewModel().getSubscriptionNewsListByColumnAndPageNumber(mNewsColumnModel, page++);
    }

    private boolean isHaveEntity(NewsModel newsModel) {
        // Items without an id are never treated as duplicates, so they are always appended.
        if (newsModel.getId() == null) {
            return false;
        }

        if (asItems.isEmpty()) {
            return false;
        }
        for (NewsModel item : asItems) {
            if (newsModel.getId().equals(item.getId())) {
                return true;
            }
        }
        return false;
    }
}
