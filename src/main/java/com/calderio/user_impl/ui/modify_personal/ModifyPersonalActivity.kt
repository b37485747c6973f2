/*
 * Shows a personal profile in three sections and lets the user edit them. Each section pairs a
 * description field with an ImageAdapter grid that holds up to three pictures, plus a trailing add
 * slot while in edit mode. The activity is the View of ModifyPersonalContract: clicks on the main
 * button, pictures, delete icons and back go to the presenter, which calls back into showPersonal,
 * showModifyUI, showNormalUI, the two alerts and showSelectedPictureResult. The adapters' data
 * lists are the shared state, and three methods edit them in place: showModifyUI, onDeleteImg and
 * showSelectedPictureResult. Together they keep a trailing add slot while a section has room and
 * drop it at three pictures.
 */
package com.calderio.user_impl.ui.modify_personal

import com.chad.library.adapter.base.BaseQuickAdapter
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.widget.decoration.GridItemDecoration
import com.calderio.power.common.widget.dialog.AlertDialog
import com.calderio.user_impl.R
import com.calderio.user_impl.databinding.UserActivityModifyPersonalBinding
import com.calderio.user_impl.models.PtAuditInfo
import com.yanzhenjie.album.AlbumFile

@Route(path = "/user/modify/personal")
class ModifyPersonalActivity : BaseActivity<UserActivityModifyPersonalBinding>(), ModifyPersonalContract.View{
    /**
     * Presenter built with this activity as its View; the click handlers below forward user
     * actions to it rather than changing state themselves.
     */
    private val mPresenter: ModifyPersonalContract.Presenter = bindPresenter(ModifyPersonalPresenter(this))

    /**
     * One adapter per section; each starts empty, is filled by showPersonal, and then has its data
     * list changed in place before notifyDataSetChanged.
     */
    private val mPersonalImagesAdapter= ImageAdapter(mutableListOf())
    private val mGrowthImagesAdapter = ImageAdapter(mutableListOf())
    private val mCasesImageAdapter= ImageAdapter(mutableListOf())

    companion object{
        const val JSON="json"
    }
    /**
     * Wires the grids, the edit icons and the length counters, then ends in the read-only state.
     * It runs from onCreate, after construction has already initialized the listener properties
     * declared further down, so they are non-null here.
     */
    private fun initView(){
        binding.tvTitle.text="对外形象"
        addBackAction(binding.iconBtNavBack)
        binding.recPersonImages.adapter=mPersonalImagesAdapter
        binding.recGrowthImages.adapter=mGrowthImagesAdapter
        binding.recCasesImages.adapter=mCasesImageAdapter
        // Three columns match the three-entry limit, so a full section, or fewer pictures plus the
        // add slot, fits in one row.
        binding.recPersonImages.layoutManager= GridLayoutManager(this,3)
        binding.recGrowthImages.layoutManager= GridLayoutManager(this,3)
        binding.recCasesImages.layoutManager= GridLayoutManager(this,3)

        binding.recPersonImages.addItemDecoration(GridItemDecoration.Builder(this).setShowLastLine(false).setVerticalSpan(15f).build())
        binding.recGrowthImages.addItemDecoration(GridItemDecoration.Builder(this).setShowLastLine(false).setVerticalSpan(15f).build())
        binding.recCasesImages.addItemDecoration(GridItemDecoration.Builder(this).setShowLastLine(false).setVerticalSpan(15f).build())
        mPersonalImagesAdapter.setOnItemChildClickListener (personalChildClickListener)
        mGrowthImagesAdapter.setOnItemChildClickListener (growthChildClickListener)
        mCasesImageAdapter.setOnItemChildClickListener(casesChildClickListener)

        // The presenter gets both current description texts and decides whether this click enters
        // edit mode or submits.
        binding.btModifyOrUpdate.setOnClickListener {
            mPresenter.onModifyOrUpdateClick(binding.editGrowthDescription.text.toString(),binding.editCasesDescription.text.toString())
        }
        // Unlocks only the growth description: the icon hides itself, the counter appears and
        // focus moves into the field. The cases icon below does the same for its own field.
        binding.iconBtModifyGrowth.setOnClickListener {
            it.visibility= View.INVISIBLE
            binding.tvGrowthWordNumber.visibility= View.VISIBLE
            binding.editGrowthDescription.isEnabled=true
            binding.editGrowthDescription.isFocusable=true
            binding.editGrowthDescription.isFocusableInTouchMode=true
            binding.editGrowthDescription.requestFocus()
        }
        binding.iconBtModifyCases.setOnClickListener {
            it.visibility= View.INVISIBLE
            binding.tvCasesWordNumber.visibility= View.VISIBLE
            binding.editCasesDescription.isEnabled=true
            binding.editCasesDescription.isFocusable=true
            binding.editCasesDescription.isFocusableInTouchMode=true
            binding.editCasesDescription.requestFocus()
        }

        // LengthFilter caps input at 120 characters, so the counter below never goes past 120/120.
        binding.editGrowthDescription.filters= arrayOf(InputFilter.LengthFilter(120))
        binding.editGrowthDescription.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
            }
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // The counter shows the whole text length after every change; for example, typing
                // a fifth character gives 5/120. setText in showPersonal also triggers it.
                val number=s.toString().length
                binding.tvGrowthWordNumber.text="$number/120"
            }
        })

        binding.editCasesDescription.filters= arrayOf(InputFilter.LengthFilter(120))
        binding.editCasesDescription.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Same counter logic for the cases description, driving its own label.
                val number=s.toString().length
                binding.tvCasesWordNumber.text="$number/120"
            }
        })
        showNormalUI()
    }

    /**
     * Handles taps inside a personal-section cell. The delete icon removes that picture, while the
     * picture view opens the viewer for a real picture or requests more pictures from the add
     * slot. The section label string is how the presenter and showSelectedPictureResult tell
     * sections apart, so it must match the keys used there.
     */
    private val personalChildClickListener=
        BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.iconBt_delImg->{
                    // The presenter is told first, with the position from before onDeleteImg
                    // shifts the list.
                    mPresenter.onDelPicture("个人形象",position)
                    onDeleteImg(mPersonalImagesAdapter,position)
                }
                R.id.riv_personal_img->{
                    val dataModel= adapter.data[position] as ImageModel
                    when(dataModel.uiType){
                        ImageModel.UITYPE.IMG->{ mPresenter.onShowPictures("个人形象",position)}
                        // Remaining room is 4 minus the list size, because the list includes the
                        // add slot: two pictures plus the slot is size 3, so one more picture may
                        // be picked.
                        ImageModel.UITYPE.ADD->{ mPresenter.onAddPictureClick("个人形象",4- adapter.data.size)}
                    }
                }
            }
        }

    /**
     * Same handling as the personal listener, keyed by the growth section label and acting on the
     * growth adapter.
     */
    private val growthChildClickListener=
        BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.iconBt_delImg->{
                    mPresenter.onDelPicture("成长经历",position)
                    onDeleteImg(mGrowthImagesAdapter,position)
                }
                R.id.riv_personal_img->{
                    val dataModel= adapter.data[position] as ImageModel
                    when(dataModel.uiType){
                        ImageModel.UITYPE.IMG->{ mPresenter.onShowPictures("成长经历",position)}
                        ImageModel.UITYPE.ADD->{ mPresenter.onAddPictureClick("成长经历",4- adapter.data.size)}
                    }
                }
            }
        }

    /**
     * Same handling again, keyed by the cases section label and acting on the cases adapter.
     */
    private val casesChildClickListener=
        BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.iconBt_delImg->{
                    mPresenter.onDelPicture("成功案例",position)
                    onDeleteImg(mCasesImageAdapter,position)
                }
                R.id.riv_personal_img->{
                    val dataModel= adapter.data[position] as ImageModel
                    when(dataModel.uiType){
                        ImageModel.UITYPE.IMG->{ mPresenter.onShowPictures("成功案例",position)}
                        ImageModel.UITYPE.ADD->{ mPresenter.onAddPictureClick("成功案例",4- adapter.data.size)}
                    }
                }
            }
        }

    /**
     * Removes the picture at index and makes sure an add slot remains. Three pictures [A, B, C]
     * have no slot, so one is appended first: deleting index 1 gives [A, B, C, add], then [A, C,
     * add]. With [A, B, add] the size is also 3, but the last entry is already the slot, so
     * nothing is appended.
     */
    private fun onDeleteImg(adapter: ImageAdapter,index:Int){
        // A full list of three pictures has no add slot yet; append one before removing
        if(adapter.data.size==3){
            val dataModel= adapter.data[2]
            if(dataModel.uiType==ImageModel.UITYPE.IMG){
                val item= ImageModel()
                item.uiType=ImageModel.UITYPE.ADD
                item.imgUrl=""
                adapter.data.add(item)
            }
        }
        adapter.data.removeAt(index)
        adapter.notifyDataSetChanged()
    }

    override fun getViewBinding(): UserActivityModifyPersonalBinding {
        return UserActivityModifyPersonalBinding.inflate(layoutInflater)
    }

    /**
     * Both the toolbar back action and the hardware back key end here, leaving the decision to the
     * presenter.
     */
    override fun onBack() {
        mPresenter.onBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Consumes the back key so the default handling does not finish the activity; any other key
     * falls through to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(event?.keyCode==KeyEvent.KEYCODE_BACK){
            onBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The confirm button only dismisses, keeping the user on the screen; the cancel button
     * finishes the activity and drops the edits.
     */
    override fun showBackAlert() {
        AlertDialog.Builder(this)
            .setContent("是否放弃编辑")
            .setConfirmButton("继续") { dialog ->
                dialog.dismiss()
            }
            .setCancelButton("放弃") {
                finish()
            }.show("nickname")
    }

    /**
     * Only the confirm button goes on to mPresenter.onCommited; cancel just closes the dialog.
     */
    override fun showCommitEmptyAlert() {
        AlertDialog.Builder(this)
            .setContent("是否提交空白资料")
            .setConfirmButton("确定") { dialog ->
                mPresenter.onCommited()
                dialog.dismiss()
            }
            .setCancelButton("取消") { dialog ->
                dialog.dismiss()
            }.show("commitEmpty")
    }

    /**
     * Switches to edit mode. Descriptions stay disabled until their edit icons are tapped, and
     * every section becomes visible even if showPersonal hid it as empty. Each grid gets a
     * trailing add slot when it holds fewer than three entries.
     */
    override fun showModifyUI() {
        binding.btModifyOrUpdate.text="提交"
        binding.editGrowthDescription.isEnabled=false
        binding.editCasesDescription.isEnabled=false
        binding.iconBtModifyGrowth.visibility= View.VISIBLE
        binding.iconBtModifyCases.visibility= View.VISIBLE
        binding.editGrowthDescription.visibility= View.VISIBLE
        binding.editCasesDescription.visibility= View.VISIBLE
        binding.recPersonImages.visibility= View.VISIBLE
        binding.recGrowthImages.visibility= View.VISIBLE
        binding.recCasesImages.visibility= View.VISIBLE
        var personalData= mPersonalImagesAdapter.data
        if(personalData.size<3){
            val item= ImageModel()
            item.uiType=ImageModel.UITYPE.ADD
            item.imgUrl=""
            personalData.add(item)
        }
        // The adapter receives the presenter's current flag, and notifyDataSetChanged redraws the
        // grid including the new slot.
        mPersonalImagesAdapter.setIsModify(mPresenter.isModify())
        mPersonalImagesAdapter.notifyDataSetChanged()

        var growthData= mGrowthImagesAdapter.data
        if(growthData.size<3){
            val item= ImageModel()
            item.uiType=ImageModel.UITYPE.ADD
            item.imgUrl=""
            growthData.add(item)
        }
        mGrowthImagesAdapter.setIsModify(mPresenter.isModify())
        mGrowthImagesAdapter.notifyDataSetChanged()

        var casesData= mCasesImageAdapter.data
        if(casesData.size<3){
            val item= ImageModel()
            item.uiType=ImageModel.UITYPE.ADD
            item.imgUrl=""
            casesData.add(item)
        }
        mCasesImageAdapter.setIsModify(mPresenter.isModify())
        mCasesImageAdapter.notifyDataSetChanged()
    }

    /**
     * Read-only state: edit icons hidden and counters removed from the layout; grid data and
     * section visibility are left unchanged.
     */
    override fun showNormalUI() {
        binding.btModifyOrUpdate.text="编辑"
        binding.editGrowthDescription.isEnabled=false
        binding.editCasesDescription.isEnabled=false
        binding.iconBtModifyGrowth.visibility= View.INVISIBLE
        binding.iconBtModifyCases.visibility= View.INVISIBLE
        binding.tvGrowthWordNumber.visibility= View.GONE
        binding.tvCasesWordNumber.visibility= View.GONE
    }

    /**
     * Fills the sections from server data, reading only the first entry of successfulCase and of
     * growthExperience. A section without pictures has its grid hidden. A null or empty
     * description hides its field and clears it, so the counter and a later button click see an
     * empty string.
     */
    override fun showPersonal(personal: PtAuditInfo.PersonalBean) {
        if(personal.personImage.isNotEmpty()){
            val data= mutableListOf<ImageModel>()
            for(imgUrl in personal.personImage){
                val item= ImageModel()
                item.uiType=ImageModel.UITYPE.IMG
                item.imgUrl=imgUrl
                data.add(item)
            }
            // setNewData replaces the adapter's whole list with the loaded pictures.
            mPersonalImagesAdapter.setNewData(data)
        }else{
            binding.recPersonImages.visibility= View.GONE
        }
        if(personal.successfulCase.isNotEmpty()){
            val case=personal.successfulCase[0]
            if(case.imgUrl!=null&&case.imgUrl.isNotEmpty()){
                val data= mutableListOf<ImageModel>()
                for(imgUrl in case.imgUrl){
                    val item= ImageModel()
                    item.uiType=ImageModel.UITYPE.IMG
                    item.imgUrl=imgUrl
                    data.add(item)
                }
                mCasesImageAdapter.setNewData(data)
            }else{
                binding.recCasesImages.visibility= View.GONE
            }
            if(case.desc==null||case.desc.isEmpty()){
                binding.editCasesDescription.visibility= View.GONE
                binding.editCasesDescription.setText("")
            }else{
                binding.editCasesDescription.setText(case.desc)
            }
        }else{
            binding.recCasesImages.visibility= View.GONE
            binding.editCasesDescription.visibility= View.GONE
            binding.editCasesDescription.setText("")
        }

        if(personal.growthExperience.isNotEmpty()){
            val experience=personal.growthExperience[0]
            if(experience.imgUrl!=null&& experience.imgUrl.isNotEmpty()){
                val data= mutableListOf<ImageModel>()
                for(imgUrl in experience.imgUrl){
                    val item= ImageModel()
                    item.uiType=ImageModel.UITYPE.IMG
                    item.imgUrl=imgUrl
                    data.add(item)
                }
                mGrowthImagesAdapter.setNewData(data)
            }else{
                binding.recGrowthImages.visibility= View.GONE
            }
            if(experience.desc==null||experience.desc.isEmpty()){
                binding.editGrowthDescription.visibility= View.GONE
                binding.editGrowthDescription.setText("")
            }else{
                binding.editGrowthDescription.setText(experience.desc)
            }
        }else{
            binding.recGrowthImages.visibility= View.GONE
            binding.editGrowthDescription.visibility= View.GONE
            binding.editGrowthDescription.setText("")
        }
    }

    /**
     * Turns each picked album file into a picture entry using its local path, then inserts the
     * entries into the section named by from.
     */
    override fun showSelectedPictureResult(from:String,result: List<AlbumFile>) {
        val dataList= mutableListOf<ImageModel>()
        for(file in result){
            val item= ImageModel()
            item.uiType=ImageModel.UITYPE.IMG
            item.imgUrl=file.path
            dataList.add(item)
        }
        // New pictures go before the trailing add slot; the slot is dropped once the list is full
        when(from){
            "个人形象"->{
                // Insertion at size-1 assumes the last entry is the add slot. For example, [A,
                // add] with two picks becomes [A, X, Y, add]; at size 4 the slot is removed,
                // leaving [A, X, Y]. With one pick the size is 3 and the slot stays.
                mPersonalImagesAdapter.data.addAll(mPersonalImagesAdapter.data.size-1,dataList)
                if(mPersonalImagesAdapter.data.size==4){
                    mPersonalImagesAdapter.data.removeAt(mPersonalImagesAdapter.data.size-1)
                }
                mPersonalImagesAdapter.notifyDataSetChanged()
            }
            "成功案例"->{
                // Same insertion and slot removal, applied to the cases grid.
                mCasesImageAdapter.data.addAll(mCasesImageAdapter.data.size-1,dataList)
                if(mCasesImageAdapter.data.size==4){
                    mCasesImageAdapter.data.removeAt(mCasesImageAdapter.data.size-1)
                }
                mCasesImageAdapter.notifyDataSetChanged()
            }
            "成长经历"->{
                // Same insertion and slot removal, applied to the growth grid.
                mGrowthImagesAdapter.data.addAll(mGrowthImagesAdapter.data.size-1,dataList)
                if(mGrowthImagesAdapter.data.size==4){
                    mGrowthImagesAdapter.data.removeAt(mGrowthImagesAdapter.data.size-1)
                }
                mGrowthImagesAdapter.notifyDataSetChanged()
            }
        }
    }
}
