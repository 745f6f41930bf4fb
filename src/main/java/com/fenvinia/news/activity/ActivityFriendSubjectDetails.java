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
import com.fenvinia.news.databinding.ActivityFriendSubjectDetailsBinding;
import com.fenvinia.news.model.FriendModel;

/**
 * Hosts a topic page (话题详情). The intent carries a FriendModel under "param" whose subject
 * list holds the topic (see DetailUtils.getSubjectDetailActivityIntent); it is handed on to the
 * topic fragment under the same key, and the fragment loads the topic and its posts.
 */
public class ActivityFriendSubjectDetails extends BaseActivity<ActivityFriendSubjectDetailsBinding, BaseViewModel> {

    public static final String PARAM_KEY = "param";

    protected FriendModel friendModel;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_friend_subject_details;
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
            Fragment subjectFgt = (Fragment) ARouter.getInstance().build("/subject/detail/fgt")
                    .withSerializable(PARAM_KEY, friendModel).navigation();
            if (subjectFgt != null) {
                getSupportFragmentManager().beginTransaction().add(R.id.content, subjectFgt).commit();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share panel is opened with this activity, so share callbacks come back here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves a feed video's full screen, if one is in full screen.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
