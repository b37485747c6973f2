package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent IM SDK v2 (a messaging service, not rebuilt here). There is no IM
 * server: the SDK connects at once, a login with a signature logs in, and a logged-in user's C2C
 * custom messages are taken as sent; callbacks come on the main thread.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager instance = new V2TIMManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<V2TIMSimpleMsgListener> listeners = new ArrayList<>();
    private int loginStatus = V2TIM_STATUS_LOGOUT;
    private String loginUser;
    private int messageCount;

    public static V2TIMManager getInstance() {
        return instance;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        handler.post(() -> {
            listener.onConnecting();
            listener.onConnectSuccess();
        });
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            handler.post(() -> callback.onError(70001, "userSig is empty"));
            return;
        }
        loginStatus = V2TIM_STATUS_LOGINED;
        loginUser = userID;
        handler.post(callback::onSuccess);
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        if (loginStatus != V2TIM_STATUS_LOGINED) {
            handler.post(() -> callback.onError(6014, "not logged in"));
            return null;
        }
        V2TIMMessage message = new V2TIMMessage("msg-" + (++messageCount), loginUser, userID, customData);
        handler.post(() -> callback.onSuccess(message));
        return message;
    }
}
