package com.calderio.power.http;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * 把请求过程中的异常转换成带错误码的 ResponeThrowable
 */
public class RetrofitException {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int SSL_ERROR = 1005;
    public static final int TIMEOUT_ERROR = 1006;

    public static ResponeThrowable retrofitException(Throwable e) {
        if (e instanceof ResponeThrowable) {
            return (ResponeThrowable) e;
        }
        if (e instanceof ServerException) {
            return new ResponeThrowable(e, ((ServerException) e).code, e.getMessage());
        }
        if (e instanceof HttpException) {
            return new ResponeThrowable(e, ((HttpException) e).code(), "网络错误");
        }
        if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ResponeThrowable(e, PARSE_ERROR, "解析错误");
        }
        if (e instanceof SocketTimeoutException) {
            return new ResponeThrowable(e, TIMEOUT_ERROR, "连接超时");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponeThrowable(e, NETWORK_ERROR, "连接失败");
        }
        if (e instanceof SSLException) {
            return new ResponeThrowable(e, SSL_ERROR, "证书验证失败");
        }
        return new ResponeThrowable(e, UNKNOWN, "未知错误");
    }

    public static class ResponeThrowable extends Exception {
        public int code;

        public ResponeThrowable(Throwable throwable, int code, String message) {
            super(message, throwable);
            this.code = code;
        }
    }
}
