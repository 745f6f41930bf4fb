/*
 * Plays a vertically scrolling run of short videos, starting at the item the user picked in a
 * list. initData restores the start position and page from newEntity and asks for the list. The
 * mPaiKeEvent answer builds the PaiKeVideoAdapter and scrolls to that position, while later pages
 * arrive through mEvent and are appended. The adapter's callbacks fetch more pages, follow or
 * unfollow authors and open an author's page, and the fragment's lifecycle drives playback through
 * the adapter.
 */
package com.fenvinia.news.fragment.paike;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.PaiKeVideoAdapter;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.databinding.FragmentPaikeDetailLayoutBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.viewmodel.NewsListViewModel;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.io.Serializable;
import java.util.List;

@Route(path = "/paike/detail/fgt")
public class PaiKeDetailFragment extends BaseDetailFragment<FragmentPaikeDetailLayoutBinding, NewsListViewModel> {

    /**
     * Empty while logged out; sent with page requests so answers can be made for the current user.
     */
    String token;

    private PaiKeVideoAdapter mAdapter;

    UserInfoModel userInfoModel;

    /**
     * Next page to request when the adapter asks for more; taken from newEntity, so paging goes on
     * from where the list screen stopped.
     */
    private int page = 1;

    /**
     * Position in the first list to scroll to once the adapter is built.
     */
    private int index = 0;

    /**
     * Author id from the most recent follow tap, used to find that author's rows.
     */
    String mId;

    /**
     * Added to getResult() to form the request code for opening an author's page.
     */
    private final static int WORKER_RESULT=3;

    NewsModel mNewsColumnModel;

    public PaiKeDetailFragment() {
        token = "";
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return R.layout.fragment_paike_detail_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Without newEntity no list is requested, so no adapter is ever built and the lifecycle
        // hooks below do nothing.
        if (newEntity != null) {
            index = newEntity.getIndex();
            page = newEntity.getPage();
            binding.getViewModel().getPaiKeList(newEntity);
        }

        binding.setVModel(new SettingLoginViewModel(getActivity().getApplication()));
        userInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
        if (userInfoModel != null) {
            token = userInfoModel.getToken();
        }

        binding.viewTopBar.topTitle.setText("兴安岭上兴安盟");
        binding.viewTopBar.imgBack.setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mPaiKeEvent.observe(this, new Observer<NewsModel>() {
            @Override
            public void onChanged(NewsModel mModel) {
                // An empty or missing list is ignored and no adapter is built; otherwise each
                // answer replaces the adapter.
                if (mModel.getListEntity() != null && mModel.getListEntity().size() > 0) {
                    mNewsColumnModel = mModel;
                    mAdapter = new PaiKeVideoAdapter(getContext(), mModel.getListEntity(), new PaiKeVideoAdapter.OnVideoPlayAdapterListener() {
                        @Override
                        public void loadMore() {
                            // page++ asks for the stored page and moves on to the next, e.g. 2 is
                            // requested and page becomes 3.
                            binding.getViewModel().getShotVideoByColumnAndPageNumber(newEntity.getColumEntity(), page++, token);
                        }

                        @Override
                        public void doAttention(String mid, String isAttention) {
                            // Logged-out users get no request and no change on screen.
                            if (userInfoModel != null) {
                                mId = mid;
                                binding.getVModel().followMember(userInfoModel.getToken(), isAttention, mid);
                                // Every loaded row by the same author is updated, not only the
                                // tapped one, so all their videos show the new follow state at
                                // once.
                                for (int i = 0; i < mAdapter.getVideoData().size(); i++) {
                                    NewsModel mInfo = mAdapter.getVideoData().get(i);
                                    if (mId.equals(mInfo.getAuthorModel().getId())) {
                                        if (isAttention.equals("1")) {
                                            mInfo.getAuthorModel().setIs_follow(1);
                                        } else {
                                            mInfo.getAuthorModel().setIs_follow(0);
                                        }
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void doInfo(int index) {
                            ARouter.getInstance().build("/person/activity/act").withSerializable("key", Constant.ActivityType.PAIKE).
                                    withSerializable("model", (Serializable) mAdapter.getVideoData().get(index)).navigation(getActivity(),getResult()+WORKER_RESULT);
                        }
                    });
                    binding.rvVideo.setAdapter(mAdapter);
                    // Jumps straight to the item picked in the list so playback begins there.
                    binding.rvVideo.scrollToPosition(index);
                }
            }
        });
        viewModel.mEvent.observe(this, new Observer<NewsPageModel<List<NewsModel>>>() {
            @Override
            public void onChanged(NewsPageModel<List<NewsModel>> mModel) {
                if (mModel != null && mModel.getData() != null) {
                    // Relies on mAdapter built by an earlier mPaiKeEvent answer; later pages only
                    // add rows to it.
                    mAdapter.addVideoData(mModel.getData());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // mAdapter is null until the first non-empty list arrives, hence the checks in this and
        // the next two hooks.
        if (mAdapter != null)
            mAdapter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdapter != null)
            mAdapter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null)
            mAdapter.release();
    }
}
