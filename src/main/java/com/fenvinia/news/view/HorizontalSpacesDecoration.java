/*
 * Sets per-item spacing for a horizontal RecyclerView list: the first and last items get edge
 * margins from one rectangle, and every other item gets the plain spacing rectangle.
 */
package com.fenvinia.news.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpacesDecoration extends RecyclerView.ItemDecoration{
    private final Rect space;
    private final Rect firstAndlastRect;
    public HorizontalSpacesDecoration(Rect space, Rect firstAndlastRect) {
        this.space = space;
        this.firstAndlastRect = firstAndlastRect;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int itemCount = parent.getAdapter().getItemCount();

        // A single-item list only takes this branch, so it gets the full edge rectangle. Example:
        // with an edge left of 16 and spacing left/right of 8, the first item is offset 16 on its
        // left, and the last item gets 0 left and 16 right.
        if (position == 0) {
            // first
            setOutRect(outRect, firstAndlastRect);
        } else if (position == itemCount - 1) {
            // last
            outRect.left = 0;
            outRect.right = firstAndlastRect.left;
            outRect.bottom = firstAndlastRect.bottom;
            outRect.top = firstAndlastRect.top;
        } else {
            // middle
            setOutRect(outRect, space);
        }
    }

    private void setOutRect(Rect outRect, Rect space) {
        outRect.left = space.left;
        outRect.right = space.right;
        outRect.bottom = space.bottom;
        outRect.top = space.top;
    }
}
