/*
 * Pairs an order number with its order info string; both fields stay reassignable.
 */
package com.solvalin.videoextract.bean

data class OrderAliBean(
    var order_info: String,
    var order_no: String,
)
