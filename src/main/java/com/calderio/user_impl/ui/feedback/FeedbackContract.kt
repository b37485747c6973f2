/*
 * Groups the three roles of the feedback screen. The View shows chosen pictures, the Presenter
 * receives form actions, and the ViewModel runs the token and submit requests and exposes each
 * result as LiveData.
 */
package com.calderio.user_impl.ui.feedback

import androidx.lifecycle.LiveData
import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult
import com.calderio.user_impl.models.QiniuResult
import com.yanzhenjie.album.AlbumFile

class FeedbackContract {
    interface View : BaseView {
        fun showSelectedPictures(albumFileList: List<AlbumFile>)
    }

    interface Presenter : BPresenter {
        fun onSelectedSuggestionItem(checkedId: Int)
        /**
         * Takes the number of pictures still allowed; zero or less means none may be added.
         */
        fun onAddPictureClick(i: Int)
        fun onSubmitClick(data: List<AlbumFile>, contactWay: String, description: String)
    }

    interface ViewModel {
        fun getQiniuResult(): LiveData<HttpResult<QiniuResult>>
        fun requestQiniuResult()
        fun requestUploadSuggestion(
            uid: String, queCode: String,
            contactWay: String, description: String, list: List<String>?
        )

        fun getUploadSuggestionResult(): LiveData<HttpResult<Any>>
    }
}
