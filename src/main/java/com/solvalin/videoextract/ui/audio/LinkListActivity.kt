/*
 * Lists saved extraction records of one kind (audio, video or link) and starts a new extraction
 * from sourceUrl, which downloads the returned video or images. initViews reads the kind from the
 * "type" extra and loads its records from MMKV. It shows them in a LinksAdapter with copy, delete
 * and extract actions, highest stored index first, and initData picks the toolbar title from the
 * same kind. handleExtractRequest sends a non-VIP user who has reached the usage limit to a reward
 * ad; otherwise it queries the backend. GetVideoObserver turns the backend's answer into an .mp4
 * download, a batch image download or a message, reading linkType and filling imageList on the
 * activity.
 */
package com.solvalin.videoextract.ui.audio

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.huawei.hms.videoeditor.ui.misc.ActivityRunnable
import com.huawei.hms.videoeditor.ui.misc.AppPaths
import com.huawei.hms.videoeditor.ui.misc.AudioDownloadCoroutine
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.CounterUtils
import com.huawei.hms.videoeditor.ui.misc.ExtractResultRunnable
import com.huawei.hms.videoeditor.ui.misc.LinkCopyAction
import com.huawei.hms.videoeditor.ui.misc.LinkDeleteConfirmAction
import com.huawei.hms.videoeditor.ui.misc.LinkDownloadListener
import com.huawei.hms.videoeditor.ui.misc.LinkListClickAction
import com.google.gson.Gson
import com.huawei.hms.videoeditor.ui.misc.ReviewCallback
import com.huawei.hms.videoeditor.ui.misc.RewardAdDialog
import com.huawei.hms.videoeditor.ui.misc.ToastUtils
import com.solvalin.videoextract.adapter.LinksAdapter
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean.All_Bean
import com.solvalin.videoextract.bean.LinksBean
import com.solvalin.videoextract.databinding.ActivityAudioListBinding
import com.solvalin.videoextract.net.ApiManager
import com.solvalin.videoextract.net.ApiObserver
import com.solvalin.videoextract.net.ApiResponse
import com.solvalin.videoextract.net.DownloadUtil
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.xiaoyin.nowatermk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

class LinkListActivity : BaseActivityKt<ActivityAudioListBinding>() {
    /**
     * Records shown in the list, in reverse stored order once initViews has run.
     */
    var links: ArrayList<LinksBean> = ArrayList()
    /**
     * Record kind. It is also the MMKV key prefix and the switch for the title and for image
     * handling.
     */
    var linkType: String = "AUDIO_LINKS"
    /**
     * Link sent to the backend by handleExtractRequest. It stays empty until something assigns it.
     */
    var sourceUrl: String = ""
    val linksAdapter: LinksAdapter = LinksAdapter()
    /**
     * Image URLs from the latest image-only result, cleared and refilled on each such result.
     */
    val imageList: ArrayList<String> = ArrayList()
    override fun initData() {
        // Any value other than the three listed sets no toolbar title.
        when (linkType) {
            "AUDIO_LINKS" -> {
                setupToolbar(binding.toolbar, "音频提取记录")
            }

            "VIDEO_LINKS" -> {
                setupToolbar(binding.toolbar, "视频提取记录")
            }

            "URLS_LINKS" -> {
                setupToolbar(binding.toolbar, "链接提取记录")
            }
        }
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }
    override fun initViews() {
        // toString turns a missing extra into the text "null", so linkType is never null but then
        // matches none of the titles.
        linkType = intent.getStringExtra("type").toString()
        // Saved links are stored as "<type>size" and "<type><index>" JSON entries
        val mmkv = MMKV.defaultMMKV()
        val list = ArrayList<LinksBean>()
        // With a size of 3, the keys "AUDIO_LINKS0" to "AUDIO_LINKS2" are read. Missing or
        // unparsable entries are skipped, so the list can be shorter than size.
        val size = mmkv.getInt(linkType + "size", 0)
        for (index in 0 until size) {
            if (mmkv.getString(linkType + index, null) != null) {
                try {
                    list.add(Gson().fromJson(mmkv.getString(linkType + index, null), LinksBean::class.java) as LinksBean)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        links = list
        // Reversed so that the record with the highest stored index comes first.
        links.reverse()
        binding.mVideoRecyclerView.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        (binding.mVideoRecyclerView.itemAnimator as SimpleItemAnimator).apply { supportsChangeAnimations = false }
        linksAdapter.submitList(links)
        binding.mVideoRecyclerView.adapter = linksAdapter
        // Tapping a row and tapping its copy icon run the same LinkCopyAction.
        linksAdapter.setOnItemClickListener(LinkCopyAction(this))
        linksAdapter.addOnItemChildClickListener(R.id.linksCopy, LinkCopyAction(this))
        linksAdapter.addOnItemChildClickListener(R.id.linksDelete, LinkDeleteConfirmAction(this))
        linksAdapter.addOnItemChildClickListener(R.id.linksTi, LinkListClickAction(this))
        linksAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        // The empty layout is shown when no record was loaded.
        linksAdapter.isEmptyViewEnable = true
        linksAdapter.setEmptyViewLayout(this@LinkListActivity, R.layout.empty)
    }
    override fun initEvents() {
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window: Window = this@LinkListActivity.window
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        // This assignment replaces the earlier flags, so the final state is light status bar plus
        // layout fullscreen, without LAYOUT_STABLE.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    companion object {
        fun handleExtractRequest(linkListActivity: LinkListActivity, str: String) {
            // The comparison is case-sensitive. Any status other than exactly "UserIsVip",
            // including the "UserNotLogin" default, counts as not VIP.
            var isNotVip = !ConfigStore.getString("LoginSatus", "UserNotLogin").equals("UserIsVip", false)
            // Users who are not VIP and reached the allowed count must watch a reward ad first
            if (CounterUtils.getCount(str) >= ConfigStore.getInt("MAX_TIMES") ?: 2 && isNotVip)
            {
                RewardAdDialog(linkListActivity, "WATCH_TV_TQ", str, ReviewCallback(linkListActivity, str))
            } else {
                linkListActivity.showLoading("正在下载中...")
                val urlsAdapter = ApiManager.queryOrderbyBackground(linkListActivity.sourceUrl)
                // The query result is observed with the activity as lifecycle owner, and
                // GetVideoObserver handles it.
                urlsAdapter.observe(linkListActivity, GetVideoObserver(linkListActivity))
            }
        }
    }

    class GetVideoObserver(private val linkListActivity: LinkListActivity) : ApiObserver<All_Bean>() {
                    override fun onFailure(code: Int, msg: String?) {
                        // The failure message goes to ExtractResultRunnable on the UI thread.
                        linkListActivity.runOnUiThread(ExtractResultRunnable(linkListActivity, msg, 1))
                    }

                    override fun onSuccess(response: ApiResponse<All_Bean>?) {
                        var urlEmpty: Boolean
                        if (response?.data?.url == null) {
                            urlEmpty = true
                        } else if (response.data?.url!!.isEmpty()) {
                            urlEmpty = true
                        } else {
                            urlEmpty = false
                        }
                        // Without a usable video url, fall back to the image urls
                        if (urlEmpty || response?.data!!.url == "null" + "null" + "?vkey=null") {
                            val imageUrls: List<String>
                            val imageUrlList = response?.data?.imageUrl
                            if (imageUrlList != null) {
                                // Only the VIDEO_LINKS kind downloads images. Every other kind
                                // shows the unsupported-extraction toast.
                                if (linkListActivity.linkType == "VIDEO_LINKS") {
                                    linkListActivity.imageList.clear()
                                    linkListActivity.imageList.addAll(response?.data!!.imageUrl!!)
                                    imageUrls = response?.data!!.imageUrl!!
                                    // The progress label starts at 1 of N images.
                                    linkListActivity.showLoading("正在下载中...1/" + imageUrls.size)
                                    val paths = ArrayList<String>()
                                    paths.clear()
                                    val count = imageUrls.size
                                    // One target path is made per image, so three URLs give names
                                    // ending in 1.png, 2.png and 3.png. The timestamp is read on
                                    // each pass, but the index keeps names distinct when the
                                    // second does not change.
                                    for (i2 in 0 until count) {
                                        val dateFormat = SimpleDateFormat("MM月dd日HH时mm分ss秒")
                                        val date = Date(System.currentTimeMillis())
                                        paths.add(AppPaths.VIDEO_DIR + "/" + dateFormat.format(date) + "提取无水印" + (i2 + 1) + ".png")
                                    }
                                    // The download runs on IO within the activity's
                                    // lifecycleScope. A separate Main-dispatcher scope is handed
                                    // to the coroutine for work it sends back to the UI thread.
                                    val mainScope = CoroutineScope(Dispatchers.Main)
                                    linkListActivity.lifecycleScope.launch(
                                        Dispatchers.IO,
                                        block = AudioDownloadCoroutine(imageUrls, paths, mainScope, linkListActivity)
                                    )
                                    // ActivityRunnable with code 0 is posted after 2 seconds,
                                    // whatever state the download is in.
                                    Handler().postDelayed(ActivityRunnable(linkListActivity, 0), 2000)
                                    MobclickAgent.onEvent(linkListActivity, "EXTRACT_VIDEO_SUCCESS", "EXTRACT_VIDEO_SUCCESS")
                                } else {
                                    if (ToastUtils.toast == null) {
                                        ToastUtils.toast = Toast.makeText(linkListActivity, "不支持提取！", Toast.LENGTH_LONG)
                                    } else {
                                        ToastUtils.toast!!.setText("不支持提取！")
                                    }
                                    ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
                                    ToastUtils.toast!!.show()
                                }
                            } else {
                                // With neither a usable url nor an image list, ActivityRunnable
                                // runs with code 2.
                                linkListActivity.runOnUiThread(ActivityRunnable(linkListActivity, 2))
                            }
                        } else {
                            val url = response!!.data!!.url
                            val simpleDateFormat = SimpleDateFormat("MM月dd日HH时mm分ss秒").format(Date(System.currentTimeMillis()))
                            val sb = StringBuilder()
                            sb.append(simpleDateFormat)
                            sb.append("提取无水印")
                            sb.append(".mp4")
                            val sb2 = sb.toString()
                            // The single video is saved to VIDEO_DIR under a timestamped .mp4
                            // name, and the listener receives that name.
                            DownloadUtil.get().download(url, AppPaths.VIDEO_DIR, sb2, LinkDownloadListener(linkListActivity, sb2))
                            MobclickAgent.onEvent(linkListActivity, "EXTRACT_VIDEO_SUCCESS", "EXTRACT_VIDEO_SUCCESS")
                        }
                    }
    }
}
