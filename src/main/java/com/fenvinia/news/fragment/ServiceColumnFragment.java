package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The service list as a home column (column id 2940f5b2a1cf43a8ac8c0735f07ad65d). ARouter takes
 * one path a class, so the tab's service list is served here under the column's route.
 */
@Route(path = "/serviceTab/setting/fgt")
public class ServiceColumnFragment extends ServiceTabFragment {
}
