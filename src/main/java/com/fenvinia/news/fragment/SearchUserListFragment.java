/*
 * Searches users by keyword and shows them in a refreshable, paged list where each row can be
 * followed or unfollowed. search(), called by the base search fragment, and pull-to-refresh both
 * request page 1, and the load-more footer requests the stored next page. Replies through the view
 * model's mEvent replace the list on page 1 and append rows with unseen ids on later pages. The
 * subscription state drives the refresh spinner. A follow tap flips the row at once and sends the
 * change through a SettingLoginViewModel bound in initData, or opens login when no token is
 * stored.
 */
package com.fenvinia.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.base.BaseSearchFragment;
import com.fenvinia.news.databinding.FragmentNewsListBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.utils.NewsModelUtil;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.NewsListViewModel;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/userSearch/search/fgt")
public class SearchUserListFragment extends BaseSearchFragment<FragmentNewsListBinding, NewsListViewModel> {

    /**
     * Shared with mItemAdapter, which draws exactly this list.
     */
    private final List<NewsModel> asItems = new ArrayList<>();
    private final ListItemSelectAdapter mItemAdapter = new ListItemSelectAdapter(asItems);

    /**
     * The next page to request. It starts at 1 and is set past the page of every non-null response.
     */
    private int page = 1;
    private String keyword;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return R.layout.fragment_news_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The follow button in each row sends its request through this bound model, so it has to
        // be set before any row is clicked.
        binding.setSettingModel(new SettingLoginViewModel(BaseApplication.getInstance()));

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh asks again for page 1 with the last keyword, and the page 1 reply then
                // replaces the whole list.
                page  = 1;
                loadMore();
            }
        });

        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApplication.getInstance());
        binding.newsList.setLayoutManager(layoutManager);
        mItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mItemAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // The footer requests the page held in page, which the last reply set to its current page
        // plus one.
        mItemAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        mItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                List data = baseQuickAdapter.getData();
                NewsModel model = (NewsModel) data.get(position);
                // Null rows, rows typed 1000 or above and rows without an author do not navigate.
                if (model == null || model.getItemType() >= 1000 || model.getAuthorModel() == null) {
                    return;
                }

                // Opens the person screen with the PAIKE type and the full row model; no result is
                // requested.
                ARouter.getInstance()
                        .build("/person/activity/act")
                        .withSerializable("key", Constant.ActivityType.PAIKE)
                        .withSerializable("model", model)
                        .navigation();
            }
        });

        binding.newsList.setAdapter(mItemAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.mEvent.observe(this, new Observer<NewsPageModel<List<NewsModel>>>() {
            @Override
            public void onChanged(NewsPageModel<List<NewsModel>> d) {
                if (d != null && d.getData() != null) {
                    // Example: a reply for page 2 of 5 sets page to 3 and leaves the footer idle.
                    // A reply for page 5 of 5 sets it to 6 and ends loading.
                    page = d.getCurrentPage() + 1;
                    // A first page replaces all rows without the id check, so a new search or
                    // refresh never keeps rows from the previous one.
                    if (d.getCurrentPage() == 1) {
                        asItems.clear();
                        asItems.addAll(d.getData());
                    } else {
                        // Later pages keep only models whose id is not already in asItems. The
                        // check runs before the batch is added, so two equal ids inside one batch
                        // are both kept.
                        List<NewsModel> list = new ArrayList<>(d.getData().size());
                        // 防止数据重复加载(每次List<NewsModel>存储或更新的时候进行判断）
                        for (NewsModel model : d.getData()) {
                            if (!isHaveEntity(model)) {
                                list.add(model);
                            }
                        }
                        asItems.addAll(list);
                    }

                    if(d.getCurrentPage() == d.getTotalPage()) {
                        mItemAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mItemAdapter.getLoadMoreModule().loadMoreComplete();
                    }

                    mItemAdapter.notifyDataSetChanged();
                } else {
                    // A null reply or null data only ends loading; the rows already shown stay.
                    mItemAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });

        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, se -> {
            switch (se) {
                case Loading:
                    // Loading shows the refresh spinner and any other state hides it, so the
                    // spinner also appears for load-more and search requests.
                    binding.swipeRefresh.setRefreshing(true);
                    break;
                default:
                    binding.swipeRefresh.setRefreshing(false);
                    break;
            }
        });
    }

    private void loadMore() {
        // Uses the stored keyword, which is null until search() runs.
        binding.getViewModel().searchUser(page, keyword);
    }

    /**
     *  防止数据重复加载(根据id判断)
     * @param model 实体咨询内容
     */
    private boolean isHaveEntity(NewsModel model){
        // Models with no id never count as duplicates.
        if(model.getId() == null || asItems.isEmpty()) {
            return false;
        }

        for(NewsModel entity : asItems) {
            if(model.getId().equals(entity.getId())) {
                return true;
            }
        }

        return false;
    }

    class ListItemSelectAdapter extends BaseMultiItemQuickAdapter<NewsModel, BaseViewHolder> implements LoadMoreModule {

        public ListItemSelectAdapter(List<NewsModel> data) {
            super(data);
            // Only item type 1 is registered, drawn with the news_user_item layout.
            addItemType(1, R.layout.news_user_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsModel newsModel) {
            helper.setText(R.id.service_list_item_title, newsModel.getTitle());

            // Stays empty when the row has no author. The own-row check below runs only for a
            // non-empty user id, so it never matches such a row.
            String id = "";
            if (newsModel.getAuthorModel() != null) {
                helper.setText(R.id.item_description, "ID:" + newsModel.getAuthorModel().getMemberuId());
                id = newsModel.getAuthorModel().getId();
            }

            TextView textView = helper.getView(R.id.service_follow);
            // Only an is_follow of 1 shows the followed style; any other value, or no author,
            // shows the follow style.
            if(newsModel.getAuthorModel() != null && 1 == newsModel.getAuthorModel().getIs_follow()) {
                textView.setText(R.string.follow_status_on);
                textView.setBackgroundResource(R.drawable.button_round_line_normal_gray);
            } else {
                textView.setText(R.string.follow_status_off);
                textView.setBackgroundResource(R.drawable.button_round_nomal_blue);
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A stored user with a non-empty token counts as logged in. Otherwise the tap
                    // opens the login screen and the row is left unchanged.
                    if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken())) {
                        // The direction comes from the button's current text. The button and the
                        // row's model flip at once, before the request, with "1" to follow and "0"
                        // to unfollow.
                        if (v.getContext().getResources().getString(R.string.follow_status_off).equals(textView.getText().toString())) {
                            textView.setText(R.string.follow_status_on);
                            textView.setBackgroundResource(R.drawable.button_round_line_normal_gray);
                            binding.getSettingModel().followMember(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken(), "1", newsModel.getId());
                            newsModel.getAuthorModel().setIs_follow(1);
                        } else {
                            textView.setText(R.string.follow_status_off);
                            textView.setBackgroundResource(R.drawable.button_round_nomal_blue);
                            binding.getSettingModel().followMember(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken(), "0", newsModel.getId());
                            newsModel.getAuthorModel().setIs_follow(0);
                        }
                    } else {
                        ARouter.getInstance()
                                .build("/container/activity/act")
                                .withSerializable("key", Constant.ActivityType.LOGIN)
                                .navigation();
                    }
                }
            });

            // On the logged-in user's own row, where the author id matches, the button is made
            // invisible but keeps its space. It is shown on every other row, and on all rows when
            // no user id is stored.
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null && !TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserInfoModel().getId())) {
                if (id.equals(ResourcePreloadUtil.getPreload().getUserInfoModel().getId())) {
                    textView.setVisibility(View.INVISIBLE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                }
            } else {
                textView.setVisibility(View.VISIBLE);
            }

            ImageView view = helper.findView(R.id.iv_image);

            // Rows without a thumbnail get the default icon, so a reused view does not keep
            // another row's avatar.
            if (NewsModelUtil.getmNewsModelUtil().isThumbnailUrl(newsModel)) {
                ImageLoadUtile.getInstance().headImageDisplay(view, NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(newsModel));
            } else {
                ImageLoadUtile.display(view, R.mipmap.icon_default);
            }
        }
    }

    @Override
    public void search(String keyword) {
        // The list is not cleared here; the page 1 reply replaces it, so the old rows stay visible
        // until then.
        page = 1;
        this.keyword = keyword;
        showSearchResultLayout(true);
        binding.getViewModel().searchUser(page, keyword);
    }

    /**
     * Hiding uses GONE, so the list takes no space.
     */
    private void showSearchResultLayout(boolean type) {
        if (type) {
            binding.newsList.setVisibility(View.VISIBLE);
        } else {
            binding.newsList.setVisibility(View.GONE);
        }
    }

    @Override
    public void initSearchWindow() {
        // Hides the results until the next search.
        showSearchResultLayout(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-binds every row on return, so each follow button re-reads is_follow and the stored
        // login.
        if (null != mItemAdapter) {
            mItemAdapter.notifyDataSetChanged();
        }
    }


}
