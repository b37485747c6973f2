package com.calderio.power.face.facetrack.utils;

/**
 * Producer
 *
 */
public interface Producer<T> {
    /**
     * 产生一个消息
     *
     * @return 消息
     */
    T send();
}
