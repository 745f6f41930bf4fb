/*
 * Login screen. It offers phone-and-password login through the view model's login, and third-party
 * authorization through the social share API followed by loginBind. Both paths require the
 * agreement checkbox to be ticked. The outcome arrives on mEvent: an event with a mobile number is
 * returned as the activity result, and one without a mobile number routes to the phone-binding
 * container screen. The other buttons route to registration or code login and finish this screen,
 * or show the policy pages.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorronex.code.utils.KeyboardUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.databinding.FragmentSettingLoginBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.Map;

@Route(path = "/login/system/fgt")
public class SettingLoginFragment extends BaseFragment<FragmentSettingLoginBinding, SettingLoginViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_setting_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.backBtn.setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        binding.loginBtn.setOnClickListener(view -> {
            // The agreement check runs first. If the box is unticked, the keyboard is hidden, a
            // hint toast is shown and nothing is sent.
            if (!binding.cb.isChecked()) {
                KeyboardUtils.hideKeyboard(view);
                ToastUtils.showShort(R.string.login_tel_regist_error_hint);
                return;
            }
            // The password is checked before the phone number, and both empty cases show the same
            // message.
            if (TextUtils.isEmpty(binding.inputPassword.getText().toString())) {
                ToastUtils.showShort(R.string.login_msg_check_fail);
                return;
            }
            if (TextUtils.isEmpty(binding.inputPhone.getText().toString())) {
                ToastUtils.showShort(R.string.login_msg_check_fail);
                return;
            }

            // Sends the trimmed-free raw field text and the host activity to the view model. The
            // reply comes back through mEvent.
            binding.getViewModel().login(
                    binding.inputPhone.getText().toString(),
                    binding.inputPassword.getText().toString(),
                    getActivity()
            );
        });
        // All three platform buttons share bindToUM and differ only in the platform constant.
        binding.imageViewWx.setOnClickListener(v -> bindToUM(getActivity(), SHARE_MEDIA.WEIXIN));
        binding.imageViewQq.setOnClickListener(v -> bindToUM(getActivity(), SHARE_MEDIA.QQ));
        binding.imageViewWb.setOnClickListener(v -> bindToUM(getActivity(), SHARE_MEDIA.SINA));
        // Opens the container activity in REGISTER_PHONE mode and finishes this screen, which
        // removes it from the back stack.
        binding.phoneRegister.setOnClickListener(view -> {
            ARouter.getInstance().
                    build("/container/activity/act")
                    .withSerializable("key", Constant.ActivityType.REGISTER_PHONE)
                    .navigation();
            getActivity().finish();
        });
        // Same pattern as registration, using the PHONE_CODE_LOGIN mode.
        binding.phoneLogin.setOnClickListener(view -> {
            ARouter.getInstance().
                    build("/container/activity/act")
                    .withSerializable("key", Constant.ActivityType.PHONE_CODE_LOGIN)
                    .navigation();
            getActivity().finish();
        });
        binding.tvPolicy.setOnClickListener(view -> {
            DetailUtils.showPrivacy();
        });
        binding.tvClause.setOnClickListener(view -> {
            DetailUtils.showServer();
        });
    }

    /**
     * 第三方平台授权登录
     *
     * @param context
     * @param share_media
     */
    private void bindToUM(Activity context, SHARE_MEDIA share_media) {
        // The same agreement gate as password login, but the keyboard is not hidden.
        if (!binding.cb.isChecked()) {
            ToastUtils.showShort(R.string.login_tel_regist_error_hint);
            return;
        }
        UMShareAPI umShareAPI = UMShareAPI.get(context);

        // Authorization is attempted only when the platform's client is installed. Otherwise the
        // same error toast as a failed authorization is shown.
        if (umShareAPI.isInstall(context, share_media)) {//判断是否安装对应客户端
            umShareAPI.getPlatformInfo(context, share_media, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    // Passes the platform, an empty string and the returned user-info map to
                    // loginBind. The success toast is shown right after this call, before any bind
                    // result arrives.
                    binding.getViewModel().loginBind(
                            platform,
                            "",
                            data,
                            getActivity()
                    );
                    ToastUtils.showShort(R.string.um_wx_oauth_finish);
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    // Errors and cancellations only show a toast; the view model is not called.
                    ToastUtils.showShort(R.string.um_wx_oauth_error);
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    ToastUtils.showShort(R.string.um_wx_oauth_cancel);
                }
            });
        } else {
            ToastUtils.showShort(R.string.um_wx_oauth_error);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mEvent.observe(this, event -> {
            if (event != null && getActivity() != null) {
                // A non-empty mobile number sends the event back to the caller under "key" with
                // RESULT_OK and closes the screen.
                if (!TextUtils.isEmpty(event.getMobile())) {
                    Intent intent = new Intent();
                    intent.putExtra("key", event);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    // Otherwise it builds a NewsModel with constructor argument 1 and fixed id and
                    // title strings. This model is passed as "model" to the phone-binding screen,
                    // and this screen is finished.
                    NewsModel model = new NewsModel(1);
                    model.setId("\u7ed1\u5b9a\u624b\u673a\u53f7");
                    model.setTitle("\u7ed1\u5b9a\u624b\u673a\u53f7");
                    ARouter.getInstance()
                            .build("/container/activity/act")
                            .withSerializable("key", Constant.ActivityType.BING_PHONE_NUM)
                            .withSerializable("model", model)
                            .navigation();
                    getActivity().finish();
                }
            }
        });
        // Every state case is matched but none takes any action.
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, stateEnum -> {
            switch (stateEnum) {
                case Idle:
                    break;
                case Error:
                    break;
                case Success:
                    break;
                case NoNet:
                    break;
            }
        });
    }
}
