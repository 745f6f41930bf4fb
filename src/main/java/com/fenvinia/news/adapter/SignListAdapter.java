/*
 * Fills each row of a load-more sign task list from a SignData.SignItem: a name, a completed-count
 * text, a points text, a progress bar, and an icon picked by matching the name against eight fixed
 * labels.
 */
package com.fenvinia.news.adapter;

import android.content.Context;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvinia.news.R;
import com.fenvinia.news.network.entity.SignData;

import java.util.List;

public class SignListAdapter extends BaseQuickAdapter<SignData.SignItem, BaseViewHolder> implements LoadMoreModule {

    private final Context mContext;

    public SignListAdapter(List<SignData.SignItem> arrayList, Context context){
        super(R.layout.sign_item, arrayList);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SignData.SignItem sign) {
        baseViewHolder.setText(R.id.tv_name, sign.getName());
        // The count text is built from getScore over getSum, while the points label on the next
        // line uses getTimes.
        baseViewHolder.setText(R.id.tv_times, "已完成" + sign.getScore() + "/" + sign.getSum() + "次");
        baseViewHolder.setText(R.id.tv_score, sign.getTimes() + "积分");
        ProgressBar progressBar = baseViewHolder.getView(R.id.progressBar);
        // Float division keeps the fraction before scaling, so a score of 3 out of a sum of 4
        // gives 0.75 × 100 = 75. A sum of 0 makes the quotient infinite or NaN, which the int cast
        // turns into Integer.MAX_VALUE or 0.
        progressBar.setProgress((int)((float) sign.getScore()/sign.getSum()*100));//进度
        // A name that matches no case leaves the ImageView with whatever icon the recycled row
        // last showed. A null name throws NullPointerException in the string switch.
        switch (sign.getName()){
            case "订阅":
                baseViewHolder.setImageResource(R.id.iv, R.mipmap.icon7);
                break;
            case "阅读":
                baseViewHolder.setImageResource(R.id.iv, R.mipmap.icon4);
                break;
            case "收藏":
                baseViewHolder.setImageResource(R.id.iv, R.mipmap.icon3);
                break;
            case "评论":
                baseViewHolder.setImageResource(R.id.iv, R.mipmap.icon2);
                break;
            case "点赞":
                baseViewHolder.setImageResource(R.id.iv, R.mipmap.icon1);
                break;
            case "分享":
                baseViewHolder.setImageResource(R.id.iv, R.mipmap.icon6);
                break;
            case "发布圈子动态":
                baseViewHolder.setImageResource(R.id.iv, R.mipmap.icon8);
                break;
            case "答题":
                baseViewHolder.setImageResource(R.id.iv, R.mipmap.icon5);
                break;
        }
    }
}
