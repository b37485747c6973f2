/*
 * When ARouter injects a ClassRoom1v1Activity, copies five string extras from its launching intent
 * into the activity's fields.
 */
package com.calderio.live_impl.ui.classroom.onebyone

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import unnamed.ServiceLocator

// ARouter finds this class by its name and uses it to fill the activity's fields from the intent extras.
class `ClassRoom1v1Activity$$ARouter$$Autowired` : ISyringe {


    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService::class.java)
        // The cast throws ClassCastException for any other object. getStringExtra returns null for
        // an absent key, so a missing extra overwrites the field with null rather than keeping its
        // earlier value.
        val substitute = `object` as ClassRoom1v1Activity
        substitute.scheduleId = substitute.intent.getStringExtra("scheduleId")
        substitute.scheduleDetailId = substitute.intent.getStringExtra("scheduleDetailId")
        substitute.courseId = substitute.intent.getStringExtra("courseId")
        substitute.lazyUid = substitute.intent.getStringExtra("lazyUid")
        substitute.lazyCid = substitute.intent.getStringExtra("lazyCid")
    }


}
