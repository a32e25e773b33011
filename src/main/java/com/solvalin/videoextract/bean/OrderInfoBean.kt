/*
 * Wraps an OrderInfoItemBean and an order number, both nullable and null by default.
 */
package com.solvalin.videoextract.bean

data class OrderInfoBean(
    val order_info: OrderInfoItemBean? = null,
    val order_no: String? = null
)
