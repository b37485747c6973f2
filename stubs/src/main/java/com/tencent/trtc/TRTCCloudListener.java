package com.tencent.trtc;

/**
 * Stand-in for the Tencent TRTC SDK's event listener (video call service, not rebuilt here).
 */
public abstract class TRTCCloudListener {

    public void onSpeedTest(TRTCCloudDef.TRTCSpeedTestResult currentResult, int finishedCount, int totalCount) {
    }
}
