/*
 * Runs the first step of an application form. The form takes a name, an ID number of up to 18
 * characters, one city, one or more coach types, and four image grids: certificates, ID front, ID
 * back and a hand-held photo. onCreate injects the route arguments, passes the coach id and flag
 * to the presenter, then calls initView to wire the grids and inputs. The presenter answers
 * through showCity, showCoachType, showInterviewApply and showSelectedPictureResult. Every edit,
 * pick, delete or prefill ends in canSubmitInfo(isAllFilled()), so the submit button is enabled
 * only while all eight parts are filled. Each grid keeps an ADD placeholder as its last tile until
 * the grid reaches its image limit.
 */
package com.calderio.user_impl.ui.submitinfostepone

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.widget.decoration.GridItemDecoration
import com.calderio.power.utils.LogUtils
import com.calderio.user_impl.R
import com.calderio.user_impl.databinding.UserActivitySubmitInfoStepOneBinding
import com.calderio.user_impl.models.CoachTypeBean
import com.calderio.user_impl.models.InterviewApplyBean
import com.calderio.user_impl.ui.modify_personal.ImageAdapter
import com.calderio.user_impl.ui.modify_personal.ImageModel
import com.yanzhenjie.album.AlbumFile
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opened through ARouter at this path. The FLAG and coachId fields below are assigned from the
 * route extras by the inject call in onCreate.
 */
@Route(path = "/user/submitInfoStepOne")
class SubmitInfoStepOneActivity :
    BaseActivity<UserActivitySubmitInfoStepOneBinding>(),
    SubmitInfoStepOneContract.View {

    /**
     * A new popup is built each time the city picker opens. The select listener dismisses it
     * through this reference, so the listener must only fire while a popup exists.
     */
    private var chooseCity: ChooseCityPopup? = null

    /**
     * Assigned by ARouter injection. onCreate reads it right after inject to log it and hand it to
     * the presenter, so it must be set by then.
     */
    @Autowired(name = "FLAG")
    lateinit var flag: String

    /**
     * Created when the activity object is constructed, so it exists before onCreate calls bindData
     * on it.
     */
    private val mPresenter: SubmitInfoStepOneContract.Presenter = bindPresenter(SubmitInfoStepOnePresenter(this))

    /**
     * These four strings mirror the inputs as they change. isAllFilled reads the views directly,
     * not these fields.
     */
    private var name = ""
    private var idNum = ""
    private var city = ""
    private var coachType = ""
    /**
     * Holds the last bean given to showInterviewApply. Its ptTypes seed the default coach-type
     * selection.
     */
    private var mInterviewApplyBean: InterviewApplyBean = InterviewApplyBean()
    /**
     * An empty list makes the city row ask the presenter for cities instead of opening the popup.
     */
    private var mCityList: List<InterviewApplyBean.CitiesBean> = mutableListOf()
    private var mCoachTypeList: List<CoachTypeBean> = mutableListOf()
    /**
     * Rebuilt from scratch on every coach-type result before it is copied into
     * defaultChoseCoachType.
     */
    private var mChoseCoachTypeList = arrayListOf<CoachTypeBean>()
    /**
     * This is the selection handed both to the coach-type chooser, as its preselection, and to
     * submitApplyInfo.
     */
    private var defaultChoseCoachType = arrayListOf<CoachTypeBean>()
    /**
     * A popup pick replaces the contents with one city. Prefill in showInterviewApply appends the
     * bean's cities instead.
     */
    private var mSelectedCityList = arrayListOf<InterviewApplyBean.CitiesBean>()

    //从业证书、身份证正反面、本人手持照片
    private val mCasesImageAdapter = ImageAdapter(arrayListOf())
    /**
     * Each ID grid holds a single image, or a single ADD tile when empty.
     */
    private val mIdCardFrontImageAdapter = ImageAdapter(arrayListOf())
    private val mIdCardBehindImageAdapter = ImageAdapter(arrayListOf())
    private val mIdCardHoldOnImageAdapter = ImageAdapter(arrayListOf())

    /**
     * JvmField exposes a plain field that ARouter can assign. -1 means the route did not supply an
     * id.
     */
    @JvmField
    @Autowired
    var coachId = -1

    // 路由参数为空时取 Intent 中的教练 id
    private var mCoachId = -1

    /**
     * Handles the delete icon and the ADD tile in the certificate grid. The label string is the
     * key that showSelectedPictureResult later switches on.
     */
    private val casesChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adpter, view, position ->
        when (view.id) {
            R.id.iconBt_delImg -> {
                mPresenter.onDelPicture("从业证书", position)
                // Passing the current size makes onDeleteImg's size check always match. So an ADD
                // tile is re-appended whenever the last entry is an image, which only happens when
                // the grid is full at 6.
                if (mCasesImageAdapter.data[0].imgUrl.isNotEmpty())
                    onDeleteImg(mCasesImageAdapter.data.size, mCasesImageAdapter, position)
            }
            R.id.riv_personal_img -> {
                when ((adpter.data[position] as ImageModel).uiType) {
                    ImageModel.UITYPE.ADD -> {
                        // The pick limit is 7 minus the current entries. With only the ADD tile, 7
                        // - 1 = 6 images may be picked; with 3 images plus ADD, 7 - 4 = 3.
                        mPresenter.onAddPictureClick(
                            "从业证书",
                            7 - adpter.data.size,
                            3
                        )
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Same flow for the ID front grid, whose limit is one image.
     */
    private val idCardChildFrontClickListener = BaseQuickAdapter.OnItemChildClickListener { adpter, view, position ->
        when (view.id) {
            R.id.iconBt_delImg -> {
                mPresenter.onDelPicture("身份证正面", position)
                onDeleteImg(1, mIdCardFrontImageAdapter, position)
            }
            R.id.riv_personal_img -> {
                when ((adpter.data[position] as ImageModel).uiType) {
                    ImageModel.UITYPE.ADD -> {
                        // 2 minus the size: with only the ADD tile, 2 - 1 = 1 image may be picked.
                        mPresenter.onAddPictureClick(
                            "身份证正面",
                            2 - adpter.data.size,
                            3
                        )
                    }
                    else -> {
                    }
                }
            }
        }
    }
    /**
     * Same flow for the ID back grid, keyed by its own label.
     */
    private val idCardBehindChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adpter, view, position ->
        when (view.id) {
            R.id.iconBt_delImg -> {
                mPresenter.onDelPicture("身份证反面", position)
                onDeleteImg(1, mIdCardBehindImageAdapter, position)
            }
            R.id.riv_personal_img -> {
                when ((adpter.data[position] as ImageModel).uiType) {
                    ImageModel.UITYPE.ADD -> {
                        mPresenter.onAddPictureClick(
                            "身份证反面",
                            2 - adpter.data.size,
                            3
                        )
                    }
                    else -> {
                    }
                }
            }
        }
    }
    /**
     * Same flow for the hand-held photo grid, keyed by its own label.
     */
    private val idCardHoldOnChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adpter, view, position ->
        when (view.id) {
            R.id.iconBt_delImg -> {
                mPresenter.onDelPicture("身份证手持", position)
                onDeleteImg(1, mIdCardHoldOnImageAdapter, position)
            }
            R.id.riv_personal_img -> {
                when ((adpter.data[position] as ImageModel).uiType) {
                    ImageModel.UITYPE.ADD -> {
                        mPresenter.onAddPictureClick(
                            "身份证手持",
                            2 - adpter.data.size,
                            3
                        )
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Hides the keyboard using the window token of the view that was tapped or scrolled.
     */
    private fun hideSoftInput(view: View) {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Sets up the certificate grid as 3 columns with 15-unit gaps. It seeds the ADD tile and
     * evaluates the submit state.
     */
    private fun initCertificationImg() {
        binding.recCasesImages.adapter = mCasesImageAdapter
        binding.recCasesImages.layoutManager = GridLayoutManager(this, 3)
        binding.recCasesImages.addItemDecoration(
            GridItemDecoration.Builder(this)
                .setShowLastLine(false)
                .setVerticalSpan(15.0f)
                .setHorizontalSpan(15.0f).build()
        )
        mCasesImageAdapter.setOnItemChildClickListener(casesChildClickListener)
        val list = mCasesImageAdapter.data
        // The adapter starts with an empty list, so this always adds the ADD tile here.
        // isAllFilled's data[0] reads rely on that tile existing.
        if (list.size < 6) {
            val model = ImageModel().apply {
                uiType = ImageModel.UITYPE.ADD
                imgUrl = ""
            }
            list.add(model)
        }
        // Passes the presenter's isModify value to the adapter before redrawing.
        mCasesImageAdapter.setIsModify(mPresenter.isModify())
        mCasesImageAdapter.notifyDataSetChanged()
        // At this point the other three adapters may still be empty. isAllFilled checks the text
        // fields first, and && stops at the first empty one.
        canSubmitInfo(isAllFilled())
    }

    /**
     * Single-column grid for the ID back image, seeded with one ADD tile.
     */
    private fun initIdCardBehindImg() {
        binding.recIdCardBehind.adapter = mIdCardBehindImageAdapter
        binding.recIdCardBehind.layoutManager = GridLayoutManager(this, 1)
        binding.recIdCardBehind.addItemDecoration(
            GridItemDecoration.Builder(this)
                .setShowLastLine(false)
                .setVerticalSpan(15.0f).build()
        )
        mIdCardBehindImageAdapter.setOnItemChildClickListener(idCardBehindChildClickListener)
        val list = mIdCardBehindImageAdapter.data
        if (list.size < 1) {
            val model = ImageModel().apply {
                uiType = ImageModel.UITYPE.ADD
                imgUrl = ""
            }
            list.add(model)
        }
        mIdCardBehindImageAdapter.setIsModify(mPresenter.isModify())
        mIdCardBehindImageAdapter.notifyDataSetChanged()
        canSubmitInfo(isAllFilled())
    }

    /**
     * Single-column grid for the ID front image, seeded with one ADD tile.
     */
    private fun initIdCardFrontImg() {
        binding.recIdCardFront.adapter = mIdCardFrontImageAdapter
        binding.recIdCardFront.layoutManager = GridLayoutManager(this, 1)
        binding.recIdCardFront.addItemDecoration(
            GridItemDecoration.Builder(this)
                .setShowLastLine(false)
                .setVerticalSpan(15.0f).build()
        )
        mIdCardFrontImageAdapter.setOnItemChildClickListener(idCardChildFrontClickListener)
        val list = mIdCardFrontImageAdapter.data
        if (list.size < 1) {
            val model = ImageModel().apply {
                uiType = ImageModel.UITYPE.ADD
                imgUrl = ""
            }
            list.add(model)
        }
        mIdCardFrontImageAdapter.setIsModify(mPresenter.isModify())
        mIdCardFrontImageAdapter.notifyDataSetChanged()
        canSubmitInfo(isAllFilled())
    }

    /**
     * Single-column grid for the hand-held photo, seeded with one ADD tile.
     */
    private fun initIdCardHoldOnImg() {
        binding.recIdCardHoldOn.adapter = mIdCardHoldOnImageAdapter
        binding.recIdCardHoldOn.layoutManager = GridLayoutManager(this, 1)
        binding.recIdCardHoldOn.addItemDecoration(
            GridItemDecoration.Builder(this)
                .setShowLastLine(false)
                .setVerticalSpan(15.0f).build()
        )
        mIdCardHoldOnImageAdapter.setOnItemChildClickListener(idCardHoldOnChildClickListener)
        val list = mIdCardHoldOnImageAdapter.data
        if (list.size < 1) {
            val model = ImageModel().apply {
                uiType = ImageModel.UITYPE.ADD
                imgUrl = ""
            }
            list.add(model)
        }
        mIdCardHoldOnImageAdapter.setIsModify(mPresenter.isModify())
        mIdCardHoldOnImageAdapter.notifyDataSetChanged()
        canSubmitInfo(isAllFilled())
    }

    /**
     * Removes the tapped entry and restores the ADD tile when a full grid loses an image. Example
     * for an ID grid: [IMG] has size 1 and its last entry is IMG, so ADD is appended to give [IMG,
     * ADD]. Removing position 0 then leaves [ADD].
     */
    private fun onDeleteImg(size: Int, adapter: ImageAdapter, position: Int) {
        if (adapter.data.size == size) {
            if (adapter.data[size - 1].uiType == ImageModel.UITYPE.IMG) {
                val model = ImageModel().apply {
                    uiType = ImageModel.UITYPE.ADD
                    imgUrl = ""
                }
                adapter.data.add(model)
            }
        }
        // The ADD tile goes on the end, so the tapped position still points at the same entry when
        // it is removed.
        adapter.data.removeAt(position)
        adapter.notifyDataSetChanged()
        canSubmitInfo(isAllFilled())
    }

    //展示地址popWindows
    private fun showCityPopup() {
        // Shown at the bottom of the root layout. The current city label is passed along with the
        // list.
        chooseCity = ChooseCityPopup(this)
        chooseCity!!.isOutsideTouchable = false
        chooseCity!!.isFocusable = true
        chooseCity!!.setData(mCityList, binding.tvChooseCity.text.toString())
        chooseCity!!.showAtLocation(binding.clSubmitInfoStepOne, Gravity.BOTTOM, 0, 0)
        chooseCity!!.onSelectCityListener = onSelectCityListener
    }

    /**
     * A city pick closes the popup and makes that city the only selection. The label and the
     * submit state are then updated.
     */
    private val onSelectCityListener = object : ChooseCityPopup.OnSelectCityListener {
        override fun selectedCity(selectedCity: InterviewApplyBean.CitiesBean) {
            chooseCity!!.dismiss()
            mSelectedCityList.clear()
            mSelectedCityList.add(selectedCity)
            binding.tvChooseCity.text = selectedCity.name
            city = selectedCity.name
            canSubmitInfo(isAllFilled())
            LogUtils.log(Log.ERROR, LogUtils.TAG, "selectedCity === $selectedCity")
        }
    }

    /**
     * Toggles the button's enabled state and swaps its background between the green and gray
     * shapes.
     */
    fun canSubmitInfo(canSubmit: Boolean) {
        binding.tvSubmitInfo.isEnabled = canSubmit
        if (canSubmit)
            binding.tvSubmitInfo.background =
                ContextCompat.getDrawable(this, R.drawable.shape_radius_2dp_green)
        else
            binding.tvSubmitInfo.background =
                ContextCompat.getDrawable(this, R.drawable.shape_radius_2dp_deep_gray)
    }

    /**
     * Builds the four grids before wiring the inputs. Every listener below assumes each adapter
     * already holds at least one entry.
     */
    fun initView() {
        initCertificationImg()
        initIdCardFrontImg()
        initIdCardBehindImg()
        initIdCardHoldOnImg()


        binding.clChooseCity.setOnClickListener {
            hideSoftInput(it)
            // When no cities are cached, the first tap only asks the presenter. showCity stores
            // the list without opening the popup, so the popup appears on a later tap.
            if (mCityList.isNullOrEmpty())
                mPresenter.requestCity()
            else
                showCityPopup()
        }

        binding.clChooseCoachType.setOnClickListener {
            hideSoftInput(it)
            // Passes the current selection as the chooser's preselection. The chosen types come
            // back in onActivityResult under request 102.
            mPresenter.onChooseCoachTypeClick(defaultChoseCoachType)
        }

        binding.tvSubmitInfo.setOnClickListener {
            hideSoftInput(it)
            // Sends the raw input texts with the selected city and coach-type lists. The images
            // are not passed from here.
            mPresenter.submitApplyInfo(
                binding.etInputName.text.toString(), binding.etInputIdNum.text.toString(),
                mSelectedCityList, defaultChoseCoachType
            )
        }

        binding.etInputName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Each keystroke stores the text and re-evaluates whether the form can be submitted.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                name = s.toString()
                canSubmitInfo(isAllFilled())
            }
        })

        //NESTEDSCROLLVIEW下滑自动收缩键盘
        binding.nsvSubmitInfo.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY -> hideSoftInput(view!!) })

        binding.etInputIdNum.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                idNum = s.toString()
                canSubmitInfo(isAllFilled())
            }
        })
        // Caps the ID number at 18 characters. Setting filters replaces any filters already on the
        // field.
        binding.etInputIdNum.filters = arrayOf(InputFilter.LengthFilter(18))


    }

    /**
     * True only when the name, ID number, city label and coach-type label are non-empty and the
     * first entry of each grid has a non-empty imgUrl. An ADD tile has an empty imgUrl, so a grid
     * showing only ADD fails the check.
     */
    fun isAllFilled(): Boolean {
        LogUtils.log(
            Log.ERROR,
            LogUtils.TAG,
            "isAllFilled === ${mCasesImageAdapter.data}  ${mIdCardFrontImageAdapter.data}  ${mIdCardBehindImageAdapter.data}  ${mIdCardHoldOnImageAdapter.data}"
        )

        return binding.etInputName.text.isNotEmpty() && binding.etInputIdNum.text.isNotEmpty()  //姓名、身份证号
                && binding.tvChooseCity.text.isNotEmpty() && binding.tvChooseCoachType.text.isNotEmpty() //城市、教练类型
                && mCasesImageAdapter.data[0].imgUrl.isNotEmpty() && mIdCardFrontImageAdapter.data[0].imgUrl.isNotEmpty() //从业证书、身份证正面
                && mIdCardBehindImageAdapter.data[0].imgUrl.isNotEmpty() && mIdCardHoldOnImageAdapter.data[0].imgUrl.isNotEmpty()    //身份证反面、手持
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only request 102, the coach-type chooser, is handled. resultCode is not checked, so
            // any returned Intent is processed.
            102 -> if (data != null) {
                val choseCoachTypeList = data.getParcelableArrayListExtra<CoachTypeBean>("CHOSE_COACH_TYPE")
                if (!choseCoachTypeList.isNullOrEmpty()) {
                    val sf = StringBuilder()
                    LogUtils.log(Log.ERROR, LogUtils.TAG, "removeDuplicatedElements === $choseCoachTypeList")
                    // Removes duplicates by code in place, keeping the first entry for each code.
                    // Example: codes [1, 2, 1] become [1, 2].
                    choseCoachTypeList.apply { val distinct = distinctBy { it.code }; clear(); addAll(distinct) }
                    mChoseCoachTypeList.clear()
                    for (i in choseCoachTypeList.indices) {
                        sf.append("${choseCoachTypeList[i].name}、")
                        // Copies only code and name into new beans for the list this activity
                        // keeps.
                        val bean = CoachTypeBean()
                        bean.code = choseCoachTypeList[i].code
                        bean.name = choseCoachTypeList[i].name
                        mChoseCoachTypeList.add(bean)
                    }
                    // Drops the trailing separator. Names A and B build "A、B、", which is cut to
                    // "A、B".
                    val coachType = sf.toString().substring(0, sf.length - 1)
                    binding.tvChooseCoachType.text = coachType
                    this.coachType = sf.toString().substring(0, sf.length - 1)
                    canSubmitInfo(isAllFilled())
                    // Replaces the default selection so the next chooser launch and the submit use
                    // this result.
                    defaultChoseCoachType.clear()
                    defaultChoseCoachType.addAll(mChoseCoachTypeList)
                } else {
                    // An empty or missing list clears the label but leaves defaultChoseCoachType
                    // unchanged. isAllFilled then fails on the empty label.
                    binding.tvChooseCoachType.text = ""
                }
                canSubmitInfo(isAllFilled())
            }

        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // ARouter.inject must run first, or coachId would still hold its initial -1 here.
        mCoachId = if (coachId == -1) intent.getIntExtra("COACH_ID", -1) else coachId
        LogUtils.log(Log.ERROR, LogUtils.TAG, "flag === $flag")
        // Hands the coach id and flag to the presenter before the views are wired.
        mPresenter.bindData(mCoachId, flag)
        addBackAction(binding.ivSubmitInfoBack)
        initView()
    }

    /**
     * Only caches the list. The popup opens on the next tap of the city row.
     */
    override fun showCity(cityList: List<InterviewApplyBean.CitiesBean>) {
        mCityList = cityList
    }

    override fun showCoachType(coachTypeList: List<CoachTypeBean>) {
        mCoachTypeList = coachTypeList
    }

    /**
     * Prefills the form from a saved application. Each part is applied only when the bean's value
     * is non-empty, so the defaults stay in place otherwise.
     */
    override fun showInterviewApply(interviewApplyBean: InterviewApplyBean) {
        mInterviewApplyBean = interviewApplyBean
        LogUtils.log(Log.ERROR, LogUtils.TAG, "showInterviewApply ==== $interviewApplyBean")
        if (interviewApplyBean.realityName.isNotEmpty())
            binding.etInputName.setText(interviewApplyBean.realityName)
        if (interviewApplyBean.idCardNo.isNotEmpty()) {
            binding.etInputIdNum.setText(interviewApplyBean.idCardNo)
        }
        // The city names are joined with the 、 separator, the trailing one is trimmed, and the
        // cities are appended to the selection without clearing it first.
        if (interviewApplyBean.cities.isNotEmpty()) {
            val sf = StringBuilder()
            for (i in interviewApplyBean.cities.indices) {
                sf.append("${interviewApplyBean.cities[i].name}、")
            }
            val cities = sf.toString().substring(0, sf.length - 1)
            binding.tvChooseCity.text = cities
            //默认值选中的城市
            mSelectedCityList.addAll(interviewApplyBean.cities)
        }
        // The coach types become the label and the chooser's default selection. This uses the same
        // join-and-trim steps as the cities.
        if (interviewApplyBean.ptTypes.isNotEmpty()) {
            val sf = StringBuilder()
            for (i in interviewApplyBean.ptTypes.indices) {
                sf.append("${interviewApplyBean.ptTypes[i].name}、")
            }
            val coachType = sf.toString().substring(0, sf.length - 1)
            binding.tvChooseCoachType.text = coachType
            //默认值选中的教练类型
            defaultChoseCoachType.addAll(mInterviewApplyBean.ptTypes)
        }
        // Each identity image whose position is FRONT, BACK or HAND_ON replaces its grid with a
        // one-image list and no ADD tile, since one image is that grid's limit. Other position
        // values are ignored.
        if (interviewApplyBean.identityImages.isNotEmpty()) {
            interviewApplyBean.identityImages.forEach {
                when (it.position) {
                    "FRONT" -> {
                        val modelList = mutableListOf<ImageModel>()
                        val model = ImageModel().apply {
                            uiType = ImageModel.UITYPE.IMG
                            imgUrl = it.url
                        }
                        modelList.add(model)
                        mIdCardFrontImageAdapter.setNewData(modelList)
                    }
                    "BACK" -> {
                        val modelList = mutableListOf<ImageModel>()
                        val model = ImageModel().apply {
                            uiType = ImageModel.UITYPE.IMG
                            imgUrl = it.url
                        }
                        modelList.add(model)
                        mIdCardBehindImageAdapter.setNewData(modelList)
                    }
                    "HAND_ON" -> {
                        val modelList = mutableListOf<ImageModel>()
                        val model = ImageModel().apply {
                            uiType = ImageModel.UITYPE.IMG
                            imgUrl = it.url
                        }
                        modelList.add(model)
                        mIdCardHoldOnImageAdapter.setNewData(modelList)
                    }
                }
            }
        }

        // Each certificate becomes an IMG entry carrying its title in edit.
        if (interviewApplyBean.certificateImages.isNotEmpty()) {
            val modelList = mutableListOf<ImageModel>()
            interviewApplyBean.certificateImages.forEach {
                val model = ImageModel().apply {
                    uiType = ImageModel.UITYPE.IMG
                    imgUrl = it.url
                    edit = it.title
                }
                modelList.add(model)
            }
            // An ADD tile is added only while fewer than 6 certificates exist. Example: 4
            // certificates give 5 entries; 6 give 6 entries and no tile.
            if (interviewApplyBean.certificateImages.size < 6) {
                val model = ImageModel().apply {
                    uiType = ImageModel.UITYPE.ADD
                    imgUrl = ""
                }
                modelList.add(model)
            }
            mCasesImageAdapter.setNewData(modelList)
        }
        canSubmitInfo(isAllFilled())
    }

    /**
     * Turns the picked files into IMG entries and routes them by the label passed to
     * onAddPictureClick. Labels that match no branch are ignored.
     */
    override fun showSelectedPictureResult(from: String, result: List<AlbumFile>) {
        val modelList = mutableListOf<ImageModel>()
        for (file in result) {
            val model = ImageModel()
            model.uiType = ImageModel.UITYPE.IMG
            model.imgUrl = file.path
            modelList.add(model)
        }
        when (from) {
            "从业证书" -> {
                // Inserts before the ADD tile. Example: 4 images plus ADD (5 entries) with 2 picks
                // gives 7 entries, so the ADD tile is dropped and 6 images remain.
                mCasesImageAdapter.data.addAll(mCasesImageAdapter.data.size - 1, modelList)
                if (mCasesImageAdapter.data.size == 7) {
                    mCasesImageAdapter.data.removeAt(mCasesImageAdapter.data.size - 1)
                }
                mCasesImageAdapter.notifyDataSetChanged()
                canSubmitInfo(isAllFilled())
            }
            "身份证正面" -> {
                // With only ADD, one pick gives 2 entries, so the ADD tile is removed, leaving
                // just the image.
                mIdCardFrontImageAdapter.data.addAll(mIdCardFrontImageAdapter.data.size - 1, modelList)
                if (mIdCardFrontImageAdapter.data.size == 2) {
                    mIdCardFrontImageAdapter.data.removeAt(mIdCardFrontImageAdapter.data.size - 1)
                }
                mIdCardFrontImageAdapter.notifyDataSetChanged()
                canSubmitInfo(isAllFilled())
            }
            "身份证反面" -> {
                mIdCardBehindImageAdapter.data.addAll(mIdCardBehindImageAdapter.data.size - 1, modelList)
                if (mIdCardBehindImageAdapter.data.size == 2) {
                    mIdCardBehindImageAdapter.data.removeAt(mIdCardBehindImageAdapter.data.size - 1)
                }
                mIdCardBehindImageAdapter.notifyDataSetChanged()
                canSubmitInfo(isAllFilled())
            }
            "身份证手持" -> {
                mIdCardHoldOnImageAdapter.data.addAll(mIdCardHoldOnImageAdapter.data.size - 1, modelList)
                if (mIdCardHoldOnImageAdapter.data.size == 2) {
                    mIdCardHoldOnImageAdapter.data.removeAt(mIdCardHoldOnImageAdapter.data.size - 1)
                }
                mIdCardHoldOnImageAdapter.notifyDataSetChanged()
                canSubmitInfo(isAllFilled())
            }
        }
    }

    /**
     * Supplies the view binding that BaseActivity exposes as binding.
     */
    override fun getViewBinding(): UserActivitySubmitInfoStepOneBinding {
        return UserActivitySubmitInfoStepOneBinding.inflate(layoutInflater)
    }

}
