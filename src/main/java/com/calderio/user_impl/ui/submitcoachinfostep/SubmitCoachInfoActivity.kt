/*
 * Drives a form screen for a coach application: identity, body measurements, city, coach type,
 * education, bank card, ID-card and certificate photos, and a personal introduction with image
 * grids. The collected values go to a presenter, which sends data back through the View callbacks.
 * showInterviewApply prefills the form, and showCity, showCoachType and showCoachEducation load
 * the popup choices. Seven ImageAdapter lists follow one layout: picked images sit before a
 * trailing ADD placeholder, which is dropped once a grid reaches its limit and put back on
 * deletion. Every edit reruns the silent validation to recolor the submit button, and submit runs
 * the same checks with toasts before calling submitApplyInfo.
 */
package com.calderio.user_impl.ui.submitcoachinfostep

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.widget.decoration.GridItemDecoration
import com.calderio.user_impl.R
import com.calderio.user_impl.databinding.UserActivitySubmitCoachInfoBinding
import com.calderio.user_impl.models.ApplyStatusBean
import com.calderio.user_impl.models.CoachTypeBean
import com.calderio.user_impl.models.InterviewApplyBean
import com.calderio.user_impl.models.PutAwayApplyBean
import com.calderio.user_impl.ui.modify_personal.ImageAdapter
import com.calderio.user_impl.ui.modify_personal.ImageModel
import com.calderio.user_impl.ui.submitcoachinfostep.popup.ChooseCitysPopup
import com.calderio.user_impl.ui.submitcoachinfostep.popup.ChooseCoachTypePopup
import com.calderio.user_impl.ui.submitcoachinfostep.popup.ChooseEducationPopup
import com.calderio.user_impl.ui.submitcoachinfostep.popup.ChooseSexPopup
import com.calderio.user_impl.ui.submitcoachinfostep.widget.SubmitInputView
import com.yanzhenjie.album.AlbumFile
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Routed screen that acts as the View of the submit-info contract; it holds all form state and
 * hands loading, picture picking and submission to mPresenter.
 */
@Route(path = "/user/userSubmitCoachInfo")
class SubmitCoachInfoActivity :
    BaseActivity<UserActivitySubmitCoachInfoBinding>(),
    SubmitCoachInfoContract.View {

    /**
     * The four popups are lateinit and are built near the end of initView, after the click
     * listeners that show them are registered; any access before initView has run throws.
     */
    private lateinit var chooseSex: ChooseSexPopup
    private lateinit var chooseCity: ChooseCitysPopup
    private lateinit var chooseCoachType: ChooseCoachTypePopup
    private lateinit var chooseEducation: ChooseEducationPopup
    /**
     * Built at construction with this activity as its view; bindPresenter comes from BaseActivity.
     */
    private val mPresenter: SubmitCoachInfoContract.Presenter = bindPresenter(SubmitCoachInfoPresenter(this))
    /**
     * Set only by the city popup listener or, in showInterviewApply, to the first city of the
     * loaded bean; submit dereferences it with !!.
     */
    private var selectedCity: InterviewApplyBean.CitiesBean? = null
    /**
     * Written by the education popup; the submitted education is read from the label, not from
     * this field.
     */
    private var selectedEducation: String? = null
    /**
     * Progress steps passed in the launching intent under "masterNodes"; null when the extra is
     * absent, and then the step labels keep their layout text.
     */
    private var masterNodes: MutableList<ApplyStatusBean.NodeBean>? = null

    /**
     * Supplies the binding that every binding access in this class reads.
     */
    override fun getViewBinding(): UserActivitySubmitCoachInfoBinding {
        return UserActivitySubmitCoachInfoBinding.inflate(layoutInflater)
    }

    //监听输入变化
    private val textChangedListener = object : SubmitInputView.TextChangedListener {
        // Shared by the nine SubmitInputView fields registered in initView, so each keystroke
        // reruns the silent validation and the button color follows the form.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            canSubmitInfo(isAllFilled())
        }
    }

    /**
     * Only swaps the submit button background between green and dark gray; the click listener
     * stays active, so tapping a gray button still runs checkInput(true) and toasts the first
     * missing field.
     */
    fun canSubmitInfo(isShow: Boolean) {
        if (isShow) {
            binding.tvSubmitInfo.background = ContextCompat.getDrawable(this, R.drawable.shape_radius_2dp_green)
        } else {
            binding.tvSubmitInfo.background = ContextCompat.getDrawable(this, R.drawable.shape_radius_2dp_deep_gray)
        }
    }

    //校验输入的信息
    private fun checkInput(show: Boolean): Boolean {
        // Checks run in form order and stop at the first failure, so one tap shows at most one
        // toast; with show false the same walk only returns the result.
        if (binding.etInputName.text.isEmpty()) {
            showInputToast(show, "请输入姓名")
            return false
        }
        if (binding.etInputNickname.text.isEmpty()) {
            showInputToast(show, "请输入艺名")
            return false
        }
        if (binding.clChooseSex.text.isEmpty()) {
            showInputToast(show, "请选择性别")
            return false
        }
        if (binding.etInputHeight.text.isEmpty()) {
            showInputToast(show, "请输入身高")
            return false
        }
        if (binding.etInputWeight.text.isEmpty()) {
            showInputToast(show, "请输入体重")
            return false
        }
        if (binding.clChooseCity.text.isEmpty()) {
            showInputToast(show, "请选择执业城市")
            return false
        }
        if (binding.clChooseCoachType.text.isEmpty()) {
            showInputToast(show, "请选择教练类型")
            return false
        }
        if (binding.etInputBirthplace.text.isEmpty()) {
            showInputToast(show, "请输入籍贯")
            return false
        }
        if (binding.etInputIdNum.text.isEmpty()) {
            showInputToast(show, "请输入身份证号")
            return false
        }
        // The photo checks read index 0. In the ID grids that is the single slot, which holds the
        // ADD placeholder with an empty path until a picture is chosen. In the certificate grid,
        // picked images are inserted before the placeholder, so an empty path at index 0 means no
        // certificate has been picked yet.
        if ((mIdCardFrontImageAdapter.data[0] as ImageModel).imgUrl.isEmpty()) {
            showInputToast(show, "请上传身份证正面照")
            return false
        }
        if ((mIdCardBehindImageAdapter.data[0] as ImageModel).imgUrl.isEmpty()) {
            showInputToast(show, "请上传身份证反面照")
            return false
        }
        if ((mIdCardHoldOnImageAdapter.data[0] as ImageModel).imgUrl.isEmpty()) {
            showInputToast(show, "请上传手持身份证照")
            return false
        }
        if ((mCasesImageAdapter.data[0] as ImageModel).imgUrl.isEmpty()) {
            showInputToast(show, "请上传从业证书")
            return false
        }
        if (binding.etCardNum.text.isEmpty()) {
            showInputToast(show, "请输入银行卡号")
            return false
        }
        if (binding.etBankName.text.isEmpty()) {
            showInputToast(show, "请输入银行卡开户行")
            return false
        }
        if (binding.clChooseQualifications.text.isEmpty()) {
            showInputToast(show, "请选择学历")
            return false
        }
        val edu = binding.clChooseQualifications.text.toString()
        // A major is required for every education level except primary school, junior middle
        // school and vocational/senior high school; the same three strings drive showStart in the
        // education popup and in showInterviewApply, so all three places must change together.
        if (edu != "小学" && edu != "初中" && edu != "中专/高中" && binding.etCollegeMajor.text.isEmpty()) {
            showInputToast(show, "请输入专业")
            return false
        }
        if (binding.etPersonIntro.text.isEmpty()) {
            showInputToast(show, "请输入一句话简介")
            return false
        }
        return true
    }

    /**
     * Silent form of checkInput, used to color the button; it returns true exactly when
     * checkInput(true) would pass.
     */
    fun isAllFilled(): Boolean {
        return checkInput(false)
    }

    /**
     * Lets checkInput share one path for silent checks and for validation the user sees.
     */
    private fun showInputToast(show: Boolean, content: String) {
        if (!show) return
        showToast(content)
    }

    //--------------------------图片相关处理----------------------
    private var mInterviewApplyBean = InterviewApplyBean()

    /**
     * Certificate grid with up to six images, each with an editable name, plus a trailing ADD
     * placeholder while it is below six.
     */
    private val mCasesImageAdapter = ImageAdapter(ArrayList())
    /**
     * Each of the three ID-card grids holds exactly one entry: either the ADD placeholder or the
     * chosen photo.
     */
    private val mIdCardFrontImageAdapter = ImageAdapter(ArrayList())
    private val mIdCardBehindImageAdapter = ImageAdapter(ArrayList())
    private val mIdCardHoldOnImageAdapter = ImageAdapter(ArrayList())

    /**
     * Wires the certificate grid: two columns, 15 spacing both ways, per-item name editing, delete
     * and add handlers, and then the starting placeholder.
     */
    private fun initCertificationImg() {
        mCasesImageAdapter.setShowEdit(true, "请输入证书名称")
        binding.recCasesImages.adapter = mCasesImageAdapter
        mCasesImageAdapter.bindToRecyclerView(binding.recCasesImages)
        binding.recCasesImages.layoutManager = GridLayoutManager(this, 2)
        val gridItemDecoration = GridItemDecoration.Builder(this)
            .setShowLastLine(false)
            .setVerticalSpan(15f)
            .setHorizontalSpan(15f).build()
        binding.recCasesImages.addItemDecoration(gridItemDecoration)
        mCasesImageAdapter.setOnItemChildClickListener() { adapter, view, position ->
            when (view.id) {
                R.id.iconBt_delImg -> {
                    // The presenter is told about the deletion before the local list changes,
                    // using the position in the current list.
                    mPresenter.onDelPicture("从业证书", position)
                    val model = mCasesImageAdapter.data[0] as ImageModel
                    val imgUrl = model.imgUrl
                    // Local deletion runs only when the first certificate slot holds an image
                    // path; saveEdit is called before onDeleteImg reshuffles the list.
                    if (imgUrl.isNotEmpty()) {
                        mCasesImageAdapter.saveEdit()
                        onDeleteImg(mCasesImageAdapter.data.size, mCasesImageAdapter, position)
                    }
                }
                R.id.riv_personal_img -> {
                    val model = adapter.data[position] as ImageModel
                    val uiType = model?.uiType
                    if (uiType == ImageModel.UITYPE.ADD) {
                        // Requests up to 7 minus the current size: with only the placeholder (size
                        // 1) that is 6, and with three images plus the placeholder (size 4) it is
                        // 3. The placeholder counts in size, so the base is one more than the
                        // six-image limit.
                        mPresenter.onAddPictureClick("从业证书", 7 - adapter.data.size, 3)
                    }
                }
            }
        }

        val dataCases = mCasesImageAdapter.data
        // Appends the trailing placeholder when the list has fewer than six entries, as on first
        // setup when it is empty.
        if (dataCases.size < 6) {
            val imageModelCases = ImageModel()
            imageModelCases.uiType = ImageModel.UITYPE.ADD
            imageModelCases.imgUrl = ""
            dataCases.add(imageModelCases)
        }
        // The edit-mode flag comes from the presenter, and every grid gets the same value.
        mCasesImageAdapter.setIsModify(mPresenter.isModify())
        mCasesImageAdapter.saveEdit()
        mCasesImageAdapter.notifyDataSetChanged()

        // Recolors the button once the grid has content; in a fresh form this still reports
        // incomplete.
        canSubmitInfo(isAllFilled())
    }

    /**
     * ID-card front grid: one column and one slot.
     */
    private fun initIdCardFrontImg() {
        binding.recIdCardFront.adapter = mIdCardFrontImageAdapter
        binding.recIdCardFront.layoutManager = GridLayoutManager(this, 1)
        val gridItemDecoration = GridItemDecoration.Builder(this)
            .setShowLastLine(false)
            .setVerticalSpan(15f).build()
        binding.recIdCardFront.addItemDecoration(gridItemDecoration)
        mIdCardFrontImageAdapter.setOnItemChildClickListener() { adapter, view, position ->
            when (view.id) {
                R.id.iconBt_delImg -> {
                    mPresenter.onDelPicture("身份证正面", position)
                    // Passing size 1 makes onDeleteImg add a fresh placeholder before removing the
                    // photo, so the slot never ends up empty: [IMG] becomes [IMG, ADD] and then
                    // [ADD].
                    onDeleteImg(1, mIdCardFrontImageAdapter, position)
                }
                R.id.riv_personal_img -> {
                    val model = adapter.data[position] as ImageModel
                    val uiType = model?.uiType
                    if (uiType == ImageModel.UITYPE.ADD) {
                        // 2 minus size: with the lone placeholder (size 1) this asks for exactly
                        // one picture.
                        mPresenter.onAddPictureClick("身份证正面", 2 - adapter.data.size, 3)
                    }
                }
            }
        }

        val dataFront = mIdCardFrontImageAdapter.data
        // Seeds the single placeholder, so checkInput always finds an entry at index 0.
        if (dataFront.size < 1) {
            val imageModel = ImageModel()
            imageModel.uiType = ImageModel.UITYPE.ADD
            imageModel.imgUrl = ""
            dataFront.add(imageModel)
        }
        mIdCardFrontImageAdapter.setIsModify(mPresenter.isModify())
        mIdCardFrontImageAdapter.notifyDataSetChanged()

        canSubmitInfo(isAllFilled())
    }

    /**
     * Same one-slot setup as the front grid, for the back of the ID card.
     */
    private fun initIdCardBehindImg() {
        binding.recIdCardBehind.adapter = mIdCardBehindImageAdapter
        binding.recIdCardBehind.layoutManager = GridLayoutManager(this, 1)
        val gridItemDecoration = GridItemDecoration.Builder(this)
            .setShowLastLine(false)
            .setVerticalSpan(15f).build()
        binding.recIdCardBehind.addItemDecoration(gridItemDecoration)
        mIdCardBehindImageAdapter.setOnItemChildClickListener() { adapter, view, position ->
            when (view.id) {
                R.id.iconBt_delImg -> {
                    mPresenter.onDelPicture("身份证反面", position)
                    onDeleteImg(1, mIdCardBehindImageAdapter, position)
                }
                R.id.riv_personal_img -> {
                    val model = adapter.data[position] as ImageModel
                    val uiType = model?.uiType
                    if (uiType == ImageModel.UITYPE.ADD) {
                        mPresenter.onAddPictureClick("身份证反面", 2 - adapter.data.size, 3)
                    }
                }
            }
        }

        val dataBehind = mIdCardBehindImageAdapter.data
        if (dataBehind.size < 1) {
            val imageModel = ImageModel()
            imageModel.uiType = ImageModel.UITYPE.ADD
            imageModel.imgUrl = ""
            dataBehind.add(imageModel)
        }
        mIdCardBehindImageAdapter.setIsModify(mPresenter.isModify())
        mIdCardBehindImageAdapter.notifyDataSetChanged()

        canSubmitInfo(isAllFilled())
    }

    /**
     * Same one-slot setup, for the photo of the user holding the ID card.
     */
    private fun initIdCardHoldOnImg() {
        binding.recIdCardHoldOn.adapter = mIdCardHoldOnImageAdapter
        binding.recIdCardHoldOn.layoutManager = GridLayoutManager(this, 1)
        val gridItemDecoration = GridItemDecoration.Builder(this)
            .setShowLastLine(false)
            .setVerticalSpan(15f).build()
        binding.recIdCardHoldOn.addItemDecoration(gridItemDecoration)
        mIdCardHoldOnImageAdapter.setOnItemChildClickListener() { adapter, view, position ->
            when (view.id) {
                R.id.iconBt_delImg -> {
                    mPresenter.onDelPicture("身份证手持", position)
                    onDeleteImg(1, mIdCardHoldOnImageAdapter, position)
                }
                R.id.riv_personal_img -> {
                    val model = adapter.data[position] as ImageModel
                    val uiType = model?.uiType
                    if (uiType == ImageModel.UITYPE.ADD) {
                        mPresenter.onAddPictureClick("身份证手持", 2 - adapter.data.size, 3)
                    }
                }
            }
        }

        val dataHoldOn = mIdCardHoldOnImageAdapter.data
        if (dataHoldOn.size < 1) {
            val imageModel = ImageModel()
            imageModel.uiType = ImageModel.UITYPE.ADD
            imageModel.imgUrl = ""
            dataHoldOn.add(imageModel)
        }
        mIdCardHoldOnImageAdapter.setIsModify(mPresenter.isModify())
        mIdCardHoldOnImageAdapter.notifyDataSetChanged()

        canSubmitInfo(isAllFilled())
    }

    /**
     * Removes the entry at position and keeps a trailing placeholder. When the list size equals
     * size and the last entry is an image, the grid is full with no placeholder, so one is
     * appended first. For a three-image grid, deleting index 1 from [IMG, IMG, IMG] gives [IMG,
     * IMG, IMG, ADD] and then [IMG, IMG, ADD]. Deleting index 0 from [IMG, ADD] skips the append
     * and gives [ADD].
     */
    private fun onDeleteImg(
        size: Int, adapter: ImageAdapter,
        position: Int
    ) {
        if (adapter.data.size == size) {
            val imageModel = adapter.data[size - 1] as ImageModel
            if (imageModel.uiType == ImageModel.UITYPE.IMG) {
                val imageMode = ImageModel()
                imageMode.uiType = ImageModel.UITYPE.ADD
                imageMode.imgUrl = ""
                adapter.data.add(imageMode)
            }
        }
        // The append goes to the end, so position still points at the same item when it is
        // removed.
        adapter.data.removeAt(position)
        adapter.notifyDataSetChanged()

        canSubmitInfo(isAllFilled())
    }

    //------------------------相册选择---------------
    override fun showSelectedPictureResult(from: String, result: List<AlbumFile>) {
        // Turns album files into image entries and inserts them before the trailing placeholder of
        // the grid named by from; the from keys must match the strings passed to onAddPictureClick
        // and onDelPicture.
        val list: MutableList<ImageModel> = ArrayList()
        for (albumFile in result) {
            val model = ImageModel()
            model.uiType = ImageModel.UITYPE.IMG
            model.imgUrl = albumFile.path
            list.add(model)
        }
        // If the insert brings a grid to its limit plus one, the last entry, which is the
        // placeholder, is dropped. For 个人形象 with a limit of three, [IMG, ADD] plus two picks
        // becomes [IMG, IMG, IMG, ADD] (size 4), so ADD is removed; with one pick the size is 3
        // and the placeholder stays. A from value that matches no branch discards the picks.
        when (from) {
            "身份证正面" -> {
                mIdCardFrontImageAdapter.data.addAll(mIdCardFrontImageAdapter.data.size - 1, list)
                // For an ID grid, [ADD] plus one picture gives size 2, so the placeholder is
                // removed and the slot holds only the photo.
                if (mIdCardFrontImageAdapter.data.size == 2) mIdCardFrontImageAdapter.data.removeAt(
                    mIdCardFrontImageAdapter.data.size - 1
                )
                mIdCardFrontImageAdapter.notifyDataSetChanged()
                canSubmitInfo(isAllFilled())
            }
            "身份证反面" -> {
                mIdCardBehindImageAdapter.data.addAll(mIdCardBehindImageAdapter.data.size - 1, list)
                if (mIdCardBehindImageAdapter.data.size == 2) mIdCardBehindImageAdapter.data.removeAt(
                    mIdCardBehindImageAdapter.data.size - 1
                )
                mIdCardBehindImageAdapter.notifyDataSetChanged()
                canSubmitInfo(isAllFilled())
            }
            "身份证手持" -> {
                mIdCardHoldOnImageAdapter.data.addAll(mIdCardHoldOnImageAdapter.data.size - 1, list)
                if (mIdCardHoldOnImageAdapter.data.size == 2) mIdCardHoldOnImageAdapter.data.removeAt(
                    mIdCardHoldOnImageAdapter.data.size - 1
                )
                mIdCardHoldOnImageAdapter.notifyDataSetChanged()
                canSubmitInfo(isAllFilled())
            }
            "个人形象" -> {
                mPtImagesAdapter.data.addAll(mPtImagesAdapter.data.size - 1, list)
                if (mPtImagesAdapter.data.size == 4) mPtImagesAdapter.data.removeAt(mPtImagesAdapter.data.size - 1)
                mPtImagesAdapter.notifyDataSetChanged()
                canSubmitInfo(isAllFilled())
            }
            "从业证书" -> {
                mCasesImageAdapter.data.addAll(mCasesImageAdapter.data.size - 1, list)
                if (mCasesImageAdapter.data.size == 7) mCasesImageAdapter.data.removeAt(mCasesImageAdapter.data.size - 1)
                // This grid also calls saveEdit after the insert and before the refresh, as it
                // does on setup and delete.
                mCasesImageAdapter.saveEdit()
                mCasesImageAdapter.notifyDataSetChanged()
                canSubmitInfo(isAllFilled())
            }
            "成功案例" -> {
                mPtCasePicsAdapter.data.addAll(mPtCasePicsAdapter.data.size - 1, list)
                if (mPtCasePicsAdapter.data.size == 4) mPtCasePicsAdapter.data.removeAt(mPtCasePicsAdapter.data.size - 1)
                mPtCasePicsAdapter.notifyDataSetChanged()
                canSubmitInfo(isAllFilled())
            }
            "成长经历" -> {
                mPtExperiencePicsAdapter.data.addAll(mPtExperiencePicsAdapter.data.size - 1, list)
                if (mPtExperiencePicsAdapter.data.size == 4) mPtExperiencePicsAdapter.data.removeAt(mPtExperiencePicsAdapter.data.size - 1)
                mPtExperiencePicsAdapter.notifyDataSetChanged()
                canSubmitInfo(isAllFilled())
            }
        }
    }

    //--------------------------------个人自我介绍-------------
    private var mPtImagesAdapter = ImageAdapter(ArrayList())
    /**
     * The experience and success-case grids, like the personal-image grid, hold at most three
     * images.
     */
    private var mPtExperiencePicsAdapter = ImageAdapter(ArrayList())
    private var mPtCasePicsAdapter = ImageAdapter(ArrayList())

    /**
     * Personal-image grid: three columns, up to three images, and no button recolor at setup.
     */
    private fun initPtImagesRV() {
        binding.recPersonAppearance.adapter = mPtImagesAdapter
        binding.recPersonAppearance.layoutManager = GridLayoutManager(this, 3)
        val gridItemDecoration = GridItemDecoration.Builder(this)
            .setShowLastLine(false)
            .setVerticalSpan(15f).build()
        binding.recPersonAppearance.addItemDecoration(gridItemDecoration)
        mPtImagesAdapter.setOnItemChildClickListener() { adapter, view, position ->
            when (view.id) {
                R.id.iconBt_delImg -> {
                    mPresenter.onDelPicture("个人形象", position)
                    // Passing the current size makes onDeleteImg's size check always match, so
                    // only the type of the last entry decides whether a placeholder is added.
                    onDeleteImg(mPtImagesAdapter.data.size, mPtImagesAdapter, position)
                }
                R.id.riv_personal_img -> {
                    val model = adapter.data[position] as ImageModel
                    val uiType = model?.uiType
                    if (uiType == ImageModel.UITYPE.ADD) {
                        // 4 minus size: with only the placeholder this asks for 3, and with two
                        // images plus the placeholder it asks for 1.
                        mPresenter.onAddPictureClick("个人形象", 4 - adapter.data.size, 3)
                    }
                }
            }
        }

        val data = mPtImagesAdapter.data
        // Fewer than three entries means the grid still has room, so a placeholder is added.
        if (data.size < 3) {
            val imageModel = ImageModel()
            imageModel.uiType = ImageModel.UITYPE.ADD
            imageModel.imgUrl = ""
            data.add(imageModel)
        }
        mPtImagesAdapter.setIsModify(mPresenter.isModify())
        mPtImagesAdapter.notifyDataSetChanged()
    }

    /**
     * Same three-image setup, for growth-experience pictures.
     */
    private fun initPtExperienceRV() {
        binding.recPersonExperience.adapter = mPtExperiencePicsAdapter
        binding.recPersonExperience.layoutManager = GridLayoutManager(this, 3)
        val gridItemDecoration = GridItemDecoration.Builder(this)
            .setShowLastLine(false)
            .setVerticalSpan(15f).build()
        binding.recPersonExperience.addItemDecoration(gridItemDecoration)
        mPtExperiencePicsAdapter.setOnItemChildClickListener() { adapter, view, position ->
            when (view.id) {
                R.id.iconBt_delImg -> {
                    mPresenter.onDelPicture("成长经历", position)
                    onDeleteImg(mPtExperiencePicsAdapter.data.size, mPtExperiencePicsAdapter, position)
                }
                R.id.riv_personal_img -> {
                    val model = adapter.data[position] as ImageModel
                    val uiType = model?.uiType
                    if (uiType == ImageModel.UITYPE.ADD) {
                        mPresenter.onAddPictureClick("成长经历", 4 - adapter.data.size, 3)
                    }
                }
            }
        }

        val data = mPtExperiencePicsAdapter.data
        if (data.size < 3) {
            val imageModel = ImageModel()
            imageModel.uiType = ImageModel.UITYPE.ADD
            imageModel.imgUrl = ""
            data.add(imageModel)
        }
        mPtExperiencePicsAdapter.setIsModify(mPresenter.isModify())
        mPtExperiencePicsAdapter.notifyDataSetChanged()
    }

    /**
     * Same three-image setup, for success-case pictures.
     */
    private fun initPtCaseRV() {
        binding.recPersonCase.adapter = mPtCasePicsAdapter
        binding.recPersonCase.layoutManager = GridLayoutManager(this, 3)
        val gridItemDecoration = GridItemDecoration.Builder(this)
            .setShowLastLine(false)
            .setVerticalSpan(15f).build()
        binding.recPersonCase.addItemDecoration(gridItemDecoration)
        mPtCasePicsAdapter.setOnItemChildClickListener() { adapter, view, position ->
            when (view.id) {
                R.id.iconBt_delImg -> {
                    mPresenter.onDelPicture("成功案例", position)
                    onDeleteImg(mPtCasePicsAdapter.data.size, mPtCasePicsAdapter, position)
                }
                R.id.riv_personal_img -> {
                    val model = adapter.data[position] as ImageModel
                    val uiType = model?.uiType
                    if (uiType == ImageModel.UITYPE.ADD) {
                        mPresenter.onAddPictureClick("成功案例", 4 - adapter.data.size, 3)
                    }
                }
            }
        }

        val data = mPtCasePicsAdapter.data
        if (data.size < 3) {
            val imageModel = ImageModel()
            imageModel.uiType = ImageModel.UITYPE.ADD
            imageModel.imgUrl = ""
            data.add(imageModel)
        }
        mPtCasePicsAdapter.setIsModify(mPresenter.isModify())
        mPtCasePicsAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the router inject annotated fields; this class declares none, so masterNodes is
        // read from the intent directly below.
        ARouter.getInstance().inject(this)

        //返回键
        addBackAction(binding.ivSubmitInfoBack)

        //接收masterNodes参数
        masterNodes = intent.getParcelableArrayListExtra("masterNodes")

        // Builds all listeners, grids and popups; the View callbacks showCity and showCoachType
        // use the lateinit popups, so they must not arrive before this call.
        initView()

        //初始化申请节点状态
        if (masterNodes != null) {
            initNodeStatus()
        }
    }

    //初始化申请节点状态
    private fun initNodeStatus() {
        // The !! is covered by the caller's null check.
        val nodes = masterNodes!!

        // Three or more nodes fill the three labels from the first three nodes and show the middle
        // marker; any nodes beyond three are not shown. Two nodes fill only the outer labels and
        // leave the middle label as it is, and zero or one node changes nothing.
        if (nodes.size >= 3) {
            //显示中心点
            binding.ivPointCenter.visibility = View.VISIBLE
            binding.tvStepInterviewText2.visibility = View.VISIBLE

            binding.tvStepInterviewText1.text = nodes[0]?.nodeNameCs
            binding.tvStepInterviewText2.text = nodes[1]?.nodeNameCs
            binding.tvStepInterviewText3.text = nodes[2]?.nodeNameCs
        } else if (nodes.size == 2) {
            binding.tvStepInterviewText1.text = nodes[0]?.nodeNameCs
            binding.tvStepInterviewText3.text = nodes[1]?.nodeNameCs
        }
    }

    /**
     * Registers the input, popup and submit handlers, then builds the grids and popups; it must
     * run once, because each call adds another item decoration and another set of listeners.
     */
    private fun initView() {
        //个人简介和证照 添加红色星号
        binding.tvPersonIntro.text = setTextColor("*个人简介", "*", "#FF4B4B")
        // The red star marks the required sections; setTextColor colors only the first "*".
        binding.tvIdCardFrontTip.text = setTextColor("*身份证照片", "*", "#FF4B4B")
        binding.tvCasesImagesText.text = setTextColor("*专业资质证书", "*", "#FF4B4B")
        //选择性别
        binding.clChooseSex.setOnClickListener() {
            // hideSoftInput is throttled, so a tap within 500 ms of the previous hide leaves the
            // keyboard open.
            hideSoftInput(it)
            chooseSex.showAtLocation(
                binding.clSubmitCoachInfo, Gravity.BOTTOM, 0, 0)
        }
        //选择执业城市
        binding.clChooseCity.setOnClickListener() {
            hideSoftInput(it)
            chooseCity.showAtLocation(
                binding.clSubmitCoachInfo, Gravity.BOTTOM, 0, 0)
        }
        //选择教练类型
        binding.clChooseCoachType.setOnClickListener() {
            hideSoftInput(it)
            chooseCoachType.showAtLocation(
                binding.clSubmitCoachInfo, Gravity.BOTTOM, 0, 0)
        }
        //选择学历
        binding.clChooseQualifications.setOnClickListener() {
            hideSoftInput(it)
            chooseEducation.showAtLocation(
                binding.clSubmitCoachInfo, Gravity.BOTTOM, 0, 0)
        }
        //触摸时收起键盘
        binding.nsvSubmitInfo.setOnTouchListener() { v, motion ->
            hideSoftInput(v)
            // Returning false leaves the touch unconsumed, so the scroll view still scrolls.
            false
        }

        //更新简介字数提示
        binding.etPersonIntro.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Updates the counter before the button is recolored.
                setEtPersonIntro()
                canSubmitInfo(isAllFilled())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        //更新详细简介字数提示
        binding.etPersonIntroDetail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The detail text is not part of checkInput, so this recolor reflects only the
                // other fields.
                setEtPersonIntroDetail()
                canSubmitInfo(isAllFilled())
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        //设置输入监听
        binding.etInputName.addTextChangedListener(textChangedListener)
        // These nine fields share one listener; the two intro fields use their own TextWatchers
        // because they also drive counters.
        binding.etInputNickname.addTextChangedListener(textChangedListener)
        binding.etInputHeight.addTextChangedListener(textChangedListener)
        binding.etInputWeight.addTextChangedListener(textChangedListener)
        binding.etInputBirthplace.addTextChangedListener(textChangedListener)
        binding.etInputIdNum.addTextChangedListener(textChangedListener)
        binding.etCardNum.addTextChangedListener(textChangedListener)
        binding.etBankName.addTextChangedListener(textChangedListener)
        binding.etCollegeMajor.addTextChangedListener(textChangedListener)

        //图片初始化
        initIdCardFrontImg()
        // The grids are built before the popups; each ID and certificate init recolors the button
        // once.
        initIdCardBehindImg()
        initIdCardHoldOnImg()
        initCertificationImg()
        initPtImagesRV()
        initPtExperienceRV()
        initPtCaseRV()

        //popup初始化
        initSexPopup()
        // initEducationPopup runs again from showCoachEducation to rebuild the popup with the
        // loaded choices.
        initCityPopup()
        initCoachTypePopup()
        initEducationPopup()

        //提交
        binding.tvSubmitInfo.setOnClickListener {
            hideSoftInput(it)
            // Validation with toasts; a failure stops here, before anything is collected or sent.
            if (!checkInput(true)) return@setOnClickListener
            // saveEdit is called before the certificate names are read from the models.
            mCasesImageAdapter.saveEdit()
            val edits: MutableList<String> = ArrayList()
            val certificationImages = mCasesImageAdapter.data
            for (imageModel in certificationImages) {
                // Only real images with a path need a name, and placeholders are skipped; names
                // are collected in grid order, and one empty name stops the whole submission.
                if (imageModel.uiType == ImageModel.UITYPE.IMG) {
                    val imgUrl: String = imageModel.imgUrl
                    if (imgUrl.isNotEmpty()) {
                        val edit: String? = imageModel.edit
                        if (edit == null || edit.isEmpty()) {
                            showInputToast(true, "请填写证书名称")
                            return@setOnClickListener
                        }
                        edits.add(edit)
                    }
                }
            }
            // SubmitInputView exposes its content as a String through text.
            val clChooseName: String = binding.etInputName.text
            val nickName: String = binding.etInputNickname.text
            val clChooseSex: String = binding.clChooseSex.text
            val etInputHeight: String = binding.etInputHeight.text
            val etInputWeight: String = binding.etInputWeight.text
            // The !! throws if no city came from the popup or from showInterviewApply.
            val city = selectedCity!!
            //基础信息+证照信息
            mPresenter.submitApplyInfo(
                clChooseName,
                nickName,
                clChooseSex,
                etInputHeight,
                etInputWeight,
                city,
                chooseCoachType.getChooseType(),
                binding.etInputBirthplace.text,
                binding.etInputIdNum.text,
                binding.etCardNum.text,
                binding.etBankName.text,
                binding.clChooseQualifications.text,
                binding.etCollegeMajor.text,
                edits,
                binding.etPersonIntro.text.toString(),
                binding.etPersonIntroDetail.text.toString(),
                binding.etPersonExperience.text.toString(),
                binding.etPersonCase.text.toString()
            )
        }
    }

    //初始化选择性别popup
    private fun initSexPopup() {
        // Builds a new sex popup that keeps focus and stays open on outside touches; initView is
        // the only caller.
        chooseSex = ChooseSexPopup(this)
        //设置点击外部时不收起
        chooseSex.setOutsideTouchable(false)
        //设置可获取焦点
        chooseSex.setFocusable(true)
        //初始化选择数据
        chooseSex.setData(binding.clChooseCity.text)
        //监听器
        chooseSex.onSelectListener = (object:ChooseSexPopup.OnSelectListener{
            // Dismisses first, then writes the label and rechecks the form.
            override fun selectedName(sexName: String) {
                chooseSex.dismiss()
                binding.clChooseSex.text = sexName
                canSubmitInfo(isAllFilled())
            }
        })
    }

    //初始化选择城市popup
    private var mCityList : List<InterviewApplyBean.CitiesBean> = ArrayList()
    /**
     * Reads mCityList, which is still empty on first setup; showCity later pushes the loaded list
     * into this popup.
     */
    private fun initCityPopup() {
        chooseCity = ChooseCitysPopup(this)
        //设置点击外部时不收起
        chooseCity.setOutsideTouchable(false)
        //设置可获取焦点
        chooseCity.setFocusable(true)
        //初始化选择数据
        chooseCity.setData(mCityList, binding.clChooseCity.getText())
        chooseCity.onSelectCityListener = (object : ChooseCitysPopup.OnSelectCityListener{
            // Keeps the bean for submission and shows its name; checkInput tests the label, and
            // submit reads selectedCity.
            override fun selectedCity(city: InterviewApplyBean.CitiesBean) {
                chooseCity.dismiss()
                selectedCity = city
                binding.clChooseCity.text = city.name
                canSubmitInfo(isAllFilled())
            }
        })
    }

    //初始化选择教练类型popup
    private var mCoachTypeList : List<CoachTypeBean> = ArrayList()
    /**
     * Starts with an empty type list; showCoachType refreshes it later.
     */
    private fun initCoachTypePopup() {
        chooseCoachType = ChooseCoachTypePopup(this)
        //设置点击外部时不收起
        chooseCoachType.setOutsideTouchable(false)
        //设置可获取焦点
        chooseCoachType.setFocusable(true)
        //初始化选择数据
        chooseCoachType.setData(mCoachTypeList)
        chooseCoachType.onSelectListener = (object : ChooseCoachTypePopup.OnSelectListener{
            // The label shows the chosen text while the submitted types come from getChooseType();
            // the popup stays open after a selection.
            override fun selectedCity(coachType: String) {
                binding.clChooseCoachType.text = coachType
                canSubmitInfo(isAllFilled())
            }
        })
    }

    //初始化选择学历popup
    private var mEducationTypeList : List<String> = ArrayList()
    /**
     * Builds the popup with the current mEducationTypeList and the current label as the
     * preselection; calling it again replaces chooseEducation and its listener.
     */
    private fun initEducationPopup() {
        chooseEducation = ChooseEducationPopup(this)
        //设置点击外部时不收起
        chooseEducation.setOutsideTouchable(false)
        //设置可获取焦点
        chooseEducation.setFocusable(true)
        //初始化选择数据
        chooseEducation.setData(mEducationTypeList, binding.clChooseQualifications.text)
        chooseEducation.onSelectListener = (object : ChooseEducationPopup.OnSelectListener{
            override fun selectedName(educationName: String) {
                chooseEducation.dismiss()
                selectedEducation = educationName
                binding.clChooseQualifications.text = educationName
                //是否需要专业
                val isNeedProfession = educationName != "小学"
                        && educationName != "初中"
                        && educationName != "中专/高中"
                // Shows the major field's start marker only when a major is required, matching the
                // checkInput rule.
                binding.etCollegeMajor.showStart(isNeedProfession)

                canSubmitInfo(isAllFilled())
            }

        })
    }

    //收起键盘
    private var time: Long = System.currentTimeMillis()
    /**
     * time starts at construction, so calls within 500 ms of creation, or of the last hide, return
     * without hiding. Example: after a hide at 1000 ms, a tap at 1300 ms is ignored, and one at
     * 1600 ms hides again and moves time to 1600.
     */
    private fun hideSoftInput(v: View) {
        if (System.currentTimeMillis() - time <= 500) {
            return
        }
        time = System.currentTimeMillis()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }


    /**
     * Counter text is the length, a slash, then 20 minus the length, with the leading length
     * colored; 5 characters gives "5/15".
     */
    private fun setEtPersonIntro(){
        val length = binding.etPersonIntro.text.toString().length
        binding.tvPersonIntroSize.text =
            setTextColor((length.toString() + "/" + (20 - length)), length.toString(), "#00C3AA")
    }

    /**
     * Same counter with a base of 100: 40 characters gives "40/60".
     */
    private fun setEtPersonIntroDetail(){
        val length = binding.etPersonIntroDetail.text.toString().length
        binding.tvPersonIntroDetailSize.text =
            setTextColor((length.toString() + "/" + (100 - length)), length.toString(), "#00C3AA")
    }


    //设置部分文字颜色
    private fun setTextColor(strSrc: String, strDest: String, strChangeColor: String): SpannableStringBuilder {
        // strDest must occur in strSrc, and only its first occurrence is colored, which for the
        // counters is the leading length. A missing strDest gives -1, which setSpan rejects.
        val start = strSrc.indexOf(strDest)
        val builder = SpannableStringBuilder(strSrc)
        val colorSpan = ForegroundColorSpan(Color.parseColor(strChangeColor))
        builder.setSpan(colorSpan, start, start + strDest.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder
    }

    //----------------mvp-------------------
    override fun showInterviewApply(interviewApplyBean: InterviewApplyBean) {
        // Keeps the bean so showCoachType can pass its ptTypes to the type popup; before any load
        // this is a default InterviewApplyBean.
        mInterviewApplyBean = interviewApplyBean
        binding.etInputName.text = mInterviewApplyBean.realityName
        binding.etInputNickname.text = mInterviewApplyBean.stageName
        // Sex code 1 maps to female; any other value maps to male.
        binding.clChooseSex.text = if (mInterviewApplyBean.sex == 1) "女" else "男"
        binding.etInputHeight.text = mInterviewApplyBean.height.toString()
        binding.etInputWeight.text = mInterviewApplyBean.weight.toString()
        // Only the first city is used, both for the label and for submission.
        if (mInterviewApplyBean.cities != null && mInterviewApplyBean.cities.size > 0) {
            selectedCity = mInterviewApplyBean.cities.get(0)
            binding.clChooseCity.text = mInterviewApplyBean.cities.get(0).name
        }
        if (mInterviewApplyBean.ptTypes != null) {
            var s = ""
            // Type names are joined with "、", so types A and B give "A、B".
            for (bean in mInterviewApplyBean.ptTypes) {
                if (s.isEmpty()) {
                    s = bean.name
                } else {
                    s = "$s、${bean.name}"
                }
            }
            binding.clChooseCoachType.text = s
        }
        binding.etInputBirthplace.text = mInterviewApplyBean.nativePlace
        binding.etInputIdNum.text = mInterviewApplyBean.idCardNo
        binding.etCardNum.text = mInterviewApplyBean.coachBankCard
        binding.etBankName.text = mInterviewApplyBean.bankName
        binding.clChooseQualifications.text = mInterviewApplyBean.education
        binding.etCollegeMajor.text = mInterviewApplyBean.major

        //是否需要专业
        val isNeedProfession = mInterviewApplyBean.education != "小学"
                && mInterviewApplyBean.education != "初中"
                && mInterviewApplyBean.education != "中专/高中"
        // Same three-level rule as the education popup and checkInput.
        binding.etCollegeMajor.showStart(isNeedProfession)

        //个人简介
        if (mInterviewApplyBean.personalProfile != null) {
            binding.etPersonIntro.setText(mInterviewApplyBean.personalProfile)
            setEtPersonIntro()
        }
        if (mInterviewApplyBean.personalProfileDetails != null) {
            binding.etPersonIntroDetail.setText(mInterviewApplyBean.personalProfileDetails)
            setEtPersonIntroDetail()
        }
        //个人形象照
        val personImage: List<String> = interviewApplyBean.personImage
        // Rebuilds the grid from the loaded URLs and adds a placeholder when there are fewer than
        // three, so two URLs give [IMG, IMG, ADD]; an empty list leaves the placeholder from
        // setup.
        if (personImage.isNotEmpty()) {
            val list1: MutableList<ImageModel> = ArrayList()
            for (imgUrl in personImage) {
                val imageMode = ImageModel()
                imageMode.uiType = ImageModel.UITYPE.IMG
                imageMode.imgUrl = imgUrl
                list1.add(imageMode)
            }
            if (mInterviewApplyBean.personImage.size < 3) {
                val imageMod = ImageModel()
                imageMod.uiType = ImageModel.UITYPE.ADD
                imageMod.imgUrl = ""
                list1.add(imageMod)
            }
            mPtImagesAdapter.setNewData(list1)
        }
        //成长经历
        val growthExperiences: List<PutAwayApplyBean.GrowthExperienceBean?> = interviewApplyBean.growthExperience
        if (growthExperiences.isNotEmpty()) {
            // Only the first growth entry is used, for both its text and its images, with the same
            // three-image placeholder rule.
            binding.etPersonExperience.setText((mInterviewApplyBean.growthExperience[0] as PutAwayApplyBean.GrowthExperienceBean).desc)
            val list1: MutableList<ImageModel> = ArrayList()
            val growthImages = (mInterviewApplyBean.growthExperience[0] as PutAwayApplyBean.GrowthExperienceBean).imgUrl
            for (imgUrl in growthImages) {
                val imageMode = ImageModel()
                imageMode.uiType = ImageModel.UITYPE.IMG
                imageMode.imgUrl = imgUrl
                list1.add(imageMode)
            }
            if ((mInterviewApplyBean.growthExperience[0] as PutAwayApplyBean.GrowthExperienceBean).imgUrl.size < 3) {
                val imageMod = ImageModel()
                imageMod.uiType = ImageModel.UITYPE.ADD
                imageMod.imgUrl = ""
                list1.add(imageMod)
            }
            mPtExperiencePicsAdapter.setNewData(list1)
        }
        //成功案例
        val successfulCases: List<PutAwayApplyBean.SuccessfulCaseBean?> = interviewApplyBean.successfulCase
        if (successfulCases.isNotEmpty()) {
            // Only the first success case is used, with the same three-image placeholder rule.
            binding.etPersonCase.setText((mInterviewApplyBean.successfulCase[0] as PutAwayApplyBean.SuccessfulCaseBean).desc)
            val list1: MutableList<ImageModel> = ArrayList()
            val caseImages = (mInterviewApplyBean.successfulCase[0] as PutAwayApplyBean.SuccessfulCaseBean).imgUrl
            for (imgUrl in caseImages) {
                val imageMode = ImageModel()
                imageMode.uiType = ImageModel.UITYPE.IMG
                imageMode.imgUrl = imgUrl
                list1.add(imageMode)
            }
            if ((mInterviewApplyBean.successfulCase[0] as PutAwayApplyBean.SuccessfulCaseBean).imgUrl.size < 3) {
                val imageMod = ImageModel()
                imageMod.uiType = ImageModel.UITYPE.ADD
                imageMod.imgUrl = ""
                list1.add(imageMod)
            }
            mPtCasePicsAdapter.setNewData(list1)
        }
        //身份证相关照片
        val identityImages: List<InterviewApplyBean.IdentityImagesBean> = interviewApplyBean.identityImages
        if (identityImages.isNotEmpty()) {
            for (identityImage in identityImages) {
                var imageModel: ImageModel
                // Each identity image replaces its grid's list by position key; a matched slot
                // then holds only the photo with no placeholder, as after a pick. Unknown keys are
                // ignored.
                when (identityImage.position) {
                    "FRONT" -> {
                        //身份证正面照
                        imageModel = ImageModel()
                        imageModel.uiType = ImageModel.UITYPE.IMG
                        imageModel.imgUrl = identityImage.url
                        val listFront: MutableList<ImageModel> = ArrayList()
                        listFront.add(imageModel)
                        mIdCardFrontImageAdapter.setNewData(listFront)
                    }
                    "BACK" -> {
                        //身份证反面照
                        imageModel = ImageModel()
                        imageModel.uiType = ImageModel.UITYPE.IMG
                        imageModel.imgUrl = identityImage.url
                        val listBehind: MutableList<ImageModel> = ArrayList()
                        listBehind.add(imageModel)
                        mIdCardBehindImageAdapter.setNewData(listBehind)
                    }
                    "HAND_ON" -> {
                        //手持身份证照
                        imageModel = ImageModel()
                        imageModel.uiType = ImageModel.UITYPE.IMG
                        imageModel.imgUrl = identityImage.url
                        val listHoldOn: MutableList<ImageModel> = ArrayList()
                        listHoldOn.add(imageModel)
                        mIdCardHoldOnImageAdapter.setNewData(listHoldOn)
                    }
                }
            }
        }
        //从业证相关照片
        val certificateImages: List<InterviewApplyBean.CertificateImagesBean> = interviewApplyBean.certificateImages
        if (certificateImages.isNotEmpty()) {
            val list: MutableList<ImageModel> = ArrayList()
            for (casesImage in certificateImages) {
                val imageModelCases = ImageModel()
                imageModelCases.uiType = ImageModel.UITYPE.IMG
                imageModelCases.imgUrl = casesImage.url
                // The title becomes the editable certificate name, so a loaded certificate with a
                // title passes the submit name check.
                imageModelCases.edit = casesImage.title
                list.add(imageModelCases)
            }
            // A placeholder is added when there are fewer than six certificates, matching the grid
            // limit.
            if (certificateImages.size < 6) {
                val imageModel = ImageModel()
                imageModel.uiType = ImageModel.UITYPE.ADD
                imageModel.imgUrl = ""
                list.add(imageModel)
            }
            mCasesImageAdapter.setNewData(list)
        }

        // Recolors the button after every field has been filled.
        canSubmitInfo(isAllFilled())
    }

    override fun showCity(cityList: List<InterviewApplyBean.CitiesBean>) {
        // Refreshes the open popup with the new list and the current selectedCity, which
        // showInterviewApply may already have set.
        mCityList = cityList
        chooseCity.notifyDataSetChanged(mCityList, selectedCity)
    }

    override fun showCoachType(coachTypeList: List<CoachTypeBean>) {
        mCoachTypeList = coachTypeList
        // Passes ptTypes from the last loaded bean, or the default bean's value if
        // showInterviewApply has not run yet.
        chooseCoachType.notifyDataSetChanged(mCoachTypeList, mInterviewApplyBean.ptTypes)
    }

    override fun showCoachEducation(educations: List<String>) {
        // The education popup takes its choices only when it is built, so it is rebuilt here
        // rather than refreshed.
        mEducationTypeList = educations
        initEducationPopup()
    }
}
