/*
 * Searches subjects by keyword, in a browse mode or a picker mode chosen by the boolean "model"
 * intent extra, as on the list screen. Submitting a non-empty query with the Enter or Search key,
 * or with the search button, runs initLoadSearch. That method saves the query in keyWord, empties
 * the list, resets page, hides the keyboard, shows the list and requests page 0. Load-more then
 * asks for later pages with the same saved keyword, while the mSubjectEvent observer appends each
 * non-empty response and advances page. In picker mode a tapped subject is returned as an OK
 * result under "model", and the list screen forwards it in picker mode.
 */
package com.fenvinia.news.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorronex.code.utils.KeyboardUtils;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.FriendSubjectAdapter;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.databinding.FragmentFriendSubjectSearchListBinding;
import com.fenvinia.news.model.FriendModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.EPaiViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：订阅号搜索页
 */
@Route(path = "/friendSubject/search/fgt")
public class FriendSubjectSearchFragment extends BaseColumnFragment<FragmentFriendSubjectSearchListBinding, EPaiViewModel> {

    /**
     * Backing list shared with the adapter; click positions index straight into it.
     */
    private final List<FriendModel.SubjectModel> item = new ArrayList<>();
    private final FriendSubjectAdapter mFriendSubjectAdapter = new FriendSubjectAdapter(R.layout.friend_subject_search_item, item, true);
    /**
     * Zero-based index of the next page; reset by initLoadSearch and advanced only by a non-empty
     * response.
     */
    private int page = 0;
    private final int PAGE_SIZE = 10;
    /**
     * The query of the last submitted search, used for every page of that search.
     */
    private String keyWord = "";
    /**
     * Request code the list screen uses when it starts this screen, and that it checks in its
     * onActivityResult.
     */
    public static final int RETURN_CODE = 21;
    /**
     * True in picker mode; decides the first query argument and whether a tap returns a result or
     * opens the detail screen.
     */
    private boolean isSearch = false;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_friend_subject_search_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        if (getActivity().getIntent().hasExtra("model")) {
            isSearch = getActivity().getIntent().getBooleanExtra("model", false);
        }
        initList();
        // The back view closes the screen without setting a result.
        this.binding.rlTitleBack.setOnClickListener(view -> getActivity().finish());
    }

    //初始化列表
    private void initList() {
        this.binding.newsList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.binding.newsList.setAdapter(this.mFriendSubjectAdapter);
        this.mFriendSubjectAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        this.mFriendSubjectAdapter.getLoadMoreModule().setEnableLoadMore(true);
        this.mFriendSubjectAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        this.mFriendSubjectAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        // In picker mode the subject is returned under "model" and the screen closes; otherwise
        // the detail screen opens and this one stays.
        this.mFriendSubjectAdapter.setOnItemClickListener((base, view, position) -> {
            if (isSearch) {
                Intent intent = new Intent();
                intent.putExtra("model", item.get(position));
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                getActivity().startActivity(DetailUtils.getSubjectDetailActivityIntent(item.get(position)));
            }
        });
        this.binding.searchKeyWordEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-up events are handled, so one key press runs one search and not two.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (KeyEvent.KEYCODE_ENTER == keyCode || KeyEvent.KEYCODE_SEARCH == keyCode) {
                        // An empty query falls through to return false, leaving the Enter key
                        // event unhandled.
                        if (!binding.searchKeyWordEditText.getText().toString().isEmpty()) {
                            initLoadSearch();
                            //判断 key 如果是 enter 键的话，就执行其他操作
                            return true;
                        }
                    } else if (KeyEvent.KEYCODE_DEL == keyCode) {
                        // The Delete key hides the result list and consumes the key event.
                        showSearchResultLayout(false);
                        return true;
                    }
                }
                return false;
            }
        });
        this.binding.tvSearchSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search button needs the same non-empty text as the Enter key path.
                if (binding.searchKeyWordEditText.getText() != null && !binding.searchKeyWordEditText.getText().toString().isEmpty()) {
                    initLoadSearch();
                }

            }
        });
    }

    private void initLoadSearch() {
        // The query is captured once here, so later edits to the text field do not change
        // load-more pages until the next submit.
        keyWord = this.binding.searchKeyWordEditText.getText().toString();
        page = 0;
        // Emptying the list right away drops old results before the first page arrives; the
        // observer's page-0 clear then finds nothing to remove.
        item.clear();
        mFriendSubjectAdapter.notifyDataSetChanged();
        KeyboardUtils.hideKeyboard(this.binding.searchKeyWordEditText);
        showSearchResultLayout(true);
        // With page reset to 0, this call fetches the first page of the new search.
        loadMore();

    }

    private void showSearchResultLayout(boolean isShow) {
        if (isShow) {
            this.binding.newsList.setVisibility(View.VISIBLE);
        } else {
            this.binding.newsList.setVisibility(View.GONE);
        }
    }

    //加载更多
    private void loadMore() {
        if (isSearch) {
            // The query is the one saved when the search was submitted. Load-more pages therefore
            // stay on that query. Picker mode sends "1", otherwise
            // "undefined".
            binding.getViewModel().getSubjectList("1", keyWord, page, PAGE_SIZE);
        } else {
            binding.getViewModel().getSubjectList("undefined", keyWord, page, PAGE_SIZE);
        }
    }

    @Override
    public void initViewObservable() {
        // The search screen has no refresh spinner, so both branches leave the view unchanged.
        binding.getViewModel().getSubscribeState().stateEnumMutableLiveData.observe(this, stateEnum -> {
            switch (stateEnum) {
                case Loading:

                    break;
                default:
                    break;

            }
        });
        binding.getViewModel().mSubjectEvent.observe(this, model -> {
            if (model != null && model.getList() != null && !model.getList().isEmpty()) {
                // Only the first page replaces the list; later pages append.
                if (page == 0 && !item.isEmpty()) {
                    item.clear();
                }
                // Advanced before appending: the first response moves page from 0 to 1, so the
                // next load-more asks for page 1.
                page++;
                item.addAll(model.getList());
                // While getNewNum is below getTotalPage the module may request another page;
                // otherwise loadMoreEnd stops it.
                if (model.getNewNum() < model.getTotalPage()) {
                    mFriendSubjectAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    mFriendSubjectAdapter.getLoadMoreModule().loadMoreEnd();
                }
                mFriendSubjectAdapter.notifyDataSetChanged();
            } else {
                // A null or empty response stops load-more; after a new search this leaves the
                // list empty, since initLoadSearch already cleared it.
                mFriendSubjectAdapter.getLoadMoreModule().loadMoreEnd();
                mFriendSubjectAdapter.notifyDataSetChanged();

            }
        });
    }
}
