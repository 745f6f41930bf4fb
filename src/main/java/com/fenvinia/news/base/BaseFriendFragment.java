/*
 * Base for friend-related fragments: onCreate takes an optional FriendModel from the "param"
 * argument along with the logged-in user, and startResult opens ARouter routes with a request code
 * offset through setStartResult.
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
import com.fenvinia.news.model.FriendModel;

import java.io.Serializable;

public abstract class BaseFriendFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {

    public static final String PARAM_KEY = "param";
    protected FriendModel friendModel;
    protected UserInfoModel userInfoModel;
    private int result = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            if(getArguments().getSerializable(PARAM_KEY) != null) {
                friendModel = (FriendModel) getArguments().getSerializable(PARAM_KEY);
            }
            // The user is read only when arguments exist and is not refreshed on resume, so it
            // stays null without arguments and can go stale after a login elsewhere.
            userInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
        }
    }

    public void setStartResult(int id){
        this.result = id;
    }

    @Override
    public int getResult(){
        return this.result;
    }

    /**
     * The request code is the offset plus requestCode, so an offset of 100 with requestCode 3
     * sends 103.
     */
    protected void startResult(String router, Serializable serializable, int requestCode){
        ARouter.getInstance()
                .build(router)
                .withSerializable("key", serializable)
                .navigation(getActivity(), getResult()+requestCode);
    }
}
