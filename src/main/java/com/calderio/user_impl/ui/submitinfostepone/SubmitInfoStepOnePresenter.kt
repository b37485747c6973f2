/*
 * Collects the data for the first step of an application form and submits it: the ID card details,
 * three identity photos (front, back and hand-held), certificate photos, cities and coach types.
 * The host view must be an AppCompatActivity. After bindData, onCreat either loads an existing
 * application or only the city list. It then observes the ViewModel's LiveData for cities, the
 * loaded application and the save result. The four path lists are filled from the loaded
 * application, from the image picker and from the view, and are trimmed by deletions.
 * submitApplyInfo turns them into an InterviewApplyBean and sends it through the ViewModel.
 */
package com.calderio.user_impl.ui.submitinfostepone

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.base.BasePresenter
import com.calderio.power.utils.LogUtils
import com.calderio.power.utils.PermissionsUtils
import com.calderio.user_impl.models.CoachTypeBean
import com.calderio.user_impl.models.InterviewApplyBean
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumFile

class SubmitInfoStepOnePresenter(private val mView: SubmitInfoStepOneContract.View) : BasePresenter(), SubmitInfoStepOneContract.Presenter {

    override var startAgainRefresh = false
    /**
     * Lazy, so the ViewModel is looked up on first use, scoped to the fragment or activity that
     * the view is. subscribeService still casts mView to AppCompatActivity, so a fragment view
     * would fail there.
     */
    private val viewModel: SubmitInfoStepOneContract.ViewModel by lazy {
        if (mView is Fragment) {
            ViewModelProviders.of(mView as Fragment).get(SubmitInfoStepOneViewModel::class.java)
        } else {
            ViewModelProviders.of(mView as AppCompatActivity).get(SubmitInfoStepOneViewModel::class.java)
        }
    }

    /**
     * Image paths or URLs kept per photo slot; each list is keyed in the methods below by one of
     * four Chinese labels. Submission reads every certificate entry but only index 0 of each
     * identity list.
     */
    private val certificationList = ArrayList<String>()
    private val idCardFrontList = ArrayList<String>()
    private val idCardBehindList = ArrayList<String>()
    private val idCardHoldOnList = ArrayList<String>()

    /**
     * Stays -1 and empty until bindData runs; requestData and submitApplyInfo read these values.
     */
    private var mCid = -1
    private var mFlag = ""
    /*将从网络请求到的对象保存起来*/
    private val defaultIdCardBeanList = ArrayList<InterviewApplyBean.IdentityImagesBean>()
    /**
     * Entries from the loaded application, used in submitApplyInfo to tell an unchanged server
     * image from a newly picked one.
     */
    private val defaultCertificateImagesBeanList = ArrayList<InterviewApplyBean.CertificateImagesBean>()

    /**
     * Seeds the path lists from a loaded application. The identity list is read at indexes 0, 1
     * and 2, so a non-empty list must hold at least three entries, in front, back and hand-held
     * order.
     */
    private fun initAllTypeImgs(bean: InterviewApplyBean) {
        if(bean.identityImages.isNotEmpty()){
            /*全部图片的path归存一下*/
            idCardFrontList.add(bean.identityImages[0].url)
            idCardBehindList.add(bean.identityImages[1].url)
            idCardHoldOnList.add(bean.identityImages[2].url)

            // The identity path lists above are appended to and never cleared, but the saved
            // identity beans are replaced, so only the latest load counts for matching.
            defaultIdCardBeanList.clear()
            defaultIdCardBeanList.addAll(bean.identityImages)
        }

        if(bean.certificateImages.isNotEmpty()){
            // Certificate paths are replaced outright, which drops any picked before the
            // application loaded.
            certificationList.clear()
            for (element in bean.certificateImages) {
                certificationList.add(element.url)
            }

            defaultCertificateImagesBeanList.clear()
            defaultCertificateImagesBeanList.addAll(bean.certificateImages)
        }
    }

    override fun initData() {

    }

    /**
     * Must be called before onCreat, because requestData branches on the flag and sends the id.
     */
    override fun bindData(mCid: Int, flag: String) {
        this.mCid = mCid
        this.mFlag = flag
    }

    override fun onCreat() {
        super.onCreat()
        // Both requests are started before the observers are attached. LiveData still hands an
        // observer its latest value once it is attached, so results that arrive early are not
        // lost.
        requestData()
        subscribeService()
    }

    private fun requestData() {
        // With this flag there is no existing application to load, so only the cities are fetched.
        // Otherwise the cities are fetched later, from the application observer.
        if (mFlag == "NO_APPLY") {
            requestCity()
        } else {
            mView.showLoading("")
            viewModel.requestInterviewApply(mCid)
        }
    }

    override fun requestCity() {
        viewModel.requestPtCities()
    }

    private fun subscribeService() {
        // A failed city request is only logged; the view gets nothing.
        viewModel.getPtCities().observe(mView as AppCompatActivity, Observer { result ->
            if (result.isOK) {
                mView.showCity(result.data!!)
                LogUtils.log(Log.ERROR, LogUtils.TAG, "getPtCities === ${result.data!!}")
            } else {
                LogUtils.log(Log.ERROR, LogUtils.TAG, "getPtCities === ${result.msg}")
            }
        })

        // Loading is hidden first so that it also ends on failure. On success the view is filled,
        // the path lists and saved beans are seeded, and then the cities are requested.
        viewModel.getInterviewApply().observe(mView as AppCompatActivity, Observer { result ->
            mView.hideLoading()
            if (result.isOK) {
                mView.showInterviewApply(result.data!!)
                LogUtils.log(Log.ERROR, LogUtils.TAG, "getInterviewApply === ${result.data}")
                initAllTypeImgs(result.data!!)
                requestCity()
            } else {
                LogUtils.log(Log.ERROR, LogUtils.TAG, "getInterviewApply === ${result.msg}")
            }
        })

        // Pairs with the loading shown in submitApplyInfo. On success the activity is closed; on
        // failure the server message is shown and the form stays open.
        viewModel.saveInterViewApply().observe(mView as AppCompatActivity, Observer { result ->
            mView.hideLoading()
            if (result.isOK) {
                mView.showToast("提交成功")
                (mView as AppCompatActivity).finish()
            } else {
                mView.showToast(result.msg)
            }
        })

    }

    /**
     * Always reports the form as editable.
     */
    override fun isModify(): Boolean {
        return true
    }

    /**
     * selectCount is the number of images still allowed. At zero or below, the toast names the
     * limit (six for certificates, one for each ID photo) and no picker opens. Otherwise the
     * picker starts only after the storage permission check passes.
     */
    override fun onAddPictureClick(from: String, selectCount: Int, columnCount: Int) {
        if (selectCount <= 0) {
            if (from == "从业证书") {
                mView.showToast("最多选择6张图片")
            } else {
                mView.showToast("最多选择1张图片")
            }
            return
        }
        PermissionsUtils.hasExternalStoragePermission(mView as BaseActivity<*>) {
            Album.image(mView as AppCompatActivity) // Image selection.
                .multipleChoice()
                .camera(true)
                .columnCount(columnCount)
                .selectCount(selectCount)
                .onResult {
                    // Picked paths are appended to the list for the label. An unknown label
                    // appends nothing, but the selection is still passed to the view.
                    when (from) {
                        "从业证书" -> {
                            for (albumFile in it) {
                                certificationList.add(albumFile.path)
                            }
                        }
                        "身份证正面" -> {
                            for (albumFile in it) {
                                idCardFrontList.add(albumFile.path)
                            }
                        }
                        "身份证反面" -> {
                            for (albumFile in it) {
                                idCardBehindList.add(albumFile.path)
                            }
                        }
                        "身份证手持" -> {
                            for (albumFile in it) {
                                idCardHoldOnList.add(albumFile.path)
                            }
                        }
                    }
                    mView.showSelectedPictureResult(from, it)
                }
                .start()
        }
    }

    /**
     * position must be a valid index in that label's list, matching what the view removes; an
     * unknown label changes nothing.
     */
    override fun onDelPicture(from: String, position: Int) {
        when (from) {
            "从业证书" -> {
                certificationList.removeAt(position)
            }
            "身份证正面" -> {
                idCardFrontList.removeAt(position)
            }
            "身份证反面" -> {
                idCardBehindList.removeAt(position)
            }
            "身份证手持" -> {
                idCardHoldOnList.removeAt(position)
            }
        }
    }

    /**
     * Appends paths that come from the view to the matching list without clearing it, so repeated
     * calls add duplicates.
     */
    override fun initAllTypeImgs(from: String, list: List<String>) {
        when (from) {
            "从业证书" -> {
                certificationList.addAll(list)
            }
            "身份证正面" -> {
                idCardFrontList.addAll(list)
            }
            "身份证反面" -> {
                idCardBehindList.addAll(list)
            }
            "身份证手持" -> {
                idCardHoldOnList.addAll(list)
            }
        }
    }

    /**
     * Copies each current choice with a third argument of 1 and opens the chooser screen for a
     * result under request code 102, which the host handles.
     */
    override fun onChooseCoachTypeClick(defaultChoseCoachType: ArrayList<CoachTypeBean>) {
        val parcelableArrays = ArrayList<CoachTypeBean>()
        for (i in defaultChoseCoachType.indices) {
            parcelableArrays.add(CoachTypeBean(defaultChoseCoachType[i].code, defaultChoseCoachType[i].name, 1))
        }
        ARouter.getInstance()
            .build("/user/chooseCoachType")
            .withParcelableArrayList("COACH_TYPE", parcelableArrays)
            .navigation(mView as AppCompatActivity, 102)
    }

    /**
     * Builds the bean from the form fields and the current path lists, reusing the stored
     * qiniuHash and qiniuKey for images that still match a loaded entry.
     */
    override fun submitApplyInfo(name: String, idNum: String, cities: List<InterviewApplyBean.CitiesBean>, ptTypesBean: List<CoachTypeBean>) {
        val bean = InterviewApplyBean()
        bean.cid = mCid
        bean.realityName = name
        bean.idCardNo = idNum
        bean.cities = cities
        bean.ptTypes = ptTypesBean
        val identityImages = ArrayList<InterviewApplyBean.IdentityImagesBean>()
        // An empty slot adds no identity bean. For example, if the front path equals the URL of
        // any loaded identity image, that image's hash and key are copied. A freshly picked local
        // path matches none and gets empty strings.
        if(idCardFrontList.isNotEmpty()){
            val idcardBeanFront = InterviewApplyBean.IdentityImagesBean()
            idcardBeanFront.url = idCardFrontList[0]
            idcardBeanFront.position = "FRONT"
            //需要遍历默认的,做一个判断是否是刚网络请求的数据,如果是则 qiniuHash和qiniuKey回传给服务器, 如果已经做过修改的则qiniuHash和qiniuKey是""
            if (defaultIdCardBeanList.isNotEmpty()) {
                var isdefaltPic = false
                for ((j, _) in defaultIdCardBeanList.withIndex()) {
                    if(idCardFrontList[0] == defaultIdCardBeanList[j].url){
                        idcardBeanFront.qiniuHash = defaultIdCardBeanList[j].qiniuHash
                        idcardBeanFront.qiniuKey = defaultIdCardBeanList[j].qiniuKey
                        isdefaltPic = true
                        break
                    }
                }
                if (!isdefaltPic) {
                    idcardBeanFront.qiniuHash = ""
                    idcardBeanFront.qiniuKey = ""
                }
            } else {
                idcardBeanFront.qiniuHash = ""
                idcardBeanFront.qiniuKey = ""
            }
            // Inserted at fixed indexes 0, 1 and 2, the same order initAllTypeImgs reads back.
            identityImages.add(0, idcardBeanFront)
        }
        if(idCardBehindList.isNotEmpty()){
            val idcardBeanBehind = InterviewApplyBean.IdentityImagesBean()
            idcardBeanBehind.url = idCardBehindList[0]
            idcardBeanBehind.position = "BACK"
            if (defaultIdCardBeanList.isNotEmpty()) {
                var isdefaltPic = false
                for ((j, _) in defaultIdCardBeanList.withIndex()) {
                    if(idCardBehindList[0] == defaultIdCardBeanList[j].url){
                        idcardBeanBehind.qiniuHash = defaultIdCardBeanList[j].qiniuHash
                        idcardBeanBehind.qiniuKey = defaultIdCardBeanList[j].qiniuKey
                        isdefaltPic = true
                        break
                    }
                }
                if (!isdefaltPic) {
                    idcardBeanBehind.qiniuHash = ""
                    idcardBeanBehind.qiniuKey = ""
                }
            } else {
                idcardBeanBehind.qiniuHash = ""
                idcardBeanBehind.qiniuKey = ""
            }
            identityImages.add(1, idcardBeanBehind)
        }
        if(idCardHoldOnList.isNotEmpty()){
            val idcardBeanHoldOn = InterviewApplyBean.IdentityImagesBean()
            idcardBeanHoldOn.url = idCardHoldOnList[0]
            idcardBeanHoldOn.position = "HAND_ON"
            if (defaultIdCardBeanList.isNotEmpty()) {
                var isdefaltPic = false
                for ((j, _) in defaultIdCardBeanList.withIndex()) {
                    if(idCardHoldOnList[0] == defaultIdCardBeanList[j].url){
                        idcardBeanHoldOn.qiniuHash = defaultIdCardBeanList[j].qiniuHash
                        idcardBeanHoldOn.qiniuKey = defaultIdCardBeanList[j].qiniuKey
                        isdefaltPic = true
                        break
                    }
                }
                if (!isdefaltPic) {
                    idcardBeanHoldOn.qiniuHash = ""
                    idcardBeanHoldOn.qiniuKey = ""
                }
            } else {
                idcardBeanHoldOn.qiniuHash = ""
                idcardBeanHoldOn.qiniuKey = ""
            }
            identityImages.add(2, idcardBeanHoldOn)
        }

        bean.identityImages = identityImages;

        val certificateImages = ArrayList<InterviewApplyBean.CertificateImagesBean>()
        // Every certificate path is matched the same way, against all loaded certificates, so
        // reordering keeps the hash and key of unchanged images.
        for (i in certificationList.indices) {
            val certificateimage = InterviewApplyBean.CertificateImagesBean()
            certificateimage.url = certificationList[i]

            if (defaultCertificateImagesBeanList.isNotEmpty()) {
                var isdefaltPic = false
                for (j in defaultCertificateImagesBeanList.indices) {
                    if (certificationList[i] == defaultCertificateImagesBeanList[j].url) {
                        certificateimage.qiniuHash = defaultCertificateImagesBeanList[j].qiniuHash
                        certificateimage.qiniuKey = defaultCertificateImagesBeanList[j].qiniuKey

                        isdefaltPic = true
                        break
                    }

                }
                if (!isdefaltPic) {
                    certificateimage.qiniuHash = ""
                    certificateimage.qiniuKey = ""
                }
            } else {
                certificateimage.qiniuHash = ""
                certificateimage.qiniuKey = ""
            }
            certificateImages.add(certificateimage)
        }
        bean.certificateImages = certificateImages
        // The save result arrives through the observer set up in subscribeService, which hides
        // this loading indicator.
        viewModel.requestSaveInterViewApply((mView as AppCompatActivity), bean)
        mView.showLoading("提交中...")
    }


}
