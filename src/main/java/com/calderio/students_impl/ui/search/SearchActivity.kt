/*
 * Searches the coach's students as the user types and shows the matches in a paged list. Each
 * non-blank keystroke is passed to the presenter. The presenter answers through showQueryResult,
 * which either replaces the list or appends a page. Scrolling to the end asks for the next page
 * with the current text. Item and child clicks go back to the presenter by adapter position,
 * except that reserving a blacklisted student only shows that student's toast.
 */
package com.calderio.students_impl.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.utils.KeyboardUtils
import com.calderio.students_impl.R
import com.calderio.students_impl.databinding.StudentsActivitySearchBinding
import com.calderio.students_impl.models.PtStudentListV2
import com.calderio.students_impl.ui.students.StudentListAdapter

@Route(path = "/students/search/activity")
class SearchActivity : BaseActivity<StudentsActivitySearchBinding>(), SearchContract.View{
    private lateinit var mListEmptyView: View
    private val mListAdapter = StudentListAdapter(ArrayList())
    private val mPresenter: SearchContract.Presenter = bindPresenter(SearchPresenter(this))

    private fun initView() {
        addBackAction(binding.tvCancel)
        // Input is capped at 50 characters.
        binding.editSearch.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any text with a non-whitespace character starts a search, passing the untrimmed
                // text. Blank text only turns the empty view off; the list items are left as they
                // are.
                if (s.toString().trim().length > 0) {
                    mPresenter.onInputting(s.toString())
                }else{
                    mListAdapter.isUseEmpty(false)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // The clear button is visible only while the field has focus.
        binding.editSearch.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            binding.iconBtCleanInput.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }
        // The search key only hides the keyboard, since typing already searches. Returning false
        // keeps the default editor handling.
        binding.editSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(this)
            }
            false
        })
        binding.iconBtCleanInput.setOnClickListener { binding.editSearch.text.clear() }
        binding.recStudentList.layoutManager = LinearLayoutManager(this)
        binding.recStudentList.adapter = mListAdapter
        mListEmptyView = LayoutInflater.from(this).inflate(R.layout.students_list_empty,binding.recStudentList,false)
        mListAdapter.setEmptyView(mListEmptyView)
        // The empty view stays off until a first-page result arrives (see showQueryResult), so the
        // "no data" message never shows before a search.
        mListAdapter.isUseEmpty(false)
        val emptyTv = mListEmptyView.findViewById<TextView>(R.id.tv_empty_msg)
        emptyTv.text = "暂无数据"
        mListAdapter.setOnItemClickListener{adapter, view, position ->
            mPresenter.onStudentItemHeadClick(position)
        }
        mListAdapter.setOnItemChildClickListener{adapter,view,position->
            val student:PtStudentListV2.StudentBean = adapter.getItem(position) as PtStudentListV2.StudentBean
            when(view.id){
                R.id.rl_studentOrderHistory ->{
                    mPresenter.onStudentItemClick(position)
                }
                R.id.tv_reserveCourse ->{
                    // A non-empty blacklistToastStr blocks reservation and is shown instead.
                    if (student.blacklistToastStr.isNullOrEmpty()){
                        mPresenter.onReserveCourseClick(position)
                    }else{
                        showToast(student.blacklistToastStr)
                    }
                }
            }
        }
        // Pull-to-refresh is off; only load-more is active, and it reuses the field's current
        // text.
        binding.smartRefresh.setEnableRefresh(false)
        binding.smartRefresh.setEnableLoadMore(true)
        binding.smartRefresh.setOnLoadMoreListener {
            mPresenter.onLoadMore(binding.editSearch.text.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }


    /**
     * On success at least one list must be passed, because only data[0] is read. A failure stops
     * both refresh and load-more indicators and leaves the list unchanged.
     */
    override fun showQueryResult(success: Boolean, noMoreData: Boolean, isLoadMore: Boolean, vararg data: List<PtStudentListV2.StudentBean>) {
        if (success) {
            if (isLoadMore) {
                binding.smartRefresh.finishLoadMore()
                mListAdapter.addData(data[0])
                mListAdapter.notifyDataSetChanged()
            } else {
                binding.smartRefresh.finishRefresh()
                mListAdapter.isUseEmpty(true)
                mListAdapter.setNewData(data[0])
            }
            // Checked after both paths, so even a first page can end paging.
            if(noMoreData){
                binding.smartRefresh.finishLoadMoreWithNoMoreData()
            }
        } else {
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
        }
    }

    override fun getViewBinding(): StudentsActivitySearchBinding {
        return StudentsActivitySearchBinding.inflate(layoutInflater)
    }
}
