package com.calderio.home_impl.components.table;

/**
 * 表格的点击：单元格、行头、列头、左上角
 */
public interface OnItemClickListener {
    void onItemClick(int row, int column);

    void onRowHeaderClick(int row);

    void onColumnHeaderClick(int column);

    void onLeftTopHeaderClick();
}
