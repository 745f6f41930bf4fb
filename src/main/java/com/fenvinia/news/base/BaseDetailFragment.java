/*
 * Base for detail fragments. onCreate pulls an optional NewsModel and NewsDetailModel from the
 * arguments, the current user is re-read on every resume, and startResult opens ARouter routes
 * with a request code offset by the value set through setStartResult. Two helpers copy a detail or
 * special model into a NewsModel.
 */
package com.fenvinia.news.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.common.base.BaseViewModel;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.model.NewsDetailModel;
import com.fenvinia.news.model.NewsImageModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.SpecialModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseDetailFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {

    public static final String PARAM_KEY = "param";
    public static final String PARAM_KEY_DETAIL = "param_detail";
    protected NewsModel newEntity;
    protected NewsDetailModel detailModel;
    protected UserInfoModel userInfoModel;
    private int result = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            Serializable param = getArguments().getSerializable(PARAM_KEY);
            // An argument of another type is ignored and the field stays null, so subclasses must
            // null-check both models.
            if(param != null && param instanceof NewsModel){
                newEntity = (NewsModel) param;
            }
            Serializable paramDetail = getArguments().getSerializable(PARAM_KEY_DETAIL);
            if(paramDetail != null && paramDetail instanceof NewsDetailModel){
                detailModel = (NewsDetailModel) paramDetail;
            }
        }
        userInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read here so that a login or logout done on another screen is seen when this fragment
        // comes back.
        userInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
    }

    public void setStartResult(int id){
        this.result = id;
    }

    @Override
    public int getResult(){
        return this.result;
    }

    /**
     * The request code sent is getResult() plus requestCode; for example, setStartResult(100)
     * followed by requestCode 2 gives 102, so fragments given different offsets send distinct
     * codes for the same requestCode.
     */
    protected void startResult(String router, Serializable serializable, int requestCode){
        ARouter.getInstance()
                .build(router)
                .withSerializable("key", serializable)
                .navigation(getActivity(), getResult()+requestCode);
    }

    /**
     * 数据转换
     */
    protected void convertNewsDetailModelToNewsModel(NewsModel entity, NewsDetailModel detailModel){
        entity.setId(detailModel.getId());
        entity.setTitle(detailModel.getTitle());
        entity.setType(detailModel.getType());
        entity.setShareUrl(detailModel.getShareUrl());

        // Thumbnails are replaced, not appended: the entity ends with one image holding the
        // detail's image URL, even when that URL is null.
        List<NewsImageModel> newsImageUrl = new ArrayList<>();
        NewsImageModel newsImageModel = new NewsImageModel();
        newsImageModel.setImageUrl(detailModel.getImageUrl());
        newsImageUrl.add(newsImageModel);
        entity.setThumbnails(newsImageUrl);

    }

    /**
     * 数据转换
     */
    protected void convertNewsDetailModelToNewsModel(NewsModel entity, SpecialModel specialModel){
        entity.setId(specialModel.getId());
        entity.setTitle(specialModel.getTitle());
        entity.setType(specialModel.getType());
        entity.setShareUrl(specialModel.getShareUrl());

        List<NewsImageModel> newsImageUrl = new ArrayList<>();
        NewsImageModel newsImageModel = new NewsImageModel();
        // The special model's image comes from getHeadUnl.
        newsImageModel.setImageUrl(specialModel.getHeadUnl());
        newsImageUrl.add(newsImageModel);
        entity.setThumbnails(newsImageUrl);
    }
}
