/*
 * Drives a screen for viewing and editing a personal profile, which is read from the hosting
 * activity's intent, edited in place and submitted through a view model. initData must run first:
 * it fills in missing lists so that the other methods can use index 0 of the growth and case lists
 * without a check. The first modify click only switches into edit mode, and the second one
 * validates and submits. Picture add, delete and preview calls pick one of three image lists using
 * the same three section keys. A successful submit returns the edited profile as JSON to the
 * calling activity.
 */
package com.calderio.user_impl.ui.modify_personal

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.base.BasePresenter
import com.calderio.power.utils.PermissionsUtils
import com.calderio.user_export.UserService
import com.calderio.user_impl.models.PtAuditInfo
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.api.widget.Widget

import com.yanzhenjie.album.Album
import androidx.lifecycle.ViewModel
import com.yanzhenjie.album.api.ImageMultipleWrapper
import com.google.gson.Gson
import com.yanzhenjie.album.api.GalleryWrapper
import com.yanzhenjie.album.Action
import androidx.lifecycle.ViewModelProviders

/**
 * Presenter for the modify-personal contract, with the view acting as the hosting activity or
 * fragment.
 */
class ModifyPersonalPresenter(val mView: ModifyPersonalContract.View) : BasePresenter(), ModifyPersonalContract.Presenter {
    override var startAgainRefresh = false
    /**
     * Created lazily and scoped to the view's lifecycle owner, so the same ModifyPersonalViewModel
     * instance is returned for the fragment or for the activity.
     */
    private val mViewModel: ModifyPersonalContract.ViewModel by lazy {
        val viewModel:ViewModel = when (mView is Fragment) {
            true -> (ViewModelProviders.of(mView as Fragment).get(ModifyPersonalViewModel::class.java)) //create viewmodel for fragment
            else -> (ViewModelProviders.of(mView as AppCompatActivity).get(ModifyPersonalViewModel::class.java))
        }
        return@lazy viewModel as ModifyPersonalViewModel
    }
    /**
     * Holds the state that all methods share: the profile being edited and the isModify flag that
     * the back, modify and commit flows depend on.
     */
    private var config = ModifyPersonalConfig()

    /**
     * Copies both text inputs into the first growth and case entries before validating. The alert
     * appears only when all five fields are empty: the image list, the case text, the case images,
     * the growth text and the growth images. If any one of them has content, the profile is
     * submitted.
     */
    private fun onCommit(growthInput: String, casesInput: String) {
        config.personalBean.growthExperience[0].desc = growthInput
        config.personalBean.successfulCase[0].desc = casesInput
        val personImage = config.personalBean.personImage
        if (personImage.isEmpty()){
            val desc = config.personalBean.successfulCase[0].desc
            if (desc.isEmpty()){
                val imgUrl = config.personalBean.successfulCase[0].imgUrl
                if (imgUrl.isEmpty()){
                    val desc1 = config.personalBean.growthExperience[0].desc
                    if (desc1.isEmpty()){
                        val imgUrl1 = config.personalBean.growthExperience[0].imgUrl
                        if (imgUrl1.isEmpty()){
                            mView.showCommitEmptyAlert()
                            return
                        }
                    }
                }
            }
        }

        onCommited()
    }

    /**
     * Registers once, from onCreat, with the activity as the lifecycle owner, so results are
     * delivered only while the activity is active.
     */
    private fun subModifyResult() {
        mViewModel.getModifyResult().observe(mView as AppCompatActivity, Observer {
            mView.hideLoading()
            // On success, the edited profile is serialized under the "personal" extra and returned
            // with RESULT_OK before the activity closes. Otherwise, the server message is shown
            // and the screen stays open.
            if (it!!.isOK()) {
                mView.showToast("提交修改成功，等待审核")
                var i = Intent()
                i.putExtra("personal", Gson().toJson(config.personalBean))
                (mView as AppCompatActivity).setResult(Activity.RESULT_OK, i)
                (mView as AppCompatActivity).finish()
            } else {
                mView.showToast(it.msg)
            }
        })
    }

    override fun initData() {
        // The profile is deserialized from the "json" intent extra, and Gson can leave absent
        // lists as null.
        config.personalBean = Gson().fromJson((mView as AppCompatActivity).intent.getStringExtra("json"),
                PtAuditInfo.PersonalBean::class.java)
        val personImage = config.personalBean.personImage;
        // Each missing list is replaced with an empty one, and the growth and case lists get one
        // blank entry with an empty imgUrl. For example, JSON without successfulCase ends up with
        // a single case bean whose imgUrl is empty. This is what makes later calls to [0] and
        // add(...) safe to make.
        if (null == personImage || personImage.isEmpty()){
            config.personalBean.personImage = arrayListOf()
        }
        if (null == config.personalBean.growthExperience){
            config.personalBean.growthExperience = arrayListOf()
        }
        if(config.personalBean.growthExperience.isEmpty()){
            val growthExperienceBean = PtAuditInfo.PersonalBean.GrowthExperienceBean()
            growthExperienceBean.imgUrl = arrayListOf()
            config.personalBean.growthExperience.add(growthExperienceBean)
        }else{
            if (null == config.personalBean.growthExperience[0].imgUrl){
                config.personalBean.growthExperience[0].imgUrl = arrayListOf()
            }
        }

        if (null == config.personalBean.successfulCase){
            config.personalBean.successfulCase = arrayListOf()
        }
        if (config.personalBean.successfulCase.isEmpty()){
            val successfulCaseBean = PtAuditInfo.PersonalBean.SuccessfulCaseBean()
            successfulCaseBean.imgUrl = arrayListOf()
            config.personalBean.successfulCase.add(successfulCaseBean)
        }else{
            if (null == config.personalBean.successfulCase[0].imgUrl){
                config.personalBean.successfulCase[0].imgUrl = arrayListOf()
            }
        }
        mView.showPersonal(config.personalBean)
    }

    override fun isModify(): Boolean {
        return config.isModify
    }

    override fun onAddPictureClick(from: String, selectCount: Int) {
        // A count of zero or less means the section has no free slots left, so a toast is shown
        // instead of opening the picker.
        if (selectCount <= 0) {
            mView.showToast("最多选择3张图片")
            return
        }
        // The picker opens only after the storage permission check passes. Selected file paths are
        // appended to the list that matches the section key, and a key that matches no section
        // adds nothing. The view is notified in every case.
        PermissionsUtils.hasExternalStoragePermission((mView) as BaseActivity<*>){
            (Album.image(mView as AppCompatActivity).multipleChoice() as ImageMultipleWrapper).camera(true)
                    .columnCount(3)
                    .selectCount(selectCount)
                    .onResult(Action<ArrayList<AlbumFile>> { result ->
                        when (from) {
                            "个人形象" -> {
                                result.forEach {
                                    config.personalBean.personImage.add(it.path)
                                }
                            }
                            "成功案例" -> {
                                result.forEach {
                                    config.personalBean.successfulCase[0].imgUrl.add(it.path)
                                }
                            }
                            "成长经历" -> {
                                result.forEach {
                                    config.personalBean.growthExperience[0].imgUrl.add(it.path)
                                }
                            }
                        }
                        mView.showSelectedPictureResult(from,result)
                    }).start()
        }
    }

    override fun onBack() {
        // Leaving while in edit mode asks the view to confirm first. Outside edit mode, the
        // activity closes right away.
        if (config.isModify){
            mView.showBackAlert()
        }else{
            (mView as AppCompatActivity).finish()
        }
    }

    override fun onCommited() {
        mView.showLoading("提交信息")
        // The coach id comes from the exported UserService. The result comes back through the
        // observer set up in subModifyResult.
        mViewModel.modifyPersonal((mView as AppCompatActivity), AppJoint.service(UserService::class.java).ptCoachId, config.personalBean)
    }

    override fun onCreat() {
        super.onCreat()
        // Reading the lazy property forces the view model to be created before the observer is
        // registered.
        mViewModel //initialized viewmodel
        subModifyResult()
    }

    /**
     * Index i must be valid for the chosen list, or removeAt throws. An unknown key removes
     * nothing.
     */
    override fun onDelPicture(from: String, i: Int) {
        when (from) {
            "个人形象" -> {
                config.personalBean.personImage.removeAt(i)
            }
            "成功案例" -> {
                config.personalBean.successfulCase[0].imgUrl.removeAt(i)
            }
            "成长经历" -> {
                config.personalBean.growthExperience[0].imgUrl.removeAt(i)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onModifyOrUpdateClick(growthInput: String, casesInput: String) {
        // The first click turns on edit mode and switches the UI. Each later click validates and
        // submits the current inputs.
        if (!config.isModify){
            config.isModify = !config.isModify
            mView.showModifyUI()
        }else{
            onCommit(growthInput,casesInput)
        }
    }

    override fun onShowPictures(from: String, i: Int) {
        // list stays null for an unknown key, in which case the gallery is started with no checked
        // list.
        var list:List<String>? = null
        when (from) {
            "个人形象" -> {
                list = config.personalBean.personImage
            }
            "成功案例" -> {
                list = config.personalBean.successfulCase[0].imgUrl
            }
            "成长经历" -> {
                list = config.personalBean.growthExperience[0].imgUrl
            }
        }
        (Album.gallery(mView as AppCompatActivity).checkedList(list as ArrayList<String>?) as GalleryWrapper).widget(
                Widget.newDarkBuilder(mView as Context).title("预览").build())
                .currentPosition(i) // Select a thumbnail to the corresponding position from which to view the big picture image.
                .start()
    }


}
