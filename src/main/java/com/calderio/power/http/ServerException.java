/*
 * An unchecked exception that carries a numeric server code along with its message.
 */
package com.calderio.power.http;

/**
 * @desc 服务器内部错误
 */

public class ServerException extends RuntimeException {

    public int code;

    public ServerException(int code, String detailMessage) {
        super(detailMessage);
        this.code = code;
    }
}
