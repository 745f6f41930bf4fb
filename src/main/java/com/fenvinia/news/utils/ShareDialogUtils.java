/*
 * Shows a bottom share panel for a NewsModel and carries out whichever action the user taps. The
 * one-argument overload picks optional entries from the model type, the flag overload builds the
 * ShareItem list, and the list overload shows a four-column grid whose clicks dispatch by
 * ShareType. Those actions are UMeng link sharing, opening a browser, copying to the clipboard, a
 * poster dialog, the report screen, or a font-size slider. The poster dialog loads a template page
 * into a WebView with a JavaScript bridge, then snapshots the WebView to a JPEG file and shares
 * that image. The single instance keeps the last shown model in sharedModel, which the shared
 * UMShareListener reads to award share points.
 */
package com.fenvinia.news.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.code.utils.RxDataStoreUtil;
import com.lorronex.view.BottomDialogView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.activity.ActivityReportDetails;
import com.fenvinia.news.manager.TRSCustom;
import com.fenvinia.news.manager.WebViewManager;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShareDialogUtils {

    /**
     * Overwritten by every call to the list-based showShareDialog and read by
     * umShareListener.onResult, so a successful share is credited to whichever model was shown
     * most recently, including shares made from the poster dialog.
     */
    private NewsModel sharedModel;

    private ShareDialogUtils() {
    }

    /**
     * Eagerly created singleton; with the private constructor, every caller uses this one instance
     * and therefore one sharedModel.
     */
    private static final ShareDialogUtils ITEM = new ShareDialogUtils();

    public static ShareDialogUtils getITEM(){
        return ITEM;
    }

    /**
     * A null model or a null type only shows the "cannot share this resource" toast and returns.
     * MANUSCRIPT gets poster, report and font size; ACTIVITY gets report only; every other type
     * gets poster and report.
     */
    public void showShareDialog(Activity activity, NewsModel model) {
        if (model == null||model.getType()==null) {
            ToastUtils.showShort("当前类型资源不可分享");
            return;
        }
        switch (model.getType()) {
            case MANUSCRIPT:
                showShareDialog(activity, model, true, true, true);
                break;
            case ACTIVITY:
                showShareDialog(activity, model, false, true,false);
                break;
            default:
                showShareDialog(activity, model, true, true,false);
                break;
        }
    }

    /**
     * Omits the report entry and the font-size entry.
     */
    public void showShareDialog(Activity activity, NewsModel model, boolean isHaibao) {
        showShareDialog(activity, model, isHaibao, false);
    }

    /**
     * Omits the font-size entry.
     */
    public void showShareDialog(Activity activity, NewsModel model, boolean isHaibao, boolean isReport) {
        showShareDialog(activity, model, isHaibao, isReport,false);
    }

    /**
     * The six fixed entries are always added in this order, then the optional ones. In the
     * four-column grid all three optional entries make nine items, which lay out as rows of 4, 4
     * and 1.
     */
    public void showShareDialog(Activity activity, NewsModel model, boolean isHaibao, boolean isReport,boolean isFont) {
        List<ShareItem> list = new ArrayList<>();
        // 微信
        list.add(new ShareItem(ShareType.WEIXIN, "微信", R.drawable.icon_weixin));
        // 朋友圈
        list.add(new ShareItem(ShareType.QENGYOUQUAN, "朋友圈", R.drawable.icon_pyq));
        // QQ
        list.add(new ShareItem(ShareType.QQ, "QQ", R.drawable.icon_qq));
        // 微博
        list.add(new ShareItem(ShareType.WEIBO, "微博", R.drawable.icon_weibo));
        // 浏览器
        list.add(new ShareItem(ShareType.WEB, "浏览器", R.drawable.icon_web));
        // 复制链接
        list.add(new ShareItem(ShareType.LINK, "复制链接", R.drawable.icon_copy));

        if (isHaibao) {
            list.add(new ShareItem(ShareType.HAIBAO, "海报分享", R.drawable.icon_haibao));
        }
        if (isReport) {
            list.add(new ShareItem(ShareType.REPORT, "举报", R.drawable.icon_report));
        }
        if (isFont) {
            list.add(new ShareItem(ShareType.FONT_SIZE, "字体大小", R.mipmap.share_panel_fontsize));
        }
        showShareDialog(activity, model, list);
    }

    /**
     * Records the model in sharedModel before building the dialog, so the share callback can find
     * it. The adapter works on its own copy of the list, so later changes to the caller's list do
     * not reach the grid.
     */
    public void showShareDialog(final Activity activity, NewsModel model, List<ShareItem> list) {
        this.sharedModel = model;
        Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_share, null);
        dialog.setContentView(contentView);
        RecyclerView listItem = dialog.findViewById(R.id.list_item);
        listItem.setLayoutManager(new GridLayoutManager(activity, 4));
        ShareAdapter adapter = new ShareAdapter(list);
        listItem.setAdapter(adapter);
        // Every branch falls through to the dismiss at the end of the lambda, so the panel closes
        // after any tap, including the font-size one, whose slider is shown in a separate
        // BottomDialogView.
        adapter.setOnItemClickLitener((holder, item, position) -> {
            switch (item.getType()) {
                case QQ:
                    shareToUM(activity, model, null, SHARE_MEDIA.QQ);
                    break;
                case WEIXIN:
                    shareToUM(activity, model, null, SHARE_MEDIA.WEIXIN);
                    break;
                case QENGYOUQUAN:
                    shareToUM(activity, model, null, SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case WEIBO:
                    shareToUM(activity, model, null, SHARE_MEDIA.SINA);
                    break;
                case WEB:
                    String web_url = model.getShareUrl();
                    if (model.getType() == Constant.Type.ACTIVITY) {
                        web_url = ResourcePreloadUtil.getPreload().getActivityUrl() + model.getId() + "&isShare=1";
                    }
                    if (TextUtils.isEmpty(web_url)) {
                        ToastUtils.showShort("分享地址不存在");
                    } else {
                        if (!web_url.startsWith("http://") && !web_url.startsWith("https://")) {
                            ToastUtils.showShort("分享地址不正确");
                        } else {
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(web_url));
                            intent.setAction("android.intent.action.VIEW");
                            activity.startActivity(intent);
                        }
                    }
                    break;
                case LINK:
                    // Builds the same URL as the browser branch, but it is copied without the
                    // empty or scheme checks.
                    String link = model.getShareUrl();
                    if (model.getType() == Constant.Type.ACTIVITY) {
                        link = ResourcePreloadUtil.getPreload().getActivityUrl() + model.getId() + "&isShare=1";
                    }
                    ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("text", link));
                    ToastUtils.showShort("已复制链接到剪贴板");
                    break;
                case HAIBAO:
                    // Builds a separate SHARE_POSTER model whose url is the preloaded poster
                    // template page, which showPaperShare loads. The title, thumbnails, share URL,
                    // description and Apicshare are copied so the page and the bridge can read
                    // them.
                    NewsModel newsModel = new NewsModel(1);
                    newsModel.setTitle(model.getTitle());
                    newsModel.setType(Constant.Type.SHARE_POSTER);
                    newsModel.setUrl(ResourcePreloadUtil.getPreload().getShareTemplateURL());
                    newsModel.setThumbnails(model.getThumbnails());
                    newsModel.setShareUrl(model.getShareUrl());
                    newsModel.setDescription(model.getDescription());
                    newsModel.setApicshare(model.getApicshare());
                    showPaperShare(activity, newsModel);
                    break;
                case REPORT:
                    // The report key follows the type: ACTIVITY maps to the ACTIVITY report type,
                    // DYNAMIC to CIRCLE, and everything else to MANUSCRIPT. The whole model is
                    // passed under "model".
                    Intent intent = new Intent();
                    intent.setClass(BaseApplication.getInstance(), ActivityReportDetails.class);
                    intent.putExtra("model", model);
                    if (model != null && model.getType() == Constant.Type.ACTIVITY) {
                        intent.putExtra("key", Constant.ReportType.ACTIVITY);
                    } else if (model != null && model.getType() == Constant.Type.DYNAMIC) {
                        intent.putExtra("key", Constant.ReportType.CIRCLE);
                    } else {
                        intent.putExtra("key", Constant.ReportType.MANUSCRIPT);
                    }
                    activity.startActivity(intent);
                    break;

                case FONT_SIZE:

                    // Inflated without a parent, so the panel's layout parameters come from
                    // BottomDialogView; textView28 closes that panel.
                    View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_font_size, null);

                    BottomDialogView dialogView = new BottomDialogView(activity, inflate, true, true);
                    dialogView.show();
                    TextView textView = inflate.findViewById(R.id.textView28);
                    textView.setOnClickListener(v -> dialogView.cancel());

                    SeekBar seekBar = inflate.findViewById(R.id.seekBar3);
                    seekBar.setMax(100);

                    // The stored size defaults to 100. Each supported size maps to a slider stop:
                    // 75→0, 100→33, 150→66, 200→100. That size is also pushed into
                    // ResourcePreloadUtil. Any other stored value falls through the switch and
                    // changes neither the slider nor the preload value.
                    int fontSize = RxDataStoreUtil.getRxDataStoreUtil().getInteger("FontSize", 100);
                    switch (fontSize) {
                        case 75:
                            // 0
                            seekBar.setProgress(0);
                            ResourcePreloadUtil.getPreload().setFontSize(75);
                            break;
                        case 100:

                            // 33
                            seekBar.setProgress(33);
                            ResourcePreloadUtil.getPreload().setFontSize(100);
                            break;
                        case 150:

                            //66
                            seekBar.setProgress(66);
                            ResourcePreloadUtil.getPreload().setFontSize(150);
                            break;
                        case 200:

                            // 100
                            seekBar.setProgress(100);
                            ResourcePreloadUtil.getPreload().setFontSize(200);
                            break;
                    }
                    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        // temp starts at the slider position set above and then holds the last
                        // reported progress.
                        int temp = seekBar.getProgress();
                        // Shadows the outer fontSize; it holds the size chosen by the last
                        // release.
                        int fontSize;

                        @Override
                        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                            Log.e("okay", "" + i);
                            temp = i;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                            Log.e("okay", "开始");
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            // Snaps the release point to the nearest of the four stops, using
                            // thresholds 16, 49 and 82, which lie near the midpoints. For example,
                            // a release at 40 snaps to 33 (size 100), a release at 50 snaps to 66
                            // (size 150), and a release at 15 snaps to 0 (size 75).
                            Log.e("okay", "结束");

                            // 0  33 66 100
                            if (temp < 16) {
                                // 0
                                temp = 0;
                                fontSize = 75;

                            } else if (temp < 49) {
                                // 33
                                temp = 33;
                                fontSize = 100;
                            } else if (temp < 82) {
                                //66
                                temp = 66;
                                fontSize = 150;
                            } else {
                                // 100
                                temp = 100;
                                fontSize = 200;

                            }
                            // Moves the thumb onto the stop. The onProgressChanged call this
                            // triggers stores the same value back into temp.
                            seekBar.setProgress(temp);
                            ResourcePreloadUtil.getPreload().setFontSize(fontSize);
                            // Persisting the value makes the initial switch restore this stop the
                            // next time the panel opens.
                            RxDataStoreUtil.getRxDataStoreUtil().put("FontSize", fontSize);
                            // The "FontSizeChange" broadcast carries no extras, so receivers must
                            // read the new size from ResourcePreloadUtil or from the stored
                            // "FontSize".
                            Intent intent_change = new Intent("FontSizeChange");
                            activity.sendBroadcast(intent_change);
                        }
                    });
                    break;
            }
            dialog.dismiss();
        });
        // Stretches the panel to the full screen width. The cast relies on the content view having
        // MarginLayoutParams once it is set as the dialog content.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.width = activity.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(params);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // An alpha of 1 keeps the bottom-anchored window fully opaque.
        layoutParams.alpha = 1f;
        window.setAttributes(layoutParams);
        dialog.findViewById(R.id.btn_back).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The dialog is shown before the WebView is looked up and loaded. The bridge and the
     * WebViewClient are installed before loadUrl, so the template page can call "app_call" and use
     * the local assets during its first load.
     */
    public void showPaperShare(Activity activity, NewsModel model) {
        Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_share_paper_item_bottem, null);
        dialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.width = activity.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(params);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 1f;
        window.setAttributes(layoutParams);
        dialog.findViewById(R.id.btn_back).setOnClickListener(v -> dialog.dismiss());

        dialog.show();
        WebView webView = dialog.findViewById(R.id.webView);
        WebViewManager.init(activity, webView);

        // Set after WebViewManager.init, so this 100 percent text zoom is the value that applies
        // when the poster is rendered.
        webView.getSettings().setTextZoom(100);
        Js2JavaInterface Js2JavaInterface = new Js2JavaInterface(activity, webView, model);
        webView.addJavascriptInterface(Js2JavaInterface, "app_call");
        webView.setWebViewClient(new MyWebView());

        webView.loadUrl(model.getUrl());
        // Each button snapshots the WebView as it currently looks, shares the saved image to its
        // platform, and closes the dialog.
        dialog.findViewById(R.id.ll_qq).setOnClickListener(v -> {
            shareImageToUM(activity, model, webView, SHARE_MEDIA.QQ);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.ll_wx).setOnClickListener(v -> {
            shareImageToUM(activity, model, webView, SHARE_MEDIA.WEIXIN);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.ll_pyq).setOnClickListener(v -> {
            shareImageToUM(activity, model, webView, SHARE_MEDIA.WEIXIN_CIRCLE);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.ll_wb).setOnClickListener(v -> {
            shareImageToUM(activity, model, webView, SHARE_MEDIA.SINA);
            dialog.dismiss();
        });
    }

    /**
     * Serves three known scripts or styles from the app assets instead of the network. The match
     * is a substring test on the full URL, so query strings and hosts do not matter. The MIME type
     * comes from the URL extension. If an asset cannot be opened, the request loads normally.
     */
    class MyWebView extends WebViewClient {

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // This WebResourceRequest overload exists only from API 21, which the SDK check
            // guards; requests without a path also load normally.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && null != request && null != request.getUrl() && null != request.getUrl().getPath()) {
                String url = request.getUrl().toString();
                if (TextUtils.indexOf(url, "/jquery-2.1.4.js") > -1) {
                    try {
                        return new WebResourceResponse(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)), "utf-8", view.getContext().getAssets().open("js/jquery-2.1.4.js"));
                    } catch (Exception e) {
                        return super.shouldInterceptRequest(view, request);
                    }
                } else if (TextUtils.indexOf(url, "/jquery.qrcode.min.js") > -1) {
                    try {
                        return new WebResourceResponse(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)), "utf-8", view.getContext().getAssets().open("js/jquery.qrcode.min.js"));
                    } catch (Exception e) {
                        return super.shouldInterceptRequest(view, request);
                    }
                } else if (TextUtils.indexOf(url, "/app-font-style.css") > -1) {
                    try {
                        return new WebResourceResponse(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)), "utf-8", view.getContext().getAssets().open("app-font-style.css"));
                    } catch (Exception e) {
                        return super.shouldInterceptRequest(view, request);
                    }
                }
            }
            return super.shouldInterceptRequest(view, request);
        }
    }

    /**
     * Registered on the poster WebView under the name "app_call". The page uses it to read article
     * data and to ask for the rendered poster to be saved.
     */
    class Js2JavaInterface {
        private final String TAG = "JsUseJaveInterface";
        private final WebView mWebView;
        private final Activity mActivity;
        private final NewsModel mNewsModel;

        public Js2JavaInterface(Activity activity, WebView webView, NewsModel model) {
            this.mActivity = activity;
            this.mWebView = webView;
            this.mNewsModel = model;
        }

        @JavascriptInterface
        public void sharePicDownload() {
            ShareDialogUtils.this.saveImage(mActivity, mWebView, mNewsModel.getThumbnails() == null || mNewsModel.getThumbnails().isEmpty(), ImageLoadUtile.getPath(mActivity), ImageLoadUtile.getFileName(), true);
        }

        @JavascriptInterface
        public String getArticleInfo() {
            JSONObject object = new JSONObject();
            try {
                object.put("title", mNewsModel.getTitle());
                object.put("pic", NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(mNewsModel));
                object.put("type", 1);
                object.put("shareUrl", mNewsModel.getShareUrl());
            } catch (Exception e) {
            }
            return object.toString();
        }

    }

    /**
     * Binds ShareItem entries to layout_share_item cells and reports taps on the console_ll row to
     * the listener set through setOnItemClickLitener.
     */
    class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareHolder> {
        private OnItemClickLitener mOnItemClickLitener;
        private final List<ShareItem> dataList = new ArrayList<>();

        public ShareAdapter(List<ShareItem> dataList) {
            // Copies the entries, so the data list has a fixed size for the adapter's lifetime.
            this.dataList.addAll(dataList);
        }

        public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
            this.mOnItemClickLitener = mOnItemClickLitener;
        }

        @NonNull
        @Override
        public ShareHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_share_item, parent, false);
            return new ShareHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull final ShareHolder holder, int position) {
            holder.mTitleView.setText(dataList.get(position).getName());
            holder.mImageView.setImageResource(dataList.get(position).getSource());
            holder.mLinearLayout.setOnClickListener(v -> {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(holder, dataList.get(position), position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class ShareHolder extends RecyclerView.ViewHolder {
            private final LinearLayout mLinearLayout;
            private final TextView mTitleView;
            private final ImageView mImageView;

            public ShareHolder(@NonNull View itemView) {
                super(itemView);
                mLinearLayout = itemView.findViewById(R.id.console_ll);
                mTitleView = itemView.findViewById(R.id.title_tv);
                mImageView = itemView.findViewById(R.id.logo_iv);
            }
        }
    }

    /**
     * Receives the holder, the tapped item and its position; showShareDialog uses only the item's
     * type.
     */
    interface OnItemClickLitener {
        void onItemClick(ShareAdapter.ShareHolder holder, ShareItem item, int position);
    }

    /**
     * QENGYOUQUAN is dispatched to SHARE_MEDIA.WEIXIN_CIRCLE, and WEIBO to SHARE_MEDIA.SINA.
     */
    enum ShareType {
        HAIBAO, QQ, WEIXIN, QENGYOUQUAN, WEIBO, WEB, LINK, REPORT, FONT_SIZE
    }

    /**
     * One grid entry: the action type, its label, and a drawable or mipmap resource id used as the
     * icon.
     */
    class ShareItem {
        private final ShareType type;
        private final String name;
        private final int source;

        public ShareItem(ShareType type, String name, int source) {
            this.type = type;
            this.name = name;
            this.source = source;
        }

        public ShareType getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public int getSource() {
            return source;
        }

    }

    /**
     * Only a successful result does anything. Points are requested only when a user with a token
     * is logged in and the most recently shown model has a non-empty id. A fresh
     * SettingLoginViewModel, built on the application context, is created for each result.
     */
    private final UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null && null != ResourcePreloadUtil.getPreload().getUserInfoModel().getToken()) {
                SettingLoginViewModel settingLoginViewModel = new SettingLoginViewModel(BaseApplication.getInstance());
                if (!TextUtils.isEmpty(sharedModel.getId())) {
                    settingLoginViewModel.shareScoreAdd(sharedModel.getId());
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Shares a web card through UMeng. ACTIVITY uses the built activity URL, DYNAMIC uses the
     * share URL unchanged, and every other type appends "&app=" to the share URL. The thumbnail is
     * the share image URL when present, otherwise the launcher icon. The description is the fixed
     * "tap to see more" text.
     */
    private void shareToUM(Activity activity, NewsModel model, UserInfoModel userInfoModel
            , SHARE_MEDIA platform) {
        String url;
        if (model.getType() == Constant.Type.ACTIVITY) {
            url = ResourcePreloadUtil.getPreload().getActivityUrl() + model.getId()
                    + "&isShare=1";
        } else if (model.getType() == Constant.Type.DYNAMIC) {
            url = model.getShareUrl();
        } else {
            url = model.getShareUrl() + "&app=";
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(model.getTitle());
        UMImage thumb;

        UMImage image = new UMImage(activity, R.drawable.ic_launcher);
        image.compressFormat = Bitmap.CompressFormat.WEBP;

        if (model != null && null != model.getShareImageModel()
                && !TextUtils.isEmpty(model.getShareImageModel().getImageUrl())) {
            thumb = new UMImage(activity, model.getShareImageModel().getImageUrl());
        } else {
            thumb = new UMImage(activity, R.drawable.ic_launcher);
        }
        web.setThumb(thumb);
        web.setDescription("点击可查看更多");
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(platform)
                .setCallback(umShareListener)
                .share();
        // The analytics event is recorded right after share() is called, whatever the share
        // outcome.
        TRSCustom.TRSOnEvent(model, "新闻分享", "A0022");
    }

    /**
     * Writes a snapshot of the poster view to the helper-provided path and file name without a
     * toast. It then points a File at that same path and name and shares it as an image, with the
     * title as text.
     */
    private final void shareImageToUM(Activity activity, NewsModel model, View view,
                                      SHARE_MEDIA platform) {
        String path = ImageLoadUtile.getPath(activity);
        String fileName = ImageLoadUtile.getFileName();
        saveImage(activity, view, model.getThumbnails() == null || model.getThumbnails().isEmpty(), path, fileName, false);
        File imageFile = new File(path, fileName);
        UMImage image = new UMImage(activity, imageFile);
        new ShareAction(activity)
                .withText(model.getTitle())
                .withMedia(image)
                .setPlatform(platform)
                .setCallback(umShareListener)
                .share();
        TRSCustom.TRSOnEvent(model, "海报分享", "A0022");
    }

    /**
     * Renders the view into a bitmap and writes it as a JPEG. The drawing is posted to the UI
     * thread because View.draw must run there.
     */
    private void saveImage(Activity activity, View web, boolean isUp, String path,
                           String fileName, boolean isToast) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bitmap b = null;
                try {
                    // The height is always 1.4 times the width; for example, width 1080 gives a
                    // 1080x1512 bitmap. A view that has not been laid out yet (width 0) makes this
                    // return silently, with no file and no toast.
                    int width = web.getWidth();
                    float height = width * 1.4f;
                    if (width == 0 || height == 0)
                        return;
                    // RGB_565 has no alpha channel, so any transparent areas are saved opaque.
                    b = Bitmap.createBitmap(width, (int) height, Bitmap.Config.RGB_565);
                    if (null != b) {
                        Canvas canvas = new Canvas(b);
                        // When isUp is true, the canvas shifts the drawing up by 0.2 times the
                        // width; at width 1080 the top 216 pixels are cut off and more of the
                        // lower part fits in.
                        if (isUp)
                            canvas.translate(0, -0.2f * width);
                        web.draw(canvas);
                        File myCaptureFile = new File(path, fileName);
                        FileOutputStream fos = new FileOutputStream(myCaptureFile);
                        // JPEG quality 70. b is nulled after recycling, so the finally block
                        // recycles the bitmap only when an exception interrupted this path.
                        b.compress(Bitmap.CompressFormat.JPEG, 70, fos);

                        b.recycle();
                        b = null;
                        fos.close();
                        if (isToast)
                            ToastUtils.showShort("截屏成功");
                    }
                } catch (Exception e) {
                    // Failures show the save-failed toast only when isToast is true, so poster
                    // shares fail quietly.
                    if (isToast)
                        ToastUtils.showShort(com.fenvinia.common.R.string.photo_save_fail);
                } finally {
                    try {
                        if (b != null) {
                            b.recycle();
                        }
                    } catch (Exception ignore) {
                    }
                }
            }
        });
    }

}
