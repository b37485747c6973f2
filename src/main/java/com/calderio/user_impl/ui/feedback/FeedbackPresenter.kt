/*
 * Runs the feedback form logic between the activity and FeedbackViewModel, keeping the form values
 * in a FeedbackConfig. On submit the values are checked first. If pictures were chosen, a storage
 * token is requested, each picture is compressed with Luban and uploaded with that token, and the
 * resulting URLs are sent with the suggestion; without pictures the suggestion is sent at once.
 * The ViewModel results come back through LiveData observers registered in onCreat, which hide the
 * loading state, show toasts and close the activity on success.
 */
package com.calderio.user_impl.ui.feedback

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.base.BasePresenter
import com.calderio.power.utils.PermissionsUtils
import com.calderio.user_export.UserService
import com.calderio.user_impl.R
import com.calderio.user_impl.UserLayer
import com.yanzhenjie.album.AlbumFile
import androidx.lifecycle.ViewModelProviders
import top.zibin.luban.Luban
import com.yanzhenjie.album.Action
import com.yanzhenjie.album.Album
import top.zibin.luban.OnCompressListener
import com.yanzhenjie.album.api.ImageMultipleWrapper
import java.io.File
import java.util.Date

class FeedbackPresenter(private val mView: FeedbackContract.View) : BasePresenter(),
    FeedbackContract.Presenter {
    private val config = FeedbackConfig()
    /**
     * Created on first use and scoped to the view's Fragment or Activity, so the same
     * FeedbackViewModel instance is returned while that owner lives.
     */
    private val mViewModel: FeedbackContract.ViewModel by lazy {
        if (mView is Fragment) {
            val fragment = mView as Fragment
            ViewModelProviders.of(fragment).get(
                FeedbackViewModel::class.java
            ) as FeedbackViewModel
        } else {
            ViewModelProviders.of(mView as AppCompatActivity).get(FeedbackViewModel::class.java) as FeedbackViewModel
        }
    }

    override fun initData(
    ) {
    }

    override fun onCreat() {
        super.onCreat()
        // Reading the property forces the lazy ViewModel to be created before the observers are
        // attached.
        val viewModel = mViewModel
        subQiniuTokenResult()
        subUploadSuggestionResult()
    }

    private fun subQiniuTokenResult() {
        mViewModel.getQiniuResult().observe(
            mView as AppCompatActivity
        ) { result ->
            if (result.isOK) {
                // The token is stored for uploadPicture, and compression starts from the pictures
                // saved by onSubmitClick.
                config.qiniuToken = result.data!!.key
                imageCompression(config.mPicList)
            } else {
                mView.hideLoading()
                mView.showToast("上传图片失败,请重试")
            }
        }
    }

    private fun subUploadSuggestionResult() {
        mViewModel.getUploadSuggestionResult().observe(
            mView as AppCompatActivity
        ) { anyHttpResult ->
            mView.hideLoading()
            if (anyHttpResult.isOK) {
                mView.showToast("提交成功")
                (mView as AppCompatActivity).finish()
            } else {
                mView.showToast(anyHttpResult.msg)
            }
        }
    }

    override var startAgainRefresh = false


    override fun onSelectedSuggestionItem(checkedId: Int) {
        // Only these two radio buttons set a type. Any other id leaves the previous value, which
        // stays null until one is picked, so submit is refused.
        if (checkedId == R.id.rb_soft_system) {
            config.mQuestionType = "SUGGEST_TYPE_SOFT_SYSTEM"
        } else if (checkedId == R.id.rb_studio_service) {
            config.mQuestionType = "SUGGEST_TYPE_CUSTOM_SERVE"
        }
    }

    override fun onAddPictureClick(i: Int) {
        if (i <= 0) {
            mView!!.showToast("最多选择3张图片")
        } else {
            PermissionsUtils.hasExternalStoragePermission(
                mView as BaseActivity<*>
            ) {
                (Album.image(mView as AppCompatActivity).multipleChoice() as ImageMultipleWrapper).camera(
                    true
                ).columnCount(3).selectCount(i)
                    .onResult(Action<ArrayList<AlbumFile>> {
                        mView.showSelectedPictures(
                            it
                        )
                    }).start()
            }
        }
    }

    override fun onSubmitClick(
        data: List<AlbumFile>,
        contactWay: String,
        description: String
    ) {
        config.mPicList = data
        config.contactWay = contactWay
        config.description = description
        // Both checks run before the loading state is shown, so a refused submit only shows a
        // toast.
        if (config.mQuestionType == null || config.mQuestionType!!.isEmpty()) {
            mView!!.showToast("请选择问题类型")
            return
        }
        if (config.description == null || config.description!!.isEmpty()) {
            mView!!.showToast("请填写问题描述")
            return
        }
        mView!!.showLoading("提交反馈中")
        // With pictures, the flow continues in the token observer; with none, the suggestion goes
        // out with a null picture list.
        if (data.isNotEmpty()) {
            mViewModel.requestQiniuResult()
        } else {
            uploadSuggestion(null)
        }
    }

    /**
     * 图片压缩
     */
    private fun imageCompression(mAlbumFiles: List<AlbumFile>) {
        val picturePaths = ArrayList<String>()
        val compressPictures = ArrayList<File>()
        for (file in mAlbumFiles)
            picturePaths.add(file.path)
        Luban.with(mView as AppCompatActivity)
            .load(picturePaths)
            .setCompressListener(object :
                OnCompressListener {
                override fun onStart() {}

                // Luban reports each file separately, so the upload starts only when the
                // compressed count matches the path count; with three paths, the third success
                // triggers it. Files are collected in completion order.
                override fun onSuccess(file: File) {
                    compressPictures.add(file)
                    if (picturePaths.size == compressPictures.size) {
                        uploadPicture(compressPictures)
                    }
                }

                override fun onError(e: Throwable) {
                    mView.hideLoading()
                    mView.showToast("上传图片失败,请重试")
                    e.message
                }
            }).launch()
    }

    internal fun uploadPicture(data: List<File>) {
        var uploadTag = 0
        val qiniuCloundPictureUrls = ArrayList<String>()
        val key = AppJoint.service(
            UserService::class.java
        ).getPtUserId()
        for (i in data.indices) {
            // the index keeps keys distinct when several files start uploading in the same millisecond
            val key1 = key + Date().time + i + ".jpg"
            // Each file is uploaded on its own. A success adds a URL built from the returned key
            // and bumps the counter, and only the last success sends the suggestion. A failure
            // hides loading and shows a toast, and since the counter then never reaches the file
            // count, the suggestion is not sent.
            UserLayer.uploadManager.put(
                data[i], key1, config.qiniuToken, { key, info, response ->
                    if (info.isOK) {
                        qiniuCloundPictureUrls.add("https://files.example/" + key)
                        if (++uploadTag == data.size) {
                            uploadSuggestion(qiniuCloundPictureUrls)
                        }
                    } else {
                        mView.hideLoading()
                        mView.showToast("上传图片失败,请重试")
                    }
                }, null
            )
        }
    }

    private fun uploadSuggestion(list: List<String>?) {
        mViewModel.requestUploadSuggestion(
            AppJoint.service(UserService::class.java).getPtUserId(),
            config.mQuestionType, config.contactWay, config.description, list
        )
    }

    fun getMView(): FeedbackContract.View {
        return mView
    }
}
