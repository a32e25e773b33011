package com.solvalin.videoextract.bean

/**
 * QQ user info from the sign-in SDK, as JSON keys; sent with the QQ login request.
 */
data class QQLogin(
    val nickname: String = "",
    val gender: String? = null,
    val figureurl_qq_2: String? = null
)
