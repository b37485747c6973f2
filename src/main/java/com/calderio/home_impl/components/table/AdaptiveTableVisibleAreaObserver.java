package com.calderio.home_impl.components.table;

/**
 * 表格内容区（不含行头列头）当前可见的范围，以内容坐标计
 */
public interface AdaptiveTableVisibleAreaObserver {
    /** 滚动中 */
    void tempAreaChange(float left, float top, float right, float bottom);

    /** 重新布局后 */
    void fillAreaChange(float left, float top, float right, float bottom);
}
