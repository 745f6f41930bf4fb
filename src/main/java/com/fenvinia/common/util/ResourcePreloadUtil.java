package com.fenvinia.common.util;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.fenvinia.common.base.LocationModel;
import com.fenvinia.common.base.UserInfoModel;

public class ResourcePreloadUtil {

    /**
     * Placeholder tokens written into the cached template; the source and editor tokens also
     * appear inside the snippets below, so the same token is swapped for its value there.
     */
    private final String HTML_CONTENT = "{content}";
    private final String HTML_CSS = "{link_css}";
    private final String HTML_CONTENT_SOURCE = "{content_source}";
    private final String HTML_CONTENT_EDITOR = "{content_editor}";
    private final String HTML_COPYRIGHT_NOTICE = "{copyright_notice}";

    private final String CONTENT_SOURCE_HTML = "<div class=\"editorName\"><p style=\"font-size: 13px !important; color:#999999 !important;font-family: Arial !important;\">来源：{content_source}</p></div>";
    private final String CONTENT_EDITOR_HTML = "<div class=\"editorName\"><p style=\"font-size: 13px !important; color:#999999 !important;font-family: Arial !important;\">编辑：{content_editor}</p></div>";
    private final String COPYRIGHT_EDITOR_HTML = "<div class=\"editorName\"><p style=\"font-size: 13px !important; color:#999999 !important;font-family: Arial !important;\">未经正式授权严禁转载本文，侵权必究</p></div>";

    /**
     * Font scale as a percentage, where 100 leaves text unchanged; setFontSize ignores values
     * below 75, so the field never drops under 75.
     */
    private int fontSize = 100;


    //新闻标题字体
    private Typeface titleTypeface;
    //新闻内容字体
    private Typeface contentTypeface;


    private String headImageUrl;//专题页头图地址

    private String headListImageUrl;//专题和标签列表页头图地址


    /**
     * Filled once by initHtml and then reused; each showContent call replaces tokens in a new
     * String, so the cached template keeps its placeholders.
     */
    private StringBuilder html = null;

    private final static ResourcePreloadUtil PRELOAD = new ResourcePreloadUtil();

    private UserInfoModel mUserInfoModel;

    private boolean gray;

    private boolean isNight;

    private final LocationModel mLocationModel = new LocationModel();



    private ResourcePreloadUtil() {


    }

    public LocationModel getLocationModel() {
        return mLocationModel;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        if (fontSize >= 75) {
            this.fontSize = fontSize;
        }
    }

    public Typeface getTitleTypeface() {
        return titleTypeface;
    }

    public void setTitleTypeface(Typeface titleTypeface) {
        this.titleTypeface = titleTypeface;
    }

    public Typeface getContentTypeface() {
        return contentTypeface;
    }

    public void setContentTypeface(Typeface contentTypeface) {
        this.contentTypeface = contentTypeface;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getHeadListImageUrl() {
        return headListImageUrl;
    }

    public void setHeadListImageUrl(String headListImageUrl) {
        this.headListImageUrl = headListImageUrl;
    }

    private String initHtml() {
        if (html == null) {
            html = new StringBuilder();
            html.append("<!DOCTYPE html>");
            html.append("<html>");
            html.append("<head>");
            html.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0,maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\">");
            html.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">");
            html.append("<script src=\"");
            html.append(getBaseUrl());
            html.append("staticfile/scripts/jquery-3.2.1.min.js\"></script>");
            html.append("<script src=\"file:///android_asset/js/news.js\"></script>");
            html.append("<link rel=\"stylesheet\" type=\"text/css\" href = \"file:///android_asset/news.css\">");
            html.append(HTML_CSS);
            html.append("</head>");
            html.append("<body>");
            html.append(HTML_CONTENT);
            html.append(HTML_CONTENT_SOURCE);
            html.append(HTML_CONTENT_EDITOR);
            html.append(HTML_COPYRIGHT_NOTICE);
            html.append("<script src=\"");
            html.append(getBaseUrl());
            html.append("XJS/staticfile/scripts/app_video.js\"></script>");
            html.append("</body>");
            html.append("</html>");
        }
        return html.toString();
    }

    public static ResourcePreloadUtil getPreload() {
        return PRELOAD;
    }

    /**
     * 格式化返回内容
     */
    public String showContent(String content, String source, String editorName, String shareUrl, boolean hasCopyright) {
        // Built on every call from getBaseUrl and substituted last, into the HTML_CSS slot in
        // head.
        StringBuffer css = new StringBuffer("<link href=\"");
        css.append(getBaseUrl());
        css.append("staticfile/styles/jhd_news_style_v4_new.css\" rel=\"stylesheet\">");
        return initHtml()
                .replace(HTML_CONTENT, TextUtils.isEmpty(content) ? "" : content)
                .replace(HTML_CONTENT_SOURCE, TextUtils.isEmpty(source) ? "" : CONTENT_SOURCE_HTML.replace(HTML_CONTENT_SOURCE, source))
                .replace(HTML_CONTENT_EDITOR, TextUtils.isEmpty("") ? "" : CONTENT_EDITOR_HTML.replace(HTML_CONTENT_EDITOR, ""))
                .replace(HTML_COPYRIGHT_NOTICE, hasCopyright ? COPYRIGHT_EDITOR_HTML : "")
                .replace(HTML_CSS, css.toString());
    }

    /**
     * Scales the view's current pixel size in steps: below 100 by 0.75, 101 to 150 by 1.5, exactly
     * 200 by 2.0, and other values above 150 keep the size. For example, at 75 a 40px text becomes
     * 30px. Because it multiplies the current size, calling it twice on one view compounds the
     * scale.
     */
    public void zoomTextViewByFontSize(TextView textView) {
        if (fontSize == 100) {
            return;
        }
        float size = textView.getTextSize();
        if (fontSize <= 100) {
            size *= 0.75;
        } else if (fontSize <= 150) {
            size *= 1.5;
        } else {
            if (fontSize == 200) {
                size *= 2.0;
            }
        }
        // COMPLEX_UNIT_PX matches the pixel value from getTextSize, so no density conversion is
        // applied a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public UserInfoModel getUserInfoModel() {
        return mUserInfoModel;
    }

    public void setUserInfoModel(UserInfoModel userInfoModel) {
        this.mUserInfoModel = userInfoModel;
    }

    public boolean isGray() {
        return gray;
    }

    public void setGray(boolean gray) {
        this.gray = gray;
    }

    public boolean isNight() {
        return isNight;
    }

    public void setNight(boolean night) {
        isNight = night;
    }


    public String getBaseUrl() {
        return "http://static.news.example/";
    }

    public String getShareTemplateURL() {
        return "http://static.news.example/XAM/share/template/picTemplate-v1.4.1.html";
    }

    public String getActivityUrl() {
        return "http://activity.news.example/cms_app/#/active?activityId=";
    }

    public String getShareDynamicsUrl() {
        return "http://203.0.113.10:8082/xjs-ics/oapi/share-dynamics/{dynamicId}.html?a=a";
    }
}
