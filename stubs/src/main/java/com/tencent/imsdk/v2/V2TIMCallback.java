package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK v2 (a messaging service, not rebuilt here). */
public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
