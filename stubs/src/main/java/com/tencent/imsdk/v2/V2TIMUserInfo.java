package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK v2 (a messaging service, not rebuilt here). */
public class V2TIMUserInfo {
    String userID;

    public String getUserID() {
        return userID;
    }
}
