/*
 * Lets the user tick coach types in a list and returns the ticked set to the caller with result
 * code 102 under "CHOSE_COACH_TYPE". onCreate seeds the selection from the "COACH_TYPE" extra. The
 * presenter then loads all types and calls showCoachType, which marks preselected items, builds
 * the RecyclerView and wires clicks. Each click flips an item's checked flag, updates
 * choseCoachTypeList and redraws rows through the inner adapter. The back arrow and the back key
 * both return the current selection.
 */
package com.calderio.user_impl.ui.submitinfostepone.choosecoachtype

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.utils.LogUtils
import com.calderio.user_impl.R
import com.calderio.user_impl.databinding.UserActivityChooseCoachTypeBinding
import com.calderio.user_impl.models.CoachTypeBean
import com.calderio.basicres.widget.decoration.LinearItemDivider
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/user/chooseCoachType")
class ChooseCoachTypeActivity : BaseActivity<UserActivityChooseCoachTypeBinding>(), ChooseCoachTypeContract.View {

    /**
     * The presenter receives this activity as its view and is what later delivers the loaded list
     * to showCoachType.
     */
    private val mPresenter = bindPresenter<ChooseCoachTypeContract.Presenter>(ChooseCoachTypePresenter(this))
    private var mAdapter: ChooseCoachTypeAdapter? = null
    private var lastSelectPos: Int = -1
    var lastSelectCoachTypes: Int = 0
    /**
     * True until the first click after the list is built; showCoachType sets it back to true.
     */
    private var isInit: Boolean = true

    /**
     * The selection sent back to the caller; it starts as a copy of mCoachTypeListDefault and is
     * edited by row clicks.
     */
    private val choseCoachTypeList = ArrayList<CoachTypeBean>()

    @Autowired(name = "COACH_TYPE")
    lateinit var mCoachTypeListDefault: ArrayList<CoachTypeBean>

    fun initView() {
        // Drops duplicates using CoachTypeBean's equals and hashCode; after the HashSet round
        // trip, the order need not match the incoming order.
        val set = HashSet<CoachTypeBean>(choseCoachTypeList)
        choseCoachTypeList.clear()
        choseCoachTypeList.addAll(set)
        binding.ivChooseCityBack.setOnClickListener {
            setResult(
                102,
                Intent().putParcelableArrayListExtra("CHOSE_COACH_TYPE", choseCoachTypeList)
            )
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // Replaces the injected value with the parcelable list under the same key. When that extra
        // is absent it falls back to an empty list, so later reads of the lateinit field find it
        // initialised.
        mCoachTypeListDefault = intent.getParcelableArrayListExtra("COACH_TYPE") ?: ArrayList()
        choseCoachTypeList.clear()
        choseCoachTypeList.addAll(mCoachTypeListDefault)
        initView()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The result is set before the default back handling closes the activity, so the caller
        // receives the current selection.
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(
                102,
                Intent().putParcelableArrayListExtra("CHOSE_COACH_TYPE", choseCoachTypeList)
            )

        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getViewBinding() = UserActivityChooseCoachTypeBinding.inflate(layoutInflater)

    override fun showCoachType(coachTypeList: List<CoachTypeBean>) {
        for (i in 0 until coachTypeList.size) {
            // Preselection is a text match: an item is checked when its name occurs anywhere in
            // the string form of the default list, not when beans compare equal.
            if (mCoachTypeListDefault.toString().contains(coachTypeList[i].name)) {
                coachTypeList[i].checked = 1
            } else {
                coachTypeList[i].checked = 0
            }
        }
        LogUtils.log(6, LogUtils.TAG, "showCoachType == $mCoachTypeListDefault $isInit  coachTypeList === $coachTypeList")
        // The adapter holds these same bean objects, so the checked flags set above and by clicks
        // are what each row renders.
        mAdapter = ChooseCoachTypeAdapter(R.layout.user_item_choose_city, coachTypeList)
        binding.rvCoachType.addItemDecoration(
            LinearItemDivider(
                this, LinearLayoutManager.VERTICAL,
                1, Color.parseColor("#F5F5F5")
            )
        )
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvCoachType.setLayoutManager(layoutManager)
        binding.rvCoachType.setAdapter(mAdapter)
        isInit = true
        // Removal relies on CoachTypeBean equality, since choseCoachTypeList may hold the
        // instances from the intent rather than the adapter's own beans.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            isInit = false
            val item = adapter.data[position] as CoachTypeBean
            if (item.checked == 1) {
                choseCoachTypeList.remove(item)
                item.checked = 0
            } else {
                item.checked = 1
                choseCoachTypeList.add(item)
            }
            LogUtils.log(6, LogUtils.TAG, "item ==== ${item.checked}  choseCoachTypeList === $choseCoachTypeList")
            mAdapter!!.pickCoachType(position, item)
        }
    }

    inner class ChooseCoachTypeAdapter(
        private val layoutId: Int,
        coachTypeList: List<CoachTypeBean>
    ) :
        BaseQuickAdapter<CoachTypeBean, BaseViewHolder>(layoutId, coachTypeList) {
        /**
         * Checked rows get the highlight text colour and a visible tick icon; unchecked rows get
         * grey text and a hidden tick.
         */
        public override fun convert(helper: BaseViewHolder?, item: CoachTypeBean?) {
            // Before any click each row shows its own flag; afterwards rebound rows also show their own flag
            if (isInit) {
                if (item!!.checked == 1) {
                    helper!!.setTextColor(R.id.tv_city_title, Color.parseColor("#FF00C3AA"))
                    helper.setVisible(R.id.iv_choose_city_checked, true)
                } else {
                    helper!!.setTextColor(R.id.tv_city_title, Color.parseColor("#FF4A4A4A"))
                    helper.setVisible(R.id.iv_choose_city_checked, false)
                }
            } else {
                if (item!!.checked == 1) {
                    helper!!.setTextColor(R.id.tv_city_title, Color.parseColor("#FF00C3AA"))
                    helper.setVisible(R.id.iv_choose_city_checked, true)
                } else {
                    helper!!.setTextColor(R.id.tv_city_title, Color.parseColor("#FF4A4A4A"))
                    helper.setVisible(R.id.iv_choose_city_checked, false)
                }
            }
            helper.setText(R.id.tv_city_title, item!!.name)
        }

        /**
         * Redraws the previously clicked row, then the current one, and remembers the current
         * position. For example, clicking row 2 refreshes only row 2, since lastSelectPos is -1;
         * clicking row 5 next refreshes rows 2 and 5.
         */
        fun pickCoachType(position: Int, coachTypeBean: CoachTypeBean) {
            // Stores the clicked item's new flag: 1 if it was just checked, 0 if it was just
            // unchecked.
            lastSelectCoachTypes = coachTypeBean.checked
            if (lastSelectPos != -1) {
                notifyItemChanged(lastSelectPos)
            }
            notifyItemChanged(position)
            lastSelectPos = position
        }
    }
}
