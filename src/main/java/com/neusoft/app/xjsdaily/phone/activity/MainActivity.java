/*
 * Decides how the app starts from the launching Intent: a push payload in the "data" extra, a
 * deep-link URI, or a plain launch. The push and link paths may build a NewsModel describing a
 * page to open. If ActivityTab already exists, it is brought forward, the page is opened on top,
 * and this activity finishes. Otherwise ARouter goes to "/ad/aty" with the model, and this
 * activity finishes once navigation arrives. The "first_pop_service" flag in RxDataStoreUtil gates
 * launches: while it is true, the agreement dialog is shown and any link is dropped, and accepting
 * the dialog clears the flag before continuing.
 */
package com.neusoft.app.xjsdaily.phone.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.neusoft.app.xjsdaily.phone.R;
import com.neusoft.app.xjsdaily.phone.databinding.ActivityMainBinding;
import com.neusoft.app.xjsdaily.phone.push.PushBean;
import com.lorronex.code.utils.LocationUtil;
import com.lorronex.code.utils.RxDataStoreUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.fenvinia.common.base.AppUtils;
import com.fenvinia.common.base.BaseActivity;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.Constant;
import com.fenvinia.news.model.NewsImageModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, SettingLoginViewModel> {

    /**
     * These are the href values written into the agreement text; the ClickableSpan built in
     * setLinkClickable compares a link's URL with them to choose which page to show.
     */
    private final String SERVICE = "server";
    private final String PRIVACY = "privacy";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Location index 0 is stored as the latitude and index 1 as the longitude; gotoAD later
        // reads both back from the preload model for the city lookup.
        ResourcePreloadUtil.getPreload().getLocationModel().setLatitude(LocationUtil.getInstance().getLocation(this, 0));
        ResourcePreloadUtil.getPreload().getLocationModel().setLongitude(LocationUtil.getInstance().getLocation(this, 1));
    }

    @Override
    public void initData() {
        super.initData();
        Log.d("IntentService", "MainActivity 启动");
        // A "data" extra takes precedence over an Intent data URI, and a plain launch happens only
        // when neither is present.
        if (getIntent().hasExtra("data")) {
            Log.d("IntentService", "推送");
            openAppByPush(getIntent().getStringExtra("data"));
        } else if (getIntent().getData() != null) {
            Log.d("IntentService", "第三方分享");
            openAppByShare(getIntent().getData());
        } else {
            Log.d("IntentService", "正常启动");
            openApp();
        }
    }


    /**
     * Parses the push JSON into a PushBean and maps its type to an optional NewsModel, then routes
     * the same way as a shared link; an empty payload falls back to a normal launch.
     */
    private void openAppByPush(String mPushData) {
        if (!TextUtils.isEmpty(mPushData)) {
            Log.d("IntentService", "接收推送信息：" + mPushData);
            Gson gson = new Gson();
            PushBean pushBean = null;
            try {
                // Rewrites a key that arrives quoted as 'type' inside double quotes, so that for
                // example ,"'type'":"news" becomes ,"type":"news" and Gson fills the type field.
                // Only the form preceded by a comma is rewritten. A parse failure is reported to
                // Bugly with the raw payload and leaves pushBean null.
                pushBean = gson.fromJson(mPushData.replace(",\"'type'\":", ",\"type\":"), PushBean.class);
            } catch (Exception e) {
                CrashReport.postCatchedException(new Exception("错误数据:" + mPushData));
            }
            // An unparseable payload still goes through openApp, so the agreement dialog is
            // honored before anything else.
            if (pushBean == null) {
                openApp();
                return;
            }
            NewsModel newsModel = null;
            if (pushBean != null && pushBean.getData() != null) {
                // A "news" push needs a non-empty id; the page type is looked up from the type
                // carried inside the payload data.
                if ("news".equalsIgnoreCase(pushBean.getType()) && !TextUtils.isEmpty(pushBean.getData().getId())) {
                    newsModel = new NewsModel(1);
                    newsModel.setId(pushBean.getData().getId());
                    newsModel.setType(Constant.getTypeModelByTypeId(pushBean.getData().getType()));
                } else if ("activity".equalsIgnoreCase(pushBean.getType()) && !TextUtils.isEmpty(pushBean.getData().getId())) {
                    newsModel = new NewsModel(1);
                    newsModel.setId(pushBean.getData().getId());
                    newsModel.setType(Constant.Type.ACTIVITY);
                } else if ("mall".equalsIgnoreCase(pushBean.getType()) || "topic".equalsIgnoreCase(pushBean.getType())) {
                    // no detail page is opened for these types
                } else if ("certificate".equalsIgnoreCase(pushBean.getType())) {
                    // A "certificate" push without an image URL falls back to a normal launch.
                    // With a URL, the URL becomes a one-item image list shown by the photo viewer
                    // instead of a detail page.
                    if (TextUtils.isEmpty(pushBean.getData().getCertificateUrl())) {
                        openApp();
                        return;
                    }
                    newsModel = new NewsModel(1);
                    List<NewsImageModel> lists = new ArrayList<>();
                    NewsImageModel newsImageModel = new NewsImageModel();
                    newsImageModel.setImageUrl(pushBean.getData().getCertificateUrl());
                    lists.add(newsImageModel);
                    newsModel.setImagesModel(lists);
                    newsModel.setType(Constant.Type.CERTIFICATE);

                } else {
                    // Any other push type gets the id "/my/setting/fgt" and no page type. If the
                    // payload has no data object, no branch runs and newsModel stays null.
                    newsModel = new NewsModel(1);
                    newsModel.setId("/my/setting/fgt");
                }
            }

            // When the tab screen already exists, the app is running, so the ad screen is skipped
            // and this activity finishes right after starting the target. "mall" and "topic"
            // pushes, and those without data, only return to the tabs.
            if (AppUtils.instance.isActivityExist(ActivityTab.class)) {
                AppUtils.instance.returnToActivity(ActivityTab.class);
                if (newsModel != null) {
                    // Certificate models carry only images, so they open in the photo viewer;
                    // every other model is handed to DetailUtils.
                    if (Constant.Type.CERTIFICATE == newsModel.getType()) {
                        Intent intent = DetailUtils.getPhotoActivityIntent(newsModel.getImagesModel());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        DetailUtils.getDetailActivity(newsModel);
                    }
                }
                finish();
            } else {
                // On a cold start the ad screen receives the model, which may be null, and opens
                // it itself. This activity finishes only in onArrival, so it stays alive if the
                // route is lost or interrupted.
                ARouter.getInstance().build("/ad/aty")
                        .withOptionsCompat(ActivityOptionsCompat.
                                makeCustomAnimation(this, R.anim.fade_in_main, R.anim.fade_out_main))
                        .withTransition(R.anim.fade_in_main, R.anim.fade_out_main)
                        .withSerializable("model", newsModel)
                        .navigation(this, new NavigationCallback() {
                            @Override
                            public void onFound(Postcard postcard) {
                            }

                            @Override
                            public void onLost(Postcard postcard) {
                            }

                            @Override
                            public void onArrival(Postcard postcard) {
                                finish();
                            }

                            @Override
                            public void onInterrupt(Postcard postcard) {
                            }
                        });
            }

        } else {
            openApp();
        }
    }

    /**
     * Turns a deep link into a NewsModel and routes it like a push. It uses the same Intent data
     * that initData checked, read again through getDataString.
     */
    private void openAppByShare(Uri data) {
        // While the agreement has not been accepted the link is ignored, and only the dialog flow
        // runs; the link target is not kept for later.
        if (RxDataStoreUtil.getRxDataStoreUtil().getBoolean("first_pop_service", true)) {
            openApp();
            return;
        }
        NewsModel newsModel = null;
        if (data != null) {
            try {
                String dataString = getIntent().getDataString();
                String scheme = data.getScheme();
                String host = data.getHost();
                String query = data.getQuery();
                Log.e("jdoe", "scheme=" + scheme + "/host=" + host + "/query=" + query + "/dataString=" + dataString);
                // format: xamapp://xamapp/{type}/{id}/{typeId}
                dataString = dataString.replace("xamapp://xamapp/", "");
                String[] arr = dataString.split("/");
                if (arr.length > 2) {
                    String type = arr[0];
                    int typeId = -1;
                    try {
                        typeId = Integer.valueOf(arr[2]);
                    } catch (Exception e) {
                    }
                    newsModel = new NewsModel(1);
                    // Only an "activity" link sets a page type; for any other first segment the
                    // model carries just the id.
                    if ("activity".equalsIgnoreCase(type)) {
                        newsModel.setType(Constant.getTypeModelByTypeId(typeId));
                    }
                    newsModel.setId(arr[1]);
                }
            } catch (Exception e) {
                // Any exception while reading the link, such as a null data string, still opens
                // the app, only without a target model, and returns before the common routing
                // below.
                if (AppUtils.instance.isActivityExist(ActivityTab.class)) {
                    AppUtils.instance.returnToActivity(ActivityTab.class);
                    finish();
                    return;
                }

                ARouter.getInstance().build("/ad/aty")
                        .withOptionsCompat(ActivityOptionsCompat.
                                makeCustomAnimation(this, R.anim.fade_in_main, R.anim.fade_out_main))
                        .withTransition(R.anim.fade_in_main, R.anim.fade_out_main)
                        .withSerializable("model", null)
                        .withSerializable("dynamicModel", null)
                        .withSerializable("subjectModel", null)
                        .navigation(this, new NavigationCallback() {
                            @Override
                            public void onFound(Postcard postcard) {
                            }

                            @Override
                            public void onLost(Postcard postcard) {
                            }

                            @Override
                            public void onArrival(Postcard postcard) {
                                finish();
                            }

                            @Override
                            public void onInterrupt(Postcard postcard) {
                            }
                        });
                return;
            } catch (Throwable e) {
                // Exceptions are already caught above, so only Errors reach here. The app is still
                // routed with whatever model was built, and the error is then rethrown.
                if (AppUtils.instance.isActivityExist(ActivityTab.class)) {
                    AppUtils.instance.returnToActivity(ActivityTab.class);
                    if (newsModel != null) {
                        DetailUtils.getDetailActivity(newsModel);
                    }
                    finish();
                } else {
                    ARouter.getInstance().build("/ad/aty")
                            .withOptionsCompat(ActivityOptionsCompat.
                                    makeCustomAnimation(this, R.anim.fade_in_main, R.anim.fade_out_main))
                            .withTransition(R.anim.fade_in_main, R.anim.fade_out_main)
                            .withSerializable("model", newsModel)
                            .withSerializable("dynamicModel", null)
                            .withSerializable("subjectModel", null)
                            .navigation(this, new NavigationCallback() {
                                @Override
                                public void onFound(Postcard postcard) {
                                }

                                @Override
                                public void onLost(Postcard postcard) {
                                }

                                @Override
                                public void onArrival(Postcard postcard) {
                                    finish();
                                }

                                @Override
                                public void onInterrupt(Postcard postcard) {
                                }
                            });
                }
                throw e;
            }
        }
        // After a successful parse the routing matches the push path, except that no photo-viewer
        // case exists here.
        if (AppUtils.instance.isActivityExist(ActivityTab.class)) {
            AppUtils.instance.returnToActivity(ActivityTab.class);
            if (newsModel != null) {
                DetailUtils.getDetailActivity(newsModel);
            }
            finish();
        } else {
            ARouter.getInstance().build("/ad/aty")
                    .withOptionsCompat(ActivityOptionsCompat.
                            makeCustomAnimation(this, R.anim.fade_in_main, R.anim.fade_out_main))
                    .withTransition(R.anim.fade_in_main, R.anim.fade_out_main)
                    .withSerializable("model", newsModel)
                    .withSerializable("dynamicModel", null)
                    .withSerializable("subjectModel", null)
                    .navigation(this, new NavigationCallback() {
                        @Override
                        public void onFound(Postcard postcard) {
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                        }

                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {
                        }
                    });
        }
    }

    /**
     * The flag defaults to true, so on a fresh install, where nothing has been stored, the
     * agreement dialog appears first.
     */
    private void openApp() {
        if (RxDataStoreUtil.getRxDataStoreUtil().getBoolean("first_pop_service", true)) {
            showPopService();
        } else {
            gotoAD();
        }
    }

    /**
     * Starts a city-code lookup for the stored coordinates on its own SettingLoginViewModel
     * instance; the result is not read in this class. It then opens the ad screen with any "model"
     * extra from the launching Intent.
     */
    private void gotoAD() {
        SettingLoginViewModel settingLoginViewModel = new SettingLoginViewModel(BaseApplication.getInstance());
        settingLoginViewModel.getCityCodeByLocation(ResourcePreloadUtil.getPreload().getLocationModel().getLatitude(), ResourcePreloadUtil.getPreload().getLocationModel().getLongitude());
        ARouter.getInstance().build("/ad/aty")
                .withOptionsCompat(ActivityOptionsCompat.
                        makeCustomAnimation(this, R.anim.fade_in_main, R.anim.fade_out_main))
                .withTransition(R.anim.fade_in_main, R.anim.fade_out_main)
                .withSerializable("model", getIntent().getSerializableExtra("model"))
                .navigation(this, new NavigationCallback() {
                    @Override
                    public void onFound(Postcard postcard) {
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                    }
                });
    }

    private void showPopService() {
        // Builds the agreement dialog from R.layout.service_paper and sizes it to the screen width
        // minus 150 px, so a 1080 px wide screen gives a 930 px wide dialog.
        Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.service_paper, null);
        bottomDialog.setContentView(contentView);
        int height = getResources().getDisplayMetrics().heightPixels;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - 150;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(layoutParams);
        // Back presses and outside touches cannot dismiss the dialog, so the user has to pick
        // either the cancel or the ok button.
        bottomDialog.setCancelable(false);
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        TextView mTxtinfo = bottomDialog.findViewById(R.id.text_info);
        // The two anchors use SERVICE and PRIVACY as hrefs, and getClickableHtml adds a click
        // handler over each of them.
        mTxtinfo.setText(getClickableHtml("　　您可阅读" + "<a href=" + "\"" + SERVICE + "\">" + "《服务协议》" + "</a>" + "和" + "<a href=" + "\"" + PRIVACY + "\">" + "《隐私政策》" + "</a>。了解详情。如您同意，请点击“同意”按钮，代表您已知悉并同意前述协议及以下约定:"));
        mTxtinfo.setClickable(true);
        // LinkMovementMethod is what passes taps on the text through to the ClickableSpans.
        mTxtinfo.setMovementMethod(LinkMovementMethod.getInstance());
        bottomDialog.findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling closes the launcher without storing anything, so the dialog shows
                // again on the next launch.
                finish();
            }
        });
        bottomDialog.findViewById(R.id.okBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is persisted before private components start, so accepting once is
                // enough. gotoAD runs last, after initialization.
                RxDataStoreUtil.getRxDataStoreUtil().put("first_pop_service", false);
                bottomDialog.dismiss();
                BaseApplication.getInstance().initPrivateComponent();
                gotoAD();
            }
        });
        bottomDialog.show();
    }


    /**
     * 设置超链接的点击响应
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        // Adds a ClickableSpan over the same range and with the same flags as the URLSpan, so a
        // tap on the link text runs the handler below.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
                // The href is matched exactly; a link with any other URL gets the styling but no
                // action.
                if (SERVICE.equals(urlSpan.getURL())) {
                    DetailUtils.showServer();
                } else if (PRIVACY.equals(urlSpan.getURL())) {
                    DetailUtils.showPrivacy();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the links in a fixed blue with no underline, overriding the default link
                // style.
                ds.setColor(Color.parseColor("#019EDA"));
                ds.setUnderlineText(false);
            }

        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    /**
     * 得到带有超链接的HTML字符串，并处理相应内容的点击响应
     */
    private CharSequence getClickableHtml(String htmlString) {
        // Parses the HTML once into spans; every URLSpan found over the full length then gets a
        // click handler in the builder that is returned.
        Spanned spannedHtml = Html.fromHtml(htmlString);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    @Override
    public int initVariableId() {
        // data binding variable id
        return 15;
    }
}
