package com.calderio.home_impl.components.table;

import android.view.View;

/**
 * 单元格里登记过的子 View 的点击；长按后拖过的子 View 以 onItemTouchClick 报告
 */
public interface OnItemChildClickListener {
    void onItemTouchClick(int row, int column, View view, boolean pressed);

    void onItemChildClick(int row, int column, View view);
}
