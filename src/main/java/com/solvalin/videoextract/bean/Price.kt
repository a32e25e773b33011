package com.solvalin.videoextract.bean

/**
 * One membership offer of the price list. amount is in cents, originalPrice in yuan as shown;
 * select is set on the client for the highlighted item.
 */
data class Price(
    val id: Int = 0,
    val name: String = "",
    val amount: Int = 0,
    val originalPrice: String = "",
    val discountDesc: String = "",
    val sortNumber: Int = 0,
    var select: Boolean = false
)
