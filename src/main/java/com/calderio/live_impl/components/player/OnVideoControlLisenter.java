package com.calderio.live_impl.components.player;

/**
 * 视频播放控制监听
 */
public interface OnVideoControlLisenter {
    /**
     * 切换下一个视频
     */
    void onNext();

    /**
     * 切换上一个视频
     */
    void onLast();

    /**
     * 播放视频
     */
    void onResume();

    /**
     * 暂停播放
     */
    void onPause();

}
