/*
 * Holds optional global callbacks that receive an activity's trackInfo map on lifecycle events.
 */
package com.calderio.power.common.base

/**
 * Activity生命周期
 */
object BaseActivityLifecycleObservers {
    var onStartObserver: ((Map<String, Any>) -> Unit)? = null
    var onEndObserver: ((Map<String, Any>) -> Unit)? = null
}
