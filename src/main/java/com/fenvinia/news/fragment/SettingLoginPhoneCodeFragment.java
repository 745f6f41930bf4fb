/*
 * Logs in with a phone number and an SMS code. The code button asks the view model for a "login"
 * code only while the countdown is idle; the mStatus answer then starts the countdown on success
 * or resets it on anything else. The login button checks that both fields are filled and calls
 * loginByPhoneCode; when mEvent posts a user, it is set as the activity result under "key" with
 * RESULT_OK and the activity finishes. The countdown is cancelled with the view.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.databinding.UserLoginPhoneCodeBinding;
import com.fenvinia.news.utils.VerifyCodeTimer;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

/**
 * 验证码登录：手机号收到的验证码登录，成功后带着用户（"key"）以 RESULT_OK 返回。
 */
@Route(path = "/phoneCode/logo/fgt")
public class SettingLoginPhoneCodeFragment extends BaseFragment<UserLoginPhoneCodeBinding, SettingLoginViewModel> {

    /**
     * Countdown on the code button; it is created in initData, so it is null before that, which is
     * why onDestroyView checks it.
     */
    private VerifyCodeTimer timer;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.user_login_phone_code;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        timer = new VerifyCodeTimer(binding.getCheckcodeBtn);
        binding.backBtn.setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        binding.getCheckcodeBtn.setOnClickListener(view -> {
            // While the countdown runs, taps are ignored, so a second code is not asked for.
            if (timer.isIdle()) {
                if (TextUtils.isEmpty(binding.inputPhone.getText().toString())) {
                    ToastUtils.showShort(R.string.login_tel_input_error);
                    return;
                }
                // The "login" argument marks the kind of code asked for; the other screens pass
                // "bindMobile" and "register".
                viewModel.sendVerificationCode(binding.inputPhone.getText().toString(), "login");
            }
        });
        binding.loginBtn.setOnClickListener(view -> {
            if (TextUtils.isEmpty(binding.inputPhone.getText().toString())) {
                ToastUtils.showShort(R.string.login_tel_input_error);
            } else if (TextUtils.isEmpty(binding.inputAuth.getText().toString())) {
                ToastUtils.showShort(R.string.login_msg_auth_check_fail);
            } else {
                // Only emptiness is checked here; the number's and code's format are left to the
                // server.
                viewModel.loginByPhoneCode(binding.inputPhone.getText().toString(), binding.inputAuth.getText().toString(), getActivity());
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mStatus.observe(this, status -> {
            if (status == Constant.Status.SUCCESS) {
                timer.start();
            } else {
                // Any status other than SUCCESS puts the button back, so the user can ask again at
                // once.
                timer.reset();
            }
        });
        viewModel.mEvent.observe(this, user -> {
            // A null user keeps the screen open, and nothing is returned while the fragment is
            // detached.
            if (user != null && getActivity() != null) {
                Intent intent = new Intent();
                intent.putExtra("key", user);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            // Stops the countdown so it does not keep updating the button after the view is gone.
            timer.cancel();
        }
    }
}
