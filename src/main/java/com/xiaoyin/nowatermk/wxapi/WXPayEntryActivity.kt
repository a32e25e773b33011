package com.xiaoyin.nowatermk.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.solvalin.videoextract.base.BaseApplication
import com.solvalin.videoextract.tools.LiveDataBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * Receives WeChat's answer to a payment and passes it on through "BaseResp_Success": "1" when
 * WeChat reports success (the membership screen then asks the server), the error code otherwise.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        val api = BaseApplication.instanceProvider.get()?.wxApi
        if (api == null || !api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val result = if (resp.errCode == BaseResp.ErrCode.ERR_OK) "1" else resp.errCode.toString()
            LiveDataBus.getStickyLiveData<String>("BaseResp_Success").postStickyValue(result)
        }
        finish()
    }
}
