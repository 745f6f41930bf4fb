/*
 * Base for tab fragments: subclasses must implement loadHead and may override the empty refresh.
 * It keeps a BaseBadgeI set through setBaseDadgeInterface and starts ARouter routes with a request
 * code offset by setStartResult.
 */
package com.fenvinia.news.base;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.common.base.BaseViewModel;

import java.io.Serializable;

public abstract class BaseTabFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {

    public static final String PARAM_KEY = "param";
    private int result = 0;

    protected BaseBadgeI mBaseBadgeI;

    public abstract void loadHead();


    public void setStartResult(int id){
        this.result = id;
    }

    @Override
    public int getResult(){
        return this.result;
    }

    /**
     * The route gets the serializable under "key" and a request code of getResult() plus
     * requestCode; with the default offset of 0 and requestCode 5, it sends 5.
     */
    protected void startResult(String router, Serializable serializable, int requestCode){
        ARouter.getInstance()
                .build(router)
                .withSerializable("key", serializable)
                .navigation(getActivity(), getResult()+requestCode);
    }

    /**
     * 刷新
     */
    public void refresh() {

    }

    public void setBaseDadgeInterface(BaseBadgeI baseBadgeI){
        this.mBaseBadgeI = baseBadgeI;
    }
}
