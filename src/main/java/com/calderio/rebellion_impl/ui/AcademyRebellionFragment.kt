/*
 * Shows the lazyCollege web page through the base rebellion fragment, taking its parameter,
 * online-only flag and minimum version from the host activity's intent. View setup applies those
 * flags before the base setup and then adjusts the bars. A member-page start event is tracked on
 * each onStart and each time the fragment is shown again.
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

@Route(path = "/rebellion/academyFragment")
class AcademyRebellionFragment : BaseRebellionFragment() {
    override var getUrl: () -> String = { BaseUrl.PTQOS + "/index.html#/lazyCollege"}
    /**
     * Each of these values is a lambda read at call time; with no activity or no extra it falls
     * back to "{}", false and 1.
     */
    override var param: () -> String = { activity?.intent?.getStringExtra("param") ?: "{}"}
    var onlineOnly: () -> Boolean = { activity?.intent?.getBooleanExtra("onlineOnly", false) ?: false }
    var minRebellionVersion: () -> Int = { activity?.intent?.getIntExtra("minRebellionVersion", 1) ?: 1 }

    private fun trackStart() {
        TrackUtils.trackStart(mapOf("cid" to AppJoint.service(UserService::class.java).ptCoachId, "pageId" to PageIds.member.id.toString()))
    }

    override fun addJavascriptObject(): BaseRebellionJsApi {
        return RebellionJsApi(requireActivity(), this)
    }

    override fun onStart() {
        super.onStart()
        trackStart()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Applied before super.onViewCreated so both are already set when the base view setup
        // runs; the default onlineOnly of false means local HTML is enabled.
        DownloadUtils.setUseLocalHtml(!onlineOnly())
        setMinRebellionVersion(minRebellionVersion())
        super.onViewCreated(view, bundle)
        // Posted so it runs after the base onViewCreated has returned, overriding whatever bar
        // state was set during setup.
        dWebView.post {
            setBarSpaceVisibility(View.GONE)
            StatusBarUtil.setLightMode(activity)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onStart does not fire for hide/show toggles, so showing the fragment again repeats the
        // light status bar and the start event here.
        if(!hidden){
            StatusBarUtil.setLightMode(activity)
            TrackUtils.trackStart(mapOf("cid" to AppJoint.service(UserService::class.java).ptCoachId, "pageId" to PageIds.member.id.toString()))
        }
    }

}
