package com.solvalin.videoextract.bean

/**
 * Answer of the price package request: the offers to show.
 */
data class PackageBean(
    val prices: List<Price> = ArrayList()
)
