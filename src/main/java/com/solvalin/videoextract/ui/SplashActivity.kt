/*
 * Shows the privacy dialog on the first launch. On later launches it starts the SDKs, then either
 * loads the splash ad or goes straight to onSplashFinished. Ad loading stores this screen as
 * activity, context and callback in SplashAdHolder's shared fields, and onSplashFinished clears
 * the callback again. Both agreeing and finishing the splash call fetchSwitches, so the server
 * values are asked for once on each path.
 */
package com.solvalin.videoextract.ui

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.huawei.hms.videoeditor.ui.misc.AppInitializer
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.DispatchRunnable2
import com.huawei.hms.videoeditor.ui.misc.SplashAdHolder
import com.huawei.hms.videoeditor.ui.misc.SplashAdLoadListener
import com.huawei.hms.videoeditor.ui.misc.UiTaskRunner
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean.AppInfo
import com.solvalin.videoextract.bean.TimesBean
import com.solvalin.videoextract.databinding.ActivitySplashBinding
import com.solvalin.videoextract.net.ApiManager
import com.solvalin.videoextract.net.ApiObserver
import com.solvalin.videoextract.net.ApiResponse
import com.solvalin.videoextract.tools.view.SecrecyDialog

/**
 * Start screen. The first launch asks for the privacy consent (disagreeing closes the app); later
 * launches start the SDKs, give the splash ad its turn and go on to the home screen. On the way
 * there it asks the server for the free uses (MAX_TIMES) and the ad switch (showAdvert) and stores
 * them when they come; a failed or refused answer stores nothing.
 */
class SplashActivity : BaseActivityKt<ActivitySplashBinding>(), SecrecyDialog.OnSecrecyClickListener,
    SplashAdHolder.SplashAdListener {

    /**
     * Set only on the first launch; null otherwise, so the ?. calls in the dialog handlers do
     * nothing.
     */
    private var secrecyDialog: SecrecyDialog? = null

    override fun initViews() {
        // The flag defaults to true, so a fresh install takes the dialog branch. On that path
        // nothing else starts here until onAgree or onDisagree.
        if (ConfigStore.getBoolean("FRIST_COME_APP", true)) {
            secrecyDialog = SecrecyDialog(this, this).also { it.show() }
        } else {
            AppInitializer.init(this)
            val isNotVip = ConfigStore.getString("LoginSatus", "UserNotLogin") != "UserIsVip"
            // Same gate as the banner screens: ads are on and the user is not VIP.
            if (ConfigStore.getBoolean("showAdvert", false) && isNotVip) {
                loadSplashAd()
            } else {
                onSplashFinished()
            }
        }
    }

    private fun loadSplashAd() {
        // The holder's fields are filled before the load starts, so the load listener can reach
        // this screen through them.
        SplashAdHolder.activity = this
        SplashAdHolder.context = this
        SplashAdHolder.callback = this
        val adNative = TTAdSdk.getAdManager().createAdNative(this)
        SplashAdHolder.ttAdNative = adNative
        val metrics = resources.displayMetrics
        // The ad size is the full screen size in pixels.
        val slot = AdSlot.Builder()
            .setCodeId(SPLASH_CODE_ID)
            .setExpressViewAcceptedSize(metrics.widthPixels.toFloat(), metrics.heightPixels.toFloat())
            .build()
        // AD_TIMEOUT is the load timeout handed to the SDK.
        adNative.loadSplashAd(slot, SplashAdLoadListener(binding.splashContainer), AD_TIMEOUT)
    }

    override fun onSplashFinished() {
        // Drops the holder's reference to this screen before moving on.
        SplashAdHolder.callback = null
        fetchSwitches()
        // post runs DispatchRunnable2 on the container's next message turn, after fetchSwitches
        // has sent its requests.
        binding.splashContainer.post(DispatchRunnable2(26, this))
    }

    override fun onAgree() {
        secrecyDialog?.dismiss()
        fetchSwitches()
        // On the first launch this replaces the SDK start and ad step of initViews.
        UiTaskRunner(20, this).run()
    }

    // observed for ever: the answers come after this screen has closed
    private fun fetchSwitches() {
        ApiManager.getTimes(packageName).observeForever(object : ApiObserver<TimesBean>() {
            override fun onSuccess(response: ApiResponse<TimesBean>?) {
                // A null reply or null data stores nothing. put takes the value first and the key
                // second.
                response?.data?.let { ConfigStore.put(it.times, "MAX_TIMES") }
            }

            override fun onFailure(status: Int, errorMsg: String?) {
            }
        })
        // versionName can be null, and orEmpty then sends an empty string.
        val version = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        ApiManager.getAppInfo(packageName, "showAdvert", version).observeForever(object : ApiObserver<AppInfo>() {
            override fun onSuccess(response: ApiResponse<AppInfo>?) {
                // Stores the switch that the ad checks on this and other screens read.
                response?.data?.let { ConfigStore.put(it.aBooleanAd, "showAdvert") }
            }

            override fun onFailure(status: Int, errorMsg: String?) {
            }
        })
    }

    override fun onDisagree() {
        secrecyDialog?.dismiss()
        // Closing the app without consent leaves FRIST_COME_APP unchanged, so the dialog shows
        // again on the next launch.
        finish()
    }

    companion object {
        const val resultCode: Int = 0
        private const val SPLASH_CODE_ID = "YOUR_SPLASH_CODE_ID"
        private const val AD_TIMEOUT = 3500
    }
}
