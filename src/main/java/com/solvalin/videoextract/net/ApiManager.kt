/*
 * Builds one OkHttp client and two Retrofit services over it, one rooted at the app's API and one
 * at the cloud AI host, and wraps each endpoint so callers get LiveData. App calls go through
 * answer, hot lists through hot, and cloud AI calls through withToken, which first fetches an
 * access token when none is cached. The token lives in the volatile accessToken field, and the
 * client's first interceptor appends it to cloud AI requests after the host has been rewritten by
 * redirect. Results are meant for ApiObserver, ApiObserver_s and ApiOb respectively, matching the
 * types each returns.
 */
package com.solvalin.videoextract.net

import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.github.leonardoxh.livedatacalladapter.LiveDataCallAdapterFactory
import com.github.leonardoxh.livedatacalladapter.Resource
import com.google.gson.JsonObject
import com.solvalin.videoextract.bean.All_Bean
import com.solvalin.videoextract.bean.AppInfo
import com.solvalin.videoextract.bean.GeneralBasicBean
import com.solvalin.videoextract.bean.HotBean
import com.solvalin.videoextract.bean.LoginBean
import com.solvalin.videoextract.bean.MessagesBean
import com.solvalin.videoextract.bean.OrderAliBean
import com.solvalin.videoextract.bean.OrderInfoBean
import com.solvalin.videoextract.bean.PayRulsetBean
import com.solvalin.videoextract.bean.Price
import com.solvalin.videoextract.bean.ProhibitedWoBean
import com.solvalin.videoextract.bean.QQLogin
import com.solvalin.videoextract.bean.ReturnTexBean
import com.solvalin.videoextract.bean.TimesBean
import com.solvalin.videoextract.bean.VipBean
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The app's requests: its own API, the hot lists, and the cloud OCR, text censor and AI writing.
 * Calls of the app's API answer LiveData of the ApiResponse; a failed request becomes an error
 * answer with the HTTP code (or -1) and the message.
 *
 * The system property `videoextract.server` (or the environment variable VIDEOEXTRACT_SERVER),
 * e.g. `http://127.0.0.1:8707`, sends every request of these clients to that server instead of
 * the hosts named here.
 */
object ApiManager {
    private const val BASE_URL = "https://api.videotools.example/"
    private const val AI_URL = "https://aip.baidubce.com/"
    /**
     * A full url handed to getText, so the chat request does not depend on the ai service's base
     * path.
     */
    private const val CHAT_URL = AI_URL + "rpc/2.0/ai_custom/v1/wenxinworkshop/chat/completions"
    private const val HOT_URL = "https://hot.videotools.example/api/"

    // keys of the cloud AI account (not in the tree)
    private const val AI_KEY = ""
    private const val AI_SECRET = ""

    /**
     * Written from withToken's switchMap lambda on the main thread and read by the interceptor on
     * OkHttp threads, hence volatile; once set it is kept for the life of the process.
     */
    @Volatile
    private var accessToken: String? = null

    /**
     * Shared by both Retrofit services, so every request made through api or ai passes both
     * interceptors.
     */
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val request = chain.request()
            val url = request.url.toString()
            // Read once so the check and the appended value below see the same token.
            val token = accessToken
            // The host is rewritten first and the token is added to the rewritten target; the AI
            // test uses the original url, so a redirected AI request still gets its token.
            var target = redirect(url)
            // the cloud AI requests carry the access token in the query
            if (url.startsWith(AI_URL) && token != null && request.url.queryParameter("access_token") == null) {
                target = target.toHttpUrlOrNull()!!.newBuilder().addQueryParameter("access_token", token).build().toString()
            }
            // An unchanged url passes the original request on instead of building a copy.
            chain.proceed(if (target == url) request else request.newBuilder().url(target).build())
        }
        .addInterceptor(ConnectivityInterceptor())
        .build()

    private val api: ApiService = service(BASE_URL)
    private val ai: ApiService = service(AI_URL)

    private fun service(baseUrl: String): ApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(LiveDataCallAdapterFactory.create())
        .build()
        .create(ApiService::class.java)

    /** The url with scheme, host and port of the server set by `videoextract.server`, if set. */
    @JvmStatic
    fun redirect(url: String): String {
        // The property wins over the environment variable, and both are read on every call, so a
        // change applies to the next request; a value that is not an http(s) url leaves the url
        // untouched.
        val server = (System.getProperty("videoextract.server") ?: System.getenv("VIDEOEXTRACT_SERVER"))
            ?.toHttpUrlOrNull() ?: return url
        val httpUrl = url.toHttpUrlOrNull() ?: return url
        return httpUrl.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build().toString()
    }

    private fun <T> answer(live: LiveData<Resource<ApiResponse<T>>>): LiveData<ApiResponse<T>> = live.map {
        // A Resource without a body becomes an error answer, e.g. a 404 reply gives code 404 and a
        // timeout gives -1; a missing message becomes an empty string.
        it.resource ?: ApiResponse.error(code(it.error), it.error?.message ?: "")
    }

    private fun code(error: Throwable?): Int = (error as? HttpException)?.code() ?: -1

    private fun form(vararg fields: Pair<String, String?>): FormBody {
        val builder = FormBody.Builder()
        // Fields are sent in the given order, and a null value is sent as an empty string rather
        // than dropped.
        for ((key, value) in fields) builder.add(key, value ?: "")
        return builder.build()
    }

    //免费次数
    fun getTimes(packageName: String): LiveData<ApiResponse<TimesBean>> = answer(api.getTimes(packageName))

    //APP开关（广告）
    fun getAppInfo(packageName: String, functionName: String, versionNumber: String): LiveData<ApiResponse<AppInfo>> =
        answer(api.getAppInfo(packageName, functionName, versionNumber))

    //解析分享链接
    fun queryOrderbyBackground(url: String): LiveData<ApiResponse<All_Bean>> {
        // The link travels as a JSON object with a single url property.
        val body = JsonObject().apply { addProperty("url", url) }.toString()
        // The second argument is null and the third is the current time in milliseconds as a
        // decimal string.
        return answer(api.queryOrderByBackground(body.toRequestBody("application/json".toMediaType()), null,
            System.currentTimeMillis().toString()))
    }

    //价格
    fun getPrice(): LiveData<ApiResponse<MutableList<Price>>> = answer(api.getPrice2(ApiPath.price))

    //判断会员
    fun getVipMember(memberId: String): LiveData<ApiResponse<VipBean>> =
        answer(api.getVipMember(form("memberId" to memberId), ApiPath.vipMember))

    //订单状态
    fun queryOrder(context: Context, userId: String, orderNo: String): LiveData<ApiResponse<PayRulsetBean>> =
        answer(api.QueryOrder(form("memberId" to userId, "orderNo" to orderNo), ApiPath.queryOrder))

    fun aLiPay(context: Context, userId: String, productId: String): LiveData<ApiResponse<OrderAliBean>> =
        answer(api.Ali_Pay(form("memberId" to userId, "productId" to productId), ApiPath.aLiPay))

    fun weChatPay(context: Context, userId: String, productId: String): LiveData<ApiResponse<OrderInfoBean>> =
        answer(api.Wechat_pay(form("memberId" to userId, "productId" to productId), ApiPath.weChatPay))

    //QQ登录
    fun qQLogin(openId: String, qqInfo: QQLogin, accessToken: String?): LiveData<ApiResponse<LoginBean>> =
        answer(api.qq_login(form("openId" to openId, "accessToken" to accessToken, "nickname" to qqInfo.nickname,
            "figureurl" to qqInfo.figureurl_qq_2, "gender" to qqInfo.gender), ApiPath.qQLogin))

    //微信登录
    fun wxLogin(context: Context, code: String): LiveData<ApiResponse<LoginBean>> {
        // Reads the app's own package, whose version name and code go into the login form.
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // The long version code is narrowed to Int, which keeps its low 32 bits.
        return answer(api.wx_login(info.versionName, PackageInfoCompat.getLongVersionCode(info).toInt(), Build.BRAND,
            Build.MODEL, Build.VERSION.RELEASE, "", code, ApiPath.wXLogin))
    }

    //热榜
    val baidu: LiveData<ApiResponse_s<MutableList<HotBean>>>
        get() = hot(api.getBaidu(HOT_URL + "baidu"))

    /**
     * Each call, like each read of baidu, starts a new request; the full url is passed, so HOT_URL
     * and not BASE_URL decides the host.
     */
    fun douyinhot() = hot(api.douyinhot(HOT_URL + "douyin"))

    fun bilihot() = hot(api.bilihot(HOT_URL + "bilibili"))

    fun zhihuhot() = hot(api.zhihuhot(HOT_URL + "zhihu"))

    fun toutiaohot() = hot(api.toutiaohot(HOT_URL + "toutiao"))

    fun weibohot() = hot(api.weibohot(HOT_URL + "weibo"))

    /**
     * On failure the fallback answer carries the HTTP status or -1, and a message that may be
     * null.
     */
    private fun hot(live: LiveData<Resource<ApiResponse_s<MutableList<HotBean>>>>) = live.map {
        it.resource ?: ApiResponse_s<MutableList<HotBean>>().apply {
            code = code(it.error)
            msg = it.error?.message
        }
    }

    // 通用文字识别，image为图片的Base64
    fun General_Basic(image: String): LiveData<Resource<GeneralBasicBean>> =
        withToken { ai.General_Basic(form("image" to image)) }

    // 文本审核
    fun User_Defined(text: String): LiveData<Resource<ProhibitedWoBean>> =
        withToken { ai.User_Defined(form("text" to text)) }

    // AI写作
    fun getText(messagesBean: MessagesBean): LiveData<Resource<ReturnTexBean>> =
        withToken { ai.getText(CHAT_URL, messagesBean) }

    /** Runs the call once an access token is known, fetching one first if needed. */
    private fun <T> withToken(call: () -> LiveData<Resource<T>>): LiveData<Resource<T>> {
        // With a cached token the call goes out at once and no token request is made.
        if (accessToken != null) return call()
        val body = form("grant_type" to "client_credentials", "client_id" to AI_KEY, "client_secret" to AI_SECRET)
        // switchMap makes the real call only after the token answer arrives, and only while the
        // returned LiveData is observed.
        return ai.getToken(body).switchMap {
            val token = it.resource?.access_token
            if (token == null) {
                // Without a token the caller gets an error Resource, carrying the request's own
                // failure when there is one.
                MutableLiveData(Resource.error(it.error ?: IOException("no access token")))
            } else {
                // Cached before the call, so the interceptor adds it to this request and every
                // later AI request.
                accessToken = token
                call()
            }
        }
    }
}
