package com.shuyu.gsyvideoplayer.player;

/** Stand-in for GSYVideoPlayer (a video player, not rebuilt here): the kernel that plays through the system's MediaPlayer. */
public class SystemPlayerManager {
}
