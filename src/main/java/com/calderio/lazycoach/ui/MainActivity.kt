package com.calderio.lazycoach.ui

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calderio.basicres.eventbus.TabChangeEvent
import com.calderio.basicres.popup.questionnaire.QuestionnaireGlobalPopup
import com.calderio.basicres.statics.BaseUrl
import com.calderio.basicres.statics.LocationStatic
import com.calderio.jointcore.AppJoint
import com.calderio.lazycoach.R
import com.calderio.lazycoach.databinding.ActivityMainBinding
import com.calderio.lazycoach.dialog.UpgradePopup
import com.calderio.lazycoach.model.CheckAppData
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.widget.bottombar.BottomBar
import com.calderio.power.common.widget.bottombar.BottomBarTab
import com.calderio.power.event.BaseEvent
import com.calderio.power.http.HttpRequestPool
import com.calderio.power.third.jpush.PushNotificationUtils
import com.calderio.power.utils.StatusBarUtil
import com.calderio.user_export.UserService
import com.calderio.user_export.event.PtCoachAssessTypeEvent
import com.calderio.user_export.event.PtUnreadLeaveCountEvent
import com.calderio.user_export.event.PtUnreadMedalMsgEvent
import com.calderio.user_export.event.PtUnreadMessageCountEvent
import com.tencent.bugly.beta.Beta
import org.greenrobot.eventbus.EventBus
import razerdp.basepopup.BasePopupWindow

/**
 * 主页：底部五个标签，各由路由加载一个页面，中间标签的图标随教练类型与星级变化
 */
@Route(path = "/app/main/activity")
class MainActivity : BaseActivity<ActivityMainBinding>(), MainContract.View {

    companion object {
        //打开主页时选中的标签
        var defaultTabIndex = 0
    }

    private val mPresenter: MainContract.Presenter = bindPresenter(MainPresenter(this))

    private var coachType = 0
    private var starLevel = 1
    private var unreadMessageCount = 0
    private var unreadLeaveCount = 0
    private var medalUpdate = false
    private val shownUpgrades = HashSet<Int>()

    private val fragments = arrayOfNulls<Fragment>(5)

    private val fragmentRoutes = arrayOf(
        "/home/homeFragment",
        "/home/courseTableFragment",
        "/rebellion/scoreFragment",
        "/students/studentsFragment",
        "/user/userFragment"
    )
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

    override fun getViewBinding() = ActivityMainBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        PushNotificationUtils.startPushCustomService(this, intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushNotificationUtils.startPushCustomService(this, intent)
    }

    private fun initCenterTabImg(selected: Boolean) {
        val bottomImg = binding.bottomImg
        if (selected) {
            if (coachType == 2) {
                when (starLevel) {
                    2 -> bottomImg.setImageResource(R.mipmap.ic_tab_score_s0202)
                    3 -> bottomImg.setImageResource(R.mipmap.ic_tab_score_s0203)
                    else -> bottomImg.setImageResource(R.mipmap.ic_tab_score_s0201)
                }
                binding.bottomBar.getItem(2).textView.setTextColor(ContextCompat.getColor(this, R.color.tab_select_origin))
            } else {
                when (starLevel) {
                    2 -> bottomImg.setImageResource(R.mipmap.ic_tab_score_s0102)
                    3 -> bottomImg.setImageResource(R.mipmap.ic_tab_score_s0103)
                    else -> bottomImg.setImageResource(R.mipmap.ic_tab_score_s0101)
                }
                binding.bottomBar.getItem(2).textView.setTextColor(ContextCompat.getColor(this, R.color.tab_select))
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
        for (i in fragmentRoutes.indices) {
            fragments[i] = supportFragmentManager.findFragmentByTag(getString(itemNames[i]))
                ?: ARouter.getInstance().build(fragmentRoutes[i]).navigation() as Fragment?
        }
        val bottomBar = binding.bottomBar
        for (i in itemNames.indices) {
            bottomBar.addItem(BottomBarTab(this, itemIcons[i], nItemIcons[i], getString(itemNames[i])))
        }
        bottomBar.setOnTabSelectedListener(object : BottomBar.OnTabSelectedListener {
            override fun onTabSelected(position: Int, prePosition: Int) {
                if (prePosition == 2) {
                    initCenterTabImg(false)
                }
                if (position == 2) {
                    initCenterTabImg(true)
                }
                showHideFragment(position, prePosition)
                queryPtMessage()
                mPresenter.checkUpgrade(position)
            }

            override fun onTabUnselected(position: Int) {}

            override fun onTabReselected(position: Int) {}
        })
        showHideFragment(0, -1)
        initCenterTabImg(false)
        bottomBar.setCurrentItem(defaultTabIndex)
        binding.bottomImg.setOnClickListener { bottomBar.setCenterBarSelect() }
    }

    override fun onStart() {
        super.onStart()
        queryPtMessage()
        EventBus.getDefault().removeStickyEvent(TabChangeEvent::class.java)?.let {
            binding.bottomBar.setCurrentItem(it.index)
        }
    }

    private fun queryPtMessage() {
        AppJoint.service(UserService::class.java).queryPtMessage()
    }

    private fun initUnreadTag() {
        binding.bottomBar.getItem(4).setUnreadTagVisible(unreadMessageCount + unreadLeaveCount > 0 || medalUpdate)
    }

    private fun showHideFragment(position: Int, prePosition: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        fragments.getOrNull(prePosition)?.let { transaction.hide(it) }
        fragments[position]?.let {
            if (it.isAdded) transaction.show(it) else transaction.add(R.id.content, it, getString(itemNames[position]))
        }
        transaction.commitAllowingStateLoss()
    }

    override fun setUpdateAppStatus(data: CheckAppData) {
        val hasGuide = !data.remindGuides.isNullOrEmpty() && data.remindGuides!![0].operGuideImgs.isNotEmpty()
        if ((data.homepagePopUpStatus != 1 && !hasGuide) || !shownUpgrades.add(data.id)) {
            return
        }
        val popup = UpgradePopup(this, data, { Beta.checkUpgrade() }, {
            ARouter.getInstance().build("/web/rebellion/activity")
                .withString("linkUrl", BaseUrl.PTQOS + "/index.html#/versionRecords/list")
                .navigation(this)
        })
        //更新弹窗关闭后再显示等待中的问卷
        LocationStatic.isShowUpdatePopup = true
        popup.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                LocationStatic.isShowUpdatePopup = false
                QuestionnaireGlobalPopup().show()
            }
        })
        popup.showPopupWindow()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragments.forEach { if (it?.isAdded == true) it.onActivityResult(requestCode, resultCode, data) }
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
                binding.bottomBar.getItem(2).setCoachType(coachType)
                starLevel = event.starLevel
                initCenterTabImg(binding.bottomBar.currentItemPosition == 2)
            }
        }
    }
}
