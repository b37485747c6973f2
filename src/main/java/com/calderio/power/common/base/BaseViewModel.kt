package com.calderio.power.common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * ViewModel 基类：在主线程起协程，页面销毁时一并取消
 */
open class BaseViewModel : ViewModel() {

    val mException = MutableLiveData<Throwable>()

    private val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun launch(block: suspend CoroutineScope.() -> Unit) {
        uiScope.launch { block() }
    }

    /**
     * 主线程执行 tryBlock，出错交给 catchBlock，最后执行 finallyBlock；
     * 协程被取消时，handleCancellationExceptionManually 为 true 才交给 catchBlock
     */
    fun launchOnUITryCatch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(Throwable) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit,
        handleCancellationExceptionManually: Boolean
    ) {
        uiScope.launch {
            try {
                tryBlock()
            } catch (e: Throwable) {
                if (e !is CancellationException || handleCancellationExceptionManually) {
                    catchBlock(e)
                } else {
                    throw e
                }
            } finally {
                finallyBlock()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        uiScope.cancel()
    }
}
