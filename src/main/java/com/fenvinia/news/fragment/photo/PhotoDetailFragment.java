/*
 * Shows a news photo gallery as a swipeable banner with a page counter, a caption, a download
 * button and a tools panel. initData asks the view model for either the remote news detail (when
 * newEntity is set) or a locally built photo set (when detailModel is set), and wires the top bar,
 * banner and download button. Results arrive through two LiveData observers that fill mList,
 * notify the banner adapter and refresh the counter and caption through showImageContext. The
 * mEvent path also attaches a routed tools child fragment, which onResume asks to reload, while
 * onResume and onPause report page start and end to TRSCustom.
 */
package com.fenvinia.news.fragment.photo;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.animation.Animator;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.apkfuns.logutils.LogUtils;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.databinding.FragmentPhotoDetailLayoutBinding;
import com.fenvinia.news.fragment.compo.DetailToolsFragment;
import com.fenvinia.news.manager.TRSCustom;
import com.fenvinia.news.model.NewsDetailModel;
import com.fenvinia.news.model.NewsImageModel;
import com.fenvinia.news.viewmodel.CompoDetailViewModel;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/photo/detail/fgt")
public class PhotoDetailFragment extends BaseDetailFragment<FragmentPhotoDetailLayoutBinding, CompoDetailViewModel> {

    /**
     * Counter pattern: argument 1 is the 1-based position, argument 2 the total, so index 2 of 12
     * images gives "3/12" with no zero padding.
     */
    private final String INDEX = "%1$01d/%2$01d";
    private HorizontalImageListAdapter mAdapter;
    NewsDetailModel mNewDetailData;
    private BaseDetailFragment toolsFragment;
    /**
     * Backing list for the banner; it starts empty, is filled by the observers, and each fill is
     * followed by notifyDataSetChanged so the banner sees it.
     */
    private final List<NewsImageModel> mList = new ArrayList<>();
    /**
     * Fade time in milliseconds for showing or hiding the title layout when an image is tapped.
     */
    private final int ANIMATE_DURATION = 150;
    /**
     * Stays empty when no user info is available, and the detail request is then sent with the
     * empty token.
     */
    String token = "";

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_photo_detail_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // 获取新闻详情数据
        if (newEntity != null) {
            if (userInfoModel != null){
                token = userInfoModel.getToken();
            }
            binding.getViewModel().getNewsDetail(newEntity, token);
        }
        if (detailModel != null){
            binding.getViewModel().getNewsPhotoData(detailModel);
        }

        binding.viewTopBar.line.setVisibility(View.GONE);
        binding.viewTopBar.imgBack.setOnClickListener(view -> {
            if (getActivity() != null){
                getActivity().finish();
            }
        });
        // The adapter is built here over the still empty list, before either observer has
        // delivered data.
        mAdapter = new HorizontalImageListAdapter(mList);
        binding.banner
                .setIndicator(new CircleIndicator(BaseApplication.getInstance()),false);
        // Passing false means the banner does not loop, so its current item is used directly as an
        // index into mList by the download button.
        binding.banner.setAdapter(mAdapter,false);
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter and caption in step with the page the user swipes to.
                showImageContext(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.buttonDoowload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking the position against the list size means nothing is downloaded while
                // the list is empty.
                final int currentItem = binding.banner.getCurrentItem();
                if (currentItem < mList.size()) {
                    binding.getViewModel()
                            .downloadImage(getActivity(),mList.get(currentItem));
                }
            }
        });
        // Auto loop is switched off so pages change only when the user swipes.
        binding.banner.setPageTransformer(new ZoomOutPageTransformer());
        binding.banner.isAutoLoop(false);

    }


    /**
     * Builds the "n/total" label and styles only its first number: for index 9 of 12 the text is
     * "10/12" and the span covers characters 0 to 2, the length of "10"; an index at or past the
     * list size changes nothing.
     */
    private void showImageContext(int index) {
        final int size = mList.size();
        if (index < size) {
            String text = String.format(INDEX, index + 1, size);
            SpannableString tag = new SpannableString(text);
            TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(getContext(), R.style.photo_title);
            tag.setSpan(textAppearanceSpan, 0, String.valueOf(index + 1)
                    .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.numberTitle.setText(tag);

            // The caption is shown and made scrollable only when the image has non-empty content;
            // otherwise it is hidden so an earlier caption does not linger.
            if (mList.get(index).getContent() != null
                    && !mList.get(index).getContent().isEmpty()) {
                binding.serviceListItemTitle.setText(mList.get(index).getContent());
                binding.serviceListItemTitle.setVisibility(View.VISIBLE);
                binding.serviceListItemTitle.setMovementMethod(ScrollingMovementMethod.getInstance());
            } else {
                binding.serviceListItemTitle.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Handles the detail loaded for newEntity: it shows the tools area, updates newEntity from
        // the detail, then loads the images.
        viewModel.mEvent.observe(this, new Observer<NewsDetailModel>() {
            @Override
            public void onChanged(NewsDetailModel newsDetailModel) {
                LogUtils.d("接收数据新闻详情");
                if (newsDetailModel != null){
                    mNewDetailData = newsDetailModel;
                    binding.flContent.setVisibility(View.VISIBLE);
                    // 更新信息
                    convertNewsDetailModelToNewsModel(newEntity,mNewDetailData);
                    // The tools fragment is looked up by route with the updated newEntity as
                    // "param", and replace is used so a repeated event swaps the panel rather than
                    // stacking another.
                    toolsFragment = (BaseDetailFragment) ARouter.getInstance()
                            .build("/tools/detail/fgt")
                            .withSerializable("param", newEntity)
                            .navigation();
                    if (toolsFragment != null) {
                        getChildFragmentManager()
                                .beginTransaction()
                                .replace(R.id.fl_content, toolsFragment)
                                .commit();
                    }

                    // Clearing first makes each detail event replace the images instead of
                    // appending to them.
                    if (!mList.isEmpty()){
                        mList.clear();
                    }
                    if (newsDetailModel.getImageModels() != null
                            && !newsDetailModel.getImageModels().isEmpty()) {
                        List<NewsImageModel> lgs = newsDetailModel.getImageModels();
                        mList.addAll(lgs);
                        showImageContext(0);
                    }
                    // Notifying runs even when the detail has no images, so the banner then shows
                    // the cleared list.
                    mAdapter.notifyDataSetChanged();
                }

                // Preview mode hides the tools area and the more button, overriding the visibility
                // set above.
                if (newEntity.isShowPreview()) {
                    binding.flContent.setVisibility(View.GONE);
                    binding.viewTopBar.imgRightMore.setVisibility(View.GONE);
                }
            }
        });
        // Handles a photo set built from detailModel, adding its images to mList and opening on
        // the first one flagged as selected.
        viewModel.mPhotoEvent.observe(this, new Observer<NewsDetailModel>() {
            @Override
            public void onChanged(NewsDetailModel newsDetailModel) {
                LogUtils.d("接收数据构造的图片浏览器");
                if (newsDetailModel.getImageModels() != null
                        && !newsDetailModel.getImageModels().isEmpty()) {
                    List<NewsImageModel> lgs = newsDetailModel.getImageModels();
                    mList.addAll(lgs);
                    boolean isSelect = false;
                    // 查找选中的item
                    for (int position = 0 ; position < mList.size(); position ++){
                        if (mList.get(position).isSelected()){
                            isSelect = true;
                            // Passing false jumps straight to the selected image without a page
                            // animation.
                            binding.banner.setCurrentItem(position,false);
                            showImageContext(position);
                            break;
                        }
                    }
                    // With no image flagged as selected, the counter and caption fall back to the
                    // first image.
                    if (!isSelect) {
                        // 默认显示从0开始
                        showImageContext(0);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Binds each NewsImageModel to an image page and lets a tap on the image show or hide the
     * title layout.
     */
    class HorizontalImageListAdapter extends BannerAdapter<NewsImageModel, HorizontalImageListAdapter.BannerImageViewHolder> {

        public HorizontalImageListAdapter(List<NewsImageModel> datas) {
            super(datas);
        }

        @Override
        public BannerImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            return new BannerImageViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.news_list_horizontal_prictur_item, parent, false));
        }

        @Override
        public void onBindView(BannerImageViewHolder holder, NewsImageModel data, int position, int size) {
            // The item layout's own title is always hidden, since the caption is shown in the
            // fragment's shared title area.
            holder.mTextView.setVisibility(View.GONE);
            // An image is loaded, with a default picture as placeholder, only when it has a
            // non-empty URL.
            if (data.getImageUrl() != null && !data.getImageUrl().isEmpty()){
                ImageLoadUtile.display(holder.mImageView, data.getImageUrl(), R.drawable.ic_default_pic);
            }
            holder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (binding.titleLayout.getVisibility() == View.VISIBLE) {
                        // Alpha is reset to full so the fade-out always starts from fully shown,
                        // and the listener sets GONE only once the fade ends.
                        binding.titleLayout.setAlpha(1.0f);
                        binding.titleLayout.animate().alpha(0.0f).setDuration(ANIMATE_DURATION).setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                binding.titleLayout.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });
                    } else {
                        binding.titleLayout.setVisibility(View.VISIBLE);
                        // The view is made visible at zero alpha so it fades in from invisible.
                        binding.titleLayout.setAlpha(0.0f);
                        // Clearing the listener stops the fade-out's end handler from setting the
                        // layout back to GONE after this fade-in.
                        binding.titleLayout.animate().alpha(1.0f).setDuration(ANIMATE_DURATION).setListener(null);
                    }
                }
            });
        }




        /**
         * Holds the image and title views of one banner page, found once when the page layout is
         * inflated.
         */
        class BannerImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView mImageView;
            public TextView mTextView;

            public BannerImageViewHolder(View view) {
                super(view);
                mImageView = view.findViewById(R.id.service_list_item_image);
                mTextView = view.findViewById(R.id.service_list_item_title);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tools fragment reloads its data each time the page resumes, and the cast expects the
        // routed fragment to be a DetailToolsFragment.
        if (toolsFragment != null) {
            ((DetailToolsFragment) toolsFragment).requestData();
        }
        TRSCustom.TRSOnPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page-end tracking passes the loaded detail along with a fixed page label and the class
        // name.
        TRSCustom.TRSOnPageEnd(mNewDetailData, "查看图集详情",getClass().getSimpleName());
    }
}
