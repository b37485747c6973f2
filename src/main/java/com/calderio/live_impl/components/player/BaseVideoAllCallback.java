/*
 * No-op adapter for GSYVideoPlayer's VideoAllCallBack: every callback of the interface has an
 * empty body, so a listener can extend this class and override only the events it needs. Each
 * callback receives the video path plus a varargs params array filled by the player. No method
 * here reads those arguments, keeps state or depends on call order.
 */
package com.calderio.live_impl.components.player;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class BaseVideoAllCallback implements VideoAllCallBack {
    @Override
    public void onStartPrepared(String videoPath, Object... params) {

    }

    @Override
    public void onPrepared(String videoPath, Object... params) {

    }

    @Override
    public void onClickStartIcon(String videoPath, Object... params) {

    }

    @Override
    public void onClickStartError(String videoPath, Object... params) {

    }

    @Override
    public void onClickStop(String videoPath, Object... params) {

    }

    @Override
    public void onClickStopFullscreen(String videoPath, Object... params) {

    }

    @Override
    public void onClickResume(String videoPath, Object... params) {

    }

    @Override
    public void onClickResumeFullscreen(String videoPath, Object... params) {

    }

    @Override
    public void onClickSeekbar(String videoPath, Object... params) {

    }

    @Override
    public void onClickSeekbarFullscreen(String videoPath, Object... params) {

    }

    /**
     * Completion is ignored by default; a subclass overrides this to react when playback finishes.
     */
    @Override
    public void onAutoComplete(String videoPath, Object... params) {

    }

    @Override
    public void onEnterFullscreen(String videoPath, Object... params) {

    }

    @Override
    public void onQuitFullscreen(String videoPath, Object... params) {

    }

    @Override
    public void onClickBlank(String videoPath, Object... params) {

    }

    @Override
    public void onClickBlankFullscreen(String videoPath, Object... params) {

    }

    /**
     * Left empty, so playback errors go unnoticed unless a subclass overrides this.
     */
    @Override
    public void onPlayError(String videoPath, Object... params) {

    }

    @Override
    public void onTouchScreenSeekVolume(String videoPath, Object... params) {

    }

    @Override
    public void onTouchScreenSeekPosition(String videoPath, Object... params) {

    }

    @Override
    public void onTouchScreenSeekLight(String videoPath, Object... params) {

    }

    @Override
    public void onEnterSmallWidget(String videoPath, Object... params) {

    }

    @Override
    public void onQuitSmallWidget(String videoPath, Object... params) {

    }

    /**
     * Like the rest, it does nothing until overridden.
     */
    @Override
    public void onClickStartThumb(String videoPath, Object... params) {

    }
}
