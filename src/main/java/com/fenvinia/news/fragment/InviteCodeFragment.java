/*
 * Shows the user's own invite code and copies it to the clipboard. A user not yet invited can also
 * bind an inviter's code. initData fills the own code from preloaded user info and asks the view
 * model for invite status with the user token. The mCode observer then shows either the inviter's
 * code or the input field with its bind button. The bind button sends the typed code, and the
 * bingingCode observer closes the screen on code 200 or shows the server message otherwise.
 */
package com.fenvinia.news.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.databinding.FragmentInviteCodeLayoutBinding;
import com.fenvinia.news.network.entity.InviteCodeData;
import com.fenvinia.news.network.entity.JavaData;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

/**
 * 邀请码页：展示、复制自己的邀请码，未被邀请时可填写并绑定邀请码
 */
@Route(path = "/invite/code/detail/fgt")
public class InviteCodeFragment extends BaseDetailFragment<FragmentInviteCodeLayoutBinding, SettingLoginViewModel>
        implements View.OnClickListener {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_invite_code_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.viewTopBar.topTitle.setText("邀请码");
        // When no profile is preloaded, the code field keeps whatever text the layout gives it.
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
            binding.tvYqm.setText(ResourcePreloadUtil.getPreload().getUserInfoModel().getMyCode());
        }

        // userInfoModel is not declared here, so it comes from BaseDetailFragment; its token
        // authorises the status request.
        binding.getViewModel().getInviteCode(userInfoModel.getToken());
        registerListener();
    }

    /**
     * 注册事件监听
     */

    private void registerListener() {
        // All three views share onClick, which tells them apart by view id.
        binding.viewTopBar.imgBack.setOnClickListener(this);
        binding.tvCopy.setOnClickListener(this);
        binding.tvCode.setOnClickListener(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mCode.observe(this, new Observer<InviteCodeData>() {
            @Override
            public void onChanged(InviteCodeData inviteCodeData) {
                // Hiding the input and bind button stops an already-invited user from binding
                // another code on this screen.
                if (inviteCodeData.getBe_invited() == 1) { //是否有被邀请码 1有 0没有
                    binding.tvInvited.setVisibility(View.VISIBLE);
                    binding.tvInvitedCode.setVisibility(View.VISIBLE);
                    binding.tvInvitedCode.setText(inviteCodeData.getInviterCode());
                    binding.etCode.setVisibility(View.GONE);
                    binding.tvCode.setVisibility(View.GONE);
                } else {
                    binding.tvInvited.setVisibility(View.GONE);
                    binding.tvInvitedCode.setVisibility(View.GONE);
                    binding.etCode.setVisibility(View.VISIBLE);
                    binding.tvCode.setVisibility(View.VISIBLE);
                }
            }
        });


        viewModel.bingingCode.observe(this, new Observer<JavaData>() {
            @Override
            public void onChanged(JavaData o) {
                // Only code 200 counts as success and closes the screen; any other code leaves the
                // screen open and toasts getMsg.
                if (o.getCode() == 200) {
                    getActivity().finish();
                } else {
                    ToastUtils.showShort(o.getMsg());
                }
            }
        });


    }

    /**
     * 复制方法
     */
    private boolean copy(String copyMsg) {
        try {
            // Any exception, such as a null activity or clipboard service, is caught and makes
            // copy return false.
            ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // "Label" is only the clip's description; the copied text is copyMsg.
            ClipData clipData = ClipData.newPlainText("Label", copyMsg);
            clipboardManager.setPrimaryClip(clipData);
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            getActivity().finish();
        } else if (v.getId() == R.id.tv_copy) {
            // Copies the text currently shown, so without a preloaded profile the layout's own
            // text is what gets copied.
            boolean copy = copy(binding.tvYqm.getText().toString());
            if (copy) {
                ToastUtils.showShort("复制成功");
            }
        } else if (v.getId() == R.id.tv_code) {
            // An empty input sends nothing and shows no message.
            if (binding.etCode.getText().toString().length() > 0) {
                binding.getViewModel().bingInviteCode(userInfoModel.getToken(), binding.etCode.getText().toString());
            }

        }
    }
}
