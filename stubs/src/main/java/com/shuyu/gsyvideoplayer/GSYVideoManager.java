package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's manager (a video player, not rebuilt here): it knows the player
 * that plays now, and pauses, resumes and releases it.
 */
public class GSYVideoManager {
    private static final GSYVideoManager instance = new GSYVideoManager();
    private StandardGSYVideoPlayer current;
    private boolean needMute;

    public static GSYVideoManager instance() {
        return instance;
    }

    public static void onPause() {
        if (instance.current != null) {
            instance.current.onVideoPause();
        }
    }

    public static void onResume() {
        if (instance.current != null) {
            instance.current.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        if (instance.current != null) {
            instance.current.onVideoReset();
            instance.current = null;
        }
    }

    public void setCurrent(StandardGSYVideoPlayer player) {
        current = player;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }
}
