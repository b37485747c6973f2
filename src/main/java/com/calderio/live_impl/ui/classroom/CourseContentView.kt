package com.calderio.live_impl.ui.classroom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calderio.live_impl.R
import com.calderio.live_impl.databinding.ItemActionBinding
import com.calderio.live_impl.databinding.ItemActionChildBinding
import com.calderio.live_impl.databinding.ItemActionHeaderBinding
import com.calderio.live_impl.model.LiveCourseDetail

/**
 * 课程内容面板：按分类列出动作及其进阶、退阶动作，点选即播放，正在播放的一项高亮
 */
class CourseContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseEmbedView(context, attrs, defStyleAttr) {

    interface OnActionSelectedListener {
        fun action(dataIndex: IntArray)

        fun childAction(dataIndex: IntArray)
    }

    /** 一行：分类标题（index 一位）、动作（两位）或进阶/退阶动作（四位：分类、动作、1 进阶 2 退阶、序号） */
    private class Row(val index: IntArray, val title: String, val action: LiveCourseDetail.ActionCategoryListBean.ActionBean?)

    private val rows = mutableListOf<Row>()
    private var playingIndex = intArrayOf()
    private var onActionSelectedListener: OnActionSelectedListener? = null

    override fun layoutResId() = R.layout.popup_live_course_content

    init {
        findViewById<View>(R.id.tv_close_popup).setOnClickListener { hide() }
        findViewById<RecyclerView>(R.id.rv_actionList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ActionAdapter()
        }
    }

    fun setOnActionSelectedListener(listener: OnActionSelectedListener) {
        onActionSelectedListener = listener
    }

    fun setCourseContent(detail: LiveCourseDetail, playing: IntArray) {
        findViewById<android.widget.TextView>(R.id.tv_course_title).text = detail.title
        findViewById<android.widget.TextView>(R.id.tv_course_time).text = "${detail.durationMin}分钟"
        findViewById<android.widget.TextView>(R.id.tv_course_desc).text = detail.desc?.toString().orEmpty()
        rows.clear()
        detail.actionCategoryList.forEachIndexed { c, category ->
            rows.add(Row(intArrayOf(c), category.title, null))
            category.list.forEachIndexed { a, action ->
                rows.add(Row(intArrayOf(c, a), action.name, action))
                action.upperList?.forEachIndexed { k, child -> rows.add(Row(intArrayOf(c, a, 1, k), child.name, child)) }
                action.lowerList?.forEachIndexed { k, child -> rows.add(Row(intArrayOf(c, a, 2, k), child.name, child)) }
            }
        }
        playActionOfIndex(playing)
    }

    fun playActionOfIndex(index: IntArray) {
        playingIndex = index
        findViewById<RecyclerView>(R.id.rv_actionList).adapter!!.notifyDataSetChanged()
    }

    private inner class ActionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size

        override fun getItemViewType(position: Int) = rows[position].index.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = when (viewType) {
                1 -> ItemActionHeaderBinding.inflate(inflater, parent, false).root
                2 -> ItemActionBinding.inflate(inflater, parent, false).root
                else -> ItemActionChildBinding.inflate(inflater, parent, false).root
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            val playing = row.index.contentEquals(playingIndex)
            when (row.index.size) {
                1 -> ItemActionHeaderBinding.bind(holder.itemView).tvActionListHeader.text = row.title
                2 -> with(ItemActionBinding.bind(holder.itemView)) {
                    tvActionTitle.text = row.title
                    tvActionCount.text = row.action!!.num
                    Glide.with(context).load(row.action.imageUrl).placeholder(R.drawable.bg_img_placeholder).into(rivActionImg)
                    background.setBackgroundColor(if (playing) Color.parseColor("#1A00C3AA") else Color.TRANSPARENT)
                    root.setOnClickListener { onActionSelectedListener?.action(row.index) }
                }
                else -> with(ItemActionChildBinding.bind(holder.itemView)) {
                    tvActionTitle.text = row.title
                    tvActionTag.text = if (row.index[2] == 1) "进阶" else "退阶"
                    Glide.with(context).load(row.action!!.imageUrl).placeholder(R.drawable.bg_img_placeholder).into(rivActionImg)
                    background.setBackgroundColor(if (playing) Color.parseColor("#1A00C3AA") else Color.TRANSPARENT)
                    root.setOnClickListener { onActionSelectedListener?.childAction(row.index) }
                }
            }
        }
    }
}
