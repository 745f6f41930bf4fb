/*
 * Shows service categories: each row sets the category name and builds a nested four-column grid
 * of that category's services. A tap on a grid cell passes the matching ServiceData to
 * DetailUtils.getDetailActivity.
 */
package com.fenvinia.news.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvinia.news.R;
import com.fenvinia.news.network.entity.ServiceFuncData;
import com.fenvinia.news.utils.DetailUtils;

import java.util.List;

public class ServiceAdapter extends BaseQuickAdapter<ServiceFuncData, BaseViewHolder> implements LoadMoreModule {
    Context mContext;
    public ServiceAdapter(List<ServiceFuncData> data, Context context) {
        super(R.layout.layout_service_row, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceFuncData item) {
        helper.setText(R.id.tv_header, item.getName());
        RecyclerView rvList = helper.getView(R.id.recycle_view);
        // A new layout manager and inner adapter are created on every bind, so a reused row never
        // shows the previous category's services.
        rvList.setLayoutManager(new GridLayoutManager(mContext,4));
        ServiceListAdapter serviceListAdapter = new ServiceListAdapter(item.getServices(),mContext);
        rvList.setAdapter(serviceListAdapter);
        serviceListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The grid position indexes the same list given to the inner adapter, so position 5
            // opens the sixth service of this category.
            DetailUtils.getDetailActivity(item.getServices().get(position));
        });
    }
}
