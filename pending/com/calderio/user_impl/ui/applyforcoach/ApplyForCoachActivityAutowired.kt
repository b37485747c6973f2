/*
 * Copies the int extra "coachId" from the launching intent into ApplyForCoachActivity.coachId,
 * keeping the field's current value when the extra is absent; ARouter runs it through inject.
 */
package com.calderio.user_impl.ui.applyforcoach

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import unnamed.l

class `ApplyForCoachActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = l.c().g(SerializationService::class.java)
        target as ApplyForCoachActivity

        target.coachId = target.intent.getIntExtra("coachId", target.coachId)
    }
}
