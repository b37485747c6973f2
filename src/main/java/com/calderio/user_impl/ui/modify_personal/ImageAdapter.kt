/*
 * Binds image tiles for the personal-info screen, each optionally paired with an editable caption.
 * IMG items load their URL and show a delete button only in modify mode. ADD items appear only in
 * modify mode. Caption text flows into each ImageModel's edit field two ways: a per-bind
 * TextWatcher and saveEdit, which reads the visible fields. Taps on the image and delete icon are
 * reported as child clicks.
 */
package com.calderio.user_impl.ui.modify_personal

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calderio.user_impl.R
import com.makeramen.roundedimageview.RoundedImageView

class ImageAdapter(imageList: List<ImageModel>) : BaseQuickAdapter<ImageModel, BaseViewHolder>(R.layout.user_item_personal_img, imageList) {

    /**
     * Changing this or showEdit affects only rows bound afterwards. The setters do not refresh the
     * list themselves.
     */
    private var isModify = false

    private var showEdit = false
    private var showEditHint = "请输入证书名称"

    fun saveEdit() {
        // Copies text from every on-screen caption into its model. Positions with no bound view
        // return null and keep the value their watcher last wrote.
        for ((index, image) in data.withIndex()) {
            val editText = getViewByPosition(index, R.id.et_img_intro) as? EditText
            if (editText != null) {
                image.edit = editText.text.toString()
            }
        }
    }

    fun setIsModify(isModify: Boolean) {
        this.isModify = isModify
    }

    fun setShowEdit(showEdit: Boolean, showEditHint: String) {
        this.showEdit = showEdit
        this.showEditHint = showEditHint
    }

    override fun convert(helper: BaseViewHolder, item: ImageModel) {
        // Registers both views for child-click callbacks, so the owner handles delete and preview
        // by view id and position.
        helper.addOnClickListener(R.id.iconBt_delImg).addOnClickListener(R.id.riv_personal_img)
        val image = helper.getView<RoundedImageView>(R.id.riv_personal_img)
        when (item.uiType) {
            ImageModel.UITYPE.IMG -> {
                helper.itemView.visibility = View.VISIBLE
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(mContext).load(item.imgUrl).placeholder(R.drawable.bg_img_placeholder).into(image)
                helper.setVisible(R.id.iconBt_delImg, isModify)
            }
            ImageModel.UITYPE.ADD -> {
                if (isModify) {
                    helper.itemView.visibility = View.VISIBLE
                    // The add icon is centered rather than cropped, unlike real photos.
                    image.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    Glide.with(mContext).load(R.drawable.user_ic_add).into(image)
                    helper.setVisible(R.id.iconBt_delImg, false)
                } else {
                    // Outside modify mode the ADD tile is hidden, so only real images are visible.
                    helper.itemView.visibility = View.GONE
                }
            }
        }
        val editText = helper.getView<EditText>(R.id.et_img_intro)
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        editText.tag = null
        if (showEdit) {
            editText.visibility = View.VISIBLE
            editText.hint = showEditHint
            // Text is set before the new watcher is attached, so filling the field does not
            // trigger a write-back.
            editText.setText(item.edit)
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    item.edit = s.toString()
                }
            }
            editText.addTextChangedListener(watcher)
            // The watcher is kept in the tag so the next bind of this holder can detach it.
            editText.tag = watcher
        } else {
            editText.visibility = View.GONE
        }
    }
}
