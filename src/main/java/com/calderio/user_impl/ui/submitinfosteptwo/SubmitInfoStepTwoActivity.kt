/*
 * Drives the second page of an info submission form: a card number, a bank name, a nickname, three
 * multi-line texts, and four photo grids. Those grids are one avatar slot and three grids of up to
 * three images each. The activity is the view side of a presenter. It forwards photo add and
 * delete taps and the final submit to the presenter, and the presenter calls back
 * showPutAwayApplyInfo to prefill saved data and showSelectedPictureResult to insert picked
 * photos. While a grid has room, its list ends with an ADD placeholder, and the add, delete and
 * result paths keep that placeholder in step with the grid's cap. Changes to the inputs that
 * isFilled checks re-run canSubmit, so the submit button's enabled state and background track the
 * form.
 */
package com.calderio.user_impl.ui.submitinfosteptwo

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.widget.decoration.GridItemDecoration
import com.calderio.power.utils.LogUtils
import com.calderio.user_impl.R
import com.calderio.user_impl.databinding.UserActivitySubmitInfoStepTwoBinding
import com.calderio.user_impl.models.PutAwayApplyBean
import com.calderio.user_impl.ui.modify_personal.ImageAdapter
import com.calderio.user_impl.ui.modify_personal.ImageModel
import com.yanzhenjie.album.AlbumFile

/**
 * 提交入驻申请资料第二页
 */
@Route(path = "/user/submitInfoStepTwo")
class SubmitInfoStepTwoActivity : BaseActivity<UserActivitySubmitInfoStepTwoBinding>(),
    SubmitInfoStepTwoContract.View {

    /**
     * Built while the activity is constructed, with this activity passed in as the presenter's
     * view; all photo and submit actions go through it.
     */
    private val mPresenter: SubmitInfoStepTwoContract.Presenter = bindPresenter(SubmitInfoStepTwoPresenter(this))

    /**
     * Holds the last size reported by the card number watcher's onInputSizeListener.
     */
    private var bankCardNumSize:Int = 0

    /**
     * Filled by ARouter.inject in onCreate; -1 means the route carried no value, and onCreate then
     * falls back to the intent extra.
     */
    @Autowired
    @JvmField
    var coachId: Int = -1
    /**
     * The id actually used, after onCreate has chosen between the routed value and the intent
     * extra.
     */
    private var mCoachId: Int = -1
    /**
     * Each adapter starts with an empty list that the init*RV methods seed with an ADD
     * placeholder; the four lists are then edited in place by the click listeners and
     * showSelectedPictureResult.
     */
    private var mPtAvatarAdapter: ImageAdapter = ImageAdapter(ArrayList())
    private var mPtImagesAdapter: ImageAdapter = ImageAdapter(ArrayList())
    private var mPtExperiencePicsAdapter: ImageAdapter = ImageAdapter(ArrayList())
    private var mPtCasePicsAdapter: ImageAdapter = ImageAdapter(ArrayList())


    /**
     * 是否可以提交
     */
    private fun canSubmit(canSubmit: Boolean) {
        // Enabled state and background are set together, so the green background always means the
        // button accepts clicks.
        with(binding.tvSubmitPutAwayInfo) {
            isEnabled = canSubmit
            if (canSubmit) {
                background = ContextCompat.getDrawable(
                    this@SubmitInfoStepTwoActivity,
                    R.drawable.shape_radius_2dp_green
                )
            } else {
                background = ContextCompat.getDrawable(
                    this@SubmitInfoStepTwoActivity,
                    R.drawable.shape_radius_2dp_deep_gray
                )
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    private fun hideSoftInput(el: View) {
        // Flag 0 passed to hideSoftInputFromWindow asks for no extra hide conditions; the view
        // only supplies the window token.
        val inputMgr: InputMethodManager = getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager

        inputMgr.hideSoftInputFromWindow(el.windowToken, 0)
    }

    /**
     * 输入信息变化监听回调
     */
    private val onInputSizeListener = object : NumSpaceTextWatcher.OnInputSizeListener {
        // Called by NumSpaceTextWatcher for the card number field, which has no plain TextWatcher
        // of its own, so this is the card field's path into canSubmit.
        override fun onInputSizeChange(size: Int) {
            bankCardNumSize = size
            LogUtils.log(6, LogUtils.TAG, "onInputSizeListener === $size")
            canSubmit(isFilled())
        }
    }

    /**
     * 照片点击监听回调
     */
    private val ptAvatarClickListener = BaseQuickAdapter.OnItemChildClickListener {
            // The avatar grid holds at most one image: showSelectedPictureResult drops the ADD
            // slot once the list reaches two entries.
            adapter, v, position ->

        when (v.id) {
            /**
             * 删除照片
             */
            R.id.iconBt_delImg -> {
                // The presenter gets the index before the local list changes, so it sees the same
                // position the user tapped.
                mPresenter.onDelPicture("对外头像", position)
                // The fixed size 1 makes onDeleteImg re-add the ADD slot when the only entry is an
                // image. For example, [IMG] becomes [IMG, ADD], and removing index 0 leaves [ADD].
                onDeleteImg(1, mPtAvatarAdapter, position)
            }

            /**
             * 添加照片
             */
            R.id.riv_personal_img -> {
                val imageModel: ImageModel = adapter.data!![position] as ImageModel
                when (imageModel.uiType) {
                    ImageModel.UITYPE.ADD -> {
                        // For an avatar list of just [ADD], 2 minus 1 passes 1, the single free
                        // slot.
                        mPresenter.onAddPictureClick("对外头像", (2 - adapter.data!!.size), 3)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * 个人形象照片
     */
    private val ptImagesClickListener = BaseQuickAdapter.OnItemChildClickListener {
            adapter, v, position ->

        when(v.id) {
            R.id.iconBt_delImg -> {
                mPresenter.onDelPicture("个人形象", position)
                // Passing the list's own size makes onDeleteImg's size check always pass, so only
                // its last-entry test decides whether an ADD slot is restored.
                onDeleteImg(mPtImagesAdapter.data.size, mPtImagesAdapter, position)
            }

            R.id.riv_personal_img -> {
                val imageModel: ImageModel = adapter.data!![position] as ImageModel
                when(imageModel.uiType) {
                    ImageModel.UITYPE.ADD -> {
                        // With one image plus ADD (size 2), this passes 4 - 2 = 2, the room left
                        // under the three-image cap. A full list has no ADD entry, so this branch
                        // cannot be reached from it.
                        mPresenter.onAddPictureClick("个人形象", (4 - adapter.data.size), 3)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * 成长经历照片回调
     */
    private val ptExperiencePicsClickListener = BaseQuickAdapter.OnItemChildClickListener {
            adapter, v, position ->
        when(v.id) {
            R.id.iconBt_delImg -> {
                mPresenter.onDelPicture("成长经历", position)
                // Same delete flow as the other three-image grids: the presenter is told first,
                // then the local list is updated.
                onDeleteImg(mPtExperiencePicsAdapter.data.size, mPtExperiencePicsAdapter, position)
            }

            R.id.riv_personal_img -> {
                val imageModel = adapter.data!![position] as ImageModel
                when(imageModel.uiType) {
                    ImageModel.UITYPE.ADD -> {
                        // Same arithmetic as the image grid: [IMG, IMG, ADD] passes 1.
                        mPresenter.onAddPictureClick("成长经历", (4 - adapter.data.size), 3)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * 成功案例照片回调
     */
    private val ptCasePicsClickListener = BaseQuickAdapter.OnItemChildClickListener {
            adapter, v, position ->

        when(v.id) {
            R.id.iconBt_delImg -> {
                mPresenter.onDelPicture("成功案例", position)
                // The delete path matches the other grids, so a full case grid regains its ADD
                // slot once an image is removed.
                onDeleteImg(mPtCasePicsAdapter.data.size, mPtCasePicsAdapter, position)
            }

            R.id.riv_personal_img -> {
                val imageModel = adapter.data!![position] as ImageModel
                when(imageModel.uiType) {
                    ImageModel.UITYPE.ADD -> {
                        // An empty grid, [ADD], passes 3.
                        mPresenter.onAddPictureClick("成功案例", (4 - adapter.data.size), 3)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * 删除照片
     */
    private fun onDeleteImg(collectionSize: Int, imageAdapter: ImageAdapter, position: Int) {
        // When the list is full of images and has no trailing ADD, a placeholder is appended first
        // so the grid still offers an add slot after the removal.
        if (imageAdapter.data.size == collectionSize) {
            // Only the last entry is checked: a trailing IMG means the cap was reached, and a
            // trailing ADD means a placeholder already exists.
            val imageModel: ImageModel = imageAdapter.data[collectionSize - 1] as ImageModel
            if (imageModel.uiType === ImageModel.UITYPE.IMG) {
                val imageModelAdd = ImageModel()
                imageModelAdd.uiType = ImageModel.UITYPE.ADD
                imageModelAdd.imgUrl = ""
                // Appending at the end does not shift earlier indexes, so the position removed
                // below still points at the tapped item. For example, deleting index 1 from [A, B,
                // C] gives [A, B, C, ADD] and then [A, C, ADD].
                imageAdapter.data.add(imageModelAdd)
            }
        }
        imageAdapter.data.removeAt(position)
        // The whole list is redrawn because both an append and a removal may have happened.
        imageAdapter.notifyDataSetChanged()

        // Deleting the avatar image leaves [ADD] with an empty imgUrl, so the button turns off
        // again.
        canSubmit(isFilled())
    }

    /**
     * 是否填写完毕
     */
    private fun isFilled():Boolean {
        // Only four text fields and the avatar are required. The experience and case texts and the
        // other three grids are not part of this check.
        return if( binding.etCardNum.text.toString().length > 0 &&
            binding.etBankName.text.toString().length > 0 &&
            binding.etNickName.text.toString().length > 0 &&
            binding.etPersonIntro.text.toString().length > 0 &&
            mPtAvatarAdapter.data[0].imgUrl.length > 0) {
            true
        } else
            false
    }

    /**
     * 初始化对外头像照片RV
     */
    private fun initPtAvatarRV() {
        binding.recAvatar.adapter = mPtAvatarAdapter
        // One column, since this grid shows a single slot.
        binding.recAvatar.layoutManager = GridLayoutManager(this, 1)
        binding.recAvatar.addItemDecoration(GridItemDecoration.Builder(this)
            .setShowLastLine(false)
            .setVerticalSpan(15f)
            .build())
        mPtAvatarAdapter.setOnItemChildClickListener(ptAvatarClickListener)

        // A freshly created adapter has an empty list, so it gets one ADD placeholder to tap.
        val avatarData = mPtAvatarAdapter.data        // 初始化数据列表为空的时候
        if (avatarData.size < 1) {
            val imgUrlList = ImageModel()
            imgUrlList.uiType = ImageModel.UITYPE.ADD
            imgUrlList.imgUrl = ""
            avatarData.add(imgUrlList)
        }
        mPtAvatarAdapter.setIsModify(mPresenter.isModify)
        mPtAvatarAdapter.notifyDataSetChanged()

        // The avatar is only [ADD] at this point, so unless text was already set, isFilled is
        // false and the button starts disabled in gray.
        canSubmit(isFilled())
    }

    /**
     * 初始化个人形象照片RV
     */
    private fun initPtImagesRV() {
        binding.recPersonAppearance.adapter = mPtImagesAdapter
        // Three columns, so a full grid of three images fills one row.
        binding.recPersonAppearance.layoutManager = GridLayoutManager(this, 3)
        binding.recPersonAppearance.addItemDecoration(GridItemDecoration.Builder(this)
            .setShowLastLine(false)
            .setVerticalSpan(15f)
            .build())
        mPtImagesAdapter.setOnItemChildClickListener(ptImagesClickListener)
        val coachImageData = mPtImagesAdapter.data
        // On first setup the list is empty, so one ADD placeholder is added; a list already at
        // three entries gets none.
        if (coachImageData.size < 3) {
            val imgUrlList = ImageModel()
            imgUrlList.uiType = ImageModel.UITYPE.ADD
            imgUrlList.imgUrl = ""
            coachImageData.add(imgUrlList)
        }

        // Passes the presenter's isModify flag to the adapter before the redraw.
        mPtImagesAdapter.setIsModify(mPresenter.isModify)
        mPtImagesAdapter.notifyDataSetChanged()
    }

    /**
     * 初始化成长经历照片RV
     */
    private fun initPtExperienceRV() {
        binding.recPersonExperience.adapter = mPtExperiencePicsAdapter
        binding.recPersonExperience.layoutManager = GridLayoutManager(this, 3)
        binding.recPersonExperience.addItemDecoration(GridItemDecoration.Builder(this)
            .setShowLastLine(false)
            .setVerticalSpan(15f)
            .build())
        mPtExperiencePicsAdapter.setOnItemChildClickListener(ptExperiencePicsClickListener)
        val coachExperienceData = mPtExperiencePicsAdapter.data
        // Same seeding rule as the image grid: one ADD slot while there are fewer than three
        // entries.
        if (coachExperienceData.size < 3) {
            val imgUrl = ImageModel()
            imgUrl.uiType = ImageModel.UITYPE.ADD
            imgUrl.imgUrl = ""
            coachExperienceData.add(imgUrl)
        }
        mPtExperiencePicsAdapter.setIsModify(mPresenter.isModify)
        mPtExperiencePicsAdapter.notifyDataSetChanged()
    }

    /**
     * 初始化成功案例照片RV
     */
    private fun initPtCaseRV() {
        binding.recPersonCase.adapter = mPtCasePicsAdapter
        binding.recPersonCase.layoutManager = GridLayoutManager(this, 3)
        binding.recPersonCase.addItemDecoration(GridItemDecoration.Builder(this)
            .setShowLastLine(false)
            .setVerticalSpan(15f)
            .build())
        mPtCasePicsAdapter.setOnItemChildClickListener(ptCasePicsClickListener)
        val coachCaseData = mPtCasePicsAdapter.data

        // The case grid is seeded the same way, giving [ADD] on first setup.
        if (coachCaseData.size < 3) {
            val imgUrl = ImageModel()
            imgUrl.uiType = ImageModel.UITYPE.ADD
            imgUrl.imgUrl = ""
            coachCaseData.add(imgUrl)
        }
        mPtCasePicsAdapter.setIsModify(mPresenter.isModify)
        mPtCasePicsAdapter.notifyDataSetChanged()
    }

    /**
     * Sets up the fields, their listeners and all four grids; onCreate calls it after the
     * presenter is bound.
     */
    fun initView() {
        addBackAction(binding.ivSubmitInfoTwoBack)

        // The three multi-line fields start read-only; only their edit icons below can unlock
        // them.
        binding.etPersonIntro.isEnabled = false
        binding.etPersonExperience.isEnabled = false
        binding.etPersonCase.isEnabled = false

        binding.tvLimitInputWord.visibility = View.GONE
        binding.tvPersonExperienceLimitInputWord.visibility = View.GONE
        binding.tvPersonCaseLimitInputWord.visibility = View.GONE

        // Each limit counts every character left in the field, including any the card number
        // watcher inserts.
        binding.etCardNum.filters = arrayOf(InputFilter.LengthFilter(23))
        binding.etBankName.filters = arrayOf(InputFilter.LengthFilter(50))
        binding.etNickName.filters = arrayOf(InputFilter.LengthFilter(12))
        // The 45-character limits match the n/45 counters that the watchers below write.
        binding.etPersonIntro.filters = arrayOf(InputFilter.LengthFilter(45))
        binding.etPersonExperience.filters = arrayOf(InputFilter.LengthFilter(45))
        binding.etPersonCase.filters = arrayOf(InputFilter.LengthFilter(45))

        // The card number uses NumSpaceTextWatcher instead of a plain TextWatcher, and its size
        // callback feeds canSubmit.
        val numSpaceTextWatcher = NumSpaceTextWatcher(binding.etCardNum)
        numSpaceTextWatcher.onInputSizeListener = onInputSizeListener
        binding.etCardNum.addTextChangedListener(numSpaceTextWatcher)

        binding.etBankName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke in the bank name re-evaluates the whole form, not just this
                // field.
                canSubmit(isFilled())
            }

        })

        binding.etNickName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                canSubmit(isFilled())
            }

        })

        binding.etPersonIntro.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter shows the current length against the filter's cap; for example, 12
                // characters shows 12/45.
                binding.tvLimitInputWord.text = "${s.toString().length}/45"
                canSubmit(isFilled())
            }

        })

        binding.etPersonExperience.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Experience and case texts only update their counters and never call canSubmit,
                // because isFilled does not check them.
                binding.tvPersonExperienceLimitInputWord.text = "${s.toString().length}/45"
            }

        })

        binding.etPersonCase.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tvPersonCaseLimitInputWord.text = "${s.toString().length}/45"
            }

        })

        // Losing focus locks the field again and swaps the counter back for the edit icon,
        // returning to the state initView set up.
        binding.etPersonIntro.onFocusChangeListener = View.OnFocusChangeListener {
            _, b ->
            if (!b) {
                binding.tvLimitInputWord.visibility = View.GONE
                binding.ivEditPersonIntro.visibility = View.VISIBLE
                binding.etPersonIntro.isEnabled = false
            }
        }

        binding.etPersonExperience.onFocusChangeListener = View.OnFocusChangeListener {
            _, b ->
            if (!b) {
                binding.tvPersonExperienceLimitInputWord.visibility = View.GONE
                binding.ivEditPersonExperience.visibility = View.VISIBLE
                binding.etPersonExperience.isEnabled = false
            }
        }

        binding.etPersonCase.onFocusChangeListener = View.OnFocusChangeListener {
            _, b ->
            if (!b) {
                binding.tvPersonCaseLimitInputWord.visibility = View.GONE
                binding.ivEditPersonCaseTitle.visibility = View.VISIBLE
                binding.etPersonCase.isEnabled = false
            }
        }

        // Unlocking one text field locks and hides the counters of the other two and shows their
        // edit icons, so at most one of the three is editable at a time.
        binding.ivEditPersonIntro.setOnClickListener {
            binding.etPersonIntro.isEnabled = true
            binding.etPersonIntro.isFocusable = true
            binding.etPersonIntro.isFocusableInTouchMode = true
            // Focus is requested only after the field is enabled and focusable; a disabled view
            // does not take focus.
            binding.etPersonIntro.requestFocus()
            binding.tvLimitInputWord.visibility = View.VISIBLE
            binding.ivEditPersonIntro.visibility = View.GONE

            binding.etPersonExperience.isEnabled = false
            binding.tvPersonExperienceLimitInputWord.visibility = View.GONE

            binding.etPersonCase.isEnabled = false
            binding.tvPersonCaseLimitInputWord.visibility = View.GONE

            binding.ivEditPersonExperience.visibility = View.VISIBLE
            binding.ivEditPersonCaseTitle.visibility = View.VISIBLE
        }
        // Mirrors the intro icon's handling, with the experience field as the one unlocked.
        binding.ivEditPersonExperience.setOnClickListener {
            binding.etPersonExperience.isEnabled = true
            binding.etPersonExperience.isFocusable = true
            binding.etPersonExperience.isFocusableInTouchMode = true
            binding.etPersonExperience.requestFocus()
            binding.tvPersonExperienceLimitInputWord.visibility = View.VISIBLE
            binding.ivEditPersonExperience.visibility = View.GONE

            binding.etPersonIntro.isEnabled = false
            binding.tvLimitInputWord.visibility = View.GONE

            binding.etPersonCase.isEnabled = false
            binding.tvPersonCaseLimitInputWord.visibility = View.GONE

            binding.ivEditPersonIntro.visibility = View.VISIBLE
            binding.ivEditPersonCaseTitle.visibility = View.VISIBLE
        }
        // Mirrors the intro icon's handling, with the case field as the one unlocked.
        binding.ivEditPersonCaseTitle.setOnClickListener {
            binding.etPersonCase.isEnabled = true
            binding.etPersonCase.isFocusable = true
            binding.etPersonCase.isFocusableInTouchMode = true
            binding.etPersonCase.requestFocus()
            binding.tvPersonCaseLimitInputWord.visibility = View.VISIBLE
            binding.ivEditPersonCaseTitle.visibility = View.GONE

            binding.etPersonIntro.isEnabled = false
            binding.tvLimitInputWord.visibility = View.GONE

            binding.etPersonExperience.isEnabled = false
            binding.tvPersonExperienceLimitInputWord.visibility = View.GONE

            binding.ivEditPersonIntro.visibility = View.VISIBLE
            binding.ivEditPersonExperience.visibility = View.VISIBLE
        }
        /**
         * 提交入驻信息第二步
         */
        binding.tvSubmitPutAwayInfo.setOnClickListener {
            // Only the six raw text values are passed; the photo lists are not arguments to this
            // call.
            mPresenter.submitPutAwayInfo(
                binding.etCardNum.text.toString(),
                binding.etBankName.text.toString(),
                binding.etNickName.text.toString(),
                binding.etPersonIntro.text.toString(),
                binding.etPersonExperience.text.toString(),
                binding.etPersonCase.text.toString()
            )
        }
        // The grids are set up after the listeners. initPtAvatarRV calls canSubmit, so the button
        // gets its first state here.
        initPtAvatarRV()
        initPtImagesRV()
        initPtExperienceRV()
        initPtCaseRV()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before coachId is read, or the routed value would still be -1.
        ARouter.getInstance().inject(this)
        // If the route gave no id, the COACH_ID intent extra is used, which also defaults to -1.
        val id: Int = if (coachId == -1) {
            intent.getIntExtra("COACH_ID", -1)
        } else
            coachId
        mCoachId = id
        // bindData runs before initView, so the presenter already has the id when the grid setup
        // reads isModify.
        mPresenter.bindData(id)
        initView()
    }

    override fun getViewBinding(): UserActivitySubmitInfoStepTwoBinding {
        return UserActivitySubmitInfoStepTwoBinding.inflate(layoutInflater)
    }

    override fun showPutAwayApplyInfo(putAwayApplyBean: PutAwayApplyBean) {

        /**
         * 照片示例
         */
        if (putAwayApplyBean.getDefaultAvatarExample() != null) {
            // The sample avatar is loaded only when the bean supplies one; otherwise the view
            // keeps its layout content.
            Glide.with(this)
                .load(putAwayApplyBean.getDefaultAvatarExample())
                .placeholder(R.mipmap.bg_sample_avatar)
                .into(binding.rivAvatarSample)
        }
        /**
         * 银行卡号码
         */
        if (putAwayApplyBean.getCoachBankCard().isNotEmpty()) {
            // Calling setText fires the field's watcher, so canSubmit may run here while the
            // avatar list is not yet updated; the call at the end of this method settles the final
            // state.
            binding.etCardNum.setText(putAwayApplyBean.getCoachBankCard())
        }

        /**
         * 银行卡开户行
         */
        if (putAwayApplyBean.getBankName().isNotEmpty()) {
            binding.etBankName.setText(putAwayApplyBean.getBankName())
        }

        /**
         * 对外昵称
         */
        if (putAwayApplyBean.getStageName().isNotEmpty()) {
            binding.etNickName.setText(putAwayApplyBean.getStageName())
        }

        /**
         * 对外头像
         */
        if (putAwayApplyBean.getDefaultAvatar().isNotEmpty()) {
            // The avatar list is replaced by a single image with no ADD slot, which matches its
            // one-image cap.
            val imageModel: ImageModel
            val imageModelList: MutableList<ImageModel> = ArrayList()
            imageModel = ImageModel()
            imageModel.uiType = ImageModel.UITYPE.IMG
            imageModel.imgUrl = putAwayApplyBean.getDefaultAvatar()
            imageModelList.add(imageModel)
            // The adapter's list is replaced rather than appended to, so the seeded placeholder is
            // dropped.
            mPtAvatarAdapter.setNewData(imageModelList)
        }

        /**
         * 个人简介
         */
        if (putAwayApplyBean.getPersonalProfile().isNotEmpty()) {
            binding.etPersonIntro.setText(putAwayApplyBean.getPersonalProfile())
        }

        /**
         * 个人形象照片
         */
        if (putAwayApplyBean.getPersonImage().isNotEmpty()) {
            var imageModel: ImageModel
            val coachImagesList: MutableList<ImageModel> = ArrayList()
            for (i in putAwayApplyBean.getPersonImage()) {
                imageModel = ImageModel()
                imageModel.uiType = ImageModel.UITYPE.IMG
                imageModel.imgUrl = i
                coachImagesList.add(imageModel)
            }
            // An ADD slot is appended only below the cap. For example, two saved urls give [IMG,
            // IMG, ADD], while three give no placeholder.
            if (putAwayApplyBean.getPersonImage().size < 3) {
                imageModel = ImageModel()
                imageModel.uiType = ImageModel.UITYPE.ADD
                imageModel.imgUrl = ""
                coachImagesList.add(imageModel)
            }
            mPtImagesAdapter.setNewData(coachImagesList)
        }

        /**
         * 成长经历文字
         */
        if (putAwayApplyBean.getGrowthExperience().isNotEmpty()) {
            // Only the first growth experience entry is read, both for text and for photos.
            if (putAwayApplyBean.getGrowthExperience()[0].getDesc().isNotEmpty())
                binding.etPersonExperience.setText(putAwayApplyBean.getGrowthExperience()[0].getDesc())
        }

        /**
         * 成长经历照片
         */
        if (putAwayApplyBean.getGrowthExperience().isNotEmpty()) {
            // With no saved photos the seeded [ADD] list is left as it is.
            if (putAwayApplyBean.getGrowthExperience()[0].imgUrl.isNotEmpty()) {
                var imageModel: ImageModel
                val capList: MutableList<ImageModel> = ArrayList()
                for (i in putAwayApplyBean.getGrowthExperience()[0].imgUrl) {
                    imageModel = ImageModel()
                    imageModel.uiType = ImageModel.UITYPE.IMG
                    imageModel.imgUrl = i
                    capList.add(imageModel)
                }
                // Same cap rule as the person images: fewer than three urls leaves room for an ADD
                // slot.
                if (putAwayApplyBean.getGrowthExperience()[0].imgUrl.size < 3) {
                    imageModel = ImageModel()
                    imageModel.uiType = ImageModel.UITYPE.ADD
                    imageModel.imgUrl = ""
                    capList.add(imageModel)
                }
                mPtExperiencePicsAdapter.setNewData(capList)
            }
        }

        /**
         * 成功案例文字
         */
        if (putAwayApplyBean.getSuccessfulCase().isNotEmpty()) {
            // As with growth experience, only entry 0 of the successful cases is used.
            if (putAwayApplyBean.getSuccessfulCase()[0].getDesc().isNotEmpty())
                binding.etPersonCase.setText(putAwayApplyBean.getSuccessfulCase()[0].getDesc())
        }

        /**
         * 成功案例照片
         */
        if (putAwayApplyBean.getSuccessfulCase().isNotEmpty()) {
            if (putAwayApplyBean.getSuccessfulCase()[0].imgUrl.isNotEmpty()) {
                var imageModel: ImageModel
                val capList: MutableList<ImageModel> = ArrayList()
                for (i in putAwayApplyBean.getSuccessfulCase()[0].imgUrl) {
                    imageModel = ImageModel()
                    imageModel.uiType = ImageModel.UITYPE.IMG
                    imageModel.imgUrl = i
                    capList.add(imageModel)
                }
                if (putAwayApplyBean.getSuccessfulCase()[0].imgUrl.size < 3) {
                    imageModel = ImageModel()
                    imageModel.uiType = ImageModel.UITYPE.ADD
                    imageModel.imgUrl = ""
                    capList.add(imageModel)
                }
                mPtCasePicsAdapter.setNewData(capList)
            }
        }

        // Re-checked after every field and list is filled, because the earlier setText watchers
        // ran before the avatar list was replaced.
        canSubmit(isFilled())
    }

    override fun showSelectedPictureResult(
        from: String,
        result: List<AlbumFile>
    ) {
        // Each picked file becomes an IMG entry whose imgUrl is its local path.
        var imageModel: ImageModel
        val pictures: MutableList<ImageModel> = ArrayList()
        for (albumFile in result) {
            imageModel = ImageModel()
            imageModel.uiType = ImageModel.UITYPE.IMG
            imageModel.imgUrl = albumFile.path
            pictures.add(imageModel)
        }
        // The from value must match one of the four keys used in the click listeners; any other
        // value leaves all grids unchanged.
        when (from) {
            /**
             * 照片回显
             */
            "个人形象" -> {
                // Inserting at size - 1 places the new pictures before the trailing ADD slot, so
                // the placeholder stays last.
                mPtImagesAdapter.data.addAll(
                    mPtImagesAdapter.data.size - 1,
                    pictures
                )
                // A size of 4 means three images plus the ADD slot, so the placeholder is dropped.
                // For example, [IMG, ADD] plus two picks gives [IMG, P1, P2, ADD], which becomes
                // three images.
                if (mPtImagesAdapter.data.size == 4) {
                    mPtImagesAdapter.data.removeAt(mPtImagesAdapter.data.size - 1)
                }

                mPtImagesAdapter.notifyDataSetChanged()

                canSubmit(isFilled())
            }
            "对外头像" -> {
                mPtAvatarAdapter.data.addAll(
                    mPtAvatarAdapter.data.size - 1,
                    pictures
                )
                // For the one-image avatar grid, [ADD] plus one pick gives [P, ADD], size 2, and
                // the ADD slot is removed.
                if (mPtAvatarAdapter.data.size == 2) {
                    mPtAvatarAdapter.data.removeAt(mPtAvatarAdapter.data.size - 1)
                }
                mPtAvatarAdapter.notifyDataSetChanged()
                // A picked avatar supplies the non-empty imgUrl at index 0 that isFilled requires.
                canSubmit(isFilled())
            }
            "成长经历" -> {
                mPtExperiencePicsAdapter.data.addAll(
                    mPtExperiencePicsAdapter.data.size - 1,
                    pictures
                )
                // Same cap handling as the person images: the ADD slot is removed once three
                // images are present.
                if (mPtExperiencePicsAdapter.data.size == 4) {
                    mPtExperiencePicsAdapter.data.removeAt(mPtExperiencePicsAdapter.data.size - 1)
                }
                mPtExperiencePicsAdapter.notifyDataSetChanged()

                canSubmit(isFilled())
            }
            "成功案例" -> {
                mPtCasePicsAdapter.data.addAll(
                    mPtCasePicsAdapter.data.size - 1,
                    pictures
                )
                // The case grid applies the same three-image cap.
                if (mPtCasePicsAdapter.data.size == 4) {
                    mPtCasePicsAdapter.data.removeAt(mPtCasePicsAdapter.data.size - 1)
                }
                mPtCasePicsAdapter.notifyDataSetChanged()

                canSubmit(isFilled())
            }
        }
    }
}
