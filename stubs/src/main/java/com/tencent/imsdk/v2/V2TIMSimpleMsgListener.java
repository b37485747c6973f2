package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK v2 (a messaging service, not rebuilt here). */
public abstract class V2TIMSimpleMsgListener {
    public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
    }
}
