package com.tencent.trtc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Tencent TRTC SDK (video call service, not rebuilt here). The speed test
 * has no TRTC servers to measure: each of its rounds reports an excellent line while the device
 * has a connected network and an unknown quality while it has none, on the main thread.
 */
public class TRTCCloud {

    private static final int SPEED_TEST_ROUNDS = 3;
    private static TRTCCloud instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;

    private TRTCCloud(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud(context);
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.handler.removeCallbacksAndMessages(null);
            instance = null;
        }
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void startSpeedTest(int sdkAppId, String userId, String userSig) {
        handler.removeCallbacksAndMessages(null);
        for (int i = 1; i <= SPEED_TEST_ROUNDS; i++) {
            final int finished = i;
            handler.postDelayed(() -> {
                TRTCCloudDef.TRTCSpeedTestResult result = new TRTCCloudDef.TRTCSpeedTestResult();
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                result.quality = network != null && network.isConnected()
                        ? TRTCCloudDef.TRTCQuality_Excellent : TRTCCloudDef.TRTCQuality_Unknown;
                if (listener != null) {
                    listener.onSpeedTest(result, finished, SPEED_TEST_ROUNDS);
                }
            }, 500L * i);
        }
    }

    public void stopSpeedTest() {
        handler.removeCallbacksAndMessages(null);
    }
}
