/*
 * Shows the detail screen for one news item by picking a detail fragment from the item's type and
 * hosting it in R.id.content. initParam reads the NewsModel extra and, when it has a non-empty id
 * and title, stores it in the local news table unless a row with the same story id is already
 * there. initData routes known types through ARouter to a fragment. When the type is missing, it
 * asks the view model for the detail by id, and the observer set up in initViewObservable builds a
 * minimal model and calls initData again. Activity results are passed to the share SDK and to the
 * hosted detail fragment.
 */
package com.fenvinia.news.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.apkfuns.logutils.LogUtils;
import com.lorronex.code.utils.StatusBarUtil;
import com.umeng.socialize.UMShareAPI;
import com.fenvinia.common.base.BaseActivity;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.dao.NewsDao;
import com.fenvinia.news.dao.NewsDatabase;
import com.fenvinia.news.databinding.ActivityNewsDetailsBinding;
import com.fenvinia.news.model.NewsDetailModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.viewmodel.NewsDetailsViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 资讯详情页
 */
public class ActivityNewsDetails extends BaseActivity<ActivityNewsDetailsBinding, NewsDetailsViewModel> {
    /**
     * The same key is used to read the launching model from the intent and to pass the model or id
     * to the routed fragments.
     */
    public static final String PARAM_KEY = "param";
    protected NewsModel newsModel;
    private BaseDetailFragment detailFragment = null;
    private final BaseColumnFragment columnFragment = null;
    public static final int PERMISSION_REQUEST_CODE = 1111;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_news_details;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initParam() {
        super.initParam();
        if (getIntent() != null) {
            newsModel = (NewsModel) getIntent().getSerializableExtra(PARAM_KEY);
            // Items without an id or title are not recorded. Whether the screen opens or closes is
            // left to initData.
            if (newsModel == null || newsModel.getId() == null || newsModel.getTitle() == null || TextUtils.isEmpty(newsModel.getId()) || TextUtils.isEmpty(newsModel.getTitle()))
                return;
            boolean isExist = false;
            // Every stored row is loaded and compared by story id one at a time. The first match
            // stops the scan, and then nothing is written.
            List<NewsDao> roomList = NewsDatabase.getInstance().getDaoSession().getNewsDaoDao().loadAll();
            for (NewsDao item : roomList) {
                if (item != null && !TextUtils.isEmpty(item.getStoryId()) && item.getStoryId().equals(newsModel.getId())) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                NewsDao room = new NewsDao();
                room.setStoryId(newsModel.getId());
                room.setSource(newsModel.getSource());
                // A new row starts with the checked flag false, and its read time is the current
                // time formatted by formatDate.
                room.setIsChecked(false);
                room.setTime(newsModel.getTime());
                room.setTitle(newsModel.getTitle());
                if (null != newsModel.getType())
                    room.setType(newsModel.getType().getId());
                if (!TextUtils.isEmpty(newsModel.getUrl()))
                    room.setUrl(newsModel.getUrl());
                room.setReadTime(formatDate(Calendar.getInstance().getTime()));
                NewsDatabase.getInstance().getDaoSession().getNewsDaoDao().insertOrReplace(room);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Jzvd.releaseAllVideos runs on every pause, so video players on the detail page are
        // released when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    private void closeActivity(String toast) {
        ToastUtils.showShort(toast);
        // The toast shows at once and finish runs one second later, so the message can be read
        // before the screen closes.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 1000);
    }


    @Override
    public void initData() {
        super.initData();
        if (null != newsModel && newsModel.getType() != null) {
            // This if guards only the nested if below. A live-type item whose linktype is "8" is
            // turned into an H5 item that uses its redirect url, and so reaches the H5 case of the
            // switch.
            if (Constant.Type.LIVE_NOW == newsModel.getType()
                    || Constant.Type.LIVE == newsModel.getType()
                    || Constant.Type.LIVE_REPORT == newsModel.getType()
                    || Constant.Type.LIVE_TEASER == newsModel.getType()
                    || Constant.Type.LIVE_VIDEO == newsModel.getType())
                //是跳转H5链接资讯
                if ("8".equals(newsModel.getLinktype())) {
                    newsModel.setUrl(newsModel.getRedirect_url());
                    newsModel.setType(Constant.Type.H5);
                }

            // Each case builds a route path and passes the whole model under PARAM_KEY, except
            // COLLECT_ACTIVITY, which passes only the id string. MULTI_TITLE and ASK leave
            // detailFragment as it was, and types not listed show a toast and close after one
            // second.
            switch (newsModel.getType()) {
                case MANUSCRIPT:
                    detailFragment = (BaseDetailFragment) ARouter.getInstance()
                            .build("/compo/detail/fgt")
                            .withSerializable(PARAM_KEY, newsModel)
                            .navigation();
                    break;
                case PICTURE:
                    detailFragment = (BaseDetailFragment) ARouter.getInstance()
                            .build("/photo/detail/fgt")
                            .withSerializable(PARAM_KEY, newsModel)
                            .navigation();
                    break;
                case VIDEO:
                    detailFragment = (BaseDetailFragment) ARouter.getInstance()
                            .build("/video/detail/fgt")
                            .withSerializable(PARAM_KEY, newsModel)
                            .navigation();
                    break;
                case LIVE_NOW:
                case LIVE:
                case LIVE_REPORT:
                case LIVE_VIDEO:
                case LIVE_TEASER:
                    detailFragment = (BaseDetailFragment) ARouter.getInstance()
                            .build("/live/detail/fgt")
                            .withSerializable(PARAM_KEY, newsModel)
                            .navigation();
                    break;
                case AUDIO:
                    detailFragment = (BaseDetailFragment) ARouter.getInstance()
                            .build("/audio/detail/fgt")
                            .withSerializable(PARAM_KEY, newsModel)
                            .navigation();
                    break;
                case SPECIAL:
                    // For SPECIAL the status bar is also made translucent before the fragment is
                    // built.
                    StatusBarUtil.setTranslucentStatus(this);
                    detailFragment = (BaseDetailFragment) ARouter.getInstance()
                            .build("/special/detail/fgt")
                            .withSerializable(PARAM_KEY, newsModel)
                            .navigation();
                    break;
                case ACTIVITY:
                    detailFragment = (BaseDetailFragment) ARouter.getInstance()
                            .build("/activity/detail/fgt")
                            .withSerializable(PARAM_KEY, newsModel)
                            .navigation();
                    break;
                case H5:
                case LINK:
                case ADVERTISEMENT:
                    detailFragment = (BaseDetailFragment) ARouter.getInstance()
                            .build("/h5/detail/fgt")
                            .withSerializable(PARAM_KEY, newsModel)
                            .navigation();
                    break;
                case MULTI_TITLE:
                    break;
                case SHOT_SHOT:
                case SHOT_VIDEO:
                case SHOT:
                    detailFragment = (BaseDetailFragment) ARouter.getInstance()
                            .build("/paike/detail/fgt")
                            .withSerializable(PARAM_KEY, newsModel)
                            .navigation();
                    break;
                case ASK:
                    break;
                case COLLECT_ACTIVITY:
                    detailFragment = (BaseDetailFragment) ARouter.getInstance()
                            .build("/myCollectActivity/detail/fgt")
                            .withString(PARAM_KEY, newsModel.getId())
                            .navigation();
                    break;
                default:
                    closeActivity("不支持的稿件类型!");
                    break;
            }
            // The fragment is added only when a route produced one and none was restored.
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.content);
            // A detail fragment already in the container, for example after the activity is
            // recreated, is kept. The one just built by the route is then not added.
            if (restored instanceof BaseDetailFragment)
                detailFragment = (BaseDetailFragment) restored;
            else if (null != detailFragment)
                getSupportFragmentManager().beginTransaction().add(R.id.content, detailFragment).commit();
            else if (null != columnFragment)
                getSupportFragmentManager().beginTransaction().add(R.id.content, columnFragment).commit();
        } else {
            // With no type the item cannot be routed yet, so its detail is fetched by id and the
            // result arrives in the mEvent observer. A missing model or id closes the screen after
            // the toast.
            if (newsModel != null && newsModel.getId() != null)
                viewModel.getNewsDetail(newsModel.getId());
            else closeActivity("稿件丢失!");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK sees every result first, and then the hosted detail fragment gets the same
        // request and result codes.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (null != detailFragment) {
            detailFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (null != columnFragment) {
            columnFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private static String formatDate(Date date) {
        // A new SimpleDateFormat is made on every call and uses the default locale and time zone,
        // giving text in year-month-day hour:minute:second form.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            for (int index : grantResults) {
                if (index != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
        }
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The observer lives as long as this activity and fires for each detail the view model
        // posts after getNewsDetail.
        viewModel.mEvent.observe(this, new Observer<NewsDetailModel>() {
            @Override
            public void onChanged(@Nullable NewsDetailModel newsDetailModel) {
                LogUtils.d("接收数据新闻详情");
                if (newsDetailModel == null || newsDetailModel.getType() == null) {
                    closeActivity("稿件丢失!");
                    return;
                }
                if (newsDetailModel != null) {
                    // Only the id and type are carried over, so other fields from the launching
                    // model are dropped. A null detail or one without a type closes the screen.
                    newsModel = new NewsModel(1);
                    newsModel.setId(newsDetailModel.getId());
                    newsModel.setType(newsDetailModel.getType());
                }
                // The rebuilt model now has a type, so this call goes to the routing branch
                // instead of fetching again, and the fetch-and-retry cycle ends after one round.
                initData();
            }
        });
    }
}
