/*
 * Provides a base fragment that inflates a subclass-supplied ViewBinding for each view, forwards
 * lifecycle events to a bound presenter, and offers a loading dialog, toasts and EventBus
 * handling. The presenter must be bound before onCreate, because onCreate adds it as a lifecycle
 * observer. onViewCreated then runs the subclass's init and the presenter's onCreateView. EventBus
 * registration runs from the first onCreateView to onDestroy, across view recreations. trackInfo
 * goes to BaseFragmentLifecycleObservers on start and again each time the fragment is shown.
 */
package com.calderio.power.common.base

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.calderio.power.common.widget.Itoast.IToast
import com.calderio.power.event.BaseEvent
import com.calderio.power.utils.LogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment<T : ViewBinding> : com.calderio.power.common.base.BaseLocationFragment(),
    BaseView {

    private var presenter: BasePresenter? = null
    private var _binding: T? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it at any other time throws
     * NullPointerException.
     */
    val binding get() = _binding!!

    /**
     * 页面参数
     */
    val trackInfo = HashMap<String, Any>()

    /**
     * 需要观察的对象
     */
    private val lifecycleObservers = ArrayList<LifecycleCallback>()
    /**
     * Null is ignored, so onCreate still works when no presenter is bound; the list keeps each
     * observer once so that removeObservers can detach them all.
     */
    private fun addLifecycleObserver(lifecycle: LifecycleCallback?) {
        if (lifecycle == null) {
            return
        }
        if (!lifecycleObservers.contains(lifecycle)) {
            lifecycleObservers.add(lifecycle)
        }
        getLifecycle().addObserver(lifecycle)
    }

    /**
     * Detaches every tracked observer and then empties the list; called from onDestroy.
     */
    private fun removeObservers() {
        val len = lifecycleObservers.size
        for (i in 0 until len) {
            val lifecycleObserver = lifecycleObservers[i]
            lifecycle.removeObserver(lifecycleObserver)
        }
        lifecycleObservers.clear()
    }

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    companion object {
        /**
         * Inside instances, the member trackInfo shadows this shared map, so the lifecycle hooks
         * in this class pass the per-fragment map.
         */
        val trackInfo = HashMap<String, Any>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Checked because onCreateView runs again for each new view, while the registration made
        // the first time lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        _binding = getViewBinding(inflater, container)
        return binding.root
    }

    /**
     * Unlike the activity version, this only stores the presenter; it becomes a lifecycle observer
     * only if bound before onCreate runs.
     */
    open fun <T> bindPresenter(p: BasePresenter): T {
        presenter = p
        return p as T
    }

    /**
     * 让Fragment的生命周期方法与Presenter一一对应
     *
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addLifecycleObserver(presenter)
    }

    @Subscribe(threadMode = ThreadMode.MAIN) open fun onEventStart(event: BaseEvent) {
        LogUtils.log(Log.DEBUG, LogUtils.TAG,
            "Sender package is " + event.sender.getPackage()?.name +
                " , class is " + event.sender.name)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true) open fun onStickyEventStart(event: BaseEvent) {
        LogUtils.log(Log.DEBUG, LogUtils.TAG,
            "Sender package is " + event.sender.getPackage()?.name +
                " , class is " + event.sender.name)
    }

    override fun onStart() {
        super.onStart()
        //统计用户的页面活跃度
        com.calderio.power.common.base.BaseFragmentLifecycleObservers.onStartObserver?.invoke(
            trackInfo
        )
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        if (loadingDialog != null) {
            if (loadingDialog!!.isVisible) {
                loadingDialog?.hide()
            }
        }
        // Observers are detached before super.onDestroy, and EventBus is unregistered last to
        // match the registration made in onCreateView.
        removeObservers()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing a hidden fragment does not run onStart, so the tracking hook is fired here as
        // well to count the page as active again.
        if (!hidden) {
            com.calderio.power.common.base.BaseFragmentLifecycleObservers.onStartObserver?.invoke(
                trackInfo
            )
        }
    }

    private var loadingDialog: com.calderio.power.common.widget.dialog.LoadingDialog? = null

    override fun showLoading(loadMsg: String) {
        if (loadingDialog == null) {
            loadingDialog = com.calderio.power.common.widget.dialog.LoadingDialog.Builder(context).setContent(loadMsg)
        }
        // While the fragment is not both visible and resumed, the dialog is built and cached but
        // not displayed.
        if (isVisible && isResumed) {
            loadingDialog!!.show(childFragmentManager)
        }
    }

    override fun hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog!!.isAdded) {
                loadingDialog?.hide()
                loadingDialog = null
            }
        }
    }

    override fun showToast(s: String?) {
        IToast.show(activity, s)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (presenter != null) {
            presenter!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Left empty, so back handling and back buttons do nothing unless a subclass overrides these.
     */
    override fun onBack() {}

    /**
     * 添加返回点击事件
     *
     * @param view
     */
    override fun addBackAction(view: View) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs once the view exists, before the presenter's onCreateView.
        init()
        if (presenter != null) {
            presenter!!.onCreateView()
        }
    }

    abstract fun init()

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the destroyed view hierarchy is not held; binding throws until the next
        // onCreateView.
        _binding = null
    }

}
