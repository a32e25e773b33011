/*
 * Screen for extracting a video from a pasted link, previewing it, and saving the video or its
 * cover into AppPaths.VIDEO_DIR. initEvents wires the views, initViews sets window flags and the
 * banner, and initData loads the link history and subscribes to the "VIDEO_EXTRACT" bus. getVideo
 * either gates the query behind a reward dialog or sends it straight away; VideoQueryObserver then
 * posts UI tasks back here. The public fields are shared state that the listeners and the save
 * extension functions read and write. Download callbacks always switch to the UI thread before
 * touching views.
 */
package com.solvalin.videoextract.ui.video

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.View
import cn.jzvd.Jzvd
import com.huawei.hms.videoeditor.ui.misc.AppPaths
import com.huawei.hms.videoeditor.ui.misc.CounterUtils
import com.huawei.hms.videoeditor.ui.misc.TaskRunner
import com.huawei.hms.videoeditor.ui.misc.ViewUpdateTask
import com.huawei.hms.videoeditor.ui.misc.BannerAdHelper
import com.huawei.hms.videoeditor.ui.misc.RewardAdDialog
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.VideoExtractTask
import com.huawei.hms.videoeditor.ui.misc.VideoExtractClickListener
import com.huawei.hms.videoeditor.ui.misc.ExtractClickListener
import com.huawei.hms.videoeditor.ui.misc.UiChangeObserver
import com.huawei.hms.videoeditor.ui.misc.ExtractFailureTask
import com.google.gson.Gson
import com.huawei.hms.videoeditor.ui.misc.RewardVideoAdManager
import com.solvalin.videoextract.adapter.ExtractImgAdapter
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean.ExtractImg
import com.solvalin.videoextract.bean.LinksBean
import com.solvalin.videoextract.databinding.ActivityVideoExtractBinding
import com.solvalin.videoextract.net.ApiManager
import com.solvalin.videoextract.net.DownloadUtil
import com.solvalin.videoextract.tools.LiveDataBus
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class VideoExtractActivity : BaseActivityKt<ActivityVideoExtractBinding>() {

    val imageUrls = ArrayList<ExtractImg>()
    /**
     * Created in initViews as a single-thread executor, so any submitted tasks run one at a time
     * in submission order.
     */
    var executor: ExecutorService? = null
    /**
     * True while the link field holds text; the TextWatcher below keeps it in step.
     */
    var hasInput = false
    /**
     * Reset to false in onResume; saveVideoConfirm reads it to choose between the overwrite dialog
     * and a direct download.
     */
    var saved = false
    var imgAdapter: ExtractImgAdapter? = null
    /**
     * Replaced by the list loaded in initData; saveLinkToHistory appends to it and persists the
     * whole list.
     */
    var links = ArrayList<LinksBean>()
    val urlHistory: ArrayList<String> = ArrayList()
    var videoUrl: String = ""
    var videoTitle: String = ""
    /**
     * saveVideo and saveVideoConfirm do nothing while this is false.
     */
    var canSave: Boolean = true
    var pendingLink: String = ""
    var pendingTitle: String = ""

    override fun initEvents() {
        binding.viewTitle.movementMethod = ScrollingMovementMethod.getInstance()
        binding.viewTitleImg.movementMethod = ScrollingMovementMethod.getInstance()
        // Both listener classes take the activity and an integer index. Indexes 1 to 6 occur for
        // both classes, so an index only identifies a handler together with its class.
        binding.viewDelete.setOnClickListener(VideoExtractClickListener(this, 1))
        binding.viewEdLink.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // A null sequence turns into the text "null" here, so it counts as input.
                if (charSequence.toString().isNotEmpty()) {
                    // The button reads clear while the field has text and copy while it is empty.
                    binding.viewDelete.text = "清除"
                    hasInput = true
                } else {
                    binding.viewDelete.text = "复制"
                    hasInput = false
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        binding.saveSrc.setOnClickListener(ExtractClickListener(this, 2))
        binding.viewCopyTitle.setOnClickListener(VideoExtractClickListener(this, 3))
        binding.viewCopyTitleImg.setOnClickListener(ExtractClickListener(this, 3))
        binding.viewCopyLinks.setOnClickListener(VideoExtractClickListener(this, 4))
        binding.saveToVideo.setOnClickListener(ExtractClickListener(this, 4))
        binding.saveToText.setOnClickListener(VideoExtractClickListener(this, 5))
        binding.viewSubmitLink.setOnClickListener(ExtractClickListener(this, 5))
        binding.viewSubmitLinkMore.setOnClickListener(VideoExtractClickListener(this, 6))
        binding.viewSubmitLinkMoreImg.setOnClickListener(ExtractClickListener(this, 6))
        binding.help.setOnClickListener(ExtractClickListener(this, 0))
        binding.viewCoverSave.setOnClickListener(VideoExtractClickListener(this, 2))
        binding.viewCoverSaveImg.setOnClickListener(ExtractClickListener(this, 1))

        // Each toggle shows exactly one of the two cover-save buttons and one of the two rows,
        // linearSave or linearImg.
        binding.viewswitch.setOnCheckedChangeListener { button, b ->

            if (b) {
                binding.linearSave.visibility = View.VISIBLE
                binding.linearImg.visibility = View.GONE
                binding.viewCoverSave.visibility = View.GONE
                binding.viewCoverSaveImg.visibility = View.VISIBLE


            } else {
                binding.linearSave.visibility = View.GONE
                binding.linearImg.visibility = View.VISIBLE
                binding.viewCoverSave.visibility = View.VISIBLE
                binding.viewCoverSaveImg.visibility = View.GONE
            }
        }
    }

    override fun initViews() {
        // 设置statusBar不设置背景色，保留Activity的布局背景。
        val decorView = window.decorView
        // This value is replaced by the assignment a few lines below. The flags that remain are
        // fullscreen layout and light status bar, so LAYOUT_STABLE is not kept.
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = android.graphics.Color.TRANSPARENT

        // 设置statusBar文字颜色为深色。
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        executor = Executors.newSingleThreadExecutor()// 单线程


        // True for any status other than "UserIsVip", including the default "UserNotLogin" when
        // nothing is stored.
        val v = ConfigStore.getString("LoginSatus", "UserNotLogin") != "UserIsVip"
        // The banner loads only when "showAdvert" is stored as true and the user is not VIP.
        if (ConfigStore.getBoolean("showAdvert", false)!! && v) {
            BannerAdHelper.loadBanner(this, this, binding.viewAd)
        }
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "视频提取")
        // 读取已保存的链接记录
        val mmkv = MMKV.defaultMMKV()
        val list = ArrayList<LinksBean>()
        // History is stored as a count under "VIDEO_LINKSsize" plus one JSON entry per index. For
        // example, a size of 3 reads "VIDEO_LINKS0" through "VIDEO_LINKS2". Missing or unparseable
        // entries are skipped, so the list can be shorter than the stored size.
        val size = mmkv.getInt("VIDEO_LINKSsize", 0)
        for (index in 0 until size) {
            if (mmkv.getString("VIDEO_LINKS$index", null) != null) {
                try {
                    list.add(Gson().fromJson(mmkv.getString("VIDEO_LINKS$index", null), LinksBean::class.java) as LinksBean)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        links = list
        binding.linkList.setOnClickListener(VideoExtractClickListener(this, 0))
        // Because the data is sticky, a value posted before this observer registers is still
        // delivered to UiChangeObserver with code 9.
        LiveDataBus.getStickyLiveData<String>("VIDEO_EXTRACT").observe(this, UiChangeObserver(9, this))

    }

    fun downloadVideo(url: String, flag: Boolean) {
        val downloadDir: String? = AppPaths.VIDEO_DIR
        val time: String?
        time = SimpleDateFormat("MM月dd日HH时mm分ss秒").format(Date(System.currentTimeMillis()))
        val title = time + "提取无水印"
        var downloadTitle = "$title.mp4"
        // The flag and the file name go to ExtractDownloadListener, which handles the download's
        // progress and outcome for this activity.
        DownloadUtil.get()
            .download(url, downloadDir, downloadTitle, ExtractDownloadListener(this, downloadTitle, flag))
    }

    /**
     * 单独下载封面
     */
    fun downloadCover(url: String) {
        val time: String?
        time = SimpleDateFormat("MM月dd日HH时mm分ss秒").format(Date(System.currentTimeMillis()))
        val title = time + "封面"
        // The cover is always named with a .png extension, whatever the format of the source
        // image.
        val downloadTitle = "$title.png"
        DownloadUtil.get().downloadImg(url, AppPaths.VIDEO_DIR, downloadTitle, object :
            DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(file: File?) {
                // Each callback posts its work with runOnUiThread before it touches the activity's
                // views.
                runOnUiThread(TaskRunner(11, this@VideoExtractActivity, downloadTitle))
            }

            override fun onDownloading(progress: Int) {
                runOnUiThread(ViewUpdateTask(this@VideoExtractActivity, progress, 5))
            }

            override fun onDownloadFailed(e: Exception?) {
                //下载失败
                runOnUiThread(ExtractFailureTask(this@VideoExtractActivity, 1))
            }
        })
    }

    /**
     * 网络请求查询视频
     */
    fun getVideo(url: String) {
        // The comparison is case-sensitive, so only the exact "UserIsVip" skips the limit.
        val uNotLogin = !ConfigStore.getString("LoginSatus", "UserNotLogin").equals("UserIsVip", false)
        val countTimes = CounterUtils.getCount("VIDEO_TAG_EXTRACT")
        // 最大次数
        val maxTimes = ConfigStore.getInt("MAX_TIMES")
        // If "MAX_TIMES" is unset, the limit is 2. A non-VIP with a count of 2 gets the reward
        // dialog, and one with a count of 1 goes to the direct query. VIP users always take the
        // direct path.
        if (countTimes >= (maxTimes ?: 2) && uNotLogin) {
            RewardAdDialog(
                this,
                "WATCH_TV_TQ",
                "VIDEO_TAG_EXTRACT",
                object : RewardAdDialog.OnDiscussListener {
                    override fun onWatchAd() {
                        // AdRewardCallback runs the same query as the else branch below, but only
                        // when the ad reports a granted reward.
                        RewardVideoAdManager.loadAd(
                            this@VideoExtractActivity,
                            this@VideoExtractActivity,
                            AdRewardCallback(this@VideoExtractActivity, url)
                        )
                    }

                    override fun onReview() {
                        // Stores one below the limit under "VIDEO_TAG_EXTRACT"; a limit of 2
                        // stores 1. No query starts here; the URL is put back into the field so it
                        // can be submitted again.
                        ConfigStore.put(
                            (ConfigStore.getInt("MAX_TIMES") ?: 2) - 1,
                            "VIDEO_TAG_EXTRACT"
                        )
                        MobclickAgent.onEvent(
                            this@VideoExtractActivity, "EVENT_REVIEW",
                            "EVENT_REVIEW"
                        )
                        binding.viewEdLink.setText(url)
                        binding.viewTop.visibility = View.VISIBLE
                        binding.viewMore.visibility = View.GONE
                    }
                })
        } else {
            showLoading("正在下载中...")
            // Observing with this activity as the lifecycle owner ties delivery of the result to
            // the screen's lifecycle.
            ApiManager.queryOrderbyBackground(url).observe(this, VideoQueryObserver(this))
        }
    }

    /**
     * 保存链接到列表中
     */
    fun saveLinkToHistory() {
        // Stores the current field text with a timestamp. Nothing checks for empty text or
        // duplicates, so saving the same link twice adds two entries.
        links.add(LinksBean(binding.viewEdLink.text.toString(), System.currentTimeMillis()))
        ConfigStore.saveList(links, "VIDEO_LINKS")
    }

    override fun onDestroy() {
        super.onDestroy()
        if (binding.videoPlayer != null) {
            // releaseAllVideos is static and acts on every player instance, not just this screen's
            // player.
            Jzvd.releaseAllVideos()
        }

    }

    override fun onPause() {
        super.onPause()
        if (binding.videoPlayer != null) {
            Jzvd.goOnPlayOnPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Handler() without arguments uses the looper of the current thread, which is the main
        // thread in onResume, so the task runs there after 200 ms.
        Handler().postDelayed(VideoExtractTask(this, 0), 200)
        // Each return to the screen treats the next save as a first save, so the overwrite dialog
        // only appears for repeat saves within one visit.
        saved = false
        binding.saveToVideo.text = "保存视频"
    }
}
