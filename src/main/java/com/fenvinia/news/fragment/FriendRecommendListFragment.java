/*
 * Drives one dynamics list, loading pages through EPaiViewModel and drawing them with
 * FriendListAdapter. initData reads the mode from the arguments, builds the adapter, adds the
 * header only outside follow mode, and then calls refreshList. In recommend mode refreshList also
 * reloads the header's banner and topics before calling loadPage. Each result comes back through a
 * LiveData observed in initViewObservable. Dynamics go through showPage, which sets the next page
 * from the server's currentPage, and banner and topic results refill the lists the header adapters
 * were built on. Follow events from elsewhere update the attention flag on the loaded rows in
 * place.
 */
package com.fenvinia.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvinia.common.base.ARouterPath;
import com.fenvinia.common.event.EventMessage;
import com.fenvinia.common.util.EventFactory;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.FriendBannerImageAdapter;
import com.fenvinia.news.adapter.FriendListAdapter;
import com.fenvinia.news.adapter.FriendSubjectAdapter;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.databinding.FragmentFriendRecommendListBinding;
import com.fenvinia.news.model.FriendModel;
import com.fenvinia.news.model.FriendPageModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.EPaiViewModel;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * The e拍 tab's dynamics feed. "key" RECOMMEND_DYNAMIC (the default) lists the recommended
 * dynamics under a header of hot activities (a banner) and recommended topics in two columns;
 * FOLLOW_DYNAMIC lists the dynamics of the people the user follows. Pages are zero-based, 10 a
 * page; pull to refresh starts again from page 0.
 */
@Route(path = ARouterPath.NEWS_RECOMMEND_LIST_FRAGMENT)
public class FriendRecommendListFragment extends BaseColumnFragment<FragmentFriendRecommendListBinding, EPaiViewModel> {
    /**
     * Passed with 0 to getRecommendSubject on each refresh; if six topics come back, the even/odd
     * split puts three in each column.
     */
    private static final int SUBJECT_COUNT = 6;

    /**
     * Used when no key argument is given; initData may replace it once, before anything is loaded.
     */
    protected Constant.ActivityType mActivityType = Constant.ActivityType.RECOMMEND_DYNAMIC;
    /**
     * These four lists back the adapters, so they are cleared and refilled in place and never
     * reassigned.
     */
    final List<FriendModel> asItems = new ArrayList<>();
    final List<FriendModel.ImageModel> hotActivities = new ArrayList<>();
    final List<FriendModel.SubjectModel> subjectsLeft = new ArrayList<>();
    final List<FriendModel.SubjectModel> subjectsRight = new ArrayList<>();
    FriendListAdapter mAdapter;
    private FriendBannerImageAdapter mBannerAdapter;
    private FriendSubjectAdapter mLeftAdapter;
    private FriendSubjectAdapter mRightAdapter;
    /**
     * Built only in recommend mode by initHeader; the banner and topic observers look up their
     * views inside it.
     */
    private View headerView;
    /**
     * Next zero-based page to request. showPage sets it from the server's currentPage instead of
     * counting locally.
     */
    private int page = 0;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_friend_recommend_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Only a non-null key replaces the default mode.
        if (getArguments() != null && getArguments().getSerializable("key") != null) {
            mActivityType = (Constant.ActivityType) getArguments().getSerializable("key");
        }
        binding.viewNoData.tvNoData.setText(isFollow() ? "关注的人还没有动态" : "暂无动态，快来发表!");
        mAdapter = new FriendListAdapter(getActivity(), binding.getViewModel(), asItems, true, true, true);
        binding.newsList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadPage);
        // The header is added before setAdapter, so it is in place when the list first draws, and
        // it appears only in recommend mode.
        if (!isFollow()) {
            initHeader();
        }
        binding.newsList.setAdapter(mAdapter);
        binding.swipeRefresh.setOnRefreshListener(this::refreshList);
        refreshList();
    }

    private boolean isFollow() {
        return mActivityType == Constant.ActivityType.FOLLOW_DYNAMIC;
    }

    private void initHeader() {
        // Inflating with no parent drops the root's XML layout params, so they are set by hand
        // further down as full width and wrapped height.
        headerView = getLayoutInflater().inflate(R.layout.layout_friend_recommend_header, null);
        mBannerAdapter = new FriendBannerImageAdapter(hotActivities, Constant.IMAGE_ROUNDING_RADIUS);
        ((Banner) headerView.findViewById(R.id.banner)).setAdapter(mBannerAdapter);
        mLeftAdapter = subjectList(R.id.left_list, subjectsLeft);
        mRightAdapter = subjectList(R.id.right_list, subjectsRight);
        headerView.findViewById(R.id.service_more_layout).setOnClickListener(v ->
                ARouter.getInstance().build("/container/activity/act")
                        .withSerializable("key", Constant.ActivityType.SUBJECT_MORE).navigation());
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mAdapter.addHeaderView(headerView);
    }

    /**
     * Builds one vertical topic column inside the header. A tap opens the topic at that position
     * in this column's own list, so left and right positions each map to their own list.
     */
    private FriendSubjectAdapter subjectList(int id, List<FriendModel.SubjectModel> list) {
        FriendSubjectAdapter adapter = new FriendSubjectAdapter(R.layout.friend_subject_list_item, list);
        RecyclerView recyclerView = headerView.findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) ->
                startActivity(DetailUtils.getSubjectDetailActivityIntent(list.get(position))));
        return adapter;
    }

    private void refreshList() {
        page = 0;
        // The banner and topics are reloaded only in recommend mode, where the header exists.
        if (!isFollow()) {
            binding.getViewModel().getHotActivity();
            binding.getViewModel().getRecommendSubject(0, SUBJECT_COUNT);
        }
        loadPage();
    }

    private void loadPage() {
        if (isFollow()) {
            binding.getViewModel().getFollowDynamicList(page);
        } else {
            binding.getViewModel().getDynamicList(page);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.getViewModel().mDynamicEvent.observe(this, model -> showPage(model));
        binding.getViewModel().mHotActivityEvent.observe(this, model -> {
            hotActivities.clear();
            if (model != null && model.getImages() != null) {
                hotActivities.addAll(model.getImages());
            }
            // The banner is hidden when a result brings no hot activities, including a null model
            // or image list.
            headerView.findViewById(R.id.banner).setVisibility(hotActivities.isEmpty() ? View.GONE : View.VISIBLE);
            mBannerAdapter.notifyDataSetChanged();
        });
        binding.getViewModel().mSubjectEvent.observe(this, model -> {
            subjectsLeft.clear();
            subjectsRight.clear();
            if (model != null && model.getList() != null) {
                // Two columns: even positions on the left, odd on the right.
                for (int i = 0; i < model.getList().size(); i++) {
                    (i % 2 == 0 ? subjectsLeft : subjectsRight).add(model.getList().get(i));
                }
            }
            mLeftAdapter.notifyDataSetChanged();
            mRightAdapter.notifyDataSetChanged();
        });
        binding.getViewModel().getSubscribeState().stateEnumMutableLiveData.observe(this, stateEnum -> {
            // Any state other than Loading stops the refresh spinner, whether the load succeeded
            // or failed.
            if (stateEnum != com.fenvinia.common.event.StateLiveData.StateEnum.Loading) {
                binding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    private void showPage(FriendPageModel<List<FriendModel>> model) {
        if (model != null && model.getList() != null) {
            // Page 0 means a fresh list, so older rows are dropped; later pages append.
            if (model.getCurrentPage() == 0) {
                asItems.clear();
            }
            asItems.addAll(model.getList());
            // With currentPage 1 of totalPage 3, page becomes 2 and 2 < 3 keeps load-more open.
            // With currentPage 2, page becomes 3 and load-more ends.
            page = model.getCurrentPage() + 1;
            if (page < model.getTotalPage()) {
                mAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
        } else {
            // A null model or list ends load-more and leaves both the rows and page unchanged.
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
        mAdapter.notifyDataSetChanged();
        // The no-data view shows only while no rows are loaded.
        binding.viewNoData.rlView.setVisibility(asItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void eventMessage(EventMessage<EventFactory.EventModel> event) {
        super.eventMessage(event);
        // A follow or unfollow of an author changes the follow button on all of that author's posts.
        if (EventMessage.EventType.DYNAMIC_FOLLOW == event.getType()) {
            // Every loaded post by that author gets the new state: attention becomes 1 for
            // followed and 0 otherwise. Null rows are skipped.
            for (FriendModel model : asItems) {
                if (model != null && event.getModel().getId().equals(model.getAuthorId())) {
                    model.setAttention(event.getModel().isFollow() ? 1 : 0);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
