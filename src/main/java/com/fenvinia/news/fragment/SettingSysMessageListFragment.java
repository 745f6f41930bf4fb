/*
 * Pages through the system messages of one channel and opens any of them in a detail screen.
 * initData reads the channel model from the intent's "model" extra, titles the bar with it, adds a
 * routed tools fragment into fl_content and requests page 1. initViewObservable receives each page
 * from the view model's mNewsList, replacing or appending to asItems and telling the load-more
 * module whether more pages remain. The field page is the next page to request: refreshNewsList
 * resets it to 1 and every non-null response increments it, so loadMore asks for the page after
 * the last one received. Requests go out only when the preloaded user has a non-empty token and a
 * channel model exists.
 */
package com.fenvinia.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.fenvinia.common.event.StateLiveData;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.databinding.FragmentSettingMessageDetailBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.utils.NewsModelUtil;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/sys_message/list/fgt")
public class SettingSysMessageListFragment extends BaseFragment<FragmentSettingMessageDetailBinding, SettingLoginViewModel> {

    /**
     * Channel whose messages are listed; its id selects the request and its title fills the top
     * bar and empty-state text.
     */
    private NewsModel mNewsModel;
    private UserInfoModel mUserInfoModel;
    /**
     * Next page number to request; starts at 1 and is advanced by the mNewsList observer, not by
     * the request methods.
     */
    private int page = 1;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_setting_message_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    private final List<NewsModel> asItems = new ArrayList<>();

    private final ListItemSelectAdapter mItemAdapter = new ListItemSelectAdapter(asItems);

    @Override
    public void initData() {
        super.initData();
        // The list stays hidden until the first non-null page arrives in the mNewsList observer.
        binding.newsList.setVisibility(View.GONE);
        binding.viewTopBar.line.setVisibility(View.VISIBLE);
        if (getActivity() != null && getActivity().getIntent() != null) {
            if (getActivity().getIntent().hasExtra("model")) {
                mNewsModel = (NewsModel) getActivity().getIntent().getSerializableExtra("model");
                if (mNewsModel != null) {
                    binding.viewTopBar.topTitle.setText(mNewsModel.getTitle());
                    binding.loadLayout.nodataTv.setText(getString(R.string.loading_nodata_collection_one,mNewsModel.getTitle()));
                    binding.loadLayout.nodataTvTwo.setVisibility(View.GONE);
                }
            }
        }
        binding.flContent.setVisibility(View.GONE);

        // Source of the token for every request; read once here and not refreshed by this class.
        mUserInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
        binding.viewTopBar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh requests page 1, so its result replaces the list.
                refreshNewsList();
            }
        });
        // The routed fragment receives the channel model as "param"; it is added only when the
        // router returns one, and the cast expects a BaseDetailFragment.
        BaseDetailFragment baseDetailFragment = (BaseDetailFragment) ARouter.getInstance()
                .build("/message/tools/fgt")
                .withSerializable("param", mNewsModel)
                .navigation();
        if (baseDetailFragment != null) {
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fl_content, baseDetailFragment).commit();
        }
        // Initial load: resets page to 1 and requests the first page.
        refreshNewsList();
        initAdapter();
    }


    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BaseApplication.getInstance());
        binding.newsList.setLayoutManager(linearLayoutManager);
        mItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mItemAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Lets load-more fire even when the first page doesn't fill the screen, so a short page 1
        // with more pages behind it still leads to a request for page 2.
        mItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        mItemAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        mItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the tapped message through the container activity, passing it as "model", the
            // same extra key the detail fragment reads from its activity's intent.
            NewsModel item = (NewsModel) adapter.getData().get(position);
            ARouter.getInstance().build("/container/activity/act")
                    .withSerializable("key", Constant.ActivityType.SYS_MESSAGE_DETAIL)
                    .withSerializable("model", item)
                    .navigation();
        });
        binding.newsList.setAdapter(mItemAdapter);
    }

    private void loadMore() {
        // Without a token or a channel model, no request is made.
        if (mUserInfoModel != null && !TextUtils.isEmpty(mUserInfoModel.getToken())) {
            if (mNewsModel != null) {
                // Uses page as already advanced by the last response, e.g. 2 after page 1 has
                // arrived.
                binding.getViewModel().getSysMessage(mUserInfoModel.getToken(), mNewsModel.getId(), page);
            }
        }
    }

    private void refreshNewsList() {
        page = 1;
        if (mUserInfoModel != null && !TextUtils.isEmpty(mUserInfoModel.getToken())) {
            if (mNewsModel != null) {
                binding.getViewModel().getSysMessage(mUserInfoModel.getToken(), mNewsModel.getId(), page);
            }
        }

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mNewsList.observe(this, new Observer<NewsPageModel<List<NewsModel>>>() {
            @Override
            public void onChanged(NewsPageModel<List<NewsModel>> page) {
                if (page != null) {
                    binding.newsList.setVisibility(View.VISIBLE);
                    // Incremented for every non-null response, even one with no data. Example:
                    // refresh sets 1, page 1 arrives and the counter becomes 2; page 2 arrives and
                    // it becomes 3.
                    SettingSysMessageListFragment.this.page ++;
                    // A response for page 1 is a refresh, so older rows are dropped before the new
                    // ones are appended.
                    if (page.getCurrentPage() == 1 && !asItems.isEmpty()) {
                        asItems.clear();
                    }
                    if (page.getData() != null && !page.getData().isEmpty()) {
                        asItems.addAll(page.getData());
                    }
                    // More pages remain while currentPage is below totalPage: page 1 of 3 re-arms
                    // load-more, while page 3 of 3 ends it.
                    if (page.getCurrentPage() < page.getTotalPage()) {
                        mItemAdapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        mItemAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                    mItemAdapter.notifyDataSetChanged();
                } else {
                    // A null page ends load-more, so scrolling to the bottom sends no further
                    // requests.
                    mItemAdapter.getLoadMoreModule().loadMoreEnd();
                    mItemAdapter.notifyDataSetChanged();
                }
            }
        });

        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, new Observer<StateLiveData.StateEnum>() {
            @Override
            public void onChanged(StateLiveData.StateEnum stateEnum) {
                // Idle shows the refresh spinner and the three finishing states hide it; any other
                // state leaves it unchanged.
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
            }
        });
    }

    class ListItemSelectAdapter extends BaseMultiItemQuickAdapter<NewsModel, BaseViewHolder> implements LoadMoreModule {
        public ListItemSelectAdapter(List<NewsModel> data) {
            super(data);
            // Only view type 1 is registered, laid out with news_message_list_item.
            addItemType(1, R.layout.news_message_list_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, NewsModel item) {
            holder.setText(R.id.service_list_item_title, item.getTitle());
            holder.setText(R.id.item_description, item.getDescription());
            holder.setText(R.id.tv_date, item.getTime());
            // The source field is shown as a count badge unless it is null, empty or "0"; e.g. "5"
            // shows 5, while "0" removes the badge from the layout.
            if (item.getSource() != null && !item.getSource().isEmpty() && !"0".equals(item.getSource())) {
                holder.setVisible(R.id.tv_message_count, true);
                holder.setText(R.id.tv_message_count, item.getSource());
            } else {
                holder.setGone(R.id.tv_message_count, true);
            }
            ImageView imageView = holder.findView(R.id.iv_image);
            // Loads the model's thumbnail when NewsModelUtil reports one, otherwise the default
            // round logo.
            if (NewsModelUtil.getmNewsModelUtil().isThumbnailUrl(item)) {
                ImageLoadUtile.getInstance().subscribeImageDisplay(imageView, NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(item));
            } else {
                ImageLoadUtile.display(imageView, R.drawable.round_logo_default);
            }
        }

    }

}
