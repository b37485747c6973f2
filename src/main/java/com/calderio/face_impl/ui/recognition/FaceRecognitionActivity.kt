/*
 * Screen that shows a camera preview for face capture and passes every button press and lifecycle
 * event to its presenter. The presenter calls back through the View methods to show hints, dialogs
 * and bottom bars. Tracking starts once the camera permission result arrives, and the preview is
 * resumed and paused along with the activity.
 */
package com.calderio.face_impl.ui.recognition

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calderio.face_impl.R
import com.calderio.face_impl.databinding.FaceActivityFaceRecognitionBinding
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.widget.dialog.AlertDialog
import com.calderio.power.face.facetrack.camera.MVCameraPreview

@Route(path = "/face/recognition")
class FaceRecognitionActivity : BaseActivity<FaceActivityFaceRecognitionBinding>(),
    FaceRecognitionContract.View {
    /**
     * Set in onCreate; onResume and the permission callback both rely on it already being
     * assigned.
     */
    private lateinit var cameraPreview: MVCameraPreview
    /**
     * The presenter is created with this activity as its view while the activity is being
     * constructed, before onCreate runs.
     */
    private val mPresenter: FaceRecognitionContract.Presenter =
        bindPresenter(FaceRecognitionPresenter(this))
    /**
     * Must match the request code used when camera permission is requested, or the result falls
     * through to the superclass.
     */
    private val REQUEST_TAKE_PHOTO = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets ARouter fill any route-injected fields before the views are wired.
        ARouter.getInstance().inject(this)
        val imgbtBack = findViewById<View>(R.id.imgBt_arrow_back)
        addBackAction(imgbtBack)
        cameraPreview = findViewById(R.id.cameraPreview)
        // The click handlers hold no logic of their own; the presenter decides what each press
        // does.
        binding.imgBtFaceDetail.setOnClickListener { mPresenter.onFaceDetailButtonClick() }
        binding.btnTakePhoto.setOnClickListener { mPresenter.onTakePhotoButtonClick() }
        binding.btnPhotoChange.setOnClickListener { mPresenter.onChangeFaceButtonClick() }
        binding.btnFaceConfirm.setOnClickListener {
            mPresenter.onSavePhotoButtonClick()
        }
        binding.btnFaceCancel.setOnClickListener {
            mPresenter.onCancelPhotoButtonClick()
        }
    }

    override fun onPause() {
        super.onPause()
        mPresenter.pause()
    }

    /**
     * On grant, face tracking starts on the preview. On denial, a toast is shown and the screen
     * closes.
     */
    override fun onRequestPermissionsResult( //授权拍照
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_TAKE_PHOTO) {
            // An empty grantResults, as happens when the request is interrupted, is handled the
            // same way as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mPresenter.startTrack(cameraPreview)
            } else {
                showToast("很遗憾你把相机权限禁用了,请前往设置中心开启权限!")
                finish()
            }
        } else {
            // Other request codes are left to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * onResume runs after onCreate, so cameraPreview is already assigned here.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.resume(cameraPreview)
    }

    /**
     * Confirming forwards to onConfirmDialogClick, and cancelling reuses the same path as the
     * cancel button.
     */
    override fun saveFace() {
        AlertDialog.Builder(this)
            .setContent(getString(R.string.save_face))
            .setConfirmButton(getString(R.string.save)) {
                it.dismiss()
                mPresenter.onConfirmDialogClick()
            }
            .setCancelButton(getString(R.string.cancel)) {
                it.dismiss()
                mPresenter.onCancelPhotoButtonClick()
            }
            .show()
    }

    /**
     * The only button is a retry, which also goes through onConfirmDialogClick, so the presenter
     * must tell this case apart from the save dialog.
     */
    override fun showNetworkErrorDialog() {
        AlertDialog.Builder(this)
            .setContent("网络加载失败")
            .setConfirmButton("重新加载") {
                it.dismiss()
                mPresenter.onConfirmDialogClick()
            }
            .show()
    }

    override fun hidePictureReminds() {
        // Passing null clears any hint shown on the preview.
        cameraPreview.setErrorMessage(null)
    }

    override fun hideTakePhoto() {
        // showTakePhoto and hideTakePhoto swap llBottom1 and llBottom, so exactly one of the two
        // bars is visible after either call.
        binding.llBottom1.visibility = View.GONE
        binding.llBottom.visibility = View.VISIBLE
    }

    override fun showPictureReminds(message: String?) {
        cameraPreview.setErrorMessage(message)
    }

    override fun showTakePhoto() {
        binding.llBottom1.visibility = View.VISIBLE
        binding.llBottom.visibility = View.GONE
    }

    override fun getViewBinding(): FaceActivityFaceRecognitionBinding {
        return FaceActivityFaceRecognitionBinding.inflate(layoutInflater)
    }

}
