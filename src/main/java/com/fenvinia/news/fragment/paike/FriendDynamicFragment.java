/*
 * Lists the posts of the user given by mNewsColumnModel, ten per page from page 0, through
 * EPaiViewModel.getDynamicsListByUserId, with results arriving on mDynamicEvent. page is advanced
 * only when a non-empty page arrives, so loadMore always asks for the page after the last one
 * shown, and refreshList resets it to 0 so the next result replaces the list. The latest
 * response's page counts decide when load-more ends. Rows can be deleted after a confirmation
 * dialog, and follow-state events update the attention flag of matching authors in place.
 */
package com.fenvinia.news.fragment.paike;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvinia.common.event.EventMessage;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.EventFactory;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.FriendListAdapter;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.databinding.FragmentFriendRecommendListBinding;
import com.fenvinia.news.model.FriendModel;
import com.fenvinia.news.model.FriendPageModel;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.EPaiViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/list/friend/dynamic/fgt")
public class FriendDynamicFragment extends BaseColumnFragment<FragmentFriendRecommendListBinding, EPaiViewModel> {


    FriendListAdapter mAdapter;

    final List<FriendModel> asItems = new ArrayList<>();
    /**
     * Index of the next page to request; 0 means the next result replaces the list.
     */
    private int page = 0;
    /**
     * Latest page response, read by the load-more listener to detect the last page.
     */
    FriendPageModel<List<FriendModel>> myFriendPageModel;
    /**
     * Read from the "key" argument; it is passed to the adapter and gates follow-event handling.
     */
    private boolean iSAdapterShowFollow = true;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_friend_recommend_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();
        binding.swipeRefresh.setRefreshing(true);
        binding.viewNoData.tvNoData.setText("暂无动态，快来发表!");
        refreshList();
        binding.swipeRefresh.setOnRefreshListener(() -> refreshList());
        initAdapter();
    }

    private void initAdapter() {
        // Requires fragment arguments to be set; "key" defaults to true.
        iSAdapterShowFollow = getArguments().getBoolean("key", true);

        mAdapter = new FriendListAdapter(getActivity(), binding.getViewModel(), asItems, false, true, iSAdapterShowFollow);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        binding.newsList.setLayoutManager(linearLayoutManager);
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {

            // With zero-based pages, totalPage 3 and currentPage 2 give 3 == 3, so paging ends;
            // otherwise the next page is requested.
            if (myFriendPageModel.getCurrentPage() + 1 == myFriendPageModel.getTotalPage()) {
                mAdapter.getLoadMoreModule().loadMoreEnd();

                return;
            }
            loadMore();
        });

        binding.newsList.setAdapter(mAdapter);
        mAdapter.addChildClickViewIds(R.id.tv_del);
        // Asks before deleting; only the confirm button sends the delete and drops the row from
        // the local list.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //删除动态
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            //设置message内容
            builder.setMessage("是否确定删除动态");
            builder.setPositiveButton("确定",new android.content.DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    binding.getViewModel().deleteFriendDetail(asItems.get(position),position);
                    asItems.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            });
            // The dialog cannot be dismissed by back or an outside touch, only by its buttons.
            builder.setCancelable(false);
            builder.setNegativeButton("取消",new android.content.DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //取消按钮点击后，对话框消失
                    dialog.dismiss();
                }
            });
            builder.show();
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }


    @Override
    public void eventMessage(EventMessage<EventFactory.EventModel> eventMessage) {
        super.eventMessage(eventMessage);
        if (iSAdapterShowFollow && EventMessage.EventType.DYNAMIC_FOLLOW == eventMessage.getType()) {
            boolean isChange = false;
            if (asItems != null && !asItems.isEmpty()) {
                for (FriendModel item : asItems) {
                    if (item == null) {
                        continue;
                    }
                    if (eventMessage.getModel().getId().equals(item.getAuthorId())) {
                        isChange = true;
                        item.setAttention(eventMessage.getModel().isFollow() ? 1 : 0);
                    }
                }
            }
            if (isChange) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A non-empty page hides the empty view, replaces the list on page 0, and advances page: a
        // refresh with 10 rows sets page to 1, so the next load-more asks for page 1. An empty or
        // null result clears the list only on a refresh and ends paging.
        binding.getViewModel().mDynamicEvent.observe(this, friendPageModel -> {
            this.myFriendPageModel = friendPageModel;
            if (friendPageModel != null && friendPageModel.getList() != null && !friendPageModel.getList().isEmpty()) {
                binding.viewNoData.rlView.setVisibility(View.GONE);
                if (page == 0) {
                    asItems.clear();
                }
                page++;
                asItems.addAll(friendPageModel.getList());
                mAdapter.getLoadMoreModule().loadMoreComplete();
                mAdapter.notifyDataSetChanged();
            } else {
                if (page == 0) {
                    asItems.clear();
                    mAdapter.notifyDataSetChanged();
                }
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }

            // The empty view shows whenever nothing is left to list after either branch.
            if(asItems.size()==0){
                binding.viewNoData.rlView.setVisibility(View.VISIBLE);
            }
        });
        // Confirms a reported deletion with a toast and updates the list.
        binding.getViewModel().mDeleteEvent.observe(this, position -> {
            ToastUtils.showShort("删除成功");
            asItems.remove(position);
            mAdapter.notifyDataSetChanged();
        });

        // Every state except Loading stops the refresh spinner. A failed load-more lets the
        // footer ask for the same page again.
        binding.getViewModel().getSubscribeState().stateEnumMutableLiveData.observe(this, stateEnum -> {
            switch (stateEnum) {
                case Loading:
                    break;
                case Error:
                case NoNet:
                    // Error and NoNet have no break, so they also fall into default and stop the
                    // spinner.
                    if (mAdapter.getLoadMoreModule().isLoading()) {
                        mAdapter.getLoadMoreModule().loadMoreFail();
                    }
                default:
                    binding.swipeRefresh.setRefreshing(false);
                    break;
            }
        });
    }


    /**
     * page has already been advanced by the result observer, so this asks for the next unseen
     * page.
     */
    private void loadMore() {
        binding.getViewModel().getDynamicsListByUserId(mNewsColumnModel.getId(), page, 10);
    }


    /**
     * Page 0 makes the result observer clear the list before adding the new rows.
     */
    private void refreshList() {
        page = 0;
        binding.getViewModel().getDynamicsListByUserId(mNewsColumnModel.getId(), page, 10);
    }


}
