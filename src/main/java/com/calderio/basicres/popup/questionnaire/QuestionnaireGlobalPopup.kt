/*
 * Shows at most one questionnaire popup at a time, at the bottom of the current activity, using
 * the package-level isShow and qesInfo as shared state. While LocationStatic.isShowUpdatePopup is
 * true, the info is kept in qesInfo and not shown, and the no-argument show replays it later.
 * Dismissal clears both values.
 */
package com.calderio.basicres.popup.questionnaire

import android.view.Gravity
import com.calderio.basicres.statics.LocationStatic
import com.calderio.power.utils.ActivityManager
import razerdp.basepopup.BasePopupWindow

class QuestionnaireGlobalPopup {
    private var popup: QuestionnairePopup? = null

    fun show(info: QuestionnaireInfo){
       if ( isShow) return
        if (LocationStatic.isShowUpdatePopup) {
            qesInfo=info
            return
        }
        val weakActivity= ActivityManager.getInstance().currentActivityWeak()
        // If the weakly held activity is already gone, nothing is shown and isShow stays false.
        weakActivity.get()?.runOnUiThread {
            popup = QuestionnairePopup(weakActivity.get()).apply {
                setPopupGravity(Gravity.BOTTOM)
                setBackground(0)
                setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                    override fun onDismiss() {
                        //关闭隐藏问卷
                        isShow=false
                        // Clearing the info stops the no-argument show from replaying a
                        // questionnaire that has already been seen.
                        qesInfo=null
                    }
                })
                setOutSideDismiss(false)
                setOutSideTouchable(true)
            }
            popup!!.setQuestionnaireInfo(info)
            popup!!.initTvTitle()
            popup!!.showPopupWindow()
            isShow = true
            //显示问卷
        }

    }

    fun show(){
        qesInfo?.apply { show(this) }

    }

    fun hide(){
       isShow=false
        popup?.dismiss()
    }

}
