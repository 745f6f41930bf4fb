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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.databinding.FragmentSettingMessageBinding;
import com.fenvinia.news.model.MessageModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.utils.NewsModelUtil;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/message/setting/fgt")
public class SettingMessageFragment extends BaseFragment<FragmentSettingMessageBinding, SettingLoginViewModel> {

    /**
     * Next page to request. Both refresh and load-more send the current value and then increment
     * it, so after a refresh sends page 1 this holds 2.
     */
    private int page = 1;
    /**
     * Backing list shared with mItemAdapter. Page 1 replaces its contents, and later pages append
     * only ids not already present.
     */
    private final List<NewsModel> asItems = new ArrayList<>();

    private final List<NewsModel> asSelectItem = new ArrayList<>();

    /**
     * Built over asItems, so changing asItems and calling notifyDataSetChanged is how the list
     * updates.
     */
    private final ListItemSelectAdapter mItemAdapter = new ListItemSelectAdapter(asItems);

    private UserInfoModel mUserInfoModel;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_setting_message;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initData() {
        super.initData();
        // With no user model, neither the badge counts nor any message page is requested.
        mUserInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
        if (mUserInfoModel != null) {
            binding.getViewModel().getMessageCount(mUserInfoModel.getToken());
        }

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新事件
                refreshNewsList();

            }
        });
        binding.rlSystemMessage.setOnClickListener(v -> {
            NewsModel item = new NewsModel(1);
            item.setTitle("系统消息");
            item.setId(Constant.MessageType.SYS.getValue());
            ARouter.getInstance().build("/container/activity/act")
                    .withSerializable("key", Constant.ActivityType.SYS_MESSAGE_LIST)
                    .withSerializable("model", item).navigation();
        });
        binding.rlHistoryMessage.setOnClickListener(v -> {
            NewsModel item = new NewsModel(1);
            item.setTitle("历史推送");
            item.setId(Constant.MessageType.HISTORY_MESSAGE.getValue());
            ARouter.getInstance().build("/container/activity/act")
                    .withSerializable("key", Constant.ActivityType.HISTORY_MESSAGE_DETAIL)
                    .withSerializable("model", item).navigation();
        });
        binding.rlActionMessage.setOnClickListener(v -> {
            NewsModel item = new NewsModel(1);
            item.setTitle("活动通知");
            item.setId(Constant.MessageType.ACTIVITY.getValue());
            ARouter.getInstance().build("/container/activity/act")
                    .withSerializable("key", Constant.ActivityType.SYS_MESSAGE_LIST)
                    .withSerializable("model", item).navigation();
        });
        // First page load. The result arrives through mNewsList in initViewObservable.
        refreshNewsList();
        initAdapter();
        initActionBar();

    }


    private void initActionBar() {
        binding.actionBarLayout.tvTitle.setText(R.string.setting_message_title);
        binding.actionBarLayout.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    class ListItemSelectAdapter extends BaseMultiItemQuickAdapter<NewsModel, BaseViewHolder> implements LoadMoreModule {

        public ListItemSelectAdapter(List<NewsModel> items) {
            super(items);
            // Registers the layout for item type 1. Models of any other type have no layout here.
            addItemType(1, R.layout.news_message_list_item);
        }


        /**
         * Counts asItems directly instead of the adapter's own data list.
         */
        @Override
        public int getItemCount() {
            return asItems.size();
        }

        @Override
        protected void convert(BaseViewHolder holder, NewsModel model) {
            holder.setText(R.id.service_list_item_title, model.getTitle());
            holder.setText(R.id.item_description, model.getDescription());
            holder.setText(R.id.tv_date, model.getTime());

            // The badge shows the source text only when it is non-null, non-empty and not "0".
            // Otherwise the badge view is removed from layout.
            if (model.getSource() != null && !model.getSource().isEmpty() && !"0".equals(model.getSource())) {
                holder.setVisible(R.id.tv_message_count, true);
                holder.setText(R.id.tv_message_count, model.getSource());
            } else {
                holder.setGone(R.id.tv_message_count, true);
            }


            ImageView ivImage = holder.findView(R.id.iv_image);
            // Items without a thumbnail URL fall back to the bundled default icon.
            if (NewsModelUtil.getmNewsModelUtil().isThumbnailUrl(model)) {
                ImageLoadUtile.getInstance().headImageDisplay(ivImage, NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(model));
            } else {
                ImageLoadUtile.display(ivImage, R.mipmap.icon_default);
            }
        }
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BaseApplication.getInstance());
        binding.newsList.setLayoutManager(linearLayoutManager);

        mItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mItemAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Load-more may fire even when the first page does not fill the screen.
        mItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        mItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Reads from the adapter's data, which is the same list as asItems.
                NewsModel item = (NewsModel) baseQuickAdapter.getData().get(i);
                ARouter.getInstance().build("/container/activity/act")
                        .withSerializable("key", Constant.ActivityType.USER_MESSAGE_DETAIL)
                        .withSerializable("model", item).navigation();
            }
        });
        mItemAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载更多事件
                loadMore();
            }
        });
        binding.newsList.setAdapter(mItemAdapter);

    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Without a non-empty token, no request is made and page is left unchanged.
        if (mUserInfoModel != null && !TextUtils.isEmpty(mUserInfoModel.getToken())) {
            binding.getViewModel().getPrivateMessage(mUserInfoModel.getToken(), page++);
        }

    }

    /**
     * 顶部刷新
     */
    private void refreshNewsList() {
        // Resets paging so the request below is page 1. The onChanged handler clears asItems when
        // a page-1 result arrives.
        page = 1;
        if (mUserInfoModel != null && !TextUtils.isEmpty(mUserInfoModel.getToken())) {
            binding.getViewModel().getPrivateMessage(mUserInfoModel.getToken(), page++);
        }

    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mNewsList.observe(this, new Observer<NewsPageModel<List<NewsModel>>>() {
            @Override
            public void onChanged(NewsPageModel<List<NewsModel>> list) {
                // A null emission carries no page. It either drops the items in asSelectItem or
                // ends load-more, so the footer stops waiting.
                if (list != null) {
                    // Page 1 replaces the whole list, whether it came from pull-to-refresh or the
                    // first load.
                    if (list.getCurrentPage() == 1) {
                        asItems.clear();
                        if (list.getData() != null) {
                            asItems.addAll(list.getData());
                        }

                    } else {
                        if (list.getData() != null) {
                            List<NewsModel> tempList = new ArrayList<>(list.getData().size());
                            for (NewsModel model : list.getData()) {
                                // Drops items whose id is already listed, so overlapping pages do
                                // not show duplicates.
                                if (!isHaveEntity(model)) {
                                    tempList.add(model);
                                }
                            }
                            asItems.addAll(tempList);
                        }
                    }
                    // Equal current and total page marks the end, and further load-more calls
                    // stop. For example, page 3 of 3 ends; page 2 of 3 only completes.
                    if (list.getCurrentPage() == list.getTotalPage()) {
                        mItemAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mItemAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    mItemAdapter.notifyDataSetChanged();
                } else {
                    if (!asSelectItem.isEmpty() && !asItems.isEmpty()) {
                        asItems.removeAll(asSelectItem);
                        asSelectItem.clear();
                        mItemAdapter.notifyDataSetChanged();
                    } else {
                        mItemAdapter.getLoadMoreModule().loadMoreEnd();
                    }

                }
            }
        });
        viewModel.mMessageEvent.observe(this, new Observer<List<MessageModel>>() {
            @Override
            public void onChanged(List<MessageModel> list) {
                if (list != null && !list.isEmpty()) {
                    for (MessageModel model : list) {
                        SettingMessageFragment.this.reloadMessageInfo(model.getType(), model);
                    }
                }
            }
        });
        // The refresh spinner shows while the request is Idle and hides on any finished state,
        // including Error and NoNet.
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
     * A count of 0 or a null model hides the badge. Message types not listed here are ignored.
     */
    private void reloadMessageInfo(Constant.MessageType type, MessageModel model) {
        switch (type) {
            case SYS:
                if (model != null && model.getNum() != 0) {
                    binding.tvSystemMessageCount.setVisibility(View.VISIBLE);
                    binding.tvSystemMessageCount.setText(String.valueOf(model.getNum()));
                } else {
                    binding.tvSystemMessageCount.setVisibility(View.GONE);
                }
                break;
            case ACTIVITY:
                if (model != null && model.getNum() != 0) {
                    binding.tvActionMessageCount.setVisibility(View.VISIBLE);
                    binding.tvActionMessageCount.setText(String.valueOf(model.getNum()));
                } else {
                    binding.tvActionMessageCount.setVisibility(View.GONE);
                }
                break;
            case CIRCLE:
                if (model != null && model.getNum() != 0) {
                    binding.tvCircleMessageCount.setVisibility(View.VISIBLE);
                    binding.tvCircleMessageCount.setText(String.valueOf(model.getNum()));
                } else {
                    binding.tvCircleMessageCount.setVisibility(View.GONE);
                }
                break;
        }

    }

    /**
     * 判断新闻列表是否已经存在给定id的新闻
     *
     * @return true 已经存在  false 不存在
     */
    private boolean isHaveEntity(NewsModel entity) {
        // An entity with a null id is never treated as a duplicate. This is a linear scan over
        // asItems for every incoming item.
        if (entity.getId() != null && !asItems.isEmpty()) {
            for (NewsModel model : asItems) {
                if (entity.getId().equals(model.getId())) {
                    return true;
                }
            }
        }
        return false;
    }
}
