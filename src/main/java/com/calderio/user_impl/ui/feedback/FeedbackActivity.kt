/*
 * Shows the feedback form: a question-type radio group, a horizontal list of up to three chosen
 * pictures, description and contact fields, and a submit button. Each user action goes to
 * FeedbackPresenter, which holds the form state and runs the submit flow. The activity keeps only
 * the picture list in its adapter, and it appends the pictures the presenter returns through
 * showSelectedPictures.
 */
package com.calderio.user_impl.ui.feedback

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.power.common.base.BaseActivity
import com.calderio.user_impl.R
import com.calderio.user_impl.databinding.UserActivityFeedbackBinding
import com.yanzhenjie.album.AlbumFile

@Route(path = "/user/feed/back")
class FeedbackActivity : BaseActivity<UserActivityFeedbackBinding>(), FeedbackContract.View {
    private val mPresenter = bindPresenter(FeedbackPresenter(this)) as FeedbackContract.Presenter

    private fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "投诉建议"
        addBackAction(findViewById<View>(R.id.iconBt_navBack))
        binding.rgSuggestionItem.setOnCheckedChangeListener { group, checkedId ->
            mPresenter.onSelectedSuggestionItem(checkedId)
        }
        binding.ibAddPicture.setOnClickListener {
            // Passes how many more pictures may be chosen out of three. With one picture shown
            // this sends 2, and with three it sends 0, which the presenter turns into a limit
            // message.
            mPresenter.onAddPictureClick(3 - mAdapter.data.size)
        }
        val layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true)
        binding.rvChoosePics.layoutManager = layoutManager
        binding.rvChoosePics.adapter = mAdapter
        mAdapter.bindToRecyclerView(binding.rvChoosePics)
        // Clicks on a row's cancel icon arrive here because PicAdapter registers that icon as a
        // child click target. Removing the picture from the adapter data also lowers the count
        // sent on the next add click.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iconBt_cancel -> {
                    if (adapter.data.size > 0) {
                        binding.ibAddPicture.visibility = view.visibility
                        adapter.data.removeAt(position)
                        adapter.notifyDataSetChanged()
                    } else {
                        binding.rvChoosePics.visibility = View.GONE
                        binding.ibAddPicture.visibility = view.visibility
                        val params: LinearLayout.LayoutParams =
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        params.setMargins(0, 0, 20, 16)
                        binding.ibAddPicture.setLayoutParams(params)
                    }
                }
            }
        }

        binding.etQuestionDescription.setOnClickListener {
            binding.etQuestionDescription.setCursorVisible(true)
        }
        binding.etContactWay.setOnClickListener {
            binding.etContactWay.setCursorVisible(true)
        }
        binding.tvSubmit.setOnClickListener {
            mPresenter.onSubmitClick(
                mAdapter.data,
                binding.etContactWay.text.toString().trim(),
                binding.etQuestionDescription.text.toString().trim()
            )
        }
    }

    /**
     * This is initialised with the instance, before onCreate runs initView, so the listeners set
     * up there can use it.
     */
    private val mAdapter: PicAdapter = PicAdapter(ArrayList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun showSelectedPictures(data: List<AlbumFile>) {
        binding.rvChoosePics.visibility = View.VISIBLE
        mAdapter.addData(data)
        mAdapter.notifyDataSetChanged()
    }

    override fun getViewBinding(): UserActivityFeedbackBinding {
        return UserActivityFeedbackBinding.inflate(layoutInflater)
    }
}
