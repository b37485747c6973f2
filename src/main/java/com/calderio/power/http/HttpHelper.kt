/*
 * Builds the app's Retrofit clients. Both init and initV1 create a Retrofit with Gson conversion
 * and RxJava2 call adapters over a freshly built OkHttpClient. Every request first passes a
 * logger, then an interceptor that adds the token and app headers, then a check that reads JSON
 * response bodies for a code of 401 or 403 and calls onTokenExpiredListener. Until init or initV1
 * has run, the matching Retrofit property and getter return null.
 */
package com.calderio.power.http

import android.content.Context
import com.google.gson.Gson
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import com.calderio.power.utils.TimeUtils
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.internal.platform.Platform
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import com.orhanobut.hawk.Hawk
import java.io.File
import java.util.concurrent.TimeUnit

object HttpHelper {
    /**
     * Only its subtype is used, to pick out JSON responses in the token check.
     */
    private val jsonType = MediaType.parse("application/json")
    private var hostUrl=""

    /**
     * Each getOkHttpClient call overwrites this, so it holds the most recently built client.
     */
    private lateinit var okHttpClient: OkHttpClient
    private fun getLazyInterceptor(context: Context): Interceptor {
        // Read once when the interceptor is built, so the version header keeps the same value for
        // every request through that client.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return Interceptor {
            val request = it.request()
            var token = OAuthStatic.token
            // Falls back to Hawk storage with an empty-string default. It then caches the result
            // in OAuthStatic, so later requests skip the storage read.
            if (token == null) {
                token = Hawk.get("token", "")
            }
            OAuthStatic.token = token
            // addHeader appends values, while header replaces any Content-Type the caller set. The
            // same raw token goes into both authorization headers.
            val proceed = it.proceed(
                request.newBuilder().addHeader("app_id", "EPHOToMJn8MV1ep9hIndlUqF")
                    .addHeader("client-type", "Android").addHeader("version", packageInfo.versionName)
                    .addHeader("timestamp", TimeUtils.getNowString())
                    .addHeader("x-authorization", token)
                    .addHeader("Authorization", token)
                    .header("Content-Type", "application/json").build()
            )
            return@Interceptor proceed
        }
    }

    /**
     * 日志
     */
    private fun getLoggerInterceptor(): Interceptor {
        return LoggingInterceptor.Builder().loggable(true)
            .setLevel(Level.BASIC).log(Platform.INFO).request("Request").response("Response")
            .build()
    }

    /**
     * okhttp
     */
    private fun getOkHttpClient(context: Context): OkHttpClient {
        val file = File(context.cacheDir, "cache")
        val cache = Cache(file, (1024 * 1024 * 50).toLong())
        // Application interceptors run in the order they are added. The logger is outermost, so it
        // sees the request before the token headers are added and the response after its body is
        // rebuilt.
        okHttpClient =
            OkHttpClient.Builder().cache(cache).addInterceptor(getLoggerInterceptor())//添加日志拦截器
                .addInterceptor(getLazyInterceptor(context))
                .addInterceptor(getTokenInterceptor())
                .connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS).build()
        return okHttpClient
    }
    var onTokenExpiredListener: (() -> Unit)? = null
    /**
     * Set on the first 401 or 403 body. The listener is not invoked again until a caller sets this
     * back to false.
     */
    var isTokenOutTimeTip = false
    /**
     * 检测token是否过期
     */
    private fun getTokenInterceptor(): Interceptor {
        return Interceptor { chain ->
            var response = chain.proceed(chain.request())
            // Only the body's code field is checked, and only for successful HTTP statuses; other
            // responses pass through unchanged.
            if (response.isSuccessful) {
                val responseBody = response.body()!!
                val contentType = responseBody.contentType()
                val subtype = contentType?.subtype()
                // Compares subtype only, so a type such as application/json with a charset
                // parameter still matches. A missing content type yields null and is skipped.
                if (subtype == jsonType!!.subtype()) {
                    // The body stream can be read only once, which is why a new body is built from
                    // this string further down.
                    val responseStr = String(response.body()!!.bytes())
                    // Throws if the body is not a JSON object, for example an array, and the
                    // exception leaves the interceptor.
                    val jo = JSONObject(responseStr)
                    if (jo.has("code")) {
                        // For a body of {"code":401}, the listener fires once, and the response is
                        // still returned to the caller with its content intact.
                        if (jo.getInt("code") == 401 || jo.getInt("code") == 403) {
                            onTokenExpiredListener?.let {
                                if (!isTokenOutTimeTip) {
                                    isTokenOutTimeTip = true
                                    it.invoke()
                                }
                            }
                        }
                    }
                    // 重新创建ResponseBody，因为之前的ResponseBody已经被读取
                    val newResponseBody = ResponseBody.create(contentType, responseStr)
                    // 使用新的ResponseBody创建新的Response
                    response = response.newBuilder()
                        .body(newResponseBody)
                        .build()
                }
            }
            response
        }
    }
    // app主要网络服务
    var hostRetrofit: Retrofit? = null
    // app次要网络服务
    var hostV1Retrofit: Retrofit? = null
    /**
     * JvmName gives these getters JVM names distinct from the property getters, so the two don't
     * clash.
     */
    @JvmName("hostRetrofitOf") fun getHostRetrofit() = hostRetrofit
    @JvmName("hostV1RetrofitOf") fun getHostV1Retrofit() = hostV1Retrofit
    /**
     * 初始化 retrofit 主服务
     */
    fun init(context: Context, hostUrl: String) {
        // Each call builds a new OkHttpClient over the same cache directory. The listener and flag
        // stay shared because they live on this object.
        this.hostUrl = hostUrl
        hostRetrofit = Retrofit.Builder().baseUrl(hostUrl)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getOkHttpClient(context)).build()
    }

    /**
     * 初始化 retrofit 其它服务
     */
    fun initV1(context: Context,hostV1Url:String) {
        hostV1Retrofit = Retrofit.Builder().baseUrl(hostV1Url)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getOkHttpClient(context)).build()
    }
}
