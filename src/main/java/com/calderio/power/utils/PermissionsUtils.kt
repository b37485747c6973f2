/*
 * Runs Android runtime-permission requests for an Activity or Fragment that implements
 * PermissionCallbacks, and turns the system's answers into callbacks or dialogs. A caller starts
 * with requestPermission, which drops permissions already granted and then either asks the system
 * directly or shows a rationale dialog first. The host must forward its onRequestPermissionsResult
 * and onActivityResult to the matching methods here. A denial leads either to the rationale
 * dialog, which can ask again, or to a dialog that opens the app's system settings page, whose
 * return is reported through onAndroidSettingResult.
 */
package com.calderio.power.utils

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionsUtils {

    /**
     * Singleton state: each call to showPermissionRationale overwrites this with the dialog it
     * just showed.
     */
    private var rationaleDialog: AlertDialog? = null
    /**
     * Overwritten by each call to showSettingLeader, in the same way as rationaleDialog.
     */
    private var settingLeaderDialog: AlertDialog? = null

    /**
     * Positive asks the system again for the same permissions and requestCode, so the answer comes
     * back through onRequestPermissionsResult. Negative falls through to the settings dialog.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun showPermissionRationale(activity: Activity, fragment: Fragment?, message: String?, requestCode: Int, permissions: Array<out String>, callbacks: PermissionCallbacks) {
        rationaleDialog = AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("好") { dialog, i ->
                    dialog.dismiss()
                    // Fragment.requestPermissions returns Unit, so the elvis branch runs only when
                    // fragment is null and the request then goes through the activity instead.
                    fragment?.requestPermissions(permissions, requestCode)
                            ?: activity.requestPermissions(permissions, requestCode)
                }
                .setNegativeButton("取消") { dialog, i ->
                    dialog.dismiss()
                    // Declining the rationale does not end the flow; the user is offered the
                    // settings page before onPermissionsDenied is ever called.
                    showSettingLeader(activity, callbacks.getDeniedAgainHint(requestCode), requestCode, permissions, callbacks)
                }.show()
    }

    /**
     * This is the last step of a denial: either the user goes to system settings or
     * onPermissionsDenied receives the full permissions array.
     */
    private fun showSettingLeader(activity: Activity, message: String?, requestCode: Int, permissions: Array<out String>, callbacks: PermissionCallbacks) {
        var message = message
        // When the caller's getDeniedAgainHint returns null, the built-in message is used, so the
        // dialog always has text.
        message = message ?: "您已拒绝授予此权限，为保证应用正常使用，请到设置中打开权限"
        settingLeaderDialog = AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("去设置") { dialog, i ->
                    dialog.dismiss()
                    // Opens this app's details page in system settings, where the user can switch
                    // on permissions that can no longer be requested from a dialog.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:" + activity.packageName)
                    // The result is always delivered to the activity, even in the fragment flow,
                    // and the host has to pass it to onActivityResult here.
                    activity.startActivityForResult(intent, requestCode)
                }.setNegativeButton("取消") { dialog, i ->
                    dialog.dismiss()
                    callbacks.onPermissionsDenied(requestCode, *permissions)
                }.show()
    }

    /**
     * The listener runs right away when both storage permissions are granted. Otherwise a dialog
     * is shown, and the listener runs only if the user presses the positive button; it never runs
     * after the negative one.
     */
    fun hasExternalStoragePermission(activity: Activity, onCheckListener: () -> Unit) {

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            onCheckListener.invoke()
            return
        }

        // 读写权限未打开
        AlertDialog.Builder(activity).apply {
            setMessage("我们需要您的相机/存储权限，来用于拍照、选择上传照片等场景，是否授予相机/存储权限，禁止则无法人证个人信息")
            setPositiveButton("确定") { dialog, _ ->
                dialog.dismiss()
                onCheckListener()
            }
            setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }
            show()
        }
    }

    fun isPermissionGranted(context: Context, name: String): Boolean {
        // A thin wrapper for a single-permission check that works on any Context.
        return ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * The Activity or Fragment passed to this object must implement this interface, or the entry
     * points throw a RuntimeException.
     */
    interface PermissionCallbacks {

        /**
         * A null return gives the rationale dialog no message; only getDeniedAgainHint has a
         * default text.
         */
        fun getRationalHint(requestCode: Int): String?

        fun getDeniedAgainHint(requestCode: Int): String?

        fun onPermissionsGranted(requestCode: Int, vararg perms: String)

        /**
         * Called only from the settings dialog's negative button, with every permission passed to
         * that dialog.
         */
        fun onPermissionsDenied(requestCode: Int, vararg perms: String)

        /**
         * Called with the requestCode used to open app settings. It does not report whether
         * anything was granted, so the implementer should check again, for example with
         * isPermissionGranted.
         */
        fun onAndroidSettingResult(requestCode: Int)
    }

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // The type check comes first so that the cast and the !! below cannot fail.
        if (activity !is PermissionCallbacks) {
            throw RuntimeException("activity null imp PermissionCallbacks!")
        }
        val callback = activity as PermissionCallbacks?
        callback!!.onAndroidSettingResult(requestCode)
    }

    /**
     * onRequestPermissionsResult()的具体实现
     *
     *
     * 这个方法应该在Activity的onRequestPermissionsResult()方法中被调用.
     * 在本方法中，我们解析传进来的参数，将执行结果迭代地传给传给一个可能存在的PermissionCallbacks监听器，给予特定的回调
     *
     * @param requestCode 标识权限申请的请求码
     * @param permissions 包含所有已申请权限的数组
     * @param grantResults 结果数组
     */
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        if (activity !is PermissionCallbacks) {
            throw RuntimeException()
        }

        // grantResults and permissions are paired by index. An empty grantResults, as when a
        // request is interrupted, leaves isAllGranted true and is reported as granted.
        val denied = ArrayList<String>()
        var isAllGranted = true
        for (i in grantResults.indices) {
            val result = grantResults[i]
            if (result != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i])
                isAllGranted = false
            }
        }

        if (!isAllGranted) {
            // The flag stays true only if every denied permission would still show a rationale.
            // Example: with permissions [CAMERA, READ_EXTERNAL_STORAGE] and only READ denied, READ
            // alone decides whether the rationale or the settings dialog appears.
            var isAllNeverCome = true
            for (perm in denied) {
                // False here usually means the user chose not to be asked again, so asking once
                // more is pointless and the settings dialog is used instead.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                    isAllNeverCome = false
                    break
                }
            }
            val callback = activity as PermissionCallbacks?
            if (isAllNeverCome) {
                // The full permissions array is passed, not just the denied ones, so asking again
                // also includes permissions the user just granted.
                showPermissionRationale(activity, null, callback!!.getRationalHint(requestCode), requestCode, permissions, callback)
            } else {
                showSettingLeader(activity, callback!!.getDeniedAgainHint(requestCode), requestCode, permissions, callback)
            }

        } else {
            val callback = activity as PermissionCallbacks?
            callback!!.onPermissionsGranted(requestCode, *permissions)
        }
    }

    fun requestPermission(activity: Activity, permissions: List<String>, requestCode: Int) {
        if (activity !is PermissionCallbacks) {
            throw RuntimeException()
        }
        // Before API 23 permissions are granted at install time, so the else branch reports
        // success without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //需要申请的权限
            val needRequest = ArrayList<String>()

            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    needRequest.add(permission)
                }
            }
            // If everything is already granted, the callback gets the whole input list, not the
            // empty needRequest.
            if (needRequest.size == 0) {
                val callback = activity as PermissionCallbacks?
                callback!!.onPermissionsGranted(requestCode, *permissions.toTypedArray())
                return
            }

            //判断要申请的权限中是否有需要说明理由的权限
            var isNeverCome = false
            // Unlike the result handler, one permission that needs a rationale is enough here; the
            // loop has no break, but the outcome is the same.
            for (perm in needRequest) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                    isNeverCome = true
                }
            }

            //有，提示
            if (isNeverCome) {
                val callback = activity as PermissionCallbacks?
                val rationalHint = callback!!.getRationalHint(requestCode)
                // Only the missing permissions go to the dialog, so a later grant callback from
                // onRequestPermissionsResult lists just these permissions.
                showPermissionRationale(activity, null, rationalHint, requestCode, needRequest.toTypedArray(), callback)
            } else {
                //无，申请
                activity.requestPermissions(needRequest.toTypedArray(), requestCode)
            }
        } else {
            val callback = activity as PermissionCallbacks?
            callback!!.onPermissionsGranted(requestCode, *permissions.toTypedArray())
        }
    }

    /**
     * The fragment version of onActivityResult, with the same checks. It only receives the
     * settings result if the host activity passes it on.
     */
    fun onActivityResult(fragment: Fragment, requestCode: Int, resultCode: Int,
                         data: Intent?) {
        if (fragment !is PermissionCallbacks) {
            throw RuntimeException("activity null imp PermissionCallbacks!")
        }
        val callback = fragment as PermissionCallbacks?
        callback!!.onAndroidSettingResult(requestCode)
    }

    /**
     * onRequestPermissionsResult()的具体实现
     */
    fun onRequestPermissionsResult(fragment: Fragment, requestCode: Int,
                                   permissions: Array<String>, grantResults: IntArray) {

        if (fragment !is PermissionCallbacks) {
            throw RuntimeException()
        }
        val denied = ArrayList<String>()
        var isAllGranted = true

        for (i in grantResults.indices) {
            val result = grantResults[i]
            if (result != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i])
                isAllGranted = false
            }
        }

        if (!isAllGranted) {
            var isAllNeverCome = true
            for (perm in denied) {
                // Uses the fragment's own rationale check, which gives the same answer as the
                // ActivityCompat version in the activity path.
                if (!fragment.shouldShowRequestPermissionRationale(perm)) {
                    isAllNeverCome = false
                    break
                }
            }
            val callback = fragment as PermissionCallbacks?
            if (isAllNeverCome) {
                // The fragment is passed along so that asking again goes through
                // fragment.requestPermissions and the result returns to this fragment.
                showPermissionRationale(fragment.activity!!, fragment, callback!!.getRationalHint(requestCode), requestCode, permissions, callback)
            } else {
                showSettingLeader(fragment.activity!!, callback!!.getDeniedAgainHint(requestCode), requestCode, permissions, callback)
            }
        } else {
            val callback = fragment as PermissionCallbacks?
            callback!!.onPermissionsGranted(requestCode, *permissions)
        }
    }

    fun requestPermission(fragment: Fragment, permissions: List<String>,
                          requestCode: Int) {
        if (fragment !is PermissionCallbacks) {
            throw RuntimeException()
        }
        //只有23及以上才需要动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val needRequest = ArrayList<String>()

            for (permission in permissions) {
                // The !! on context, here and on activity below, throws if the fragment is not
                // attached, so these methods must only be called while it is attached.
                if (ContextCompat.checkSelfPermission(fragment.context!!,
                                permission) != PackageManager.PERMISSION_GRANTED) {
                    needRequest.add(permission)
                }
            }
            if (needRequest.size == 0) {
                val callback = fragment as PermissionCallbacks?
                callback!!.onPermissionsGranted(requestCode, *permissions.toTypedArray())
                return
            }

            var isNeverCome = false
            for (perm in needRequest) {
                if (fragment.shouldShowRequestPermissionRationale(perm)) {
                    isNeverCome = true
                }
            }

            if (isNeverCome) {
                val callback = fragment as PermissionCallbacks?
                val rationalHint = callback!!.getRationalHint(requestCode)
                showPermissionRationale(fragment.activity!!, fragment, rationalHint, requestCode, needRequest.toTypedArray(), callback)
            } else {
                // Requesting through the fragment sends the result to the fragment's
                // onRequestPermissionsResult, which should forward to the fragment version above.
                fragment.requestPermissions(needRequest.toTypedArray(), requestCode)
            }
        } else {
            val callback = fragment as PermissionCallbacks?
            callback!!.onPermissionsGranted(requestCode, *permissions.toTypedArray())
        }
    }
}
