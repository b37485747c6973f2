/*
 * Fills the activity's coachId from its launch intent when inject is called on a
 * SubmitInfoStepTwoActivity; any other target fails the cast.
 */
package com.calderio.user_impl.ui.submitinfosteptwo

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import unnamed.Router

class `SubmitInfoStepTwoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        target as SubmitInfoStepTwoActivity
        // When the intent has no coachId extra, the field keeps its current value.
        target.coachId = target.intent.getIntExtra("coachId", target.coachId)
    }

}
