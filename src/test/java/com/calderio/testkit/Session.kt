package com.calderio.testkit

import com.calderio.backend.Backend
import com.calderio.lazycoach.ui.LaunchActivity
import com.calderio.lazycoach.ui.MainActivity
import com.calderio.backend.UserEndpointsAccess
import com.calderio.jointcore.AppJoint
import com.calderio.user_export.UserService
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Leaves the app logged in as this coach, the way a login leaves it: token and coach record stored. */
fun loginAs(cid: String) {
    Hawk.put("token", Backend.issueToken(cid))
    AppJoint.service(UserService::class.java).savePtUser(UserEndpointsAccess.ptJson(cid))
}

/** Starts the app at its launcher and follows it to the main screen, as a logged-in coach lands there. */
fun startMain(): MainActivity {
    val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
    var next: android.content.Intent? = null
    waitUntil { shadowOf(launch).nextStartedActivity?.also { next = it } != null }
    assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
}
