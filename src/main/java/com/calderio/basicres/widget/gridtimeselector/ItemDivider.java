/*
 * Adds spacing around grid cells for a vertical GridLayoutManager: full-width headers get only a
 * bottom gap, while slot cells split a fixed horizontal gap between left and right by column and
 * get a bottom gap unless they sit on the last row. It casts the layout manager and item layout
 * params to their GridLayoutManager types, and gives no offsets in other orientations.
 */
package com.calderio.basicres.widget.gridtimeselector;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDivider extends RecyclerView.ItemDecoration {
    private int mHorizonSpan;
    private int mVerticalSpan;
    private int mHeaderHorizonSpan;

    public ItemDivider(int horizonSpan, int verticalSpan,int headerHorizonSpan) {
        mHorizonSpan = horizonSpan;
        mVerticalSpan = verticalSpan;
        mHeaderHorizonSpan = headerHorizonSpan;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int itemPosition = parent.getChildAdapterPosition(view);
        int spanCount = manager.getSpanCount();

        int childCount = parent.getAdapter().getItemCount();
        // Row index of the last adapter item, compared below so the bottom row gets no bottom gap.
        int lastRowPosition = manager.getSpanSizeLookup().getSpanGroupIndex(childCount-1,spanCount);
        int orientation = manager.getOrientation();
        if (orientation == GridLayoutManager.VERTICAL) {
            int currentPostionSpanIndex = manager.getSpanSizeLookup().getSpanGroupIndex(itemPosition, spanCount);

            // a full-width item is a group header
            if (layoutParams.getSpanSize() == spanCount) {
                outRect.bottom = mHeaderHorizonSpan;
                return;
            }

            int column = layoutParams.getSpanIndex();
            // The left share of the gap grows from none to all of it across the row; with 4
            // columns and a gap of 8, columns 0-3 get left 0, 2, 5, 8 and right 8, 6, 3, 0.
            int left = (int) (column * mVerticalSpan / (spanCount - 1f));
            int right = mVerticalSpan - left;
            outRect.left = left;
            outRect.right = right;

            if(currentPostionSpanIndex!=lastRowPosition){
                outRect.bottom = mHorizonSpan;
            }


        }

    }
}
