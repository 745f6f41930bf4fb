package com.fenvinia.news.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers for the article HTML shown in the detail WebView.
 */
public class H5Utils {

    /** One img start tag, whatever its attributes; case-insensitive and across lines. */
    private static final Pattern IMG_TAG = Pattern.compile("<img\\b[^>]*>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /** The src attribute inside one tag (not data-src): double-quoted, single-quoted or bare. */
    private static final Pattern SRC_ATTR = Pattern.compile(
            "[\\s/]src\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))",
            Pattern.CASE_INSENSITIVE);

    /** Parts of a page the browser never turns into img elements. */
    private static final Pattern NOT_ELEMENTS = Pattern.compile(
            "<!--.*?-->|<script\\b[^>]*>.*?</script\\s*>|<style\\b[^>]*>.*?</style\\s*>|<textarea\\b[^>]*>.*?</textarea\\s*>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private H5Utils() {
    }

    /**
     * The src of every img tag in the html, in document order: the same order, and the same count,
     * as document.getElementsByTagName("img") in the loaded page, so the number the page script
     * gives an image is its index here. A tag without a src still takes its place, as "". Tags in
     * comments, scripts, styles and text areas are skipped, since they make no img element.
     * Quoted values have their HTML entities (&amp;amp; and the like) decoded; a protocol-relative
     * "//host/a.jpg" gets "http:" in front. Returns null for a null or empty html, and an empty
     * array when there is no img tag.
     */
    public static String[] returnImageUrlsFromHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return null;
        }
        String body = NOT_ELEMENTS.matcher(html).replaceAll("");
        List<String> urls = new ArrayList<>();
        Matcher tag = IMG_TAG.matcher(body);
        while (tag.find()) {
            String url = "";
            Matcher src = SRC_ATTR.matcher(tag.group());
            if (src.find()) {
                for (int g = 1; g <= 3; g++) {
                    if (src.group(g) != null) {
                        url = src.group(g);
                        break;
                    }
                }
                url = decodeEntities(url.trim());
                if (url.startsWith("//")) {
                    url = "http:" + url;
                }
            }
            urls.add(url);
        }
        return urls.toArray(new String[0]);
    }

    /** Decodes the entities an attribute value commonly carries. &amp;amp; goes last. */
    private static String decodeEntities(String value) {
        if (value.indexOf('&') < 0) {
            return value;
        }
        return value.replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&apos;", "'")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&#38;", "&")
                .replace("&amp;", "&");
    }
}
