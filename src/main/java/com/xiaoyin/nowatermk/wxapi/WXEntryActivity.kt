/*
 * Handles the sign-in answer. Only a SendAuth response with ERR_OK posts its code on the bus, and
 * every answer, agreed or not, finishes the screen.
 */
package com.xiaoyin.nowatermk.wxapi

import com.solvalin.videoextract.tools.LiveDataBus
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth

/**
 * Receives WeChat's answer to a sign-in and passes the code of an agreed one on through
 * "WXLogin_Code" to the LoginActivity that asked (which sends it to the server); other answers
 * only close this screen.
 */
class WXEntryActivity : WXHandlerActivity() {

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            LiveDataBus.getStickyLiveData<String>("WXLogin_Code").postStickyValue(resp.code)
        }
        finish()
    }
}
