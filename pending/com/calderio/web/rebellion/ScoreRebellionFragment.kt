/*
 * Shows the page at the index of a base URL in a base web fragment, taking a param string, an
 * online-only flag and a minimum version from the hosting activity's intent. On view creation it
 * applies the local-HTML choice and the minimum version, runs the base setup, then hides the bar
 * space.
 */
package com.calderio.web.rebellion

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.basicres.statics.BaseUrl
import com.calderio.power.utils.StatusBarUtil
import com.calderio.rebellion.js.BaseRebellionJsApi
import com.calderio.rebellion.ui.BaseRebellionFragment
import com.calderio.rebellion.utils.DownloadUtils

@Route(path = "/rebellion/scoreFragment")
class ScoreRebellionFragment : BaseRebellionFragment() {

    override var getUrl:()->String = { "${BaseUrl.PTQOS}/index.html#/" }

    override var param:()->String = { activity?.intent?.getStringExtra("param") ?: "{}" }

    /**
     * Falls back to false when the extra is missing or no activity is attached, so local HTML
     * stays in use.
     */
    var onlineOnly:()->Boolean = { activity?.intent?.getBooleanExtra("onlineOnly", false) ?: false }

    var minRebellionVersion:()->Int = { activity?.intent?.getIntExtra("minRebellionVersion", 1) ?: 1 }


    override fun addJavascriptObject(): BaseRebellionJsApi {
        return RebellionJsApi(requireActivity(), this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            StatusBarUtil.setLightMode(activity)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both settings are applied before the super call, which runs the base view setup.
        DownloadUtils.setUseLocalHtml(!onlineOnly())
        setMinRebellionVersion(minRebellionVersion())
        super.onViewCreated(view, savedInstanceState)
        setBarSpaceVisibility(View.GONE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
