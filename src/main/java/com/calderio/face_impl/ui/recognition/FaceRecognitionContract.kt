/*
 * Declares the contract for the face recognition screen: what the view can show, which events the
 * presenter receives, and which requests the view model runs. The view model publishes its network
 * results as LiveData rather than returning them.
 */
package com.calderio.face_impl.ui.recognition

import androidx.lifecycle.LiveData
import com.calderio.face_impl.models.HttpResultV2
import com.calderio.user_impl.models.Pt
import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.power.face.facetrack.camera.MVCameraPreview
import com.calderio.power.http.HttpResult

class FaceRecognitionContract {
    /**
     * Display actions the presenter calls on the activity.
     */
    interface View : BaseView {
        fun showPictureReminds(message: String?)
        fun showNetworkErrorDialog()
        fun saveFace()
        fun hidePictureReminds()
        fun showTakePhoto()
        fun hideTakePhoto()

    }

    /**
     * Receives user and lifecycle events; startTrack and resume both need the camera preview to
     * draw on.
     */
    interface Presenter : BPresenter {
        fun startTrack(cameraPreview: MVCameraPreview)
        fun onTakePhotoButtonClick()
        fun onFaceDetailButtonClick()
        fun onSavePhotoButtonClick()
        fun onRoutingFaceRules()
        fun onCancelPhotoButtonClick()
        fun onChangeFaceButtonClick()
        fun resume(cameraPreview: MVCameraPreview)
        fun pause()
        fun onConfirmDialogClick()
        fun refreshUser()
    }

    /**
     * Starts the face upload and the coach lookup, and publishes each response through the
     * matching LiveData property.
     */
    interface ViewModel{
        val createFaceUserResultNew:LiveData<HttpResultV2<Int>>
        val userInfoResult:LiveData<HttpResult<Pt>>
        fun createFaceUserInfoNew(uid: String, name: String,
                                   file: ByteArray,
                                  fileName: String)
        fun refreshUserInfo(cid:String)
    }
}
