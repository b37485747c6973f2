/*
 * Groups three interfaces for one screen. The View shows loaded data and picked pictures, the
 * Presenter takes the user's actions, and the ViewModel requests interview-apply and city data and
 * exposes the results as LiveData.
 */
package com.calderio.user_impl.ui.submitinfostepone

import android.content.Context

import androidx.lifecycle.LiveData

import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult
import com.calderio.user_impl.models.CoachTypeBean
import com.calderio.user_impl.models.InterviewApplyBean
import com.yanzhenjie.album.AlbumFile

class SubmitInfoStepOneContract {

    /**
     * Callbacks the screen implements to display results, on top of what it inherits from
     * BaseView.
     */
    interface View : BaseView {


        fun showSelectedPictureResult(type: String, list: List<AlbumFile>)

        fun showInterviewApply(bean: InterviewApplyBean)

        fun showCoachType(coachTypes: List<CoachTypeBean>)

        fun showCity(cities: List<InterviewApplyBean.CitiesBean>)
    }


    interface Presenter {

        fun isModify(): Boolean

        fun onAddPictureClick(type: String, maxCount: Int, requestCode: Int)

        fun onDelPicture(type: String, index: Int)

        fun submitApplyInfo(
            coachTypeId: String, coachTypeName: String, cities: List<InterviewApplyBean.CitiesBean>,
            coachTypes: List<CoachTypeBean>
        )

        fun bindData(position: Int, data: String)

        fun onChooseCoachTypeClick(ptCoachTypes: ArrayList<CoachTypeBean>)

        fun requestCity()

        fun initAllTypeImgs(type: String, imgs: List<String>)
    }

    interface ViewModel {

        /**
         * Each getter pairs with a request method on the same subject: getInterviewApply with
         * requestInterviewApply, saveInterViewApply with requestSaveInterViewApply, and
         * getPtCities with requestPtCities.
         */
        fun getInterviewApply(): LiveData<HttpResult<InterviewApplyBean>>

        fun requestInterviewApply(coachId: Int)

        fun saveInterViewApply(): LiveData<HttpResult<*>>

        fun requestSaveInterViewApply(context: Context, interviewApply: InterviewApplyBean)

        fun requestPtCities()

        fun getPtCities(): LiveData<HttpResult<List<InterviewApplyBean.CitiesBean>>>
    }

}
