/*
 * Runs runtime-permission requests for an Activity or Fragment that must itself implement
 * PermissionCallbacks; every entry point throws RuntimeException otherwise. requestPermission
 * reports success at once below API 23 or when nothing is missing, and otherwise shows a rationale
 * dialog or asks the system directly. The host must forward its permission results to
 * onRequestPermissionsResult and its activity results to onActivityResult. A denial then leads
 * back to the rationale dialog or, when the system will no longer show a rationale, to a dialog
 * that opens the app's settings page. The latest dialog of each kind is kept in the shared fields.
 */
package com.calderio.rebellion.utils

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.calderio.rebellion.widget.popup.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionsUtils {
    /**
     * Each show call replaces these references with the dialog it just built.
     */
    private var rationaleDialog: AlertDialog? = null
    private var settingLeaderDialog: AlertDialog? = null

    /**
     * Confirm re-requests through the fragment when one is passed, so the result reaches the
     * fragment's handler, and through the activity otherwise. Cancel moves on to the settings
     * dialog instead of denying at once.
     */
    @TargetApi(23)
    private fun showPermissionRationale(activity: Activity, fragment: Fragment?, rational: String, requestCode: Int, permissions: Array<String>, callbacks: PermissionCallbacks) {
        rationaleDialog = AlertDialog.Builder(activity)
                .setContent(rational)
                .setConfirmButton("好") { dialog ->
                    dialog!!.dismiss()
                    if (fragment != null) {
                        fragment.requestPermissions(permissions, requestCode)
                    } else {
                        activity.requestPermissions(permissions, requestCode)
                    }
                }
                .setCancelButton("取消") { dialog ->
                    dialog.dismiss()
                    showSettingLeader(activity, callbacks.getToSetting(requestCode), requestCode, permissions, callbacks)
                }
                .show("RationaleDialog")
    }

    /**
     * A null text from getToSetting falls back to the built-in message. Cancelling this dialog is
     * the only path here that calls onPermissionsDenied.
     */
    private fun showSettingLeader(activity: Activity, toSetting: String?, requestCode: Int
                                  , permissions: Array<String>, callbacks: PermissionCallbacks) {
        val content = toSetting ?: "您已拒绝授予此权限，为保证应用正常使用，请到设置中打开权限"
        settingLeaderDialog = AlertDialog.Builder(activity)
                .setContent(content)
                .setConfirmButton("去设置") { dialog ->
                    dialog.dismiss()
                    val dif = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    dif.data = Uri.parse("package:${activity.packageName}")
                    // Reusing requestCode lets the host's onActivityResult, forwarded to
                    // PermissionsUtils.onActivityResult, report onSettingResult for this same
                    // request.
                    activity.startActivityForResult(dif, requestCode)
                }
                .setCancelButton("取消") { dialog ->
                    dialog.dismiss()
                    callbacks.onPermissionsDenied(requestCode, permissions)
                }
                .show("SettingLeaderDialog")
    }

    /**
     * Only relays the return from the settings page. resultCode and data are not read, so whether
     * the permission was turned on is not decided here.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (activity !is PermissionCallbacks) {
            throw RuntimeException("activity null imp PermissionCallbacks!")
        }
        activity.onSettingResult(requestCode)
    }

    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (activity !is PermissionCallbacks) {
            throw RuntimeException()
        }
        // 查找被禁的权限
        var hasGranted = grantResults.isNotEmpty()
        // An empty grantResults starts hasGranted at false and leaves banPermissions empty. The
        // loop below then keeps canRequest true, so the rationale dialog appears. Example:
        // permissions [CAMERA, RECORD_AUDIO] with results [GRANTED, DENIED] give banPermissions
        // [RECORD_AUDIO].
        val banPermissions = ArrayList<String>()
        for ((index, result) in grantResults.withIndex()) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                hasGranted = false
                banPermissions.add(permissions[index])
            }
        }
        if (!hasGranted) {
            //查找禁用权限是否能够再提醒
            var canRequest = true
            // Every banned permission must still allow a rationale. A single one the system no
            // longer explains sends the user to the settings dialog instead.
            for (permission in banPermissions) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    canRequest = false
                    break
                }
            }
            if (canRequest) {
                // The rationale path re-requests the whole permissions array from the result,
                // including permissions already granted.
                showPermissionRationale(activity, null, activity.getRational(requestCode), requestCode, permissions, activity)
            } else {
                showSettingLeader(activity, activity.getToSetting(requestCode), requestCode, permissions, activity)
            }
        } else {
            activity.onPermissionsGranted(requestCode, permissions)
        }
    }

    /**
     * 请求权限
     */
    fun requestPermission(activity: Activity, permissions: List<String>, requestCode: Int) {
        if (activity !is PermissionCallbacks) {
            throw RuntimeException()
        }
        // Below API 23 permissions are granted at install time, so success is reported without any
        // check.
        if (Build.VERSION.SDK_INT >= 23) {
            //收集尚未授予的权限
            val shouldPermissions = ArrayList<String>()
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    shouldPermissions.add(permission)
                }
            }

            // When nothing is missing, the callback receives the full requested list, not an empty
            // one.
            if (shouldPermissions.size == 0) {
                activity.onPermissionsGranted(requestCode, permissions.toTypedArray())
                return
            }

            // isRational ends up true if any missing permission wants a rationale. The loop does
            // not stop early, but the outcome is the same.
            var isRational = false
            for (item in shouldPermissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, item)) {
                    isRational = true
                }
            }

            if (isRational) {
                showPermissionRationale(activity, null, activity.getRational(requestCode), requestCode, shouldPermissions.toTypedArray(), activity)
            } else {//不需要提醒的需要 requestPermissions
                // Only the still-missing permissions are requested, so the result handler sees
                // just those.
                activity.requestPermissions(shouldPermissions.toTypedArray(), requestCode)
            }
        } else {
            activity.onPermissionsGranted(requestCode, permissions.toTypedArray())
        }
    }

    /**
     * The Fragment overloads mirror the Activity ones. Rationale checks and re-requests go through
     * the fragment so that results come back to it.
     */
    fun onActivityResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        if (fragment !is PermissionCallbacks) {
            throw RuntimeException("activity null imp PermissionCallbacks!")
        }
        fragment.onSettingResult(requestCode)
    }

    fun onRequestPermissionsResult(fragment: Fragment, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (fragment !is PermissionCallbacks) {
            throw RuntimeException()
        }
        // 查找被禁的权限
        var hasGranted = grantResults.isNotEmpty()
        val banPermissions = ArrayList<String>()
        for ((index, result) in grantResults.withIndex()) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                hasGranted = false
                banPermissions.add(permissions[index])
            }
        }
        if (!hasGranted) {
            //查找禁用权限是否能够再提醒
            var canRequest = true
            for (permission in banPermissions) {
                if (!fragment.shouldShowRequestPermissionRationale(permission)) {
                    canRequest = false
                    break
                }
            }
            if (canRequest) {
                // fragment.activity!! needs the fragment to be attached when the result arrives,
                // because the dialogs are built on an Activity.
                showPermissionRationale(fragment.activity!!, fragment, fragment.getRational(requestCode), requestCode, permissions, fragment)
            } else {
                showSettingLeader(fragment.activity!!, fragment.getToSetting(requestCode), requestCode, permissions, fragment)
            }
        } else {
            fragment.onPermissionsGranted(requestCode, permissions)
        }
    }

    /**
     * 请求权限
     */
    fun requestPermission(fragment: Fragment, permissions: List<String>, requestCode: Int) {
        if (fragment !is PermissionCallbacks) {
            throw RuntimeException()
        }
        if (Build.VERSION.SDK_INT >= 23) {
            //收集尚未授予的权限
            val shouldPermissions = ArrayList<String>()
            for (permission in permissions) {
                // fragment.context!! likewise needs an attached fragment.
                if (ContextCompat.checkSelfPermission(fragment.context!!, permission) != PackageManager.PERMISSION_GRANTED) {
                    shouldPermissions.add(permission)
                }
            }

            if (shouldPermissions.size == 0) {
                fragment.onPermissionsGranted(requestCode, permissions.toTypedArray())
                return
            }

            var isRational = false
            for (item in shouldPermissions) {
                if (fragment.shouldShowRequestPermissionRationale(item)) {
                    isRational = true
                }
            }

            if (isRational) {
                showPermissionRationale(fragment.activity!!, fragment, fragment.getRational(requestCode), requestCode, shouldPermissions.toTypedArray(), fragment)
            } else {//不需要提醒的需要 requestPermissions
                fragment.requestPermissions(shouldPermissions.toTypedArray(), requestCode)
            }
        } else {
            fragment.onPermissionsGranted(requestCode, permissions.toTypedArray())
        }
    }

    /**
     * The host implements this. getRational and getToSetting supply dialog text for each
     * requestCode, and the other three methods report how a request ended.
     */
    interface PermissionCallbacks {

        /**
         * 拒绝跳转设置提示
         */
        fun getToSetting(requestCode: Int): String?

        /**
         * 权限申请说明
         */
        fun getRational(requestCode: Int): String

        /**
         * 权限同意
         */
        fun onPermissionsGranted(requestCode: Int, perms: Array<out String>)

        /**
         * 授权拒绝
         */
        fun onPermissionsDenied(requestCode: Int, permissions: Array<out String>)


        /**
         * 从设置页返回
         */
        fun onSettingResult(requestCode: Int)
    }

}
