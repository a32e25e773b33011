/*
 * Handles only pay-type responses, posting "1" on success and the error code as text otherwise,
 * e.g. -2 becomes "-2". Every response finishes the screen.
 */
package com.xiaoyin.nowatermk.wxapi

import com.solvalin.videoextract.tools.LiveDataBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * Receives WeChat's answer to a payment and passes it on through "BaseResp_Success": "1" when
 * WeChat reports success (the membership screen then asks the server), the error code otherwise.
 */
class WXPayEntryActivity : WXHandlerActivity() {

    override fun onResp(resp: BaseResp) {
        // Responses of other types post nothing.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val result = if (resp.errCode == BaseResp.ErrCode.ERR_OK) "1" else resp.errCode.toString()
            LiveDataBus.getStickyLiveData<String>("BaseResp_Success").postStickyValue(result)
        }
        finish()
    }
}
