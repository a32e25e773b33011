/*
 * Handles the result of a QQ login for a LoginActivity. A completed result is parsed from its
 * string form into a QQLogin, then sent to the server together with the activity's openId and
 * accessToken. QQLoginObserver handles the response for as long as the activity's lifecycle
 * allows. Cancelling does nothing, and errors are only logged.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.solvalin.videoextract.bean.QQLogin
import com.solvalin.videoextract.net.ApiManager
import com.solvalin.videoextract.ui.LoginActivity
import com.solvalin.videoextract.ui.QQLoginObserver

/**
 * Qq登录回调
 */
class QQLoginCallback(private val activity: LoginActivity) : LoginUiListener {
    override fun onComplete(obj: Any?) {
        val jsonStr = obj.toString()
        var qqInfo: QQLogin? = null
        try {
            val listType = object : TypeToken<QQLogin>() {}.type
            // If parsing fails, qqInfo stays null, so no loading is shown and no request is sent.
            qqInfo = Gson().fromJson<QQLogin>(jsonStr, listType)
        } catch (e: Exception) {
            println("try exception," + e.message)
        }
        if (qqInfo != null) {
            Log.d("onComplete1", qqInfo.nickname)
            val subscriberId = activity.openId.toString()
            activity.showLoading("正在登陆中...")
            ApiManager.qQLogin(subscriberId, qqInfo, activity.accessToken)
                .observe(activity, QQLoginObserver(activity))
        }
    }

    override fun onCancel() {
    }

    override fun onError(error: ResultInfo) {
        Log.d("onError1", "-----${error.payload}-----${error.errorCode}${error.errorMessage}")
    }

}
