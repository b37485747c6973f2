/*
 * Drives the coach profile screen: it loads the coach's audit record, then lets the user change
 * the avatar, nickname, introduction or personal image, with only one change pending at a time.
 * initData asks the view model for the record, and the observer registered in onCreat stores it in
 * config, which every pending check reads. Text edits open separate activities and come back
 * through onActivityResult, which writes the returned value into config and marks that item as
 * under review. The avatar path runs the album picker, then the system crop screen, then an upload
 * through the view model, and only a successful upload marks the photo as under review.
 */
package com.calderio.user_impl.ui.userinfo

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.base.BasePresenter
import com.calderio.power.utils.FileUtils
import com.calderio.power.utils.PermissionsUtils
import com.calderio.power.utils.UriUtils
import com.calderio.user_export.UserService
import com.calderio.user_impl.UserServiceProvider
import com.calderio.user_impl.models.PtAuditInfo
import com.calderio.user_impl.ui.modify_introduce.ModifyIntroduceActivity
import com.calderio.user_impl.ui.modify_nickname.ModifyNicknameActivity
import com.calderio.user_impl.ui.modify_personal.ModifyPersonalActivity
import com.yanzhenjie.album.Album
import java.io.File
import java.io.IOException

/**
 * 教练信息，教练申请
 * 修改头像、昵称、简介
 */
class UserInfoPresenter(val mView: UserInfoContract.View) : BasePresenter(),UserInfoContract.Presenter {
    override var startAgainRefresh: Boolean = false
    private val mViewModel: UserInfoContract.ViewModel by lazy {
        // Scopes the view model to the fragment when the view is one, otherwise to the activity,
        // so it survives configuration changes of whichever owner hosts the screen.
        if(mView is Fragment)ViewModelProviders.of(mView as Fragment).get(UserInfoViewModel::class.java) else ViewModelProviders.of(mView as AppCompatActivity).get(UserInfoViewModel::class.java)
    }

    /**
     * Holds the current audit record and the avatar file; the pending checks and the result
     * handlers read and update it.
     */
    private val config = UserInfoConfig()

    /**
     * These four request codes only need to differ from each other, so that onActivityResult can
     * tell which screen returned.
     */
    private val CROP_CODE = 0x0110
    private val NICKNAME_CODE = 0x0111
    private val INTRODUCE_CODE = 0x0112
    private val PERSONAL_CODE = 0x0113

    /**
     * 创建新的头像图片
     */
    private fun createNewAvatarUri(activity: Activity, file: File): Uri {

        // Recreates an empty file so the crop screen writes into a fresh target; an IOException is
        // only printed, and the Uri is still built.
        try {
            if (file.exists())
                file.delete()
            file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return if (Build.VERSION.SDK_INT >= 24)
            FileProvider.getUriForFile(
                activity, activity.packageName + ".fileProvider",
                file
            )
        else
            Uri.fromFile(file)
    }

    /**
     * 当前是否提交了信息，资料还在审核中
     */
    private val isDealing: Boolean
        get() {
            // True when any of the four items is still under review; each onModify method uses
            // this to refuse edits to a different item while one is pending.
            if (config.ptAuditInfo.headPhoto.applyStatus == "COACH_APPLY_ITEM_DEALING") {
                return true
            }
            if (config.ptAuditInfo.personalImage.applyStatus == "COACH_APPLY_ITEM_DEALING") {
                return true
            }
            if (config.ptAuditInfo.stageName.applyStatus == "COACH_APPLY_ITEM_DEALING") {
                return true
            }
            return if (config.ptAuditInfo.personalIntroduction.applyStatus == "COACH_APPLY_ITEM_DEALING") true else false

        }

    private fun subModifyAvatarResult() {
        // Hides the loading dialog shown in onActivityResult; the photo counts as under review
        // only after the server confirms.
        mViewModel!!.modifyAvatarResult.observe(mView as AppCompatActivity, Observer { result ->
            mView!!.hideLoading()
            if (result!!.isOK) {
                config.ptAuditInfo.headPhoto.applyStatus = "COACH_APPLY_ITEM_DEALING"
                mView!!.showModifyAvatar(config!!.newAvatarFile)
            } else {
                mView!!.showToast(result.msg)
            }

        })
    }

    private fun subPtAuditInfoResult() {
        mViewModel!!.ptAuditInfoResult.observe(mView as AppCompatActivity, Observer { result ->
            mView!!.hideLoading()
            if (result!!.isOK) {
                // Replaces the local record, so all later pending checks use the server's
                // statuses.
                config.ptAuditInfo = result.data!!
                mView!!.showAuditInfo(result.data!!)
            } else {
                mView!!.showRequestFail()
            }

        })
    }

    /**
     * 裁剪图片
     */
    private fun toCropPhoto(activity: Activity, uri: Uri, outUri: Uri) {
        // Asks any app that handles the generic crop action to cut the picked image to a square
        // (aspectX and aspectY both 1) and write the result to outUri.
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(uri, "image/*")

        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }

        //裁剪图片宽高
        intent.putExtra("scale", true)
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri)

        // The crop app writes into a Uri this app owns, so each activity that can handle the
        // intent is given read and write access to outUri before it starts.
        val resInfoList = activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            activity.grantUriPermission(packageName, outUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // The crop screen reports back under CROP_CODE, and onActivityResult then uploads
        // config.newAvatarFile.
        activity.startActivityForResult(intent, CROP_CODE)
    }


    override fun initData() {
        mView.showLoading("")
        // The loading dialog stays up until subPtAuditInfoResult receives a success or a failure.
        val coachId = UserServiceProvider().ptCoachId
        mViewModel.requestPtAuditInfo(coachId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each branch runs only on RESULT_OK, so a cancelled screen leaves config unchanged.
        if (requestCode == CROP_CODE && resultCode == RESULT_OK) {
            mView!!.showLoading("提交图片")
            // The upload reads the file the crop screen wrote; it does not read the returned
            // Intent.
            val coachId = AppJoint.service<UserService>(UserService::class.java).ptCoachId
            mViewModel!!.modifyCoachAvatar(coachId, config!!.newAvatarFile)
        }
        if (requestCode == NICKNAME_CODE && resultCode == RESULT_OK) {
            config.ptAuditInfo.stageName.applyStatus = "COACH_APPLY_ITEM_DEALING"
            // The new name is stored locally and marked as under review at once, without waiting
            // for another server reply.
            config.ptAuditInfo.stageName.stageName = data!!.getStringExtra("nickname")
            mView!!.showModifyNickname(config!!.ptAuditInfo.stageName.stageName)
        }
        if (requestCode == INTRODUCE_CODE && resultCode == RESULT_OK) {
            config.ptAuditInfo.personalIntroduction.applyStatus = "COACH_APPLY_ITEM_DEALING"
            config.ptAuditInfo.personalIntroduction.personalIntroduction = data!!.getStringExtra("introduce")
            mView!!.showModifyIntroduce()
        }
        if (requestCode == PERSONAL_CODE && resultCode == RESULT_OK) {
            // The returned JSON replaces the whole personal-image object, so the status has to be
            // set again after parsing, or the review mark would be lost.
            config.ptAuditInfo.personalImage = Gson().fromJson(data!!.getStringExtra("personal"), PtAuditInfo.PersonalBean::class.java)
            config.ptAuditInfo.personalImage.applyStatus = "COACH_APPLY_ITEM_DEALING"
            mView!!.showModifyPersonal()
        }
    }


    override fun onCreat() {
        super.onCreat()
        // Reading the lazy property creates the view model before the two observers attach to it.
        mViewModel!!
        subPtAuditInfoResult()
        subModifyAvatarResult()
    }

    override fun onModifyAvatar() {
        // An edit is allowed when nothing is pending or when the pending item is this one; for
        // example, a pending nickname blocks the avatar, but not another nickname edit.
        if (isDealing && config.ptAuditInfo.headPhoto.applyStatus != "COACH_APPLY_ITEM_DEALING") {
            mView!!.showToast("同一时间，只能提交一个修改，请稍等")
        } else {
            // The picker opens only once external-storage permission is granted; GIFs are filtered
            // out, and up to three items can be chosen.
            PermissionsUtils.hasExternalStoragePermission(mView as BaseActivity<*>) {
                Album.image(mView as AppCompatActivity)
                    .multipleChoice()
                    .camera(true)
                    .selectCount(3)
                    .filterMimeType { s -> s.endsWith("gif") }
                    .onResult { result ->
                        run {
                            // Only the first picked image is used; the old avatar file is deleted
                            // and a fixed-name file in the external cache directory becomes the
                            // crop target.
                            FileUtils.delete(config.newAvatarFile)
                            config.newAvatarFile = File((mView as BaseActivity<*>).externalCacheDir
                                , "pt_avatar.png")
                            toCropPhoto(
                                mView as Activity,
                                UriUtils.file2Uri(mView as Context, FileUtils.getFileByPath((result)[0].path)),
                                createNewAvatarUri(mView as Activity, config!!.newAvatarFile)
                            )
                        }
                    }
                    .start()
            }
        }
    }

    override fun onModifyIntroduce() {
        if (isDealing && config.ptAuditInfo.personalIntroduction.applyStatus != "COACH_APPLY_ITEM_DEALING") {
            mView!!.showToast("同一时间，只能提交一个修改，请稍等")
        } else {
            val intent = Intent(mView as AppCompatActivity, ModifyIntroduceActivity::class.java)
            intent.putExtra("introduce", config.ptAuditInfo.personalIntroduction.personalIntroduction)
            (mView as AppCompatActivity).startActivityForResult(intent, INTRODUCE_CODE)
        }
    }

    override fun onModifyNickname() {
        // Passes the current name under "name", and the returned "nickname" extra is read in
        // onActivityResult.
        if (isDealing && config.ptAuditInfo.stageName.applyStatus != "COACH_APPLY_ITEM_DEALING") {
            mView!!.showToast("同一时间，只能提交一个修改，请稍等")
        } else {
            val intent = Intent(mView as AppCompatActivity, ModifyNicknameActivity::class.java)
            intent.putExtra("name", config.ptAuditInfo.stageName.stageName)
            (mView as AppCompatActivity).startActivityForResult(intent, NICKNAME_CODE)
        }
    }

    override fun onModifyPersonal() {
        if (isDealing && config.ptAuditInfo.personalImage.applyStatus != "COACH_APPLY_ITEM_DEALING") {
            mView!!.showToast("同一时间，只能提交一个修改，请稍等")
        } else {
            val intent = Intent(mView as AppCompatActivity, ModifyPersonalActivity::class.java)
            // The personal image is sent as JSON under "json" and comes back as JSON under
            // "personal".
            intent.putExtra("json", Gson().toJson(config.ptAuditInfo.personalImage))
            (mView as AppCompatActivity).startActivityForResult(intent, PERSONAL_CODE)
        }
    }
}
