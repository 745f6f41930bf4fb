package com.fenvinia.news.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.news.R;
import com.fenvinia.news.model.FriendModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.network.entity.FriendDiscussItemData;
import com.fenvinia.news.viewmodel.CompoDetailViewModel;
import com.fenvinia.news.viewmodel.EPaiViewModel;

import java.util.HashMap;

/**
 * 评论输入框: a bottom sheet with one text field and a send button, shown by the comment entry
 * points of the article and friend-circle screens. Send refuses an empty (or blank) text with a
 * toast and keeps the sheet open; otherwise it hands the text to the caller's view model and
 * closes. The answer comes back through that view model (mPostDiscussEvent for articles, a toast
 * for the friend circle), which the callers already observe. Login is checked by the callers.
 */
public class CommentUtils {

    /** Form fields of an article comment (v3/api/article/{id}/comments_new). */
    static final String KEY_TOKEN = "token";
    static final String KEY_CONTENT = "content";
    /** The comment being replied to; sent only for a reply. */
    static final String KEY_PARENT_ID = "parent_id";

    /** Body fields of a friend-circle comment or reply. */
    static final String KEY_PLATFORM = "platform";
    static final String PLATFORM_APP = "1";

    private CommentUtils() {
    }

    private static final CommentUtils ITEM = new CommentUtils();

    public static CommentUtils getITEM() {
        return ITEM;
    }

    /** Called with the trimmed, non-empty text when send is tapped. */
    interface OnSendListener {
        void onSend(String content);
    }

    /**
     * Comment on an article, or reply to one of its comments.
     *
     * @param viewModel    posts the comment (postNewsDiscuss); its mPostDiscussEvent carries the answer
     * @param userInfoModel the logged-in user, whose token goes with the comment
     * @param targetId     the object id of the comment replied to; empty for a comment on the article
     * @param newsModel    the article, whose id is the one commented on
     */
    public void showInput(Context context, CompoDetailViewModel viewModel, UserInfoModel userInfoModel,
                          String targetId, NewsModel newsModel) {
        if (viewModel == null || newsModel == null) {
            return;
        }
        String hint = TextUtils.isEmpty(targetId) ? "写评论..." : "写回复...";
        showDialog(context, hint, content -> {
            HashMap<String, String> params = new HashMap<>(3);
            if (userInfoModel != null && !TextUtils.isEmpty(userInfoModel.getToken())) {
                params.put(KEY_TOKEN, userInfoModel.getToken());
            }
            params.put(KEY_CONTENT, content);
            if (!TextUtils.isEmpty(targetId)) {
                params.put(KEY_PARENT_ID, targetId);
            }
            viewModel.postNewsDiscuss(newsModel.getId(), params);
        });
    }

    /**
     * Comment on a friend-circle dynamic.
     */
    public void showInput(Context context, EPaiViewModel viewModel, FriendModel friendModel) {
        if (viewModel == null || friendModel == null) {
            return;
        }
        showDialog(context, "写评论...", content ->
                viewModel.postNewsDiscuss(friendModel.getUuid(), friendBody(content)));
    }

    /**
     * Reply to a comment on a friend-circle dynamic.
     */
    public void showInput(Context context, EPaiViewModel viewModel, FriendModel friendModel,
                          FriendDiscussItemData discussItem) {
        if (viewModel == null || friendModel == null) {
            return;
        }
        if (discussItem == null) {
            showInput(context, viewModel, friendModel);
            return;
        }
        String hint = TextUtils.isEmpty(discussItem.getNickname()) ? "写回复..." : "回复 " + discussItem.getNickname();
        showDialog(context, hint, content ->
                viewModel.postNewsDiscuss(friendModel.getUuid(), discussItem.getUuid(), friendBody(content)));
    }

    private static HashMap<String, String> friendBody(String content) {
        HashMap<String, String> body = new HashMap<>(2);
        body.put(KEY_CONTENT, content);
        body.put(KEY_PLATFORM, PLATFORM_APP);
        return body;
    }

    /**
     * Shows the sheet at the bottom, full width, with the keyboard up. Nothing is shown for a
     * missing or finishing activity.
     */
    Dialog showDialog(Context context, String hint, OnSendListener listener) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return null;
        }
        Dialog dialog = new Dialog(context, R.style.CommentDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_comment_input, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);

        EditText etContent = contentView.findViewById(R.id.et_content);
        if (!TextUtils.isEmpty(hint)) {
            etContent.setHint(hint);
        }
        contentView.findViewById(R.id.tv_send).setOnClickListener(v -> {
            String content = etContent.getText() == null ? "" : etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("请输入评论内容");
                return;
            }
            dialog.dismiss();
            listener.onSend(content);
        });

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        dialog.show();
        etContent.requestFocus();
        return dialog;
    }
}
