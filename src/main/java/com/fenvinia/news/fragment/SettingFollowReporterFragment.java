/*
 * Reporter page of the follow lists: the base class loads and shows the rows, and this class gives
 * it the title, the reporter-list request, how a row opens and how its button follows a reporter.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.model.NewsModel;

/**
 * 我关注的记者（SettingFollowFragment 的“记者”页）：行进记者主页，按钮走记者关注接口，
 * 服务端每请求一次切换一次关注。
 */
@Route(path = "/follow/reporterList/fgt")
public class SettingFollowReporterFragment extends BaseFollowListFragment {

    @Override
    protected int titleRes() {
        return R.string.follow_reporter_title;
    }

    @Override
    protected void request(String token, int page) {
        binding.getViewModel().getReporterUser(token, page);
    }

    @Override
    protected void open(NewsModel entity) {
        // A row without an author model does nothing on tap, because the reporter page is opened
        // for that author.
        if (entity.getAuthorModel() == null) return;
        ARouter.getInstance().build("/person/activity/act")
                .withSerializable("key", Constant.ActivityType.WORKER)
                .withSerializable("model", entity).navigation(getActivity(), getResult() + WORKER_RESULT);
    }

    @Override
    protected void follow(NewsModel entity, boolean follow) {
        // The follow flag is not sent: the same call serves both ways, and a row without an author
        // model sends nothing.
        if (entity.getAuthorModel() != null)
            binding.getViewModel().followSubscribe(mUserInfoModel.getToken(), entity.getAuthorModel().getId());
    }
}
