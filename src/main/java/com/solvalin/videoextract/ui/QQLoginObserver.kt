/*
 * Receives the server's reply to a QQ sign-in sent from LoginActivity. On success it runs
 * TaskRunner right away with the reply; on failure it closes the loading dialog and shows the
 * server's message.
 */
package com.solvalin.videoextract.ui

import com.huawei.hms.videoeditor.ui.misc.TaskRunner
import com.solvalin.videoextract.bean.LoginBean
import com.solvalin.videoextract.net.ApiObserver
import com.solvalin.videoextract.net.ApiResponse

/**
 * Answer of the server to a QQ sign-in: on success the user and status are stored (TaskRunner 9);
 * a refusal only closes the loading dialog and says so.
 */
class QQLoginObserver(private val activity: LoginActivity) : ApiObserver<LoginBean>() {
    override fun onSuccess(response: ApiResponse<LoginBean>?) {
        // run() is called directly, so the task runs on whatever thread delivered the reply.
        TaskRunner(9, activity, response).run()
    }

    override fun onFailure(status: Int, errorMsg: String?) {
        activity.dismissLoading()
        // errorMsg can be null, and then the toast shows the text "null".
        activity.toast("登录失败：$errorMsg")
    }
}
