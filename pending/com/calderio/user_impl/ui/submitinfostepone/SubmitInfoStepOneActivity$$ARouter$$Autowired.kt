/*
 * Fills a SubmitInfoStepOneActivity's coachId and flag from its launch intent when ARouter injects
 * it; a missing coachId extra keeps the activity's current value, while a missing FLAG extra sets
 * flag to null.
 */
package com.calderio.user_impl.ui.submitinfostepone

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SubmitInfoStepOneActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = `object` as SubmitInfoStepOneActivity
        activity.coachId = activity.getIntent().getIntExtra("coachId", activity.coachId)
        activity.flag = activity.getIntent().getStringExtra("FLAG")
    }
}
