/*
 * Binds one student record to a row of the student list: name, remark, avatar, status and tag
 * labels, booking stats, package balance, gender icon and coin balance. Rows are recycled, so each
 * optional view gets its visibility, text or icon set on every bind rather than only when the
 * value is present. Taps on the reserve button and the order-history area are sent to the item
 * child click listener that the hosting screen registers.
 */
package com.calderio.students_impl.ui.students

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calderio.power.utils.TimeUtils
import com.calderio.students_impl.R
import com.calderio.students_impl.models.PtStudentListV2
import java.text.SimpleDateFormat
import java.util.Locale

class StudentListAdapter(list: List<PtStudentListV2.StudentBean>) :
        BaseQuickAdapter<PtStudentListV2.StudentBean, BaseViewHolder>(
                R.layout.students_item_student,
                list
        ) {

    /**
     * Registering these two child views is what lets the screen's child click listener receive
     * taps on them, told apart by view id.
     */
    public override fun convert(helper: BaseViewHolder, item: PtStudentListV2.StudentBean) {
        helper.addOnClickListener(R.id.tv_reserveCourse)
        helper.addOnClickListener(R.id.rl_studentOrderHistory)
        // The reserve button shows only for students whose isReplaceSchedule flag is set.
        helper.setVisible(R.id.tv_reserveCourse, item.isReplaceSchedule)
        val tvName = helper.getView<TextView>(R.id.tv_studentName)
        val tvNickName = helper.getView<TextView>(R.id.tv_studentNickname)
        val tvStar = helper.getView<TextView>(R.id.tv_coin_count)
        // Made visible on every bind so a recycled row hidden by the else branch can show again;
        // lostUserType 0, 1 and 2 each get their own text and color, and any other value hides the
        // label.
        helper.setVisible(R.id.tv_StudentStatus, true)
        when (item.lostUserType) {
            0 -> {
                helper.setText(R.id.tv_StudentStatus, "正常")
                        .setTextColor(R.id.tv_StudentStatus, Color.parseColor("#00C3AA"))
            }
            1 -> {
                helper.setText(R.id.tv_StudentStatus, "即将流失")
                        .setTextColor(R.id.tv_StudentStatus, Color.parseColor("#F69800"))
            }
            2 -> {
                helper.setText(R.id.tv_StudentStatus, "已流失")
                        .setTextColor(R.id.tv_StudentStatus, Color.parseColor("#FF6262"))
            }
            else -> {
                helper.setVisible(R.id.tv_StudentStatus, false)
            }
        }
        // 顾客标签（1归属老用户2非归属老用户3绑定用户4新用户5老用户7尊享粘性用户）
        helper.setVisible(R.id.tv_tabItemTarget, true)
        // Value 6, and any value not listed, hides the tag label, for example tagValue 6 gives a
        // hidden label.
        when (item.tagValue) {
            1 -> helper.setText(R.id.tv_tabItemTarget, "归属老用户")
            2 -> helper.setText(R.id.tv_tabItemTarget, "非归属老用户")
            3 -> helper.setText(R.id.tv_tabItemTarget, "绑定用户")
            4 -> helper.setText(R.id.tv_tabItemTarget, "新用户")
            5 -> helper.setText(R.id.tv_tabItemTarget, "老用户")
            7 -> helper.setText(R.id.tv_tabItemTarget, "尊享粘性用户")
            else -> helper.setVisible(R.id.tv_tabItemTarget, false)
        }
        // The placeholder drawable fills the avatar until the image loads.
        Glide.with(mContext).load(item.avatar).placeholder(R.drawable.bg_img_placeholder)
                .into(helper.getView<ImageView>(R.id.riv_studentAvatar))
        // The remark is wrapped in full-width brackets, or set to an empty string when null or
        // empty. A lastScheduleTime of zero or less shows fixed text instead of a date. The expiry
        // tip is visible only when isExpire equals 1.
        helper.setText(R.id.tv_studentNickname, if (item.remark.isNullOrEmpty()) "" else "（${item.remark}）")
                .setText(R.id.tv_studentName, item.nickname)
                .setText(R.id.tv_studentLearnCount, "约课次数 ${item.scheduleCount}")
                .setText(R.id.tv_studentLastLearnTime, "最近约课时间：${if(item.lastScheduleTime <=0 ) "无" else TimeUtils.millis2String(item.lastScheduleTime, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()))}")
                .setText(R.id.tv_studentSetCourseCount, "套课剩余 ${item.classPackageSurplus}节")
                .setGone(R.id.tv_studentSetCourseExpireTip, item.isExpire == 1)
        // Overrides the text just set: a package balance of 0 hides the count, while 3 shows it.
        helper.getView<View>(R.id.tv_studentSetCourseCount).visibility =
                if (item.classPackageSurplus == 0) View.GONE else View.VISIBLE


        // The gender icon goes at the end of the remark view; sex values other than 1 or 2 clear
        // it, so a recycled row keeps no earlier icon.
        when (item.sex) {
            1 -> tvNickName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.student_ic_male, 0)
            2 -> tvNickName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.student_ic_female, 0)
            else -> tvNickName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        // The coin view is shown only when isHasStar is set, yet its text is filled on every bind.
        tvStar.visibility = if (item.isHasStar) View.VISIBLE else View.GONE
        tvStar.text = "懒币余额：可用${item.num}懒币，冻结${item.freezeNum}懒币"
    }


}
