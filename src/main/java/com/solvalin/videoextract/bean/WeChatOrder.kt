/*
 * Pairs an order number with its OrderInfo details in one value.
 */
package com.solvalin.videoextract.bean

data class WeChatOrder(
    val order_info: OrderInfo,
    val order_no: String
)
