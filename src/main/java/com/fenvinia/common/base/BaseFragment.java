package com.fenvinia.common.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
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
import com.fenvinia.common.widget.EmptyViewHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment counterpart of BaseActivity.
 *
 * @param <V>  当前界面的数据绑定对象
 * @param <VM> 当前Fragment绑定的ViewModel
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel>
        extends Fragment implements IBaseView {

    protected V binding;
    protected VM viewModel;

    private int viewModelId;

    /**
     * 空布局/占位布局辅助
     */
    private EmptyViewHelper emptyViewHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化Arouter
        // Injection runs before initParam, as in BaseActivity, so injected route extras are set
        // when initParam reads them. Both run once per fragment instance, not per view.
        ARouter.getInstance().inject(this);
        initParam();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is not attached here; the fragment manager adds the returned root to
        // container.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        initViewDataBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view exists and binding and viewModel are set, so both steps may use them.
        initData();
        initViewObservable();
    }

    /**
     * 功能描述: view 和数据绑定
     */
    private void initViewDataBinding() {
        viewModelId = initVariableId();
        // initViewModel may return a subclass's own instance. The view model is kept across view
        // re-creation, so it is only looked up once.
        if (viewModel == null) {
            viewModel = initViewModel();
        }
        if (viewModel == null) {
            viewModel = (VM) createViewModel(this, findViewModelClass());
        }
        // Bound to the view's lifecycle, so LiveData in the layout stops with this view and not
        // with the fragment.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        //关联ViewModel
        binding.setVariable(viewModelId, viewModel);
        //让ViewModel拥有View的生命周期感应
        // Adding the same observer again (a re-created view) is ignored by the lifecycle.
        getLifecycle().addObserver(viewModel);
    }

    /**
     * The VM type argument (index 1) of the nearest generic superclass that names one. Tab,
     * column, detail and friend bases keep the <V, VM> order, so a fragment extending any of them
     * gets its own view model type. Without one, a plain BaseViewModel.
     */
    private Class findViewModelClass() {
        Class<?> clazz = getClass();
        while (clazz != null && clazz != BaseFragment.class) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
                if (arguments.length > 1 && arguments[1] instanceof Class
                        && BaseViewModel.class.isAssignableFrom((Class<?>) arguments[1])) {
                    return (Class) arguments[1];
                }
            }
            clazz = clazz.getSuperclass();
        }
        return BaseViewModel.class;
    }

    /**
     * 创建ViewModel
     */
    public <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {
        // Scoped to the fragment, so the same instance is returned for as long as the fragment
        // lives, across view re-creation and configuration changes.
        return new ViewModelProvider(fragment).get(cls);
    }

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    public abstract int initVariableId();

    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel, or null to create the one the class names
     */
    public VM initViewModel() {
        return null;
    }

    /**
     * Base of this fragment's request codes. Tab, detail and friend fragments return the value
     * their host set; other fragments use 0, so their request codes go out unchanged.
     */
    public int getResult() {
        return 0;
    }

    /**
     * 绑定
     */
    @Override
    public void onStart() {
        super.onStart();
        // As in BaseActivity: registered on start and kept until onDestroy, so a fragment in the
        // back stack or off screen still hears follow and subscription changes made elsewhere.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 接收某个事件消息，子类按需重写
     *
     * <p>Also guarantees the subscriber method EventBus.register requires. Overrides need no
     * annotation: EventBus calls this method, which dispatches to the override.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventMessage<EventFactory.EventModel> msg) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The binding is unbound but kept: subclasses release views through it after
        // super.onDestroy() (for example binding.webView.destroy()).
        if (binding != null) {
            binding.unbind();
        }
    }

    /**
     * 功能描述: 显示正常布局
     */
    public void showNormalLayout(View view) {
        getEmptyViewHelper().loadNormallLayout(view);
    }

    /**
     * 功能描述: 没有数据的时候干预界面
     *
     * @Param [view, msg, placeImg, isShow] isShow true makes a tap on the placeholder call
     * onContentReload
     */
    public void showEmptyLayout(View view, String msg, int placeImg, Boolean isShow) {
        getEmptyViewHelper().loadPlaceLayout(view, msg, placeImg, isShow);
    }

    private EmptyViewHelper getEmptyViewHelper() {
        if (emptyViewHelper == null) {
            emptyViewHelper = new EmptyViewHelper(requireActivity());
            emptyViewHelper.setReloadCallBack(this);
        }
        return emptyViewHelper;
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

    /**
     * 功能描述: 权限检查，未授权时先弹窗说明
     *
     * <p>As in BaseActivity: while some permission is missing, a dialog explains why with msg
     * and asks only after "立即开启"; its cancel button just closes it and calls nothing on
     * result. When all are granted, agree() is answered without a dialog.
     *
     * @Param [activity, permissions, result, msg]
     */
    protected void checkPermission(FragmentActivity activity, String[] permissions, Result result, String msg) {
        if (!PermissionUtils.isGranted(permissions)) {
            LoadingDialogUtils.getInstance().showMessage(activity, "权限申请", msg, "暂不开启", "立即开启", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    getPermission(activity, permissions, result);
                }
            });
        } else {
            getPermission(activity, permissions, result);
        }
    }

    private void getPermission(FragmentActivity activity, String[] permissions, Result result) {
        new RxPermissions(activity)
                .requestEachCombined(permissions)
                .subscribe(permission -> {
                    // One combined answer: granted only if all are granted; rationale if some
                    // denied one may be asked again; otherwise one is denied for good.
                    if (permission.granted) {
                        result.agree();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        result.refuse(permission);
                    } else {
                        result.noMoreQuestions(permission);
                    }
                });
    }

    public interface Result {
        void agree();

        void refuse(Permission permission);

        void noMoreQuestions(Permission permission);
    }
}
