/*
 * Shows a paged list of subjects fetched through EPaiViewModel.getSubjectList, in a browse mode
 * that opens a detail screen or a picker mode that hands the tapped subject back to the caller as
 * an activity result. The mode comes from a boolean "model" intent extra. initData reads the mode,
 * wires the top bar and pull-to-refresh, then calls refreshList. refreshList and loadMore request
 * the page held in page, and the mSubjectEvent observer appends results, advances page and tells
 * the load-more module whether to keep going. The search button opens the search screen in the
 * same mode, and onActivityResult forwards a pick made there.
 */
package com.fenvinia.news.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.FriendSubjectAdapter;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.databinding.FragmentFriendSubjectListBinding;
import com.fenvinia.news.model.FriendModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.EPaiViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：订阅号列表页
 */
@Route(path = "/friendSubject/list/fgt")
public class FriendSubjectListFragment extends BaseColumnFragment<FragmentFriendSubjectListBinding, EPaiViewModel> {

    /**
     * Backing list shared with the adapter, so any change here must be followed by
     * notifyDataSetChanged; click positions index straight into it.
     */
    private final List<FriendModel.SubjectModel> item = new ArrayList<>();
    private final FriendSubjectAdapter mFriendSubjectAdapter = new FriendSubjectAdapter(R.layout.friend_subject_search_item, item, true);
    /**
     * Zero-based index of the next page to request; only refreshList resets it and only a
     * non-empty response advances it.
     */
    private int page = 0;
    private final int PAGE_SIZE = 10;
    public static final int RETURN_CODE = 11;
    /**
     * True in picker mode; read at request time and click time, so it decides both the first query
     * argument and what a tap does.
     */
    private boolean isReturn = false;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_friend_subject_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        initList();
        // Without the extra, isReturn stays false and the screen browses.
        if (getActivity().getIntent().hasExtra("model")) {
            isReturn = getActivity().getIntent().getBooleanExtra("model", false);
        }
        this.binding.viewTopBar.topTitle.setText(R.string.subject_list_title);
        this.binding.viewTopBar.line.setVisibility(View.VISIBLE);
        this.binding.viewTopBar.imgBack.setOnClickListener(v -> getActivity().finish());
        this.binding.viewTopBar.imgSearch.setVisibility(View.VISIBLE);
        // Starts the search screen for a result with the search screen's request code and the same
        // mode flag, so a subject picked there comes back through onActivityResult.
        this.binding.viewTopBar.imgSearch.setOnClickListener(v -> ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.SUBJECT_SEARCH)
                .withSerializable("model", isReturn).navigation(getActivity(), FriendSubjectSearchFragment.RETURN_CODE));
        // A pull restarts from page 0 through the same path as the first load.
        this.binding.swipeRefresh.setOnRefreshListener(this::refreshList);
        refreshList();
    }

    //初始化列表
    private void initList() {
        this.binding.newsList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.binding.newsList.setAdapter(this.mFriendSubjectAdapter);
        this.mFriendSubjectAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        this.mFriendSubjectAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Lets a first page too short to fill the screen still trigger the next page request.
        this.mFriendSubjectAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        this.mFriendSubjectAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        this.mFriendSubjectAdapter.setOnItemClickListener((base, view, position) -> {
            if (isReturn) {
                Intent intent = new Intent();
                // The subject object goes into the result intent under "model", the same key the
                // search screen uses for its result.
                intent.putExtra("model", item.get(position));
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                getActivity().startActivity(DetailUtils.getSubjectDetailActivityIntent(item.get(position)));
            }
        });
    }

    //刷新列表
    private void refreshList() {
        // Old items are not cleared here; the observer clears them when page 0 arrives, so the
        // list stays filled while the request runs.
        page = 0;
        if (isReturn) {
            // Picker mode sends "1" as the first argument and browse mode "undefined"; neither
            // sends a keyword.
            binding.getViewModel().getSubjectList("1", "undefined", page, PAGE_SIZE);
        } else {
            binding.getViewModel().getSubjectList("undefined", "undefined", page, PAGE_SIZE);
        }
    }

    //加载更多
    private void loadMore() {
        // page is not changed here; it relies on the observer having advanced it. After page 0
        // arrives page is 1, so the next load-more asks for page 1.
        if (isReturn) {
            binding.getViewModel().getSubjectList("1", "undefined", page, PAGE_SIZE);
        } else {
            binding.getViewModel().getSubjectList("undefined", "undefined", page, PAGE_SIZE);
        }
    }

    @Override
    public void initViewObservable() {
        // The refresh spinner follows the shared subscribe state and shows only while it is
        // Loading.
        binding.getViewModel().getSubscribeState().stateEnumMutableLiveData.observe(this, stateEnum -> {
            switch (stateEnum) {
                case Loading:
                    FriendSubjectListFragment.this.binding.swipeRefresh.setRefreshing(true);
                    break;
                default:
                    FriendSubjectListFragment.this.binding.swipeRefresh.setRefreshing(false);
                    break;

            }
        });
        binding.getViewModel().mSubjectEvent.observe(this, model -> {
            if (model != null && model.getList() != null && !model.getList().isEmpty()) {
                // Only the first page of a refresh replaces the list; later pages append.
                if (page == 0 && !item.isEmpty()) {
                    item.clear();
                }
                // Advanced before appending: a refresh sets page 0, the response clears and fills
                // the list, and page becomes 1.
                page++;
                item.addAll(model.getList());
                mFriendSubjectAdapter.notifyDataSetChanged();
                // While getNewNum is below getTotalPage, loadMoreComplete lets the module request
                // another page; otherwise loadMoreEnd stops further loads.
                if (model.getNewNum() < model.getTotalPage()) {
                    mFriendSubjectAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    mFriendSubjectAdapter.getLoadMoreModule().loadMoreEnd();
                }
                mFriendSubjectAdapter.notifyDataSetChanged();
            } else {
                // A null or empty response stops load-more and leaves page and the current items
                // as they are.
                mFriendSubjectAdapter.getLoadMoreModule().loadMoreEnd();
                mFriendSubjectAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // In picker mode a subject picked on the search screen is passed on unchanged; backing
        // out of the search screen keeps this list open. Otherwise the reply is ignored.
        if (requestCode == FriendSubjectSearchFragment.RETURN_CODE) {
            if (isReturn && resultCode == Activity.RESULT_OK) {
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        }
    }
}
