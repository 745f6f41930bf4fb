package com.fenvinia.common.base;

/**
 * Steps every base screen runs. BaseActivity calls the first three in this order from onCreate;
 * onContentReload is also the callback EmptyViewHelper uses when its placeholder is tapped.
 */
public interface IBaseView {

    /**
     * 初始化界面传递参数
     */
    void initParam();

    /**
     * 初始化数据
     */
    void initData();

    /**
     * 初始化界面观察者的监听
     */
    void initViewObservable();

    /**
     * 重新加载内容（占位布局被点击时）
     */
    void onContentReload();
}
