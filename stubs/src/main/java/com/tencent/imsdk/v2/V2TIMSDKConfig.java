package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK v2 (a messaging service, not rebuilt here). */
public class V2TIMSDKConfig {
    private int logLevel;

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
