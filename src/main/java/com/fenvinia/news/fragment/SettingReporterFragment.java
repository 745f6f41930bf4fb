/*
 * Shows a pull-to-refresh list of reporters, loaded through SettingLoginViewModel.getReporterList,
 * with header buttons for search and for submitting a tip. refreshNewsList resets the page counter
 * and requests data. The mNewsList observer then either replaces asItems (page 1) or appends only
 * entries whose id is not yet listed, advances the counter and tells the load-more module whether
 * more pages remain. A second observer maps the view model's subscribe state onto the refresh
 * spinner. Row taps open the reporter's person screen, and each row's follow button opens a
 * message screen, or the login screen when nobody is signed in.
 */
package com.fenvinia.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorronex.view.LinearLayout;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.base.BaseFragment;
import com.fenvinia.common.base.UserInfoModel;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.databinding.FragmentSettingReporterListBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.utils.NewsModelUtil;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/reporter/list/fgt")
public class SettingReporterFragment extends BaseFragment<FragmentSettingReporterListBinding, SettingLoginViewModel> {
    /**
     * Offset added to getResult() to form the request code passed when the person screen is opened
     * from a row.
     */
    private static final int WORKER_RESULT =3;
    /**
     * Next page to request. refreshNewsList sets it to 1 and every mNewsList emission, null ones
     * included, adds 1, so once page 1 has arrived it holds 2 and loadMore asks for page 2.
     */
    private int page = 1;

    /**
     * Backing list handed to the adapter at construction; the observer edits this list in place
     * and then calls notifyDataSetChanged rather than giving the adapter new data.
     */
    private final List<NewsModel> asItems = new ArrayList<>();
    /**
     * Built at field initialisation, so a result that arrives before initAdapter attaches it to
     * the RecyclerView still ends up in asItems.
     */
    private final SettingReporterFragment.ListItemSelectAdapter mItemAdapter = new SettingReporterFragment.ListItemSelectAdapter(asItems);  //普通的适配器



    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_setting_reporter_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.tvTitle.setText(R.string.reporter_title);
        // The empty-state text is formatted from the follow-reporter title, and the second
        // empty-state line is hidden for this screen.
        binding.loadLayout.nodataTv.setText(getString(R.string.loading_nodata_collection_one,getString(R.string.follow_reporter_title)));
        binding.loadLayout.nodataTvTwo.setVisibility(View.GONE);

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null){
                    getActivity().finish();
                }
            }
        });

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshNewsList();
            }
        });
        //搜索
        binding.rlSearch.setOnClickListener(view -> {
            ARouter.getInstance().build("/container/activity/act")
                    .withSerializable("key", Constant.ActivityType.REPORTER_SEARCH)
                    .navigation();
        });

        //提报料
        binding.baoliaoButton.setOnClickListener(view -> {
            // With no signed-in user the tip button leads to the login screen instead of the
            // feedback form.
            if(ResourcePreloadUtil.getPreload().getUserInfoModel() == null){
                ARouter.getInstance().build("/container/activity/act")
                        .withSerializable("key", Constant.ActivityType.LOGIN)
                        .navigation();
            }else {
                // A fresh model of item type 1 whose only content is the title is sent as the
                // feedback screen's model.
                NewsModel newsModel = new NewsModel(1);
                newsModel.setTitle("报料");
                ARouter.getInstance().build("/container/activity/act")
                        .withSerializable("key", Constant.ActivityType.MY_FEED_BACK)
                        .withSerializable("model" ,newsModel)
                        .navigation();
            }
        });

        // The first request goes out before the adapter is attached; the observer fills asItems
        // whenever the result comes back.
        refreshNewsList();

        initAdapter();
    }

    //初始化适配器
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApplication.getInstance());
        binding.newsList.setLayoutManager(layoutManager);
        // Both load-more switches are turned off here, while the listener still routes to
        // loadMore.
        mItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mItemAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mItemAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        mItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                NewsModel item = (NewsModel) adapter.getData().get(position);
                if (item == null){
                    return;
                }
                // Items with a type of 1000 or more do not react to taps.
                if (item.getItemType() >= 1000 ){
                    return;
                }
                // Rows without an author model do nothing; otherwise the whole item goes to the
                // person screen.
                if (item.getAuthorModel() != null){
                    ARouter.getInstance().build("/person/activity/act")
                            .withSerializable("key", Constant.ActivityType.WORKER)
                            .withSerializable("model" ,item)
                            .navigation(getActivity(), getResult()+WORKER_RESULT);
                }

            }
        });
        binding.newsList.setAdapter(mItemAdapter);
    }

    //上拉加载
    private void loadMore() {
        // Uses page as already advanced by the observer, so no increment happens here.
        binding.getViewModel().getReporterList( page,null);
    }

    //刷新新闻列表
    private void refreshNewsList() {
        // Resetting to 1 makes the next response replace the list instead of being appended.
        page = 1;
        binding.getViewModel().getReporterList( page,null);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mNewsList.observe(this, new Observer<NewsPageModel<List<NewsModel>>>() {
            @Override
            public void onChanged(NewsPageModel<List<NewsModel>> listNewsPageModel) {
                // Incremented before the null check, so a null emission still moves the counter
                // forward.
                page++;
                if (listNewsPageModel != null) {
                    // Page 1 clears the list and takes the response as is, without checking ids.
                    if (listNewsPageModel.getCurrentPage() == 1) {
                        asItems.clear();
                        if (listNewsPageModel.getData() != null){
                            asItems.addAll(listNewsPageModel.getData());
                        }
                    } else {
                        if (listNewsPageModel.getData() != null){
                            // Later pages keep only items whose id is not already listed: if ids 5
                            // and 6 are shown and the response brings 6 and 7, only 7 is added.
                            List<NewsModel> needAdds = new ArrayList<>(listNewsPageModel.getData().size());
                            for (NewsModel item : listNewsPageModel.getData()){
                                if (!isHaveEntity(item)){
                                    needAdds.add(item);
                                }
                            }
                            asItems.addAll(needAdds );
                        }
                    }
                    // Equal current and total pages end loading: page 3 of 3 calls loadMoreEnd,
                    // page 2 of 3 calls loadMoreComplete.
                    if (listNewsPageModel.getCurrentPage() == listNewsPageModel.getTotalPage()) {
                        mItemAdapter.getLoadMoreModule().loadMoreEnd();
                    }else {
                        mItemAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    mItemAdapter.notifyDataSetChanged();
                } else {
                    // A null page model redraws the current list and ends loading.
                    mItemAdapter.notifyDataSetChanged();
                    mItemAdapter.getLoadMoreModule().loadMoreEnd();
                }
                // An empty list swaps the list area for the no-data layout; a non-empty one shows
                // the list again.
                if(asItems.isEmpty()){
                    binding.loadLayout.layout2.setVisibility(View.VISIBLE);
                    binding.swipeRefresh.setVisibility(View.GONE);
                }else{
                    binding.loadLayout.layout2.setVisibility(View.GONE);
                    binding.swipeRefresh.setVisibility(View.VISIBLE);
                }
            }
        });
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, stateEnum -> {
            // Idle shows the refresh spinner, Success, Error and NoNet hide it, and any other
            // state leaves it as it is.
            switch (stateEnum) {
                case Idle:
                    binding.swipeRefresh.setRefreshing(true);
                    break;
                case Success:
                case Error:
                case NoNet:
                    binding.swipeRefresh.setRefreshing(false);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Multi-type adapter that also implements LoadMoreModule, which is what makes
     * getLoadMoreModule available to the fragment.
     */
    class ListItemSelectAdapter extends BaseMultiItemQuickAdapter<NewsModel, BaseViewHolder> implements LoadMoreModule {

        public ListItemSelectAdapter(List<NewsModel> data) {
            super(data);
            // Only item type 1 is registered, mapped to the reporter row layout.
            addItemType(1, R.layout.news_reporter_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, NewsModel newsModel) {
            holder.setText(R.id.service_list_item_title, newsModel.getTitle());
            holder.setText(R.id.item_description,newsModel.getDescription());
            //添加关注监听
            holder.getView(R.id.service_follow).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The signed-in user is looked up at click time, not at bind time.
                    if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null){
                        ARouter.getInstance().build("/container/activity/act")
                                .withSerializable("key", Constant.ActivityType.LOGIN)
                                .navigation();
                    } else {
                        // Navigation needs an author with a non-empty id; otherwise the click does
                        // nothing.
                        if(newsModel != null && newsModel.getAuthorModel() != null && !TextUtils.isEmpty(newsModel.getAuthorModel().getId())){
                            // The message screen gets a new type-1 model carrying the row's id and
                            // the author's name as title.
                            NewsModel model = new NewsModel(1);
                            model.setId(newsModel.getId());
                            model.setTitle(newsModel.getAuthorModel().getName());
                            ARouter.getInstance().build("/container/activity/act")
                                    .withSerializable("key" , Constant.ActivityType.USER_MESSAGE_DETAIL)
                                    .withSerializable("model" ,model)
                                    .navigation();
                        }
                    }
                }
            });
            final ImageView imageView = holder.findView(R.id.iv_image);
            // Rows with a thumbnail URL load it through headImageDisplay; the rest show the
            // default icon.
            if (NewsModelUtil.getmNewsModelUtil().isThumbnailUrl(newsModel)) {
                ImageLoadUtile.getInstance().headImageDisplay(imageView, NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(newsModel));
            }else {
                ImageLoadUtile.display(imageView, R.mipmap.icon_default);
            }
            // Hides the follow button on the row whose id equals the signed-in user's id, and
            // shows it on every other row, so recycled views never keep a stale state.
            UserInfoModel userInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
            if (userInfoModel != null && userInfoModel.getId().equals(newsModel.getId()) ){
                holder.<LinearLayout>findView(R.id.service_follow).setVisibility(View.GONE);
            } else {
                holder.<LinearLayout>findView(R.id.service_follow).setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Linear scan of asItems by id for the page merge. An item with a null id is never reported as
     * present, so such items are always appended.
     */
    private boolean isHaveEntity(NewsModel item) {
        if (item.getId() == null || asItems.isEmpty()){
            return false;
        }
        boolean ret = false;
        for (NewsModel one : asItems) {
            if(item.getId().equals(one.getId())){
                ret = true;
                break;
            }
        }
        return ret;
    }
}
