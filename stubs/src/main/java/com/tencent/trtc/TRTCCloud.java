package com.tencent.trtc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent TRTC SDK (video call service, not rebuilt here). The speed test
 * has no TRTC servers to measure: each of its rounds reports an excellent line while the device
 * has a connected network and an unknown quality while it has none. A room is entered at once
 * and nobody else is in it; the local camera and microphone capture nothing; background music
 * plays when its file is there, and the custom commands sent are kept in the order sent.
 * Callbacks come on the main thread.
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

    /** Background music events. */
    public interface BGMNotify {
        void onBGMStart(int errCode);

        void onBGMProgress(long progress, long duration);

        void onBGMComplete(int errCode);
    }

    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final List<byte[]> sentCommands = new ArrayList<>();
    private TRTCCloudDef.TRTCParams room;
    private boolean localAudio;
    private boolean localPreview;
    private boolean bgmPlaying;
    private int bgmVolume = 100;

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
    }

    public void setVideoEncoderMirror(boolean mirror) {
    }

    public void setLocalViewFillMode(int mode) {
    }

    public void setRemoteViewFillMode(String userId, int mode) {
    }

    public void setGSensorMode(int mode) {
    }

    public void enableAudioVolumeEvaluation(int intervalMs) {
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        handler.post(() -> {
            boolean ok = params.sdkAppId > 0 && !params.userId.isEmpty() && !params.userSig.isEmpty();
            room = ok ? params : null;
            if (listener != null) {
                listener.onEnterRoom(ok ? Math.max(1, SystemClock.elapsedRealtime() - start) : -3301);
            }
        });
    }

    public void exitRoom() {
        boolean wasIn = room != null;
        room = null;
        bgmPlaying = false;
        if (wasIn && listener != null) {
            handler.post(() -> listener.onExitRoom(0));
        }
    }

    public void startLocalAudio() {
        localAudio = true;
    }

    public void stopLocalAudio() {
        localAudio = false;
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        localPreview = true;
    }

    public void stopLocalPreview() {
        localPreview = false;
    }

    public void muteLocalVideo(boolean mute) {
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId) {
    }

    public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) {
        if (room == null) {
            return false;
        }
        sentCommands.add(data);
        return true;
    }

    /** The data of the custom commands sent in the room, oldest first. */
    public List<byte[]> sentCommands() {
        return sentCommands;
    }

    public void playBGM(String path, BGMNotify notify) {
        boolean there = path != null && new File(path).isFile();
        bgmPlaying = there;
        handler.post(() -> notify.onBGMStart(there ? 0 : -1));
    }

    public void pauseBGM() {
        bgmPlaying = false;
    }

    public void resumeBGM() {
        bgmPlaying = true;
    }

    public void setBGMVolume(int volume) {
        bgmVolume = volume;
    }
}
