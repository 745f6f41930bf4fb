/*
 * Shows the on-device reading history and lets the user delete chosen entries or all of them.
 * asItems feeds the adapter and is refilled each time the view model posts a list. In edit mode,
 * switched by the top-bar button, a tap checks or unchecks an entry and asSelectItem follows it;
 * the delete buttons send copies of either list. A finished delete posts null, and the observer
 * then clears the selection and reads the list again. An empty list shows the no-data layout,
 * whose button asks for main tab 0 and closes.
 */
package com.fenvinia.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.common.util.EventFactory;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.NewsListItemAdapter;
import com.fenvinia.news.databinding.FragmentSettingCollectionBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Reading history kept on the device (greenDAO NewsDao, written when a news detail opens): the
 * list, an edit mode to delete the selected entries or all of them. Loading the list first drops
 * the entries read more than 90 days ago (SettingLoginViewModel.getReadList).
 */
@Route(path = "/history/setting/fgt")
public class SettingHistoryFragment extends BaseFragment<FragmentSettingCollectionBinding, SettingLoginViewModel> {

    /**
     * The adapter holds this list, so it is cleared and refilled in place, never replaced.
     */
    private final List<NewsModel> asItems = new ArrayList<>();
    /**
     * Entries checked in edit mode, kept in step with each entry's checked flag.
     */
    private final List<NewsModel> asSelectItem = new ArrayList<>();
    private final NewsListItemAdapter mItemAdapter = new NewsListItemAdapter(asItems);

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_setting_collection;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        String title = getString(R.string.setting_history_title);
        // The history label is put into the setting_my_title format; the same label fills the
        // no-data text below.
        binding.viewTopBar.topTitle.setText(getString(R.string.setting_my_title, title));
        binding.viewTopBar.imgRightMore.setVisibility(View.GONE);
        binding.viewTopBar.line.setVisibility(View.VISIBLE);
        binding.viewTopBar.editButton.setVisibility(View.VISIBLE);
        binding.linearLayoutMenu.setVisibility(View.GONE);
        binding.loadLayout.nodataTv.setText(getString(R.string.loading_nodata_collection_one, title));
        binding.loadLayout.nodataTvTwo.setVisibility(View.GONE);
        binding.loadLayout.gotoDefaultPage.setVisibility(View.VISIBLE);
        binding.loadLayout.gotoDefaultPage.setOnClickListener(view -> {
            // Posts the request for main tab 0 before finishing, so the main screen can switch
            // tabs as this page closes.
            EventBus.getDefault().post(EventFactory.getEventFactory().getTabMain(0));
            getActivity().finish();
        });
        binding.viewTopBar.imgBack.setOnClickListener(view -> getActivity().finish());
        binding.viewTopBar.editButton.setOnClickListener(view -> {
            // The button label and the delete menu are both set from isEdit read after setEdit, so
            // they follow whatever state the adapter ends up in.
            mItemAdapter.setEdit();
            binding.viewTopBar.editButton.setText(mItemAdapter.isEdit() ? R.string.button_cancel_title : R.string.button_edit_title);
            binding.linearLayoutMenu.setVisibility(mItemAdapter.isEdit() ? View.VISIBLE : View.GONE);
            mItemAdapter.notifyDataSetChanged();
        });
        binding.delAll.setOnClickListener(view -> {
            if (!asItems.isEmpty()) {
                // A copy is sent so the view model never holds the list this page clears and
                // refills when the next load arrives.
                binding.getViewModel().deleteReadList(new ArrayList<>(asItems));
            }
        });
        binding.delItem.setOnClickListener(view -> {
            if (!asSelectItem.isEmpty()) {
                binding.getViewModel().deleteReadList(new ArrayList<>(asSelectItem));
            }
        });
        binding.swipeRefresh.setOnRefreshListener(() -> {
            binding.getViewModel().getReadList();
            // The spinner is stopped at once; the reload is not shown as refreshing.
            binding.swipeRefresh.setRefreshing(false);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApplication.getInstance());
        binding.newsList.setLayoutManager(layoutManager);
        // Outside edit mode a tap opens the entry's detail; inside it, the tap only changes
        // selection.
        mItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            NewsModel model = asItems.get(position);
            if (mItemAdapter.isEdit()) {
                model.setChecked(!model.isChecked());
                if (model.isChecked()) {
                    asSelectItem.add(model);
                } else {
                    asSelectItem.remove(model);
                }
                mItemAdapter.notifyDataSetChanged();
            } else {
                getActivity().startActivity(DetailUtils.getDetailActivityIntent(model));
            }
        });
        binding.newsList.setAdapter(mItemAdapter);
        binding.getViewModel().getReadList();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mList.observe(this, list -> {
            // null: a delete finished, so the list is read again
            if (list == null) {
                // The selected entries were just deleted, so the selection is emptied before the
                // fresh list comes back.
                asSelectItem.clear();
                viewModel.getReadList();
                return;
            }
            asItems.clear();
            asItems.addAll(list);
            // The no-data layout shows exactly when the loaded list is empty.
            binding.loadLayout.layout2.setVisibility(asItems.isEmpty() ? View.VISIBLE : View.GONE);
            mItemAdapter.notifyDataSetChanged();
        });
    }
}
