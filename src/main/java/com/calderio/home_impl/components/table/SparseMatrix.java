/*
 * Stores values in a two-level sparse grid keyed by row index and then column index, so only
 * occupied cells take memory. put creates a row map on first use. get returns null for an absent
 * row or column. The getters copy the matches into a new LinkedList, so changing the result leaves
 * the grid unchanged.
 */
package com.calderio.home_impl.components.table;

import java.util.Collection;
import java.util.LinkedList;

import android.util.SparseArray;

class SparseMatrix <TObj>{
    /**
     * Outer keys are row indexes and inner keys are column indexes; a row map stays here even
     * after remove empties it.
     */
    private final SparseArray<SparseArray<TObj>> mData = new SparseArray<>();

    public SparseMatrix() {
        super();
    }

    /**
     * 根据行索引和列索引，获取对应的内容。
     * @param rowIndex 行索引
     * @param columnIndex 列索引
     * @return 内容
     */
    public TObj get(int rowIndex, int columnIndex) {
        SparseArray<TObj> colList = mData.get(rowIndex);
        if (colList == null)
            return null;
        return colList.get(columnIndex);
    }

    /**
     * 获取所有的内容。
     * @return 所有的内容
     */
    public Collection<TObj> getAll() {
        Collection<TObj> result = new LinkedList<>();
        int rowCount = mData.size();
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            // SparseArray keeps its keys sorted ascending, so items come out by row and then by
            // column; null values stored by put are included here, unlike in the row and column
            // getters.
            int i = mData.keyAt(rowIndex);
            SparseArray<TObj> colList = mData.get(i);
            int columnCount = colList.size();
            for (int columnIndex = 0; columnIndex < columnCount; columnIndex++)
                result.add(colList.get(colList.keyAt(columnIndex)));
        }

        return result;
    }

    /**
     * 获取指定列索引的所有内容。
     * @param columnIndex 列索引
     * @return 列索引所属的所有内容
     */
    public Collection<TObj> getColumnItems(int columnIndex) {
        Collection<TObj> result = new LinkedList<>();
        int rowCount = mData.size();
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int i = mData.keyAt(rowIndex);
            SparseArray<TObj> colList = mData.get(i);
            // Rows that lack this column return null and are skipped, so the result may be shorter
            // than the number of rows.
            TObj item = colList.get(columnIndex);
            if (item != null)
                result.add(item);

        }

        return result;
    }

    /**
     * 获取指定行索引的所有内容。
     * @param rowIndex 行索引
     * @return 行索引所属的所有内容
     */
    public Collection<TObj> getRowItems(int rowIndex) {
        Collection<TObj> result = new LinkedList<>();
        SparseArray<TObj> colList = mData.get(rowIndex);
        if (colList == null)
            return result;
        int columnCount = colList.size();
        for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
            TObj item = colList.get(colList.keyAt(columnIndex));
            if (item != null)
                result.add(item);
        }
        return result;
    }

    /**
     * 将内容添加到指定的行索引和列索引下。
     * 如果，指定的行列索引已经存在内容，会切换。
     * @param rowIndex 行索引
     * @param columnIndex 列索引
     * @param item 需要缓存的内容
     */
    public void put(int rowIndex, int columnIndex, TObj item) {
        SparseArray<TObj> colList = mData.get(rowIndex);
        if (colList == null) {
            colList = new SparseArray<>();
            colList.put(columnIndex, item);
            mData.put(rowIndex, colList);
        } else
            colList.put(columnIndex, item);
    }

    /**
     * 将指定行列索引下的信息移除
     * @param rowIndex 行索引
     * @param columnIndex 列索引
     */
    public void remove(int rowIndex, int columnIndex) {
        SparseArray<TObj> colList = mData.get(rowIndex);
        // Removing from a missing row does nothing; an emptied row map is left in place and adds
        // nothing to later results.
        if (colList != null)
            colList.remove(columnIndex);
    }
}
