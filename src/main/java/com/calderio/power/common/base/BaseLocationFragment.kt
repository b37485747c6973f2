/*
 * Base fragment that asks for location permission and checks that location is switched on before
 * calling onLocation. initLocation shows an explanatory dialog and requests both location
 * permissions through PermissionsUtils. The grant callback checks the providers and either calls
 * onLocation or sends the user to system location settings. Results from settings come back
 * through onAndroidSettingResult. Phone-state results call requestOaid whether granted or denied,
 * and subclasses override onLocation and requestOaid.
 */
package com.calderio.power.common.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.calderio.power.common.widget.dialog.AlertDialog
import com.calderio.power.utils.PermissionsUtils
import com.orhanobut.hawk.Hawk

abstract class BaseLocationFragment : Fragment(), PermissionsUtils.PermissionCallbacks {
    open fun initLocation() {
        // Both coarse and fine must be granted; if either is missing, the dialog path is taken.
        val granted = PermissionsUtils.isPermissionGranted(context!!,
                Manifest.permission.ACCESS_COARSE_LOCATION) && PermissionsUtils.isPermissionGranted(context!!, Manifest.permission.ACCESS_FINE_LOCATION)
        val applicationInfo = context!!.packageManager.getApplicationInfo(context!!.packageName, PackageManager.GET_META_DATA)
        // Compares the channel value read from the manifest meta-data.
        val isHuawei = applicationInfo.metaData.getString("BaiduMobAd_CHANNEL") == "huawei"
        // This flag is set by both dialog buttons, so it means the user has answered the dialog
        // once.
        val isRequest = Hawk.get("REQUEST_LOCATION_REFUSE", false) as Boolean
        // 华为渠道的用户拒绝过定位权限后不再申请
        if (!granted && !(isRequest && isHuawei)) {
            val perms = arrayListOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            )
            AlertDialog.Builder(activity)
                    .setContent("我们需要您的当前位置信息，来获取当前城市的课程信息，是否授予位置权限，禁止也不影响其他服务的使用")
                    .setConfirmButton("确定") { dialog ->
                        dialog.dismiss()
                        // Set before the request, so on that channel the dialog is not shown again
                        // whatever the system prompt's outcome.
                        Hawk.put("REQUEST_LOCATION_REFUSE", true)
                        PermissionsUtils.requestPermission(this, perms, RC_LOCATION_PERM)
                    }
                    .setCancelButton("取消") { dialog ->
                        dialog.dismiss()
                        Hawk.put("REQUEST_LOCATION_REFUSE", true)
                    }
                    .show("no_enabled_location")
        }
    }

    /**
     * For the permission code the whole check in initLocation runs again; for the settings code
     * onLocation is called without re-checking the providers.
     */
    override fun onAndroidSettingResult(requestCode: Int) {
        if (requestCode == RC_LOCATION_PERM) {
            initLocation()
        } else if (requestCode == RC_LOCATION_SOURCE) {
            onLocation()
        }
    }

    private fun showNotEnabledLocation() {
        AlertDialog.Builder(activity)
                .setContent("设备未打开位置信息，可能获取不到您的位置")
                .setConfirmButton("知道了") { dialog ->
                    startActivityForResult(
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            RC_LOCATION_SOURCE)
                    dialog.dismiss()
                }
                .show("no_enabled_location")
    }

    /**
     * Any request code other than the two known ones gets the generic text.
     */
    override fun getDeniedAgainHint(requestCode: Int): String? {
        return when (requestCode) {
            RC_LOCATION_PERM -> "您已拒绝授予定位权限，请到设置中打开定位权限"
            RC_PHONE_STATE_PERM -> "您已拒绝授予设备状态权限，请到设置中打开设备状态权限"
            else -> "我们需要此权限"
        }
    }

    override fun getRationalHint(requestCode: Int): String? {
        return when (requestCode) {
            RC_LOCATION_PERM -> "我们需要您的定位，获取您附近的场馆"
            RC_PHONE_STATE_PERM -> "我们需要设备状态"
            else -> "我们需要此权限"
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: Array<out String>) {
        when (requestCode) {
            RC_LOCATION_PERM -> onLocationPermissionGranted()
            RC_PHONE_STATE_PERM -> requestOaid()
        }
    }

    /**
     * 已授予定位权限
     */
    private fun onLocationPermissionGranted() {
        val manager = context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either the network or the GPS provider being enabled counts as location being on.
        val hasOpenedLocation = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!hasOpenedLocation) {
            showNotEnabledLocation()
        } else {
            onLocation()
        }
    }

    open fun onLocation() {}

    /**
     * Only the phone-state code is handled; a denied location request leaves onLocation uncalled.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: Array<out String>) {
        when (requestCode) {
            RC_PHONE_STATE_PERM -> requestOaid()
        }
    }

    open fun requestOaid() {}

    /**
     * Distinct codes let the permission, settings and phone-state results be told apart in the
     * callbacks above.
     */
    companion object {
        const val RC_LOCATION_PERM = 256
        const val RC_LOCATION_SOURCE = 258
        const val RC_PHONE_STATE_PERM = 259
    }
}
