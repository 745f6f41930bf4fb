/*
 * Binds one cell of a service grid, showing the service's name and its icon, with a default
 * picture used as the placeholder.
 */
package com.fenvinia.news.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.news.R;
import com.fenvinia.news.network.entity.ServiceData;

import java.util.List;

public class ServiceListAdapter extends BaseQuickAdapter<ServiceData, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public ServiceListAdapter(List<ServiceData> data, Context context) {
        super(R.layout.service_item, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceData item) {
        helper.setText(R.id.tv_name, item.getName());
        // The default picture is passed to the loader for use while the icon is missing or
        // loading.
        ImageLoadUtile.loadHImage(helper.getView(R.id.iv_icon),item.getIcon(),R.drawable.default_pic_item_big);
    }
}
