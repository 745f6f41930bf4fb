/*
 * Drives the bottom tool bar of a friend's dynamic post, held in friendModel by the base class,
 * with share, like and comment input. initData shows the like count and colours the like controls,
 * then wires the clicks. onClick builds a NewsModel from the post for the share dialog, opens
 * comment input, or records a like. Like state lives on friendModel itself and is sent through
 * viewModel.saveLike, with no reply observed here. Guests are sent to the login route by plain
 * ARouter navigation, and no result comes back to this fragment.
 */
package com.fenvinia.news.fragment.friend;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.base.BaseFriendFragment;
import com.fenvinia.news.databinding.FragmentToolsFriendLayoutBinding;
import com.fenvinia.news.model.FriendModel;
import com.fenvinia.news.model.NewsImageModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.utils.CommentUtils;
import com.fenvinia.news.utils.ShareDialogUtils;
import com.fenvinia.news.viewmodel.EPaiViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tools/friend/fgt")
public class FriendToolsFragment extends BaseFriendFragment<FragmentToolsFriendLayoutBinding, EPaiViewModel>
        implements View.OnClickListener {
    private static final int LOGIN_RESULT = 1;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tools_friend_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        if (friendModel != null) {
            // A zero count leaves the text as laid out.
            if (friendModel.getLikeCount()>0)
                binding.txtMainZan.setText(String.valueOf(friendModel.getLikeCount()));
            // Blue marks a liked post and gray an unliked one, applied to both the count and the
            // icon.
            setColor(binding.txtMainZan, friendModel.isLiked());
            setColor(binding.ivMainZan, friendModel.isLiked());
        }
        registerListener();
    }

    private void registerListener() {
        binding.ivShare.setOnClickListener(this);
        binding.ivMainZan.setOnClickListener(this);
        binding.llInput.setOnClickListener(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_share) {
            // Sharing needs both a post and a non-empty share URL template from the preloaded
            // resources; otherwise the tap does nothing.
            if (friendModel != null && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getShareDynamicsUrl())) {
                NewsModel newsModel = new NewsModel(1);
                // The post's uuid doubles as the share id, and the DYNAMIC type marks it as a
                // dynamic rather than an article.
                newsModel.setId(friendModel.getUuid());
                newsModel.setType(Constant.Type.DYNAMIC);
                // An empty content leaves the title unset.
                if (!TextUtils.isEmpty(friendModel.getContent())){
                    newsModel.setTitle(friendModel.getContent());
                }
                // Use the first non-empty image as the share thumbnail
                if (friendModel.getImages()!=null) {
                    for (FriendModel.ImageModel imageModel : friendModel.getImages()) {
                        if (imageModel != null && !TextUtils.isEmpty(imageModel.getUrl())) {
                            List<NewsImageModel> newsImageModels = new ArrayList<>();
                            NewsImageModel newsImageModel = new NewsImageModel();
                            newsImageModel.setImageUrl(imageModel.getUrl());
                            newsImageModels.add(newsImageModel);
                            newsModel.setThumbnails(newsImageModels);
                            break;
                        }
                    }
                }
                // The template's "{dynamicId}" placeholder is replaced by the uuid, so
                // "share/{dynamicId}" with uuid "a1" becomes "share/a1".
                newsModel.setShareUrl(ResourcePreloadUtil.getPreload().getShareDynamicsUrl().replace("{dynamicId}",friendModel.getUuid()));
                ShareDialogUtils.getITEM().showShareDialog(getActivity(), newsModel, true, true);
            }
        } else if (view.getId() == R.id.ll_input) {
            // Guests are sent to login, and nothing here reopens the input afterwards.
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null)
                ARouter.getInstance().build("/container/activity/act")
                        .withSerializable("key", Constant.ActivityType.LOGIN).navigation();
            else
                CommentUtils.getITEM().showInput(getContext(), binding.getViewModel(), friendModel);
        } else if (view.getId() == R.id.iv_main_zan) {
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
                ARouter.getInstance().build("/container/activity/act")
                        .withSerializable("key", Constant.ActivityType.LOGIN).navigation();
            } else if (friendModel != null) {
                // A like is recorded once. The flag is set locally before saveLike, and the shown
                // count is the stored count plus one (5 shows 6) while getLikeCount itself is
                // unchanged. Later taps only reapply the liked colours.
                if (!friendModel.isLiked()) {
                    friendModel.setLiked(true);
                    binding.txtMainZan.setText(String.valueOf(friendModel.getLikeCount() + 1));
                    viewModel.saveLike(friendModel.getUuid());
                }
                setColor(binding.txtMainZan, friendModel.isLiked());
                setColor(binding.ivMainZan, friendModel.isLiked());
            }
        }
    }

    /**
     * Text views get a new text colour and image views a colour filter. Any other view type is
     * left untouched.
     */
    private void setColor(View view, boolean like) {
        if (like) {
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(getContext().getResources().getColor(R.color.subscription_blue));
            } else if (view instanceof ImageView) {
                ((ImageView) view).setColorFilter(getContext().getResources().getColor(R.color.subscription_blue));
            }
        } else {
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(getContext().getResources().getColor(R.color.black_66));
            } else if (view instanceof ImageView) {
                ((ImageView) view).setColorFilter(getContext().getResources().getColor(R.color.black_66));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
