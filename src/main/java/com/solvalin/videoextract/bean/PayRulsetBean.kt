/*
 * Holds a Long v_t and a String m_id, defaulting to zero and empty.
 */
package com.solvalin.videoextract.bean

data class PayRulsetBean(
    val v_t: Long = 0L,
    val m_id: String = "",
)
