/*
 * Feedback form: the user picks one feedback type from a grid, types a question and a contact,
 * attaches up to three pictures, and submits. initData reads an optional NewsModel from the host
 * intent to set the title, seeds the picture list with one empty-url slot, and asks the view model
 * for the types, which arrive through mEvent. On submit, checkIfData validates the form.
 * uploadPicture then either posts the feedback directly when only the empty slot exists, or
 * uploads compressed images first. The upload result comes back through mPhotoEvent, which posts
 * the feedback, and mPostEvent closes the activity.
 */
package com.fenvinia.news.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.apkfuns.logutils.LogUtils;
import com.tbruyelle.rxpermissions3.Permission;
import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.FileUtil;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.FeedbackImageAdapter;
import com.fenvinia.news.adapter.FeedbackListAdapter;
import com.fenvinia.news.databinding.FragmentFeedbackBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.network.NetworkServiceI;
import com.fenvinia.news.network.entity.FeedbackData;
import com.fenvinia.news.network.entity.PrettyUpLoadData;
import com.fenvinia.news.utils.AlbumUtil;
import com.fenvinia.news.utils.DialogUtils;
import com.fenvinia.news.viewmodel.MyFeedBackViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@Route(path = "/feedback/setting/fgt")
public class MyFeedBackFragment extends BaseFragment<FragmentFeedbackBinding, MyFeedBackViewModel> implements View.OnClickListener {

    /**
     * Feedback types from the server. The grid click handler keeps at most one selected, and the
     * selected entry's value becomes the request type.
     */
    private final List<FeedbackData> mList = new ArrayList<>();
    private FeedbackListAdapter mAdapter;
    private NewsModel mNewsModel;
    UserInfoModel userInfoModel;
    private FeedbackImageAdapter adapter;
    /**
     * Picture slots shown in the image row. Filled entries hold a local file path, and a trailing
     * entry with an empty url is the add slot. Filling that slot appends a new one only while the
     * list is under three, so the sequence goes [empty] -> [a,empty] -> [a,b,empty] -> [a,b,c].
     */
    private final List<PrettyUpLoadData> nList = new ArrayList<>();
    /**
     * Same value as Activity.RESULT_OK; compared with resultCode in onActivityResult.
     */
    public static final int RESULT_OK = -1;//这里的-1表示操作成功

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_feedback;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The model extra is optional. Without it the title falls back to the default below and no
        // type is preselected.
        if (getActivity() != null && getActivity().getIntent() != null) {
            if (getActivity().getIntent().hasExtra("model")) {
                mNewsModel = (NewsModel) getActivity().getIntent().getSerializableExtra("model");
            }
        }
        //设置title
        if (mNewsModel != null && !TextUtils.isEmpty(mNewsModel.getTitle())) {
            binding.viewTopBar.topTitle.setText(mNewsModel.getTitle());
            //如果模块是 报料的话 那么 去掉列表
            if ("报料".equals(mNewsModel.getTitle())) {
                binding.tvType.setVisibility(View.GONE);
                binding.rvList.setVisibility(View.GONE);
            }
        } else {
            binding.viewTopBar.topTitle.setText("产品建议");
        }
        binding.viewTopBar.line.setVisibility(View.VISIBLE);
        binding.viewTopBar.imgRightMore.setVisibility(View.INVISIBLE);

        // Seeds the first add slot. onActivityResult writes into the last slot, so this entry must
        // exist before any picture comes back.
        PrettyUpLoadData prettyUpLoadData = new PrettyUpLoadData();
        prettyUpLoadData.setUrl("");
        nList.add(prettyUpLoadData);

        // The token is read once here and reused by both submit paths.
        userInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();

        registerListener();
        // The types come back through viewModel.mEvent, which initViewObservable observes.
        binding.getViewModel().getFeedbackTypeData();
        initAdapter();
    }

    private void registerListener() {

        binding.viewTopBar.imgBack.setOnClickListener(this);

        //监听内容输入框
        binding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter is rebuilt from the full text on every change; for example, 57
                // characters shows "57/200".
                binding.tvCount.setText(editable.length() + "/200");
            }
        });

        binding.submit.setOnClickListener(this);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        //类型适配器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        binding.rvList.setLayoutManager(gridLayoutManager);
        mAdapter = new FeedbackListAdapter(mList, getContext());
        binding.rvList.setAdapter(mAdapter);
        // Single choice: every type is cleared and then the tapped one is selected. This way
        // checkIfData and the request each read one value.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (FeedbackData feedbackData : mList) {
                feedbackData.setSelected(false);
            }
            mList.get(position).setSelected(true);

            mAdapter.notifyDataSetChanged();

        });

        //图库适配器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.rv.setLayoutManager(linearLayoutManager);

        adapter = new FeedbackImageAdapter(nList, getContext());
        binding.rv.setAdapter(adapter);
        // Any tap on an image item first checks the album permissions. Both agree and refuse open
        // the take-image dialog, since refuse simply calls agree. A permanent denial instead shows
        // a dialog that points to the system settings.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            checkPermission(requireActivity(), AlbumUtil.permissions, new Result() {

                //同意授予权限
                @Override
                public void agree() {
                    //弹出提示框
                    AlbumUtil.showTakeImageDialog(getActivity());
                }

                @Override
                public void refuse(Permission permission) {
                    agree();
                }

                @Override
                public void noMoreQuestions(Permission permission) {
                    DialogUtils utils = new DialogUtils();
                    utils.showPermissionDialog(requireActivity(), getString(R.string.app_name) + "需要访问 \"相机权限与本地存储权限\"," + "否则会影响您无法拍摄并图片, 请到 \"应用信息 -> 权限\" 中设置！", "去设置");
                }
            }, "上传产品建议，须要从本地获取图片或拍摄内容。申请摄像头、本地存储权限，便于获取本地拍摄内容。");
        });
          /* 给RecyclerView的item中的view添加点击事件 */
        adapter.addChildClickViewIds(R.id.iv_close);
        // Removing a picture has to leave a trailing add slot whenever fewer than three pictures
        // remain.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_close) {
                // Set when any slot, typically the trailing add slot, has an empty url.
                boolean isEmpty = false;
                for (PrettyUpLoadData data : nList) {
                    if (TextUtils.isEmpty(data.getUrl())) {
                        isEmpty = true;
                    }
                }
                //如果三张已经满了，并且position不存在空位 并且没有null.那么还得add一个空的
                if (nList.size() == 3 && !isEmpty) {
                    nList.remove(position);
                    PrettyUpLoadData prettyUpLoadData = new PrettyUpLoadData();
                    prettyUpLoadData.setUrl("");
                    nList.add(prettyUpLoadData);
                } else {
                    nList.remove(position);
                }


                this.adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //获取反馈类型集合
        viewModel.mEvent.observe(this, feedbackData -> {
            // An empty result leaves the previously loaded types in place.
            if (feedbackData.size() > 0) {
                mList.clear();
                mList.addAll(feedbackData);
                //获取参数title和反馈类型名称给匹配上
                if (mNewsModel != null && !TextUtils.isEmpty(mNewsModel.getTitle())) {
                    for (FeedbackData data : mList) {
                        // Preselects the type whose name matches the page title, ignoring case.
                        // When the grid is hidden for the 报料 title, this preselection is how
                        // checkIfData can still find a type, provided the server returns a type
                        // with that name.
                        if (mNewsModel.getTitle().equalsIgnoreCase(data.getName())) {
                            data.setSelected(true);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        //上传图片
        viewModel.mPhotoEvent.observe(this, data -> {
            // Runs after the image upload started by uploadPicture. It builds the same fields as
            // the no-picture path and adds the upload result's data as attach_urls.
            LogUtils.d("接收数据图片上传");
            NetworkServiceI.RequestParams requestParams = new NetworkServiceI.RequestParams();
            requestParams.token = userInfoModel.getToken();
            // content carries the contact field (etPhone), while question carries the main text.
            requestParams.content = binding.etPhone.getText().toString();
            for (FeedbackData data1 : mList) {
                if (data1.isSelected()) {
                    requestParams.type = data1.getValue();
                }
            }
            requestParams.question = binding.etText.getText().toString();
            requestParams.attach_urls = data.getData();
            viewModel.postFeedbackData(requestParams);

        });

        //提交成功关闭页面
        viewModel.mPostEvent.observe(this, unused -> getActivity().finish());
    }

    /**
     * 页面点击事件
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {//返回
            getActivity().finish();
        } else if (v.getId() == R.id.submit) {//提交
            // Nothing is sent unless validation passes. uploadPicture then chooses between a
            // direct post and an upload.
            if (checkIfData()) {
                //上传的图片
                uploadPicture();
            }
        }
    }

    /**
     * 校验
     *
     * @return bool
     */
    private boolean checkIfData() {
        // Keeps the value of the last selected type. With single-choice selection this is the only
        // selected type, and it stays empty when none is selected.
        String value = "";
        for (FeedbackData data : mList) {
            if (data.isSelected()) {
                value = data.getValue();
            }
        }

        if (TextUtils.isEmpty(value)) {
            ToastUtils.showShort("请选择反馈类型");
            return false;
        }
        if (TextUtils.isEmpty(binding.etText.getText().toString())) {
            ToastUtils.showShort("请输入问题内容");
            return false;
        }
        if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
            ToastUtils.showShort("请输入联系方式");
            return false;
        }
        return true;
    }


    /**
     * 上传图片
     */
    private void uploadPicture() {
        //有联系电话没图片
        if (nList.size() - 1 == 0) {
            // Size 1 means only the add slot is present, so the feedback is posted directly
            // without attach_urls. Three filled pictures leave no empty slot, so size 3 still
            // takes the upload branch.
            NetworkServiceI.RequestParams requestParams = new NetworkServiceI.RequestParams();
            requestParams.token = userInfoModel.getToken();
            requestParams.content = binding.etPhone.getText().toString();
            for (FeedbackData data1 : mList) {
                if (data1.isSelected()) {
                    requestParams.type = data1.getValue();
                }
            }
            requestParams.question = binding.etText.getText().toString();
            viewModel.postFeedbackData(requestParams);
        } else {
            Map<String, String> repo = new HashMap<>();
            repo.put("token", userInfoModel.getToken());
            // Capacity is the slot count, but the empty add slot is skipped below; for example,
            // [a,b,empty] yields two parts.
            List<MultipartBody.Part> files = new ArrayList<>(nList.size());
            for (int i = 0; i < nList.size(); i++) {
                if (!TextUtils.isEmpty(nList.get(i).getUrl())) {
                    // Each picture is decoded from its local path, recompressed to a file by
                    // FileUtil, and sent as an "image/jpg" form part named "attach_url".
                    Bitmap bitmap = BitmapFactory.decodeFile(nList.get(i).getUrl());
                    File file = FileUtil.compressImage(bitmap);//压缩图片并保存为文件
                    String name = file.getName();
                    String mediaType = "image/jpg";
                    RequestBody requestBody = RequestBody.create(MediaType.parse(mediaType), file);
                    files.add(MultipartBody.Part.createFormData("attach_url", name, requestBody));
                }
            }
            // Posting the feedback continues in the mPhotoEvent observer once this upload reports
            // back.
            viewModel.uploadPicture(getActivity(), repo, files);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is a camera capture. On Android N and above the path comes from
        // cameraSavePath, otherwise from the encoded path of AlbumUtil.uri.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String imagePaths;
            //按系统版本取拍照图片路径
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imagePaths = String.valueOf(AlbumUtil.cameraSavePath);
            } else {
                imagePaths = AlbumUtil.uri.getEncodedPath();
            }
            Log.e("onActivityResult: ", "拍照返回图片路径:" + imagePaths);
            // Fills the trailing slot with the new picture, then appends a new add slot unless
            // that makes three pictures.
            nList.get(nList.size() - 1).setUrl(imagePaths);
            if (nList.size() < 3) {
                //接下来就是加号摆放在后面了
                PrettyUpLoadData prettyUpLoadData = new PrettyUpLoadData();
                prettyUpLoadData.setUrl("");
                nList.add(prettyUpLoadData);
            }

            adapter.notifyDataSetChanged();
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // Request code 2 is a gallery pick. The crop screen is started, and the picked image's
            // real path fills the trailing slot straight away.
            AlbumUtil.startPhotoZoom(data.getData(), this);
            nList.get(nList.size() - 1).setUrl(AlbumUtil.getRealPathFromUri(getContext(), data.getData()));
            if (nList.size() < 3) {
                //接下来就是加号摆放在后面了
                PrettyUpLoadData prettyUpLoadData = new PrettyUpLoadData();
                prettyUpLoadData.setUrl("");
                nList.add(prettyUpLoadData);
            }
            adapter.notifyDataSetChanged();
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            // Request code 3 returns from the crop. On Android R and above the returned uri is
            // stored in AlbumUtil.cropImageUri, and the slot list is left unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                AlbumUtil.cropImageUri = data.getData();
            }
        }
    }
}
