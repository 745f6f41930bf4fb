/*
 * Shows a list of service entries fetched through the settings view model, with pull-to-refresh to
 * fetch it again. initData builds the adapter over mList, sets up the top bar, shows the refresh
 * spinner and makes the first request. The list observer in initViewObservable swaps the result
 * into mList and redraws the adapter. The state observer stops the spinner once the request
 * succeeds, finds no network or fails.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.ServiceAdapter;
import com.fenvinia.news.databinding.FragmentServiceBinding;
import com.fenvinia.news.network.entity.ServiceFuncData;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/serviceMore/setting/fgt")
public class ServiceFragment extends BaseFragment<FragmentServiceBinding, SettingLoginViewModel> {

    /**
     * This is the same list object given to the adapter, so it is cleared and refilled in place
     * rather than reassigned; a new list would not reach the adapter.
     */
    List<ServiceFuncData> mList = new ArrayList<>();
    ServiceAdapter adapter;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_service;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter is built first so that it already exists when the list observer calls
        // notifyDataSetChanged on it.
        initAdapter();

        binding.viewTopBar.topTitle.setText("服务");
        // The spinner is turned on by hand for the first load. Only the state observer turns it
        // off again, on Success, NoNet or Error.
        binding.srLayout.setRefreshing(true);
        binding.viewTopBar.imgBack.setOnClickListener( view -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

        // A pull runs the same full request again; the list has no paging.
        binding.srLayout.setOnRefreshListener(() -> refreshList());

        refreshList();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());

        adapter = new ServiceAdapter(mList, getActivity().getApplicationContext());
        binding.rvList.setLayoutManager(layoutManager);
        // The load-more footer is given a custom view but stays disabled, even for pages that do
        // not fill the screen, so the list shows only what one request returns.
        adapter.getLoadMoreModule()
                .setLoadMoreView(new CustomLoadMoreView());
        adapter.getLoadMoreModule()
                .setEnableLoadMore(false);
        adapter.getLoadMoreModule()
                .setEnableLoadMoreIfNotFullPage(false);
        binding.rvList.setAdapter(adapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.mServiceListEvent.observe(this, new Observer<List<ServiceFuncData>>() {
            @Override
            public void onChanged(List<ServiceFuncData> list) {
                // Each emission is treated as the complete list, so it replaces the old contents
                // instead of being appended.
                mList.clear();
                mList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        });

        // Loading leaves the spinner as it is. Any state that ends the request hides it, so a
        // failed or offline request does not leave it spinning.
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, se -> {
            switch (se) {
                case Loading:
                    break;
                case Success:
                case NoNet:
                case Error:
                    binding.srLayout.setRefreshing(false);
                    break;
            }
        });
    }

    private void refreshList() {
        // The result does not come back from this call; it arrives later through mServiceListEvent
        // and the subscribe state.
        binding.getViewModel().getServices();
    }
}
