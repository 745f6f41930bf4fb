/*
 * Routed container activity at "/container/activity/act": callers open it with an ActivityType
 * under "key" and an optional serializable payload under "model". initParam maps that type to one
 * router fragment path, passes the payload on where needed, and adds the fragment to R.id.content.
 * A missing or unmapped type, or a router that returns no fragment, leads to a toast and finish.
 * The chosen fragment is kept in a field so resume, activity results and the message tool
 * fragment's send callback can be passed on to it.
 */
package com.fenvinia.news.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorronex.code.utils.StatusBarUtil;
import com.umeng.socialize.UMShareAPI;
import com.fenvinia.common.base.BaseActivity;
import com.fenvinia.common.base.BaseViewModel;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.databinding.ActivityContainerDetailsBinding;
import com.fenvinia.news.fragment.MessageDetailToolsFragment;
import com.fenvinia.news.fragment.SettingMessageDetailFragment;
import com.fenvinia.news.model.NewsModel;

import java.io.Serializable;

@Route(path = "/container/activity/act")
public class ActivityContainerDetails extends BaseActivity<ActivityContainerDetailsBinding, BaseViewModel> implements MessageDetailToolsFragment.OnFragmentListener {

    /**
     * Read from the "key" extra; stays null when that extra is absent, which ends in the
     * unsupported-window toast.
     */
    protected Constant.ActivityType mActivityType;

    /**
     * Payload read from the "model" extra; each case forwards it under either "model" or "param",
     * so the key must match what the receiving fragment reads.
     */
    private Serializable mModel;

    /**
     * Holds either the newly routed fragment or, after recreation, the instance the fragment
     * manager restored; the forwarding methods below all act on it.
     */
    private Fragment fragment = null;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_container_details;
    }


    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getIntent() != null) {
            if (getIntent().hasExtra("key")) {
                mActivityType = (Constant.ActivityType) getIntent().getSerializableExtra("key");
            }
            if (getIntent().hasExtra("model")) {
                mModel = getIntent().getSerializableExtra("model");
            }
        }

        if (mActivityType != null) {
            switch (mActivityType) {
                // LOGIN falls through to ACCOUT_LOGIN, so both open the same login fragment.
                case LOGIN:            //登录模块
                case ACCOUT_LOGIN:         //账号登录模块
                    fragment = (Fragment) ARouter.getInstance().build("/login/system/fgt").navigation();
                    break;
                case PHONE_CODE_LOGIN:         //验证码登录模块
                    fragment = (Fragment) ARouter.getInstance().build("/phoneCode/logo/fgt").navigation();
                    break;
                case REGISTER_PHONE:    //注册手机号码
                    fragment = (Fragment) ARouter.getInstance().build("/register/user/fgt").navigation();
                    break;
                case MODIFY_PASSWORD:   //修改密码
                    fragment = (Fragment) ARouter.getInstance().build("/modify/password/fgt").navigation();
                    break;
                case BING_PHONE_NUM: //绑定手机号码
                    // Passes the caller's payload on under "model".
                    fragment = (Fragment) ARouter.getInstance().build("/phone/bing/fgt").withSerializable("model", mModel).navigation();
                    break;
                case USER_INFO: //用户信息
                    fragment = (Fragment) ARouter.getInstance().build("/user/info/fgt").navigation();
                    break;
                case USER_SECURITY: //用户安全
                    fragment = (Fragment) ARouter.getInstance().build("/user/security/fgt").navigation();
                    break;
                case USER_COLLECTION:  // 用户收藏
                    fragment = (Fragment) ARouter.getInstance().build("/collection/setting/fgt").navigation();
                    break;
                case USER_FOLLOW:  // 我的关注
                    fragment = (Fragment) ARouter.getInstance().build("/my/follow/fgt").navigation();
                    break;
                case FOLLOW_TAB:
                    fragment = (Fragment) ARouter.getInstance().build("/follow/tab/fgt").navigation();
                    break;
                case FOLLOW_FANS:
                    fragment = (Fragment) ARouter.getInstance().build("/follow/fansList/fgt").navigation();
                    break;
                case REPORTER_LIST:
                    fragment = (Fragment) ARouter.getInstance().build("/reporter/list/fgt").navigation();
                    break;
                case REPORTER_SEARCH:
                    fragment = (Fragment) ARouter.getInstance().build("/searchReporter/list/fgt").navigation();
                    break;
                case USER_SUBSCRIBE:
                    fragment = (Fragment) ARouter.getInstance().build("/subscribe/setting/fgt").navigation();
                    break;
                case USER_MESSAGE_MAIN:
                    fragment = (Fragment) ARouter.getInstance().build("/message/setting/fgt").navigation();
                    break;
                case USER_MESSAGE_DETAIL:
                    fragment = (Fragment) ARouter.getInstance().build("/message/detail/fgt").withSerializable("model", mModel).navigation();
                    break;
                case SYS_MESSAGE_LIST:
                    fragment = (Fragment) ARouter.getInstance().build("/sys_message/list/fgt").withSerializable("model", mModel).navigation();
                    break;
                case SYS_MESSAGE_DETAIL:
                    fragment = (Fragment) ARouter.getInstance().build("/sys_message/detail/fgt").withSerializable("model", mModel).navigation();
                    break;
                case HISTORY_MESSAGE_DETAIL:
                    fragment = (Fragment) ARouter.getInstance().build("/history_message/detail/fgt").withSerializable("model", mModel).navigation();
                    break;
                case SYSTEM_CONSOLE: // 设置
                    fragment = (Fragment) ARouter.getInstance().build("/system/console/fgt").navigation();
                    break;
                case ABOUT_APP: //关于我们
                    fragment = (Fragment) ARouter.getInstance().build("/about/we/fgt").navigation();
                    break;
                case WEB_VIEW:
                    // 详情页面
                    fragment = (Fragment) ARouter.getInstance().build("/webview/detail/fgt").withSerializable("param", mModel).navigation();
                    break;
                case SUBSCRIPTION_NUMBER://订阅消息
                    // This case adjusts the window before building the fragment: portrait only, no
                    // transition animation, and a translucent status bar.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    overridePendingTransition(0, 0);
                    StatusBarUtil.setTranslucentStatus(this);
                    fragment = (Fragment) ARouter.getInstance().build("/xjs/subscription/fgt").withSerializable("param", mModel).navigation();
                    break;
                case SUBSCRIPTION_MORE://查看更多订阅账号
                    fragment = (Fragment) ARouter.getInstance().build("/xjsmore/subscription/fgt").withSerializable("param", mModel).navigation();
                    break;
                case SUBSCRIPTION_SEARCH_DETAIL:
                    fragment = (Fragment) ARouter.getInstance().build("/subscribe/search/fgt").withSerializable("param", mModel).navigation();
                    break;
                case SUBSCRIPTION_DETAIL_MORE:
                    // Translucent status bar only; the next two cases also ask for a light status
                    // bar.
                    StatusBarUtil.setTranslucentStatus(this);
                    fragment = (Fragment) ARouter.getInstance().build("/xjs_detail/subscription/fgt").withSerializable("param", mModel).navigation();
                    break;
                case NEWS_MORE:
                    fragment = (Fragment) ARouter.getInstance().build("/news/list/fgt").withSerializable("param", mModel).navigation();
                    break;
                case COLUMN_MANAGER:
                    fragment = (Fragment) ARouter.getInstance().build("/column/message/fgt").withSerializable("param", mModel).navigation();
                    break;
                case MY_SIGN:
                    fragment = (Fragment) ARouter.getInstance().build("/sign/setting/fgt").navigation();
                    break;
                case MY_FEED_BACK://意见反馈
                    fragment = (Fragment) ARouter.getInstance().build("/feedback/setting/fgt").withSerializable("model", mModel).navigation();
                    break;
                case CITY_SWITCH:
                    fragment = (Fragment) ARouter.getInstance().build("/city/switch/fgt").withSerializable("param", mModel).navigation();
                    break;
                case MY_CERT://我的证书
                    fragment = (Fragment) ARouter.getInstance().build("/myCert/setting/fgt").navigation();
                    break;
                case MY_HISTORY://浏览设置
                    fragment = (Fragment) ARouter.getInstance().build("/history/setting/fgt").navigation();
                    break;
                case MY_CODE://邀请码
                    fragment = (Fragment) ARouter.getInstance().build("/invite/code/detail/fgt").navigation();
                    break;
                case MY_SERVICE_MORE:
                    fragment = (Fragment) ARouter.getInstance().build("/serviceMore/setting/fgt").navigation();
                    break;
                case AUDIO_MORE:
                    fragment = (Fragment) ARouter.getInstance().build("/listen/collection/fgt").withSerializable("param", mModel).navigation();
                    break;
                case COLUMN_MORE:
                    fragment = (Fragment) ARouter.getInstance().build("/column/list/fgt").withSerializable("param", mModel).navigation();
                    break;
                case SUBJECT_MORE:
                    fragment = (Fragment) ARouter.getInstance().build("/friendSubject/list/fgt").withSerializable("model", mModel).navigation();
                    break;
                case SEARCH_DYNAMIC:
                    fragment = (Fragment) ARouter.getInstance().build("/dynamic_search_main/list/fgt").navigation();
                    break;
                case SUBJECT_SEARCH:
                    fragment = (Fragment) ARouter.getInstance().build("/friendSubject/search/fgt").withSerializable("model", mModel).navigation();
                    break;
                case SUBJECT_DETAIL:
                    fragment = (Fragment) ARouter.getInstance().build("/subject/detail/fgt").navigation();
                    break;
                case SUBJECT_FOLLOW_LIST:
                    // Instead of the payload, this fragment gets a string resource id under
                    // "console_title" to use as its title.
                    fragment = (Fragment) ARouter.getInstance().build("/follow/subjectList/fgt").withInt("console_title", R.string.friend_subject_follow_list_title).navigation();
                    break;
                case ACTIVITY_MORE:
                    fragment = (Fragment) ARouter.getInstance().build("/activity_more/list/fgt").withSerializable("param", mModel).navigation();
                    break;
                case LIVE_SUBSCRIBED:
                    // Translucent status bar with the light style set, i.e. dark status-bar icons
                    // over a light background.
                    StatusBarUtil.setTranslucentStatus(this);
                    StatusBarUtil.setLightStatusBar(ActivityContainerDetails.this, true);
                    fragment = (Fragment) ARouter.getInstance().build("/live/subscribed/fgt").navigation();
                    break;
                case EPAI_MORE:
                    StatusBarUtil.setTranslucentStatus(this);
                    StatusBarUtil.setLightStatusBar(ActivityContainerDetails.this, true);
                    fragment = (Fragment) ARouter.getInstance().build("/friendRecommend_more/list/fgt").navigation();
                    // There is no default branch, so any type not listed here leaves fragment null
                    // and reaches the unsupported toast.
                    break;
            }
        }

        if (fragment != null) {
            // After recreation the fragment manager has already restored the earlier fragment;
            // that instance is reused and the new routed one dropped, so no duplicate is added and
            // forwarding reaches the fragment actually shown.
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.content);
            if (restored != null) {
                fragment = restored;
            } else {
                getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
            }
        } else {
            // Reached when no type was given, the type has no case, or the router returned null
            // for its path.
            ToastUtils.showShort("当前窗口不被支持!");
            finish();
        }
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the resume on to the hosted fragment each time the activity resumes.
        fragment.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go first to the hosted fragment, then to UMShareAPI, which needs the activity
        // result to finish social share and login flows started from here.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Callback from MessageDetailToolsFragment; it casts the hosted fragment to
     * SettingMessageDetailFragment, so it expects this container to be holding that fragment when
     * a message is sent.
     */
    @Override
    public void onSendMessageBack(NewsModel newsModel) {
        ((SettingMessageDetailFragment) fragment).onSendMessageBack(newsModel);
    }
}
