package com.shuyu.gsyvideoplayer.player;

/** Stand-in for GSYVideoPlayer (a video player, not rebuilt here): which kernel plays the videos. */
public class PlayerFactory {
    private static Class<?> playManager = SystemPlayerManager.class;

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }

    public static Class<?> getPlayManager() {
        return playManager;
    }
}
