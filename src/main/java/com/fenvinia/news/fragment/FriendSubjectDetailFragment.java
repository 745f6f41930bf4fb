/*
 * Shows one subject as a collapsing header with its cover, title, description and follow button,
 * above a paged list of posts under that subject. loadSubject asks for the first subject with a
 * uuid found in friendModel's subject list. The mSubjectModelEvent observer stores the subject in
 * mSubjectModel, fills the header and calls refreshNewsList. The mDynamicEvent observer then
 * appends each page of posts to asItems. Share, follow and paging all read mSubjectModel, so they
 * have nothing to act on until a subject has arrived.
 */
package com.fenvinia.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ImageUtils;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.activity.MyPublishActivity;
import com.fenvinia.news.adapter.FriendListAdapter;
import com.fenvinia.news.base.BaseFriendFragment;
import com.fenvinia.news.databinding.FragmentFriendSubjectDetailLayoutBinding;
import com.fenvinia.news.model.FriendModel;
import com.fenvinia.news.model.NewsImageModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.utils.ShareDialogUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.EPaiViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/subject/detail/fgt")
public class FriendSubjectDetailFragment extends BaseFriendFragment<FragmentFriendSubjectDetailLayoutBinding, EPaiViewModel> {
    private final List<FriendModel> asItems = new ArrayList<>();
    private FriendListAdapter mItemAdapter;
    /**
     * Counts post pages delivered since the last refresh and is sent as the page number of the
     * next request, ten posts per page.
     */
    private int page = 0;
    /**
     * Null until mSubjectModelEvent delivers a subject; setFollowStatus keeps its followed flag in
     * step with the button.
     */
    private FriendModel.SubjectModel mSubjectModel;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_friend_subject_detail_layout;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initData() {
        super.initData();
        mItemAdapter = new FriendListAdapter(getActivity(), binding.getViewModel(), asItems, true, false, true);

        binding.imgBack.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

        binding.imgRightMore.setOnClickListener(view -> {
            // A tap before the subject has loaded is ignored.
            if (mSubjectModel == null) {
                return;
            }
            NewsModel newsModel = new NewsModel(1);
            newsModel.setType(Constant.Type.DYNAMIC);
            newsModel.setTitle(mSubjectModel.getDisplayName());
            // A cover image becomes the single share thumbnail; without one the share carries only
            // title and link.
            if (mSubjectModel != null && !TextUtils.isEmpty(mSubjectModel.getCoverImageUrl())) {
                List<NewsImageModel> thumbnails = new ArrayList<>();
                NewsImageModel imageModel = new NewsImageModel();
                imageModel.setImageUrl(mSubjectModel.getCoverImageUrl());
                thumbnails.add(imageModel);
                newsModel.setThumbnails(thumbnails);
            }
            // The share link is built from the subject uuid, so each subject shares its own page.
            newsModel.setShareUrl("http://share.example" + "/xjs-ics/oapi/share-subjects/" + mSubjectModel.getUuid() + ".html");
            ShareDialogUtils.getITEM().showShareDialog(getActivity(), newsModel, true, false);
        });

        binding.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset == 0) {// 完全展开时
                binding.imgBack.setImageDrawable(ImageUtils.GetTintDrawable(getContext(), R.drawable.back_button, R.color.white));
                binding.imgRightMore.setImageDrawable(ImageUtils.GetTintDrawable(getContext(), R.drawable.icon_more, R.color.white));
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) { // 完全折叠
                binding.imgBack.setImageDrawable(ImageUtils.GetTintDrawable(getContext(), R.drawable.back_button, R.color.black));
                binding.imgRightMore.setImageDrawable(ImageUtils.GetTintDrawable(getContext(), R.drawable.icon_more, R.color.black));
                binding.toolbarTitle.setVisibility(View.VISIBLE);
            } else { // 滑动中
                binding.toolbarTitle.setVisibility(View.GONE);
            }
        });

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        mItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mItemAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mItemAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());

        mItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            FriendModel friendModel = (FriendModel) adapter.getData().get(position);
            if (friendModel != null) {
                // Only items with a type below 1000 open a detail screen; other types ignore the
                // tap.
                if (friendModel.getItemType() < 1000) {
                    getActivity().startActivity(DetailUtils.getDetailActivityIntent(friendModel));
                }
            }
        });

        binding.subjectFollow.setOnClickListener(view -> {
            // Without a logged-in user, both follow and publish open the login screen instead.
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
                ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.LOGIN).navigation();
            } else {
                if (mSubjectModel == null) {
                    return;
                }
                // The current followed flag picks which request is sent; the label changes only
                // when mFollowEvent reports back through setFollowStatus.
                if (mSubjectModel.isFollowed()) {
                    binding.getViewModel().removeFollowSubject(mSubjectModel.getUuid());
                } else {
                    binding.getViewModel().followSubject(mSubjectModel.getUuid());
                }
            }
        });

        binding.flContent.setOnClickListener(view -> {
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
                ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.LOGIN).navigation();
            } else {
                Intent intent = new Intent(getActivity(), MyPublishActivity.class);
                intent.putExtra("subject_model", mSubjectModel);
                startActivity(intent);
            }
        });

        binding.subjectList.setLayoutManager(new LinearLayoutManager(BaseApplication.getInstance()));
        binding.subjectList.setAdapter(mItemAdapter);

        loadSubject();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        binding.getViewModel().mDynamicEvent.observe(this, newsListModel -> {
            // A null model or null list ends paging without clearing or adding rows.
            if (newsListModel != null && newsListModel.getList() != null) {
                //如果是第一页，需要清空列表
                if (newsListModel.getCurrentPage() == 0 && !asItems.isEmpty()) {
                    asItems.clear();
                }
                // With getTotalPage 2, the first response makes page 1 and keeps load-more open,
                // and the second makes page 2 and calls loadMoreEnd.
                page++;
                asItems.addAll(newsListModel.getList());

                if (page < newsListModel.getTotalPage()) {
                    mItemAdapter.notifyDataSetChanged();
                    mItemAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    mItemAdapter.getLoadMoreModule().loadMoreEnd();
                    mItemAdapter.notifyDataSetChanged();
                }
            } else {
                mItemAdapter.getLoadMoreModule().loadMoreEnd();
                mItemAdapter.notifyDataSetChanged();
            }

        });

        binding.getViewModel().mSubjectModelEvent.observe(this, subjectModel -> {
            if (subjectModel != null) {
                mSubjectModel = subjectModel;
                if (!TextUtils.isEmpty(subjectModel.getDisplayName())) {
                    binding.subjectTitle.setText(mSubjectModel.getDisplayName());
                }
                if (!TextUtils.isEmpty(mSubjectModel.getDescription())) {
                    binding.subjectInfo.setText(mSubjectModel.getDescription());
                }
                setFollowStatus(subjectModel.isFollowed());
                // The publish entry shows only for enabled subjects.
                if (subjectModel.isEnabled()) {
                    binding.flContent.setVisibility(View.VISIBLE);
                } else {
                    binding.flContent.setVisibility(View.GONE);
                }

                ImageLoadUtile.display(binding.headImg, mSubjectModel.getCoverImageUrl(), R.drawable.ic_default_pic, R.drawable.ic_default_pic);
                binding.headImg.showMask();
                // Each delivered subject starts a new post request from page 0.
                refreshNewsList();
            }
        });

        // Follow results update both the button label and mSubjectModel.
        binding.getViewModel().mFollowEvent.observe(this, followed -> setFollowStatus(followed));
    }

    private void setFollowStatus(boolean followed) {
        if (followed) {
            binding.subjectFollow.setText(R.string.friend_subject_un_follow_title);
        } else {
            binding.subjectFollow.setText(R.string.friend_subject_follow_title);
        }

        // Writing the flag back makes the next tap on the follow button send the opposite request.
        if(mSubjectModel!=null){
            mSubjectModel.setFollowed(followed);
        }
    }

    private void loadMore() {
        // Paging needs a subject uuid; without one the request is skipped.
        if (mSubjectModel != null && !TextUtils.isEmpty(mSubjectModel.getUuid())) {
            binding.getViewModel().getDynamicsListBySubject(mSubjectModel.getUuid(), page, 10);
        }
    }

    private void loadSubject() {
        // Only the first subject with a non-empty uuid is requested; later ones are ignored, and
        // with no such subject nothing is requested, so the header and list stay empty.
        if (friendModel != null && friendModel.getSubjectList() != null && !friendModel.getSubjectList().isEmpty()) {
            for (FriendModel.SubjectModel subject : friendModel.getSubjectList()) {
                if (subject != null && !TextUtils.isEmpty(subject.getUuid())) {
                    binding.getViewModel().getSubjectDetail(subject.getUuid());
                    break;
                }
            }
        }
    }

    private void refreshNewsList() {
        // page resets even when no request is sent, so a later subject starts counting from zero.
        page = 0;
        if (mSubjectModel != null && !TextUtils.isEmpty(mSubjectModel.getUuid())) {
            binding.getViewModel().getDynamicsListBySubject(mSubjectModel.getUuid(), page, 10);
        }
    }
}
