package com.tencent.trtc;

/**
 * Stand-in for the Tencent TRTC SDK's definitions (video call service, not rebuilt here):
 * only the types this app uses.
 */
public class TRTCCloudDef {

    public static final int TRTCQuality_Unknown = 0;
    public static final int TRTCQuality_Excellent = 1;
    public static final int TRTCQuality_Good = 2;
    public static final int TRTCRoleAnchor = 20;

    /** Where and as whom to enter a room. */
    public static class TRTCParams {
        public int sdkAppId;
        public String userId = "";
        public String userSig = "";
        public int roomId;
        public int role = TRTCRoleAnchor;
        public String privateMapKey = "";
    }

    public static class TRTCVideoEncParam {
        public int videoResolution;
        public int videoResolutionMode;
        public int videoFps;
        public int videoBitrate;
        public boolean enableAdjustRes;
    }

    public static class TRTCNetworkQosParam {
        public int preference;
    }

    /** One user's volume, 0 to 100. */
    public static class TRTCVolumeInfo {
        public String userId = "";
        public int volume;
    }

    /** One round of the network speed test. */
    public static class TRTCSpeedTestResult {
        public String ip = "";
        public int quality;
        public float upLostRate;
        public float downLostRate;
        public int rtt;
    }
}
