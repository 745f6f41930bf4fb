/*
 * Picks a thumbnail URL out of a news item's image list and returns an empty string instead of
 * null when the item or its list is null or empty. Callers reach it through one eagerly created
 * shared instance, which holds no state, so calls need no order. The overloads differ only in the
 * filter: any non-empty URL, one ratio type with a fallback to the first image, or several ratio
 * types tried in priority order with no fallback.
 */
package com.fenvinia.news.utils;

import com.alibaba.android.arouter.utils.TextUtils;
import com.fenvinia.news.Constant;
import com.fenvinia.news.model.NewsDetailModel;
import com.fenvinia.news.model.NewsImageModel;
import com.fenvinia.news.model.NewsModel;

public class NewsModelUtil {
    /**
     * Built when the class loads; the private constructor keeps this the only instance.
     */
    private static final NewsModelUtil mNewsModelUtil = new NewsModelUtil();

    private NewsModelUtil() {}

    public static NewsModelUtil getmNewsModelUtil() {
        return mNewsModelUtil;
    }

    /**
     * 取第一张图片url
     */
    public String getThumbnailUrl(NewsModel newsModel) {
        String url = "";
        if(newsModel == null || newsModel.getThumbnails() == null || newsModel.getThumbnails().isEmpty())
            return url;
        // Null entries and empty URLs are skipped, so the first entry with a usable URL wins even
        // if earlier entries are null.
        for (NewsImageModel imageModel : newsModel.getThumbnails()) {
            if(imageModel != null && !TextUtils.isEmpty(imageModel.getImageUrl())) {
                url = imageModel.getImageUrl();
                break;
            }
        }
        return url;
    }

    /**
     * 按规格取图片
     */
    public String getThumbnailUrl(NewsModel newsModel, Constant.ImageRatioType size) {
        String url = "";
        if(newsModel == null || newsModel.getThumbnails() == null || newsModel.getThumbnails().isEmpty())
            return url;
        for (NewsImageModel imageModel : newsModel.getThumbnails()) {
            if(imageModel != null && size == imageModel.getImageRatioType() && !TextUtils.isEmpty(imageModel.getImageUrl())) {
                url = imageModel.getImageUrl();
                break;
            }
        }
        // When no image matches the ratio, this returns whatever URL the first list entry holds,
        // even an empty one.
        if(TextUtils.isEmpty(url) && newsModel.getThumbnails().get(0) != null) {
            url = newsModel.getThumbnails().get(0).getImageUrl();
        }
        return url;
    }

    /**
     * 按规格取图片s，排在前面就优先
     */
    public String getThumbnailUrl(NewsModel newsModel, Constant.ImageRatioType ... size) {
        String url = "";
        if(newsModel == null || newsModel.getThumbnails() == null || newsModel.getThumbnails().isEmpty())
            return url;
        // Ratio types are tried in argument order, and the outer loop stops at the first type that
        // has a match; with no match or no arguments the result stays empty. A call with exactly
        // one ratio type binds to the two-argument overload above, because Java prefers fixed
        // arity over varargs.
        for (Constant.ImageRatioType imageRatioType : size) {
            boolean flag = false;
            for (NewsImageModel imageModel : newsModel.getThumbnails()) {
                if(imageModel != null && imageRatioType == imageModel.getImageRatioType() && !TextUtils.isEmpty(imageModel.getImageUrl())) {
                    url = imageModel.getImageUrl();
                    flag = true;
                    break;
                }
            }
            if(flag)
                break;
        }
        return url;
    }

    /**
     * 取第一张图片url
     */
    public String getThumbnailUrl(NewsDetailModel newsModel) {
        String url = "";
        if(newsModel == null || newsModel.getImageModels() == null || newsModel.getImageModels().isEmpty())
            return url;
        for (NewsImageModel imageModel : newsModel.getImageModels()) {
            if(imageModel != null && !TextUtils.isEmpty(imageModel.getImageUrl())) {
                url = imageModel.getImageUrl();
                break;
            }
        }
        return url;
    }

    public boolean isThumbnailUrl(NewsModel newsModel) {
        return !TextUtils.isEmpty(getThumbnailUrl(newsModel));
    }
}
