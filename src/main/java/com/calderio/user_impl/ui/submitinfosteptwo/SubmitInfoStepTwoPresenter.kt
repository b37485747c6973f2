/*
 * Drives the second step of a put-away application. Once bindData has set the cid, onCreat loads
 * the existing record through the view model, shows it and copies its picture URLs into four local
 * lists. Picking and deleting pictures edit those lists, keyed by the tag strings the view passes
 * in. submitPutAwayInfo checks the card number and builds a new PutAwayApplyBean from the form
 * text, the lists and the stored applyNo. The save result closes the activity on success or toasts
 * the error.
 */
package com.calderio.user_impl.ui.submitinfosteptwo

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.base.BasePresenter
import com.calderio.power.utils.LogUtils
import com.calderio.power.utils.PermissionsUtils
import com.calderio.user_impl.models.PutAwayApplyBean
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.Album
import androidx.lifecycle.ViewModelProviders

class SubmitInfoStepTwoPresenter(private val mView: SubmitInfoStepTwoContract.View) :
    BasePresenter(), SubmitInfoStepTwoContract.Presenter {

    /**第二步 用户提交的结果页面的信息*/
    private var mPutAwayApplyBean: PutAwayApplyBean? = null
    override var startAgainRefresh: Boolean = false

    /**
     * Scoped to the fragment when the view is one, otherwise to the activity, and created on first
     * access in requestData.
     */
    private val viewModel: SubmitInfoStepTwoContract.ViewModel by lazy {
        if (mView is Fragment)
            ViewModelProviders.of(mView)
                .get(SubmitInfoStepTwoViewModel::class.java)
        else
            ViewModelProviders.of(mView as AppCompatActivity)
                .get(SubmitInfoStepTwoViewModel::class.java)
    }
    /**
     * Stays -1 until bindData runs, and is sent both in the load request and in the submitted
     * bean.
     */
    private var mCid = -1
    /**
     * The four lists hold paths per tag: loaded URLs first, then picker paths; submission hands
     * these same list objects to the bean.
     */
    private var ptAvatarList = ArrayList<String>()
    private var ptImagesList = ArrayList<String>()
    private var ptExperiencePicsList = ArrayList<String>()
    private var ptCasePicsList = ArrayList<String>()
    /**
     * Copied from the loaded record into the submitted bean, and stays empty if loading failed.
     */
    private var mApplyNo = ""//申请编号

    override val isModify: Boolean
        get() = true

    override fun bindData(cid: Int) {
        mCid = cid
    }

    override fun initData() {
    }

    /**
     * Requesting before observing still works because LiveData delivers its latest value to a
     * newly active observer.
     */
    override fun onCreat() {
        super.onCreat()
        requestData()
        subscribeService()
    }

    private fun requestData() {
        mView.showLoading("")
        viewModel.requestPutAwayApply(mCid)
    }

    private fun subscribeService() {
        // On success it keeps applyNo and the record, shows the record and fills the picture
        // lists; on failure it only toasts the message.
        viewModel.getPutAwayApply().observe(mView as AppCompatActivity) {
            mView.hideLoading()
            if (it!!.isOK) {
                mApplyNo = it.data!!.applyNo
                mPutAwayApplyBean = it.data!!
                mView.showPutAwayApplyInfo(it.data!!)
                initAllTypeImgs()
            } else {
                mView.showToast(it.msg)
            }
        }
        viewModel.savePutAwayApply().observe(mView as AppCompatActivity) {
            mView.hideLoading()
            if (it!!.isOK) {
                // The activity finishes only after a successful save, so a failed save leaves the
                // form open for another try.
                mView.showToast("提交成功")
                (mView as AppCompatActivity).finish()
            } else {
                mView.showToast(it.msg)
            }
        }
    }

    /**初始化所有类型图片*/
    override fun initAllTypeImgs() {//有图片则初始化
        // Appends rather than replaces. Only the first growthExperience and successfulCase entries
        // contribute images.
        mPutAwayApplyBean?.let {
            if (!it.defaultAvatar.isNullOrEmpty()) {
                ptAvatarList.add(it.defaultAvatar)
            }
            if (it.personImage?.isNotEmpty() == true) {
                ptImagesList.addAll(it.personImage)
            }
            if (it.growthExperience?.isNotEmpty() == true) {
                ptExperiencePicsList.addAll(it.growthExperience[0].imgUrl)
            }
            if (it.successfulCase?.isNotEmpty() == true) {
                ptCasePicsList.addAll(it.successfulCase[0].imgUrl)
            }
            LogUtils.log(
                6, LogUtils.TAG, "initAllTypeImgs === " + it.defaultAvatar
            )
        }
    }

    override fun onAddPictureClick(from: String, maxCount: Int, spanCount: Int) {
        val supportCount = maxCount
        if (supportCount <= 0) {
            if (from == "对外头像") {
                mView.showToast("最多选择1张图片")
            } else {
                mView.showToast("最多选择3张图片")
            }
            return
        }
        // The picker is built inside the callback given to PermissionsUtils, with the camera
        // allowed and selection capped at maxCount.
        PermissionsUtils.hasExternalStoragePermission(mView as BaseActivity<*>) {
            Album.image(mView as AppCompatActivity)
                .multipleChoice()
                .camera(true)//拍照
                .columnCount(spanCount)//列数
                .selectCount(supportCount)//图片数量
                .onResult { result ->
                    val pictureList = result as ArrayList<AlbumFile>
                    // Each selected path goes to its tag's list; an unmatched tag stores nothing,
                    // yet the view still receives the selection.
                    when (from) {
                        "个人形象" -> for (p in pictureList) {
                            ptImagesList.add(p.path)
                        }
                        "对外头像" ->
                            for (p in pictureList) {
                                ptAvatarList.add(p.path)
                            }
                        "成长经历" ->
                            for (p in pictureList)
                                ptExperiencePicsList.add(p.path)
                        "成功案例" -> for (p in pictureList)
                            ptCasePicsList.add(p.path)
                    }
                    mView.showSelectedPictureResult(from, pictureList)
                }.start()
        }
    }

    /**
     * index must be in range for that tag's list or removeAt throws; an unmatched tag changes
     * nothing.
     */
    override fun onDelPicture(from: String, index: Int) {
        when (from) {
            "个人形象" -> ptImagesList.removeAt(index)
            "对外头像" -> ptAvatarList.removeAt(index)
            "成长经历" -> ptExperiencePicsList.removeAt(index)
            "成功案例" -> ptCasePicsList.removeAt(index)
        }
    }

    override fun submitPutAwayInfo(
        bankNum: String,
        bankName: String,
        nickName: String,
        personIntro: String,
        personExperience: String,
        personCase: String
    ) {
        // Spaces are removed before counting, so "1234 5678 1234 5678" gives 16 characters and
        // passes, while 15 stops here with a toast.
        if (bankNum.replace(" ", "").length < 16) {
            mView.showToast("请输入正确的银行卡号")
            return
        }

        val putAwayApplyBean = PutAwayApplyBean()
        putAwayApplyBean.applyNo = mApplyNo
        putAwayApplyBean.cid = mCid
        putAwayApplyBean.coachBankCard = bankNum.replace(" ", "")
        putAwayApplyBean.bankName = bankName.trim()
        putAwayApplyBean.stageName = nickName.trim()
        // An intro of only spaces is not empty, so it sets personalProfile to an empty string
        // after trimming.
        if (personIntro.isNotEmpty())
            putAwayApplyBean.personalProfile = personIntro.trim()
        // Always sends exactly one growth entry and one case entry, each with its text and whole
        // picture list, even when both are empty.
        val gElist = ArrayList<PutAwayApplyBean.GrowthExperienceBean>()
        val growthExperienceBean = PutAwayApplyBean.GrowthExperienceBean()
        growthExperienceBean.desc = personExperience.trim()
        growthExperienceBean.imgUrl = ptExperiencePicsList
        gElist.add(growthExperienceBean)
        putAwayApplyBean.growthExperience = gElist

        val ScList = ArrayList<PutAwayApplyBean.SuccessfulCaseBean>()
        val successfulCaseBean = PutAwayApplyBean.SuccessfulCaseBean()
        successfulCaseBean.desc = personCase.trim()
        successfulCaseBean.imgUrl = ptCasePicsList
        ScList.add(successfulCaseBean)
        putAwayApplyBean.successfulCase = ScList

        putAwayApplyBean.personImage = ptImagesList
        // Needs at least one avatar path; with an empty ptAvatarList this index throws.
        putAwayApplyBean.defaultAvatar = ptAvatarList[0]

        viewModel.requestSaveInterViewApply(mView as AppCompatActivity, putAwayApplyBean)
        // Shown after the request is issued; the save observer in subscribeService hides it.
        mView.showLoading("提交中...")
    }

}
