/*
 * Shows a paginated list of follow entries, fetched with getFollowFans, in a pull-to-refresh
 * RecyclerView with a follow toggle on each row. refreshNewsList and loadMore ask the view model
 * for a page using the stored token and the page counter. The reply arrives through
 * viewModel.mNewsList, whose observer replaces or appends to asItems, marks each added entry as
 * subscribed in RxDataStoreUtil and updates the adapter's load-more state. A second observer on
 * the subscribe state drives the refresh spinner, and an empty list swaps the rows for the no-data
 * layout.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorronex.code.utils.RxDataStoreUtil;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.databinding.FragmentSettingFollowBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.NewsModelUtil;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/follow/fansList/fgt")
public class SettingFollowFansFragment extends BaseFragment<FragmentSettingFollowBinding, SettingLoginViewModel> {

    /**
     * Backing list read by the adapter; the page observer mutates it in place and then calls
     * notifyDataSetChanged.
     */
    private final List<NewsModel> asItems = new ArrayList<>();
    private final ListItemSelectAdapter mItemAdapter = new ListItemSelectAdapter(asItems);
    private UserInfoModel mUserInfoModel;
    /**
     * Next page number to request; refreshNewsList resets it to 1, and every emission of mNewsList
     * adds one, including a null one.
     */
    private int page = 1;
    /**
     * Offset added to getResult() to form the request code used when a row opens the person
     * screen.
     */
    private static final int WORKER_RESULT = 3;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_setting_follow;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.viewTopBar.line.setVisibility(View.VISIBLE);
        // An embedding host passes NO_BAR under "console_win" to hide this screen's header; with
        // no arguments the header stays visible.
        if(null!=getArguments()&& Constant.ConsoleWin.NO_BAR == getArguments().getSerializable("console_win"))
            binding.viewTopBar.headLayout.setVisibility(View.GONE);

        binding.viewTopBar.topTitle.setText(getString(R.string.setting_my_title, getString(R.string.follow_fans_title)));
        binding.loadLayout.nodataTv.setText(getString(R.string.loading_nodata_collection_one, getString(R.string.follow_fans_title)));
        binding.loadLayout.nodataTvTwo.setVisibility(View.GONE);

        // Read once here; refresh and loadMore do nothing if it is null or its token is empty, and
        // the follow button sends its token.
        mUserInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();

        binding.viewTopBar.imgBack.setOnClickListener(view -> {
            if (getActivity() != null) getActivity().finish();
        });

        binding.swipeRefresh.setOnRefreshListener(this::refreshNewsList);

        // 刷新列表
        refreshNewsList();
        initAdapter();
    }

    private void initAdapter() {
        //创建adapter
        LinearLayoutManager manager = new LinearLayoutManager(BaseApplication.getInstance());
        binding.newsList.setLayoutManager(manager);

        mItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Load-more starts switched off, also for lists that do not fill the screen; when the
        // listener fires it requests the current value of page.
        mItemAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mItemAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);

        mItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            NewsModel entity = (NewsModel) adapter.getData().get(position);
            // Only entries with an item type below 1000 and an author model open the person
            // screen; the whole entry goes as "model" with request code getResult() + 3.
            if (entity != null && entity.getItemType() < 1000 && entity.getAuthorModel() != null) {
                ARouter.getInstance().build("/person/activity/act")
                        .withSerializable("key", Constant.ActivityType.PAIKE)
                        .withSerializable("model", entity).navigation(getActivity(), getResult() + WORKER_RESULT);
            }
        });

        binding.newsList.setAdapter(mItemAdapter);
    }

    private void loadMore() {
        // Same token guard as refresh but without resetting page, so it asks for the page after
        // the last reply.
        if (mUserInfoModel != null && !TextUtils.isEmpty(mUserInfoModel.getToken()))
            binding.getViewModel().getFollowFans(mUserInfoModel.getToken(), page);
    }

    //刷新列表
    private void refreshNewsList() {
        // Resetting to 1 makes the reply carry currentPage 1, which the observer treats as a full
        // replacement of the list.
        page = 1;
        if (mUserInfoModel != null && !TextUtils.isEmpty(mUserInfoModel.getToken()))
            binding.getViewModel().getFollowFans(mUserInfoModel.getToken(), page);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mNewsList.observe(this, newsPageModel -> {
            // Incremented before the null check, so each reply advances the counter: after page 1
            // arrives page becomes 2, and the next loadMore asks for page 2.
            page += 1;
            if (newsPageModel != null) {
                // Page 1 clears the list and takes every entry with no duplicate check; later
                // pages append only entries whose id is not already shown.
                if (newsPageModel.getCurrentPage() == 1) {
                    asItems.clear();
                    if (newsPageModel.getData() != null) {
                        // Each kept entry is stored under "subscribed_" + current user id + entry
                        // id with the value true; the user id is read from the preload again, not
                        // from mUserInfoModel.
                        for (NewsModel col : newsPageModel.getData()) {
                            //标记为已订阅
                            RxDataStoreUtil.getRxDataStoreUtil().put("subscribed_"
                                    .concat(ResourcePreloadUtil.getPreload().getUserInfoModel().getId())
                                    .concat(col.getId()), true);
                            asItems.add(col);
                        }
                    }
                } else {
                    if (newsPageModel.getData() != null) {
                        // Entries go into a separate list first, so isHaveEntity compares only
                        // against rows already shown; two entries with the same id in one page are
                        // both kept.
                        List<NewsModel> temp = new ArrayList<>(newsPageModel.getData().size());
                        for (NewsModel col : newsPageModel.getData()) {
                            if (!isHaveEntity(col)) {
                                //标记为已订阅
                                RxDataStoreUtil.getRxDataStoreUtil().put("subscribed_"
                                        .concat(ResourcePreloadUtil.getPreload().getUserInfoModel().getId())
                                        .concat(col.getId()), true);
                                temp.add(col);
                            }
                        }
                        asItems.addAll(temp);
                    }
                }

                // On the last page, e.g. currentPage 3 with totalPage 3, load-more ends; otherwise
                // the module is told this load finished and may fire again.
                if (newsPageModel.getCurrentPage() == newsPageModel.getTotalPage()) {
                    mItemAdapter.getLoadMoreModule().loadMoreEnd();
                } else mItemAdapter.getLoadMoreModule().loadMoreComplete();
                mItemAdapter.notifyDataSetChanged();
            } else {
                // A null reply is handled like the end of the list.
                mItemAdapter.getLoadMoreModule().loadMoreEnd();
                mItemAdapter.notifyDataSetChanged();
            }

            // Decided from the accumulated list, so an empty later page does not hide rows already
            // shown.
            if (asItems.isEmpty()) {
                binding.loadLayout.layout2.setVisibility(View.VISIBLE);
                binding.swipeRefresh.setVisibility(View.GONE);
            } else {
                binding.loadLayout.layout2.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.VISIBLE);
            }
        });

        // Idle shows the refresh spinner; Success, NoNet and Error hide it; any other state leaves
        // it as it is.
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, aState -> {
            switch (aState) {
                case Idle: {
                    binding.swipeRefresh.setRefreshing(true);
                    break;
                }
                case Success:
                case NoNet:
                case Error:
                    binding.swipeRefresh.setRefreshing(false);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Row adapter; only item type 1 is registered, mapped to the news_user_item layout.
     */
    class ListItemSelectAdapter extends BaseMultiItemQuickAdapter<NewsModel, BaseViewHolder> implements LoadMoreModule {
        public ListItemSelectAdapter(List<NewsModel> data) {
            super(data);
            addItemType(1, R.layout.news_user_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, NewsModel entity) {
            //列表数据
            baseViewHolder.setText(R.id.service_list_item_title, entity.getTitle());
            baseViewHolder.setText(R.id.item_description, entity.getDescription());
            TextView serviceFollow = baseViewHolder.getView(R.id.service_follow);
            // An is_follow of 1 shows the "on" label with a gray outline; any other value or a
            // missing author model shows the "off" label in blue, and the click handler reads this
            // label back as the state.
            if (entity.getAuthorModel() != null && 1 == entity.getAuthorModel().getIs_follow()) {
                serviceFollow.setText(R.string.follow_status_on);
                serviceFollow.setBackgroundResource(R.drawable.button_round_line_normal_gray);
            } else {
                serviceFollow.setText(R.string.follow_status_off);
                serviceFollow.setBackgroundResource(R.drawable.button_round_nomal_blue);
            }
            serviceFollow.setOnClickListener(v -> {
                // The button's current text is the follow state. It flips the label first, then
                // sends "1" to follow or "0" to unfollow for this entry's id and flips the entry's
                // flag.
                if (v.getContext().getResources().getString(R.string.follow_status_off).equals(serviceFollow.getText().toString())) {
                    serviceFollow.setText(R.string.follow_status_on);
                    serviceFollow.setBackgroundResource(R.drawable.button_round_line_normal_gray);
                    binding.getViewModel().followMember(mUserInfoModel.getToken(), "1", entity.getId());
                    // Updating the entry keeps the toggled state when the row is rebound after
                    // scrolling, because convert derives the label from is_follow.
                    entity.getAuthorModel().setIs_follow(1);

                } else {
                    serviceFollow.setText(R.string.follow_status_off);
                    serviceFollow.setBackgroundResource(R.drawable.button_round_nomal_blue);
                    binding.getViewModel().followMember(mUserInfoModel.getToken(), "0", entity.getId());
                    entity.getAuthorModel().setIs_follow(0);
                }
            });
            ImageView mCoverView = baseViewHolder.findView(R.id.iv_image);
            // Rows with a thumbnail show it as a head image; the rest show the default icon.
            if (NewsModelUtil.getmNewsModelUtil().isThumbnailUrl(entity))
                ImageLoadUtile.getInstance().headImageDisplay(mCoverView, NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(entity));
            else ImageLoadUtile.display(mCoverView, R.mipmap.icon_default);
        }
    }

    /**
     * Linear scan by id; an entry with a null id never counts as a duplicate, so it is always
     * appended.
     */
    private boolean isHaveEntity(NewsModel col) {
        if (col.getId() == null || asItems.isEmpty()) return false;
        for (NewsModel columnModel : asItems) {
            if (col.getId().equals(columnModel.getId())) return true;
        }
        return false;
    }

}
