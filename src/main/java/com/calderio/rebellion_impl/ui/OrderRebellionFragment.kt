/*
 * Shows the orderPage web page through the base rebellion fragment and tries to get a location fix
 * on each onStart. initLocation checks both location permissions. When they are held it goes to
 * onLocationPermissionGranted, which either registers a one-shot listener through onLocation or
 * offers the system location settings. When they are missing it shows a dialog whose confirm
 * button requests them with RC_CAMERA_PERM, and the base class's permission callbacks feed that
 * code back into the same chain. Fixes are written to the shared LocationStatic fields.
 */
package com.calderio.rebellion_impl.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.basicres.statics.BaseUrl
import com.calderio.basicres.statics.LocationStatic
import com.calderio.basicres.track.PageIds
import com.calderio.basicres.track.TrackUtils
import com.calderio.jointcore.AppJoint
import com.calderio.power.common.widget.dialog.AlertDialog
import com.calderio.power.map.models.LocationObj
import com.calderio.power.map.models.OnLocationChangeListener
import com.calderio.power.map.utils.TencentLocationUtils
import com.calderio.power.utils.PermissionsUtils
import com.calderio.power.utils.StatusBarUtil
import com.calderio.rebellion.js.BaseRebellionJsApi
import com.calderio.rebellion.ui.BaseRebellionFragment
import com.calderio.rebellion.utils.DownloadUtils
import com.calderio.rebellion_impl.RebellionJsApi
import com.calderio.user_export.UserService
import com.alibaba.android.arouter.launcher.ARouter
import com.orhanobut.hawk.Hawk

@Route(path = "/rebellion/orderFragment")
class OrderRebellionFragment : BaseRebellionFragment() {
    override var getUrl: () -> String = { BaseUrl.PTQOS + "/index.html#/orderPage"}
    override var param: () -> String = { activity?.intent?.getStringExtra("param") ?: "{}"}
    var onlineOnly: () -> Boolean = { activity?.intent?.getBooleanExtra("onlineOnly", false) ?: false }
    var minRebellionVersion: () -> Int = { activity?.intent?.getIntExtra("minRebellionVersion", 1) ?: 1 }

    /**
     * True from registration until the first location update arrives; onLocation returns early
     * while it is set.
     */
    private var hasPositioning = false
    private var isLocationSuccess = false
    /**
     * Request code for the location permission request; getRational, getToSetting,
     * onPermissionsGranted and onSettingResult act only on this code.
     */
    private val RC_CAMERA_PERM = 2056

    private fun initLocation(){
        val coarseLocation =  PermissionsUtils.isPermissionGranted(activityContext, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fineLocation = PermissionsUtils.isPermissionGranted(activityContext, Manifest.permission.ACCESS_FINE_LOCATION)
        val isHuaweiChannel = activityContext.packageManager.getApplicationInfo(activityContext.packageName, PackageManager.GET_META_DATA).metaData.getString("BaiduMobAd_CHANNEL") == "huawei"
        // Persisted flag that is false until the dialog's confirm or cancel button is first
        // tapped, after which it stays true.
        val isRequest = Hawk.get("REQUEST_LOCATION_REFUSE", false)
        // Both permissions must be held, and lacking either one leads to the prompt path. For any
        // other channel value the dialog reappears on every onStart until the permissions are
        // granted.
        if (!coarseLocation || !fineLocation){
            // On the huawei channel the user is asked only once
            if (isRequest && (isHuaweiChannel)){
                return
            }else {
                AlertDialog.Builder(activity)
                        .setContent("我们需要您的当前位置信息，来获取当前城市的课程信息，是否授予位置权限，禁止也不影响其他服务的使用")
                        .setConfirmButton("确定") {
                            it.dismiss()
                            val perms = arrayListOf(Manifest.permission.ACCESS_COARSE_LOCATION ,Manifest.permission.ACCESS_FINE_LOCATION)
                            Hawk.put("REQUEST_LOCATION_REFUSE", true)
                            // The result comes back through onPermissionsGranted or, after a trip
                            // to settings, through onSettingResult, both keyed on RC_CAMERA_PERM.
                            com.calderio.rebellion.utils.PermissionsUtils.requestPermission(this, perms, RC_CAMERA_PERM)
                        }
                        .setCancelButton("取消") {
                            it.dismiss()
                            Hawk.put("REQUEST_LOCATION_REFUSE", true)
                        }.show("no_enabled_location")
            }
        } else {
            onLocationPermissionGranted()
        }

    }

    private fun onLocation(){
        if (hasPositioning) {
            return
        }
        val listener = object: OnLocationChangeListener {
            override fun onStatusUpdate(p0: String?, p1: Int) {}

            override fun onLocationChanged(obj: LocationObj) {
                LocationStatic.latitude = obj?.latitude.toString()
                LocationStatic.longitude = obj?.longitude.toString()
                // Only a city equal to this literal changes the shared city and cityId, to the
                // first entries of the static lists. Any other city leaves them as they were,
                // while latitude and longitude are written on every update.
                if (obj?.city.equals("深圳市")) {
                    LocationStatic.city = LocationStatic.cityList[0]
                    LocationStatic.cityId = LocationStatic.cityIdList[0]
                }
                // Unregisters under the same tag after the first update, so each registration
                // yields one fix and a later onStart can register again.
                if (hasPositioning) {
                    hasPositioning = false
                    TencentLocationUtils.unRegisterLocation("order_frag")
                }
                isLocationSuccess = true
            }
        }
        // Set before registering so that a call made while this registration is pending returns at
        // the guard above.
        hasPositioning = true
        TencentLocationUtils.registerLocation("order_frag", context!!, listener)
    }

    private fun onLocationPermissionGranted() {
        // Either the network or the GPS provider counts as enabled; the settings dialog is shown
        // only when both are off.
        val isGpsEnabled = (context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager).let {
            it.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || it.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
        if (isGpsEnabled) {
            onLocation()
        } else
            showNotEnabledLocation()
    }


    private fun showNotEnabledLocation(){
        AlertDialog.Builder(activity)
                .setContent("设备未打开位置信息，可能获取不到您的位置")
                .setConfirmButton("知道了"){
                    startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0x102)
                    it.dismiss()
                }.show("no_enabled_location")
    }

    private fun trackStart() {
        TrackUtils.trackStart(mapOf("cid" to AppJoint.service(UserService::class.java).ptCoachId, "pageId" to PageIds.order.id.toString()))
    }

    override fun addJavascriptObject(): BaseRebellionJsApi {
        return RebellionJsApi(requireActivity(), this)
    }

    /**
     * Rationale text the base permission flow uses for the location request; other codes fall back
     * to the base text.
     */
    override fun getRational(requestCode: Int): String {
        return if (requestCode == RC_CAMERA_PERM) {
            "我们需要您的定位，获取您附近的场馆"
        } else
            super.getRational(requestCode)
    }

    override fun getToSetting(requestCode: Int): String {
        return if (requestCode == RC_CAMERA_PERM) {
            "您已拒绝授予定位权限，请到设置中打开定位权限"
        } else
            super.getToSetting(requestCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){
            StatusBarUtil.setLightMode(activity)
            TrackUtils.trackStart(mapOf("cid" to AppJoint.service(UserService::class.java).ptCoachId, "pageId" to PageIds.order.id.toString()))
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: Array<out String>) {
        super.onPermissionsDenied(requestCode, perms)
    }

    /**
     * After the location permissions are granted, continues with the provider check and the fix
     * request.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: Array<out String>) {
        super.onPermissionsGranted(requestCode, perms)
        if (requestCode == RC_CAMERA_PERM){
            onLocationPermissionGranted()
        }
    }

    /**
     * Returning from the permission settings screen for the location request restarts the whole
     * check from initLocation.
     */
    override fun onSettingResult(requestCode: Int) {
        super.onSettingResult(requestCode)
        if (requestCode == RC_CAMERA_PERM){
            initLocation()
        }
    }


    override fun onStart() {
        super.onStart()
        trackStart()
        // Runs after tracking on every start, so the permissions, the dialog and the fix are
        // re-evaluated each time the fragment starts.
        initLocation()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        ARouter.getInstance().inject(this)
        DownloadUtils.setUseLocalHtml(!onlineOnly())
        setMinRebellionVersion(minRebellionVersion())
        super.onViewCreated(view, bundle)
        // Posted so it runs after the base onViewCreated has returned, overriding the bar and
        // status-bar state set during setup.
        dWebView.post {
            setBarSpaceVisibility(View.GONE)
            StatusBarUtil.setLightMode(activity)
        }
    }

}
