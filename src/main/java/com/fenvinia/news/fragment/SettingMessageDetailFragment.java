/*
 * Chat-style message thread for the NewsModel taken from the activity intent, with pages fetched
 * through the view model's getPrivateMessageList. A page-1 result replaces the list and scrolls to
 * the last row. Later pages are prepended above the existing rows after dropping messages whose
 * URL is already present. Pull-to-refresh calls loadMore, so it fetches the next page rather than
 * resetting to page 1. Rows are placed on the right or the left by comparing the current user's id
 * with the item id. onSendMessageBack appends a message sent from outside this fragment.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.databinding.FragmentSettingMessageDetailBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/message/detail/fgt")
public class SettingMessageDetailFragment extends BaseFragment<FragmentSettingMessageDetailBinding, SettingLoginViewModel> {

    /**
     * Shared page counter. refreshNewsList resets it to 1, each non-null result increments it, and
     * loadMore uses its current value.
     */
    private int page = 1;
    private final List<NewsModel> asItems = new ArrayList<>();
    private final ListItemSelectAdapter mItemAdapter = new ListItemSelectAdapter(asItems);
    private NewsModel mNewsModel;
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
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().hasExtra("model")) {
            mNewsModel = (NewsModel) getActivity().getIntent().getSerializableExtra("model");
            if (mNewsModel != null) {
                binding.viewTopBar.topTitle.setText(mNewsModel.getTitle());
                // The empty-state text uses the fixed message-title string, not the entry's title.
                binding.loadLayout.nodataTv.setText(getString(R.string.loading_nodata_collection_one, getString(R.string.setting_message_title)));
                binding.loadLayout.nodataTvTwo.setVisibility(View.GONE);
            }
        }
        mUserInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
        binding.viewTopBar.imgBack.setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        // A pull fetches the next, older page using the current page value, without resetting it.
        binding.swipeRefresh.setOnRefreshListener(() -> loadMore());
        BaseDetailFragment baseDetailFragment = (BaseDetailFragment) ARouter.getInstance().build("/message/tools/fgt").
                withSerializable("param", mNewsModel).navigation();
        if (baseDetailFragment != null) {
            getActivity().getSupportFragmentManager().beginTransaction().add(
                    R.id.fl_content, baseDetailFragment).commit();
        }
        // Unlike the history screen, the adapter is attached before the first request.
        initAdapter();
        refreshNewsList();
    }

    /**
     * No load-more listener is set, so the swipe gesture is the only way to request further pages.
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BaseApplication.getInstance());
        binding.newsList.setLayoutManager(linearLayoutManager);
        binding.newsList.setAdapter(mItemAdapter);
    }

    private void loadMore() {
        if (mUserInfoModel != null && !TextUtils.isEmpty(mUserInfoModel.getToken())) {
            if (mNewsModel != null) {
                binding.getViewModel().getPrivateMessageList(mUserInfoModel.getToken(), mNewsModel.getId(), page);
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
                binding.getViewModel().getPrivateMessageList(mUserInfoModel.getToken(), mNewsModel.getId(), page);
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
                    // A page-1 result replaces every row with the new data.
                    if (newsModelNewsPageModel.getCurrentPage() == 1) {
                        //第一页，表明是刷新
                        asItems.clear();
                        if (newsModelNewsPageModel.getData() != null) {
                            asItems.addAll(newsModelNewsPageModel.getData());
                        }
                        // getItemCount returns asItems.size(), so it already reflects the new rows
                        // before notify. The scroll therefore targets the last, newest message.
                        binding.newsList.scrollToPosition(mItemAdapter.getItemCount() - 1);
                    } else {
                        //表示是加载更多
                        if (newsModelNewsPageModel.getData() != null) {
                            // Drops incoming messages whose URL already appears in the list. For
                            // example, if a page holds URLs a and b and b is already shown, only a
                            // is kept.
                            List<NewsModel> list = new ArrayList<>(newsModelNewsPageModel.getData().size());
                            for (NewsModel model : newsModelNewsPageModel.getData()) {
                                if (!isHaveEntity(model)) {
                                    list.add(model);
                                }
                            }
                            // Inserting at index 0 places the older page above the current rows,
                            // in the page's own order.
                            asItems.addAll(0, list);
                        }
                    }
                    // Load-more is always marked complete here and never ended, whatever the page
                    // count.
                    mItemAdapter.getLoadMoreModule().loadMoreComplete();
                    mItemAdapter.notifyDataSetChanged();
                }
            }
        });
        // Idle leaves the spinner unchanged. Error, Success and NoNet stop it.
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, stateEnum -> {
            switch (stateEnum) {
                case Idle:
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
     * Returns true only when the entity has a non-null URL equal to some row's URL. An entity with
     * a null URL is never treated as already present.
     */
    private boolean isHaveEntity(NewsModel entity) {
        if (entity.getUrl() != null && !asItems.isEmpty()) {
            for (NewsModel model : asItems) {
                if (entity.getUrl().equals(model.getUrl())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 内部类，选中适配器
     */
    class ListItemSelectAdapter extends BaseMultiItemQuickAdapter<NewsModel, BaseViewHolder> implements LoadMoreModule {
        /**
         * Registers only item type 1, using the message row layout.
         */
        public ListItemSelectAdapter(List<NewsModel> data) {
            super(data);
            addItemType(1, R.layout.news_message_detail_item);
        }

        /**
         * The count is exactly the size of asItems, replacing the base adapter's own count.
         */
        @Override
        public int getItemCount() {
            return asItems.size();
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsModel item) {
            helper.setText(R.id.service_text, item.getDescription());
            helper.setText(R.id.date, item.getTime());
            // An item whose id equals the current user's id is shown on the right with the user's
            // icon. Any other item is shown on the left.
            if (mUserInfoModel.getId().equals(item.getId())) {
                helper.setVisible(R.id.iv_image_right, true);
                helper.setVisible(R.id.iv_image_left, false);
                ImageView iv_image = helper.findView(R.id.iv_image_right);
                ImageLoadUtile.getInstance().headImageDisplay(iv_image, mUserInfoModel.getIcon());
            } else {
                helper.setVisible(R.id.iv_image_left, true);
                helper.setVisible(R.id.iv_image_right, false);
                ImageView iv_image = helper.findView(R.id.iv_image_left);
                // The left avatar uses the first thumbnail's URL. If there are no thumbnails, it
                // falls back to the bundled default icon.
                if (item.getThumbnails() != null && !item.getThumbnails().isEmpty()) {
                    ImageLoadUtile.getInstance().headImageDisplay(iv_image, item.getThumbnails().get(0).getImageUrl());
                } else {
                    ImageLoadUtile.display(iv_image, R.mipmap.icon_default);
                }
            }
        }
    }

    /**
     * 外部调用回调
     *
     * @param model
     */
    public void onSendMessageBack(NewsModel model) {
        // Appends at the end, notifies that index and scrolls to it. For example, with 5 rows the
        // new message lands at index 5. The page counter is not touched.
        asItems.add(model);
        mItemAdapter.notifyItemInserted(asItems.size() - 1);
        binding.newsList.scrollToPosition(mItemAdapter.getItemCount() - 1);
    }
}
