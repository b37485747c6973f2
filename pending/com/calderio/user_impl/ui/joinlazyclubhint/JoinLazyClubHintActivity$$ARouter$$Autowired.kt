/*
 * Copies the route extras flag, hintMsg, interviewData and masterNode from the target activity's
 * launching intent into its fields when inject is called.
 */
package com.calderio.user_impl.ui.joinlazyclubhint

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import unnamed.ServiceLocator

class `JoinLazyClubHintActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService::class.java)
    // The cast throws ClassCastException for any other target type.
    val substitute: JoinLazyClubHintActivity = target as JoinLazyClubHintActivity
    substitute.flag = substitute.intent.getStringExtra("flag");
    substitute.hintMsg = substitute.intent.getStringExtra("hintMsg");
    // The key is interviewData while the field is interViewData; an absent extra leaves the field
    // null.
    substitute.interViewData = substitute.intent.getParcelableExtra("interviewData");
    substitute.masterNode = substitute.intent.getStringExtra("masterNode");
  }
}
