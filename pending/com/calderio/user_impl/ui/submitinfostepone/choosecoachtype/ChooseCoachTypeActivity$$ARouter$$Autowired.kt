/*
 * Fills ChooseCoachTypeActivity's autowired field from its launching intent when ARouter injects
 * into the activity, fetching ARouter's SerializationService on each inject call.
 */
package com.calderio.user_impl.ui.submitinfostepone.choosecoachtype

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.calderio.user_impl.models.CoachTypeBean
import unnamed.ServiceLocator

class `ChooseCoachTypeActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService::class.java)
        val activity = target as ChooseCoachTypeActivity
        // The "COACH_TYPE" extra is read as a serializable list; when it is absent, the field is
        // left as it was.
        val coachTypes = activity.intent.getSerializableExtra("COACH_TYPE") as ArrayList<CoachTypeBean>?
        if (coachTypes != null) {
            activity.mCoachTypeListDefault = coachTypes
        }
    }
}
