/*
 * Handles a successful order query. It stores the returned PayRulsetBean under dingD, posts its
 * v_t as a PaySuccess value, sets the login state to UserIsVip and stores v_t as text under
 * TAG_VIP_TIME. It then shows a dialog whose button listener is tl0, built with the activity and
 * DEFAULT_CODE. Failures are ignored.
 */
package com.solvalin.videoextract.ui

import android.app.AlertDialog
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.tl0
import com.solvalin.videoextract.bean.PayRulsetBean
import com.solvalin.videoextract.net.ApiObserver
import com.solvalin.videoextract.net.ApiResponse
import com.solvalin.videoextract.tools.LiveDataBus

class PaySuccessObserver(val activity: PayVipActivity) : ApiObserver<PayRulsetBean>() {
    /**
     * 同步请求成功的数据
     * @param response
     */
    override fun onSuccess(response: ApiResponse<PayRulsetBean>?) {
        // response and its data must be non-null, because the !! operators throw otherwise.
        ConfigStore.put(response!!.data, "dingD")

        LiveDataBus.getStickyLiveData<String>("PaySuccess").postStickyValue(response.data!!.v_t.toString())
        ConfigStore.put("UserIsVip", "LoginSatus")
        ConfigStore.put(response.data!!.v_t.toString(), "TAG_VIP_TIME")
        AlertDialog.Builder(activity)
            .setTitle("提示：")
            .setMessage("支付成功！")
            .setPositiveButton("确定", tl0(activity, DEFAULT_CODE))
            .show()

    }

    /**
     * 失败的返回
     *
     * @param status
     * @param errorMsg
     */
    override fun onFailure(status: Int, errorMsg: String?) {
    }

    companion object {
        private const val DEFAULT_CODE = 0
    }
}
