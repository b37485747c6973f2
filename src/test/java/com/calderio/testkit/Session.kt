package com.calderio.testkit

import com.calderio.backend.Backend
import com.calderio.backend.UserEndpointsAccess
import com.calderio.jointcore.AppJoint
import com.calderio.user_export.UserService
import com.orhanobut.hawk.Hawk

/** Leaves the app logged in as this coach, the way a login leaves it: token and coach record stored. */
fun loginAs(cid: String) {
    Hawk.put("token", Backend.issueToken(cid))
    AppJoint.service(UserService::class.java).savePtUser(UserEndpointsAccess.ptJson(cid))
}
