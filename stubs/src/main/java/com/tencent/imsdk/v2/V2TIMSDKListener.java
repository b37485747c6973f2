package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK v2 (a messaging service, not rebuilt here). */
public abstract class V2TIMSDKListener {
    public void onConnecting() {
    }

    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }

    public void onKickedOffline() {
    }
}
