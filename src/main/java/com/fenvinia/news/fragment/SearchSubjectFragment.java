/*
 * Lists subjects matching a keyword that the base search fragment passes to search(), and opens a
 * subject's detail screen when a row is tapped. search() resets the page to 0, empties the list,
 * stores the keyword and requests that page. Later pages are requested with the same keyword when
 * the load-more module asks. Replies arrive through the view model's mSubjectEvent, whose observer
 * appends rows, moves the page on and sets the footer state. The adapter is built on the same list
 * the observer fills.
 */
package com.fenvinia.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvinia.common.base.ARouterPath;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.FriendSubjectAdapter;
import com.fenvinia.news.base.BaseSearchFragment;
import com.fenvinia.news.databinding.FragmentSubjectSearchLayoutBinding;
import com.fenvinia.news.model.FriendModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.EPaiViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = ARouterPath.FRIEND_SEARCH_SUBJECT_FRAGMENT)
public class SearchSubjectFragment extends BaseSearchFragment<FragmentSubjectSearchLayoutBinding, EPaiViewModel> {
    private final List<FriendModel.SubjectModel> item = new ArrayList<>();
    private final FriendSubjectAdapter mFriendSubjectAdapter = new FriendSubjectAdapter(R.layout.friend_subject_search_item, item,false);

    private String keyword;

    /**
     * Zero-based page to request next. It is raised by one only when a reply brings at least one
     * subject.
     */
    private int page = 0;
    /**
     * Fixed request size of 10 subjects per page.
     */
    private final int PAGE_SIZE = 10;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return R.layout.fragment_subject_search_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        initList();

        binding.searchTopBar.setVisibility(View.GONE);
    }

    private void initList() {
        binding.subjectList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.subjectList.setAdapter(mFriendSubjectAdapter);
        mFriendSubjectAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mFriendSubjectAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mFriendSubjectAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // Requests the next page with the stored keyword when the adapter's load-more module asks
        // for it.
        mFriendSubjectAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadMore();
        });
        mFriendSubjectAdapter.setOnItemClickListener(((baseQuickAdapter, view, position) -> {
            // The position is looked up in the fragment's list, which is the adapter's own data,
            // so both always agree.
            getActivity().startActivity(DetailUtils.getSubjectDetailActivityIntent(item.get(position)));
        }));
    }

    private void showSearchResultLayout(boolean type) {
        if (type) {
            binding.subjectList.setVisibility(View.VISIBLE);
        } else {
            binding.subjectList.setVisibility(View.GONE);
        }
    }

    private void loadMore() {
        binding.getViewModel().getSubjectList("undefined", keyword, page, PAGE_SIZE);
    }

    @Override
    public void initViewObservable() {
        // Each subscription state, Loading included, is observed but leads to no change.
        binding.getViewModel().getSubscribeState().stateEnumMutableLiveData.observe(this, se -> {
            switch (se) {
                case Loading:
                    break;
                default:
                    break;
            }
        });

        binding.getViewModel().mSubjectEvent.observe(this, d -> {
            if (d != null && d.getList() != null && !d.getList().isEmpty()) {
                // A page 0 reply drops any rows still in the list before appending, so a first
                // page never mixes with earlier results.
                if (page == 0 && !item.isEmpty()) {
                    item.clear();
                }
                page++;
                item.addAll(d.getList());

                // The footer stays idle while getNewNum() is below getTotalPage() and ends
                // otherwise. For example, 2 against 5 keeps loading open, and 5 against 5 ends it.
                if (d.getNewNum() < d.getTotalPage()) {
                    mFriendSubjectAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    mFriendSubjectAdapter.getLoadMoreModule().loadMoreEnd();
                }

                mFriendSubjectAdapter.notifyDataSetChanged();
            } else {
                // An empty or null reply leaves the rows as they are and only ends loading.
                mFriendSubjectAdapter.getLoadMoreModule().loadMoreEnd();
                mFriendSubjectAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void search(String keyword) {
        // The reset comes before the request, so the list shows empty and the reply for page 0
        // lands first.
        page = 0;
        item.clear();
        this.keyword = keyword;
        mFriendSubjectAdapter.notifyDataSetChanged();

        showSearchResultLayout(true);
        loadMore();
    }

    @Override
    public void initSearchWindow() {
        // Hides the result list until a search runs.
        showSearchResultLayout(false);
    }


}
