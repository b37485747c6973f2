/*
 * Contract for a table cell holder: its item view, a set of clickable child ids with a setter, its
 * row and column position, an item type and a dragging flag.
 */
package com.calderio.home_impl.components.table;

import android.view.View;

import java.util.HashSet;

public interface ViewHolder {

    View getItemView();

    HashSet<Integer> getCLickChildren();

    void setChildClick(int resId);

    void setRowIndex(int row);

    void setColumnIndex(int column);

    int getColumnIndex();

    int getRowIndex();

    void setItemType(int itemType);

    int getItemType();

    void setIsDragging(boolean dragging);

    boolean isDragging();
}
