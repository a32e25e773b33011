/*
 * Base of the WeChat entry screens. Each intent, at creation or redelivered, goes to the
 * application's wxApi with this activity as handler. The screen closes itself when there is no api
 * or the api cannot handle the intent.
 */
package com.xiaoyin.nowatermk.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.solvalin.videoextract.base.BaseApplication
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/** Hands the intent WeChat starts its entry screens with to BaseApplication's wxApi; onResp is the screen's own. */
abstract class WXHandlerActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the newest intent.
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        val api = BaseApplication.instanceProvider.get()?.wxApi
        if (api == null || !api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {}
}
