/*
 * Declares the step-two contract. The presenter handles binding, adding and deleting pictures, and
 * submission. The view shows picked pictures and the loaded record. The view model issues load and
 * save requests whose results come back through LiveData getters.
 */
package com.calderio.user_impl.ui.submitinfosteptwo

import android.content.Context
import androidx.lifecycle.LiveData
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult
import com.calderio.user_impl.models.PutAwayApplyBean
import com.yanzhenjie.album.AlbumFile

class SubmitInfoStepTwoContract {
    interface Presenter {
        /**是否修改*/
        val isModify: Boolean

        /**首次绑定数据，传入参数*/
        fun bindData(cid: Int)

        fun initAllTypeImgs()

        /**点击 从外部选择图片*/
        fun onAddPictureClick(from: String, maxCount: Int, spanCount: Int)

        /**删除某张图片*/
        fun onDelPicture(eventName: String, index: Int)

        fun submitPutAwayInfo(
            cardNum: String,
            bandName: String,
            nickName: String,
            personIntro: String,
            personExperience: String,
            personCase: String
        )
    }

    interface View : BaseView {

        fun showSelectedPictureResult(file: String, list: List<AlbumFile>)

        fun showPutAwayApplyInfo(putAwayApplyBean: PutAwayApplyBean)

    }

    interface ViewModel {

        /**
         * Each request pairs with the getter declared after it, which delivers that request's
         * result.
         */
        fun requestPutAwayApply(cid: Int)

        fun getPutAwayApply(): LiveData<HttpResult<PutAwayApplyBean>>

        /**
         * The Context is passed along with the bean built by the presenter's submitPutAwayInfo.
         */
        fun requestSaveInterViewApply(context: Context, it: PutAwayApplyBean)

        fun savePutAwayApply(): LiveData<HttpResult<*>>

    }
}
