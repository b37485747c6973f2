/*
 * Keeps a process-wide stack of Activity references so code outside an activity can find the top
 * screen or finish groups of screens. The stack lives in the companion, is created lazily by
 * pushActivity, and entries leave through popActivity, endActivity, endTopActivity or
 * finishActivity(Activity) and the loops built on them. Most methods dereference the stack with
 * !!, so pushActivity must run first. Methods that only call finish() leave their entries in the
 * stack.
 */
package com.calderio.power.utils

import android.app.Activity
import android.app.LauncherActivity
import java.lang.ref.WeakReference
import java.util.Stack

class ActivityManager private constructor() {

    companion object {

        /**
         * Null until the first pushActivity.
         */
        var activityStack: Stack<Activity>? = null
        val instance: ActivityManager = ActivityManager()
        @JvmName("instanceOf") fun getInstance() = instance
        @JvmName("activityStackOf") fun getActivityStack() = activityStack

    }

    //当前页面
    fun currentActivity(): Activity? {
        // The last element is the most recently pushed activity still tracked; an empty stack
        // gives null.
        var activity: Activity? = null
        if (!activityStack!!.empty())
            activity = activityStack!!.lastElement()
        return activity
    }

    /**
     * 获取当前activity的弱引用
     */
    fun currentActivityWeak(): WeakReference<Activity?> {
        // The stack still holds a strong reference, so the referent stays reachable while it is
        // tracked.
        var activity: Activity? = null
        if (!activityStack!!.empty())
            activity = activityStack!!.lastElement()
        return WeakReference(activity)
    }

    //结束当前页面，保留可选参数
    fun endActivity(activity: Activity?) {
        if (activity != null) {
            activity.finish()
            activityStack!!.remove(activity)
        }
    }

    //结束栈顶部activity
    fun endTopActivity() {
        // pop throws EmptyStackException on an empty stack; the entry is removed before finish
        // runs.
        val activity = activityStack!!.pop()
        activity.finish()

    }


    /**
     * 结束指定类名的Activity
     */

    fun finishActivity(clazz: Class<*>) {
        // Exact class equality, so subclasses of clazz are not matched; matched entries are
        // finished but stay in the stack.
        val size = activityStack!!.size
        var i = 0
        while (i < size) {
            if (activityStack!![i].javaClass == clazz) {
                activityStack!![i].finish()
                "结束页面：" + activityStack!![i]
            }
            i++
        }
    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivity() {
        // Each pass removes the top through endActivity, so the loop ends on an empty stack; a
        // null stack makes it a no-op.
        while (activityStack != null && !activityStack!!.empty()) {
            val activity = currentActivity()
            endActivity(activity)

        }
    }


    fun finishAllActivityExceptOne(cls: Class<out Activity>) {
        // Every entry leaves the stack; instances of cls are removed without finish. E.g. [A,
        // B(cls), C] finishes C and A and leaves B running but untracked.
        while (!activityStack!!.empty()) {
            val activity = currentActivity()
            if (activity!!::class.java == cls) {
                popActivity(activity)
            } else {
                endActivity(activity)
            }
        }
    }


    /**
     * Finishes every tracked activity but leaves all of them in the stack.
     */
    fun finishAllCurrentActivity() {
        val size = activityStack!!.size
        for (i in 0 until size) {
            activityStack!![i].finish()
        }
    }

    /**
     * 结束除下标为0之外的所有activity
     */
    fun finishAllEndActivity() {
        // Index 1 is removed on each pass, so the rest shift down: [A, B, C] ends B, then C,
        // leaving [A].
        while (1 < activityStack!!.size) {
            endActivity(activityStack!![1])
        }
    }

    /**
     * 结束所有的[LauncherActivity]
     */
    fun finishLaunchActivity() {
        // With an empty stack size is -1 and the loop never runs; matched entries stay in the
        // stack.
        val size = activityStack!!.size - 1
        var i = 0
        while (i <= size) {
            if (activityStack!![i].javaClass == LauncherActivity::class.java) {
                activityStack!![i].finish()
                "结束页面：" + activityStack!![i]
            }
            if (i == size) break
            i++
        }
    }


    //将指定activity 弹出栈
    fun popActivity(activity: Activity?) {
        if (activity != null) {
            activityStack!!.remove(activity)
        }
    }

    //弹出全部activity 除开指定的activity
    fun popAllActivityExceptOne(cls: Class<out Activity>) {
        // Removes from the top without finishing until an instance of cls is on top or the stack
        // is empty: [A(cls), B, C] leaves [A].
        while (true) {
            val activity = currentActivity() ?: break
            if (activity::class.java == cls) {
                break
            }
            popActivity(activity)
        }
    }

    fun pushActivity(activity: Activity) {
        if (activityStack == null) {
            activityStack = Stack()
        }
        activityStack!!.add(activity)


    }

    /**
     * 结束指定的Activity
     */
    fun finishActivity(activity: Activity?) {
        if (activity != null) {
            activity.finish()
            activityStack!!.remove(activity)
        }
    }


}
