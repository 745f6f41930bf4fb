/*
 * Base activity that ties a data-binding layout to a lifecycle-aware ViewModel and adds behavior
 * shared by every screen that extends it. onCreate injects ARouter parameters, then runs
 * initParam, initViewDataBinding, initData and initViewObservable in that order before registering
 * with AppUtils. This means binding and viewModel are set by the time initData runs. EventBus
 * registration happens in onStart and is undone in onDestroy, which also releases the binding.
 * onResume adds or removes a dimming overlay window according to the night preference.
 * checkPermission explains a request in a dialog before asking through RxPermissions.
 */
package com.fenvinia.common.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PermissionUtils;
import com.lorronex.code.utils.LoadingDialogUtils;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.fenvinia.common.event.EventMessage;
import com.fenvinia.common.util.EventFactory;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.common.widget.EmptyViewHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @param <V>  当前界面的数据绑定对象
 * @param <VM> 当前Activity绑定的ViewModel
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel>
        extends AppCompatActivity implements IBaseView {

    /**
     * Set during onCreate by initViewDataBinding and cleared in onDestroy, so it is null before
     * setup and after destruction.
     */
    protected V binding;
    /**
     * Either what initViewModel returns or, when that is null, an instance resolved from the
     * class's generic type arguments. It also observes this activity's lifecycle.
     */
    protected VM viewModel;

    /**
     * BR id from initVariableId, reused by refreshLayout to bind viewModel again.
     */
    private int viewModelId;

    /**
     * 空布局/占位布局辅助
     */
    private EmptyViewHelper emptyViewHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化Arouter
        ARouter.getInstance().inject(this);

        // initParam runs before the content view and binding exist, so overrides must not touch
        // binding or viewModel.
        initParam();
        initViewDataBinding(savedInstanceState);
        initData();
        initViewObservable();

        // Reached only after all setup hooks return, so a hook that throws keeps the activity out
        // of the AppUtils stack.
        AppUtils.instance.addActivity(this);

    }

    @Override
    protected void onDestroy() {
        // Removes the night overlay first, so its view is not left attached to the window manager
        // after the activity is gone.
        changeToDay();
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
        // Undoes the registration made in onStart. The check covers an activity destroyed before
        // onStart ever ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        AppUtils.instance.removeActivity(this);
    }


    /**
     * 绑定
     */
    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again after each return from the background, and EventBus rejects
        // registering the same subscriber twice. The check therefore skips later calls, and events
        // keep arriving until onDestroy, not only while visible.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 接收某个事件消息，子类按需重写
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventMessage<EventFactory.EventModel> msg) {
    }

    /**
     * 功能描述: 初始化
     * view  和数据绑定
     *
     * @Param [savedInstanceState]
     * @Return void
     */
    private void initViewDataBinding(Bundle savedInstanceState) {
        //DataBindingUtil类需要在project的build中配置 dataBinding {enabled true }, 同步后会自动关联android.databinding包
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModelId = initVariableId();
        viewModel = initViewModel();
        // Lets LiveData read in binding expressions update the views according to this activity's
        // lifecycle.
        binding.setLifecycleOwner(this);

        // Fallback when initViewModel returns null. For LoginActivity extends
        // BaseActivity<ActivityLoginBinding, LoginViewModel>, argument index 1 is LoginViewModel,
        // since index 0 is the binding type. When the direct superclass is not parameterized, a
        // plain BaseViewModel is created instead.
        if (viewModel == null) {
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Class modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
                viewModel = (VM) createViewModel(this, modelClass);
            } else {
                viewModel = (VM) createViewModel(this, BaseViewModel.class);
            }
        }
        //关联ViewModel
        binding.setVariable(viewModelId, viewModel);
        //让ViewModel拥有View的生命周期感应
        getLifecycle().addObserver(viewModel);
    }

    /**
     * 刷新布局
     */
    public void refreshLayout() {
        // Binds the same ViewModel again under the same variable id, so the layout rereads
        // expressions that use it. It does nothing while viewModel is null.
        if (viewModel != null) {
            binding.setVariable(viewModelId, viewModel);
        }
    }


    /**
     * ======================================================================================
     * 封装activity跳转方式
     * 一.不携带参数跳转
     *
     * @param clz
     */
    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    /**
     * 二.携带参数跳转
     *
     * @param clz
     * @param bundle
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * =================夜间模式遮罩层========================
     */
    private WindowManager mWindowManager = null;
    private View mNightView = null;
    private WindowManager.LayoutParams mNightViewParam;
    private boolean mIsAddedView;

    /**
     * 创建ViewModel
     *
     * @param cls
     * @param <T>
     * @return
     */
    public <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> cls) {
        // Scoped to this activity by ViewModelProvider(this), so repeated calls with one class
        // return the same instance, and it survives configuration changes.
        return new ViewModelProvider(this).get(cls);
    }

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    public abstract int initContentView(Bundle savedInstanceState);


    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    public abstract int initVariableId();

    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    public VM initViewModel() {
        return null;
    }

    /**
     * 功能描述: 显示正常布局
     *
     * @Param [view]
     * @Return void
     */
    public void showNormalLayout(View view) {
        // Created on first use by either layout method and shared afterwards, with this activity
        // as its reload callback.
        if (emptyViewHelper == null) {
            emptyViewHelper = new EmptyViewHelper(this);
            emptyViewHelper.setReloadCallBack(this);
        }
        emptyViewHelper.loadNormallLayout(view);
    }

    /**
     * 功能描述: 没有数据的时候干预界面
     *
     * @Param [view, msg, placeImg, isShow]
     * @Return void
     */
    public void showEmptyLayout(View view, String msg, int placeImg, Boolean isShow) {
        if (emptyViewHelper == null) {
            emptyViewHelper = new EmptyViewHelper(this);
            emptyViewHelper.setReloadCallBack(this);
        }
        emptyViewHelper.loadPlaceLayout(view, msg, placeImg, isShow);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {

    }

    /**
     * 界面绑定ViewModel
     */
    @Override
    public void initViewObservable() {

    }

    @Override
    public void onContentReload() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a night setting changed on another screen applies when the
        // user comes back. Each method returns early when the overlay is already in the wanted
        // state.
        if (ResourcePreloadUtil.getPreload().isNight()) {
            changeToNight();
        } else {
            changeToDay();
        }
    }

    /**
     * Same grayscale filter that AppUtils.addActivity applies; subclasses can call it to apply the
     * filter to their window again.
     */
    protected void showGray() {
        if (ResourcePreloadUtil.getPreload().isGray()) {
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }


    private void changeToNight() {
        // Without this flag, each resume in night mode would stack one more overlay.
        if (mIsAddedView) {
            return;
        }
        // 不可聚焦、不可触摸的半透明遮罩窗口
        mNightViewParam = new WindowManager.LayoutParams(99, 24, PixelFormat.TRANSPARENT);
        mWindowManager = getWindowManager();
        mNightView = new View(this);
        // ARGB black with partial alpha, so the content underneath stays visible but dimmed.
        mNightView.setBackgroundColor(0x77000000);
        mWindowManager.addView(mNightView, mNightViewParam);
        mIsAddedView = true;
    }

    private void changeToDay() {
        // Acts only when an overlay was added. removeViewImmediate detaches it at once, and
        // clearing the fields lets the next changeToNight build a fresh view.
        if (mIsAddedView && null != mNightView) {
            mWindowManager.removeViewImmediate(mNightView);
            mWindowManager = null;
            mNightView = null;
            mIsAddedView = false;
        }
    }


    /**
     * 功能描述: 权限检查，未授权时先弹窗说明
     *
     * @Param [activity, permissions, result, msg]
     * @Return void
     */
    protected void checkPermission(Activity activity, String[] permissions, Result result, String msg) {
        // When the permissions are already granted, the request goes ahead at once and reports
        // agree. Otherwise the dialog shows msg first. "暂不开启" only dismisses it, so result gets no
        // callback on that path.
        if (!PermissionUtils.isGranted(permissions)) {
            LoadingDialogUtils.getInstance().showMessage(this, "权限申请", msg, "暂不开启", "立即开启", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    getPermission(permissions, result);
                }
            });
        } else {
            getPermission(permissions, result);
        }
    }

    private void getPermission(String[] permissions, Result result) {
        // requestEachCombined emits one Permission for the whole array. It is granted only when
        // every permission is granted, and it carries the rationale flag when at least one denial
        // can still be asked again. In any other case the user chose not to be asked again.
        new RxPermissions(this)
                .requestEachCombined(permissions)
                .subscribe(permission -> {
                    if (permission.granted) {
                        result.agree();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        result.refuse(permission);
                    } else {
                        result.noMoreQuestions(permission);
                    }
                });
    }

    /**
     * getPermission calls exactly one of these three methods per request.
     */
    public interface Result {
        void agree();

        void refuse(Permission permission);

        void noMoreQuestions(Permission permission);
    }
}
