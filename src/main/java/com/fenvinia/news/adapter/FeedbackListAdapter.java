/*
 * Lists feedback categories as selectable tags, styling each name by the item's selected flag.
 */
package com.fenvinia.news.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvinia.news.R;
import com.fenvinia.news.network.entity.FeedbackData;

import java.util.List;

public class FeedbackListAdapter extends BaseQuickAdapter<FeedbackData, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used in convert to resolve color resources.
     */
    private Context mContext;

    public FeedbackListAdapter(List<FeedbackData> data, Context context) {
        super(R.layout.feedback_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackData item) {
        helper.setText(R.id.tv_name, item.getName());
        TextView tvTag = helper.getView(R.id.tv_name);
        // Both branches set text color and background so a reused row never keeps the other state.
        // Selected items get white text on the blue border drawable; the rest get dark text on the
        // gray one.
        if (item.isSelected()) {
            tvTag.setTextColor(mContext.getResources().getColor(R.color.white));
            helper.setBackgroundResource(R.id.tv_name, R.drawable.blue_border_17);
        } else {
            tvTag.setTextColor(mContext.getResources().getColor(R.color.black_33));
            helper.setBackgroundResource(R.id.tv_name, R.drawable.gray_border_17);
        }
    }
}
