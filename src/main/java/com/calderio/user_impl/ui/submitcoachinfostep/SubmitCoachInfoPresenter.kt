/*
 * Runs a coach-application form: on creation it loads any existing application for the coach id
 * passed in the Intent, fills the form, and later builds and submits an InterviewApplyBean.
 * Selected or server-loaded picture paths are kept in seven per-category lists, keyed by the same
 * category labels the view passes to the add and delete callbacks. Server copies of identity and
 * certificate images are kept so that unchanged pictures resend their qiniuHash and qiniuKey. All
 * data arrives through LiveData observers registered in subscribeService, which must run before
 * any request is made.
 */
package com.calderio.user_impl.ui.submitcoachinfostep

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.base.BasePresenter
import com.calderio.power.utils.PermissionsUtils
import com.calderio.user_impl.models.CoachTypeBean
import com.calderio.user_impl.models.InterviewApplyBean
import com.calderio.user_impl.models.PutAwayApplyBean
import com.yanzhenjie.album.Album

/**
 * Presenter bound to one view; several paths cast mView to AppCompatActivity or BaseActivity, so
 * the view is expected to be an activity of those types.
 */
class SubmitCoachInfoPresenter constructor(private val mView:SubmitCoachInfoContract.View) : BasePresenter(),SubmitCoachInfoContract.Presenter{

    /**
     * Created on first use, scoped to the Fragment if the view is one, otherwise to the activity,
     * so the ViewModel and its LiveData outlive configuration changes.
     */
    private val viewModel: SubmitCoachInfoContract.ViewModel by lazy {
        if (mView is Fragment){
            ViewModelProviders.of(mView).get(SubmitCoachInfoViewModel::class.java)
        }else{
            ViewModelProviders.of(mView as AppCompatActivity).get(SubmitCoachInfoViewModel::class.java)
        }
    }

    //coachID
    private var mCid = -1
    //申请单号
    private var mApplyNo : String? = null
    //重新审批标志
    override var startAgainRefresh = false



    /**
     * Always reports that the form is in modify mode.
     */
    override fun isModify(): Boolean  =true

    override fun initData() {

    }

    /**
     * Observers are registered first so the response to requestInterviewApply is delivered to
     * them; a missing COACH_ID extra leaves mCid at -1 and that value is still requested.
     */
    override fun onCreat() {
        super.onCreat()
        subscribeService()
        mCid = (mView as AppCompatActivity).intent.getIntExtra("COACH_ID", -1)
        viewModel.requestInterviewApply(mCid)
    }

    /**
     * Each list holds file paths or server URLs in display order, so a view position maps to the
     * same index here; they start empty and are filled by initAllTypeImgs and by album results.
     */
    private val certificationList = ArrayList<String>()
    private val idCardFrontList = ArrayList<String>()
    private val idCardBehindList = ArrayList<String>()
    private val idCardHoldOnList = ArrayList<String>()
    private val ptImagesList = ArrayList<String>()
    private val ptExperiencePicsList = ArrayList<String>()
    private val ptCasePicsList = ArrayList<String>()

    /**
     * pictureCount is the number of pictures still allowed for the category; at zero or below no
     * picker opens and a toast shows the category limit instead, e.g. a count of 0 for the
     * certificate label shows the six-picture message, and an unlisted label shows the one-picture
     * message.
     */
    override fun onAddPictureClick(from: String,pictureCount:Int,coverStyle:Int) {
        when {
            pictureCount <= 0 -> when (from) {
                "个人形象","成长经历","成功案例"->mView.showToast("最多选择3张图片")
                "从业证书"->mView.showToast("最多选择6张图片")
                else -> mView.showToast("最多选择1张图片")
            }
            else -> PermissionsUtils.hasExternalStoragePermission(mView as BaseActivity<*>) {
                // Opens the Album picker only after storage permission is granted; columnCount
                // takes coverStyle and selectCount caps the choice at pictureCount.
                Album.image(mView as AppCompatActivity).multipleChoice().camera(true).columnCount(coverStyle).selectCount(pictureCount).onResult {
                    result->
                    when(from){
                        "身份证正面" -> result.forEach { idCardFrontList.add(it.path) }
                        "身份证反面" -> result.forEach { idCardBehindList.add(it.path) }
                        "身份证手持" -> result.forEach { idCardHoldOnList.add(it.path) }
                        "个人形象" -> result.forEach { ptImagesList.add(it.path) }
                        "从业证书" -> result.forEach { certificationList.add(it.path) }
                        "成功案例" -> result.forEach { ptCasePicsList.add(it.path) }
                        "成长经历" -> result.forEach { ptExperiencePicsList.add(it.path) }
                    }
                    // The view is told of every result, even one whose label matches none of the
                    // seven lists, in which case nothing is stored.
                    mView.showSelectedPictureResult(from,result)
                }.start()
            }
        }
    }

    /**
     * position must be a valid index in the matching list, since removeAt throws otherwise; an
     * unknown label removes nothing.
     */
    override fun onDelPicture(from: String, position: Int) {
        when(from){
            "身份证正面" -> idCardFrontList.removeAt(position)
            "身份证反面" -> idCardBehindList.removeAt(position)
            "身份证手持" -> idCardHoldOnList.removeAt(position)
            "个人形象" -> ptImagesList.removeAt(position)
            "从业证书" -> certificationList.removeAt(position)
            "成功案例" -> ptCasePicsList.removeAt(position)
            "成长经历" -> ptExperiencePicsList.removeAt(position)
        }
    }

    /**
     * Copies of the identity images returned by the server, used to look up qiniuHash and qiniuKey
     * by URL.
     */
    private var defaultIdCardBeanList = ArrayList<InterviewApplyBean.IdentityImagesBean>()

    private var defaultCertificateImagesBeanList = ArrayList<InterviewApplyBean.CertificateImagesBean>()

    /**
     * height and weight must be integer strings, because toInt throws on anything else, such as an
     * empty field or "170.5".
     */
    override fun submitApplyInfo(realityName: String, stageName: String, sex: String,
                                 height: String, weight: String, city: InterviewApplyBean.CitiesBean, ptTypes: List<CoachTypeBean>,
                                 nativePlace: String, idCardNo: String, coachBankCard: String, bankName: String, education: String,
                                 major: String, certificationEditList: List<String>, personalProfile: String,
                                 personalProfileDetails: String, personExperience: String, personCase: String) {
        val applyBean = InterviewApplyBean()
        // mApplyNo stays null until a loaded application supplies one.
        applyBean.applyNo = mApplyNo
        applyBean.cid = mCid
        applyBean.realityName = realityName
        applyBean.stageName = stageName
        // Only the label for male maps to 2; any other value, including an empty string, maps to
        // 1.
        applyBean.sex = if (sex == "男") 2 else 1
        applyBean.height = height.toInt()
        applyBean.weight = weight.toInt()
        applyBean.cities = listOf(city)
        applyBean.ptTypes = ptTypes
        applyBean.nativePlace = nativePlace
        applyBean.idCardNo = idCardNo.trim()
        applyBean.identityImages = getIdCardList()
        // Every space is removed from the bank card number, so "6222 0000 1111" is sent as
        // "622200001111".
        applyBean.coachBankCard = coachBankCard.replace(" ","")
        applyBean.bankName = bankName.trim()
        applyBean.education = education
        applyBean.major = major
        // certificationEditList supplies the titles, matched to pictures by index.
        applyBean.certificateImages = getCertificationList(certificationEditList)
        applyBean.personalProfile = personalProfile
        applyBean.personalProfileDetails = personalProfileDetails
        applyBean.personImage = ptImagesList
        // Growth experience and successful case are each sent as a single-element list that pairs
        // the trimmed text with all pictures in the matching list.
        val growthExperience = ArrayList<PutAwayApplyBean.GrowthExperienceBean>()
        val growthExperienceBean = PutAwayApplyBean.GrowthExperienceBean()
        growthExperienceBean.desc = personExperience.trim()
        growthExperienceBean.imgUrl = ptExperiencePicsList
        growthExperience.add(growthExperienceBean)
        applyBean.growthExperience = growthExperience
        val successfulCase = ArrayList<PutAwayApplyBean.SuccessfulCaseBean>()
        val successfulCaseBean = PutAwayApplyBean.SuccessfulCaseBean()
        successfulCaseBean.desc = personCase.trim()
        successfulCaseBean.imgUrl = ptCasePicsList
        successfulCase.add(successfulCaseBean)
        applyBean.successfulCase = successfulCase
        applyBean.toString()
        // The save result arrives through the saveInterViewApply observer, which hides the loading
        // shown on the next line.
        viewModel.requestSaveInterViewApply(mView as AppCompatActivity, applyBean)
        mView.showLoading("提交中...")
    }

    /**
     * Builds one entry per certificate picture; list must have at least as many titles as there
     * are pictures, since it is indexed by the same position.
     */
    private fun getCertificationList(list: List<String>): MutableList<InterviewApplyBean.CertificateImagesBean>{
        val certifications = ArrayList<InterviewApplyBean.CertificateImagesBean>()

        certificationList.forEachIndexed { index, it ->
            val certificationBean = InterviewApplyBean.CertificateImagesBean()
            certificationBean.url = it
            certificationBean.qiniuHash = ""
            certificationBean.qiniuKey = ""
            certificationBean.title = list[index]
            // A picture whose URL equals a server-loaded one keeps that entry's qiniuHash and
            // qiniuKey; a new local path gets empty values. E.g. pictures ["u1", "/sd/p.jpg"] with
            // a default entry for u1 yield u1 with its stored hash and key and the local path with
            // empty ones.
            if (defaultCertificateImagesBeanList.isNotEmpty()) {
                var flag = false
                for (defaultBean in defaultCertificateImagesBeanList) {
                    if (defaultBean.url == certificationBean.url) {
                        flag = true
                        certificationBean.qiniuHash = defaultBean.qiniuHash
                        certificationBean.qiniuKey = defaultBean.qiniuKey
                        certificationBean.title = list[index]
                        break
                    }
                }
                if (!flag) {
                    certificationBean.qiniuHash = ""
                    certificationBean.qiniuKey = ""
                }
            }
            certifications.add(certificationBean)
        }
        return certifications
    }

    /**
     * Builds up to three identity entries, tagged FRONT, BACK and HAND_ON, from the first element
     * of each identity list, carrying stored qiniuHash and qiniuKey when the URL matches a server
     * entry.
     */
    private fun getIdCardList(): MutableList<InterviewApplyBean.IdentityImagesBean>{
        val list = ArrayList<InterviewApplyBean.IdentityImagesBean>()
        // When there are no server entries, or no URL matches, hash and key are set to empty
        // strings.
        if (!idCardFrontList.isEmpty()){
            val identityImagesFront = InterviewApplyBean.IdentityImagesBean()
            identityImagesFront.url = idCardFrontList[0]
            identityImagesFront.position = "FRONT"
            if (defaultIdCardBeanList.isNotEmpty()) {
                var flag = false
                for (defaultBean in defaultIdCardBeanList) {
                    if (defaultBean.url == idCardFrontList[0]) {
                        flag = true
                        identityImagesFront.qiniuHash = defaultBean.qiniuHash
                        identityImagesFront.qiniuKey = defaultBean.qiniuKey
                        break
                    }
                }
                if (!flag) {
                    identityImagesFront.qiniuHash = ""
                    identityImagesFront.qiniuKey = ""
                }
            } else {
                identityImagesFront.qiniuHash = ""
                identityImagesFront.qiniuKey = ""
            }
            // Entries are inserted at fixed indexes, so the order is front, back, hand-held.
            list.add(0,identityImagesFront)
        }
        if (idCardBehindList.isNotEmpty()){
            val identityImagesBehind = InterviewApplyBean.IdentityImagesBean()
            identityImagesBehind.url = idCardBehindList[0]
            identityImagesBehind.position = "BACK"
            if (defaultIdCardBeanList.isNotEmpty()) {
                var flag = false
                for (defaultBean in defaultIdCardBeanList) {
                    if (defaultBean.url == idCardBehindList[0]) {
                        flag = true
                        identityImagesBehind.qiniuHash = defaultBean.qiniuHash
                        identityImagesBehind.qiniuKey = defaultBean.qiniuKey
                        break
                    }
                }
                if (!flag) {
                    identityImagesBehind.qiniuHash = ""
                    identityImagesBehind.qiniuKey = ""
                }
            } else {
                identityImagesBehind.qiniuHash = ""
                identityImagesBehind.qiniuKey = ""
            }
            // Index 1 is only valid if the front entry was added just before.
            list.add(1,identityImagesBehind)
        }
        if (idCardHoldOnList.isNotEmpty()){
            val identityImagesHandOn = InterviewApplyBean.IdentityImagesBean()
            identityImagesHandOn.url = idCardHoldOnList[0]
            identityImagesHandOn.position = "HAND_ON"
            if (defaultIdCardBeanList.isNotEmpty()) {
                var flag = false
                for (defaultBean in defaultIdCardBeanList) {
                    if (defaultBean.url == idCardHoldOnList[0]) {
                        flag = true
                        identityImagesHandOn.qiniuHash = defaultBean.qiniuHash
                        identityImagesHandOn.qiniuKey = defaultBean.qiniuKey
                        break
                    }
                }
                if (!flag) {
                    identityImagesHandOn.qiniuHash = ""
                    identityImagesHandOn.qiniuKey = ""
                }
            } else {
                identityImagesHandOn.qiniuHash = ""
                identityImagesHandOn.qiniuKey = ""
            }
            // Index 2 is only valid if both earlier entries were added.
            list.add(2,identityImagesHandOn)
        }
        return list
    }

    /**
     * Fills the picture lists from a loaded application so later submissions resend server
     * pictures.
     */
    private fun initAllTypeImgs(responseBean: InterviewApplyBean) {
        when {
            responseBean.identityImages.isEmpty() -> {
            }
            else -> {
                // Reads indexes 0, 1 and 2 as front, back and hand-held, matching the order
                // getIdCardList writes.
                idCardFrontList.add(responseBean.identityImages[0].url)
                idCardBehindList.add(responseBean.identityImages[1].url)
                idCardHoldOnList.add(responseBean.identityImages[2].url)
                // 保存服务端图片的url qiniuHash qiniuKey
                defaultIdCardBeanList.clear()
                defaultIdCardBeanList.addAll(responseBean.identityImages)
            }
        }
        // Certificate URLs replace the current list instead of being appended, and their server
        // entries are kept for hash and key lookup.
        if (responseBean.certificateImages.isNotEmpty()) {
            certificationList.clear()
            responseBean.certificateImages.forEach {
                certificationList.add(it.url)
            }
            // 保存服务端图片的url qiniuHash qiniuKey
            defaultCertificateImagesBeanList.clear()
            defaultCertificateImagesBeanList.addAll(responseBean.certificateImages)
        }
        // Person, experience and case pictures are appended, and only the first experience and
        // case entries contribute pictures.
        if (responseBean.personImage != null && responseBean.personImage.isNotEmpty())
            ptImagesList.addAll(responseBean.personImage)
        if (responseBean.growthExperience != null && responseBean.growthExperience.isNotEmpty())
            ptExperiencePicsList.addAll(responseBean.growthExperience[0].imgUrl)
        if (responseBean.successfulCase != null && responseBean.successfulCase.isNotEmpty())
            ptCasePicsList.addAll(responseBean.successfulCase[0].imgUrl)
    }

    /**
     * Must run once per presenter, before any request, so that no response is missed.
     */
    private fun subscribeService() {

        // The unchecked List<Nothing> casts leave the element type to the view's show methods.
        viewModel.getPtCities().observe((mView as AppCompatActivity)){
            if (it.isOK())
                mView.showCity(it.data as List<Nothing>)
        }
        viewModel.getPtTypes().observe((mView as AppCompatActivity)){
            if (it.isOK())
                mView.showCoachType(it.data as List<Nothing>)
        }

        viewModel.getEducationList().observe((mView as AppCompatActivity)){
            if (it.isOK())
                mView.showCoachEducation(it.data as List<Nothing>)
        }


        // Loading the application comes first; whatever its outcome, cities, coach types and
        // education options are requested only afterwards, so the form data is filled before the
        // option lists arrive.
        viewModel.getInterviewApply().observe((mView as AppCompatActivity)){
            when{
                it.isOK() ->{
                    if (it.data!=null){
                        mApplyNo = it.data!!.applyNo
                        mView.showInterviewApply(it.data!!)
                        initAllTypeImgs(it.data!!)
                    }
                }
            }
            // Each of these responses is handled by the matching observer registered above.
            viewModel.requestPtCities()
            viewModel.requestPtTypes()
            viewModel.requestEducationList()
        }

        // Closes the screen with a success toast when the save succeeds; otherwise the server
        // message is shown and the form stays open.
        viewModel.saveInterViewApply().observe((mView as AppCompatActivity)){
            mView.hideLoading()
            when{
                it.isOK() ->{
                    mView.showToast("提交成功")
                    (mView as AppCompatActivity).finish()
                }
                else->mView.showToast(it.msg)
            }
        }
    }
}
