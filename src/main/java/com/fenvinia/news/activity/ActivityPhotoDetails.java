/*
 * Opens a photo viewer for a list of images passed in the "param_photo" extra. initParam wraps
 * that list in a NewsDetailModel and, when the content container is still empty, adds the fragment
 * routed at "/photo/detail/fgt" with the model as "param_detail".
 */
package com.fenvinia.news.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvinia.common.base.BaseActivity;
import com.fenvinia.common.base.BaseViewModel;
import com.fenvinia.news.R;
import com.fenvinia.news.databinding.ActivitySearchDetailsBinding;
import com.fenvinia.news.model.NewsDetailModel;
import com.fenvinia.news.model.NewsImageModel;

import java.util.List;

public class ActivityPhotoDetails extends BaseActivity<ActivitySearchDetailsBinding,BaseViewModel> {

    public static final String PARAM_KEY="param";
    public static final String PARAM_KEY_PHOTO="param_photo";

    NewsDetailModel newsDetailModel=new NewsDetailModel();
    protected List<NewsImageModel> mList;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_details;
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getIntent()!=null) {
            // A missing extra leaves mList null, and that null list is still set on the model
            // handed to the fragment.
            mList=(List<NewsImageModel>) getIntent().getSerializableExtra(PARAM_KEY_PHOTO);
            newsDetailModel.setImageModels(mList);
        }
        // The fragment is added only when the container is empty, so after recreation the restored
        // fragment is reused instead of a second one being stacked on top.
        if (getSupportFragmentManager().findFragmentById(R.id.content)==null) {
            Fragment detailsFgt=(Fragment)ARouter.getInstance().build("/photo/detail/fgt").withSerializable("param_detail",newsDetailModel).navigation();
            getSupportFragmentManager().beginTransaction().add(R.id.content,detailsFgt).commit();
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int initVariableId() {
        return 0;
    }

}
