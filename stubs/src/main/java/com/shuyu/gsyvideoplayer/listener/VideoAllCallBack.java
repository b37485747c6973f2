package com.shuyu.gsyvideoplayer.listener;

/** Stand-in for GSYVideoPlayer (a video player, not rebuilt here): the player's events. */
public interface VideoAllCallBack {
    void onStartPrepared(String videoPath, Object... params);
    void onPrepared(String videoPath, Object... params);
    void onClickStartIcon(String videoPath, Object... params);
    void onClickStartError(String videoPath, Object... params);
    void onClickStop(String videoPath, Object... params);
    void onClickStopFullscreen(String videoPath, Object... params);
    void onClickResume(String videoPath, Object... params);
    void onClickResumeFullscreen(String videoPath, Object... params);
    void onClickSeekbar(String videoPath, Object... params);
    void onClickSeekbarFullscreen(String videoPath, Object... params);
    void onAutoComplete(String videoPath, Object... params);
    void onEnterFullscreen(String videoPath, Object... params);
    void onQuitFullscreen(String videoPath, Object... params);
    void onClickBlank(String videoPath, Object... params);
    void onClickBlankFullscreen(String videoPath, Object... params);
    void onPlayError(String videoPath, Object... params);
    void onTouchScreenSeekVolume(String videoPath, Object... params);
    void onTouchScreenSeekPosition(String videoPath, Object... params);
    void onTouchScreenSeekLight(String videoPath, Object... params);
    void onEnterSmallWidget(String videoPath, Object... params);
    void onQuitSmallWidget(String videoPath, Object... params);
    void onClickStartThumb(String videoPath, Object... params);
}
