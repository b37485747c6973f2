/*
 * Copies launch extras from a DeviceTestActivity's intent into its fields each time ARouter
 * injects it.
 */
package com.calderio.live_impl.ui.device_test

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import unnamed.ServiceLocator

// ARouter finds this injector by the target class name plus "$$ARouter$$Autowired"
class `DeviceTestActivity$$ARouter$$Autowired` : ISyringe {
   
    private var serializationService: SerializationService? = null
    
    public override fun inject(target: Any) {
        serializationService = ServiceLocator.instance().get(SerializationService::class.java)
        // The cast throws ClassCastException if the target is not a DeviceTestActivity.
        val substitute: DeviceTestActivity = target as DeviceTestActivity
          // The field's current value is the default, so a missing extra leaves liveNumber
          // unchanged.
          substitute.liveNumber = substitute.intent.getIntExtra("liveNumber", substitute.liveNumber)
        
          // getStringExtra returns null for a missing key, so this and the string fields below
          // become null rather than keeping earlier values.
          substitute.scheduleId = substitute.intent.getStringExtra("scheduleId")
        
          substitute.scheduleDetailId = substitute.intent.getStringExtra("scheduleDetailId")
        
          substitute.courseId = substitute.intent.getStringExtra("courseId")
        
          substitute.lazyUid = substitute.intent.getStringExtra("lazyUid")
        
          substitute.lazyCid = substitute.intent.getStringExtra("lazyCid")
        
    }
}
