/*
 * Shows one system message, taken from the host activity's intent, as a single-row list and lets
 * the user copy its text. initData reads the serializable "model" extra, sets the top bar title
 * and the empty-state text, and puts the model into asItems. initAdapter then wires that list to
 * the RecyclerView through ListItemSelectAdapter and registers this fragment as the long-press
 * handler. A long press on the row copies the message description to the clipboard, and
 * pull-to-refresh only dismisses its own spinner.
 */
package com.fenvinia.news.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.aliyun.svideo.common.baseAdapter.BaseViewHolder;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.databinding.FragmentSettingMessageDetailBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/sys_message/detail/fgt")
public class SettingSysMessageDetailFragment extends BaseFragment<FragmentSettingMessageDetailBinding, SettingLoginViewModel> implements BaseQuickAdapter.OnItemLongClickListener {

    /**
     * Message read from the intent; stays null when the intent has no "model" extra.
     */
    private NewsModel mNewsModel;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_setting_message_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Backing list shared by reference with mItemAdapter, so adding to it before setAdapter is
     * enough for the row to appear.
     */
    private final List<NewsModel> asItems = new ArrayList<>();

    private final ListItemSelectAdapter mItemAdapter = new ListItemSelectAdapter(asItems);

    @Override
    public void initData() {
        super.initData();
        binding.viewTopBar.line.setVisibility(View.VISIBLE);
        if (getActivity() != null && getActivity().getIntent() != null) {
            if (getActivity().getIntent().hasExtra("model")) {
                mNewsModel = (NewsModel) getActivity().getIntent().getSerializableExtra("model");
                if (mNewsModel != null) {
                    binding.viewTopBar.topTitle.setText(R.string.setting_message_title);
                    binding.loadLayout.nodataTv.setText(getString(R.string.loading_nodata_collection_one,getString(R.string.setting_message_title)));
                    binding.loadLayout.nodataTvTwo.setVisibility(View.GONE);
                    // Only a non-null model is added, so the list ends up with zero or one entry.
                    asItems.add(mNewsModel);
                }
            }
        }
        binding.viewTopBar.imgBack.setOnClickListener(v -> {if (getActivity() != null) getActivity().finish();});
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BaseApplication.getInstance());
        binding.newsList.setLayoutManager(linearLayoutManager);
        binding.newsList.setAdapter(mItemAdapter);
        mItemAdapter.setOnItemLongClickListener(this);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // There is nothing to reload for a single message, so the spinner is cleared at
                // once instead of staying visible.
                binding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // -1 is RecyclerView's no-position value, passed when the row is no longer bound; nothing
        // is copied then.
        if (position == -1) return false;
        try {
            NewsModel model = asItems.get(position);
            if (model != null) {
                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The description is copied as plain text under the label "text", and the toast
                // confirms the copy.
                ClipData clipData = ClipData.newPlainText("text", model.getDescription());
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(getActivity(), "已复制消息内容到剪贴板", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
        }
        // Returning false leaves the long press unconsumed, whether or not the copy succeeded.
        return false;
    }

    class ListItemSelectAdapter extends BaseQuickAdapter<NewsModel, BaseViewHolder> implements LoadMoreModule {

        public ListItemSelectAdapter(List<NewsModel> data) {
            super(R.layout.news_message_detail_item, data);
        }

        @Override
        public int getItemCount() {
            // Counts rows straight from asItems, the same list handed to the superclass
            // constructor.
            return asItems.size();
        }

        @Override
        protected void convert(BaseViewHolder holder, NewsModel item) {
            holder.setText(R.id.service_text, item.getDescription());
            holder.setText(R.id.date, item.getTime());
            // Each row shows the left avatar with the default round logo and hides the right one.
            holder.setVisible(R.id.iv_image_left, true);
            ((ImageView)holder.getView(R.id.iv_image_right)).setVisibility(View.GONE);
            ImageLoadUtile.display(holder.getView(R.id.iv_image_left), R.drawable.round_logo_default);
        }
    }

}
