/*
 * Defines the coach-application step as three roles: a View that renders loaded application data,
 * city, coach-type and education choices, and picked pictures; a Presenter that handles picture
 * edits and the final submission; and a ViewModel that loads and saves application data. ViewModel
 * request methods return nothing, so their results reach callers only by observing the LiveData
 * getters, each wrapping its payload in HttpResult.
 */
package com.calderio.user_impl.ui.submitcoachinfostep

import android.content.Context
import androidx.lifecycle.LiveData
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult
import com.calderio.user_impl.models.CoachTypeBean
import com.calderio.user_impl.models.InterviewApplyBean
import com.yanzhenjie.album.AlbumFile

class SubmitCoachInfoContract {

    interface View : BaseView {
        fun showInterviewApply(interviewApply: InterviewApplyBean)
        fun showCoachType(coachTypes: List<CoachTypeBean>)
        fun showCity(cities: List<InterviewApplyBean.CitiesBean>)
        fun showCoachEducation(educations: List<String>)
        fun showSelectedPictureResult(path: String, files: List<AlbumFile>)
    }

    interface Presenter {
        fun isModify():Boolean
        fun onAddPictureClick(path: String, index: Int, picturesCount: Int)
        fun onDelPicture(path: String, index: Int)
        /**
         * Takes every form field as a separate argument: the one city choice as a single
         * CitiesBean, coach types and education as lists, and all remaining fields as plain
         * strings.
         */
        fun submitApplyInfo(name: String, gender: String, birthday: String,
                            phone: String, idNumber: String, cities: InterviewApplyBean.CitiesBean,
                            coachTypes: List<CoachTypeBean>,
                            zgzhm: String, fwnx: String, btlnx: String, jrtzlc: String, shzdzy: String, pt_type_other: String,
                            educationList: List<String>, pl_cards: String, pl_personal_page: String, ls_video: String, ywtypes: String)
    }

    interface ViewModel {
        fun requestInterviewApply(interviewId: Int)
        fun requestPtTypes()
        fun requestPtCities()
        fun requestEducationList()
        fun getInterviewApply(): LiveData<HttpResult<InterviewApplyBean>>
        fun getPtTypes(): LiveData<HttpResult<List<CoachTypeBean>>>
        fun getPtCities(): LiveData<HttpResult<List<InterviewApplyBean.CitiesBean>>>
        fun getEducationList(): LiveData<HttpResult<List<String>>>
        fun requestSaveInterViewApply(context: Context, interviewApplyBean: InterviewApplyBean)
        /**
         * The star projection leaves the save response's payload type unspecified, so observers
         * can only inspect the HttpResult wrapper itself.
         */
        fun saveInterViewApply(): LiveData<HttpResult<*>>
    }

}
