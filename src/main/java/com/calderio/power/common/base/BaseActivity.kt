/*
 * Provides a base activity that takes its ViewBinding from the subclass and registers itself on
 * the ActivityManager stack. It also wires presenters, EventBus and a loading dialog into the
 * lifecycle. onCreate pushes the activity and sets the binding's root as content; onDestroy hides
 * the dialog and pops the activity. EventBus registration follows onStart and onStop, so events
 * arrive only while the activity is started. onStart also hands trackInfo to the
 * BaseActivityLifecycleObservers hook. A presenter bound through bindPresenter observes the
 * lifecycle and receives activity results.
 */
package com.calderio.power.common.base

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.calderio.power.common.widget.Itoast.IToast
import com.calderio.power.event.BaseEvent
import com.calderio.power.utils.ActivityManager
import com.calderio.power.utils.LogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity(), BaseView {

    lateinit var binding: T
    private var loadingDialog: com.calderio.power.common.widget.dialog.LoadingDialog? = null
    private var presenter: BasePresenter? = null

    /**
     * Page parameters handed to the onStartObserver hook on every start; subclasses fill this map.
     */
    val trackInfo = HashMap<String, Any>()

    companion object {

    }

    /**
     * 直接返回一个子类必须实现的ViewBinding类型
     */
    abstract fun getViewBinding(): T

    /**
     * Stores the presenter for onActivityResult and adds it as a lifecycle observer; the unchecked
     * cast returns it as whatever type the caller names, and throws ClassCastException at the use
     * site if that type does not match.
     */
    open fun <T> bindPresenter(p: BasePresenter): T {
        presenter = p
        lifecycle.addObserver(p)
        return p as T
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        checkUpdate()
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop keeps the pair balanced across repeated
        // start and stop cycles.
        EventBus.getDefault().register(this)
        //统计用户的页面活跃度
        BaseActivityLifecycleObservers.onStartObserver?.invoke(trackInfo)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        if (loadingDialog != null) {
            if (loadingDialog!!.isVisible) {
                loadingDialog?.hide()
            }
        }
        ActivityManager.getInstance().popActivity(this)
        super.onDestroy()
    }

    /**
     * The base handlers only log the sender class and the event class; subclasses override them to
     * react to BaseEvent posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventStart(event: BaseEvent) {
        LogUtils.log(
            Log.DEBUG, LogUtils.TAG,
            "Sender is " + event.sender.name +
                ",event is " + event.javaClass.name
        )
    }

    /**
     * As a sticky subscriber, this handler also receives the last posted sticky BaseEvent as soon
     * as onStart registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    open fun onStickyEventStart(event: BaseEvent) {
        LogUtils.log(
            Log.DEBUG, LogUtils.TAG,
            "Sender is " + event.sender.name +
                ",event is " + event.javaClass.name
        )
    }

    override fun showLoading(loadMsg: String) {
        // The dialog is built once with the first message; later calls reuse it, so a new loadMsg
        // has no effect until hideLoading clears the cached dialog.
        if (loadingDialog == null) {
            loadingDialog = com.calderio.power.common.widget.dialog.LoadingDialog.Builder(
                this
            ).setContent(loadMsg)
        }
        loadingDialog!!.show(supportFragmentManager)
    }

    override fun showToast(s: String?) {
        IToast.show(this, s)
    }

    override fun addBackAction(view: View) {
        view.setOnClickListener {
            onBack()
        }
    }

    override fun hideLoading() {
        if (loadingDialog != null) {
            // Only a dialog attached to a fragment manager is hidden and dropped; a dialog not yet
            // added stays cached.
            if (loadingDialog!!.isAdded) {
                loadingDialog?.hide()
                loadingDialog = null
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBack() {
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key goes to onBack, which finishes the activity by default, and false is
        // returned; other keys get the default handling.
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            onBack()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityManager.getInstance().pushActivity(this)
        // binding is lateinit, so it must be assigned here before setContentView and before
        // subclass code that runs after super.onCreate reads it.
        binding = getViewBinding()
        setContentView(binding.root)
    }

    private fun checkUpdate() {
    }

}
