/*
 * Declares the app's HTTP calls for Retrofit: feature switches, package and price data, hot-list
 * feeds, an AI role-play chat, text recognition and text review, login, VIP status, authorization,
 * payment and order status. A fixed path starting with "/" resolves against the host of the
 * client's base URL, while an absolute @Url argument replaces the base entirely. Nearly every
 * method returns LiveData<Resource<...>> through the LiveData call adapter, which wraps success or
 * failure in Resource; getSkyRoleplay returns a raw Call<ResponseBody> that the caller must run
 * and parse itself. Replies use ApiResponse (success on 0), ApiResponse_s (success on 200), or a
 * bean parsed directly for the token, text, recognition and review calls.
 */
package com.solvalin.videoextract.net

import androidx.lifecycle.LiveData
import com.github.leonardoxh.livedatacalladapter.Resource
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import com.solvalin.videoextract.bean.All_Bean
import com.solvalin.videoextract.bean.AppInfo
import com.solvalin.videoextract.bean.Authorization
import com.solvalin.videoextract.bean.GeneralBasicBean
import com.solvalin.videoextract.bean.HotBean
import com.solvalin.videoextract.bean.LoginBean
import com.solvalin.videoextract.bean.MessagesBean
import com.solvalin.videoextract.bean.OrderAliBean
import com.solvalin.videoextract.bean.OrderInfoBean
import com.solvalin.videoextract.bean.PackageBean
import com.solvalin.videoextract.bean.PayRulsetBean
import com.solvalin.videoextract.bean.Price
import com.solvalin.videoextract.bean.ProhibitedWoBean
import com.solvalin.videoextract.bean.ReturnTexBean
import com.solvalin.videoextract.bean.Tiangon
import com.solvalin.videoextract.bean.TimesBean
import com.solvalin.videoextract.bean.TokenBean
import com.solvalin.videoextract.bean.VipBean
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {
    //获取APP信息
    @GET("/service/api/functionSwitch")
    fun getAppInfo(
        @Query("packageName") packageName: String,
        @Query("functionName") functionName: String,
        @Query("versionNumber") versionNumber: String
    ): LiveData<Resource<ApiResponse<AppInfo>>>

    //获取APP信息
    @GET("/service/api/iosFunctionSwitch")
    fun getTimes(@Query("packageName") packageName: String): LiveData<Resource<ApiResponse<TimesBean>>>

    //获取价格
    @FormUrlEncoded
    @POST("/smallvideoextract/initV2")
    fun getPackage(
        @Field("verName") verName: String,
        @Field("verCode") verCode: Int,
        @Field("b") b: String,
        @Field("m") m: String,
        @Field("sv") sv: String,
        @Field("imei") imei: String,
        @Field("memberId") memberId: String,
        @Field("od") od: String
    ): LiveData<Resource<ApiResponse<PackageBean>>>


    //获取百度热点
    @GET
    fun getBaidu(
        @Url url: String
    ): LiveData<Resource<ApiResponse_s<MutableList<HotBean>>>>

    //获取抖音热点
    @GET
    fun douyinhot(
        @Url url: String
    ): LiveData<Resource<ApiResponse_s<MutableList<HotBean>>>>
    /**
     * Like douyinhot above, each hot-list call takes a full URL and is parsed as ApiResponse_s, so
     * it succeeds only on code 200.
     */
    @GET
    fun bilihot(
        @Url url: String
    ): LiveData<Resource<ApiResponse_s<MutableList<HotBean>>>>
    @GET
    fun zhihuhot(
        @Url url: String
    ): LiveData<Resource<ApiResponse_s<MutableList<HotBean>>>>
    @GET
    fun toutiaohot(
        @Url url: String
    ): LiveData<Resource<ApiResponse_s<MutableList<HotBean>>>>
    @GET
    fun weibohot(
        @Url url: String
    ): LiveData<Resource<ApiResponse_s<MutableList<HotBean>>>>
    /**
     * getPrice2 has the same URL-only form as the hot lists but is parsed as ApiResponse, so
     * success here is code 0.
     */
    @GET
    fun  getPrice2(
        @Url url: String
    ): LiveData<Resource<ApiResponse<MutableList<Price>>>>

    // 天工AI
    @POST
    fun getSkyRoleplay(
        @Url url: String,
        @Header("app_key") app_key: String,
        @Header("sign") sign: String,
        @Header("timestamp") timestamp: String,
        @Body requestBody: Tiangon
    ): Call<ResponseBody>

    // 天工AI内容安全，返回结果

    @POST
    fun  getText(
        @Url url: String,
        @Body messagesBean: MessagesBean
    ): LiveData<Resource<ReturnTexBean>>
    // 获取token返回的数据
    @POST("/oauth/2.0/token")
    fun getToken(
        @Body builder: RequestBody): LiveData<Resource<TokenBean>>

    // 百度智能云通用文字识别
    @POST("/rest/2.0/ocr/v1/general_basic")
    fun General_Basic(
        @Body
        requestBody: RequestBody
    ): LiveData<Resource<GeneralBasicBean>>

    // 自定义文本审核

    @POST("/rest/2.0/solution/v1/text_censor/v2/user_defined")
    fun User_Defined(
        @Body
        requestBody: RequestBody
    ): LiveData<Resource<ProhibitedWoBean>>
    //微信登录
    @FormUrlEncoded
    @POST
    fun  wx_login(
        @Field("verName")  verName: String?,
        @Field("verCode") verCode: Int,
        @Field("b") b: String,
        @Field("m") m: String,
        @Field("sv") sv: String,
        @Field("imei") imei: String,
        @Field("code") od: String,
        @Url url: String
    ): LiveData<Resource<ApiResponse<LoginBean>>>
    //判断会员
    @POST
    fun  getVipMember(
        @Body requestBody: RequestBody,
        @Url value: String
    ): LiveData<Resource<ApiResponse<VipBean>>>
    /**
     * The caller supplies the X-Sign and X-Timestamp values; Retrofit leaves out any header whose
     * value is null, so passing null sends the request without that header.
     */
    @POST("/video-parse/v3/getParse")
    fun queryOrderByBackground(
        @Body
        requestBody: RequestBody,
        @Header("X-Sign")
        key: String?,
        @Header("X-Timestamp")
        time: String?
    ): LiveData<Resource<ApiResponse<All_Bean>>>
    //授权
    @POST
    fun  getAuthorization(
        @Body requestBody: RequestBody,
        @Url value: String
    ): LiveData<Resource<ApiResponse<Authorization>>>
    //支付宝，微信支付
    @POST
    fun Ali_Pay(
        @Body requestBody: RequestBody,
        @Url value: String
    ): LiveData<Resource<ApiResponse<OrderAliBean>>>

    /**
     * Body is the raw RequestBody and value is the absolute pay URL, ApiPath.weChatPay.
     */
    @POST
    fun Wechat_pay(
        @Body
        requestBody: RequestBody,
         @Url value: String
    ): LiveData<Resource<ApiResponse<OrderInfoBean>>>
    //QQ登录
    @POST
    fun qq_login(
        @Body
        requestBody: RequestBody,
        @Url value: String
    ): LiveData<Resource<ApiResponse<LoginBean>>>
    //订单状态查询
    @POST
    fun QueryOrder(
        @Body builder: RequestBody,
        @Url value: String
    ): LiveData<Resource<ApiResponse<PayRulsetBean>>>

}
