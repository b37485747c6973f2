package com.calderio.power.face.facetrack.utils;

/**
 * Consumer
 *
 */
public interface Consumer<T> {
    /**
     * 消费一个消息
     *
     * @param t 消息
     */
    void accept(T t);
}
