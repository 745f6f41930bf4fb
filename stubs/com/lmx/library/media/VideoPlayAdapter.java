// Stand-in for the vertical video pager's adapter base, com.lmx.library.media.VideoPlayAdapter (not served): a RecyclerView.Adapter that turns the RecyclerView it is attached to into a vertical one-page-at-a-time pager and reports each newly settled page through onPageSelected.
package com.lmx.library.media;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base adapter for a full-screen vertical video pager.
 *
 * <p>When attached to a RecyclerView it gives the view a vertical LinearLayoutManager (if it has
 * none) and a PagerSnapHelper, so a fling moves exactly one page. Whenever the list comes to rest
 * on a page other than the last reported one (after the first layout, after a scroll, or after
 * scrollToPosition), onPageSelected is called with that page's adapter position and item view.
 */
public abstract class VideoPlayAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private RecyclerView recyclerView;
    private int selectedPosition = RecyclerView.NO_POSITION;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                dispatchPageSelected();
            }
        }
    };

    private final View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (recyclerView != null && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                dispatchPageSelected();
            }
        }
    };

    /**
     * Called once the pager settles on a page that was not the selected one.
     *
     * @param position adapter position of the page
     * @param itemView the page's item view, currently laid out in the RecyclerView
     */
    public abstract void onPageSelected(int position, View itemView);

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        recyclerView = rv;
        selectedPosition = RecyclerView.NO_POSITION;
        if (rv.getLayoutManager() == null) {
            rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), LinearLayoutManager.VERTICAL, false));
        }
        if (rv.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(rv);
        }
        rv.addOnScrollListener(scrollListener);
        rv.addOnLayoutChangeListener(layoutListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView rv) {
        super.onDetachedFromRecyclerView(rv);
        rv.removeOnScrollListener(scrollListener);
        rv.removeOnLayoutChangeListener(layoutListener);
        if (rv.getOnFlingListener() == snapHelper) {
            snapHelper.attachToRecyclerView(null);
        }
        recyclerView = null;
        selectedPosition = RecyclerView.NO_POSITION;
    }

    /** Finds the page the list rests on and reports it if it changed. */
    private void dispatchPageSelected() {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View pageView = snapHelper.findSnapView(layoutManager);
        if (pageView == null) {
            return;
        }
        int position = recyclerView.getChildAdapterPosition(pageView);
        if (position == RecyclerView.NO_POSITION || position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        onPageSelected(position, pageView);
    }
}
