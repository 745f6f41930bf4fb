/*
 * Shows the service list as a tab page, with the same adapter, list and observers as the
 * standalone service screen. The top bar here has a transparent status-bar spacer and no back or
 * search button. Swipe refresh is switched off, so the list loads once when initData runs. Each
 * emission of mServiceListEvent refills mList in place and redraws the adapter.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorronex.code.utils.StatusBarUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.ServiceAdapter;
import com.fenvinia.news.base.BaseTabFragment;
import com.fenvinia.news.databinding.FragmentTabServiceBinding;
import com.fenvinia.news.network.entity.ServiceFuncData;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tab/container/fgt")
public class ServiceTabFragment extends BaseTabFragment<FragmentTabServiceBinding, SettingLoginViewModel> {

    ServiceAdapter adapter;
    /**
     * This list is handed to the adapter when the adapter is built. It must only be cleared and
     * refilled, never replaced, or the adapter would keep showing the old list.
     */
    List<ServiceFuncData> mList = new ArrayList<>();

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_tab_service;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();

        // Colours the status-bar placeholder view in the top bar transparent.
        StatusBarUtil.addStatusViewWithColor(getActivity(), binding.viewTopBar.statusBar, R.color.transparent);
        // loadHead is empty in this class, so this call does nothing here.
        loadHead();

        initAdapter();

        binding.viewTopBar.topTitle.setText("服务");
        // The back button is removed entirely because a tab has nowhere to go back to.
        binding.viewTopBar.imgBack.setVisibility(View.GONE);
        // The search icon uses INVISIBLE rather than GONE, so it still takes up its space in the
        // top bar.
        binding.viewTopBar.imgSearch.setVisibility(View.INVISIBLE);
        // The spinner is off and the swipe gesture is disabled, so this tab loads quietly with no
        // pull-to-refresh.
        binding.srLayout.setRefreshing(false);
        binding.srLayout.setEnabled(false);

        binding.srLayout.setOnRefreshListener(() -> refreshList());

        // This is the only request the fragment starts.
        refreshList();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());

        adapter = new ServiceAdapter(mList, getActivity().getApplicationContext());
        binding.rvList.setLayoutManager(layoutManager);
        // Load-more has a custom footer view but stays disabled, so the full list comes from a
        // single request.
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
                // Every emission carries the whole list, so the old items are dropped before the
                // new ones are added.
                mList.clear();
                mList.addAll(list);

                adapter.notifyDataSetChanged();
            }
        });

        // With the spinner never turned on here, this only makes sure it is off once a request
        // ends in success, no network or error.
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
        // The results come back through mServiceListEvent rather than as a return value.
        binding.getViewModel().getServices();
    }

    @Override
    public void loadHead() {

    }
}
