package com.fenvinia.news.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.socialize.UMShareAPI;
import com.fenvinia.common.base.BaseActivity;
import com.fenvinia.common.base.BaseViewModel;
import com.fenvinia.news.R;
import com.fenvinia.news.databinding.ActivityFriendDetailsBinding;
import com.fenvinia.news.model.FriendModel;

/**
 * Hosts the detail page of one friend-circle post (动态详情). The post comes in the intent under
 * "param" (see DetailUtils.getDetailActivityIntent(FriendModel)) and is handed on to the detail
 * fragment under the same key; the fragment loads the full post itself.
 */
public class ActivityFriendDetails extends BaseActivity<ActivityFriendDetailsBinding, BaseViewModel> {

    public static final String PARAM_KEY = "param";

    protected FriendModel friendModel;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_friend_details;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getIntent() != null) {
            friendModel = (FriendModel) getIntent().getSerializableExtra(PARAM_KEY);
        }
        // After a restore the fragment manager brings the old fragment back, so a new one is
        // added only on the first start. The fragment closes the screen from its own back button.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            Fragment detailsFgt = (Fragment) ARouter.getInstance().build("/friend/detail/fgt")
                    .withSerializable(PARAM_KEY, friendModel).navigation();
            if (detailsFgt != null) {
                getSupportFragmentManager().beginTransaction().add(R.id.content, detailsFgt).commit();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share panel is opened with this activity, so share callbacks come back here. The
        // fragment's own requests reach it through the fragment manager.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves the post video's full screen, if it is in full screen.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
