/*
 * Base for column fragments: it reads a NewsColumnModel from the "param" argument before the
 * parent's onCreate runs, exposes the column's title, and offers an empty refresh for subclasses
 * to override.
 */
package com.fenvinia.news.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.apkfuns.logutils.LogUtils;
import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.common.base.BaseViewModel;
import com.fenvinia.news.model.NewsColumnModel;

public abstract class BaseColumnFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {

    protected NewsColumnModel mNewsColumnModel;
    public static final String PARAM_COLUMN = "param";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(getArguments() != null){
            mNewsColumnModel = (NewsColumnModel) getArguments().getSerializable(PARAM_COLUMN);
            LogUtils.i(getTitle());
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns an empty string rather than null when no column was passed.
     */
    public String getTitle() {
        return mNewsColumnModel != null ? mNewsColumnModel.getTitle() : "";
    }

    public void refresh(){

    }


}
