/*
 * A popup that shows either an update prompt or a tap-through series of guide images, chosen from
 * a CheckAppData. The first init sets the layout before the view fields below look up their views;
 * the second init then fills them through setViewData. updateData swaps in new data and runs the
 * same setup again. In prompt mode, the installed versionName is compared with terminalVersion to
 * choose between opening details and updating. Closing the prompt switches to the guide images
 * when the first guide has any.
 */
package com.calderio.lazycoach.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.calderio.lazycoach.R
import com.calderio.lazycoach.model.CheckAppData
import razerdp.basepopup.BasePopupWindow

/**
 * 新版本功能引导更新
 */
class UpgradePopup(context: Context, private var data: CheckAppData, private val onUpdate: (() -> Unit)?, private
val toDetail: (() -> Unit)?) : BasePopupWindow(context) {

    /**
     * Init blocks and property initializers run in textual order, so the content view must be set
     * here before the findViewById fields below.
     */
    init {
        setContentView(R.layout.popup_upgrade)
    }

    private val linearL: LinearLayout = findViewById(R.id.linearL)
    private val btPrimary: Button = findViewById(R.id.bt_primary)
    private val btSecondary: Button = findViewById(R.id.bt_secondary)
    private val tvCurVer: TextView = findViewById(R.id.tv_cur_version)
    private val tvNewVer: TextView = findViewById(R.id.tv_new_version)
    private val tvTitle: TextView = findViewById(R.id.tv_title)
    private val tvMessage: TextView = findViewById(R.id.tv_message)
    private val ivClose: ImageView = findViewById(R.id.iv_close)
    private val ivSamplePicture: ImageView = findViewById(R.id.iv_sample_picture)

    /**
     * Placed after the view fields so they are all assigned before setViewData reads them.
     */
    init {
        setViewData()
    }

    private fun remind() {
        linearL.visibility = View.GONE
        ivClose.visibility = View.GONE
        ivSamplePicture.visibility = View.VISIBLE
        // The click listener captures index, so each tap moves it forward. With 3 images, two taps
        // show images 1 and 2, and the third tap dismisses.
        var index = 0
        showRemindPicture(index)
        ivSamplePicture.setOnClickListener {
            // Requires remindGuides to be non-null and non-empty. Only the first guide's images
            // are ever shown.
            if (index < data.remindGuides!![0].operGuideImgs.size - 1)
                showRemindPicture(++index)
            else
                dismiss()
        }
    }

    private fun setViewData() {
        // Any status other than 1 goes straight to guide-image mode.
        if (data.homepagePopUpStatus == 1) {//弹框
            linearL.visibility = View.VISIBLE
            ivClose.visibility = View.VISIBLE
            ivSamplePicture.visibility = View.GONE

            // 获取 pachage 管理器
            val pm = context.packageManager
            // 从 pachage 管理器中获取成功
            val versionName = pm.getPackageInfo(context.packageName, 0).versionName
            btPrimary.setOnClickListener {
                // Equal versions mean the app is already current, so the primary button opens
                // details instead of updating.
                if (versionName == data.terminalVersion) {
                    toDetail?.invoke()
                } else {
                    onUpdate?.invoke()
                }
                dismiss()
            }
            btSecondary.setOnClickListener {
                toDetail?.invoke()
                dismiss()
            }
            ivClose.setOnClickListener {
                // Switches to guide mode only when the first guide has at least one image;
                // otherwise the popup just closes.
                if (!data.remindGuides.isNullOrEmpty() && data.remindGuides!![0].operGuideImgs.isNotEmpty())
                //提醒
                    remind()
                else
                    dismiss()
            }
            if (versionName == data.terminalVersion) {
                btSecondary.visibility = View.GONE
                tvNewVer.visibility = View.GONE
            }
            tvTitle.text = data.terminalVersion + "版本功能更新"
            tvCurVer.text = "当前版本：v$versionName"
            tvNewVer.text = "最新版本：v${data.terminalVersion}"
            tvMessage.text = data.popUpContent
        } else {//提醒
            remind()
        }
    }

    private fun showRemindPicture(i: Int) {
        val guide = data.remindGuides!![0]
        // An out-of-range index loads nothing and leaves the current picture showing.
        if (i <= guide.operGuideImgs.size - 1)
            Glide.with(context).load(guide.operGuideImgs[i]).into(ivSamplePicture)
    }

    /**
     * Rebinds the listeners and texts for the new data, then refreshes the shown popup.
     */
    fun updateData(data: CheckAppData) {
        this.data = data
        setViewData()
        update()
    }

}
