package com.fenvinia.news.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.news.R;

import java.util.List;

/**
 * A user's tags in a horizontal strip (profile header, feed cards, the post detail header). Each
 * tag shows its icon and its name. The list passed in is used as the adapter's data, so callers
 * edit it in place and then notify.
 */
public class HorizontaTagsAdapter extends BaseQuickAdapter<UserInfoModel.TagModel, BaseViewHolder> {

    public HorizontaTagsAdapter(List<UserInfoModel.TagModel> data) {
        super(R.layout.horizontal_tag_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoModel.TagModel item) {
        // A tag without an icon address hides the icon; one without a name hides the text.
        // Both branches set the visibility because item views are recycled.
        ImageView icon = helper.getView(R.id.tag_icon);
        if (!TextUtils.isEmpty(item.getUrl())) {
            icon.setVisibility(View.VISIBLE);
            ImageLoadUtile.display(icon, item.getUrl());
        } else {
            icon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setVisible(R.id.tag_name, true);
            helper.setText(R.id.tag_name, item.getName());
        } else {
            helper.setGone(R.id.tag_name, true);
        }
    }
}
