/*
 * Provides a screen for resetting a password with a phone number, a verification code and a
 * repeated new password. The fragment checks the input itself and hands sending the code and
 * changing the password to SettingLoginViewModel. It then reacts to two LiveData results from the
 * view model. A SUCCESS status for the code send starts a countdown on the code button, and any
 * other status resets the button. A result with code 200 for the password change shows the first
 * returned message and closes the host activity.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.databinding.FragmentModifyPasswordBycodeBinding;
import com.fenvinia.news.network.entity.JavaData;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

/**
 * Registers this fragment with ARouter under the given path, so it can be opened by path.
 */
@Route(path = "/modify/password/fgt")
public class SettingModifyPasswordFragment extends BaseFragment<FragmentModifyPasswordBycodeBinding, SettingLoginViewModel> {

    /**
     * Counts down for 59 seconds with one tick per second. Only the status observer starts it,
     * while onDestroyView and non-SUCCESS statuses cancel it.
     */
    private final CountDownTimer timer = new CountDownTimer(59000, 1000) {
        @Override
        public void onTick(long l) {
            // Shows whole seconds left, truncated. For example, 30500 ms remaining gives 30500 /
            // 1000 = 30.
            binding.getCheckcodeBtn.setText(String.valueOf(l / 1000).concat("秒后重发"));
        }

        @Override
        public void onFinish() {
            binding.getCheckcodeBtn.setText(R.string.register_verification_code_send_label);
            binding.getCheckcodeBtn.setEnabled(true);
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_modify_password_bycode;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onDestroyView() {
        // Cancels the timer first, so no later tick writes to the code button after its view is
        // torn down.
        timer.cancel();
        super.onDestroyView();
    }

    @Override
    public void initData() {
        super.initData();
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and stop at the first failure, so only one toast appears
                // per tap.
                if (TextUtils.isEmpty(binding.inputPhone.getText().toString())) {
                    ToastUtils.showShort(R.string.login_tel_input_error);
                    return;
                } else if (TextUtils.isEmpty(binding.inputAuth.getText().toString())) {

                    ToastUtils.showShort(R.string.login_msg_auth_check_fail);
                    return;
                } else if (TextUtils.isEmpty(binding.inputPassword.getText().toString()) || binding.inputPassword.getText().toString().length() < 6 || binding.inputPassword.getText().toString().length() > 20) {
                    // Accepts passwords of 6 to 20 characters inclusive. For example, a length of
                    // 5 or 21 fails, and 6 passes.
                    ToastUtils.showShort(R.string.login_password_meg_register_check_fail);
                } else if (!binding.inputPassword.getText().toString().equals(binding.inputPassword2.getText().toString())) {
                    ToastUtils.showShort(R.string.modify_password_check_fail);
                    return;
                } else {
                    // The activity is passed along with the three inputs. The result comes back
                    // through bingingCode.
                    binding.getViewModel().modifyPassword(binding.inputPhone.getText().toString(), binding.inputAuth.getText().toString(), binding.inputPassword.getText().toString(),getActivity());
                }
            }
        });
        binding.getCheckcodeBtn.setOnClickListener(v -> {
            // Sends only while the button shows the idle label. During the countdown the text
            // reads seconds left, so taps are ignored.
            if (getResources().getString(R.string.register_verification_code_send_label).equals(binding.getCheckcodeBtn.getText())) {
                if (TextUtils.isEmpty(binding.inputPhone.getText().toString())) {
                    ToastUtils.showShort(R.string.login_tel_input_error);
                    return;
                }
                binding.getViewModel().sendVerificationCode(binding.inputPhone.getText().toString(), "modifyPass");

            }

        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Reacts to the password change result. A null value is ignored.
        viewModel.bingingCode.observe(this, new Observer<JavaData>() {
            @Override
            public void onChanged(JavaData javaData) {
                if (javaData != null) {
                    // Any code other than 200 is treated as a failure, and the server's message is
                    // shown.
                    if (javaData.getCode() != 200) {
                        ToastUtils.showShort(javaData.getMsg());
                    } else {
                        if (javaData.getData() != null && !javaData.getData().isEmpty()) {
                            // The first data element is cast to text, so the server must put a
                            // string there.
                            ToastUtils.showShort((CharSequence) javaData.getData().get(0));
                        }
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }
            }
        });
        viewModel.mStatus.observe(this, new Observer<Constant.Status>() {
            @Override
            public void onChanged(Constant.Status status) {
                switch (status) {
                    case SUCCESS:
                        timer.start();
                        break;
                    // Any status other than SUCCESS stops the countdown and restores the idle
                    // label. This re-arms the check on the code button.
                    default:
                        timer.cancel();
                        binding.getCheckcodeBtn.setText(R.string.register_verification_code_send_label);
                        binding.getCheckcodeBtn.setEnabled(true);
                        break;
                }
            }
        });
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, stateEnum -> {
            switch (stateEnum) {
                case Idle:
                    break;
                case NoNet:
                    break;
                case Error:
                    break;
                case Success:

                    break;
            }
        });



    }
}
