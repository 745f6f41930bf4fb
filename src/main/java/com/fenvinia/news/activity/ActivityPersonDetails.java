/*
 * Shows a profile page for either a reporter (WORKER) or a PAIKE member, chosen by the serialized
 * "key" extra, with the author taken from the NewsModel passed as "model". initData sets which
 * views appear for that type and asks PersonDetailViewModel to load the profile, passing the
 * logged-in user's token when there is one and an empty string otherwise. initViewObservable then
 * fills the header from mWorkerInfoEvent and builds the tabs from the column list in mEvent. The
 * loaded AuthorModel is kept in myAuthorModel, which the follow button, the message button and
 * DYNAMIC_FOLLOW events all read, so those act on the author only after the profile has arrived.
 */
package com.fenvinia.news.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.apkfuns.logutils.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lorronex.code.utils.StatusBarUtil;
import com.fenvinia.common.base.BaseActivity;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.event.EventMessage;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.EventFactory;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.databinding.ActivityPersonLayoutBinding;
import com.fenvinia.news.model.AuthorModel;
import com.fenvinia.news.model.NewsColumnModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.viewmodel.PersonDetailViewModel;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this ARouter path, so other screens open it by path and pass "key" and "model"
 * as serializable extras.
 */
@Route(path = "/person/activity/act")
public class ActivityPersonDetails extends BaseActivity<ActivityPersonLayoutBinding, PersonDetailViewModel> implements View.OnClickListener {
    /**
     * Column titles that createFragment compares exactly against NewsColumnModel.getTitle() to
     * pick each tab's list fragment; a title matching none of them gets the same dynamic list as
     * PARAM_STATE.
     */
    public static final String PARAM_STATE = "动态";
    public static final String PARAM_COMMENT = "评论";
    public static final String PARAM_ORIGINAL = "原创";
    public static final String PARAM_PART = "参与";

    /**
     * Read from the "key" extra; it picks the layout branch in initData and which follow request
     * onClick sends.
     */
    protected Constant.ActivityType mActivityType;
    /**
     * The news item that opened this screen: its author's id and name drive the profile load, its
     * own id goes to followMember in the PAIKE case, and it is forwarded unchanged to the message
     * screen.
     */
    private NewsModel model;

    private final int page = 1;
    /**
     * Columns received from mEvent; tab titles and ColumnFragmentAdapter both index it by pager
     * position, so position 2 is always the third column received. Each non-empty emission is
     * appended to what is already here.
     */
    private final List<NewsColumnModel> asColumnEntity = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_person_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // Set before the base initialisation so the status bar is already translucent when
        // initData adds a transparent spacer into binding.statusBar.
        StatusBarUtil.setTranslucentStatus(this);
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.addStatusViewWithColor(this, binding.statusBar, R.color.transparent);
        registerListener();
        // Both extras are optional here, but the switch below needs mActivityType: switching on a
        // null enum throws NullPointerException, and both branches dereference model.
        if (getIntent() != null) {
            if (getIntent().hasExtra("key")) {
                mActivityType = (Constant.ActivityType) getIntent().getSerializableExtra("key");
            }
            if (getIntent().hasExtra("model")) {
                model = (NewsModel) getIntent().getSerializableExtra("model");
            }
        }
        switch (mActivityType) {
            case WORKER:
                //记者个人主页
                //设置关注显示
                binding.tvTag.setVisibility(View.VISIBLE);
                binding.tvMessage.setVisibility(View.VISIBLE);
                //设置陪客栏隐藏
                binding.tvButton.setVisibility(View.VISIBLE);
                binding.tabLayout.setVisibility(View.GONE);
                binding.llPeiKe.setVisibility(View.GONE);
                // The profile is requested by author name and then by author id with page 1. With
                // a logged-in user whose token is non-empty that token is sent; with no user, or a
                // token of "", the empty string is sent instead.
                binding.getViewModel().getWorkerInfoData(model.getAuthorModel().getName());
                if ((ResourcePreloadUtil.getPreload().getUserInfoModel() != null) && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken()))
                    binding.getViewModel().getWorkerInfoData(model.getAuthorModel().getId(), ResourcePreloadUtil.getPreload().getUserInfoModel().getToken(), 1);
                else binding.getViewModel().getWorkerInfoData(model.getAuthorModel().getId(), "", 1);
                break;
            case PAIKE:
                //陪客个人主页
                //设置关注显示
                binding.tvButton.setVisibility(View.VISIBLE);
                //显示Tab栏
                binding.tabLayout.setVisibility(View.VISIBLE);
                binding.llPeiKe.setVisibility(View.VISIBLE);

                // Tapping the PAIKE id row copies whatever tvPeiKeId shows (filled from
                // getMemberuId once the profile arrives) as plain text to the clipboard.
                binding.llPeiKe.setOnClickListener((v -> {
                    ClipboardManager cm = (ClipboardManager)ActivityPersonDetails.this.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText( "Label",binding.tvPeiKeId.getText().toString());
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showShort("复制成功");
                }));

                // Hides the follow button when the displayed author's id equals the logged-in
                // user's id, so nobody is offered to follow themselves.
                if ((model.getAuthorModel() != null) && (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) && model.getAuthorModel().getId().equals(ResourcePreloadUtil.getPreload().getUserInfoModel().getId()))
                    binding.tvButton.setVisibility(View.GONE);
                // Same load order and token choice as the WORKER branch, but through the
                // person-info requests.
                binding.getViewModel().getPersonInfoData(model.getAuthorModel().getId());
                if ((ResourcePreloadUtil.getPreload().getUserInfoModel() != null) && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken()))
                    binding.getViewModel().getPersonInfoData(model.getAuthorModel().getId(), ResourcePreloadUtil.getPreload().getUserInfoModel().getToken(), 1);
                else binding.getViewModel().getPersonInfoData(model.getAuthorModel().getId(), "", 1);
                break;
            default:
                break;
        }
    }


    private void registerListener() {
        binding.viewTopBar.imgBack.setOnClickListener(this);
        binding.viewTopBar.line.setVisibility(View.GONE);
        binding.tvButton.setOnClickListener(this);
        binding.tvMessage.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.mEvent.observe(this, new Observer<List<NewsColumnModel>>() {
            @Override
            public void onChanged(List<NewsColumnModel> entities) {
                // Null or empty lists are ignored, leaving any tabs already shown untouched.
                if (entities == null || entities.isEmpty()) return;
                asColumnEntity.addAll(entities);
                // Each non-empty emission installs a fresh adapter and mediator; the mediator
                // labels tab N with asColumnEntity.get(N).getTitle().
                ColumnFragmentAdapter adapter = new ColumnFragmentAdapter(getSupportFragmentManager(), getLifecycle());
                binding.newsPager.setAdapter(adapter);
                new TabLayoutMediator(binding.tabLayout, binding.newsPager, new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        tab.setText(asColumnEntity.get(position).getTitle());
                    }
                }).attach();

                binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

                // ViewPager2 keeps up to five pages on each side of the current one alive, so
                // switching between the profile's tabs does not recreate their fragments.
                binding.newsPager.setOffscreenPageLimit(5);
                binding.newsPager.getAdapter().notifyDataSetChanged();
            }
        });
        viewModel.mWorkerInfoEvent.observe(this, new Observer<AuthorModel>() {
            @Override
            public void onChanged(AuthorModel authorModel) {
                LogUtils.d("接收数据个人信息");
                // Stored first because onClick and eventMessage read it to know which author the
                // buttons refer to.
                myAuthorModel = authorModel;
                ImageLoadUtile.getInstance().headImageDisplay(binding.ivHeader, authorModel.getImageUrl());
                // Appending "" turns each value into a String, so setText shows it as text rather
                // than looking it up as a resource.
                binding.tvMaterialNumber.setText(authorModel.getSending_volume() + "");
                binding.tvFansNumber.setText(authorModel.getReporterFansNum() + "");
                binding.tvFollowNumber.setText(authorModel.getFollownumber() + "");
                binding.tvName.setText(authorModel.getName());
                binding.tvInfo.setText(authorModel.getContext());
                binding.tvPeiKeId.setText(authorModel.getMemberuId()+"");

                // If any entry in the author's list has the logged-in user's id, the viewer is
                // treated as this author and the follow and message buttons are hidden; the first
                // match ends the scan.
                if ((authorModel != null) && (authorModel.getAuthorList() != null) && !authorModel.getAuthorList().isEmpty() && (ResourcePreloadUtil.getPreload().getUserInfoModel() != null)) {
                    for (AuthorModel authorModel1 : authorModel.getAuthorList()) {
                        if (authorModel1 == null) continue;
                        if ((ResourcePreloadUtil.getPreload().getUserInfoModel() != null) && !TextUtils.isEmpty(authorModel1.getId()) && (authorModel1.getId().equals(ResourcePreloadUtil.getPreload().getUserInfoModel().getId()))) {
                            binding.tvButton.setVisibility(View.GONE);
                            binding.tvMessage.setVisibility(View.GONE);
                            break;
                        }
                    }
                }
                // A non-zero is_follow counts as followed: 1 shows the "已关注" style, 0 the "+ 关注"
                // style.
                setFollow(myAuthorModel.getIs_follow()!=0);
            }
        });
    }

    private AuthorModel myAuthorModel;

    /**
     * Sets the follow button's background, label and colour for one of the two states; used for
     * the loaded profile and for follow events from elsewhere.
     */
    private void setFollow(boolean isFollow){
        if (isFollow) {
            binding.tvButton.setBackgroundResource(R.drawable.subscription_button);
            binding.tvButton.setText("已关注");
            binding.tvButton.setTextColor(getResources().getColor(R.color.black_66));
        } else {
            binding.tvButton.setBackgroundResource(R.drawable.subscription_button_un);
            binding.tvButton.setText("+ 关注");
            binding.tvButton.setTextColor(getResources().getColor(R.color.subscription_blue));
        }
    }


    @Override
    public void onClick(View v) {
        // Back finishes the screen; follow and message first send a user without a login (or, for
        // follow, without a token) to the login route instead of acting.
        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId()==R.id.tv_button){
            //关注
            if (ResourcePreloadUtil.getPreload().getUserInfoModel()==null||TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken()))
                ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.LOGIN).navigation();
            else if (v instanceof TextView){
                // A separate SettingLoginViewModel bound to the application is created per click
                // just to send the follow request.
                SettingLoginViewModel viewModel1=new SettingLoginViewModel(BaseApplication.getInstance());
                TextView itemTv=(TextView)v;
                // The current state is read from the button's own text: if it equals
                // follow_status_off the button flips to followed, otherwise to unfollowed, and the
                // request is sent after the view changes without waiting for a reply.
                if (mActivityType== Constant.ActivityType.WORKER){
                    // A WORKER follow needs the loaded author id, so before the profile arrives
                    // the tap does nothing.
                    if ((myAuthorModel==null)||TextUtils.isEmpty(myAuthorModel.getId())) return;
                    if (getResources().getString(R.string.follow_status_off).equals(itemTv.getText().toString())) {
                        itemTv.setBackgroundResource(R.drawable.subscription_button);
                        itemTv.setText(R.string.follow_status_on);
                        itemTv.setTextColor(getResources().getColor(R.color.black_66));
                    } else {
                        itemTv.setBackgroundResource(R.drawable.subscription_button_un);
                        itemTv.setText(R.string.follow_status_off);
                        itemTv.setTextColor(getResources().getColor(R.color.subscription_blue));
                    }
                    viewModel1.followSubscribe(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken(),myAuthorModel.getId());
                } else {
                    if (getResources().getString(R.string.follow_status_off).equals(itemTv.getText().toString())) {
                        itemTv.setBackgroundResource(R.drawable.subscription_button);
                        itemTv.setText(R.string.follow_status_on);
                        itemTv.setTextColor(getResources().getColor(R.color.black_66));
                        // followMember takes "1" to follow and "0" to unfollow, using the id of
                        // the NewsModel that opened this screen.
                        viewModel1.followMember(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken(), "1", model.getId());
                    } else {
                        itemTv.setBackgroundResource(R.drawable.subscription_button_un);
                        itemTv.setText(R.string.follow_status_off);
                        itemTv.setTextColor(getResources().getColor(R.color.subscription_blue));
                        viewModel1.followMember(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken(), "0", model.getId());
                    }
                }
            }
        } else if (v.getId()==R.id.tv_message){
            //私聊
            if (ResourcePreloadUtil.getPreload().getUserInfoModel()==null) ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.LOGIN).navigation();
            else if (mActivityType== Constant.ActivityType.WORKER) {
                // The chat target is the first entry in the author's list with a non-empty id; its
                // title is the author's name, or "" when the name is empty.
                if ((myAuthorModel==null)||(myAuthorModel.getAuthorList()==null)||myAuthorModel.getAuthorList().isEmpty()) return;
                for (AuthorModel authorModel : myAuthorModel.getAuthorList()) {
                    if (authorModel == null || TextUtils.isEmpty(authorModel.getId()))
                        continue;
                    NewsModel newsModel = new NewsModel(1);
                    newsModel.setId(authorModel.getId());
                    newsModel.setTitle(TextUtils.isEmpty(myAuthorModel.getName()) ? "" : myAuthorModel.getName());
                    ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.USER_MESSAGE_DETAIL).withSerializable("model", newsModel).navigation();
                    break;
                }
            } else ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.USER_MESSAGE_DETAIL).withSerializable("model", model).navigation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void eventMessage(EventMessage<EventFactory.EventModel> message) {
        super.eventMessage(message);
        // Only DYNAMIC_FOLLOW events carrying a model count, and only once a profile with an id is
        // loaded; the button is then updated when the event's id matches the shown author, keeping
        // it in step with follows made on other screens.
        if (message==null||message.getType() != EventMessage.EventType.DYNAMIC_FOLLOW || message.getModel() == null || (myAuthorModel == null)|| TextUtils.isEmpty(myAuthorModel.getId())) {
            return;
        }
        if (myAuthorModel.getId().equals(message.getModel().getId())) {
            setFollow(message.getModel().isFollow());
        }
    }

    /**
     * Pager adapter whose pages come from asColumnEntity; it is rebuilt by each mEvent emission,
     * so its count follows that list.
     */
    class ColumnFragmentAdapter extends FragmentStateAdapter {
        public ColumnFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            NewsColumnModel columnModel = asColumnEntity.get(position);
            if (PARAM_STATE.equals(columnModel.getTitle())) {
                return (BaseColumnFragment) ARouter.getInstance().build("/list/friend/dynamic/fgt").withBoolean("key", false).withSerializable("param", columnModel).navigation();
            } else if (PARAM_COMMENT.equals(columnModel.getTitle())) {
                // The comment list is opened as SELF when the column's id equals the logged-in
                // user's id, and as OTHERS in every other case, including when nobody is logged
                // in.
                if ((ResourcePreloadUtil.getPreload().getUserInfoModel() != null) && (columnModel.getId().equals(ResourcePreloadUtil.getPreload().getUserInfoModel().getId())))
                    return (BaseColumnFragment) ARouter.getInstance().build("/paike/detail/comment/list/fgt").withSerializable("param", columnModel).withSerializable("key", Constant.ActivityType.SELF).navigation();
                else return (BaseColumnFragment) ARouter.getInstance().build("/paike/detail/comment/list/fgt").withSerializable("param", columnModel).withSerializable("key", Constant.ActivityType.OTHERS).navigation();
            } else if (PARAM_ORIGINAL.equals(columnModel.getTitle())) {
                return (BaseColumnFragment) ARouter.getInstance().build("/news/original/list/fgt").withSerializable("param", columnModel).navigation();
            } else if (PARAM_PART.equals(columnModel.getTitle())) {
                return (BaseColumnFragment) ARouter.getInstance().build("/news/part/list/fgt").withSerializable("param", columnModel).navigation();
            } else
                return (BaseColumnFragment) ARouter.getInstance().build("/list/friend/dynamic/fgt").withBoolean("key", false).withSerializable("param", columnModel).navigation();

        }

        @Override
        public int getItemCount() {
            return asColumnEntity.size();
        }
    }

}
