package com.solvalin.videoextract.bean

/**
 * Access token of the cloud AI services; expires_in is in seconds.
 */
data class TokenBean(
    val access_token: String? = null,
    val expires_in: Long = 0L
)
