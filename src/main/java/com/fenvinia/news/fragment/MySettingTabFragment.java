/*
 * Runs the "my" tab of a news app. It shows the signed-in user's avatar, name, score, grade, tags
 * and counters, plus a service grid and an ad banner, and sends each tap to a screen through
 * ARouter. State comes from two sources: the cached login in ResourcePreloadUtil, which
 * reloadUserInfo copies into mUserInfoModel on resume, on pause and after a login reply, and
 * LiveData on three view models, which initViewObservable turns into list and view updates. Most
 * click handlers first test mUserInfoModel and send a signed-out user to the login screen instead.
 * Login, scan, settings and works screens are opened for a result, and onActivityResult handles
 * the login and scan replies.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.acker.simplezxing.activity.CaptureActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.apkfuns.logutils.LogUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lorronex.code.utils.StatusBarUtil;
import com.tbruyelle.rxpermissions3.Permission;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.BannerImageAdapter;
import com.fenvinia.news.adapter.HorizontaTagsAdapter;
import com.fenvinia.news.adapter.ServiceListAdapter;
import com.fenvinia.news.base.BaseTabFragment;
import com.fenvinia.news.databinding.FragmentTabMySettingBinding;
import com.fenvinia.news.model.AuthorModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.network.entity.ServiceData;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.utils.DialogUtils;
import com.fenvinia.news.viewmodel.PersonDetailViewModel;
import com.fenvinia.news.viewmodel.SearchNewsViewModel;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 【我的】Tab页面
 */
@Route(path = "/my/setting/fgt")
public class MySettingTabFragment extends BaseTabFragment<FragmentTabMySettingBinding, SettingLoginViewModel> {

    //扫一扫
    private static final int SCAN_NUMBER2 = 2;
    //登录
    private static final int LOGIN_RESULT = 1;
    //我的投稿
    private static final int WORKER_RESULT = 3;

    /**
     * Null means no user is signed in. Every login-gated click handler tests this field, and
     * reloadUserInfo overwrites it from the preload cache each time it runs.
     */
    private UserInfoModel mUserInfoModel = null;

    /**
     * Backing list of the service grid. mAdapter holds this same instance, so the observer must
     * refill it in place with clear and addAll and must not assign a new list.
     */
    private final List<ServiceData> mList = new ArrayList<>();
    private ServiceListAdapter mAdapter;
    private final List<NewsModel> mModelList = new ArrayList<>();
    /**
     * Built at field initialisation around mModelList, so the banner only sees changes made to
     * that list object. The mListNewsModel observer refills that list and then notifies this
     * adapter.
     */
    private final BannerImageAdapter mBannerAdapter = new BannerImageAdapter(mModelList);
    private final List<UserInfoModel.TagModel> asTagList = new ArrayList<>();
    /**
     * Shares asTagList with reloadUserInfo, which clears and refills the list and then notifies
     * this adapter.
     */
    private final HorizontaTagsAdapter mHorizontaTagsAdapter = new HorizontaTagsAdapter(asTagList);

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout inflated for FragmentTabMySettingBinding.
        return R.layout.fragment_tab_my_setting;
    }

    @Override
    public int initVariableId() {
        // Binding variable id for the main view model; the code reads that model back through
        // binding.getViewModel().
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        //修改状态栏为全透明
        StatusBarUtil.addStatusViewWithColor(getActivity(), binding.statusBar, R.color.transparent);
        // initAdapter creates mAdapter, and the service observer dereferences it, so this setup
        // must come before any service data arrives.
        initLogin();
        initAdapter();
        // The search and person view models live in the binding, not in fields. initViewObservable
        // observes getVModel() and getPersonModel(), so both must be set before it runs.
        binding.setVModel(new SearchNewsViewModel(getActivity().getApplication()));
        binding.setPersonModel(new PersonDetailViewModel(getActivity().getApplication()));
        // Requests the ads for the "personalpage" slot on the search model; the banner observer
        // reads mListNewsModel on this same model.
        binding.getVModel().getAdPage("personalpage");
        // Starts the unread-message check and the service request on the main view model, whose
        // unReadMessage and mServiceEvent LiveData are observed in initViewObservable.
        binding.getViewModel().unReadMessage();
        binding.getViewModel().getService();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the cached login on every resume, so a login or logout made on another screen
        // shows here, then refreshes the unread flag.
        reloadUserInfo();
        binding.getViewModel().unReadMessage();
    }

    /**
     * 登录
     */
    private void initLogin() {

        //签到
        binding.tvSign.setOnClickListener(v -> {
            // Most handlers follow this pattern. With no cached user, they open the LOGIN screen
            // through startResult with LOGIN_RESULT, which matches the reload branch in
            // onActivityResult. Otherwise they navigate straight to the target screen passed under
            // "key".
            if (mUserInfoModel == null) {
                startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
            } else {
                ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.MY_SIGN).navigation();
            }
        });
        // The score row opens the same sign-in screen as tvSign.
        binding.rlScore.setOnClickListener(v -> {
            if (mUserInfoModel == null) {
                startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
            } else {
                ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.MY_SIGN).navigation();
            }
        });
        //扫一扫
        binding.ivScan.setOnClickListener(v ->
                checkPermission(requireActivity(), new String[]{Manifest.permission.CAMERA}, new BaseFragment.Result() {
                    @Override
                    public void agree() {
                        // Runs only after the CAMERA permission is granted. The bundle below
                        // carries option flags that the scanner activity reads under
                        // SETTING_BUNDLE.
                        Intent intent2 = new Intent(getActivity(), CaptureActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putBoolean("NEED_BEEP", true);
                        bundle2.putBoolean("NEED_VIBRATION", true);
                        bundle2.putBoolean("NEED_EXPOSURE", false);
                        bundle2.putByte("FLASHLIGHT_MODE", (byte) 0);
                        bundle2.putByte("ORIENTATION_MODE", (byte) 2);
                        bundle2.putBoolean("SCAN_AREA_FULL_SCREEN", true);
                        bundle2.putBoolean("KEY_NEED_SCAN_HINT_TEXT", true);
                        intent2.putExtra("SETTING_BUNDLE", bundle2);
                        // Started on the host activity with SCAN_NUMBER2 plus the getResult()
                        // offset as the request code, so the reply reaches the activity's
                        // onActivityResult first.
                        getActivity().startActivityForResult(intent2, SCAN_NUMBER2 + getResult());
                    }

                    @Override
                    public void refuse(Permission permission) {
                        // Called when the user denies the permission this time. Only a toast is
                        // shown, and the scan does not start.
                        ToastUtils.showShort("未授予相机权限，无法使用扫一扫");
                    }

                    @Override
                    public void noMoreQuestions(Permission permission) {
                        // Called when the user has chosen not to be asked again. The dialog sends
                        // them to the system settings, because a new request would show no prompt.
                        new DialogUtils().showPermissionDialog(requireActivity(), getString(R.string.app_name) + "需要访问 \"相机权限\",否则会影响扫一扫功能, 请到 \"应用信息 -> 权限\" 中设置！", "去设置");
                    }
                }, "扫一扫功能，须要申请摄像头权限，便于对二维码进行识别。"));

        // Avatar and name behave the same way. Signed out, they open the login screen; signed in,
        // they open the user info screen. Both go through startResult with LOGIN_RESULT, so the
        // reload branch runs when that screen returns data.
        binding.ivMy.setOnClickListener(v -> {
            if (mUserInfoModel == null) {
                startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
            } else {
                startResult("/container/activity/act", Constant.ActivityType.USER_INFO, LOGIN_RESULT);
            }
        });
        binding.tvName.setOnClickListener(v -> {
            if (mUserInfoModel == null) {
                startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
            } else {
                startResult("/container/activity/act", Constant.ActivityType.USER_INFO, LOGIN_RESULT);
            }
        });
        // rlCollect and rlCollection open the same collection screen.
        binding.rlCollect.setOnClickListener(v -> {
            if (mUserInfoModel == null) {
                startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
            } else {
                //我的收藏
                ARouter.getInstance().build("/container/activity/act").
                        withSerializable("key", Constant.ActivityType.USER_COLLECTION).
                        navigation();
            }
        });
        binding.rlCollection.setOnClickListener(v -> {
            if (mUserInfoModel == null) {
                startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
            } else {
                //我的收藏
                ARouter.getInstance().build("/container/activity/act").
                        withSerializable("key", Constant.ActivityType.USER_COLLECTION).
                        navigation();
            }
        });
        binding.rlFans.setOnClickListener(v -> {
            if (mUserInfoModel == null) {
                startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
            } else {
                ARouter.getInstance().build("/container/activity/act").
                        withSerializable("key", Constant.ActivityType.FOLLOW_FANS).navigation();
            }
        });
        binding.rlAttention.setOnClickListener(v -> {
            if (mUserInfoModel == null) {
                startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
            } else {
                ARouter.getInstance().build("/container/activity/act")
                        .withSerializable("key", Constant.ActivityType.FOLLOW_TAB).navigation();
            }
        });
        binding.ivMsg.setOnClickListener(v -> {
            if (mUserInfoModel == null) {
                startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
            } else {
                ARouter.getInstance().build("/container/activity/act").
                        withSerializable("key", Constant.ActivityType.USER_MESSAGE_MAIN).navigation();
            }
        });
        // Settings needs no login. It is opened for a result from the host activity, with
        // LOGIN_RESULT plus the getResult() offset as the request code.
        binding.rlSetting.setOnClickListener(v ->
                ARouter.getInstance().build("/container/activity/act").
                        withSerializable("key", Constant.ActivityType.SYSTEM_CONSOLE).navigation(getActivity(), LOGIN_RESULT + getResult())
        );
        binding.rlFeedback.setOnClickListener(v -> {
            if (mUserInfoModel == null) {
                startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
            } else {
                ARouter.getInstance().build("/container/activity/act").
                        withSerializable("key", Constant.ActivityType.MY_FEED_BACK).navigation();
            }
        });
        binding.rlCert.setOnClickListener(v -> {
            if (mUserInfoModel == null) {
                startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
            } else {
                ARouter.getInstance().build("/container/activity/act").
                        withSerializable("key", Constant.ActivityType.MY_CERT).navigation();
            }
        });
        binding.rlHistory.setOnClickListener(v -> {
            if (mUserInfoModel == null) {
                startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
            } else {
                ARouter.getInstance().build("/container/activity/act").
                        withSerializable("key", Constant.ActivityType.MY_HISTORY).navigation();
            }
        });
        // Same target as rlHistory.
        binding.rlHistory1.setOnClickListener(v -> {
            if (mUserInfoModel == null) {
                startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
            } else {
                ARouter.getInstance().build("/container/activity/act").
                        withSerializable("key", Constant.ActivityType.MY_HISTORY).navigation();
            }
        });
        // The full service list opens without a login check.
        binding.tvMore.setOnClickListener(v ->
                ARouter.getInstance().build("/container/activity/act").
                        withSerializable("key", Constant.ActivityType.MY_SERVICE_MORE).navigation()
        );
        binding.rlWorks.setOnClickListener(v -> {
            if (mUserInfoModel == null) {
                startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
            } else {
                // Builds a NewsModel whose author id is the signed-in user's id, so the person
                // screen receives the current user as author. rlPraise below builds the same model
                // and uses the same route.
                NewsModel model = new NewsModel(1);
                AuthorModel authorModel = new AuthorModel();
                authorModel.setId(mUserInfoModel.getId());
                model.setAuthorModel(authorModel);
                // Opened for WORKER_RESULT plus the getResult() offset; onActivityResult in this
                // class has no branch for WORKER_RESULT.
                ARouter.getInstance().build("/person/activity/act").
                        withSerializable("key", Constant.ActivityType.PAIKE).
                        withSerializable("model", model).
                        navigation(getActivity(), WORKER_RESULT + getResult());
            }
        });
        binding.rlPraise.setOnClickListener(v -> {
            if (mUserInfoModel == null) {
                startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
            } else {
                NewsModel model = new NewsModel(1);
                AuthorModel authorModel = new AuthorModel();
                authorModel.setId(mUserInfoModel.getId());
                model.setAuthorModel(authorModel);
                ARouter.getInstance().build("/person/activity/act").
                        withSerializable("key", Constant.ActivityType.PAIKE).
                        withSerializable("model", model).
                        navigation(getActivity(), WORKER_RESULT + getResult());
            }
        });
        binding.rlCode.setOnClickListener(v -> {
            if (mUserInfoModel == null) {
                startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
            } else {
                ARouter.getInstance().build("/container/activity/act").
                        withSerializable("key", Constant.ActivityType.MY_CODE).navigation();
            }
        });
    }

    private void initAdapter() {
        // Four columns: six services, for example, fill one row of four and then a second row of
        // two.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        binding.rvList.setLayoutManager(manager);
        mAdapter = new ServiceListAdapter(mList, getContext());
        binding.rvList.setAdapter(mAdapter);
        // The click position indexes mList directly. This stays in step because the observer
        // changes this same list before it notifies the adapter.
        mAdapter.setOnItemClickListener((adapter, view, position) -> DetailUtils.getDetailActivity(mList.get(position)));

        // Sets a corner radius of 20 on the banner. setBannerRound2 is used from API 21 (Lollipop)
        // up, and setBannerRound on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.ivSlogan.setBannerRound2(20);
        } else {
            binding.ivSlogan.setBannerRound(20);
        }
        binding.ivSlogan.setAdapter(mBannerAdapter);
        mBannerAdapter.setOnBannerListener(new OnBannerListener<NewsModel>() {
            @Override
            public void OnBannerClick(NewsModel data, int position) {
                // Opens the detail screen for the tapped ad. A "click" event is then reported only
                // when the item has a non-empty apicshare value.
                DetailUtils.getDetailActivity(data);
                if (!TextUtils.isEmpty(data.getApicshare())) {
                    binding.getVModel().addEvent(data.getApicshare(), "click");
                }
            }
        });

        // Flexbox values: wrap 1 lets tags flow onto new lines, direction 0 lays them out in a
        // row, align 4 stretches the items, and justify 0 packs them at the start.
        FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(BaseApplication.getInstance());
        layoutManager1.setFlexWrap(1);
        layoutManager1.setFlexDirection(0);
        layoutManager1.setAlignItems(4);
        layoutManager1.setJustifyContent(0);
        binding.tagList.setLayoutManager(layoutManager1);
        binding.tagList.setAdapter(mHorizontaTagsAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A login-route reply with null data, as when that screen closes without setting a result,
        // skips the reload here; onResume reloads anyway.
        if (requestCode == LOGIN_RESULT) {
            if (data != null) {
                reloadUserInfo();
            }
        } else if (requestCode == SCAN_NUMBER2) {
            // Only replies that carry SCAN_RESULT are handled, and the scanned text must be a JSON
            // object holding both keys "a" and "b".
            if (data != null && data.hasExtra("SCAN_RESULT")) {
                String content = data.getStringExtra("SCAN_RESULT");
                NewsModel model = new NewsModel(1);
                try {
                    // Text that is not JSON, such as a plain URL, makes JSONObject throw, and so
                    // does a non-numeric "b" in getInt. The catch then shows the same error toast
                    // as a payload that lacks a key.
                    JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject.has("a") && jsonObject.has("b")) {
                        // "b" is read as an integer and mapped to the content type through
                        // Constant.getTypeModelByTypeId. "a" becomes the id, and the detail screen
                        // opens in preview mode.
                        model.setType(Constant.getTypeModelByTypeId(jsonObject.getInt("b")));
                        model.setId(jsonObject.getString("a"));
                        model.setShowPreview(true);
                        getActivity().startActivity(DetailUtils.getDetailActivityIntent(model));
                        ToastUtils.showShort("扫描成功");
                    } else {
                        ToastUtils.showShort("二维码错误");
                    }
                } catch (Exception e) {
                    ToastUtils.showShort("二维码错误");
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing does the same work as onResume: it re-reads the cached login and refreshes the
        // unread flag.
        reloadUserInfo();
        binding.getViewModel().unReadMessage();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Replaces the grid contents with each service result and shows the service block only
        // when that result is non-empty. For zero services, rlService becomes GONE.
        viewModel.mServiceEvent.observe(this, serviceFuncData -> {
            mList.clear();
            mList.addAll(serviceFuncData.getService());
            mAdapter.notifyDataSetChanged();
            if (mList.size() > 0) {
                binding.rlService.setVisibility(View.VISIBLE);
            } else {
                binding.rlService.setVisibility(View.GONE);
            }
        });
        binding.getVModel().mListNewsModel.observe(this, newsModels -> {
            // A non-empty ad list replaces the banner items. An empty one hides the banner and
            // leaves the earlier items in mModelList.
            if (newsModels.size() > 0) {
                mModelList.clear();
                mModelList.addAll(newsModels);
                mBannerAdapter.notifyDataSetChanged();
            } else {
                binding.ivSlogan.setVisibility(View.GONE);
            }
        });

        binding.getPersonModel().mWorkerInfoEvent.observe(this, model -> {
            LogUtils.d("接收数据个人信息");
            // Concatenating with an empty string passes setText a String. A numeric count is
            // therefore shown as text and is not taken as a resource id by setText(int).
            binding.tvWorks.setText("" + model.getSending_volume());
            binding.tvFans.setText("" + model.getReporterFansNum());
            binding.tvAttention.setText("" + model.getFollownumber());
            binding.tvPraise.setText("" + model.getLikes());
        });
        // Shows or hides the dot on the message icon, and passes the same flag to
        // mBaseBadgeI.showBase when that inherited field is set.
        binding.getViewModel().unReadMessage.observe(this, aBoolean -> {
            if (aBoolean) {
                binding.vMsg.setVisibility(View.VISIBLE);
            } else {
                binding.vMsg.setVisibility(View.GONE);
            }
            if (mBaseBadgeI != null) {
                mBaseBadgeI.showBase(aBoolean, -1);
            }
        });

    }

    /**
     * 加载用户数据
     */
    private void reloadUserInfo() {
        // Reads the cached login from ResourcePreloadUtil; a null result switches the view to the
        // signed-out state.
        mUserInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
        if (mUserInfoModel != null) {
            // An empty nickname leaves the text that tvName already shows.
            if (!TextUtils.isEmpty(mUserInfoModel.getNickName())) {
                binding.tvName.setText(mUserInfoModel.getNickName());
            }
            asTagList.clear();
            // Tags are replaced, not merged. A null or empty tag list leaves asTagList empty,
            // which clears the tag row.
            if (mUserInfoModel.getTagList() != null && !mUserInfoModel.getTagList().isEmpty()) {
                asTagList.addAll(mUserInfoModel.getTagList());
            }
            mHorizontaTagsAdapter.notifyDataSetChanged();
            // A null or empty score shows "0", since TextUtils.isEmpty treats both as empty.
            if (!TextUtils.isEmpty(mUserInfoModel.getScoreNow())) {
                binding.tvIntegral.setText(mUserInfoModel.getScoreNow());
            } else {
                binding.tvIntegral.setText("0");
            }
            binding.tvGrade.setText(mUserInfoModel.getLeveName());

            // Falls back to the bundled default avatar when the icon value is empty.
            if (!TextUtils.isEmpty(mUserInfoModel.getIcon())) {
                ImageLoadUtile.getInstance().headImageDisplay(binding.ivMy, mUserInfoModel.getIcon());
            } else {
                ImageLoadUtile.display(binding.ivMy, R.mipmap.icon_default, R.mipmap.icon_default);
            }
            // After filling the view from the cache, requests user info with the token and person
            // data with the user id, the token and 1. The counter fields are written by the
            // mWorkerInfoEvent observer on that same person model.
            binding.getViewModel().getUserInfo(mUserInfoModel.getToken());
            binding.getPersonModel().getPersonInfoData(mUserInfoModel.getId(), mUserInfoModel.getToken(), 1);
        } else {
            // Signed-out state: default avatar, login prompt, zero counters and score, grade "暂无"
            // (none yet), and an empty tag row.
            binding.ivMy.setImageResource(R.mipmap.icon_default);
            binding.tvName.setText(R.string.setting_login_title);

            binding.tvWorks.setText("0");
            binding.tvFans.setText("0");
            binding.tvAttention.setText("0");
            binding.tvPraise.setText("0");
            binding.tvIntegral.setText("0");
            binding.tvGrade.setText("暂无");
            asTagList.clear();
            mHorizontaTagsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadHead() {
    }
}
