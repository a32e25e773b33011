/*
 * Pulls the audio of a pasted video link and manages the list of saved links. The reward-ad
 * callback onResult calls getVideo when a link is present. getVideo sends the link to the backend,
 * and GetVideoObserver either reports that extraction is unsupported or downloads the returned URL
 * into AppPaths.VIDEO_DIR. Saved links are read from MMKV in initData, and the click handlers are
 * wired in initEvents.
 */
package com.solvalin.videoextract.ui.audio

import android.graphics.Color
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.huawei.hms.videoeditor.ui.misc.AppPaths
import com.huawei.hms.videoeditor.ui.misc.AudioActionClickListener
import com.huawei.hms.videoeditor.ui.misc.AudioDownloadListener
import com.huawei.hms.videoeditor.ui.misc.AudioExtractClickListener
import com.huawei.hms.videoeditor.ui.misc.AudioExtractTask
import com.huawei.hms.videoeditor.ui.misc.AudioExtractTask2
import com.huawei.hms.videoeditor.ui.misc.BannerAdHelper
import com.google.gson.Gson
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.CounterUtils
import com.huawei.hms.videoeditor.ui.misc.RewardAdDialog
import com.huawei.hms.videoeditor.ui.misc.RewardVideoAdManager
import com.huawei.hms.videoeditor.ui.misc.ToastUtils
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean.All_Bean
import com.solvalin.videoextract.bean.LinksBean
import com.solvalin.videoextract.databinding.ActivityAudiosExtractBinding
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
 * The activity is its own reward-ad listener, so the result of an ad loaded through
 * ReviewListener.onWatchAd arrives in onResult.
 */
class AudioExtractActivity : BaseActivityKt<ActivityAudiosExtractBinding>(), RewardVideoAdManager.IncentiveListener {
    /**
     * Created in initViews as a single-thread executor.
     */
    var executor: ExecutorService? = null

    /**
     * Replaced as a whole in initData by the links saved under the AUDIO_LINKS keys.
     */
    var links = arrayListOf<LinksBean>()

    override fun initEvents() {
        // The same two listener classes serve every button, and the integer argument tells the
        // actions apart.
        binding.tvCope.setOnClickListener(AudioExtractClickListener(this, 0))
        //清除按钮
        binding.viewDelete.setOnClickListener(AudioActionClickListener(this, 0))
        binding.viewTiAudio.setOnClickListener(AudioExtractClickListener(this, 1))
        binding.linkList.setOnClickListener(AudioActionClickListener(this, 1))
        binding.viewSubmitLink.setOnClickListener(AudioExtractClickListener(this, 2))

        binding.help.setOnClickListener(AudioActionClickListener(this, 2))
    }


    override fun initViews() {
        val decorView: View = window.decorView
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT
        // This second assignment replaces the flags set above, so LAYOUT_STABLE is dropped and the
        // final flags are fullscreen layout plus a light status bar.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR


        executor = Executors.newSingleThreadExecutor()

        //加载广告
        val isVipUser = ConfigStore.getString("LoginSatus", "UserNotLogin") != "UserIsVip"
        val showAdvert = ConfigStore.getBoolean("showAdvert", false)!!
        if (showAdvert && isVipUser) {
            //加载广告
            val adContainer = binding.viewAd // 您的广告容器
            BannerAdHelper.loadBanner(this, this,adContainer)
        }
    }

    override fun initData() {
        //初始化标题
        val toolbar = binding.toolbar
        setupToolbar(toolbar, "音频提取")

        val mmkv = ConfigStore.mmkv
        val kv = MMKV.defaultMMKV()
        val videoLinks = arrayListOf<LinksBean>()
        // Entries are stored as a count plus indexed keys, so indices 0 to AUDIO_LINKSsize-1 are
        // read, e.g. a size of 3 reads AUDIO_LINKS0 through AUDIO_LINKS2.
        val links_size = kv.getInt("AUDIO_LINKSsize", 0)
        for (i in 0..<links_size) {
            if (kv.getString("AUDIO_LINKS$i", null) != null) {
                try {
                    videoLinks.add(
                        Gson().fromJson(
                            kv.getString("AUDIO_LINKS$i", null),
                            LinksBean::class.java
                        ) as LinksBean
                    )
                } catch (e: Exception) {
                    // A corrupt entry is logged and skipped, so one bad record never blocks the
                    // rest of the list.
                    e.printStackTrace()
                }
            }

        }

        links = videoLinks
    }

    fun getVideo(){
        showLoading("正在操作中...")
        val videoUrl = binding.viewEdLink.text.toString()
        ApiManager.queryOrderbyBackground(videoUrl).observe(this, GetVideoObserver(this))
    }



    override fun onResult(success: Boolean, message: String?, code: Int?) {
        // Counters are bumped only when the ad succeeded and the link field is non-empty; every
        // other case just logs the message if there is one.
        if(success ){
            if(binding.viewEdLink.text.isNotEmpty()) {
                Log.i("===", "视频观看")
                getVideo()
                //统计观看了
                val value = CounterUtils.getCount("WATCH_TV_TQ") + 1

                ConfigStore.putInt(value, "WATCH_TV_TQ")
                //广告参与
                ConfigStore.putInt(ConfigStore.getInt("AdNumber")!! + 1, "AdNumber")

                return
            }
        }
        message?.let { Log.e("===VideoExtractActivity", it) }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A Handler created with no arguments uses the current thread's looper, which is the main
        // thread here, so the task runs on the UI about 200 ms after each resume.
        val handler = Handler()
        handler.postDelayed(AudioExtractTask2(this, 0), 200L)
    }

    class GetVideoObserver(private val activity: AudioExtractActivity) :
        ApiObserver<All_Bean>() {
        override fun onSuccess(response: ApiResponse<All_Bean>?) {
            // The response counts as having no download URL when the URL is null, empty, or equal
            // to the fixed string checked here.
            if(response?.data?.url.isNullOrEmpty()||response?.data?.url == "nullnull?vkey=null"){
                val  dynamicData =  response?.data?.imageUrl
                if(dynamicData != null){
                    // A single shared Toast is reused and only its text is changed, so repeated
                    // failures do not stack toasts.
                    val toast = ToastUtils.toast
                    if (toast == null) {
                        ToastUtils.toast = Toast.makeText(activity, "不支持提取音频！", Toast.LENGTH_LONG)
                    } else {
                        toast.setText("不支持提取音频！")
                    }
                    ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
                    ToastUtils.toast!!.show()
                }else{
                    activity.runOnUiThread(AudioExtractTask2(activity, 1))
                }
            }else{
                //获取到下载地址
                val videoUrl = response?.data!!.url
                val downloadUrl = videoUrl
                Log.i("===", "下载地址：$videoUrl")
                // The file name comes from the current time: at 14:07:09 on March 5 it becomes
                // "03月05日14时07分09秒提取无水印.mp4".
                val sdf = SimpleDateFormat("MM月dd日HH时mm分ss秒")
                val title = sdf.format(Date(System.currentTimeMillis())) + "提取无水印.mp4"
                DownloadUtil.get().download(downloadUrl, AppPaths.VIDEO_DIR, title,
                    AudioDownloadListener(activity, title)
                )
                MobclickAgent.onEvent(activity, "EXTRACT_VIDEO_SUCCESS", "EXTRACT_VIDEO_SUCCESS")
            }

        }


        override fun onFailure(code: Int, msg: String?) {
            // The failure message and mode 1 are passed to a task run on the UI thread, because
            // the callback thread is not guaranteed to be the main one.
            activity.runOnUiThread(AudioExtractTask(activity, msg,1))
        }
    }

    class ReviewListener(private val activity: AudioExtractActivity) :
        RewardAdDialog.OnDiscussListener {
        override fun onWatchAd() {
            RewardVideoAdManager.loadAd(activity, activity, activity)
        }

        override fun onReview() {
            // The value written is MAX_TIMES minus one, with 2 used when MAX_TIMES is absent. An
            // unset MAX_TIMES therefore stores 1 under VIDEO_TAG_EXTRACTAUDIO.
            ConfigStore.putInt((ConfigStore.getInt("MAX_TIMES") ?: 2) - 1,"VIDEO_TAG_EXTRACTAUDIO")
            MobclickAgent.onEvent(activity, "EVENT_REVIEW", "EVENT_REVIEW")
        }
    }



}
