/*
 * Collects local pictures into a list and sends them as one batch of uploads for an activity.
 * initParam reads the limits from the intent and corrects any that are out of range, and initData
 * shows them in the tips line and sets up the list. The add button goes through the permission
 * check to the picker, and onActivityResult drops picked files that are missing, over the count or
 * too large. submit checks login, the activity id and the picture count, then builds one field map
 * per picture for UpLoadViewModel.updateImages. The mEvent observer then closes the screen with
 * RESULT_OK.
 */
package com.fenvinia.news.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions3.Permission;
import com.fenvinia.common.base.BaseActivity;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.GlideEngine;
import com.fenvinia.common.util.ImageFileCompressEngine;
import com.fenvinia.common.util.PermissionInfoUtils;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.PrettyUpLoadListAdapter;
import com.fenvinia.news.databinding.ActivityPrettyPicturesUpLoadBinding;
import com.fenvinia.news.network.entity.PrettyUpLoadData;
import com.fenvinia.news.utils.DialogUtils;
import com.fenvinia.news.viewmodel.UpLoadViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动图片上传
 *
 * Takes part in an activity with pictures. Opened by an explicit Intent, usually for a result:
 * "activity_id" (the activity), "image_select_max" (at most this many pictures, default 9),
 * "image_select_min" (at least this many, default 1) and "image_size_max" (bytes allowed per
 * picture: -1 or absent for no limit, 0 when the activity takes no pictures). Each picture gets
 * an optional caption. On submit every picture is uploaded to xjs-cms/api/article/activityPicUpload;
 * when all were accepted the screen returns RESULT_OK and closes, and the caller then looks up the
 * activity's certificate.
 */
public class ActivityPrettyUpLoadDetails extends BaseActivity<ActivityPrettyPicturesUpLoadBinding, UpLoadViewModel> implements View.OnClickListener {

    /**
     * Extra keys read once in initParam; an Intent must use exactly these keys for its values to
     * count.
     */
    public static final String PARAM_ACTIVITY_ID = "activity_id";
    public static final String PARAM_SELECT_MAX = "image_select_max";
    public static final String PARAM_SELECT_MIN = "image_select_min";
    public static final String PARAM_SIZE_MAX = "image_size_max";

    /**
     * Request code of the picture picker.
     */
    private static final int REQUEST_ALBUM = 2;
    /**
     * Used as the getIntExtra defaults and also as the fallbacks when the intent gives values out
     * of range.
     */
    private static final int DEFAULT_MAX = 9;
    private static final int DEFAULT_MIN = 1;

    private String mActivityId;
    private int mMax = DEFAULT_MAX;
    private int mMin = DEFAULT_MIN;
    /**
     * -1 means no per-picture limit, 0 blocks both adding and submitting, and a positive value is
     * the byte limit checked in onActivityResult.
     */
    private long mSizeMax = -1;

    /**
     * The adapter is given this same list object, so changes here show once notifyDataSetChanged
     * is called.
     */
    private final List<PrettyUpLoadData> mList = new ArrayList<>();
    private PrettyUpLoadListAdapter mAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pretty_pictures_up_load;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        Intent intent = getIntent();
        // Without an intent the defaults 9, 1 and -1 stay, and mActivityId stays null, which
        // submit rejects.
        if (intent != null) {
            mActivityId = intent.getStringExtra(PARAM_ACTIVITY_ID);
            mMax = intent.getIntExtra(PARAM_SELECT_MAX, DEFAULT_MAX);
            mMin = intent.getIntExtra(PARAM_SELECT_MIN, DEFAULT_MIN);
            mSizeMax = intent.getLongExtra(PARAM_SIZE_MAX, -1L);
        }
        // Values the callers never send, but an Intent could: no maximum falls back to 9, and a
        // minimum above the maximum is lowered to it.
        if (mMax <= 0) {
            mMax = DEFAULT_MAX;
        }
        if (mMin < 1) {
            mMin = DEFAULT_MIN;
        }
        // Example: a maximum of 3 with a minimum of 5 becomes a minimum of 3, and getTips then
        // shows "请上传3张图片".
        if (mMin > mMax) {
            mMin = mMax;
        }
    }

    @Override
    public void initData() {
        super.initData();
        binding.viewTopBar.topTitle.setText("上传图片");
        binding.viewTopBar.imgBack.setImageResource(R.drawable.back_button);
        binding.viewTopBar.imgRightMore.setVisibility(View.INVISIBLE);
        binding.viewTopBar.imgBack.setOnClickListener(this);
        binding.btnAdd.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        // Computed once from the final limits; the tips do not change as pictures are added or
        // removed.
        binding.tvTips.setText(getTips());

        mAdapter = new PrettyUpLoadListAdapter(mList, this);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(mAdapter);
        // A long press on a picture offers to take it out of the list.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            new AlertDialog.Builder(this)
                    .setMessage("确定删除这张图片吗？")
                    .setPositiveButton("删除", (dialog, which) -> {
                        // The position was captured at the long press, so it is checked against
                        // the list size again when delete is pressed.
                        if (position >= 0 && position < mList.size()) {
                            mList.remove(position);
                            mAdapter.notifyDataSetChanged();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
            return true;
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Set only when every picture was accepted.
        viewModel.mEvent.observe(this, data -> {
            ToastUtils.showShort("上传成功");
            setResult(RESULT_OK);
            finish();
        });
    }

    /**
     * The limits shown above the list, e.g. "请上传1-9张图片，单张不超过5M，长按图片可删除".
     */
    private String getTips() {
        // A limit of 0 returns a single message, so the count and size parts are never shown for
        // such an activity.
        if (mSizeMax == 0) {
            return "该活动暂不支持上传图片";
        }
        StringBuilder tips = new StringBuilder();
        // Example: a minimum of 1 and a maximum of 9 give "请上传1-9张图片"; both set to 3 give
        // "请上传3张图片".
        if (mMin == mMax) {
            tips.append("请上传").append(mMax).append("张图片");
        } else {
            tips.append("请上传").append(mMin).append("-").append(mMax).append("张图片");
        }
        // -1 adds no size part.
        if (mSizeMax > 0) {
            tips.append("，单张不超过").append(formatSize(mSizeMax));
        }
        tips.append("，长按图片可删除");
        return tips.toString();
    }

    /**
     * Bytes as whole megabytes when they divide evenly ("5M"), otherwise as kilobytes ("512K").
     */
    private static String formatSize(long bytes) {
        // Example: 5242880 bytes divide evenly by 1048576 and give "5M"; 524288 bytes do not and
        // give "512K"; 1000 bytes give 0 by integer division, which Math.max raises to "1K".
        if (bytes % (1024 * 1024) == 0) {
            return bytes / (1024 * 1024) + "M";
        }
        return Math.max(1, bytes / 1024) + "K";
    }

    /**
     * Opens the picker for the pictures still allowed, once the storage permission is settled.
     */
    private void addPictures() {
        if (mSizeMax == 0) {
            ToastUtils.showShort("该活动暂不支持上传图片");
            return;
        }
        // Computed before the permission request and captured by the callback; e.g. a maximum of 9
        // with 7 pictures already added lets the picker take 2 more.
        int remain = mMax - mList.size();
        if (remain <= 0) {
            ToastUtils.showShort("最多可以添加" + mMax + "张图片");
            return;
        }
        checkPermission(this, Constant.MEDIA_PERMISSION, new Result() {
            @Override
            public void agree() {
                openPhotoAlbum(remain);
            }

            @Override
            public void refuse(@NonNull Permission permission) {
                // The picker asks again for what it needs itself.
                agree();
            }

            @Override
            public void noMoreQuestions(@NonNull Permission permission) {
                // When the user chose never to be asked again, a dialog is shown and the picker is
                // not opened.
                new DialogUtils().showPermissionDialog(ActivityPrettyUpLoadDetails.this,
                        getString(R.string.app_name) + getResources().getString(R.string.music_list_little_dialog_permission_tips_hint),
                        getResources().getString(R.string.alivc_little_main_dialog_setting));
            }
        }, PermissionInfoUtils.getMediaExternalInfo(this));
    }

    private void openPhotoAlbum(int count) {
        // setMaxSelectNum(count) caps one pick at the free slots. GIF, WebP and BMP files are
        // excluded, and the compress engine may write a smaller copy that onActivityResult uses
        // first.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(count)
                .setCompressEngine(new ImageFileCompressEngine())
                .isGif(false)
                .isWebp(false)
                .isBmp(false)
                .forResult(REQUEST_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only picker results with RESULT_OK and data; a cancelled pick leaves the list
        // unchanged.
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || data == null) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
        if (selectList == null) {
            return;
        }
        int tooLarge = 0;
        for (LocalMedia media : selectList) {
            // Checked for each picture, so pictures beyond the maximum are dropped without a
            // message.
            if (mList.size() >= mMax) {
                break;
            }
            // The compressed copy when the compress engine made one, the picked file otherwise.
            String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getRealPath() : media.getCompressPath();
            // Empty paths and paths that name no existing file are skipped and are not counted as
            // too large.
            if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
                continue;
            }
            // The size test uses the file actually stored, so a compressed copy can pass where the
            // original would not; e.g. with a 5M limit, a 6M original compressed to 2M is added.
            if (mSizeMax > 0 && new File(path).length() > mSizeMax) {
                tooLarge++;
                continue;
            }
            PrettyUpLoadData item = new PrettyUpLoadData();
            item.setUrl(path);
            item.setText("");
            int[] wh = getImageWH(path);
            item.setWidth(wh[0]);
            // A file that cannot be decoded gives -1 for both values, and the item is added
            // anyway.
            item.setHeight(wh[1]);
            mList.add(item);
        }
        if (tooLarge > 0) {
            // Example: 3 rejected pictures with a 5M limit show "3张图片超过5M，未添加".
            ToastUtils.showShort(tooLarge + "张图片超过" + formatSize(mSizeMax) + "，未添加");
        }
        // Runs even when nothing was added, e.g. when every file was too large.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The picture's width and height from its bounds only; -1 each when it cannot be decoded.
     */
    private int[] getImageWH(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, the call returns null and fills only outWidth and
        // outHeight, so no pixel memory is allocated.
        BitmapFactory.decodeFile(path, opts);
        return new int[]{opts.outWidth, opts.outHeight};
    }

    private void submit() {
        // Login is checked at submit time rather than when the screen opens, so pictures can be
        // picked first.
        UserInfoModel user = ResourcePreloadUtil.getPreload().getUserInfoModel();
        if (user == null) {
            ToastUtils.showShort("请先登录");
            // Nothing here clears mList, so the picked pictures are still there when submit is
            // pressed again after login.
            ARouter.getInstance().build("/container/activity/act")
                    .withSerializable("key", Constant.ActivityType.LOGIN)
                    .navigation();
            return;
        }
        if (TextUtils.isEmpty(mActivityId)) {
            ToastUtils.showShort("活动信息缺失，无法上传");
            return;
        }
        if (mSizeMax == 0) {
            ToastUtils.showShort("该活动暂不支持上传图片");
            return;
        }
        if (mList.size() < mMin) {
            ToastUtils.showShort("请至少上传" + mMin + "张图片");
            return;
        }
        if (mList.size() > mMax) {
            ToastUtils.showShort("最多可以上传" + mMax + "张图片");
            return;
        }
        hideKeyboard();
        // One request per picture: the activity, the token, the caption and the file.
        List<Map<String, Object>> uploads = new ArrayList<>();
        for (PrettyUpLoadData item : mList) {
            Map<String, Object> values = new HashMap<>();
            values.put("activity_id", mActivityId);
            values.put("token", user.getToken());
            // A null caption becomes an empty string and any other caption is trimmed, so "  good
            // " is sent as "good".
            values.put("description", item.getText() == null ? "" : item.getText().trim());
            // A File built from the stored path, which may be the compressed copy rather than the
            // picked original.
            values.put("file", new File(item.getUrl()));
            uploads.add(values);
        }
        // All maps go in one call. The mEvent observer fires only when every picture was accepted,
        // so if only some succeed the screen stays open with the list unchanged.
        viewModel.updateImages(this, uploads);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View view) {
        // Finishes without setResult, so the caller receives RESULT_CANCELED.
        if (view.getId() == R.id.img_back) {
            finish();
        } else if (view.getId() == R.id.btn_add) {
            addPictures();
        } else if (view.getId() == R.id.btn_submit) {
            submit();
        }
    }
}
