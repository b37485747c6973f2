/*
 * Drives a face-capture screen. A FaceTracker streams the camera preview and reports each analysed
 * face to onTrackCompleted, which stores the latest error message and, when there is no error, the
 * cropped and original face images in IntentDataHelper. The button handlers take a picture and
 * check that stored state before letting the view save. On confirmation, the first original face
 * is uploaded with the uid and stage name from the stored user JSON. Results come back through
 * view-model LiveData observed in onCreat: a successful upload triggers refreshUser, and a
 * successful refresh saves the returned user and finishes the activity.
 */
package com.calderio.face_impl.ui.recognition

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.calderio.face_impl.R
import com.calderio.face_impl.models.HttpResultV2
import com.calderio.user_impl.models.Pt
import com.calderio.face_impl.ui.rules.FaceRulesActivity
import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.BasePresenter
import com.calderio.power.face.facetrack.FaceTrackListener
import com.calderio.power.face.facetrack.FaceTrackOption
import com.calderio.power.face.facetrack.FaceTracker
import com.calderio.power.face.facetrack.MVFace
import com.calderio.power.face.facetrack.camera.MVCameraPreview
import com.calderio.power.face.utils.IntentDataHelper
import com.calderio.power.http.HttpResult
import com.calderio.user_export.UserService
import org.json.JSONObject

class FaceRecognitionPresenter(val mView: FaceRecognitionContract.View) :
        BasePresenter(), FaceRecognitionContract.Presenter, FaceTrackListener {

    /**
     * Resolved on first use. A Fragment view gets a fragment-scoped instance; any other view must
     * be an AppCompatActivity, or the cast throws.
     */
    private val viewModel: FaceRecognitionContract.ViewModel by lazy {
        if (mView is Fragment) return@lazy ViewModelProviders.of(mView as Fragment).get(FaceRecognitionViewModel::class.java)
        ViewModelProviders.of(mView as AppCompatActivity).get(FaceRecognitionViewModel::class.java)
    }

    override fun initData() {

    }

    /**
     * Reuses the preview stored by resume, so it requires resume to have run first.
     */
    override fun onCancelPhotoButtonClick() {
        startTrack(mCameraPreview!!)
        mView.showTakePhoto()
    }

    private val faceTracker = FaceTracker()
    /**
     * Current tracker settings, rebuilt whole on each camera switch and reused by startTrack, so a
     * pause/resume keeps the chosen camera.
     */
    private var option: FaceTrackOption = FaceTrackOption.Builder()
            .setFrontCamera(true).setMode(1)
            .setResourceId(R.mipmap.ic_photo_bg)
            .build()

    /**
     * The tracker is stopped before it is restarted with the opposite camera. For example,
     * isOpenFrontCamera true yields options with the front camera off.
     */
    override fun onChangeFaceButtonClick() {
        faceTracker.stop()
        option = if (option.isOpenFrontCamera) {
            FaceTrackOption.Builder()
                    .setFrontCamera(false).setMode(1)
                    .setResourceId(R.mipmap.ic_photo_bg)
                    .build()
        } else {
            FaceTrackOption.Builder()
                    .setFrontCamera(true).setMode(1)
                    .setResourceId(R.mipmap.ic_photo_bg)
                    .build()
        }
        faceTracker.start((mView as AppCompatActivity), mCameraPreview!!, option, this)
    }

    /**
     * Expects the stored JSON to hold "uid" and "stage_name" (getString throws otherwise) and the
     * big-face list to be non-empty, which onSavePhotoButtonClick checks. A uid of "42" gives the
     * file name "42photo.jpg". The loading view stays up until an observer hides it.
     */
    override fun onConfirmDialogClick() {
        mView.showLoading("")
        val json = AppJoint.service(UserService::class.java).ptUserJson
        val objR = JSONObject(json)
        val uid = objR.getString("uid")
        val name = objR.getString("stage_name")
        viewModel.createFaceUserInfoNew(uid, name, IntentDataHelper.getBigFaceList()[0], uid + "photo.jpg")
    }

    override fun onCreat() {
        super.onCreat()
        // Observes the refresh started by refreshUser. It persists the returned Pt as JSON on
        // success, otherwise it shows the message.
        viewModel.userInfoResult.observe(mView as AppCompatActivity, Observer<HttpResult<Pt>> { res ->
            mView.hideLoading()
            if (res!!.isOK) {
                //refresh user info
                AppJoint.service(UserService::class.java).savePtUser(Gson().toJson(res.data))
                (mView as AppCompatActivity).finish()
            } else {
                mView.showToast(res.msg)
            }
        })
        // A status of 1 counts as success and leaves loading visible while refreshUser chains the
        // second request. Any other status, including one built from a network error, hides
        // loading and shows errorMsg.
        viewModel.createFaceUserResultNew.observe(mView as AppCompatActivity, Observer<HttpResultV2<Int>> { res ->
            if (res!!.status == 1) {
                mView.showToast("上传人脸图片成功！")
                this.refreshUser()
            } else {
                mView.hideLoading()
                mView.showToast(res.errorMsg!!)
            }
        })
    }

    override fun onFaceDetailButtonClick() {
        val intent = Intent(mView as AppCompatActivity, FaceRulesActivity::class.java)
        (mView as AppCompatActivity).startActivity(intent)
    }

    /**
     * Starts another FaceRecognitionActivity on top of the current one.
     */
    override fun onRoutingFaceRules() {
        val intent = Intent(mView as AppCompatActivity, FaceRecognitionActivity::class.java)
        (mView as AppCompatActivity).startActivity(intent)
    }

    /**
     * The checks run in order: a tracker error, then an empty original-face list, then an empty
     * cropped list. Only when all three pass does the view save.
     */
    override fun onSavePhotoButtonClick() {
        if (errorMsg != null && errorMsg!!.isNotEmpty()) {
            mView.showToast("拍照角度不对：$errorMsg\n 请点击取消重新拍照")
        } else if (IntentDataHelper.getBigFaceList().isEmpty()) {
            mView.showToast("未检测到人脸\n请点击取消重新拍照")
        } else if (IntentDataHelper.getFaceList().isEmpty()) {
            mView.showToast("未检测到人脸\n请点击取消重新拍照")
        } else {
            mView.saveFace()
        }
    }

    override fun onTakePhotoButtonClick() {
        faceTracker.takePicture()
        mView.hideTakePhoto()
    }

    private var errorMsg: String? = null

    /**
     * errorMsg is overwritten on every callback, so the save check reflects the latest result. The
     * face lists are replaced only when there is no error and the crop is non-empty; otherwise
     * earlier images remain.
     */
    override fun onTrackCompleted(mvFace: MVFace?) {
        errorMsg = mvFace!!.errorMessage
        mView.showPictureReminds(errorMsg)
        if (!TextUtils.isEmpty(errorMsg)) {
            return//如果是有错误  提示错误信息
        }
        if (mvFace.cropFace != null && mvFace.cropFace.size != 0) {
            IntentDataHelper.setFaceList(mvFace.cropFace)
            IntentDataHelper.setBigFaceList(mvFace.originalFace)
        }
    }

    private var mCameraPreview: MVCameraPreview? = null
    private var mSubjectId: Long = 0
    override var startAgainRefresh = false
    override fun pause() {
        faceTracker.stop()
    }
    /**
     * From API 23 on, tracking starts only if camera permission is already granted. Otherwise it
     * requests the permission with request code 1 and leaves starting to whoever handles the
     * grant.
     */
    override fun resume(cameraPreview: MVCameraPreview) {
        this.mCameraPreview = cameraPreview

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mView as AppCompatActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mView as AppCompatActivity, arrayOf(Manifest.permission.CAMERA), 1)
            } else {
                startTrack(mCameraPreview!!)
            }
        } else {
            startTrack(cameraPreview!!)
        }
    }
    override fun startTrack(cameraPreview: MVCameraPreview) {
        faceTracker.start((mView as Activity), cameraPreview, option, this)
    }

    /**
     * The outcome arrives asynchronously on the userInfoResult observer registered in onCreat.
     */
    override fun refreshUser(){
        val coachId = AppJoint.service(UserService::class.java).ptCoachId
        viewModel.refreshUserInfo(coachId)
    }
}
