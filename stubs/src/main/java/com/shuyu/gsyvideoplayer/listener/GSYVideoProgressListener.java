package com.shuyu.gsyvideoplayer.listener;

/** Stand-in for GSYVideoPlayer (a video player, not rebuilt here). */
public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
