/*
 * Runs the search screen, which has two layouts: a history-and-hot page and a paged result list,
 * and only one of them is visible at a time. initData wires the adapters, listeners and key
 * handling, then asks the view models for saved history and recommended subjects.
 * initViewObservable copies each LiveData result into a backing list that its adapter already
 * holds, then notifies that adapter. A search resets the page counter, clears the results and
 * requests page 1. Later pages come from the load-more callback and are merged without duplicate
 * ids. Video playback is released on pause and on back.
 */
package com.fenvinia.news.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lorronex.code.utils.KeyboardUtils;
import com.fenvinia.common.base.BaseApplication;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.BannerImageAdapter;
import com.fenvinia.news.adapter.NewsListItemAdapter;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.dao.SearchDao;
import com.fenvinia.news.databinding.FragmentSearchLayoutBinding;
import com.fenvinia.news.model.FriendModel;
import com.fenvinia.news.model.FriendPageModel;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.EPaiViewModel;
import com.fenvinia.news.viewmodel.SearchNewsViewModel;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment bound to FragmentSearchLayoutBinding and SearchNewsViewModel; the three inner adapters
 * read lists owned by this fragment, so those lists are only cleared and refilled, never
 * reassigned.
 */
public class SearchNewsFragment extends BaseDetailFragment<FragmentSearchLayoutBinding, SearchNewsViewModel>{

    /**
     * Next result page to request, not the last page received; loadMore sends this value and then
     * increments it, and initLoadSearch resets it to 1.
     */
    private int SEARCH_CURREN_PAGE_NUM = 1;
    /**
     * Accumulated result rows for the current keyword; resultItemAdapter is built on this same
     * list instance, so clearing or adding here changes what the adapter shows once it is
     * notified.
     */
    private final List<NewsModel> SEARCH_RESULT_NEWS = new ArrayList<>();
    private final NewsListItemAdapter resultItemAdapter = new NewsListItemAdapter(SEARCH_RESULT_NEWS);

    private final List<NewsModel> HOT_NEWS = new ArrayList<>();
    private final HotNewsListAdapter hotNewsListAdapter = new HotNewsListAdapter(HOT_NEWS);
    private final List<FriendModel.SubjectModel> HOT_TOPIC = new ArrayList<>();
    private final HotTopicListAdapter hotTopicListAdapter = new HotTopicListAdapter(HOT_TOPIC);
    /**
     * Saved search keywords; HistoryListAdapter reads this field directly instead of taking a list
     * in its constructor.
     */
    private final List<SearchDao> HISTORY_NEWS = new ArrayList<>();
    private final HistoryListAdapter historyListAdapter = new HistoryListAdapter();
    private final List<NewsModel> bannerImageList = new ArrayList<>();
    private final BannerImageAdapter bannerImageAdapter = new BannerImageAdapter(bannerImageList, Constant.IMAGE_ROUNDING_RADIUS);
    /**
     * Created at the end of initData; initViewObservable only subscribes to its subject results if
     * it is non-null by then.
     */
    private EPaiViewModel ePaiViewModel = null;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_search_layout;
    }

    /**
     * 初始化变量id
     * @return BR的id
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Flex layout for the history list: keywords flow left to right and wrap onto new rows
        // when a row is full, instead of one per line.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(BaseApplication.getInstance());
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.searchResultList.setLayoutManager(new LinearLayoutManager(BaseApplication.getInstance()));
        binding.searchResultList.setAdapter(resultItemAdapter);
        binding.bannerTopIv.setIndicator(new RectangleIndicator(BaseApplication.getInstance()));
        binding.bannerTopIv.setIndicatorSelectedWidth(BannerUtils.dp2px(12));
        binding.bannerTopIv.setIndicatorNormalWidth(BannerUtils.dp2px(5));
        binding.bannerTopIv.setIndicatorSpace(BannerUtils.dp2px(7));
        binding.bannerTopIv.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(10)));
        binding.bannerTopIv.setAdapter(bannerImageAdapter);
        // On a banner click, opens the detail screen only for items with a non-null type and an
        // item type below 1000, and logs a "click" event when the item carries a non-empty
        // apicshare value.
        bannerImageAdapter.setOnBannerListener(new OnBannerListener<NewsModel>() {
            /**
             * 某个页面被点击
             *
             * @param data     data
             * @param position position
             */
            @Override
            public void OnBannerClick(NewsModel data, int position) {
                // Each check must pass before the intent is built; an item type of 1000 or more is
                // ignored, and so is a null type.
                if(data != null && null != data.getType() && data.getItemType() < 1000) {
                    getActivity().startActivity(DetailUtils.getDetailActivityIntent((data)));
                    //添加banner点击日志
                    if (!TextUtils.isEmpty(data.getApicshare())) {
                        binding.getViewModel().addEvent(data.getApicshare(), "click");
                    }
                }
            }
        });
        resultItemAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        //不可用禁止当条目未填满屏幕时禁止上拉加载
        resultItemAdapter.getLoadMoreModule().setEnableLoadMore(false);
        resultItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // Opens the tapped result through DetailUtils, using the same below-1000 item type rule as
        // the banner; other rows do nothing.
        resultItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                NewsModel item = (NewsModel) adapter.getData().get(position);
                if(item != null && item.getItemType() < 1000) {
                    getActivity().startActivity(DetailUtils.getDetailActivityIntent(item));
                }
            }
        });
        //设置上拉加载更多
        resultItemAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        // Shows a confirm dialog before wiping history; cancel only dismisses it.
        binding.ivHistorySearchDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("确定删除全部历史记录?");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Clears storage and then queries again, so mSearchHistoryEvent sends the
                        // now-empty list and the observer empties HISTORY_NEWS and the adapter.
                        binding.getViewModel().cleanSearchHistory();
                        binding.getViewModel().getSearchHistory();
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                builder.show();

            }
        });
        binding.searchHistoryList.setLayoutManager(flexboxLayoutManager);
        binding.searchHistoryList.setAdapter(historyListAdapter);
        // Tapping a saved keyword puts it in the input box, moves the cursor to the end and runs a
        // fresh search, as if the user had typed it. The index is checked against HISTORY_NEWS
        // first, because the list may have been refilled since the row was bound.
        historyListAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if(position < HISTORY_NEWS.size()) {
                    SearchDao searchDao = HISTORY_NEWS.get(position);
                    if (searchDao != null) {
                        binding.searchKeyWordEditText.setText(searchDao.getKeyword());
                        binding.searchKeyWordEditText.setSelection(searchDao.getKeyword().length());
                        initLoadSearch();
                    }
                }
            }
        });
        binding.hotSearchList.setLayoutManager(new LinearLayoutManager(BaseApplication.getInstance()));
        binding.hotSearchList.setAdapter(hotNewsListAdapter);
        // Hot news taps open the detail screen under the same below-1000 item type rule, after
        // checking that the index is still inside HOT_NEWS.
        hotNewsListAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if(position < HOT_NEWS.size()) {
                    NewsModel newsModel = HOT_NEWS.get(position);
                    if (newsModel != null && newsModel.getItemType() < 1000) {
                        getActivity().startActivity(DetailUtils.getDetailActivityIntent(newsModel));
                    }
                }
            }
        });
        binding.qzSearchList.setLayoutManager(new LinearLayoutManager(BaseApplication.getInstance()));
        binding.qzSearchList.setAdapter(hotTopicListAdapter);
        // Hot topic taps open the subject detail screen for the subject at that index; there is no
        // item type filter here.
        hotTopicListAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if(position < HOT_TOPIC.size()) {
                    getActivity().startActivity(DetailUtils.getSubjectDetailActivityIntent(HOT_TOPIC.get(position)));
                }
            }
        });
        // The search button does nothing while the input is empty or null, so a blank keyword is
        // never sent.
        binding.tvSearchSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(binding.searchKeyWordEditText.getText() != null && !binding.searchKeyWordEditText.getText().toString().isEmpty()) {
                    initLoadSearch();
                }
            }
        });
        //获取输入框焦点,输入搜索内容完毕点击确定键
        binding.searchKeyWordEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(event.getAction() ==  KeyEvent.ACTION_UP) {
                    if (KeyEvent.KEYCODE_SEARCH == keyCode
                            || KeyEvent.KEYCODE_ENTER == keyCode) {
                        if(!binding.searchKeyWordEditText.getText().toString().isEmpty()) {
                            initLoadSearch();
                            return true;
                        }
                    } else if (KeyEvent.KEYCODE_DEL == keyCode) {
                        showSearchResultLayout(false);
                        return true;
                    }
                }
                return false;
            }
        });
        // Back first releases video, then uses the visibility of historyHotLayout as the screen
        // state: if history is showing, the activity closes; if results are showing, it goes back
        // to history.
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlay();
                if(binding.historyHotLayout.getVisibility() == View.VISIBLE) {
                    if(getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    showSearchResultLayout(false);
                }
            }
        });
        // The first load of history and recommended subjects (offset 0, size 10) happens here; the
        // results arrive through the observers registered in initViewObservable.
        binding.getViewModel().getSearchHistory();
        ePaiViewModel = createViewModel(this, EPaiViewModel.class);
        ePaiViewModel.getRecommendSubject(0, 10);
    }

    /**
     * Starts a new search: resets the counter to page 1 and clears old results before any response
     * can arrive, so rows from the previous keyword are not merged with the new one. It hides the
     * keyboard, switches to the result layout, requests the first page and reloads the saved
     * history list.
     */
    private void initLoadSearch(){
        SEARCH_CURREN_PAGE_NUM = 1;
        SEARCH_RESULT_NEWS.clear();
        // Notifying here blanks the list at once instead of leaving old rows visible until the
        // first page returns.
        resultItemAdapter.notifyDataSetChanged();
        KeyboardUtils.hideKeyboard(binding.searchKeyWordEditText);
        showSearchResultLayout(true);
        loadMore();
        binding.getViewModel().getSearchHistory();
    }

    /**
     * Post-increment sends the current value and then advances it. After initLoadSearch, the first
     * call requests page 1 and leaves the counter at 2; the next load-more requests page 2 and
     * leaves 3.
     */
    private void loadMore() {
        binding.getViewModel().getQueryNews(binding.searchKeyWordEditText.getText().toString(), SEARCH_CURREN_PAGE_NUM++);
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Hot news replaces the list only when the response has data; a null or empty response
        // keeps the list already shown.
        viewModel.mHotEvent.observe(this, new Observer<NewsPageModel<List<NewsModel>>>() {
            @Override
            public void onChanged(@Nullable NewsPageModel<List<NewsModel>> listNewsPageModel) {
                if(listNewsPageModel != null && listNewsPageModel.getData() != null && !listNewsPageModel.getData().isEmpty()) {
                    HOT_NEWS.clear();
                    HOT_NEWS.addAll(listNewsPageModel.getData());
                    hotNewsListAdapter.notifyDataSetChanged();
                }
            }
        });
        // History is always cleared first, so a null or empty response empties the displayed
        // keywords instead of keeping stale ones.
        viewModel.mSearchHistoryEvent.observe(this, new Observer<List<SearchDao>>() {
            @Override
            public void onChanged(@Nullable List<SearchDao> searchDaoList) {
                HISTORY_NEWS.clear();
                if(searchDaoList != null && !searchDaoList.isEmpty()) {
                    HISTORY_NEWS.addAll(searchDaoList);
                }
                historyListAdapter.notifyDataSetChanged();
            }
        });
        // Appends a page of results, skipping any item whose id is already listed. The load-more
        // footer ends when currentPage equals totalPage; otherwise the load is marked complete and
        // the next page can be requested. For example, page 3 of 3 ends paging, and page 2 of 3
        // allows another request.
        viewModel.mQueryEvent.observe(this, new Observer<NewsPageModel<List<NewsModel>>>() {
            @Override
            public void onChanged(@Nullable NewsPageModel<List<NewsModel>> newsModelList) {
                if(newsModelList != null && newsModelList.getData() != null && !newsModelList.getData().isEmpty()) {
                    for(NewsModel newsModel : newsModelList.getData()) {
                        if(!isHaveEntity(newsModel)) {
                            SEARCH_RESULT_NEWS.add(newsModel);
                        }
                    }
                    if(newsModelList.getCurrentPage() == newsModelList.getTotalPage()) {
                        resultItemAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        resultItemAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    resultItemAdapter.notifyDataSetChanged();
                } else {
                    // An empty response with the counter at 2 or lower means the first page came
                    // back empty, since loadMore already moved the counter from 1 to 2. Then any
                    // leftover rows are cleared; an empty later page keeps earlier results and
                    // just ends paging.
                    if (SEARCH_CURREN_PAGE_NUM <= 2) {
                        SEARCH_RESULT_NEWS.clear();
                    }
                    resultItemAdapter.getLoadMoreModule().loadMoreEnd();
                    resultItemAdapter.notifyDataSetChanged();
                }
            }
        });
        // Banner data fully replaces the previous banner list each time it changes.
        viewModel.mListNewsModel.observe(this, new Observer<List<NewsModel>>() {
            @Override
            public void onChanged(@Nullable List<NewsModel> newsModels) {
                bannerImageList.clear();
                bannerImageList.addAll(newsModels);
                bannerImageAdapter.notifyDataSetChanged();
            }
        });
        // Subscribed only if initData has already created ePaiViewModel. A null or empty subject
        // list leaves the current hot topics unchanged.
        if(ePaiViewModel != null) {
            ePaiViewModel.mSubjectEvent.observe(this, new Observer<FriendPageModel<List<FriendModel.SubjectModel>>>() {
                @Override
                public void onChanged(@Nullable FriendPageModel<List<FriendModel.SubjectModel>> listFriendPageModel) {
                    if (listFriendPageModel != null && listFriendPageModel.getList() != null && !listFriendPageModel.getList().isEmpty()) {
                        HOT_TOPIC.clear();
                        HOT_TOPIC.addAll(listFriendPageModel.getList());
                        hotTopicListAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

    }


    /**
     * Keeps the two layouts mutually exclusive; the back button's choice between finishing and
     * returning to history depends on this.
     */
    private void showSearchResultLayout(boolean isShow) {
        if(isShow) {
            binding.searchResultList.setVisibility(View.VISIBLE);
            binding.historyHotLayout.setVisibility(View.GONE);
        } else {
            binding.historyHotLayout.setVisibility(View.VISIBLE);
            binding.searchResultList.setVisibility(View.GONE);
        }
    }

    /**
     * Linear scan by id over the accumulated results. An item with a null id is always treated as
     * new, so such items are never skipped as duplicates.
     */
    private boolean isHaveEntity(NewsModel newsModel) {
        if(newsModel.getId() == null || SEARCH_RESULT_NEWS.isEmpty()) {
            return false;
        }
        for(NewsModel newsModel1 : SEARCH_RESULT_NEWS) {
            if(newsModel.getId().equals(newsModel1.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Releases video players whenever the fragment leaves the foreground, so playback does not
     * continue behind another screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopPlay();
    }

    private void stopPlay() {
        //页面切换停止播放
        Jzvd.releaseAllVideos();
    }

    /**
     * Draws each saved keyword as a chip in the flex layout. Its count and text come straight from
     * the fragment's HISTORY_NEWS.
     */
    class HistoryListAdapter extends RecyclerView.Adapter<HistoryListAdapter.SearchHistoryHolder> {

        private OnItemClickLitener mOnItemClickLitener;

        public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
            this.mOnItemClickLitener = mOnItemClickLitener;
        }

        @Override
        public SearchHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SearchHistoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_history_list_item,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(final SearchHistoryHolder holder, int position) {
            // Rows outside the current list are left unbound rather than indexing past the end.
            if(!HISTORY_NEWS.isEmpty() && position < HISTORY_NEWS.size()) {
                holder.mTextView.setText(HISTORY_NEWS.get(position).getKeyword());
                if (mOnItemClickLitener != null && holder.mViewGroup != null) {
                    // The click handler reports the index the row was bound with; the fragment's
                    // listener checks it against the list size before using it.
                    holder.mViewGroup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = position;
                            mOnItemClickLitener.onItemClick(holder.mViewGroup, pos);
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            return HISTORY_NEWS.size();
        }

        class SearchHistoryHolder extends RecyclerView.ViewHolder {

            public ViewGroup mViewGroup;
            public TextView mTextView;

            public SearchHistoryHolder(View itemView) {
                super(itemView);
                mViewGroup = itemView.findViewById(R.id.flex_box_layout);
                mTextView = itemView.findViewById(R.id.service_list_item_title);
            }
        }
    }

    /**
     * Row-tap callback shared by the three inner adapters; it passes the row container and the
     * bound index.
     */
    interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * Lists hot topic names from the HOT_TOPIC list passed in, and reports taps through
     * OnItemClickLitener.
     */
    class HotTopicListAdapter extends RecyclerView.Adapter<HotTopicListAdapter.HotTopicHolder> {

        private OnItemClickLitener mOnItemClickLitener;

        private final List<FriendModel.SubjectModel> data;

        public HotTopicListAdapter(List<FriendModel.SubjectModel> data) {
            this.data = data;
        }

        public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
            this.mOnItemClickLitener = mOnItemClickLitener;
        }

        @Override
        public HotTopicListAdapter.HotTopicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HotTopicListAdapter.HotTopicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_topic_list_item,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(final HotTopicListAdapter.HotTopicHolder holder, int position) {
            if(!data.isEmpty() && position<=data.size()) {
                holder.mTextView.setText(data.get(position).getName());
                // 使用setOnClickListener(View.OnClickListener)指定Click的监听器
                if (mOnItemClickLitener != null && holder.mViewGroup != null) {
                    holder.mViewGroup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = position;
                            mOnItemClickLitener.onItemClick(holder.mViewGroup, pos);
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Holds the row container, an image view and the name text; only the container and the
         * text are used in binding.
         */
        class HotTopicHolder extends RecyclerView.ViewHolder {

            public ViewGroup mViewGroup;
            public ImageView mImageView;
            public TextView mTextView;

            public HotTopicHolder(View itemView) {
                super(itemView);
                mViewGroup = itemView.findViewById(R.id.layout);
                mImageView = itemView.findViewById(R.id.title_num);
                mTextView = itemView.findViewById(R.id.service_list_item_title);
            }
        }
    }

    /**
     * Lists hot news titles with a rank number, and reports taps through OnItemClickLitener.
     */
    class HotNewsListAdapter extends RecyclerView.Adapter<HotNewsListAdapter.HotNewsHolder> {

        private OnItemClickLitener mOnItemClickLitener;
        private final List<NewsModel> data;

        public HotNewsListAdapter(List<NewsModel> data) {
            this.data = data;
        }

        public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
            this.mOnItemClickLitener = mOnItemClickLitener;
        }

        @Override
        public HotNewsListAdapter.HotNewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HotNewsListAdapter.HotNewsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_news_list_item,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(final HotNewsListAdapter.HotNewsHolder holder, int position) {

            if(!data.isEmpty() && position<data.size()) {
                // The rank shown is one more than the index, so position 0 shows 1.
                holder.mTextNumView.setText(String.valueOf(position + 1));

                // Ranks 1 to 3 get white text on their own drawable backgrounds. Every other rank
                // gets gray text on the alpha color. The else branch also resets recycled views
                // that last showed a top-three rank.
                if (position == 0) {
                    holder.mTextNumView.setTextColor(getResources().getColor(R.color.white));
                    holder.mTextNumView.setBackground(getResources().getDrawable(R.drawable.news_hot_one));
                } else if(position == 1) {
                    holder.mTextNumView.setTextColor(getResources().getColor(R.color.white));
                    holder.mTextNumView.setBackground(getResources().getDrawable(R.drawable.news_hot_tow));
                }else if(position == 2) {
                    holder.mTextNumView.setTextColor(getResources().getColor(R.color.white));
                    holder.mTextNumView.setBackground(getResources().getDrawable(R.drawable.news_hot_three));
                }else {
                    holder.mTextNumView.setTextColor(Color.parseColor("#7E7E7E"));

                    holder.mTextNumView.setBackgroundResource(R.color.alpha);
                }
                holder.mTextView.setText(data.get(position).getTitle());
                // 使用setOnClickListener(View.OnClickListener)指定Click的监听器
                if (mOnItemClickLitener != null && holder.mViewGroup != null) {
                    holder.mViewGroup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = position;
                            mOnItemClickLitener.onItemClick(holder.mViewGroup, pos);
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Caches the row container, the rank number view and the title view, so binding does not
         * look them up again.
         */
        class HotNewsHolder extends RecyclerView.ViewHolder {

            public ViewGroup mViewGroup;
            public TextView mTextNumView;
            public TextView mTextView;

            public HotNewsHolder(View itemView) {
                super(itemView);
                mViewGroup = itemView.findViewById(R.id.layout);
                mTextNumView = itemView.findViewById(R.id.title_num);
                mTextView = itemView.findViewById(R.id.service_list_item_title);
            }
        }
    }
}
