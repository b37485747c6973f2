package com.calderio.power.common.widget.dsbridge;

/**
 * Receives a single returned value of type T.
 */
public interface OnReturnValue<T> {
    /**
     * 回调方法
     *
     * @param retValue 回调结果
     */
    void onValue(T retValue);
}
