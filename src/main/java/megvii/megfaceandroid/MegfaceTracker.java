/*
 * Declares native calls that create a tracker from a detector address and work mode, returning its
 * address, and release one by address.
 */
package megvii.megfaceandroid;

/**
 * 人脸跟踪类
 */
public class MegfaceTracker {


    protected static final String DEBUG_TAG = "MegfaceTracker";

    static public native long initTracker(long detectorAddr,int workMode);

    static public native void releaseTracker(long trackerAddr);

    static {
        System.loadLibrary("megface-android");
    }
}
