/*
 * Shows a keyword search for reporters as a list, and opens a reporter's page or message view from
 * a row. A search starts from the select button or from releasing the search or Enter key. It
 * resets the page counter and the shared result list, hides the keyboard and asks the view model
 * for that page. Replies arrive through the view model's mNewsList LiveData, whose observer
 * appends rows whose id is not yet shown and sets the load-more footer state. The adapter draws
 * the same list the fragment fills, so every change is followed by notifyDataSetChanged.
 */
package com.fenvinia.news.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorronex.code.utils.KeyboardUtils;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.common.util.ImageLoadUtile;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.databinding.FragmentSearchReporterLayoutBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.utils.NewsModelUtil;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.SettingLoginViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/searchReporter/list/fgt")
public class SearchReporterFragment extends BaseDetailFragment<FragmentSearchReporterLayoutBinding, SettingLoginViewModel> {
    /**
     * Offset of 3 added to getResult() to form the request code used when a row opens the person
     * screen.
     */
    private static final int WORKER_RESULT = 3;

    /**
     * Page to ask for next. Each new search sets it to 1, and every emission of mNewsList raises
     * it by one, empty or not, so after the first reply it is 2.
     */
    private int SEARCH_CURREN_PAGE_NUM = 1;
    /**
     * Backing list handed to mItemAdapter below, so the adapter draws exactly what this list holds
     * and must be notified after each change.
     */
    private final List<NewsModel> SEARCH_RESULT_NEWS = new ArrayList<>();
    private final ListItemSelectAdapter mItemAdapter = new ListItemSelectAdapter(SEARCH_RESULT_NEWS);

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return R.layout.fragment_search_reporter_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();

        binding.rlTitleBack.setOnClickListener(v -> getActivity().finish());

        LinearLayoutManager seinLayoutManager = new LinearLayoutManager(BaseApplication.getInstance());
        binding.searchResultList.setLayoutManager(seinLayoutManager);
        // Load-more is switched off, both on scrolling and for a short first page, and no
        // load-more listener is set, so each request here comes from a new search. The footer view
        // only shows the state set by loadMoreEnd or loadMoreComplete.
        mItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mItemAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                List data = baseQuickAdapter.getData();
                NewsModel model = (NewsModel) data.get(position);
                // Null rows, rows whose item type is 1000 or more, and rows with no author are
                // ignored; only the rest open the person screen.
                if (model == null || model.getItemType() >= 1000 || model.getAuthorModel() == null) {
                    return;
                }

                // The person screen gets the WORKER type and the whole row model, and is started
                // for a result with request code getResult() + 3.
                ARouter.getInstance()
                        .build("/person/activity/act")
                        .withSerializable("key", Constant.ActivityType.WORKER)
                        .withSerializable("model", model)
                        .navigation(getActivity(), getResult()+WORKER_RESULT);
            }
        });

        binding.searchResultList.setAdapter(mItemAdapter);

        binding.tvSearchSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty keyword does nothing, so a blank query never clears the current
                // results.
                if (binding.searchKeyWordEditText.getText() != null && !binding.searchKeyWordEditText.getText().toString().isEmpty()) {
                    initLoadSearch();
                }
            }
        });

        binding.searchKeyWordEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only key release counts, so one press starts one search rather than one each for
                // the down and up events. Returning true consumes that event, while every other
                // key and action falls through to the field.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {//搜索键和回车键
                    if ((KeyEvent.KEYCODE_SEARCH == keyCode ||KeyEvent.KEYCODE_ENTER == keyCode)
                            && !binding.searchKeyWordEditText.getText().toString().isEmpty()) {
                        initLoadSearch();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void initLoadSearch() {
        // Starts over from page 1 with an empty list. The adapter is notified before the request,
        // so the old rows disappear at once instead of mixing with the new results.
        SEARCH_CURREN_PAGE_NUM = 1;
        SEARCH_RESULT_NEWS.clear();
        mItemAdapter.notifyDataSetChanged();

        // 此处隐藏输入法
        KeyboardUtils.hideKeyboard(binding.searchKeyWordEditText);

        loadMore();
    }

    private void loadMore() {
        // The keyword is read from the field again at request time.
        binding.getViewModel().getReporterList(SEARCH_CURREN_PAGE_NUM, binding.searchKeyWordEditText.getText().toString());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.mNewsList.observe(this, new Observer<NewsPageModel<List<NewsModel>>>() {
            @Override
            public void onChanged(NewsPageModel<List<NewsModel>> d) {
                // The counter moves on for every reply, including a null or empty one.
                SEARCH_CURREN_PAGE_NUM++;
                // Example: rows with ids a and b are shown and the reply holds b and c, so only c
                // is appended. A null or empty reply instead clears every row and marks loading as
                // ended.
                if (d != null && d.getData() != null && !d.getData().isEmpty()) {
                    // 防止数据重复加载(每次List<NewsModel>存储或更新的时候进行判断）
                    for (NewsModel model : d.getData()) {
                        if (!isHaveEntity(model)) {
                            SEARCH_RESULT_NEWS.add(model);
                        }
                    }

                    // When the reply's current page equals its total page count, the footer shows
                    // the end state; otherwise it returns to idle.
                    if(d.getCurrentPage() == d.getTotalPage()) {
                        mItemAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mItemAdapter.getLoadMoreModule().loadMoreComplete();
                    }

                    mItemAdapter.notifyDataSetChanged();
                } else {
                    SEARCH_RESULT_NEWS.clear();
                    mItemAdapter.getLoadMoreModule().loadMoreEnd();
                    mItemAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     *  防止数据重复加载(根据id判断)
     * @param model 实体咨询内容
     */
    private boolean isHaveEntity(NewsModel model){
        // A model with no id is never treated as a duplicate, so it is always added.
        if(model.getId() == null || SEARCH_RESULT_NEWS.isEmpty()) {
            return false;
        }

        // Linear scan comparing ids with equals, so each incoming model costs one pass over the
        // rows already shown.
        for(NewsModel entity : SEARCH_RESULT_NEWS) {
            if(model.getId().equals(entity.getId())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Renders rows of item type 1 with the news_reporter_item layout, binding title, description,
     * avatar and the follow view.
     */
    class ListItemSelectAdapter extends BaseMultiItemQuickAdapter<NewsModel, BaseViewHolder> implements LoadMoreModule {
        public ListItemSelectAdapter(List<NewsModel> data) {
            super(data);
            addItemType(1, R.layout.news_reporter_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsModel newsModel) {
            helper.setText(R.id.service_list_item_title, newsModel.getTitle());
            helper.setText(R.id.item_description, newsModel.getDescription());

            // The follow view opens the user message detail screen with a fresh type 1 model
            // carrying the row's id and the author's name as its title. It does nothing when the
            // row has no author or the author id is empty.
            helper.getView(R.id.service_follow).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (newsModel != null && newsModel.getAuthorModel() != null && !TextUtils.isEmpty(newsModel.getAuthorModel().getId())) {
                        NewsModel model = new NewsModel(1);
                        model.setId(newsModel.getId());
                        model.setTitle(newsModel.getAuthorModel().getName());
                        ARouter.getInstance()
                                .build("/container/activity/act")
                                .withSerializable("key", Constant.ActivityType.USER_MESSAGE_DETAIL)
                                .withSerializable("model", model)
                                .navigation();
                    }
                }
            });

            ImageView view = helper.findView(R.id.iv_image);

            // The avatar is loaded only when the row has a thumbnail URL.
            if (NewsModelUtil.getmNewsModelUtil().isThumbnailUrl(newsModel)) {
                ImageLoadUtile.getInstance().headImageDisplay(view, NewsModelUtil.getmNewsModelUtil().getThumbnailUrl(newsModel));
            }
        }
    }
}
