/*
 * Shows a five-page onboarding pager. The last page carries a button that stores "guideWel2" as
 * true, opens the tab screen and closes this activity. getClickableHtml and setLinkClickable turn
 * links in HTML text into colored, underline-free spans: the href "server" opens the service terms
 * and "privacy" opens the privacy page through DetailUtils. Any other href does nothing.
 */
package com.neusoft.app.xjsdaily.phone.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.neusoft.app.xjsdaily.phone.R;
import com.neusoft.app.xjsdaily.phone.databinding.ActivityWelcomeBinding;
import com.lorronex.code.utils.RxDataStoreUtil;
import com.lorronex.code.utils.StatusBarUtil;
import com.fenvinia.common.base.BaseActivity;
import com.fenvinia.common.base.BaseViewModel;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.Utils;
import com.fenvinia.news.utils.DetailUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/welcome/act")
public class ActivityWelcome extends BaseActivity<ActivityWelcomeBinding, BaseViewModel> {

    public final String TAG = Utils.getClassName(this);

    /**
     * Indexed directly by the banner position in onBindView, so the page list built in initData
     * must have the same length as this array.
     */
    private final int[] PAGE_ITEM = {
            R.drawable.page_one,
            R.drawable.page_two,
            R.drawable.page_three,
            R.drawable.page_four,
            R.drawable.page_five
    };

    /**
     * Link targets compared against each URLSpan's href in setLinkClickable.
     */
    private final String SERVICE = "server";
    private final String PRIVACY = "privacy";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initParam() {
        super.initParam();
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initData() {
        super.initData();

        // Only the number of entries matters, because it sets the page count. The string values
        // themselves are never read when a page is bound.
        List list = new ArrayList();
        list.add("1");
        list.add("2");
        list.add("3");
        list.add("4");
        list.add("5");

        // The false argument and isAutoLoop(false) keep the guide from wrapping around or turning
        // pages on its own.
        binding.guideWelPg.setAdapter(new WelcomePageAdapter(list), false);
        binding.guideWelPg.isAutoLoop(false);
    }

    private CharSequence getClickableHtml(String html) {
        // Html.fromHtml turns each anchor into a URLSpan, and each one is then overlaid with a
        // ClickableSpan that covers the same text.
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder,
                                  final URLSpan urlSpan) {
        // The new span reuses the URLSpan's start, end and flags, so it covers exactly the linked
        // text and expands in the same way.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
                if (SERVICE.equals(urlSpan.getURL())) {
                    DetailUtils.showServer();
                } else if (PRIVACY.equals(urlSpan.getURL())) {
                    DetailUtils.showPrivacy();
                }
            }

            public void updateDrawState(@NonNull TextPaint ds) {// override updateDrawState
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#019EDA"));
                ds.setUnderlineText(false); // 去掉下划线
            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    class WelcomePageAdapter extends BannerAdapter<String, WelcomePageAdapter.BannerViewHolder> {

        public WelcomePageAdapter(List<String> mDataList) {
            super(mDataList);
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.welcome_list_banner_item, parent, false));
        }

        @Override
        public void onBindView(BannerViewHolder holder, String postListItem, int position, int size) {
            // Position 4 is the last of the five pages and the only one that shows the enter
            // button. The button's visibility is reset on every other page because banner holders
            // are recycled.
            if (position == 4) {
                holder.mButtonView.setVisibility(View.VISIBLE);
                holder.mButtonView.setOnClickListener(v -> {
                    RxDataStoreUtil.getRxDataStoreUtil().put("guideWel2", true);
                    ARouter.getInstance().build("/tab/aty").navigation();
                    finish();
                });
            } else {
                holder.mButtonView.setVisibility(View.GONE);
            }
            ImageLoadUtile.display(holder.mImageView, ActivityWelcome.this.PAGE_ITEM[position]);
        }

        class BannerViewHolder extends RecyclerView.ViewHolder {
            public ImageView mImageView;
            public ImageView mButtonView;

            public BannerViewHolder(@NonNull View view) {
                super(view);
                this.mImageView = view.findViewById(R.id.service_list_item_image);
                this.mButtonView = view.findViewById(R.id.goto_main);
            }
        }
    }
}
