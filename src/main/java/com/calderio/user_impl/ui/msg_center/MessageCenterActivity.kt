/*
 * Shows a paged list of messages with pull-to-refresh and load-more, and a banner asking the user
 * to turn notifications on. User actions go to the presenter, which calls back showMessage with
 * each page result or resetRefreshNoMore after a mark-all-read call. In onCreate, initView wires
 * the list and the listeners before initReminder decides on the banner. A Hawk flag keeps the
 * banner hidden for good once its button has been tapped.
 */
package com.calderio.user_impl.ui.msg_center

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.jpush.android.api.JPushInterface

import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.utils.PermissionsUtils
import com.calderio.user_impl.R
import com.calderio.user_impl.databinding.UserActivityMessageCenterBinding
import com.calderio.user_impl.models.PtMessageList

import androidx.core.app.NotificationManagerCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.orhanobut.hawk.Hawk

@Route(path = "/user/messageCenter")
class MessageCenterActivity : BaseActivity<UserActivityMessageCenterBinding>(),
    MessageCenterContract.View {
    /**
     * Created when the activity object is constructed, before onCreate, with this activity as its
     * view.
     */
    private val mPresenter: MessageCenterContract.Presenter =
        bindPresenter(MessageCenterPresenter(this)) as MessageCenterContract.Presenter
    /**
     * Starts empty; showMessage replaces its rows with page 1 and appends later pages.
     */
    private val mListAdapter: MessageListAdapter = MessageListAdapter(arrayListOf())

    private fun initReminder() {
        val isPermissionGranted = PermissionsUtils.isPermissionGranted(
            this,
            "android.permission-group.NOTIFICATIONS"
        )
        val isEnabledNotification = NotificationManagerCompat.from(this).areNotificationsEnabled()
        // Becomes true once the open-notification button has been tapped, so the banner is not
        // shown again.
        val hasReminderNotOpen: Boolean =
            Hawk.get(getString(R.string.has_reminder_notification_not_open), false) as Boolean
        // The permission request runs whether or not the banner is shown.
        if (!isPermissionGranted) {
            JPushInterface.requestRequiredPermission(this)
        }
        // The banner appears only when notifications are off and the user has not tapped its
        // button; otherwise it keeps the layout's visibility.
        if (!isEnabledNotification && !hasReminderNotOpen) {
            binding.llayoutNotificationNotOpen.visibility = View.VISIBLE
        }
    }

    private fun initView() {
        // The dash stays until a successful response puts the unread count in the brackets.
        findViewById<TextView>(R.id.tv_title).text = "消息中心(-)"
        val mBtNavBack: View = findViewById(R.id.iconBt_navBack)
        addBackAction(mBtNavBack)

        binding.recMsgList.layoutManager = LinearLayoutManager(this)
        binding.recMsgList.adapter = mListAdapter
        // Inflated with the list as parent but not attached, so its layout params resolve while
        // the adapter decides where to place it.
        val emptyView: View =
            LayoutInflater.from(this).inflate(R.layout.user_list_empty, binding.recMsgList, false)
        mListAdapter.setEmptyView(emptyView)
        // The position is passed unchanged, and the presenter uses it as an index into its stored
        // message list.
        mListAdapter.setOnItemClickListener { adapter, view, position ->
            mPresenter.onListItemClick(position)
        }

        binding.smartRefresh.setOnRefreshListener {
            // Clears any no-more state left by showMessage, so load-more works again after a
            // refresh.
            binding.smartRefresh.resetNoMoreData()
            mPresenter.onRefresh()
        }
        binding.smartRefresh.setOnLoadMoreListener {
            mPresenter.onLoadMore()
        }
        binding.imgBtCleanAll
            .setOnClickListener {
                mPresenter.onCleanAll()
            }
        binding.btOpenNotification.setOnClickListener(View.OnClickListener {
            // Remember the reminder was acted on, then open the app's notification settings
            try {
                // The flag is stored before the launch, so the banner stays hidden on later visits
                // even if the settings screen fails to open.
                Hawk.put(getString(R.string.has_reminder_notification_not_open), true)
                val localIntent = Intent()
                // Both the android.provider extras and the app_package/app_uid pair are given, so
                // settings screens that read either set of keys can find this app.
                localIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                localIntent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                localIntent.putExtra("android.provider.extra.CHANNEL_ID", applicationInfo.uid)
                localIntent.putExtra("app_package", packageName)
                localIntent.putExtra("app_uid", applicationInfo.uid)
                startActivity(localIntent);
            } catch (e: Throwable) {
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initView()
        initReminder()
    }

    /**
     * Called after mark-all-read succeeds, and reloads from page 1 so the unread markers and count
     * match the server.
     */
    override fun resetRefreshNoMore() {
        binding.smartRefresh.resetNoMoreData()
        mPresenter.onRefresh()
    }

    /**
     * Successful calls pass exactly one list, read as data[0]. Failed calls pass none, and the
     * failure branch never reads data.
     */
    override fun showMessage(
        unReadNum: String,
        isRefresh: Boolean,
        isNoMore: Boolean,
        isSuccess: Boolean,
        vararg data: List<PtMessageList.Message>
    ) {
        if (isSuccess) {
            findViewById<TextView>(R.id.tv_title).text = "消息中心(${unReadNum})"
            if (isRefresh) {
                // A page-1 result replaces the rows, while any other page is appended.
                mListAdapter.setNewData(data[0])
                binding.smartRefresh.finishRefresh()
            } else {
                mListAdapter.addData(data[0])
                binding.smartRefresh.finishLoadMore()
            }
            // Set once the rows received reach the server's total, which stops further load-more.
            if (isNoMore) binding.smartRefresh.finishLoadMoreWithNoMoreData()
        } else {
            // On failure both indicators are finished and the rows and title stay as they were.
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
        }
    }

    override fun getViewBinding(): UserActivityMessageCenterBinding {
        return UserActivityMessageCenterBinding.inflate(layoutInflater)
    }
}
