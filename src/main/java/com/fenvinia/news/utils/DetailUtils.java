/*
 * Opens the app's detail screens and web pages from data models and link strings. News and friend
 * payloads travel to their detail activities under the "param" extra, and image lists travel under
 * "param_photo". Fixed pages and arbitrary URLs go through an ARouter container route as a web
 * view. ServiceData entries are dispatched by URL type, and openData turns a slash-separated link
 * string into one of the same intents.
 */
package com.fenvinia.news.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.activity.ActivityFriendDetails;
import com.fenvinia.news.activity.ActivityFriendSubjectDetails;
import com.fenvinia.news.activity.ActivityNewsDetails;
import com.fenvinia.news.activity.ActivityPhotoDetails;
import com.fenvinia.news.model.AppVersionModel;
import com.fenvinia.news.model.FriendModel;
import com.fenvinia.news.model.NewsImageModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.network.entity.ServiceData;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class DetailUtils {

    /**
     * Does nothing for a null model. The flag is needed because the launch uses the application
     * context, not an Activity, and Android rejects startActivity from a non-Activity context
     * without FLAG_ACTIVITY_NEW_TASK.
     */
    public static void getDetailActivity(NewsModel model) {
        if (model != null) {
            Intent it = getDetailActivityIntent(model);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getInstance().startActivity(it);
        }
    }

    /**
     * Chooses the target by urlType, ignoring case. "wechat" launches the released mini program
     * whose id is the URL, "link" opens the URL in whatever app handles ACTION_VIEW, and any other
     * value, including null, shows it in the in-app H5 screen. Any exception on these paths, such
     * as no activity resolving the view intent, ends in the same toast.
     */
    public static void getDetailActivity(ServiceData model) {
        try {
            if ("wechat".equalsIgnoreCase(model.getUrlType())) {
                IWXAPI wxAPI = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = model.getUrl();  // 填小程序原始id
                // Set only when non-empty, so an empty path is never sent.
                if (!TextUtils.isEmpty(model.getPath())) {
                    req.path = model.getPath();  //拉起小程序页面的可带参路径
                }
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                wxAPI.sendReq(req);
            } else {
                if ("link".equalsIgnoreCase(model.getUrlType())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = null;
                    // A parse failure leaves the data null, but the intent is still launched; if
                    // nothing resolves it, the outer catch shows the toast.
                    try {
                        uri = Uri.parse(model.getUrl());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(uri);
                    BaseApplication.getInstance().startActivity(intent);
                } else {
                    // The fallback wraps name and URL in a NewsModel typed as H5 so that it reuses
                    // the normal news detail launch.
                    NewsModel newsModel = new NewsModel(1);
                    newsModel.setTitle(model.getName());
                    newsModel.setUrl(model.getUrl());
                    newsModel.setType(Constant.Type.H5);
                    DetailUtils.getDetailActivity(newsModel);
                }
            }
        }catch (Exception e) {
            ToastUtils.showToast(BaseApplication.getInstance(), "请先安装相关应App后，再使用对应服务");
        }
    }

    /**
     * With a null model, the returned Intent has neither extra nor target class; getDetailActivity
     * only calls this with a non-null model.
     */
    public static Intent getDetailActivityIntent(NewsModel model) {
        Intent intent = new Intent();
        if (model != null) {
            intent.putExtra("param", model);
            intent.setClass(BaseApplication.getInstance(), ActivityNewsDetails.class);
        }
        return intent;
    }

    /**
     * Unlike the overload above, this sets the target class even when the model is null, and it
     * uses the given context instead of the application.
     */
    public static Intent getDetailActivityIntent(Context context, NewsModel model) {
        Intent intent = new Intent(context, ActivityNewsDetails.class);
        if (model != null) {
            intent.putExtra("param", model);
        }
        return intent;
    }

    public static Intent getDetailActivityIntent(FriendModel model) {
        Intent intent = new Intent();
        if (model != null) {
            intent.putExtra("param", model);
            intent.setClass(BaseApplication.getInstance(), ActivityFriendDetails.class);
        }
        return intent;
    }

    public static Intent getSubjectDetailActivityIntent(FriendModel model) {
        Intent intent = new Intent();
        if (model != null) {
            intent.putExtra("param", model);
            intent.setClass(BaseApplication.getInstance(), ActivityFriendSubjectDetails.class);
        }
        return intent;
    }

    /**
     * Wraps one subject in a new FriendModel whose subject list holds only that entry, so the
     * subject screen always receives a FriendModel.
     */
    public static Intent getSubjectDetailActivityIntent(FriendModel.SubjectModel model) {
        FriendModel friendModel = new FriendModel(1);
        List<FriendModel.SubjectModel> subjectModelList = new ArrayList<>();
        subjectModelList.add(model);
        friendModel.setSubjectList(subjectModelList);
        return getSubjectDetailActivityIntent(friendModel);
    }

    public static Intent getPhotoActivityIntent(List<NewsImageModel> newsImageModels) {
        Intent intent = new Intent();
        // The cast succeeds only when the runtime list is Serializable, such as an ArrayList;
        // other List types throw ClassCastException here.
        intent.putExtra("param_photo", (Serializable)newsImageModels);
        intent.setClass(BaseApplication.getInstance(), ActivityPhotoDetails.class);
        return intent;
    }

    /**
     * Each fixed-page helper below builds a titled NewsModel for a set URL and hands it to
     * sendNewsModel for the web view container.
     */
    public static void showServer() {
        NewsModel model = new NewsModel(1);
        model.setTitle(BaseApplication.getInstance().getString(R.string.setting_service_hint_title));
        model.setUrl("http://www.news.example/2023/0412/96405.shtml");
        sendNewsModel(model);
    }

    public static void showPrivacy() {
        NewsModel model = new NewsModel(1);
        model.setTitle(BaseApplication.getInstance().getString(R.string.setting_privacy_title));
        model.setUrl("http://www.news.example/2023/0412/96403.shtml");
        sendNewsModel(model);
    }

    public static void showCancellation() {
        NewsModel model = new NewsModel(1);
        model.setTitle(BaseApplication.getInstance().getString(R.string.setting_cancellation_title));
        model.setUrl("https://www.news.example/2023/0721/100441.shtml");
        sendNewsModel(model);
    }

    public static void showUrl(String url) {
        NewsModel model = new NewsModel(1);
        model.setTitle("示例新闻");
        model.setUrl(url);
        sendNewsModel(model);
    }

    /**
     * Sends the screen kind under "key" and the page model under "model" as serialized extras; the
     * route path and these two keys are the contract with the screen registered there.
     */
    private static void sendNewsModel(NewsModel model) {
        ARouter.getInstance().build("/container/activity/act")
                .withSerializable("key", Constant.ActivityType.WEB_VIEW)
                .withSerializable("model", model)
                .navigation();
    }

    /**
     * 去应用市场更新
     */
    private void updateVersion(AppVersionModel data) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            ArrayMap<String, String> map = getInstalledMarketPackageName(BaseApplication.getInstance());
            if (map.containsKey("com.huawei.appmarket")) {
                intent.setClassName("com.huawei.appmarket", map.get("com.huawei.appmarket"));
            } else if (map.containsKey("com.xiaomi.market")) {
                intent.setClassName("com.xiaomi.market", map.get("com.xiaomi.market"));
            } else if (map.containsKey("com.bbk.appstore")) {
                intent.setClassName("com.bbk.appstore", map.get("com.bbk.appstore"));
            } else if (map.containsKey("com.oppo.market")) {
                intent.setClassName("com.oppo.market", map.get("com.oppo.market"));
            } else if (map.containsKey("com.tencent.android.qqdownloader")) {
                intent.setClassName("com.tencent.android.qqdownloader", map.get("com.tencent.android.qqdownloader"));
            }
            intent.setData(Uri.parse("market://details?id=" + BaseApplication.getInstance().getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getInstance().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取手机安装的应用市场
     */
    private ArrayMap<String, String> getInstalledMarketPackageName(Context context) {
        ArrayMap<String, String> installMarketPkgNameMap = new ArrayMap<>();
        Intent it = new Intent();
        it.setAction(Intent.ACTION_VIEW);
        it.addCategory(Intent.CATEGORY_DEFAULT);
        it.setData(Uri.parse("market://details?id="));
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(it, 0);
        if (resolveInfos == null || resolveInfos.size() == 0) {
            return installMarketPkgNameMap;
        }
        for (ResolveInfo resolveInfo : resolveInfos) {
            String pkgName = "";
            String clsName = "";
            CharSequence name = "";
            // A failure while reading an entry leaves pkgName empty, so the check below skips that
            // entry instead of stopping the loop.
            try {
                pkgName = resolveInfo.activityInfo.packageName;
                clsName = resolveInfo.activityInfo.name;
                name = resolveInfo.activityInfo.loadLabel(context.getPackageManager());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(pkgName)) {
                Log.e("admin--b", name + "----" + pkgName + "----" + clsName);
                installMarketPkgNameMap.put(pkgName, clsName);
            }
        }

        return installMarketPkgNameMap;
    }

    /**
     * Removes the prefix and splits the rest on "/". With four or more parts it opens news detail;
     * for example, "news/123/My%20Title/5" gives id "123", title "My Title" and type id 5. Exactly
     * two parts open a friend post ("dynamic/uuid") or a subject ("topic/uuid"), and one or three
     * parts open nothing. url must be non-null.
     */
    public static void openData(Context context, String url) {
        url = url.replace("xamapp://xamapp/", "");
        String[] list = url.split("/");
        if (list.length > 3) {
            String type = list[0];
            // A non-numeric fourth part keeps -1, which is still passed to the type lookup.
            int typeId = -1;
            try {
                typeId = Integer.valueOf(list[3]);
            } catch (Exception ignore) {

            }
            // A first part matching none of the four names leaves the type unset, but the news
            // detail screen still opens.
            NewsModel newsModel = new NewsModel(1);
            if ("news".equalsIgnoreCase(type)) {
               newsModel.setType(Constant.getTypeModelByTypeId(typeId));
            } else if ("event".equalsIgnoreCase(type)) {
                newsModel.setType(Constant.getTypeModelByTypeId(typeId));
            } else if ("activity".equalsIgnoreCase(type)) {
                newsModel.setType(Constant.getTypeModelByTypeId(typeId));
            } else if ("dynamic".equalsIgnoreCase(type)) {
                newsModel.setType(Constant.getTypeModelByTypeId(typeId));
            }
            // A title that fails to decode stays unset; the id below is set regardless.
            try {
                newsModel.setTitle(URLDecoder.decode(list[2], "UTF-8"));
            }catch (Exception ignore) {

            }
            newsModel.setId(list[1]);
            context.startActivity(getDetailActivityIntent(newsModel));
        } else if (list.length == 2) {
            String type = list[0];
            if ("dynamic".equalsIgnoreCase(type)) {
                FriendModel friendModel = new FriendModel(1);
                friendModel.setUuid(list[1]);
                context.startActivity(getDetailActivityIntent(friendModel));
            } else if ("topic".equalsIgnoreCase(type)) {
                FriendModel.SubjectModel subjectModel = new FriendModel.SubjectModel();
                subjectModel.setUuid(list[1]);
                context.startActivity(getSubjectDetailActivityIntent(subjectModel));
            }
        }
    }
}
