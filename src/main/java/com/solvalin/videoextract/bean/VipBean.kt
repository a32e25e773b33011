package com.solvalin.videoextract.bean

/**
 * Membership answer: isVIP and the expiry time v_t.
 */
data class VipBean(
    val isVIP: Boolean = false,
    val v_t: Long = 0L
)
