package com.calderio.home_impl.components.table;

import android.view.ViewGroup;

/**
 * 表格的适配器：行 0 是列头，列 0 是行头，单元格从 (1, 1) 开始
 */
public abstract class LinkedAdaptiveTableAdapter<VH extends ViewHolder> {

    private AdaptiveTableLayout mTable;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private int mActionType;

    public abstract int getRowCount();

    public abstract int getColumnCount();

    public abstract int getColumnWidth(int column);

    public abstract int getRowHeight(int row);

    /** 列头的高 */
    public abstract int getHeaderColumnHeight();

    /** 行头的宽 */
    public abstract int getHeaderRowWidth();

    public abstract VH onCreateItemViewHolder(ViewGroup parent);

    public abstract VH onCreateColumnHeaderViewHolder(ViewGroup parent);

    public abstract VH onCreateRowHeaderViewHolder(ViewGroup parent);

    public abstract VH onCreateLeftTopHeaderViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, int row, int column);

    public abstract void onBindHeaderColumnViewHolder(VH holder, int column);

    public abstract void onBindHeaderRowViewHolder(VH holder, int row);

    public abstract void onBindLeftTopHeaderViewHolder(VH holder);

    public int getSelectCount() {
        return 0;
    }

    public int getActionType() {
        return mActionType;
    }

    public void setActionType(int actionType) {
        mActionType = actionType;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    void attach(AdaptiveTableLayout table) {
        mTable = table;
    }

    public void notifyDataSetChanged() {
        if (mTable != null) mTable.rebindAll();
    }

    public void notifyItemChanged(int row, int column) {
        if (mTable != null) mTable.rebind(row, column);
    }

    public void notifyColumnChanged(int column) {
        if (mTable != null) {
            for (int row = 0; row < getRowCount(); row++) mTable.rebind(row, column);
        }
    }
}
