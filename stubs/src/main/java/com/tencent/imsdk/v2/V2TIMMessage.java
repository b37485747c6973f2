package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK v2 (a messaging service, not rebuilt here): a C2C custom message. */
public class V2TIMMessage {
    final String msgID;
    final String sender;
    final String userID;
    final byte[] customData;

    V2TIMMessage(String msgID, String sender, String userID, byte[] customData) {
        this.msgID = msgID;
        this.sender = sender;
        this.userID = userID;
        this.customData = customData;
    }

    public String getMsgID() {
        return msgID;
    }

    public V2TIMCustomElem getCustomElem() {
        return new V2TIMCustomElem(customData);
    }

    public String getUserID() {
        return userID;
    }
}
