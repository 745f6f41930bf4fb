/*
 * Lists the user's collected news items, with pull-to-refresh, page loading and an edit mode for
 * deleting items. Each request passes the token from the preloaded user info to the view model,
 * and every result arrives through mNewsList. When the page model carries data, page 1 replaces
 * the list and later pages are added to the end. When the model or its data is null, the emission
 * is taken as a finished deletion, and the selected items are removed from the local list. asItems
 * backs the adapter, asSelectItem holds the items checked in edit mode, and page is the next page
 * number to request.
 */
package com.fenvinia.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.util.EventFactory;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.NewsListItemAdapter;
import com.fenvinia.news.databinding.FragmentSettingCollectionBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/collection/setting/fgt")
public class SettingCollectionFragment extends BaseFragment<FragmentSettingCollectionBinding, SettingLoginViewModel> {

    /**
     * Next page to ask for. Each request sends the current value and then adds one, so after
     * refreshList this is 2.
     */
    private int page = 1;
    /**
     * This list is given to the adapter when the fragment is created. It is only ever cleared,
     * added to or removed from in place.
     */
    private final List<NewsModel> asItems = new ArrayList<>();
    /**
     * Holds the same objects as asItems, for the rows that are checked. It is cleared on a page-1
     * reload and after a deletion finishes.
     */
    private final List<NewsModel> asSelectItem = new ArrayList<>();
    private final NewsListItemAdapter mItemAdapter = new NewsListItemAdapter(asItems);
    private UserInfoModel mUserInfoModel;
    /**
     * The last page model received, or null before the first result. The load-more listener uses
     * it to compare the current page with the total.
     */
    NewsPageModel<List<NewsModel>> mPageModel;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_setting_collection;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();

        binding.viewTopBar.topTitle.setText(getString(R.string.setting_my_title, this.getString(R.string.setting_collection_title)));
        binding.viewTopBar.imgRightMore.setVisibility(View.GONE);
        binding.viewTopBar.line.setVisibility(View.VISIBLE);
        binding.viewTopBar.editButton.setVisibility(View.VISIBLE);

        binding.loadLayout.nodataTv.setText(getString(R.string.loading_nodata_collection_one, this.getString(R.string.setting_collection_title)));
        binding.loadLayout.nodataTvTwo.setText(getString(R.string.loading_nodata_collection_two, this.getString(R.string.setting_collection_title)));
        // The user info is read once here, and its token goes with every list and delete request.
        mUserInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();

        binding.loadLayout.gotoDefaultPage.setVisibility(View.VISIBLE);
        // Asks the main screen to switch to its first tab, then closes this screen.
        binding.loadLayout.gotoDefaultPage.setOnClickListener( view -> {
            EventBus.getDefault().post(EventFactory.getEventFactory().getTabMain(0));
            getActivity().finish();
        });

        binding.viewTopBar.imgBack.setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

        binding.viewTopBar.editButton.setOnClickListener(view -> {
            // setEdit toggles edit mode. The button text and the delete menu then follow whichever
            // state the adapter is now in. The full refresh rebinds every row in the new mode.
            mItemAdapter.setEdit();
            if (!mItemAdapter.isEdit()) {
                binding.viewTopBar.editButton.setText(R.string.button_edit_title);
                binding.linearLayoutMenu.setVisibility(View.GONE);
            } else {
                binding.viewTopBar.editButton.setText(R.string.button_cancel_title);
                binding.linearLayoutMenu.setVisibility(View.VISIBLE);
            }

            mItemAdapter.notifyDataSetChanged();
        });

        binding.delAll.setOnClickListener(view -> {
            // Copies every loaded item into the selection before deleting. When the empty response
            // arrives, the observer can then remove all of them locally. Items on pages not yet
            // loaded are not sent.
            if (!asItems.isEmpty()) {
                asSelectItem.clear();
                asSelectItem.addAll(asItems);
                delCollection(asSelectItem);
            }
        });

        binding.delItem.setOnClickListener(view -> {
            // delCollection needs at least one item, because it only creates its buffer when the
            // loop runs and then calls toString on it.
            if (!asSelectItem.isEmpty()) {
                delCollection(asSelectItem);
            }
        });

        // The spinner is turned on by hand because setting it from code does not fire the refresh
        // listener. The state observer hides it again.
        binding.swipeRefresh.setRefreshing(true);
        refreshList();
        binding.swipeRefresh.setOnRefreshListener(() -> refreshList());

        initAdapter();
    }

    private void delCollection(List<NewsModel> list) {
        // Joins the ids with commas and no trailing separator. For ids 12, 7 and 30 it sends
        // "12,7,30".
        StringBuffer stringBuffer = null;
        for (NewsModel model : list) {
            if (stringBuffer == null) {
                stringBuffer = new StringBuffer();
            } else {
                stringBuffer.append(",");
            }
            stringBuffer.append(model.getId());
        }
        binding.getViewModel().delNewsModelCollection(mUserInfoModel.getToken(), stringBuffer.toString());
    }

    private void initAdapter() {
        // Uses the application instance as the layout manager's context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApplication.getInstance());
        binding.newsList.setLayoutManager(layoutManager);
        // Load-more has a custom footer view but is disabled here, including when the first page
        // does not fill the screen.
        mItemAdapter.getLoadMoreModule()
                .setLoadMoreView(new CustomLoadMoreView());
        mItemAdapter.getLoadMoreModule()
                .setEnableLoadMore(false);
        mItemAdapter.getLoadMoreModule()
                .setEnableLoadMoreIfNotFullPage(false);

        mItemAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The end is reached when the current page equals the total. For example, page 3 of 3
            // calls loadMoreEnd, while page 2 of 3 asks for the next page. mPageModel must already
            // be set when this runs.
            if (mPageModel.getCurrentPage() == mPageModel.getTotalPage()) {
                mItemAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                loadMore();
            }
        });

        mItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            // In edit mode a tap only flips the row's checked flag and adds the row to the
            // selection or removes it; nothing opens. The checked flag on the model decides which
            // way it goes.
            if (mItemAdapter.isEdit()) {
                if (asItems.get(position).isChecked()) {
                    asSelectItem.remove(adapter.getData().get(position));
                    asItems.get(position).setChecked(false);
                } else {
                    asSelectItem.add((NewsModel) adapter.getData().get(position));
                    asItems.get(position).setChecked(true);
                }

                mItemAdapter.notifyDataSetChanged();
            } else {
                NewsModel  model = (NewsModel) adapter.getData().get(position);
                // Only item types below 1000 open a detail screen; taps on other types do nothing.
                if (model != null && model.getItemType() < 1000) {
                    getActivity().startActivity(DetailUtils.getDetailActivityIntent(model));
                }
            }
        });

        binding.newsList.setAdapter(mItemAdapter);
    }

    private void loadMore() {
        // Sends the current page number, then moves it on for the next call.
        binding.getViewModel().getCollect(mUserInfoModel.getToken(), page++);
    }

    private void refreshList() {
        // Starts again from page 1. After this call page is 2, so the next loadMore asks for page
        // 2.
        page = 1;
        binding.getViewModel().getCollect(mUserInfoModel.getToken(), page++);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mNewsList.observe(this, pageModel -> {
            this.mPageModel = pageModel;

            if (mPageModel != null && mPageModel.getData() != null) {
                // Page 1 means a fresh list. The selection is cleared as well, because the objects
                // it holds are no longer shown.
                if (mPageModel.getCurrentPage() == 1) {
                    asItems.clear();
                    asSelectItem.clear();
                }
                asItems.addAll(mPageModel.getData());
            } else {
                // No page data: a deletion finished, drop the selected items locally
                for (NewsModel select: asSelectItem) {
                    // Matches items by id and removes only the first match. The break right after
                    // remove stops this loop from moving on over a list that has just changed,
                    // which would otherwise throw ConcurrentModificationException.
                    for (NewsModel model : asItems) {
                        if (select.getId().equals(model.getId())) {
                            asItems.remove(model);
                            break;
                        }
                    }
                }
                asSelectItem.clear();
            }

            // The no-data layout is shown whenever nothing is left, whether after a load or after
            // a deletion.
            if (asItems.isEmpty()) {
                binding.loadLayout.layout2.setVisibility(View.VISIBLE);
            } else {
                binding.loadLayout.layout2.setVisibility(View.GONE);
            }

            // Resets the load-more footer so it can trigger again for the next page.
            mItemAdapter.getLoadMoreModule().loadMoreComplete();

            mItemAdapter.notifyDataSetChanged();
        });

        // Loading shows the spinner. Every other state hides it and completes any load-more still
        // in progress, so a failed page request does not leave the footer stuck.
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, se -> {
            switch (se) {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases any Jzvd video players still active before the fragment goes away.
        Jzvd.releaseAllVideos();

        asItems.clear();
    }
}
