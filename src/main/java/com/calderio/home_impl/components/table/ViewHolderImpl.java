package com.calderio.home_impl.components.table;

import android.view.View;

import java.util.HashSet;

/**
 * 表格单元的 ViewHolder：记住所在行列、类型，以及要单独响应点击的子 View
 */
public class ViewHolderImpl implements ViewHolder {
    private final View mItemView;
    private final HashSet<Integer> mClickChildren = new HashSet<>();
    private int mRowIndex;
    private int mColumnIndex;
    private int mItemType;
    private boolean mIsDragging;

    public ViewHolderImpl(View itemView) {
        mItemView = itemView;
    }

    @Override
    public View getItemView() {
        return mItemView;
    }

    @Override
    public HashSet<Integer> getCLickChildren() {
        return mClickChildren;
    }

    @Override
    public void setChildClick(int resId) {
        mClickChildren.add(resId);
    }

    @Override
    public void setRowIndex(int row) {
        mRowIndex = row;
    }

    @Override
    public void setColumnIndex(int column) {
        mColumnIndex = column;
    }

    @Override
    public int getColumnIndex() {
        return mColumnIndex;
    }

    @Override
    public int getRowIndex() {
        return mRowIndex;
    }

    @Override
    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    @Override
    public void setIsDragging(boolean dragging) {
        mIsDragging = dragging;
    }

    @Override
    public boolean isDragging() {
        return mIsDragging;
    }
}
