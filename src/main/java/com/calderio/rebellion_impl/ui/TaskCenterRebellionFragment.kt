/*
 * Shows the PTQOS page at the taskCenter hash route in the shared rebellion web view, reachable
 * through ARouter at /rebellion/taskCenterFragment. Startup settings come from the host activity's
 * intent through lambdas, so they are read only when called. They are handed to DownloadUtils and
 * the base class before its view setup. Every onStart and every re-show tracks a page start with
 * the coach id and order page id.
 */
package com.calderio.rebellion_impl.ui

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.basicres.statics.BaseUrl
import com.calderio.basicres.track.PageIds
import com.calderio.basicres.track.TrackUtils
import com.calderio.jointcore.AppJoint
import com.calderio.power.utils.StatusBarUtil
import com.calderio.rebellion.js.BaseRebellionJsApi
import com.calderio.rebellion.ui.BaseRebellionFragment
import com.calderio.rebellion.utils.DownloadUtils
import com.calderio.rebellion_impl.RebellionJsApi
import com.calderio.user_export.UserService
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/rebellion/taskCenterFragment")
class TaskCenterRebellionFragment : BaseRebellionFragment() {
    override var getUrl: () -> String = {
        BaseUrl.PTQOS + "/index.html#/taskCenter"
    }

    override var param: () -> String = {
        this.activity?.intent?.getStringExtra("param") ?: "{}"
    }

    var onlineOnly: () -> Boolean = {
        this.activity?.intent?.getBooleanExtra("onlineOnly", false) ?: false
    }

    /**
     * Both a missing extra and a missing activity give version 1.
     */
    var minRebellionVersion: () -> Int = {
        this.activity?.intent?.getIntExtra("minRebellionVersion", 1) ?: 1
    }

    private fun trackStart() {
        TrackUtils.trackStart(
            mutableMapOf(
                "cid" to AppJoint.service(UserService::class.java).ptCoachId,
                "pageId" to PageIds.order.id.toString()
            )
        )
    }

    override fun addJavascriptObject(): BaseRebellionJsApi {
        return RebellionJsApi(requireActivity(), this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Hide/show does not trigger onStart, so tracking and light mode are repeated here on show.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            StatusBarUtil.setLightMode(this.activity)
            trackStart()
        }
    }

    override fun onStart() {
        super.onStart()
        trackStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ARouter injection runs first, ahead of reading the intent settings below.
        ARouter.getInstance().inject(this)
        DownloadUtils.setUseLocalHtml(!onlineOnly())
        setMinRebellionVersion(minRebellionVersion())
        super.onViewCreated(view, savedInstanceState)
        // Deferred to the web view's queue so the layout changes happen after creation finishes.
        dWebView.post {
            setBarSpaceVisibility(View.GONE)
            StatusBarUtil.setLightMode(this.activity)
        }
    }

}
