package com.tencent.trtc;

/**
 * Stand-in for the Tencent TRTC SDK's definitions (video call service, not rebuilt here):
 * only the types this app uses.
 */
public class TRTCCloudDef {

    public static final int TRTCQuality_Unknown = 0;
    public static final int TRTCQuality_Excellent = 1;

    /** One round of the network speed test. */
    public static class TRTCSpeedTestResult {
        public String ip = "";
        public int quality;
        public float upLostRate;
        public float downLostRate;
        public int rtt;
    }
}
