/*
 * Shows a paged list of people the user follows, with pull-to-refresh, load-more, tap-to-open rows
 * and a follow toggle on each row. Subclasses supply the title, the page request, the open action
 * and the follow request. initData reads the user and calls refreshNewsList, which resets page to
 * 1 and asks the subclass for that page. The result arrives through viewModel.mNewsList in
 * initViewObservable, which advances page, merges rows into asItems and then continues or ends
 * load-more. Requests go out only when the stored user has a non-empty token.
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

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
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
import com.fenvinia.news.databinding.FragmentSettingFollowBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.NewsModelUtil;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 我关注的人（记者、用户）列表的共同部分：分页加载，下拉刷新，点行进个人主页，
 * 行内按钮关注/取消关注。子类给出标题、请求、打开方式和关注请求。
 */
public abstract class BaseFollowListFragment extends BaseFragment<FragmentSettingFollowBinding, SettingLoginViewModel> {

    /**
     * This is the adapter's backing list, so it is cleared and appended in place and never
     * reassigned.
     */
    protected final List<NewsModel> asItems = new ArrayList<>();
    private final ListItemSelectAdapter mItemAdapter = new ListItemSelectAdapter(asItems);
    protected UserInfoModel mUserInfoModel;
    /**
     * Next page to request, starting at 1. Refresh resets it to 1, and each result the observer
     * receives adds one.
     */
    private int page = 1;
    /**
     * A subclass adds this to getResult() to form the request code when it opens a person, as
     * MyFollowListFragment does.
     */
    protected static final int WORKER_RESULT = 3;

    /** 列表名，如“记者” */
    protected abstract int titleRes();

    /** 请求第 page 页，结果到 viewModel.mNewsList */
    protected abstract void request(String token, int page);

    /** 打开行对应的人 */
    protected abstract void open(NewsModel entity);

    /** follow 为 true 时关注，否则取消关注 */
    protected abstract void follow(NewsModel entity, boolean follow);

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
        // Only a console_win argument of NO_BAR hides the head layout; otherwise it stays visible.
        if (null != getArguments() && Constant.ConsoleWin.NO_BAR == getArguments().getSerializable("console_win"))
            binding.viewTopBar.headLayout.setVisibility(View.GONE);
        // The title and the no-data text are both built from titleRes, so a subclass changes both
        // with one resource.
        binding.viewTopBar.topTitle.setText(getString(R.string.setting_my_title, getString(titleRes())));
        binding.loadLayout.nodataTv.setText(getString(R.string.loading_nodata_collection_one, getString(titleRes())));
        binding.loadLayout.nodataTvTwo.setVisibility(View.GONE);
        mUserInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
        binding.viewTopBar.imgBack.setOnClickListener(view -> {
            if (getActivity() != null) getActivity().finish();
        });
        binding.swipeRefresh.setOnRefreshListener(this::refreshNewsList);
        // The first page is requested before the adapter is attached; its rows come back later
        // through the observer in initViewObservable.
        refreshNewsList();
        initAdapter();
    }

    private void initAdapter() {
        binding.newsList.setLayoutManager(new LinearLayoutManager(BaseApplication.getInstance()));
        mItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mItemAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // With this false, load-more does not start while the first page is too short to fill the
        // screen.
        mItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mItemAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        mItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            NewsModel entity = (NewsModel) adapter.getData().get(position);
            // Rows of type 1000 or above are not opened; only type 1 is registered by this
            // adapter.
            if (entity != null && entity.getItemType() < 1000) open(entity);
        });
        binding.newsList.setAdapter(mItemAdapter);
    }

    private void loadMore() {
        // With no user or an empty token, neither refresh nor load-more sends anything, so the
        // list stays as it is.
        if (mUserInfoModel != null && !TextUtils.isEmpty(mUserInfoModel.getToken()))
            request(mUserInfoModel.getToken(), page);
    }

    private void refreshNewsList() {
        page = 1;
        loadMore();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mNewsList.observe(this, newsPageModel -> {
            // page advances on every result, even a null one, so it counts responses rather than
            // reading currentPage. After a refresh page is 1; the first result makes it 2, and the
            // next load-more asks for page 2.
            page += 1;
            if (newsPageModel != null) {
                // A current page of 1 or less is treated as a fresh first page and replaces the
                // old rows; later pages append.
                if (newsPageModel.getCurrentPage() <= 1) asItems.clear();
                if (newsPageModel.getData() != null) {
                    for (NewsModel col : newsPageModel.getData()) {
                        // A row whose id is already shown is skipped, so overlapping pages add no
                        // duplicates; rows with a null id are always added.
                        if (!isHaveEntity(col)) asItems.add(col);
                    }
                }
                // With currentPage 3 of totalPage 3 the footer ends and no more loads are made;
                // with 2 of 3 it completes, and the next scroll to the end calls loadMore.
                if (newsPageModel.getCurrentPage() >= newsPageModel.getTotalPage()) {
                    mItemAdapter.getLoadMoreModule().loadMoreEnd();
                } else mItemAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                mItemAdapter.getLoadMoreModule().loadMoreEnd();
            }
            mItemAdapter.notifyDataSetChanged();
            // An empty list shows the no-data layout in place of the refresh layout.
            binding.loadLayout.layout2.setVisibility(asItems.isEmpty() ? View.VISIBLE : View.GONE);
            binding.swipeRefresh.setVisibility(asItems.isEmpty() ? View.GONE : View.VISIBLE);
        });
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, aState -> {
            // Idle shows the spinner and Success, NoNet and Error hide it; any other state leaves
            // it as it is.
            switch (aState) {
                case Idle:
                    binding.swipeRefresh.setRefreshing(true);
                    break;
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
     * Ids unfollowed on this screen. Every row starts as followed, and these entries last as long
     * as the fragment, across redraws and refreshes.
     */
    private final Set<String> unfollowed = new HashSet<>();

    class ListItemSelectAdapter extends BaseMultiItemQuickAdapter<NewsModel, BaseViewHolder> implements LoadMoreModule {
        public ListItemSelectAdapter(List<NewsModel> data) {
            super(data);
            // Only type 1 is registered, and every row is drawn with the user-row layout.
            addItemType(1, R.layout.news_user_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, NewsModel entity) {
            baseViewHolder.setText(R.id.service_list_item_title, entity.getTitle());
            baseViewHolder.setText(R.id.item_description, entity.getDescription());
            // 列表里都是已关注的人，在此取消的记在 unfollowed 里（列表重绘后仍是取消）；每点一次切换一次
            TextView serviceFollow = baseViewHolder.getView(R.id.service_follow);
            boolean followed = !unfollowed.contains(entity.getId());
            serviceFollow.setText(followed ? R.string.follow_status_on : R.string.follow_status_off);
            serviceFollow.setBackgroundResource(followed ? R.drawable.button_round_line_normal_gray : R.drawable.button_round_nomal_blue);
            serviceFollow.setOnClickListener(v -> {
                // followed is captured when the row is bound. Calling convert again after the tap
                // redraws this holder at once and installs a listener that captures the new state,
                // so the next tap goes the other way.
                if (followed) {
                    unfollowed.add(entity.getId());
                } else {
                    unfollowed.remove(entity.getId());
                }
                follow(entity, !followed);
                convert(baseViewHolder, entity);
            });
            ImageView mCoverView = baseViewHolder.findView(R.id.iv_image);
            // The avatar uses the row's thumbnail when NewsModelUtil reports one, and the default
            // icon otherwise.
            if (NewsModelUtil.getmNewsModelUtil().isThumbnailUrl(entity))
                ImageLoadUtile.getInstance().headImageDisplay(mCoverView, NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(entity));
            else ImageLoadUtile.display(mCoverView, R.mipmap.icon_default);
        }
    }

    private boolean isHaveEntity(NewsModel col) {
        // A null id never counts as already present, so such rows are never treated as duplicates.
        if (col.getId() == null) return false;
        for (NewsModel one : asItems) {
            if (col.getId().equals(one.getId())) return true;
        }
        return false;
    }
}
