/*
 * Keeps the running application in the companion's private instance field, which every
 * AppInstanceProvider getter reads, then starts MMKV storage and creates the WeChat API object in
 * onCreate. All getters return null until onCreate has run.
 */
package com.solvalin.videoextract.base

import android.app.Application
import android.content.Context
import com.huawei.hms.videoeditor.ui.misc.s21
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mmkv.MMKV
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The application: keeps the running instance for code without a context, and the WeChat API
 * that login, pay and share send their requests through.
 */
open class BaseApplication : Application() {
    @JvmField
    var wxApi: IWXAPI? = null

    override fun onCreate() {
        super.onCreate()
        // Set before the SDK calls so that anything they trigger can already reach the app through
        // instanceProvider.
        instance = this
        MMKV.initialize(this)
        wxApi = WXAPIFactory.createWXAPI(this, null, true)
    }

    class AppInstanceProvider {
        fun get(): BaseApplication? = instance

        fun getInstance(): BaseApplication? = instance

        fun getApp(): BaseApplication? = instance

        /**
         * Throws NullPointerException if called before onCreate has set instance.
         */
        fun getContext(): Context = instance!!.applicationContext
    }

    companion object {
        private var instance: BaseApplication? = null

        @JvmField
        val instanceProvider = AppInstanceProvider()

        /** The QQ SDK instance, made by AppInitializer once the user has agreed to the privacy terms. */
        @JvmField
        var openSdkInstance: s21? = null
    }
}
