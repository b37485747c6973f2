package com.calderio.lazycoach

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.calderio.basicres.eventbus.TabChangeEvent
import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.widget.bottombar.BottomBar
import com.calderio.power.common.widget.bottombar.BottomBarTab
import com.calderio.power.event.BaseEvent
import com.calderio.power.http.HttpRequestPool
import com.calderio.power.utils.StatusBarUtil
import com.calderio.user_export.UserService
import com.calderio.user_export.event.PtCoachAssessTypeEvent
import com.calderio.user_export.event.PtUnreadLeaveCountEvent
import com.calderio.user_export.event.PtUnreadMedalMsgEvent
import com.calderio.user_export.event.PtUnreadMessageCountEvent

import kotlinx.android.synthetic.main.activity_main.*

import unnamed.ContextColor
import unnamed.EventBus
import unnamed.Router

class MainActivity : BaseActivity() {

    private var coachType = 0
    private var starLevel = 1
    private var unreadMessageCount = 0
    private var unreadLeaveCount = 0
    private var medalUpdate = false

    private val fragments = arrayOfNulls<Fragment>(5)

    private val itemNames = arrayOf(
        R.string.bottomBarTab_class,
        R.string.bottomBarTab_second,
        R.string.bottomBarTab_score,
        R.string.bottomBarTab_third,
        R.string.bottomBarTab_fourth
    )
    private val itemIcons = arrayOf(
        R.drawable.ic_tab_class,
        R.drawable.ic_tab_table,
        R.drawable.ic_tab_score_bg,
        R.drawable.ic_tab_member,
        R.drawable.ic_tab_mine
    )

    private val nItemIcons = arrayOf(
        R.drawable.ic_tab_class_n,
        R.drawable.ic_tab_table_n,
        R.drawable.ic_tab_score_bg,
        R.drawable.ic_tab_member_n,
        R.drawable.ic_tab_mine_n
    )

    override fun getLayoutRes(): Int {
        return R.layout.activity_main
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initCenterTabImg(selected:Boolean){
        if (selected) {
            if (coachType == 2) {
                when (starLevel) {
                    2 -> bottomImg.setImageResource(R.mipmap.ic_tab_score_s0202)
                    3 -> bottomImg.setImageResource(R.mipmap.ic_tab_score_s0203)
                    else -> bottomImg.setImageResource(R.mipmap.ic_tab_score_s0201)
                }
                bottomBar.getItem(2)
                    .textView.setTextColor(ContextColor.b(this@MainActivity, R.color.tab_select_origin))
            } else {
                when (starLevel) {
                    2 -> bottomImg.setImageResource(R.mipmap.ic_tab_score_s0102)
                    3 -> bottomImg.setImageResource(R.mipmap.ic_tab_score_s0103)
                    else -> bottomImg.setImageResource(R.mipmap.ic_tab_score_s0101)
                }
                bottomBar.getItem(2)
                    .textView.setTextColor(ContextColor.b(this@MainActivity, R.color.tab_select))
            }
        } else {
            when (starLevel) {
                2 -> bottomImg.setImageResource(R.mipmap.ic_tab_score02)
                3 -> bottomImg.setImageResource(R.mipmap.ic_tab_score03)
                else -> bottomImg.setImageResource(R.mipmap.ic_tab_score01)
            }
        }
    }

    private fun initView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        val transaction = supportFragmentManager.a()
        if (supportFragmentManager.e(getString(itemNames[0])) == null) {
            fragments[0] = Router.c().a("/home/homeFragment").navigation() as Fragment
            fragments[1] = Router.c().a("/home/courseTableFragment").navigation() as Fragment
            fragments[2] = Router.c().a("/rebellion/scoreFragment").navigation() as Fragment
            fragments[3] = Router.c().a("/students/studentsFragment").navigation() as Fragment
            fragments[4] = Router.c().a("/user/userFragment").navigation() as Fragment
            transaction.c(R.id.content, fragments[0]!!, getString(itemNames[0]))
            transaction.h()
        }
        for (i in itemNames.indices) {
            val item = BottomBarTab(
                this,
                itemIcons[i],
                nItemIcons[i],
                getString(itemNames[i])
            )
            bottomBar!!.addItem(item)
        }
        bottomBar!!.setOnTabSelectedListener(object : BottomBar.OnTabSelectedListener {
            override fun onTabSelected(position: Int, prePosition: Int) {
                if (prePosition == 2) {
                    initCenterTabImg(false)
                }
                if (position == 2) {
                    initCenterTabImg(true)
                }

                showHideFragment(
                    position,
                    prePosition
                )
                queryPtMessage()
            }

            override fun onTabUnselected(position: Int) {

            }

            override fun onTabReselected(position: Int) {

            }
        })

        bottomBar.setCurrentItem(0)

        bottomImg.setOnClickListener {
            bottomBar!!.setCenterBarSelect()
        }
    }

    override fun onStart() {
        super.onStart()
        queryPtMessage()
        EventBus.c().q(TabChangeEvent::class.java)?.let {
            bottomBar.setCurrentItem(it.index)
        }
    }

    private fun queryPtMessage() {
        val userService = AppJoint.service(UserService::class.java)
        userService.queryPtMessage()
    }

    private fun setTabUnreadTagVisible(position: Int, visible: Boolean) {
        bottomBar!!.getItem(position).setUnreadTagVisible(visible)
    }

    private fun initUnreadTag(){
        if (unreadMessageCount + unreadLeaveCount > 0 || medalUpdate) {
            setTabUnreadTagVisible(4, true)
        } else {
            setTabUnreadTagVisible(4, false)
        }
    }

    private fun showHideFragment(position: Int, prePosition: Int) {
        val transaction = supportFragmentManager.a()
        transaction.n(fragments[prePosition]!!)
        if (supportFragmentManager.e(getString(itemNames[position])) == null) {
            transaction.c(R.id.content, fragments[position]!!, getString(itemNames[position]))
        } else {
            transaction.p(fragments[position]!!)
        }
        transaction.h()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val f1 = supportFragmentManager.e(getString(itemNames[0]))
        val f2 = supportFragmentManager.e(getString(itemNames[1]))
        val f3 = supportFragmentManager.e(getString(itemNames[2]))
        val f4 = supportFragmentManager.e(getString(itemNames[3]))

        f1?.onActivityResult(requestCode, resultCode, data)
        f2?.onActivityResult(requestCode, resultCode, data)
        f3?.onActivityResult(requestCode, resultCode, data)
        f4?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        HttpRequestPool.getPool().outAll()
    }

    override fun onEventStart(event: BaseEvent) {
        super.onEventStart(event)
        when (event) {
            is PtUnreadMessageCountEvent -> {
                unreadMessageCount = event.unreadCount
                initUnreadTag()
            }
            is PtUnreadLeaveCountEvent -> {
                unreadLeaveCount = event.unreadCount
                initUnreadTag()
            }
            is PtUnreadMedalMsgEvent -> {
                medalUpdate = event.unreadMedalMsg
                initUnreadTag()
            }
            is PtCoachAssessTypeEvent -> {
                coachType = event.coachType
                bottomBar.getItem(2).setCoachType(coachType)
                starLevel = event.starLevel
                initCenterTabImg(bottomBar.currentItemPosition == 2)
            }
        }
    }
}
