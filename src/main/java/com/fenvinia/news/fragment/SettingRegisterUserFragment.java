/*
 * Registers with a phone number, an SMS code and a password in two server steps that answer on the
 * same mStatus stream. The code button sends a "register" code while the countdown is idle. The
 * register button validates the fields, sets checking and asks verificationCode; the observer uses
 * checking to tell the check's answer from the code request's, calling registerUser after a passed
 * check and otherwise starting or resetting the countdown. The user posted on mEvent is returned
 * as "key" with RESULT_OK.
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
import com.fenvinia.news.databinding.UserRegisterPhoneBinding;
import com.fenvinia.news.utils.VerifyCodeTimer;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

/**
 * 手机号注册：验证码先经 verifyCode 校验，通过后注册；注册即登录，带着用户（"key"）以 RESULT_OK 返回。
 */
@Route(path = "/register/user/fgt")
public class SettingRegisterUserFragment extends BaseFragment<UserRegisterPhoneBinding, SettingLoginViewModel> {

    /**
     * Countdown on the code button, created in initData; onDestroyView checks it for null.
     */
    private VerifyCodeTimer timer;
    /**
     * mStatus answers both the code request and the code check; true while the check is pending.
     */
    private boolean checking;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.user_register_phone;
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
            if (timer.isIdle()) {
                if (TextUtils.isEmpty(phone())) {
                    ToastUtils.showShort(R.string.login_tel_input_error);
                    return;
                }
                // "register" marks the code as one for sign-up, which verificationCode later
                // checks.
                viewModel.sendVerificationCode(phone(), "register");
            }
        });
        binding.registerBtn.setOnClickListener(view -> {
            String password = binding.inputPassword.getText().toString();
            if (TextUtils.isEmpty(phone())) {
                ToastUtils.showShort(R.string.login_tel_input_error);
            } else if (TextUtils.isEmpty(binding.inputAuth.getText().toString())) {
                ToastUtils.showShort(R.string.login_msg_auth_check_fail);
            } else if (password.length() < 6 || password.length() > 20) {
                ToastUtils.showShort(R.string.login_password_meg_register_check_fail);
            } else if (!password.equals(binding.inputPassword2.getText().toString())) {
                ToastUtils.showShort(R.string.modify_password_check_fail);
            } else {
                // Set before the request so the next mStatus value is taken as the check's answer,
                // not as a code-request answer.
                checking = true;
                viewModel.verificationCode(phone(), binding.inputAuth.getText().toString());
            }
        });
    }

    private String phone() {
        return binding.inputPhone.getText().toString();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mStatus.observe(this, status -> {
            // The flag is cleared on any answer, so a failed check leaves the countdown alone and
            // the next status is handled as a code request.
            if (checking) {
                // A wrong code was already shown by the view model; a right one goes on to register.
                checking = false;
                if (status == Constant.Status.SUCCESS) {
                    // The fields are read again here, so registration sends what they hold when
                    // the check answers.
                    viewModel.registerUser(phone(), binding.inputAuth.getText().toString(), binding.inputPassword.getText().toString());
                }
            } else if (status == Constant.Status.SUCCESS) {
                timer.start();
            } else {
                timer.reset();
            }
        });
        viewModel.mEvent.observe(this, user -> {
            // A null user keeps the screen open; nothing is returned while detached.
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
            // Stops the countdown so it does not touch the button after the view is gone.
            timer.cancel();
        }
    }
}
