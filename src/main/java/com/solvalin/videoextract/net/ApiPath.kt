/*
 * Holds fixed absolute endpoint URLs for membership, price, authorization, payment, login and
 * order-status calls, suited to ApiService methods whose @Url argument replaces the base URL.
 */
package com.solvalin.videoextract.net

object ApiPath {
    //判断会员
    val vipMember: String
        get() = "https://api.videotools.example/pronowatermk/getVipMember"
    //价格,会员，单次，vip
    val price: String
        get() = "https://api.videotools.example/pronowatermk/initV3"
    //授权
    val authorization: String
        get() = "https://api.videotools.example/pronowatermk/getAuthorization"

    val weChatPay: String
        get() = "https://api.videotools.example/pronowatermk/wechat_pay"

    val aLiPay: String
        get() = "https://api.videotools.example/pronowatermk/ali_pay"
    //QQ登录

    val qQLogin: String
        get() = "https://api.videotools.example/pronowatermk/qq_login"

    //微信登录

    val wXLogin: String
        get() = "https://api.videotools.example/pronowatermk/wx_login"

    //查询订单状态

    val queryOrder: String
        get() = "https://api.videotools.example/pronowatermk/queryOrder"

}
