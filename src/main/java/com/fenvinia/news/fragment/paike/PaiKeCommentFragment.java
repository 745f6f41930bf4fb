/*
 * Shows a paged list of comments, either the logged-in user's own or those of another person as
 * chosen by the activity type argument, and lets the user open, reply to, like or delete each one.
 * Requests go out through NewsListViewModel with a page counter that refreshList resets and
 * loadMore advances. Answers come back through mOriginEvent, which replaces the list on page 1 and
 * appends otherwise. Replies, likes and deletions go through a separate CompoDetailViewModel bound
 * as mModel, whose events are observed in initViewObservable. Any action that needs an account
 * sends a logged-out user to the login screen instead.
 */
package com.fenvinia.news.fragment.paike;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.apkfuns.logutils.LogUtils;
import com.fenvinia.common.toast.ToastUtils;
import com.fenvinia.common.util.ResourcePreloadUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.Constant;
import com.fenvinia.news.R;
import com.fenvinia.news.adapter.NewsListItemAdapter;
import com.fenvinia.news.base.BaseColumnFragment;
import com.fenvinia.news.databinding.FragmentOriginalListBinding;
import com.fenvinia.news.model.NewsModel;
import com.fenvinia.news.model.NewsPageModel;
import com.fenvinia.news.utils.CommentUtils;
import com.fenvinia.news.utils.DetailUtils;
import com.fenvinia.news.view.recycler.CustomLoadMoreView;
import com.fenvinia.news.viewmodel.CompoDetailViewModel;
import com.fenvinia.news.viewmodel.NewsListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 排客评论fragment
 */
@Route(path = "/paike/detail/comment/list/fgt")
public class PaiKeCommentFragment extends BaseColumnFragment<FragmentOriginalListBinding, NewsListViewModel> {

    /**
     * Backs the adapter directly, so the adapter must be notified after each change. It is cleared
     * when page 1 arrives and grown by later pages.
     */
    List<NewsModel> mList;

    /**
     * Last answer from mOriginEvent, possibly null. The load-more listener reads it to decide
     * whether another page exists.
     */
    NewsPageModel<List<NewsModel>> pageModel;

    NewsListItemAdapter mAdapter;

    /**
     * Next page number to request. It moves on as soon as a request is sent, not when the answer
     * arrives.
     */
    private int page;

    /**
     * Row whose like request is pending. Only the like branch of the click listener writes it.
     */
    private int cIndex;

    /**
     * Same object as the pending row in mList, so marking it liked also changes what the adapter
     * shows.
     */
    private NewsModel zanModel;

    public PaiKeCommentFragment() {
        mList = new ArrayList<>();
        page = 1;
        cIndex = 0;
    }
    /**
     * 活动类型
     */
    protected Constant.ActivityType mActivityType;
    
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return R.layout.fragment_original_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            mActivityType = (Constant.ActivityType) getArguments().getSerializable("key");
        }
        // A separate view model instance handles posting, liking and deleting; its LiveData events
        // are observed in initViewObservable.
        binding.setMModel(new CompoDetailViewModel(getActivity().getApplication()));
        
        binding.viewNoData.tvNoData.setText("暂无数据");

        // Shows the spinner for the first load; the subscribe-state observer hides it once the
        // request succeeds, fails or finds no network.
        binding.swipeRefresh.setRefreshing(true);
        refreshList();

        binding.swipeRefresh.setOnRefreshListener(() -> {
            refreshList();
        });
        initAdapter();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // The adapter holds mList itself, so the clear and addAll in the mOriginEvent observer
        // show up after notifyDataSetChanged.
        mAdapter = new NewsListItemAdapter(mList);
        LinearLayoutManager mgr = new LinearLayoutManager(getContext());
        binding.rvList.setLayoutManager(mgr);

        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Lets load-more fire even when the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        // A null pageModel means the last response held no page. Then, or when the last page has
        // arrived, the footer is ended instead of asking for a page that does not exist.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (pageModel == null || pageModel.getCurrentPage() == pageModel.getTotalPage()) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                loadMore();
            }
        });
        binding.rvList.setAdapter(mAdapter);


        mAdapter.addChildClickViewIds(R.id.rl_article);
        mAdapter.addChildClickViewIds(R.id.ll_reply);
        mAdapter.addChildClickViewIds(R.id.ll_zan);
        mAdapter.addChildClickViewIds(R.id.tv_del);

        // The lambda's cIndex parameter is the tapped row and hides the field of the same name;
        // only the like branch copies it into the field.
        mAdapter.setOnItemChildClickListener((adapter, view, cIndex) -> {
            //详情
            if (view.getId() == R.id.rl_article) {
                getActivity().startActivity(DetailUtils.getDetailActivityIntent(mList.get(cIndex)));
            } else if (view.getId() == R.id.ll_reply) {
                //评论
                if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
                    ARouter.getInstance().build("/container/activity/act").
                            withSerializable("key", Constant.ActivityType.LOGIN).navigation();
                } else {
                    // Opens the reply input aimed at the comment author's object id; the server's
                    // answer is shown as a toast by the mPostDiscussEvent observer.
                    CommentUtils.getITEM().showInput(getContext(), binding.getMModel(), ResourcePreloadUtil.getPreload().getUserInfoModel(),
                            mList.get(cIndex).getAuthorModel().getObjectId(), mList.get(cIndex));
                }
            } else if (view.getId() == R.id.ll_zan) {
                //点赞
                if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
                    ARouter.getInstance().build("/container/activity/act").
                            withSerializable("key", Constant.ActivityType.LOGIN).navigation();
                } else {
                    // A row already liked (is_praise not 0) sends nothing, so repeated taps make
                    // no extra requests.
                    if (mList.get(cIndex).getAuthorModel().getIs_praise() == 0) {
                        // Stores the row so the mPostZanEvent observer can mark it once the answer
                        // arrives.
                        this.cIndex = cIndex;
                        zanModel = mList.get(cIndex);
                        binding.getMModel().postNewsZan(mList.get(cIndex).getAuthorModel().getObjectId(),
                                ResourcePreloadUtil.getPreload().getUserInfoModel().getToken(), "0");
                    }
                }

            } else if (view.getId() == R.id.tv_del) {
                if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
                    ARouter.getInstance().build("/container/activity/act").
                            withSerializable("key", Constant.ActivityType.LOGIN).navigation();
                } else
                    new AlertDialog.Builder(getActivity()).setMessage("是否确定删除评论").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The delete request is sent and the row removed at once, without
                            // waiting for the server's answer.
                            binding.getMModel().deleteNewsDiscuss(mList.get(cIndex).getAuthorModel().getObjectId(),
                                    ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
                            // cIndex is an int, so this removes by position, the same row the
                            // dialog was opened for.
                            mList.remove(cIndex);
                            mAdapter.notifyDataSetChanged();
                        }
                    }).setCancelable(false).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // pageModel is replaced by every answer, including a null one, which then makes the
        // load-more listener end the footer.
        viewModel.mOriginEvent.observe(this, mlist -> {
            pageModel = mlist;
            if (pageModel != null && pageModel.getData() != null) {
                //判读 如果返回的评论页数==1 并且 返回的列表有数据  表示第一次加载数据
                if (pageModel.getCurrentPage() == 1) {
                    //如果在 第一次有数据的情况下 重新加载 清除之前的数据
                    if (pageModel.getData().size() > 0) {
                        binding.viewNoData.rlView.setVisibility(View.GONE);
                    } else {
                        binding.viewNoData.rlView.setVisibility(View.VISIBLE);
                    }
                    // Clearing only on page 1 keeps earlier pages when later ones arrive; a
                    // pull-to-refresh resets the counter so the next answer is page 1.
                    mList.clear();
                }
                mList.addAll(mlist.getData());
            }
            // Runs for every answer, even an empty or null one, so the footer never stays in its
            // loading state.
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.notifyDataSetChanged();
        });

        binding.getMModel().mPostDiscussEvent.observe(this, data -> {
            LogUtils.d("接收发表评论状态");
            ToastUtils.showShort(data.getMsg());

        });
        binding.getMModel().mPostZanEvent.observe(this, data -> {
            LogUtils.d("接收进行点赞状态");
            // Only a first data entry of "0" counts as success. The stored row is
            // then marked liked locally.
            if (data.getData().get(0).equals("0") && zanModel != null) {
                zanModel.getAuthorModel().setIs_praise(1);
                mAdapter.notifyDataSetChanged();
                ToastUtils.showShort("点赞成功");
            }
        });
        // Only error, success and no-network states stop the refresh spinner; any other state
        // leaves it as it is.
        viewModel.getSubscribeState().stateEnumMutableLiveData.observe(this, statusEnum ->
        {
            switch (statusEnum) {
                case Error:
                case Success:
                case NoNet:
                    binding.swipeRefresh.setRefreshing(false);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 刷新评论界面
     */
    private void refreshList() {
        // The request uses page++, so it asks for page 1 and leaves page at 2; e.g. the next
        // loadMore asks for 2 and leaves 3.
        page = 1;
        // SELF lists the logged-in user's comments by token; OTHERS lists them by the column
        // model's id; any other type sends no request.
        switch (mActivityType) {
            case SELF:
                binding.getViewModel().getSelfCommentList(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken(), page++);
                break;
            case OTHERS:
                binding.getViewModel().getOthersCommentList(mNewsColumnModel.getId(), page++);
                break;
            default:
                break;
        }
    }

    /**
     * Shares the counter with refreshList and advances it the same way, asking for the page after
     * the last one requested.
     */
    private void loadMore() {
        switch (mActivityType) {
            case SELF:
                binding.getViewModel().getSelfCommentList(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken(), page++);
                break;
            case OTHERS:
                binding.getViewModel().getOthersCommentList(mNewsColumnModel.getId(), page++);
                break;
            default:
                break;
        }
    }
}
