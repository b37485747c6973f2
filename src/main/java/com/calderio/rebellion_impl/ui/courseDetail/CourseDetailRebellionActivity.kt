/*
 * Registers this activity under the ARouter path /rebellion/courseDetail and returns
 * CourseDetailExtensionJsApi from addJavascriptObject, passing itself as both activity and view.
 */
package com.calderio.rebellion_impl.ui.courseDetail

import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.rebellion.js.BaseRebellionJsApi
import com.calderio.rebellion_impl.RebellionActivity

/*
* route/rebellion/courseDetail
* */
@Route(path = "/rebellion/courseDetail")
class CourseDetailRebellionActivity : RebellionActivity() {
    override fun addJavascriptObject(): BaseRebellionJsApi {
        return CourseDetailExtensionJsApi(this, this)
    }
}
