/*
 * Holds optional global callbacks that receive a fragment's trackInfo map on lifecycle events.
 */
package com.calderio.power.common.base

/**
 * Fragment生命周期
 */
object BaseFragmentLifecycleObservers {
    var onStartObserver: ((Map<String, Any>) -> Unit)? = null
    var onEndObserver: ((Map<String, Any>) -> Unit)? = null
}
