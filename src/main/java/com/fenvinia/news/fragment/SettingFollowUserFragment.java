/*
 * User page of the follow lists: it gives the base class the title, the followed-users request,
 * the member page to open (PAIKE type) and the member follow call.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.model.NewsModel;

/**
 * 我关注的用户（SettingFollowFragment 的“用户”页）：行进拍客主页，按钮 "1" 关注、"0" 取消。
 */
@Route(path = "/follow/userList/fgt")
public class SettingFollowUserFragment extends BaseFollowListFragment {

    @Override
    protected int titleRes() {
        return R.string.follow_user_title;
    }

    @Override
    protected void request(String token, int page) {
        binding.getViewModel().getFollowUser(token, page);
    }

    @Override
    protected void open(NewsModel entity) {
        // A row without an author model does nothing on tap.
        if (entity.getAuthorModel() == null) return;
        ARouter.getInstance().build("/person/activity/act")
                .withSerializable("key", Constant.ActivityType.PAIKE)
                .withSerializable("model", entity).navigation(getActivity(), getResult() + WORKER_RESULT);
    }

    @Override
    protected void follow(NewsModel entity, boolean follow) {
        // The flag is sent as "1" to follow and "0" to unfollow, and the entry's own id is used,
        // so no author model is needed here, unlike open().
        binding.getViewModel().followMember(mUserInfoModel.getToken(), follow ? "1" : "0", entity.getId());
    }
}
