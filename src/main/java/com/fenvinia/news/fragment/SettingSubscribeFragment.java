/*
 * Shows the signed-in user's subscriptions in a pull-to-refresh list, loaded with the user's token
 * through SettingLoginViewModel.getSubscribeAll. initData captures the user once, wires the top
 * bar and empty-state button, then requests data and attaches the adapter. The mNewsList observer
 * replaces or deduplicates asItems, records a subscribed flag per received item in
 * RxDataStoreUtil, and switches between list and empty view. Each row's button swaps its label
 * between subscribe and subscribed and calls the view model, and tapping a row opens the detail
 * screen for its column.
 */
package com.fenvinia.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorronex.code.utils.RxDataStoreUtil;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.util.EventFactory;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.databinding.FragmentSettingFollowBinding;
import com.fenvinia.news.manager.TRSCustom;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.utils.NewsModelUtil;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/subscribe/setting/fgt")
public class SettingSubscribeFragment extends BaseFragment<FragmentSettingFollowBinding, SettingLoginViewModel> {
    /**
     * Reset to 1 by refreshNewsList; the requests in this class take only the token, not a page
     * number.
     */
    private int page = 1;

    /**
     * Captured once in initData before the first request; refreshNewsList and loadMore send
     * nothing while it is null or has an empty token.
     */
    private UserInfoModel mUserInfoModel;

    private final List<NewsModel> asItems = new ArrayList<>();
    /**
     * Shares asItems with the observer, which mutates that list and then notifies this adapter.
     */
    private final ListItemSelectAdapter mItemAdapter = new ListItemSelectAdapter(asItems);  //普通的适配器

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_setting_follow;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // When the console_win argument is NO_BAR, the screen's own top bar is hidden.
        if (getArguments()!= null && Constant.ConsoleWin.NO_BAR == getArguments().getSerializable("console_win") ){
            binding.viewTopBar.headLayout.setVisibility(View.GONE);
        }
        binding.viewTopBar.topTitle.setText(getString(R.string.setting_my_title,getString(R.string.setting_subscribe_title)));
        binding.loadLayout.nodataTv.setText(getString(R.string.loading_nodata_collection_one,getString(R.string.setting_subscribe_title)));
        binding.loadLayout.nodataTvTwo.setText(getString(R.string.no_follow_data_two_title,getString(R.string.setting_subscribe_title)));
        binding.loadLayout.nodataTvTwo.setVisibility(View.VISIBLE);
        binding.loadLayout.gotoDefaultPage.setText(R.string.subscribe_button_title);
        // The empty-state button posts a main-tab event for tab 0 on EventBus and then closes the
        // hosting activity.
        binding.loadLayout.gotoDefaultPage.setOnClickListener(view -> {
            EventBus.getDefault().post(EventFactory.getEventFactory().getTabMain(0));
            getActivity().finish();
        });
        binding.loadLayout.gotoDefaultPage.setVisibility(View.VISIBLE);

        // Must run before refreshNewsList below, otherwise the token check there finds no user and
        // no request is sent.
        mUserInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
        //返回
        binding.viewTopBar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null){
                    getActivity().finish();
                }
            }
        });

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshNewsList();
            }
        });

        refreshNewsList();

        initAdapter();
    }

    //初始化适配器
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApplication.getInstance());
        binding.newsList.setLayoutManager(layoutManager);
        // Both load-more switches are turned off here, while the listener still routes to
        // loadMore.
        mItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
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
                NewsModel item = (NewsModel) adapter.getData().get(position);
                if (item == null){
                    return;
                }
                // Items with a type of 1000 or more do not react to taps.
                if (item.getItemType() >= 1000 ){
                    return;
                }
                // Only rows with a column entity navigate, and the detail screen receives that
                // entity rather than the row model.
                if (item.getColumEntity() != null){
                    ARouter.getInstance().build("/container/activity/act")
                            .withSerializable("key", Constant.ActivityType.SUBSCRIPTION_DETAIL_MORE)
                            .withSerializable("model" ,item.getColumEntity())
                            .navigation();
                }
            }
        });
        binding.newsList.setAdapter(mItemAdapter);
    }

    //上拉加载
    private void loadMore() {
        if (mUserInfoModel != null && !TextUtils.isEmpty(mUserInfoModel.getToken())){
            // Sends the same token-only request as refreshNewsList, so the server decides what
            // comes back.
            binding.getViewModel().getSubscribeAll(mUserInfoModel.getToken());
        }
    }

    //刷新新闻列表
    private void refreshNewsList() {
        page = 1;
        if (mUserInfoModel != null && !TextUtils.isEmpty(mUserInfoModel.getToken())){
            binding.getViewModel().getSubscribeAll(mUserInfoModel.getToken());
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mNewsList.observe(this, new Observer<NewsPageModel<List<NewsModel>>>() {
            @Override
            public void onChanged(NewsPageModel<List<NewsModel>> listNewsPageModel) {
                if (listNewsPageModel != null) {
                    // Page 1 clears the list and takes every item, writing a subscribed flag for
                    // each.
                    if (listNewsPageModel.getCurrentPage() == 1) {
                        asItems.clear();
                        if (listNewsPageModel.getData() != null){
                            for (NewsModel item : listNewsPageModel.getData()){
                                // The flag key joins "subscribed_", the user id and the item id
                                // with no separator: user u1 and item 42 give subscribed_u142.
                                RxDataStoreUtil.getRxDataStoreUtil().put("subscribed_" +
                                        ResourcePreloadUtil.getPreload().getUserInfoModel().getId()+item.getId(),true);
                                asItems.add(item );
                            }
                        }
                    } else {
                        if (listNewsPageModel.getData() != null){
                            // Later pages keep only items whose id is not yet listed, and the flag
                            // is written only for those kept.
                            List<NewsModel> needAdds = new ArrayList<>(listNewsPageModel.getData().size());
                            for (NewsModel item : listNewsPageModel.getData()){
                                if (!isHaveEntity(item)){
                                    RxDataStoreUtil.getRxDataStoreUtil().put("subscribed_" +
                                            ResourcePreloadUtil.getPreload().getUserInfoModel().getId()+item.getId(),true);
                                    needAdds.add(item);
                                }
                            }
                            asItems.addAll(needAdds);
                        }
                    }
                    // Equal current and total pages end loading: page 3 of 3 calls loadMoreEnd,
                    // page 2 of 3 calls loadMoreComplete.
                    if (listNewsPageModel.getCurrentPage() == listNewsPageModel.getTotalPage()) {
                        mItemAdapter.getLoadMoreModule().loadMoreEnd();
                    }else {
                        mItemAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    mItemAdapter.notifyDataSetChanged();
                } else {
                    // A null page model redraws the current list and ends loading.
                    mItemAdapter.notifyDataSetChanged();
                    mItemAdapter.getLoadMoreModule().loadMoreEnd();
                }
                // An empty list swaps the list area for the no-data layout with its button; a
                // non-empty one shows the list again.
                if(asItems.isEmpty()){
                    binding.loadLayout.layout2.setVisibility(View.VISIBLE);
                    binding.swipeRefresh.setVisibility(View.GONE);
                }else{
                    binding.loadLayout.layout2.setVisibility(View.GONE);
                    binding.swipeRefresh.setVisibility(View.VISIBLE);
                }
            }
        });
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, stateEnum -> {
            // Idle shows the refresh spinner, Success, Error and NoNet hide it, and any other
            // state leaves it as it is.
            switch (stateEnum) {
                case Idle:
                    binding.swipeRefresh.setRefreshing(true);
                    break;
                case Success:
                case Error:
                case NoNet:
                    binding.swipeRefresh.setRefreshing(false);
                    break;
                default:
                    break;
            }
        });
    }

    class ListItemSelectAdapter extends BaseMultiItemQuickAdapter<NewsModel, BaseViewHolder> implements LoadMoreModule {

        public ListItemSelectAdapter(List<NewsModel> data) {
            super(data);
            // Only item type 1 is registered, mapped to the subscription row layout.
            addItemType(1, R.layout.news_subscribe_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, NewsModel newsModel) {
            holder.setText(R.id.service_list_item_title, newsModel.getTitle());
            holder.setText(R.id.item_description,newsModel.getDescription());
            //添加关注监听
            TextView textView = holder.getView(R.id.service_follow);
            // The button's current label decides the branch: showing the subscribe title it
            // switches to subscribe_on with a gray outline and reports the item through TRSCustom;
            // otherwise it returns to the subscribe title on blue.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(textView.getText().equals(getString(R.string.setting_subscribe_title))){
                        textView.setText(R.string.subscribe_on);
                        textView.setBackgroundResource(R.drawable.button_round_line_normal_gray);
                        TRSCustom.TRSOnEvent(newsModel);
                    }else{
                        textView.setText(R.string.setting_subscribe_title);
                        textView.setBackgroundResource(R.drawable.button_round_nomal_blue);
                    }
                    // Runs after either branch, using the token captured in initData and the row's
                    // id.
                    binding.getViewModel().removeSubscribe(mUserInfoModel.getToken(),newsModel.getId());
                }
            });
            final ImageView imageView = holder.findView(R.id.iv_image);
            // Without a thumbnail the image view is cleared.
            if (NewsModelUtil.getmNewsModelUtil().isThumbnailUrl(newsModel)) {
                ImageLoadUtile.getInstance().subscribeImageDisplay(imageView, NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(newsModel));
            } else {
                imageView.setImageDrawable(null);
            }
        }
    }


    /**
     * Linear scan of asItems by id for the page merge. An item with a null id is never reported as
     * present, so such items are always appended.
     */
    private boolean isHaveEntity(NewsModel item) {
        if (item.getId() == null || asItems.isEmpty()){
            return false;
        }
        boolean ret = false;
        for (NewsModel one : asItems) {
            if(item.getId().equals(one.getId())){
                ret = true;
                break;
            }
        }
        return ret;
    }
}
