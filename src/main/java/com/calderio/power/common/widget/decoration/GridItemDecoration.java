package com.calderio.power.common.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间距：列之间水平间距、行之间竖直间距（dp），可不留最后一行下方的间距
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpan;
    private final int verticalSpan;
    private final boolean showLastLine;

    private GridItemDecoration(Builder builder) {
        float density = builder.context.getResources().getDisplayMetrics().density;
        horizontalSpan = (int) (builder.horizontalSpan * density);
        verticalSpan = (int) (builder.verticalSpan * density);
        showLastLine = builder.showLastLine;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int column = position % spanCount;
        int rows = (state.getItemCount() + spanCount - 1) / spanCount;
        boolean lastRow = position / spanCount == rows - 1;
        // 每列分摊间距，各列宽度一致
        outRect.left = column * horizontalSpan / spanCount;
        outRect.right = horizontalSpan - (column + 1) * horizontalSpan / spanCount;
        outRect.bottom = lastRow && !showLastLine ? 0 : verticalSpan;
    }

    public static class Builder {
        private final Context context;
        private float horizontalSpan;
        private float verticalSpan;
        private boolean showLastLine = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHorizontalSpan(float dp) {
            this.horizontalSpan = dp;
            return this;
        }

        public Builder setVerticalSpan(float dp) {
            this.verticalSpan = dp;
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
