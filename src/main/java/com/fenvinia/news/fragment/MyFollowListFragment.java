/*
 * Completes BaseFollowListFragment for followed users. Its title comes from follow_user_title,
 * pages come through getFollower, a tapped row opens a PAIKE person page, and the row button calls
 * follower.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.model.AuthorModel;
import com.fenvinia.news.model.NewsModel;

/**
 * 我的关注（Ctr:USER_FOLLOW）：关注的用户，行进拍客主页，按钮经 follower 关注/取消关注。
 */
@Route(path = "/my/follow/fgt")
public class MyFollowListFragment extends BaseFollowListFragment {

    @Override
    protected int titleRes() {
        return R.string.follow_user_title;
    }

    @Override
    protected void request(String token, int page) {
        // page is the base class's one-based counter; results return through the view model's
        // mNewsList.
        binding.getViewModel().getFollower(token, page);
    }

    @Override
    protected void open(NewsModel entity) {
        // 关注列表的行不带作者，主页要的作者由行的 id 和名字补上
        if (entity.getAuthorModel() == null) {
            AuthorModel authorModel = new AuthorModel();
            authorModel.setId(entity.getId());
            authorModel.setName(entity.getTitle());
            // The author is stored on the row itself, so the row keeps it and later opens skip
            // this step.
            entity.setAuthorModel(authorModel);
        }
        // The whole row travels as "model", so the person page reads the author filled in above.
        ARouter.getInstance().build("/person/activity/act")
                .withSerializable("key", Constant.ActivityType.PAIKE)
                .withSerializable("model", entity).navigation(getActivity(), getResult() + WORKER_RESULT);
    }

    @Override
    protected void follow(NewsModel entity, boolean follow) {
        // "1" follows and "0" unfollows. The base class has already updated its unfollowed set and
        // the button before this request is sent.
        binding.getViewModel().follower(mUserInfoModel.getToken(), entity.getId(), follow ? "1" : "0");
    }
}
