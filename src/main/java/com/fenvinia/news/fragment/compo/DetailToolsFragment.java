/*
 * Drives the bottom tool bar of an article detail page (like, comment, collect, share) for the
 * article held in newEntity by the base class. initData styles the bar and asks the view model for
 * the like count, the comment total and, for a logged-in user, the collect and like state.
 * initViewObservable then turns each LiveData reply into counts and icon changes. Taps in onClick
 * either post actions or send guests to the login route. Like state is shared between
 * newCollectData and the tag on ivZan, which both the observers and the click handler read.
 */
package com.fenvinia.news.fragment.compo;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.apkfuns.logutils.LogUtils;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.ImageUtils;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.activity.ActivityCommentList;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.databinding.FragmentToolsDetailLayoutBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.network.entity.NewCollectData;
import com.fenvinia.news.utils.CommentUtils;
import com.fenvinia.news.utils.ShareDialogUtils;
import com.fenvinia.news.viewmodel.CompoDetailViewModel;

import java.util.List;

@Route(path = "/tools/detail/fgt")
public class DetailToolsFragment extends BaseDetailFragment<FragmentToolsDetailLayoutBinding, CompoDetailViewModel>
        implements View.OnClickListener {
    /**
     * Request code passed to startResult for the login screen; onActivityResult matches it to
     * refetch the collect and like state once the user has logged in.
     */
    private static final int LOGIN_RESULT = 1;
    /**
     * Latest collect/like flags from mCollectEvent. It stays null for guests and preview articles,
     * and while it is null the like reply handler below does nothing.
     */
    NewCollectData newCollectData;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tools_detail_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // With no article, nothing is styled or requested, but the click listeners are still
        // registered below.
        if (newEntity != null) {
            // Picture articles sit on a black background, so the bar icons and the like count are
            // tinted white to stay visible.
            if (Constant.Type.PICTURE == newEntity.getType()) {
                binding.view.setBackgroundColor(getActivity().getResources().getColor(R.color.black));
                binding.commentLayout.ivZan.setImageDrawable(ImageUtils.GetTintDrawable(getContext(), R.mipmap.news_detail_zan_un, R.color.white));
                binding.commentLayout.ivComment.setImageDrawable(ImageUtils.GetTintDrawable(getContext(), R.mipmap.comment_icon, R.color.white));
                binding.commentLayout.ivCollect.setImageDrawable(ImageUtils.GetTintDrawable(getContext(), R.mipmap.support_before, R.color.white));
                binding.commentLayout.ivShare.setImageDrawable(ImageUtils.GetTintDrawable(getContext(), R.mipmap.news_comment_share, R.color.white));
                binding.commentLayout.txtRead.setTextColor(getActivity().getResources().getColor(R.color.white));
            }
            requestData();
        }

        registerListener();
    }

    private void registerListener() {
        binding.commentLayout.llInput.setOnClickListener(this);
        binding.commentLayout.ivShare.setOnClickListener(this);
        binding.commentLayout.ivZan.setOnClickListener(this);
        binding.commentLayout.ivCollect.setOnClickListener(this);
        binding.commentLayout.ivComment.setOnClickListener(this);
    }


    public void requestData() {
        // Preview articles skip every request, so the counts stay hidden and the icons keep their
        // defaults.
        if (!newEntity.isShowPreview()) {
            binding.getViewModel().getNewsZanDetail(newEntity.getId());
            // Only the total of the first discussion page is used, in the mDiscussEvent observer.
            binding.getViewModel().getNewsDiscussDetail(newEntity, 1);
            // The collect state needs the user's token, so guests never receive it.
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null)
                binding.getViewModel().getNewsCollectDetail(newEntity.getId(), ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mZanEvent.observe(this, entity -> {
            LogUtils.d("接收数据点赞数量");
            if (entity != null && this.binding.commentLayout.txtRead != null) {
                // Counts above 1000 are capped for display: 1001 shows "999+", while exactly 1000
                // still shows "1000".
                String s = entity.getParise_num() > 1000 ? "999+" : String.valueOf(entity.getParise_num());
                // The text is set even for zero, but the label is only made visible for a positive
                // count.
                if (entity.getParise_num() > 0)
                    this.binding.commentLayout.txtRead.setVisibility(View.VISIBLE);
                this.binding.commentLayout.txtRead.setText(s);
            }
        });

        viewModel.mDiscussEvent.observe(this, new Observer<NewsPageModel<List<NewsModel>>>() {
            @Override
            public void onChanged(NewsPageModel<List<NewsModel>> data) {
                LogUtils.d("接收数据评论数量");
                if (data != null) {
                    TextView comment = DetailToolsFragment.this.binding.commentLayout.tvCommentCount;
                    // A zero total leaves the label in its layout state.
                    if (data.getTotal() > 0) {
                        comment.setVisibility(View.VISIBLE);
                        comment.setText(data.getTotal() > 1000 ? "999+" : String.valueOf(data.getTotal()));
                    }
                }
            }
        });

        viewModel.mCollectEvent.observe(this, newCollectData -> {
            LogUtils.d("接收稿件收藏状态");
            LogUtils.d("接收稿件点赞状态");
            if (newCollectData != null) {
                this.newCollectData = newCollectData;
                // A flag of 0 leaves the current icon as it is rather than resetting it.
                if (newCollectData.getIs_collect() == 1) {
                    binding.commentLayout.ivCollect.setImageResource(R.mipmap.support_after);
                }

                if (newCollectData.getIs_praise() == 1) {
                    binding.commentLayout.ivZan.setImageResource(R.mipmap.news_detail_zan_sel);
                    // This tag marks the article as already liked; onClick refuses another like
                    // while it is set.
                    binding.commentLayout.ivZan.setTag("R.mipmap.news_detail_zan_sel");
                }
            }
        });

        viewModel.mPostDiscussEvent.observe(this, data -> {
            LogUtils.d("接收发表评论状态");
            // The server's message is shown as is, with no change to the comment count.
            ToastUtils.showShort(data.getMsg());
        });

        viewModel.mPostZanEvent.observe(this, data -> {
            LogUtils.d("接收进行点赞状态");
            ImageView imageView = this.binding.commentLayout.ivZan;
            // The like applies only when the first data item is "0", the like state has arrived,
            // and its is_praise is 0. Setting is_praise to 1 turns any later event here into a
            // no-op.
            if (data.getData().get(0).equals("0") && this.newCollectData != null && this.newCollectData.getIs_praise() == 0) {
                imageView.setImageResource(R.mipmap.news_detail_zan_sel);
                imageView.setTag("R.mipmap.news_detail_zan_sel");
                this.newCollectData.setIs_praise(1);
                try {
                    // The new count is the shown text plus one, so "12" becomes "13". If the text
                    // is "999+", parsing throws and the count and visibility stay unchanged, while
                    // the icon, tag and toast still apply.
                    this.binding.commentLayout.txtRead.setText("" + (Integer.parseInt(binding.commentLayout.txtRead.getText().toString()) + 1));
                    if (this.binding.commentLayout.txtRead.getVisibility() != View.VISIBLE)
                        this.binding.commentLayout.txtRead.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
                ToastUtils.showShort("点赞成功");
            }
        });

        viewModel.mPostCollectEvent.observe(this, data -> {
            LogUtils.d("接收进行点赞/取消点赞状态");
            ImageView imgeView = DetailToolsFragment.this.binding.commentLayout.ivCollect;
            // Only a first data item equal to "收藏" selects the filled icon; any other value shows
            // the empty one. Unlike the like handler, newCollectData is not updated here.
            if (data.getData().get(0).equals("收藏")) {
                imgeView.setImageResource(R.mipmap.support_after);
            } else {
                imgeView.setImageResource(R.mipmap.support_before);
            }
            // The toast repeats the returned word with "成功" appended.
            ToastUtils.showShort(data.getData().get(0) + "成功");
        });
    }

    @Override
    public void onClick(View view) {
        // Share, input, like and collect route guests to login with LOGIN_RESULT. The comment list
        // opens for anyone and receives newEntity as is.
        if (view.getId() == R.id.iv_share) {
            if (newEntity != null) {
                ShareDialogUtils.getITEM().showShareDialog(getActivity(), newEntity);
            }
        } else if (view.getId() == R.id.ll_input) {
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null)
                CommentUtils.getITEM().showInput(getContext(), binding.getViewModel(), ResourcePreloadUtil.getPreload().getUserInfoModel(), "", newEntity);
            else
                startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
        } else if (view.getId() == R.id.iv_zan) {
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                // Without an article there is no id to post, so the tap is ignored.
                if (newEntity == null) return;
                // The tag is set once the article is known to be liked
                if (this.binding.commentLayout.ivZan.getTag() == null)
                    binding.getViewModel().postNewsZan(newEntity.getId(), ResourcePreloadUtil.getPreload().getUserInfoModel().getToken(), "1");
                else ToastUtils.showShort("不可重复点赞");
            } else
                startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
        } else if (view.getId() == R.id.iv_collect) {
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                if (newEntity != null)
                    binding.getViewModel().postNewsCollect(newEntity.getId(), ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
            } else
                startResult("/container/activity/act", Constant.ActivityType.LOGIN, LOGIN_RESULT);
        } else if (view.getId() == R.id.iv_comment) {
            Intent intent = new Intent(getActivity(), ActivityCommentList.class);
            intent.putExtra("param", newEntity);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches only when the login screen returned an Intent, and relies on newEntity and the
        // stored user info both being set by then.
        if (requestCode == LOGIN_RESULT && data != null) {
            binding.getViewModel().getNewsCollectDetail(newEntity.getId(), ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
        }
    }

}
