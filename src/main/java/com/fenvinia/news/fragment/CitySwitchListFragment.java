/*
 * Shows a four-column grid of cities, filled by the view model's city event, and saves the tapped
 * city as the chosen location before closing the host activity with a success result. The list is
 * filled, the grid is built and location permission is requested in that order. The header title
 * shows the saved choice, or the preloaded address if none is saved. The GPS label shows the
 * preloaded address until the device's ad code matches a listed city id. The city list is shared
 * by the grid adapter, the click handler and the matcher, and the list observer replaces its
 * contents in place.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorronex.code.utils.LocationUtil;
import com.lorronex.code.utils.RxDataStoreUtil;
import com.tbruyelle.rxpermissions3.Permission;
import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.common.base.LocationModel;
import com.fenvinia.common.util.PermissionInfoUtils;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.SubscriptionColumnAdapter;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.databinding.FragmentCitySwitchListBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.DialogUtils;
import com.fenvinia.news.viewmodel.NewsListViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/city/switch/fgt")
public class CitySwitchListFragment extends BaseColumnFragment<FragmentCitySwitchListBinding, NewsListViewModel> {
    /**
     * Backing list handed to the adapter at construction; the observer clears and refills this
     * same instance, so click positions index into it directly.
     */
    private final List<NewsModel> asItems = new ArrayList<>();
    private final SubscriptionColumnAdapter mItemAdapter = new SubscriptionColumnAdapter(asItems);

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_city_switch_list;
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
        binding.btnReturn.setOnClickListener(v -> getActivity().finish());
        initLocationInfo();
        refreshNewsList();
        initAdapter();
        getLocationPermission();
    }

    private void initLocationInfo() {
        // A saved choice with a null object or empty address counts as no choice, so the title
        // falls back to the preloaded location address.
        LocationModel cityAddr = (LocationModel) RxDataStoreUtil.getRxDataStoreUtil().getObject("key_location_select", LocationModel.class);
        if (cityAddr == null || TextUtils.isEmpty(cityAddr.getAddress())) {
            binding.detailsTextviewTitle.setText("当前选择频道-"+ResourcePreloadUtil.getPreload().getLocationModel().getAddress());
        } else {
            binding.detailsTextviewTitle.setText("当前选择频道-"+cityAddr.getAddress());
        }
        // The GPS label always starts from the preloaded address, even when a saved choice exists.
        binding.textItemGps.setText(ResourcePreloadUtil.getPreload().getLocationModel().getAddress());
    }

    /**
     * If the ad code is null or matches no listed city id, the GPS label keeps the address.
     * Otherwise the first case-insensitive match supplies the title.
     */
    private void showMatchedCity() {
        String adCode = LocationUtil.getInstance().getAdCode();
        if (adCode != null) {
            for (NewsModel model : asItems) {
                if (adCode.equalsIgnoreCase(model.getId())) {
                    binding.textItemGps.setText(model.getTitle());
                    break;
                }
            }
        }
    }

    private void getLocationPermission() {
        // Location is requested through the base class's check; each outcome goes to one callback
        // below.
        checkPermission(getActivity(), Constant.LOCATION_PERMISSION, new BaseFragment.Result() {
            @Override
            public void agree() {
                // 0 selects latitude, 1 selects longitude
                ResourcePreloadUtil.getPreload().getLocationModel().setLatitude(LocationUtil.getInstance().getLocation(getActivity(), 0));
                ResourcePreloadUtil.getPreload().getLocationModel().setLongitude(LocationUtil.getInstance().getLocation(getActivity(), 1));
                // Rerun after the coordinates are stored so both labels are refreshed, then
                // restore any city title already matched from the loaded list.
                initLocationInfo();
                showMatchedCity();
            }

            @Override
            public void refuse(Permission permission) {
                // A plain denial runs the same steps as a grant, so labels are refreshed either
                // way.
                agree();
            }

            @Override
            public void noMoreQuestions(Permission permission) {
                // Shown once the user has blocked further prompts; the message joins the app name
                // with a hint string.
                DialogUtils utils = new DialogUtils();
                utils.showPermissionDialog(getActivity(), getString(R.string.app_name) + getResources().getString(R.string.music_location_little_dialog_permission_tips_hint),
                        getResources().getString(R.string.alivc_little_main_dialog_setting));
            }
        }, PermissionInfoUtils.getLocationInfo(getActivity()));
    }

    private void initAdapter() {
        // Four cities per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        binding.listItem.setLayoutManager(manager);

        mItemAdapter.selectItem(-1);
        mItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The position comes from the adapter, which displays asItems, so it indexes the
                // current list.
                NewsModel model = asItems.get(i);
                LocationModel locationModel = new LocationModel();
                // The saved choice holds only the region code and title, which is what
                // initLocationInfo reads back under the same key.
                locationModel.setRegionCode(model.getId());
                locationModel.setAddress(model.getTitle());
                RxDataStoreUtil.getRxDataStoreUtil().put("key_location_select", locationModel);
                // -1 equals Activity.RESULT_OK, telling the caller a city was chosen.
                getActivity().setResult(-1);
                getActivity().finish();
            }
        });
        binding.listItem.setAdapter(mItemAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mSubscriptionCityEvent.observe(this, new Observer<List<NewsModel>>() {
            @Override
            public void onChanged(List<NewsModel> val) {
                asItems.clear();
                asItems.addAll(val);
                mItemAdapter.notifyDataSetChanged();
                // Matching runs again here because the ad code may be known before the list
                // arrives; with an empty list the label is unchanged.
                showMatchedCity();
            }
        });
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, stateEnum -> {
            // Every state, Loading included, just breaks, so no state changes the view.
            switch (stateEnum) {
                case Loading:
                default:
                    break;
            }
        });
    }

    private void refreshNewsList() {
        // Requests the city list for a fixed region code.
        binding.getViewModel().getCityDetailByRegionCode("320000");
    }

}
