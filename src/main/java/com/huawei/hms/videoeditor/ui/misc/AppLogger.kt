/*
 * Each log function maps straight to one android.util.Log level, passing the tag through; the
 * untagged ones log under AppLogger. The two formatters cover durations and wall-clock times.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.util.Log
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Log lines of the SDK pieces and the app, plus the number and time formatting they share.
 */
object AppLogger {
    private const val TAG = "AppLogger"

    @JvmStatic
    fun log(tag: String, msg: String) = Log.d(tag, msg)

    @JvmStatic
    fun logDebug(msg: String) = Log.d(TAG, msg)

    @JvmStatic
    fun info(tag: String, msg: String) = Log.i(tag, msg)

    @JvmStatic
    fun logInfo(tag: String, msg: String) = Log.i(tag, msg)

    @JvmStatic
    fun warn(tag: String, msg: String) = Log.w(tag, msg)

    @JvmStatic
    fun logWarn(tag: String, msg: String) = Log.w(tag, msg)

    @JvmStatic
    fun logFailure(tag: String, msg: String) = Log.e(tag, msg)

    @JvmStatic
    @JvmOverloads
    fun error(tag: String, msg: String, th: Throwable? = null) = Log.e(tag, msg, th)

    /**
     * Logs under AppLogger, with the throwable's own message and its stack trace.
     */
    @JvmStatic
    fun error(th: Throwable) = Log.e(TAG, th.message, th)

    @JvmStatic
    @JvmOverloads
    fun logError(tag: String, msg: String, th: Throwable? = null) = Log.e(tag, msg, th)

    /** Rounds half up to the given number of decimals. */
    @JvmStatic
    fun roundTo(value: Float, scale: Int): Double =
        BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).toDouble()

    /** Milliseconds as mm:ss, or HH:mm:ss from one hour on. */
    @JvmStatic
    fun formatTime(ms: Long): String {
        // Leftover milliseconds are dropped: 3,725,999 ms gives 1 h 2 min 5 s, shown as 01:02:05,
        // and 65,000 ms gives 01:05.
        val total = ms / 1000
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        // Locale.US keeps the digits ASCII whatever the device language.
        return if (h > 0) String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }

    /** Epoch milliseconds as a local date and time, e.g. 2024-05-01 13:45. */
    @JvmStatic
    fun formatDate(ms: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(ms))
}
