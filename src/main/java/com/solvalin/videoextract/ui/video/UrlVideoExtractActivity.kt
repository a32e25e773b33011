/*
 * Takes a pasted share link, asks the backend for a video URL and, when it gets one, downloads the
 * file into AppPaths.VIDEO_DIR under a name built from the current time. initViews sets up the
 * window, the executor and an optional banner, and initData loads saved links from MMKV and wires
 * the submit button. getVideo sends the request and picks download, UrlExtractFailureTask or a
 * toast depending on the reply. The nested callbacks tie a reward-ad dialog to counters in
 * ConfigStore and call getVideo again after a successful reward.
 */
package com.solvalin.videoextract.ui.video

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.huawei.hms.videoeditor.ui.misc.AppPaths
import com.huawei.hms.videoeditor.ui.misc.BannerAdHelper
import com.huawei.hms.videoeditor.ui.misc.RewardAdDialog
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.UrlExtractClickListener
import com.huawei.hms.videoeditor.ui.misc.UrlExtractFailureTask
import com.huawei.hms.videoeditor.ui.misc.UrlExtractSuccessTask
import com.huawei.hms.videoeditor.ui.misc.LinkInputClickListener
import com.huawei.hms.videoeditor.ui.misc.ToastUtils
import com.google.gson.Gson
import com.huawei.hms.videoeditor.ui.misc.RewardVideoAdManager
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean.All_Bean
import com.solvalin.videoextract.bean.LinksBean
import com.solvalin.videoextract.databinding.ActivityVideoExtractBinding
import com.solvalin.videoextract.net.ApiManager
import com.solvalin.videoextract.net.ApiObserver
import com.solvalin.videoextract.net.ApiResponse
import com.solvalin.videoextract.net.DownloadUtil
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 无水印下载
 */
class UrlVideoExtractActivity : BaseActivityKt<ActivityVideoExtractBinding>() {
    /**
     * Stays null until initViews creates a single-thread executor.
     */
    var executor: ExecutorService? = null
    /**
     * Starts empty; initData replaces the whole list with the links read from MMKV.
     */
    var links: ArrayList<LinksBean> = ArrayList()

    /**
     * tvCope and linkList share LinkInputClickListener and differ only by mode 0 and 1; help gets
     * UrlExtractClickListener mode 0, and the submit button gets mode 1 in initData.
     */
    override fun initEvents() {
        binding.run {
            tvCope.setOnClickListener(LinkInputClickListener(this@UrlVideoExtractActivity, 0))
            help.setOnClickListener(UrlExtractClickListener(this@UrlVideoExtractActivity, 0))
            linkList.setOnClickListener(LinkInputClickListener(this@UrlVideoExtractActivity, 1))
        }
    }

    override fun initViews() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        // This assignment overwrites the previous flags, so LAYOUT_STABLE is dropped and the final
        // state is fullscreen layout with dark status-bar icons over the transparent bar.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        executor = Executors.newSingleThreadExecutor()
        // The banner loads only when showAdvert is true and the stored status is anything other
        // than UserIsVip; with neither key stored, showAdvert defaults to false, so no banner is
        // loaded.
        val isNotVip: Boolean = ConfigStore.getString("LoginSatus", "UserNotLogin") != "UserIsVip"
        val showAdvert: Boolean = ConfigStore.getBoolean("showAdvert", false)!!
        if (showAdvert && isNotVip) {
            BannerAdHelper.loadBanner(this@UrlVideoExtractActivity, this@UrlVideoExtractActivity, binding.viewAd)
        }
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "视频文案提取")
        binding.viewSubmitLink.text = "立即提取"
        binding.viewSubmitLink.setOnClickListener(UrlExtractClickListener(this@UrlVideoExtractActivity, 1))
        val sp: MMKV = ConfigStore.mmkv
        val mmkv: MMKV = MMKV.defaultMMKV()
        val links = ArrayList<LinksBean>()
        // Links are stored as a count under URLS_LINKSsize plus one JSON string per index; a size
        // of 3 reads URLS_LINKS0, URLS_LINKS1 and URLS_LINKS2. Missing keys are skipped and JSON
        // that fails to parse is printed and dropped, so the list can be shorter than the count.
        val size: Int = mmkv.getInt("URLS_LINKSsize", 0)
        for (i in 0 until size) {
            if (mmkv.getString("URLS_LINKS$i", null) != null) {
                try {
                    val linksBean: LinksBean =
                        Gson().fromJson(mmkv.getString("URLS_LINKS$i", null), LinksBean::class.java) as LinksBean
                    links.add(linksBean)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The local list shadows the field, so this line is what makes the loaded links visible to
        // the rest of the activity.
        this.links = links
    }

    /**
     * Shows the loading state, sends the text of viewEdLink to queryOrderbyBackground and observes
     * the LiveData with this activity as lifecycle owner.
     */
    fun getVideo() {
        showLoading("正在下载中...")
        val activity: UrlVideoExtractActivity = this@UrlVideoExtractActivity
        val shareUrl: String = binding.viewEdLink.text.toString()
        val liveData = ApiManager.queryOrderbyBackground(shareUrl)
        liveData.observe(activity, object : ApiObserver<All_Bean?>() {

            override fun onFailure(code: Int, errorMsg: String?) {
                // A network or API failure posts UrlExtractSuccessTask with the error message and
                // mode 1 to the UI thread.
                runOnUiThread(UrlExtractSuccessTask(activity, errorMsg, 1))
            }

            override fun onSuccess(result: ApiResponse<All_Bean?>?) {
                val url: String? = result?.data?.url
                var empty = (url == null || url.isEmpty())
                // Besides null and an empty string, the exact string nullnull?vkey=null is also
                // treated as having no URL.
                if (empty || result?.data!!.url == "nullnull?vkey=null") {
                    empty = true
                }
                if (!empty) {
                    val url1 = result!!.data!!.url
                    Log.i("===", "下载地址：$url1")
                    // The name has second resolution, so two downloads started within the same
                    // second get the same file name.
                    val format = SimpleDateFormat("MM月dd日HH时mm分ss秒")
                    val fileName = (format.format(Date(System.currentTimeMillis())) + "提取无水印.mp4")
                    // dismissLoading is not called on this branch of getVideo; UrlDownloadListener
                    // receives the same fileName that is written to disk.
                    DownloadUtil.get().download(
                        url1, AppPaths.VIDEO_DIR, fileName,
                        UrlDownloadListener(this@UrlVideoExtractActivity, fileName)
                    )
                    MobclickAgent.onEvent(
                        this@UrlVideoExtractActivity,
                        "EXTRACT_VIDEO_SUCCESS",
                        "EXTRACT_VIDEO_SUCCESS"
                    )
                    return
                }
                // There is no usable video URL at this point. Without an imageUrl this hands off
                // to UrlExtractFailureTask with mode 2; with one, it falls through to the toast.
                if (result == null || result.data == null || result.data!!.imageUrl == null) {
                    runOnUiThread(
                        UrlExtractFailureTask(this@UrlVideoExtractActivity, 2)
                    )
                    return
                }

                // Within getVideo, only this toast branch dismisses the loading state.
                dismissLoading()
                val activity1: Activity? = this@UrlVideoExtractActivity
                // One shared toast in ToastUtils.toast is created once and then only re-texted, so repeated
                // failures replace the message on screen instead of stacking.
                if (ToastUtils.toast == null) {
                    ToastUtils.toast = Toast.makeText(
                        activity1, "此链接无法生成视频！", Toast.LENGTH_LONG
                    )
                } else {
                    ToastUtils.toast!!.setText("此链接无法生成视频！")
                }
                ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
                ToastUtils.toast!!.show()
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Handler() binds to the looper of the thread running onResume, the main thread here, so
        // mode 0 of UrlExtractFailureTask runs 200 ms after every resume.
        Handler().postDelayed(UrlExtractFailureTask(this@UrlVideoExtractActivity, 0), 200L)
    }


    /**
     * Listener for RewardAdDialog: watching an ad loads a reward video whose outcome goes to
     * AdRewardCallback.
     */
    class AdDialogCallback(private val activity: UrlVideoExtractActivity) :
        RewardAdDialog.OnDiscussListener {
        override fun onWatchAd() {
            RewardVideoAdManager.loadAd(activity, activity, AdRewardCallback(activity))
        }

        override fun onReview() {
            // MAX_TIMES defaults to 2 when absent, so VIDEO_TAG_URL_TEXT is then set to 1; put
            // takes the value first and the key second.
            val attempts = ConfigStore.getInt("MAX_TIMES") ?: 2
            ConfigStore.put(attempts - 1, "VIDEO_TAG_URL_TEXT")
        }

        class AdRewardCallback(private val activity: UrlVideoExtractActivity) :
            RewardVideoAdManager.IncentiveListener {

            /**
             * A failed or skipped reward leaves the counter unchanged and does not retry.
             */
            override fun onResult(success: Boolean, adId: String?, rewardType: Int?) {
                if (success) {
                    val currentReward =
                        ConfigStore.getInt("VIDEO_TAG_URL_TEXT_WT")
                    // The counter only goes up on a
                    // successful reward, and the extraction is retried right after.
                    ConfigStore.put((currentReward ?: 0) + 1, "VIDEO_TAG_URL_TEXT_WT")
                    activity.getVideo()
                }
            }
        }
    }
}
