/*
 * Binds or changes the logged-in user's phone number with an SMS code. The code button sends a
 * "bindMobile" code while the countdown is idle, and mStatus starts or resets the countdown. The
 * bind button checks both fields and calls bandByPhoneCode. When mEvent posts a user, the number
 * from the field is set on it, the user is stored under PRIVACY_USERINFO, and it is returned as
 * "key" with RESULT_OK before the activity finishes.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorronex.code.utils.RxDataStoreUtil;
import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.databinding.FragmentSettingBingPhoneBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.VerifyCodeTimer;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

/**
 * 绑定（更换）手机号：登录用户的手机号经验证码绑定。标题取 "model" 的标题。
 */
@Route(path = "/phone/bing/fgt")
public class SettingPhoneBingFragment extends BaseFragment<FragmentSettingBingPhoneBinding, SettingLoginViewModel> {

    private VerifyCodeTimer timer;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_setting_bing_phone;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        timer = new VerifyCodeTimer(binding.getCheckcodeBtn);
        // The title is taken only from a NewsModel under "model", as the account security screen
        // passes; with anything else the layout's title stays.
        if (getArguments() != null && getArguments().getSerializable("model") instanceof NewsModel) {
            binding.tvTitle.setText(((NewsModel) getArguments().getSerializable("model")).getTitle());
        }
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
                viewModel.sendVerificationCode(phone(), "bindMobile");
            }
        });
        binding.bingBut.setOnClickListener(view -> {
            if (TextUtils.isEmpty(phone())) {
                ToastUtils.showShort(R.string.login_tel_input_error);
            } else if (TextUtils.isEmpty(binding.inputAuth.getText().toString())) {
                ToastUtils.showShort(R.string.login_msg_auth_check_fail);
            } else {
                viewModel.bandByPhoneCode(phone(), binding.inputAuth.getText().toString(), getActivity());
            }
        });
    }

    /**
     * Reads the field on each call instead of keeping a copy, so every check and request uses the
     * current text.
     */
    private String phone() {
        return binding.inputPhone.getText().toString();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mStatus.observe(this, status -> {
            // SUCCESS starts the countdown; any other status resets it so a code can be asked for
            // again.
            if (status == Constant.Status.SUCCESS) {
                timer.start();
            } else {
                timer.reset();
            }
        });
        // The reply carries no user: the held one gets the bound number and is stored again.
        viewModel.mEvent.observe(this, user -> {
            if (user != null && getActivity() != null) {
                // The number set is the one in the field when the answer arrives.
                user.setMobile(phone());
                // Stored again so the saved user carries the new number as well as the returned
                // one.
                RxDataStoreUtil.getRxDataStoreUtil().put(Constant.PRIVACY_USERINFO, user);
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
