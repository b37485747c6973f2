package com.shuyu.gsyvideoplayer.utils;

/** Stand-in for GSYVideoPlayer (a video player, not rebuilt here): the way videos are shown. */
public class GSYVideoType {
    public static final int SCREEN_TYPE_DEFAULT = 0;
    private static int showType = SCREEN_TYPE_DEFAULT;

    public static void setShowType(int type) {
        showType = type;
    }

    public static int getShowType() {
        return showType;
    }
}
