package com.calderio.lazycoach

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.Looper
import android.widget.ImageView
import android.widget.Toast
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.calderio.basicres.statics.BaseUrl
import com.calderio.basicres.statics.Environment
import com.calderio.basicres.statics.Index
import com.calderio.basicres.statics.ScreenUtils
import com.calderio.basicres.track.TrackUtils
import com.calderio.basicres.utils.SharedPreferencesUtils
import com.calderio.basicres.widget.refresh.LazFooter
import com.calderio.basicres.widget.refresh.LazHeader
import com.calderio.jointcore.AppJoint
import com.calderio.jointcore.annotations.App
import com.calderio.lazycoach.ui.MainActivity
import com.calderio.lazycoach.wxapi.WxPartyLayer
import com.calderio.power.common.BaseApp
import com.calderio.power.http.HttpHelper
import com.calderio.power.third.jpush.PushNotificationUtils
import com.calderio.power.utils.ActivityManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.smtt.sdk.QbSdk
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.api.widget.Widget
import unnamed.c62
import unnamed.j2
import unnamed.l
import unnamed.le0
import unnamed.m2
import unnamed.mc0
import unnamed.n2
import unnamed.v5
import unnamed.xk0
import java.util.HashMap

@App
class PtApp : BaseApp(), Application.ActivityLifecycleCallbacks {
    private var resumedActivities = 0

    companion object {
        lateinit var instance: PtApp
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppJoint.get().attachBaseContext(base)
    }

    override fun onCreate() {
        //适配屏幕
        ScreenUtils.matchByDP(this)
        super.onCreate()
        //APP生命周期监听
        registerActivityLifecycleCallbacks(this)
        instance = this
        //协议同意
        val isAgreeProtocol = SharedPreferencesUtils.getInstances().isAgreeProtocol(this)
        //本地缓存
        initHawk()
        //路由
        initARouter()
        //网络
        initHttp()
        //埋点
        initTrack()
        //推送SDK
        initJPush(isAgreeProtocol)
        //第三方SDK
        if (isAgreeProtocol) initThirdSdk(null)

        AppJoint.get().onCreate()
    }

    override fun onTerminate() {
        super.onTerminate()
        AppJoint.get().onTerminate()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        AppJoint.get().onConfigurationChanged(newConfig)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        AppJoint.get().onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        AppJoint.get().onTrimMemory(level)
    }


    private fun initHawk() {
        le0.f(applicationContext).a()
    }

    /**
     * 初始化推送服务
     */
    private fun initJPush(protocol: Boolean) {
        JPushInterface.setDebugMode(Index.model.invoke() != Environment.RELEASE)
        if (!protocol) JCollectionAuth.setAuth(this, false)
        JPushInterface.init(this)
        JPushSkip.init(this)
    }

    private fun initHttp() {
        BaseUrl.initUrl(Index.model.invoke() as Environment)
        HttpHelper.init(applicationContext, BaseUrl.HOST)
        HttpHelper.initV1(applicationContext, BaseUrl.HOST_V1)
        HttpHelper.setOnTokenExpiredListener {
            Looper.prepare()
            le0.c("ptUser")
            le0.c("token")
            ActivityManager.getInstance().finishAllActivity()
            Toast.makeText(applicationContext, "登录过期，请重新登录", Toast.LENGTH_SHORT).show()
            l.c().a("/user/userLogin")
                .navigation(applicationContext)
            Looper.loop()
        }
    }

    private fun initTrack() {
        TrackUtils.init()
    }

    private fun initARouter() {
        if (Index.model.invoke() != Environment.RELEASE) {
            l.i()
            l.h()
        }
        l.d(BaseApp.INSTANCE)
    }

    /**
     * 第三方SDK，需要同意协议才会初始化
     */
    fun initThirdSdk(activity: Activity?) {
        //X5内核
        initTencentX5(this)
        //相册
        initAlbum()
        //刷新
        initRefresh()
        //Bugly
        initBugly()
        //appLog
        initVolcengine(activity);
        //微信开放标签
        initWxOpenSdk()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        resumedActivities++
        if (resumedActivities == 1) {
            //App进入前台
            PushNotificationUtils.setForegroundApp(false)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        resumedActivities--
        if (resumedActivities == 0) {
            //App进入后台
            PushNotificationUtils.setForegroundApp(true)
        }
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
    }


    /**
     * 初始化刷新组件等
     */
    private fun initRefresh() {
        //初始化刷新
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> LazHeader(context) }
        //初始化刷新加载更多
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout -> LazFooter(context) }
    }


    /**
     * 初始化相册
     */
    private fun initAlbum() {
        j2.e(m2.c(applicationContext)
            .d(object : n2 {
                override fun load(imageView: ImageView, file: AlbumFile?) {
                    load(imageView, file?.e())
                }

                override fun load(imageView: ImageView, url: String?) {
                    mc0.u(imageView.context)
                        .k(url)
                        .h(R.drawable.bg_img_placeholder)
                        .V(R.drawable.bg_img_placeholder)
                        .v0(imageView)
                }
            }).c())
        Widget.l(applicationContext)
    }


    /**
     * 初始化Bugly
     */
    private fun initBugly() {
        Beta.autoInit = true
        Beta.enableNotification = true
        Beta.largeIconId = R.mipmap.ic_launcher
        Beta.smallIconId = R.mipmap.ic_launcher_round
        Beta.canShowUpgradeActs.add(MainActivity::class.java)
        Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", Index.model.invoke() != Environment.RELEASE)
    }


    //优化tbs加载速度，减少webview初始化时间
    private fun initTencentX5(context: Context) {
        QbSdk.initX5Environment(context, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {}
            override fun onViewInitFinished(success: Boolean) {}
        })
        QbSdk.setDownloadWithoutWifi(true)
        val map: MutableMap<String, Any> = HashMap()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
    }

    /**
     * 初始化火山
     */
    private fun initVolcengine(activity: Activity?) {
        val appInfo = this.packageManager
            .getApplicationInfo(this.packageName, PackageManager.GET_META_DATA)
        val channel = appInfo.metaData.getString("BaiduMobAd_CHANNEL")
        val config = xk0("YOUR_APPLOG_APP_ID", "Android-pt-$channel")
        config.H0(c62.a("https://gator.volces.com", null))
        config.y0(true)
        config.B0(false)
        config.z0(true)
        config.x0(true)
        config.C0(false)
        config.E0(false)
        config.A0(true)
        v5.g(true)
        if (activity == null) v5.d(this, config) else v5.e(
            this,
            config,
            activity
        )
    }

    /**
     * 微信开放标签
     */
    private fun initWxOpenSdk() {
        //微信-小程序-初始化分享
        WxPartyLayer.initModuleApp(this)
    }

}
