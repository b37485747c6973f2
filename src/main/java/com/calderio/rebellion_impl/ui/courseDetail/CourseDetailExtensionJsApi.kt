/*
 * Subclasses RebellionJsApi with no added or overridden members, passing the activity and view
 * straight to its constructor.
 */
package com.calderio.rebellion_impl.ui.courseDetail

import androidx.fragment.app.FragmentActivity
import com.calderio.rebellion.js.BaseRebellionView
import com.calderio.rebellion_impl.RebellionJsApi

class CourseDetailExtensionJsApi(activity: FragmentActivity, baseView: BaseRebellionView) :
        RebellionJsApi(activity, baseView) {

}
