/*
 * Lets the user choose which news columns are shown and in what order. It asks the view model for
 * the full column list and splits the columns into a selected list and an unselected list, using a
 * stored per-column boolean flag. The view model then orders the selected list. One button
 * switches between browse and edit mode, and the mode is kept only in the button's label text. In
 * edit mode, the selected grid can be reordered by dragging through ItemTouchHelper, and tapping a
 * tile moves a column between the two grids. Leaving edit mode writes each column's position and
 * flag back to the data store, while tapping a selected column in browse mode returns it as the
 * activity result.
 */
package com.fenvinia.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lorronex.code.utils.RxDataStoreUtil;
import com.fenvinia.news.BR;
import com.fenvinia.news.R;
import com.fenvinia.news.base.BaseDetailFragment;
import com.fenvinia.news.databinding.FragmentColumnManagerLayoutBinding;
import com.fenvinia.news.model.NewsColumnModel;
import com.fenvinia.news.viewmodel.NewsColumnViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 编辑栏目页面
 */
@Route(path = "/column/message/fgt")
public class ColumnManagerFragment extends BaseDetailFragment<FragmentColumnManagerLayoutBinding, NewsColumnViewModel> {

    /**
     * 当前选中的栏目
     */
    NewsColumnModel mNewsColumnModel;
    /**
     * Selected columns in display order. The drag callback, both adapters and the save step all
     * share this list, and its order is what gets saved as each column's index.
     */
    private final List<NewsColumnModel> asSelectColumnEntitiy = new ArrayList<>();
    /**
     * The adapter holds this same list instance, so changes made through the field appear after a
     * notify call.
     */
    private final ColumnListAdapter selectListAdapter = new ColumnListAdapter(asSelectColumnEntitiy);
    /**
     * Columns the user has taken out of the selection. Saving stores their flag as true, so they
     * load as unselected next time.
     */
    private final List<NewsColumnModel> asNoColumnEntitiy = new ArrayList<>();
    private final AddColumnListAdapter noSelectListAdapter = new AddColumnListAdapter(asNoColumnEntitiy);
    /**
     * Drag handler for the selected grid. It only acts while attached: it is attached on entering
     * edit mode and detached on leaving it.
     */
    private final ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Holders marked as not movable (columns whose canBeMove is not "0") get no drag
            // flags, so they cannot be picked up.
            if (viewHolder instanceof ColumnMangerHolder) {
                ColumnMangerHolder holder = (ColumnMangerHolder) viewHolder;
                if (!holder.isMove) {
                    //不允许拖动
                    return makeMovementFlags(0, 0);
                }
            }
            // Grid and flexbox layouts allow dragging in all four directions, and the selected
            // grid uses a four-column GridLayoutManager. Swipe flags are 0 in every branch, so
            // onSwiped is never reached.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager
                    || recyclerView.getLayoutManager() instanceof FlexboxLayoutManager) {
                //如果是表格的话
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.UP
                        | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN, 0);
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                //如果是列表的话
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            } else {
                return makeMovementFlags(0, 0);
            }
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder
                , RecyclerView.ViewHolder target) {

            // Both positions index directly into asSelectColumnEntitiy, because that list backs
            // the adapter.
            int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
            int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position

            //如果当前位置已经选择到不可移动区域则不需要再进行排序了
            if (!asSelectColumnEntitiy.isEmpty()
                    && toPosition < asSelectColumnEntitiy.size()
                    && "1".equals(asSelectColumnEntitiy.get(toPosition).getCanBeMove())) {
                // A drop onto a fixed column (canBeMove "1") is reported as handled but changes
                // neither the list nor the adapter, so fixed columns keep their slots.
                return true;
            }
            // Swapping neighbours one step at a time shifts every item between the two positions
            // by one, the same as a remove followed by an insert. For example, moving position 1
            // to 3 in [A,B,C,D] swaps (1,2) then (2,3), giving [A,C,D,B].
            if (fromPosition < toPosition) {
                //分别把中间所有的item的位置重新交换
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(asSelectColumnEntitiy, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(asSelectColumnEntitiy, i, i - 1);
                }
            }
            // Only the single move is announced, so the grid animates it instead of rebinding
            // every tile.
            selectListAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        }

        /**
         * 长按选中Item的时候开始调用
         *
         * @param viewHolder viewHolder
         * @param actionState actionState
         */
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // When a drag begins (any state other than idle), the held tile is highlighted and a
            // 70 ms vibration plays. The idle callback after release only reaches the superclass.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setBackgroundResource(R.drawable.column_item);
                Vibrator vibrator = (Vibrator) getActivity().getSystemService(Service.VIBRATOR_SERVICE);
                vibrator.vibrate(70);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Removes the drag highlight, since recycled views would otherwise keep it.
            viewHolder.itemView.setBackgroundResource(0);
            int scrollState = recyclerView.getScrollState();
            // After a drop the whole grid is rebound so every holder's isMove and close button
            // match its new position. The rebind is skipped while scrolling or during layout,
            // because RecyclerView throws if notified during a layout pass.
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.isComputingLayout()) {
                selectListAdapter.notifyDataSetChanged();
            }
        }
    });

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_column_manager_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
    @Override
    public void initData() {
        super.initData();
        // The column the user is currently on arrives as a serializable "model" extra on the host
        // activity's intent. Without it, no tile is highlighted.
        if (getActivity() != null && getActivity().getIntent() != null
                && getActivity().getIntent().hasExtra("model")) {
            mNewsColumnModel = (NewsColumnModel) getActivity().getIntent().getSerializableExtra("model");
        }
        // Starts the load; the result arrives through mEvent, which is observed in
        // initViewObservable.
        binding.getViewModel().getNetworkGroupCloumnListAll();
        binding.backBtn.setOnClickListener((v) -> {
            // Back returns RESULT_OK without a "key" extra, unlike a tile tap in browse mode.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        });
        binding.columnButton.setOnClickListener((v) -> {
            // The edit label means the screen is in browse mode, so this branch enters edit mode.
            // The adapters test for the finish label the same way, so the two strings must differ.
            if (getResources().getString(R.string.button_edit_title).equals(binding.columnButton.getText())) {
                //不可移动窗口对话框显示
                binding.editTextInfo.setVisibility(View.VISIBLE);
                binding.columnButton.setText(R.string.button_finish_title);
                // Attaching the helper enables dragging. Both grids are then rebound so their
                // close buttons and tap handlers switch to edit behaviour.
                helper.attachToRecyclerView(binding.selectColumnList);
                selectListAdapter.notifyDataSetChanged();
                noSelectListAdapter.notifyDataSetChanged();
            } else {
                //不可移动窗口对话框隐藏
                for (NewsColumnModel channelModel : asNoColumnEntitiy) {
                    // Saving on exit: every unselected column is flagged true.
                    RxDataStoreUtil.getRxDataStoreUtil().put("keyColumnNoSelect_".concat(channelModel.getId()), true);
                }
                // Each selected column saves its index under keyColumnSelect_ plus its id, and its
                // flag is reset to false so a column moved back from the unselected grid loads as
                // selected. For example, the order [X,Y] saves X as 0 and Y as 1.
                for (int i = 0, size = asSelectColumnEntitiy.size(); i < size; i++) {
                    NewsColumnModel channelModel = asSelectColumnEntitiy.get(i);
                    RxDataStoreUtil.getRxDataStoreUtil().put("keyColumnSelect_".concat(channelModel.getId()), i);
                    //true 不选中
                    RxDataStoreUtil.getRxDataStoreUtil().put("keyColumnNoSelect_".concat(channelModel.getId()), false);
                }
                binding.editTextInfo.setVisibility(View.INVISIBLE);
                binding.columnButton.setText(R.string.button_edit_title);
                // Detaching the helper stops drags in browse mode.
                helper.attachToRecyclerView(null);
                selectListAdapter.notifyDataSetChanged();
                noSelectListAdapter.notifyDataSetChanged();
            }
        });
        // Both grids show four tiles per row.
        binding.selectColumnList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.selectColumnList.setAdapter(selectListAdapter);
        binding.noSelectColumnList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.noSelectColumnList.setAdapter(noSelectListAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Runs each time the view model publishes the full column list.
        viewModel.mEvent.observe(this, new Observer<List<NewsColumnModel>>() {
            @Override
            public void onChanged(List<NewsColumnModel> data) {
                // A null or empty list leaves the current grids as they are.
                if (data == null || data.isEmpty()) {
                    return;
                }
                // Both lists are rebuilt from scratch, so a repeated emission does not duplicate
                // columns.
                asSelectColumnEntitiy.clear();
                asNoColumnEntitiy.clear();
                for (NewsColumnModel channelModel : data) {
                    // A column with no stored flag defaults to false and goes into the selected
                    // list.
                    if (RxDataStoreUtil.getRxDataStoreUtil().getBoolean("keyColumnNoSelect_".concat(channelModel.getId()), false)) {
                        asNoColumnEntitiy.add(channelModel);
                    } else {
                        asSelectColumnEntitiy.add(channelModel);
                    }
                }
                // The view model orders the selected list before both grids are refreshed.
                viewModel.sortColumnModel(asSelectColumnEntitiy);
                noSelectListAdapter.notifyDataSetChanged();
                selectListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Adapter for the selected grid. In browse mode a tap returns the column to the caller; in
     * edit mode a tap on a movable column moves it to the unselected list.
     */
    class ColumnListAdapter extends RecyclerView.Adapter<ColumnMangerHolder> {
        private final List<NewsColumnModel> data;

        public ColumnListAdapter(List<NewsColumnModel> data) {
            this.data = data;
        }

        @Override
        public ColumnMangerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ColumnMangerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.column_manager_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ColumnMangerHolder holder, int position) {
            // Positions outside the list bind nothing.
            if (data.isEmpty() || position >= data.size()) {
                return;
            }
            holder.mTextView.setText(data.get(position).getTitle());
            // Only columns whose canBeMove is "0" can be dragged or removed; "1" or any other
            // value counts as fixed.
            holder.isMove = "0".equals(data.get(position).getCanBeMove());
            holder.isHide = false;
            // The column passed in by the caller gets the blue background. All other tiles get the
            // normal one, as do all tiles when no current column was given.
            if (mNewsColumnModel != null && !TextUtils.isEmpty(mNewsColumnModel.getId())) {
                if (mNewsColumnModel.getId().equals(data.get(position).getId())) {
                    holder.mTextView.setBackground(getResources().getDrawable(R.drawable.button_round10_bule_normal));
                } else {
                    holder.mTextView.setBackground(getResources().getDrawable(R.drawable.button_round10_normal));
                }
            } else {
                holder.mTextView.setBackground(getResources().getDrawable(R.drawable.button_round10_normal));
            }
            holder.mTextView.setOnClickListener((v) -> {
                // In edit mode, fixed columns ignore taps. A movable column is appended to the
                // unselected list and removed here, and then both grids are fully refreshed.
                if (getResources().getString(R.string.button_finish_title)
                        .equals(binding.columnButton.getText())) {
                    if (!holder.isMove) {
                        return;
                    }
                    asNoColumnEntitiy.add(data.get(position));
                    noSelectListAdapter.notifyDataSetChanged();
                    //移除数据
                    data.remove(position);
                    //刷新数据
                    selectListAdapter.notifyDataSetChanged();
                } else {
                    // In browse mode, the tapped column goes back to the caller as the
                    // serializable "key" extra and the screen closes.
                    Intent mIntent = new Intent();
                    mIntent.putExtra("key", data.get(position));
                    getActivity().setResult(Activity.RESULT_OK, mIntent);
                    getActivity().finish();
                }
            });
            // The close button is first set from isMove, then hidden whenever the mode is browse,
            // so it shows only on movable columns in edit mode.
            if (holder.isMove) {
                holder.mButtonView.setVisibility(View.VISIBLE);
            } else {
                holder.mButtonView.setVisibility(View.GONE);
            }
            if (getResources().getString(R.string.button_finish_title)
                    .equals(binding.columnButton.getText())) {
                if (!holder.isMove) {
                    holder.mButtonView.setVisibility(View.GONE);
                }
            } else {
                holder.mButtonView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * Adapter for the unselected grid. Only in edit mode does a tap append the column to the end
     * of the selected list.
     */
    class AddColumnListAdapter extends RecyclerView.Adapter<ColumnMangerHolder> {
        private final List<NewsColumnModel> data;

        public AddColumnListAdapter(List<NewsColumnModel> data) {
            this.data = data;
        }

        @Override
        public ColumnMangerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ColumnMangerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.column_manager_list_add_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ColumnMangerHolder holder, int position) {
            if (data.isEmpty() || position >= data.size()) {
                return;
            }
            holder.mTextView.setText(data.get(position).getTitle());
            // The tap handler is set only in edit mode. In browse mode it is cleared so a recycled
            // view does not keep an edit-mode handler.
            if (getResources().getString(R.string.button_finish_title).equals(binding.columnButton.getText())) {
                holder.mTextView.setOnClickListener((v) -> {
                    asSelectColumnEntitiy.add(data.get(position));
                    selectListAdapter.notifyDataSetChanged();
                    //移除数据
                    data.remove(position);
                    //刷新数据
                    noSelectListAdapter.notifyDataSetChanged();
                });
                holder.mButtonView.setVisibility(View.VISIBLE);
            } else {
                holder.mTextView.setOnClickListener(null);
                holder.mButtonView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * Holder shared by both grids. Only ColumnListAdapter sets isMove, and the drag callback reads
     * it to block dragging of fixed columns.
     */
    class ColumnMangerHolder extends RecyclerView.ViewHolder {

        public ViewGroup mViewGroup;
        public TextView mTextView;
        public ImageView mButtonView;
        public boolean isMove;
        public boolean isHide;

        public ColumnMangerHolder(View itemView) {
            super(itemView);
            // The holder looks up its views by id in whichever item layout the adapter inflated,
            // so both layouts are expected to use the same three ids.
            mViewGroup = itemView.findViewById(R.id.flex_box_layout);
            mTextView = itemView.findViewById(R.id.service_list_item_title);
            mButtonView = itemView.findViewById(R.id.button);
        }
    }
}
