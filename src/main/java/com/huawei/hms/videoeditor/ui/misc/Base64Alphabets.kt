package com.huawei.hms.videoeditor.ui.misc

object Base64Alphabets {
    @JvmField
    val standardAlphabet: ByteArray = Base64Encoder.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes

    init {
        // The URL-safe alphabet is encoded but not kept.
        Base64Encoder.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_")
    }
}
