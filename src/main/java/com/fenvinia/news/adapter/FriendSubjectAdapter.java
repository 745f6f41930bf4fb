/*
 * Lists friend subjects by name, with a hot or new badge taken from the item's tag string. An
 * optional two-digit rank number can also be shown, and its color marks the first three rows.
 */
package com.fenvinia.news.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvinia.news.R;
import com.fenvinia.news.model.FriendModel;

import java.util.List;

public class FriendSubjectAdapter extends BaseQuickAdapter<FriendModel.SubjectModel, BaseViewHolder> implements LoadMoreModule {

    /**
     * Fixed per adapter; when false, the rank view is gone on every row.
     */
    private final boolean isShowNum;

    /**
     * The caller supplies the layout, which convert fills through the title, badge and rank view
     * ids.
     */
    public FriendSubjectAdapter(int layoutResId, List<FriendModel.SubjectModel> data) {
        this(layoutResId,data,false);
    }

    public FriendSubjectAdapter(int layoutResId, List<FriendModel.SubjectModel> data, boolean isShowNum) {
        super(layoutResId, data);
        this.isShowNum = isShowNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendModel.SubjectModel item) {
        helper.setText(R.id.service_list_item_title,item.getName());
        // Comparing with the literal first sends a null tag to the final branch, which hides both
        // badges.
        if("hot".equals(item.getTags())) {
            helper.setVisible(R.id.hot_iv,true);
            helper.setGone(R.id.subject_new, true);
        } else if("new".equals(item.getTags())){
            helper.setGone(R.id.hot_iv, true);
            helper.setVisible(R.id.subject_new,true);
        }else {
            helper.setGone(R.id.hot_iv, true);
            helper.setGone(R.id.subject_new, true);
        }
        if (isShowNum) {
            TextView tvNum = helper.getView(R.id.title_num);
            tvNum.setVisibility(View.VISIBLE);
            int position = helper.getLayoutPosition();
            // The rank is the 1-based layout position padded to two digits, e.g. position 0 shows
            // 01 and position 11 shows 12.
            tvNum.setText(String.format("%02d",position+1));
            // Positions 0 to 2 take the first color and all later positions the second.
            if (position < 3 ) {
                tvNum.setTextColor(Color.parseColor("#FFE1544D"));
            } else {
                tvNum.setTextColor(Color.parseColor("#FFFFD361"));
            }
        } else {
            helper.setGone(R.id.title_num, true);
        }
    }
}
