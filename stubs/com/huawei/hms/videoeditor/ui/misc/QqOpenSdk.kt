// Plain stand-in of the Tencent QQ open SDK, under the short names the project's code uses for its
// internals: sign-in is always cancelled, QQ counts as not installed (version checks answer "below"),
// so a share ends at the SDK's "get QQ" dialog and nothing is sent anywhere.
package com.huawei.hms.videoeditor.ui.misc

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import java.io.File

/** The SDK's UI listener: what a sign-in or share reports back. */
interface LoginUiListener {
    fun onComplete(obj: Any?)

    fun onCancel()

    fun onError(error: ResultInfo)
}

/** The SDK's listener type as the share code names it. */
interface vx : LoginUiListener

/** The SDK's default (temporary) listener. */
object cy0 {
    @JvmField
    val a: vx = object : vx {
        override fun onComplete(obj: Any?) {}

        override fun onCancel() {}

        override fun onError(error: ResultInfo) {}
    }
}

/** The SDK instance (Tencent): holds the app's auth; sign-in always answers cancelled. */
class s21(appId: String, context: Context) {
    @JvmField
    val a_5: Auth = Auth(bp0(appId))

    init {
        wp1.a = context.applicationContext
    }

    class Auth(@JvmField val b: bp0)

    fun login(activity: Activity, scope: String, listener: LoginUiListener) {
        /**
         * Reports onCancel at once, inside login(), without starting any activity or using the
         * scope. The QQ SDK instead delivers sign-in results later, through
         * Tencent.onActivityResultData.
         */
        listener.onCancel()
    }

    /** Sign-out: there is no session to clear. */
    fun e() {}

    companion object {
        @JvmStatic
        fun a(api: String) {}
    }
}

/** The app's token: app id, and an open id once signed in (never, here). */
class bp0(@JvmField val a: String?) {
    @JvmField
    var c: String? = null

    fun f(): String? = null
}

/** The SDK's base API: starting QQ's own screens, which are not installed here. */
open class o5(@JvmField val a_5: bp0) {
    fun e(): String? = null

    companion object {
        @JvmStatic
        fun c(activity: Activity, requestCode: Int, intent: Intent, hideProgress: Boolean) {}

        @JvmStatic
        fun d(activity: Activity, intent: Intent, requestCode: Int) {}
    }
}

/** Share to QQ: QQ is not installed, so nothing is sent. */
class ap0(token: bp0) : o5(token) {
    fun g(activity: Activity, params: Bundle) {}
}

/** Share to Qzone: the settings the share code fills in. */
class lp0(token: bp0) : o5(token) {
    @JvmField
    var f: String? = null

    @JvmField
    var g: Boolean = false

    @JvmField
    var h: Boolean = false
}

/** The SDK's "get QQ" dialog, shown when QQ is missing or too old. */
class a21(context: Context, url: String?, listener: vx?, token: bp0) : Dialog(context)

/** The SDK's log. */
object iu0 {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun g(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun j(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String, e: Throwable?) {
        Log.e(tag, msg, e)
    }
}

/** The SDK's report hook. */
object bo1 {
    @JvmStatic
    fun a(): Any? = null
}

/** The SDK's constants: the share folder name and the extra key of the report bundle. */
object be {
    @JvmField
    val b: String = "tencent_share"

    @JvmField
    val d: String = "key_report_params"
}

/** The SDK's application context. */
object wp1 {
    @JvmField
    var a: Context? = null
}

/** The SDK's listener registry; no request is pending. */
class n51 {
    fun d(requestCode: Int, listener: vx?) {}

    fun e(action: String, listener: vx?): Any? = null

    companion object {
        private val instance = n51()

        @JvmStatic
        fun a(): n51 = instance
    }
}

/** QQ version check: QQ is not installed, so every version compares as lower. */
object lt1 {
    @JvmStatic
    fun i(context: Context, version: String): Int = -1
}

/** The SDK's share checks and reporting. */
object tf1 {
    /** No precondition fails; the share goes on to its own checks. */
    @JvmStatic
    fun w(tag: String, listener: vx?): Boolean = false

    @JvmStatic
    fun o(context: Context?, token: bp0, action: String) {}
}

/** The SDK's utilities. */
object bv1 {
    @JvmStatic
    fun u(s: String?): Boolean = s == null || s.isEmpty()

    /** Storage is present. */
    @JvmStatic
    fun j(): Boolean = true

    /** Whether QQ is below the version; with QQ not installed, always. */
    @JvmStatic
    fun y(context: Context, version: String): Boolean = true

    @JvmStatic
    fun z(s: String?): Boolean = s != null && (s.startsWith("http://") || s.startsWith("https://"))

    @JvmStatic
    fun A(s: String?): Boolean = s != null && File(s).exists()

    @JvmStatic
    fun f(max: Int, s: String): String = if (s.length > max) s.substring(0, max) else s

    @JvmStatic
    fun B(s: String?): ByteArray = (s ?: "").toByteArray(Charsets.UTF_8)

    @JvmStatic
    fun D(path: String?): Boolean = false

    @JvmStatic
    fun r(): Boolean = false

    @JvmStatic
    fun p(src: String, dst: String?): Boolean = dst != null && runCatching { File(src).copyTo(File(dst), true) }.isSuccess

    @JvmStatic
    fun b(context: Context, appId: String?, path: String?): Uri? = null

    @JvmStatic
    fun d(vararg values: String?): Bundle = Bundle().apply {
        values.forEachIndexed { i, v -> putString(i.toString(), v) }
    }
}
