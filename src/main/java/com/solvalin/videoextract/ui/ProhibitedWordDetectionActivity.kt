/*
 * Sends the typed text to the censor API, then marks every reported hit in red and lists the
 * distinct hit words in a toast. startDetection stores the answer in result, or null on failure,
 * before posting a UI task, and refreshResult reads that field. A finished check raises the
 * VIDEO_TAG_PROHIBITEDWORD counter. DialogListener handles the reward dialog: a watched ad raises
 * a separate counter and starts the check again. The banner loads only when ads are switched on
 * and the user is not VIP.
 */
package com.solvalin.videoextract.ui

import android.graphics.Color
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.View
import com.huawei.hms.videoeditor.ui.misc.BannerAdHelper
import com.huawei.hms.videoeditor.ui.misc.ClickDelegate
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.CounterUtils
import com.huawei.hms.videoeditor.ui.misc.RewardAdDialog
import com.huawei.hms.videoeditor.ui.misc.RewardVideoAdManager
import com.huawei.hms.videoeditor.ui.misc.UiTaskRunner
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean.ProhibitedWoBean
import com.solvalin.videoextract.databinding.ActivityProhibitedWordDetectionBinding
import com.solvalin.videoextract.net.ApiManager
import com.solvalin.videoextract.net.ApiOb
import com.umeng.analytics.MobclickAgent

/**
 * 违禁词检测: checks up to 7000 characters with the text censor and marks the words it hits in red.
 */
class ProhibitedWordDetectionActivity : BaseActivityKt<ActivityProhibitedWordDetectionBinding>() {
    /** The censor's last answer; null when the request failed. */
    var result: ProhibitedWoBean? = null

    /**
     * The light status bar and full-screen layout let the content draw under a transparent status
     * bar.
     */
    override fun initViews() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        // "LoginSatus" is the stored key as spelled; any value other than "UserIsVip" counts as
        // not VIP.
        val notVip = ConfigStore.getString("LoginSatus", "UserNotLogin") != "UserIsVip"
        if (ConfigStore.getBoolean("showAdvert", false) && notVip) {
            BannerAdHelper.loadBanner(this, this, binding.viewAd)
        }
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "违禁词检测")
    }

    override fun initEvents() {
        binding.viewSubmit.setOnClickListener(ClickDelegate(14, this))
    }

    fun startDetection() {
        showLoading("检测中...")
        // The whole field text is sent as it is.
        ApiManager.User_Defined(binding.viewFeed.text.toString()).observe(this, object : ApiOb() {
            override fun onSuccess(data: Any?) {
                // result is set before the UI task is posted, so code on the UI thread reads this
                // answer. A non-null value of another type would throw ClassCastException here.
                result = data as ProhibitedWoBean?
                runOnUiThread(UiTaskRunner(19, this@ProhibitedWordDetectionActivity))
            }

            override fun onFailure(code: Int, msg: String) {
                // Clearing result makes the next refresh show the generic failure toast.
                result = null
                runOnUiThread(UiTaskRunner(19, this@ProhibitedWordDetectionActivity))
            }
        })
    }

    /** Shows the last answer: the hit words turn red; a finished check counts one use. */
    fun refreshResult() {
        // Loading is closed first, so it also closes on the error path.
        dismissLoading()
        val answer = result
        // A null answer or one that carries error_msg ends here without counting a use. The toast
        // shows error_msg when there is one.
        if (answer == null || answer.error_msg != null) {
            toast(answer?.error_msg ?: "检测失败，请稍后重试！")
            return
        }
        // The stored count is read, raised by one and written back; putInt takes the value first
        // and the key second.
        ConfigStore.putInt(CounterUtils.getCount("VIDEO_TAG_PROHIBITEDWORD") + 1, "VIDEO_TAG_PROHIBITEDWORD")
        val text = binding.viewFeed.text
        // Spans from an earlier check are removed first, so old red marks don't stay on text that
        // no longer matches.
        text.getSpans(0, text.length, ForegroundColorSpan::class.java).forEach { text.removeSpan(it) }
        // A LinkedHashSet drops words reported more than once and keeps the order in which they
        // were first seen.
        val words = LinkedHashSet<String>()
        answer.data?.forEach { data ->
            data.hits.forEach { hit ->
                words.addAll(hit.words)
                // Each position is a two-element [start, end] pair.
                hit.wordHitPositions.forEach { word ->
                    word.positions.forEach { span ->
                        // Positions are inclusive [start, end] character offsets.
                        val end = minOf(span[1] + 1, text.length)
                        // Skips spans that start at or after the clamped end, for example
                        // positions left over from text that has since been shortened.
                        if (span[0] < end) {
                            text.setSpan(ForegroundColorSpan(Color.RED), span[0], end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            }
        }
        // Words are joined with 、 in the toast.
        toast(if (words.isEmpty()) "未检测到违禁词" else "检测到违禁词：" + words.joinToString("、"))
    }

    /** Choices of the reward dialog once the free checks are used up. */
    class DialogListener(private val activity: ProhibitedWordDetectionActivity) : RewardAdDialog.OnDiscussListener {
        /**
         * Only a successful reward raises the watched-ad counter and starts a new check; a failed
         * or skipped ad does nothing.
         */
        override fun onWatchAd() {
            RewardVideoAdManager.loadAd(activity, activity, object : RewardVideoAdManager.IncentiveListener {
                override fun onResult(isSuccess: Boolean, message: String?, errorCode: Int?) {
                    if (isSuccess) {
                        ConfigStore.putInt(CounterUtils.getCount("VIDEO_TAG_PROHIBITEDWORD_WT") + 1, "VIDEO_TAG_PROHIBITEDWORD_WT")
                        activity.startDetection()
                    }
                }
            })
        }

        override fun onReview() {
            // Sets the used count to MAX_TIMES minus 1, or to 1 when MAX_TIMES was never stored
            // and the default of 2 applies. It also logs a review event.
            ConfigStore.putInt((ConfigStore.getInt("MAX_TIMES") ?: 2) - 1, "VIDEO_TAG_PROHIBITEDWORD")
            MobclickAgent.onEvent(activity, "EVENT_REVIEW", "EVENT_REVIEW")
        }
    }
}
