/*
 * Stand-in for ihsanbal's LoggingInterceptor (JitPack only, not served here). It hands on to okhttp's
 * served logging-interceptor, logging through okhttp's Platform at the chosen priority, each line
 * tagged with the request or response tag.
 */
package com.ihsanbal.logging;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingInterceptor implements Interceptor {
    private final HttpLoggingInterceptor delegate;

    private LoggingInterceptor(Builder builder) {
        final int priority = builder.priority;
        final String tag = builder.requestTag + "/" + builder.responseTag;
        delegate = new HttpLoggingInterceptor(message -> Platform.get().log(priority, tag + ": " + message, null));
        HttpLoggingInterceptor.Level level;
        switch (builder.loggable ? builder.level : Level.NONE) {
            case BASIC: level = HttpLoggingInterceptor.Level.BASIC; break;
            case HEADERS: level = HttpLoggingInterceptor.Level.HEADERS; break;
            case BODY: level = HttpLoggingInterceptor.Level.BODY; break;
            default: level = HttpLoggingInterceptor.Level.NONE;
        }
        delegate.setLevel(level);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }

    public static class Builder {
        private boolean loggable;
        private Level level = Level.BASIC;
        private int priority = Platform.INFO;
        private String requestTag = "Request";
        private String responseTag = "Response";

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
