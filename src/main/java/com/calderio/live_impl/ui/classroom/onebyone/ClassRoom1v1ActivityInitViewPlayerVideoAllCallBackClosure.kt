/*
 * A player callback for the classroom video that sets the GSY manager's mute flag once a video is
 * prepared. Other events go to BaseVideoAllCallback.
 */
package com.calderio.live_impl.ui.classroom.onebyone

import com.calderio.live_impl.components.player.BaseVideoAllCallback
import com.shuyu.gsyvideoplayer.GSYVideoManager

class ClassRoom1v1ActivityInitViewPlayerVideoAllCallBackClosure : BaseVideoAllCallback() {
    override fun onPlayError(url: String?, vararg objects: Any?) {
        super.onPlayError(url, *objects)
        objects.toString()
    }

    override fun onPrepared(url: String, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        GSYVideoManager.instance().isNeedMute = true
    }
}
