package com.fenvinia.news.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvinia.common.base.BaseActivity;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.event.StateLiveData;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.databinding.ActivityReportListBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.network.entity.ReportData;
import com.fenvinia.news.viewmodel.CompoDetailViewModel;
import com.lorronex.code.utils.LoadingDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报
 *
 * Reports a piece of content (an article, a dynamic, a short video or an activity). Opened by an
 * explicit Intent with "model" (the NewsModel reported) and "key" (its Constant.ReportType; an
 * absent key reports it as a MANUSCRIPT). The reasons come from v3/api/reportList and are offered
 * as a single choice; the report is sent through v3/api/memberReport/{reason id}.
 */
public class ActivityReportDetails extends BaseActivity<ActivityReportListBinding, CompoDetailViewModel> implements View.OnClickListener {

    public static final String PARAM_MODEL = "model";
    public static final String PARAM_KEY = "key";
    /**
     * Length of the supplementary text, matching the layout's maxLength.
     */
    private static final int CONTENT_MAX = 200;

    private NewsModel mModel;
    private Constant.ReportType mReportType = Constant.ReportType.MANUSCRIPT;
    private final List<ReportData> mReasons = new ArrayList<>();
    /**
     * Index in mReasons of the checked reason, -1 while none is checked.
     */
    private int mChecked = -1;
    /**
     * True from the tap on submit until the report request has ended.
     */
    private boolean mSubmitting;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_report_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getIntent() != null) {
            mModel = (NewsModel) getIntent().getSerializableExtra(PARAM_MODEL);
            Object key = getIntent().getSerializableExtra(PARAM_KEY);
            if (key instanceof Constant.ReportType) {
                mReportType = (Constant.ReportType) key;
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        binding.viewTopBar.topTitle.setText("举报");
        binding.viewTopBar.imgBack.setImageResource(R.drawable.back_button);
        binding.viewTopBar.imgRightMore.setVisibility(View.INVISIBLE);
        binding.viewTopBar.imgBack.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);

        String name = getObjectName();
        if (TextUtils.isEmpty(name)) {
            binding.tvObject.setVisibility(View.GONE);
        } else {
            binding.tvObject.setText("举报对象：" + name);
        }

        binding.rgReason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View button = group.findViewById(checkedId);
                mChecked = button != null && button.getTag() instanceof Integer ? (Integer) button.getTag() : -1;
            }
        });

        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvCount.setText(s.length() + "/" + CONTENT_MAX);
            }
        });

        if (mModel == null) {
            // Nothing to report: the callers always pass a model, so this only guards a bad Intent.
            ToastUtils.showShort("举报内容不存在");
            finish();
            return;
        }
        viewModel.getReportsData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mReportEvent.observe(this, this::showReasons);
        // memberReport publishes no result event, only its load state (set on the main thread,
        // so each step arrives): Loading when sent; Error for an answer whose code is not 200
        // (it shows nothing itself, so the screen says so and stays open for another try); Idle
        // when the request ended otherwise, after it toasted "提交成功" or the failure's message,
        // and the screen closes.
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, state -> {
            if (!mSubmitting) {
                return;
            }
            if (state == StateLiveData.StateEnum.Loading) {
                LoadingDialogUtils.getInstance().showLoading(this);
                return;
            }
            mSubmitting = false;
            LoadingDialogUtils.getInstance().dismiss();
            binding.btnSubmit.setEnabled(true);
            if (state == StateLiveData.StateEnum.Error) {
                ToastUtils.showShort("提交失败，请稍后重试");
            } else {
                finish();
            }
        });
    }

    /**
     * Fills the single-choice group, one RadioButton per reason, labelled with its name (its value
     * when the name is empty). The index in the list is kept in the button's tag.
     */
    private void showReasons(List<ReportData> reasons) {
        mReasons.clear();
        mChecked = -1;
        binding.rgReason.removeAllViews();
        if (reasons != null) {
            mReasons.addAll(reasons);
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        for (int i = 0; i < mReasons.size(); i++) {
            ReportData reason = mReasons.get(i);
            RadioButton button = new RadioButton(this);
            button.setId(View.generateViewId());
            button.setTag(i);
            button.setText(TextUtils.isEmpty(reason.getName()) ? reason.getValue() : reason.getName());
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            button.setPadding(padding, padding, padding, padding);
            binding.rgReason.addView(button, new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
        }
        binding.tvReasonEmpty.setVisibility(mReasons.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The reported object's name: its title, or its description when it has no title (dynamics).
     */
    private String getObjectName() {
        if (mModel == null) {
            return "";
        }
        if (!TextUtils.isEmpty(mModel.getTitle())) {
            return mModel.getTitle();
        }
        return mModel.getDescription() == null ? "" : mModel.getDescription();
    }

    private void submit() {
        if (mSubmitting) {
            return;
        }
        if (mChecked < 0 || mChecked >= mReasons.size()) {
            ToastUtils.showShort("请选择举报原因");
            return;
        }
        UserInfoModel user = ResourcePreloadUtil.getPreload().getUserInfoModel();
        if (user == null) {
            ToastUtils.showShort("请先登录");
            ARouter.getInstance().build("/container/activity/act")
                    .withSerializable("key", Constant.ActivityType.LOGIN)
                    .navigation();
            return;
        }
        hideKeyboard();
        ReportData reason = mReasons.get(mChecked);
        mSubmitting = true;
        binding.btnSubmit.setEnabled(false);
        // The chosen reason's id goes into the request path; the object id and name, the token
        // and the report type's index go as parameters. The supplementary text has no field in
        // this request.
        viewModel.memberReport(mModel.getId(), getObjectName(), reason.getId(), user.getToken(), mReportType);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        } else if (view.getId() == R.id.btn_submit) {
            submit();
        }
    }

    @Override
    protected void onDestroy() {
        if (mSubmitting) {
            LoadingDialogUtils.getInstance().dismiss();
        }
        super.onDestroy();
    }
}
