/*
 * Moves the view for the type held in a shared AtomicReference into the activity's main or minor
 * slot, then tells the presenter. When the type is 1, the video player is paused around the swap.
 */
package com.calderio.live_impl.ui.classroom.onebyone

import com.calderio.live_impl.ui.classroom.OnTransformListener
import java.util.concurrent.atomic.AtomicReference
import com.shuyu.gsyvideoplayer.GSYVideoManager

class ClassRoom1v1ActivityInitTransFromLayoutClosure(val viewType: AtomicReference<Int?>, val c: ClassRoom1v1Activity) : OnTransformListener {

    override fun transfromMain() {
        if (viewType.get()== 1) {GSYVideoManager.onPause() }
            // The !! throws NullPointerException if the shared reference still holds null when a
            // transform fires.
            c.switchMain(c.getView(c, viewType.get()!!))
        c.mPresenter.onTransformMain(viewType.get()!!)
        if (viewType.get()== 1) {GSYVideoManager.onResume() }
    }

    override fun transfromMinor() {
        if (viewType.get()== 1) {GSYVideoManager.onPause() }
            c.switchMinor(c.getView(c, viewType.get()!!))
        c.mPresenter.onTransFormMinor(viewType.get()!!)
        if (viewType.get()== 1) {GSYVideoManager.onResume() }
    }
}
