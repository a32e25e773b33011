/*
 * Runs when the user confirms removing the account on the account settings screen. It stores
 * UserNotLogin as the login state, calls e() on the shared SDK instance, posts "1" on the sticky
 * LoginOut channel, shows a centered toast and finishes the owning screen. Closing the dialog
 * changes nothing.
 */
package com.solvalin.videoextract.ui

import android.view.Gravity
import android.widget.Toast
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.ToastUtils
import com.solvalin.videoextract.base.BaseApplication
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.tools.view.ConfirmDialog

internal class DeleteAccountListener(private val owner: PersonListActivity) :
    ConfirmDialog.ConfirmListener {
    override fun onConfirm() {

        ConfigStore.put("UserNotLogin", "LoginSatus")
        BaseApplication.openSdkInstance!!.e()
        //发送通知到具体页面
        LiveDataBus.getStickyLiveData<String>("LoginOut").postStickyValue("1")

        owner?.apply {
            val mes = "已注销登录账号~"
            val toast = ToastUtils.toast
            if (toast == null) {
                // ToastUtils.toast is one shared Toast. The first call creates it and later calls
                // only swap its text, so gravity is set again before each show.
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
