/*
 * Application module that exposes itself through a global instance and sets up the face quality
 * filter only after the user has agreed to the protocol.
 */
package com.calderio.face_impl

import com.calderio.basicres.utils.SharedPreferencesUtils
import com.calderio.jointcore.annotations.Module
import com.calderio.power.common.BaseApp
import com.calderio.power.face.facetrack.QualityFilter

@Module
class FaceLayer : BaseApp() {

    companion object {
        lateinit var instance: FaceLayer
    }

    fun initQualityFilter(){
         QualityFilter.init(applicationContext)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first in onCreate, because reading the lateinit instance before this point
        // throws.
        instance = this

        val agreeProtocol =
            SharedPreferencesUtils.getInstances().isAgreeProtocol(this)
        if (agreeProtocol) {
            initQualityFilter()
        }
    }
}
