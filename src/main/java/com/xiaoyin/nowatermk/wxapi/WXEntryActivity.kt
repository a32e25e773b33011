package com.xiaoyin.nowatermk.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.solvalin.videoextract.base.BaseApplication
import com.solvalin.videoextract.tools.LiveDataBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * Receives WeChat's answer to a sign-in and passes the code of an agreed one on through
 * "WXLogin_Code" to the LoginActivity that asked (which sends it to the server); other answers
 * only close this screen.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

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
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            LiveDataBus.getStickyLiveData<String>("WXLogin_Code").postStickyValue(resp.code)
        }
        finish()
    }
}
