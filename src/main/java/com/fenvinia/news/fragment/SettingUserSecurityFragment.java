/*
 * Account security screen for a logged-in user: it shows the bound phone number and the linked
 * WeChat, QQ and Weibo names, and opens the screens for binding a phone, changing the password and
 * cancelling the account. The user shown is read from ResourcePreloadUtil when the screen is built
 * and on every resume, and is replaced by each user the view model posts after a bind. Binding a
 * platform first fetches the platform account through UMShareAPI, then hands its data and the
 * user's token to accountBind.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.databinding.FragmentSettingUserSecurityBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.Map;

/**
 * 账号安全：手机号绑定、修改密码、绑定微信/QQ/微博账号、注销账号。只在登录后进入。
 */
@Route(path = "/user/security/fgt")
public class SettingUserSecurityFragment extends BaseFragment<FragmentSettingUserSecurityBinding, SettingLoginViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_setting_user_security;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.actionBarLayout.tvTitle.setText("账号安全");
        binding.actionBarLayout.backBtn.setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        showUser(ResourcePreloadUtil.getPreload().getUserInfoModel());
        binding.accountData.setOnClickListener(view -> {
            // The bind-phone screen sets its title from this model, so the title given here is the
            // one it shows.
            NewsModel model = new NewsModel(1);
            model.setTitle("绑定手机号");
            // Opened without waiting for a result; the new number shows through the reread in
            // onResume.
            ARouter.getInstance().build("/container/activity/act")
                    .withSerializable("key", Constant.ActivityType.BING_PHONE_NUM)
                    .withSerializable("model", model)
                    .navigation();
        });
        binding.modifyPassword.setOnClickListener(view -> ARouter.getInstance().build("/container/activity/act")
                .withSerializable("key", Constant.ActivityType.MODIFY_PASSWORD)
                .navigation());
        binding.wechat.setOnClickListener(view -> bindToUM(SHARE_MEDIA.WEIXIN));
        binding.qq.setOnClickListener(view -> bindToUM(SHARE_MEDIA.QQ));
        binding.weibo.setOnClickListener(view -> bindToUM(SHARE_MEDIA.SINA));
        binding.cancellation.setOnClickListener(view -> DetailUtils.showCancellation());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The number may have been bound or changed on the screen opened from here.
        showUser(ResourcePreloadUtil.getPreload().getUserInfoModel());
    }

    private void showUser(UserInfoModel user) {
        // With no user, nothing is set and the layout's own texts stay.
        if (user == null) {
            return;
        }
        binding.accountHint.setText(TextUtils.isEmpty(user.getMobile()) ? "未绑定手机号" : user.getMobile());
        showBound(binding.wechatName, user.getWechatName());
        showBound(binding.qqName, user.getQqName());
        showBound(binding.weiboName, user.getWeiboName());
    }

    /**
     * An empty or null name shows the "未绑定" (not bound) text instead.
     */
    private static void showBound(TextView name, String boundName) {
        name.setText(TextUtils.isEmpty(boundName) ? "未绑定" : boundName);
    }

    /**
     * Signs in with the platform and binds that account to the logged-in user.
     */
    private void bindToUM(SHARE_MEDIA media) {
        // The user is read on each tap, so the token sent is the current one.
        UserInfoModel user = ResourcePreloadUtil.getPreload().getUserInfoModel();
        UMShareAPI umShareAPI = UMShareAPI.get(getActivity());
        // Both a missing login and a missing platform app give the same error toast and stop
        // before any sign-in.
        if (user == null || !umShareAPI.isInstall(getActivity(), media)) {
            ToastUtils.showShort(R.string.um_wx_oauth_error);
            return;
        }
        umShareAPI.getPlatformInfo(getActivity(), media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The platform's data map goes to the view model unchanged, with the platform and
                // the user's token.
                viewModel.accountBind(platform, user.getToken(), data, getActivity());
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastUtils.showShort(R.string.um_wx_oauth_error);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastUtils.showShort(R.string.um_wx_oauth_cancel);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each user the view model posts, such as after a bind, is shown at once; a null one is
        // ignored by showUser.
        viewModel.mEvent.observe(this, this::showUser);
    }
}
