/*
 * Application class that sets up app-wide services when the process starts and passes lifecycle
 * events on to AppJoint. onCreate first reads whether the user has agreed to the protocol. It then
 * sets up storage, routing, HTTP, tracking and push, in that order. The SDKs in initThirdSdk run
 * here only if consent was already given; initThirdSdk is public and takes an optional Activity.
 * The class also listens to activity callbacks and counts resumed activities, and it changes
 * PushNotificationUtils.foregroundApp when that count reaches one or zero.
 */
package com.calderio.lazycoach

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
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
import com.bytedance.applog.UriConfig
import com.yanzhenjie.album.Album
import com.alibaba.android.arouter.launcher.ARouter
import com.orhanobut.hawk.Hawk
import com.yanzhenjie.album.AlbumConfig
import com.bumptech.glide.Glide
import com.yanzhenjie.album.AlbumLoader
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import java.util.HashMap

@App
class PtApp : BaseApp(), Application.ActivityLifecycleCallbacks {
    /**
     * Counts activities that are between onResume and onPause. It starts at 0, and only the two
     * callbacks below change it.
     */
    private var resumedActivities = 0

    companion object {
        /**
         * Set inside onCreate. It is lateinit, so reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: PtApp
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // AppJoint gets the base context after the framework has attached it. Each lifecycle
        // override below does the same thing: it calls super first, then passes the event to
        // AppJoint.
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

        // AppJoint's own onCreate runs last, after every setup step above.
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
        Hawk.init(applicationContext).build()
    }

    /**
     * 初始化推送服务
     */
    private fun initJPush(protocol: Boolean) {
        // Debug logging is on in every environment except RELEASE.
        JPushInterface.setDebugMode(Index.model.invoke() != Environment.RELEASE)
        // Without consent, data collection is switched off before JPushInterface.init, so the SDK
        // starts already restricted. With consent, setAuth is not called here at all.
        if (!protocol) JCollectionAuth.setAuth(this, false)
        JPushInterface.init(this)
        JPushSkip.init(this)
    }

    private fun initHttp() {
        // The cast throws ClassCastException if Index.model returns anything other than an
        // Environment. initUrl has to run first because the next two lines read HOST and HOST_V1.
        BaseUrl.initUrl(Index.model.invoke() as Environment)
        HttpHelper.init(applicationContext, BaseUrl.HOST)
        HttpHelper.initV1(applicationContext, BaseUrl.HOST_V1)
        // The handler is posted to the main looper because it shows a Toast and finishes
        // activities, while this callback may be invoked off the main thread.
        HttpHelper.onTokenExpiredListener = {
            Handler(Looper.getMainLooper()).post {
                // Clears the stored user and token, closes every activity ActivityManager tracks,
                // then opens the login page. applicationContext is not an Activity, so ARouter
                // starts the login screen as a new task.
                Hawk.delete("ptUser")
                Hawk.delete("token")
                ActivityManager.getInstance().finishAllActivity()
                Toast.makeText(applicationContext, "登录过期，请重新登录", Toast.LENGTH_SHORT).show()
                ARouter.getInstance().build("/user/userLogin")
                    .navigation(applicationContext)
            }
        }
    }

    private fun initTrack() {
        TrackUtils.init()
    }

    private fun initARouter() {
        // Router logging and debug mode are on only outside RELEASE.
        if (Index.model.invoke() != Environment.RELEASE) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(BaseApp.INSTANCE)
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
        // Counts up on each resume. The flag changes only when the count steps from 0 to 1, not
        // every time an activity resumes.
        resumedActivities++
        if (resumedActivities == 1) {
            //App进入前台
            PushNotificationUtils.foregroundApp = false
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Counts down on each pause, and the flag changes only when the count reaches 0. Android
        // pauses the old activity before it resumes the next one. So moving from one screen to
        // another takes the count from 1 to 0 and back to 1, and the flag is set twice.
        resumedActivities--
        if (resumedActivities == 0) {
            //App进入后台
            PushNotificationUtils.foregroundApp = true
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
        // Album loads every image, whether it comes as an AlbumFile or as a URL, through Glide.
        // The same drawable is used while loading and on error.
        Album.initialize(AlbumConfig.newBuilder(applicationContext)
            .setAlbumLoader(object : AlbumLoader {
                override fun load(imageView: ImageView, file: AlbumFile?) {
                    // A null file gives a null path. Glide then gets a null model and shows the
                    // error drawable.
                    load(imageView, file?.path)
                }

                override fun load(imageView: ImageView, url: String?) {
                    Glide.with(imageView.context)
                        .load(url)
                        .placeholder(R.drawable.bg_img_placeholder)
                        .error(R.drawable.bg_img_placeholder)
                        .into(imageView)
                }
            }).build())
        Widget.getDefaultWidget(applicationContext)
    }


    /**
     * 初始化Bugly
     */
    private fun initBugly() {
        // Upgrade checks start on their own and show a notification, and upgrade dialogs are
        // allowed only on MainActivity. Bugly's debug flag follows the non-RELEASE environment.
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
        // Lets the X5 core download over mobile data as well as Wi-Fi.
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
        // Reads the channel from the manifest meta-data. If the application has no meta-data,
        // metaData is null and this call throws. If the key is missing, getString returns null and
        // the name becomes "Android-pt-null".
        val appInfo = this.packageManager
            .getApplicationInfo(this.packageName, PackageManager.GET_META_DATA)
        val channel = appInfo.metaData.getString("BaiduMobAd_CHANNEL")
        val config = InitConfig("YOUR_APPLOG_APP_ID", "Android-pt-$channel")
        // Events go to one fixed domain. Auto-tracking, A/B testing and the H5 bridge are on; log
        // output, H5 collection and IMEI collection are off.
        config.setUriConfig(UriConfig.createByDomain("https://gator.volces.com", null))
        config.setAutoTrackEnabled(true)
        config.setLogEnable(false)
        config.setH5BridgeEnable(true)
        config.setAbEnable(true)
        config.setH5CollectEnable(false)
        config.setImeiEnable(false)
        config.setAutoStart(true)
        AppLog.setEncryptAndCompress(true)
        // AppLog gets the Activity at init only when one is given. The call from onCreate always
        // passes null, so that path uses the two-argument init.
        if (activity == null) AppLog.init(this, config) else AppLog.init(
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
