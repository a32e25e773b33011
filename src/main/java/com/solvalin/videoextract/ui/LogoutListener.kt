/*
 * Signs the user out when the confirm dialog is accepted, by the same steps as
 * DeleteAccountListener with a different toast text. The stored login state becomes UserNotLogin,
 * e() is called on the SDK instance, LoginOut gets a sticky "1", a centered toast is shown and the
 * owning screen finishes.
 */
package com.solvalin.videoextract.ui

import android.view.Gravity
import android.widget.Toast
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.ToastUtils
import com.solvalin.videoextract.base.BaseApplication
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.tools.view.ConfirmDialog

internal class LogoutListener(private val owner: PersonListActivity) :
    ConfirmDialog.ConfirmListener {
    override fun onConfirm() {

        // UserNotLogin is also the default that getString("LoginSatus", "UserNotLogin") falls back
        // to, so later reads see the same state as a user who never signed in.
        ConfigStore.put("UserNotLogin", "LoginSatus")
        BaseApplication.openSdkInstance!!.e()
        //发送通知到具体页面
        LiveDataBus.getStickyLiveData<String>("LoginOut").postStickyValue("1")
        owner?.apply {
            val mes = "已退出登录~"
            val toast = ToastUtils.toast
            if (toast == null) {
                ToastUtils.toast = Toast.makeText(owner, mes, Toast.LENGTH_SHORT)
            } else {
                toast.setText(mes)
            }
            ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
            ToastUtils.toast!!.show()
        }
        owner.finish()
    }

    override fun onClose() {

    }
}
