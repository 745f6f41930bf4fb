package com.fenvinia.news.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorronex.code.utils.KeyboardUtils;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.databinding.FragmentMessageToolsDetailLayoutBinding;
import com.fenvinia.news.model.NewsImageModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 私信输入框
 *
 * <p>Embedded by the message screens under R.id.fl_content, with the conversation's NewsModel
 * under PARAM_KEY; its id is the other user's id. Sending posts the text through
 * SettingLoginViewModel.sendPrivateInfo and, once the server accepts it, hands the new message to
 * the host activity through OnFragmentListener so the conversation list can show it.
 */
@Route(path = "/message/tools/fgt")
public class MessageDetailToolsFragment extends BaseDetailFragment<FragmentMessageToolsDetailLayoutBinding, SettingLoginViewModel> {

    /**
     * Implemented by the activity that hosts the conversation (ActivityContainerDetails).
     */
    public interface OnFragmentListener {
        /**
         * A message the user has just sent: id is the user's id (the list draws it as the user's
         * own), description the text, time the send time, and the one thumbnail the user's icon.
         */
        void onSendMessageBack(NewsModel newsModel);
    }

    private OnFragmentListener mListener;

    /**
     * The message waiting for the server's answer; null when nothing is being sent. A second tap
     * while one is pending is ignored.
     */
    private NewsModel mSendingModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentListener) {
            mListener = (OnFragmentListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_message_tools_detail_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.tvSend.setOnClickListener(view -> sendMessage());
        binding.etMessage.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage();
                return true;
            }
            return false;
        });
    }

    private void sendMessage() {
        if (mSendingModel != null || newEntity == null || TextUtils.isEmpty(newEntity.getId())) {
            return;
        }
        // Read again here, so a login made after this screen opened counts.
        UserInfoModel user = ResourcePreloadUtil.getPreload().getUserInfoModel();
        if (user == null || TextUtils.isEmpty(user.getToken())) {
            ARouter.getInstance()
                    .build("/container/activity/act")
                    .withSerializable("key", Constant.ActivityType.LOGIN)
                    .navigation();
            return;
        }
        String content = binding.etMessage.getText() == null ? "" : binding.etMessage.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入私信内容");
            return;
        }
        mSendingModel = buildMessage(user, content);
        binding.tvSend.setEnabled(false);
        binding.getViewModel().sendPrivateInfo(user.getToken(), Constant.MessageType.PRIVATE.getValue(), newEntity.getId(), content);
    }

    private NewsModel buildMessage(UserInfoModel user, String content) {
        NewsModel model = new NewsModel(1);
        model.setId(user.getId());
        model.setTitle(user.getName());
        model.setDescription(content);
        model.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Calendar.getInstance().getTime()));
        List<NewsImageModel> thumbnails = new ArrayList<>();
        NewsImageModel imageModel = new NewsImageModel();
        imageModel.setImageUrl(user.getIcon());
        thumbnails.add(imageModel);
        model.setThumbnails(thumbnails);
        return model;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Only sendPrivateInfo runs on this view model: Success means the server took the
        // message; Error and NoNet keep the text so it can be sent again.
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(getViewLifecycleOwner(), stateEnum -> {
            if (stateEnum == null || mSendingModel == null) {
                return;
            }
            switch (stateEnum) {
                case Success:
                    NewsModel sent = mSendingModel;
                    mSendingModel = null;
                    binding.tvSend.setEnabled(true);
                    binding.etMessage.setText("");
                    KeyboardUtils.hideKeyboard(binding.etMessage);
                    if (mListener != null) {
                        mListener.onSendMessageBack(sent);
                    }
                    break;
                case Error:
                case NoNet:
                    mSendingModel = null;
                    binding.tvSend.setEnabled(true);
                    break;
                default:
                    break;
            }
        });
    }
}
