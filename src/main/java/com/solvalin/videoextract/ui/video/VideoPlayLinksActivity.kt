/*
 * Plays the video at the path from the "type" extra and also receives link-extraction results
 * through VideoObserver. A response with a usable video url is downloaded to AppPaths.VIDEO_DIR
 * via DownloadUtil; a response with only image urls downloads each image through Glide on an IO
 * coroutine into numbered png files while updating a loading message; a response with neither runs
 * VideoScreensTask, and a failure runs RotateTask with the server message. Each onResume schedules
 * VideoPlayLinksTask after 200 ms. The rename and delete callbacks follow the same steps as those
 * of VideoPlayActivity and act on the public videoPath field.
 */
package com.solvalin.videoextract.ui.video

import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.huawei.hms.videoeditor.ui.misc.AppPaths
import com.huawei.hms.videoeditor.ui.misc.RenameDialog
import com.huawei.hms.videoeditor.ui.misc.RotateTask
import com.huawei.hms.videoeditor.ui.misc.VideoScreensTask
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.VideoPlayLinksTask
import com.huawei.hms.videoeditor.ui.misc.ToolScreenClickListener
import com.huawei.hms.videoeditor.ui.misc.VideoLinkActionListener
import com.huawei.hms.videoeditor.ui.misc.MediaInfoUtils
import com.huawei.hms.videoeditor.ui.misc.VideoDownloadListener
import com.huawei.hms.videoeditor.ui.misc.ToastUtils
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean.All_Bean
import com.solvalin.videoextract.bean.LinksBean
import com.solvalin.videoextract.databinding.ActivityVideoPlayLinksBinding
import com.solvalin.videoextract.net.ApiObserver
import com.solvalin.videoextract.net.ApiResponse
import com.solvalin.videoextract.net.DownloadUtil
import com.solvalin.videoextract.tools.LiveDataBus
import com.solvalin.videoextract.tools.view.ConfirmDialog
import com.umeng.analytics.MobclickAgent
import com.xiaoyin.nowatermk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class VideoPlayLinksActivity : BaseActivityKt<ActivityVideoPlayLinksBinding>() {
    /**
     * Public so the callbacks below can read and replace it; set from the intent in initViews.
     */
    var videoPath: String? = ""

    private val timeFormat = SimpleDateFormat("mm:ss")
    private val handler = Handler()

    /**
     * 初始化数据
     */
    override fun initData() {
        //初始化toolbar，标题取文件名（不含扩展名）
        val path = videoPath!!
        // Same title rule as the plain player, e.g. "/a.b/clip" has its last dot before the last
        // slash, so the title is empty.
        val nameStart = path.lastIndexOf("/")
        val nameEnd = path.lastIndexOf(".")
        setupToolbar(binding.toolbar, if (nameStart != -1 && nameEnd > nameStart) path.substring(nameStart + 1, nameEnd) else "")

        binding.toolbar.setNavigationIcon(R.mipmap.ic_return_white)

        loadVideo()
    }

    /**
     * 初始化view与变量
     */
    override fun initViews() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.parseColor("#17202B")

        //接收传递的参数
        videoPath = intent.getStringExtra("type")

    }

    /**
     * Listener classes get this activity and a type code; ToolScreenClickListener is used with
     * code 9 for the delete view.
     */
    override fun initEvents() {
        binding.viewReName
            .setOnClickListener(VideoLinkActionListener(this, DEFAULT_TYPE))

        binding.viewDelete
            .setOnClickListener(ToolScreenClickListener(this,9))

        binding.viewShare
            .setOnClickListener(VideoLinkActionListener(this,1))

    }

    /**
     * Unlike VideoPlayActivity, the player keeps its built-in controls; any setup exception is
     * printed and swallowed.
     */
    fun loadVideo() {
        try {
            //播放
            binding.videoPlayer.setUp(videoPath, "")
            Glide.with(this).load(videoPath).into(binding.videoPlayer.posterImageView)
            // Global Jzvd setting, so saved positions are ignored for every player.
            Jzvd.SAVE_PROGRESS = false
            binding.videoPlayer.startVideo()
            //记录已播放
            ConfigStore.put(videoPath, "isplay")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed and the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Players are released only when the binding still holds a player view.
        if (null != binding.videoPlayer) {
            Jzvd.releaseAllVideos()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs VideoPlayLinksTask 200 ms after every resume, not only the first.
        Handler().postDelayed(VideoPlayLinksTask(this,DEFAULT_TYPE), 200)
    }

    /**
     * Same sequence as VideoPlayActivity.RenameCallback: skip if the target exists or rename
     * fails, otherwise delete the old file and media entry, switch videoPath, signal refresh and
     * show the shared toast.
     */
    class LinksRenameCallback(private val host: VideoPlayLinksActivity) : RenameDialog.OnRenameListener {
        override fun onRename(newName: String) {
            val newPath =
                AppPaths.VIDEO_DIR + "/" + newName + "." + MediaInfoUtils.getFileExtension(
                    host.videoPath!!
                )
            if (File(newPath).exists()) return
            if (!MediaInfoUtils.renameFile(host.videoPath, newPath)) return
            // videoPath still holds the old path here; it changes only after both removals.
            MediaInfoUtils.deleteFile(host.videoPath!!)
            MediaInfoUtils.deleteVideoFromMediaStore(host, host.videoPath!!)
            host.videoPath = newPath

            LiveDataBus.getStickyLiveData<String>("REFRESH_VIDEO_LIST").postValue("REFRESH_VIDEO_LIST")
            host.binding.toolbar.title = MediaInfoUtils.getBaseName(newPath)

            // Reuses the shared Toast in ToastUtils.toast instead of creating one per rename.
            if (ToastUtils.toast == null) {
                ToastUtils.toast = Toast.makeText(host, "重命名成功！", Toast.LENGTH_SHORT)
            } else {
                ToastUtils.toast!!.setText("重命名成功！")
            }
            ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
            ToastUtils.toast!!.show()
            MediaScanHelper(host, host.videoPath!!, object :
                MediaScanHelper.ScanCallback {
                override fun onFinished() {
                }

            })
        }

    }

    /**
     * Confirm deletes the current file and its media store entry, posts the refresh and finishes;
     * onClose does nothing.
     */
    class PlayLinksDeleteCallback(private val host: VideoPlayLinksActivity) : ConfirmDialog.ConfirmListener {
        override fun onConfirm() {
            MediaInfoUtils.deleteFile(host.videoPath!!)
            MediaInfoUtils.deleteVideoFromMediaStore(host, host.videoPath!!)
            LiveDataBus.getStickyLiveData<String>("REFRESH_VIDEO_LIST").postValue("REFRESH_VIDEO_LIST")
            host.finish()
        }

        override fun onClose() {
        }

    }

    val links = ArrayList<LinksBean>()

    var pendingTitle = ""

    /**
     * ApiObserver that picks one of three outcomes from an All_Bean response: image download,
     * video download or VideoScreensTask.
     */
    class VideoObserver(private val activity: VideoPlayLinksActivity) : ApiObserver<All_Bean>() {
        override fun onSuccess(data: ApiResponse<All_Bean>?) {
            // An empty url or the literal "nullnull?vkey=null" means no video came back; the image
            // list is tried next, and if there is none, VideoScreensTask is run.
            if (data?.data?.url.isNullOrEmpty() || data!!.data!!.url == "nullnull?vkey=null") {
                // Image branch runs only when imageUrl is non-null; an empty list still reaches
                // the download code with a "1/0" message.
                if (data?.data?.imageUrl != null) {
                    activity.apply {
                        // imageUrls is replaced, not appended, so it holds only the latest
                        // response's images.
                        imageUrls.clear()
                        imageUrls.addAll(data.data!!.imageUrl)

                        //下载图片
                        val mImageUrls = data.data!!.imageUrl
                        showLoading("正在下载中...1/${mImageUrls.size}")
                        val filePathList = ArrayList<String>()
                        filePathList.clear()
                        for (i in mImageUrls.indices) {
                            // Every name shares a second-resolution timestamp prefix followed by
                            // "提取无水印", then a 1-based index and ".png", e.g. three images end in
                            // 1.png, 2.png and 3.png.
                            val path =
                                AppPaths.VIDEO_DIR + "/" + SimpleDateFormat("MM月dd日HH时mm分ss秒").format(
                                    Date(System.currentTimeMillis())
                                ) + "提取无水印" + (i + 1) + ".png"
                            filePathList.add(path)
                        }
                        // This separate main-thread scope carries progress updates back from the
                        // IO coroutine.
                        val mainScope = CoroutineScope(Dispatchers.Main)
                        // lifecycleScope ties the downloads to the activity, so leaving the screen
                        // cancels the remaining images.
                        lifecycleScope.launch(Dispatchers.IO) {
                            //逐张下载图片到对应路径，并在主线程更新进度
                            for (index in mImageUrls.indices) {
                                try {
                                    // submit().get() blocks until Glide has the file, which is
                                    // acceptable here only because this runs on Dispatchers.IO;
                                    // copyTo overwrites an existing target.
                                    val file = Glide.with(activity).asFile().load(mImageUrls[index]).submit().get()
                                    file.copyTo(File(filePathList[index]), true)
                                    mainScope.launch {
                                        showLoading("正在下载中...${index + 1}/${mImageUrls.size}")
                                    }
                                } catch (e: Exception) {
                                    // A failed image is skipped and the loop continues; the
                                    // progress text is not advanced for it.
                                    e.printStackTrace()
                                }
                            }
                        }
                        // Runs after a fixed 2000 ms, independent of how many images have finished
                        // downloading.
                        Handler().postDelayed(VideoPlayLinksTask(activity, 1), 2000)

                        MobclickAgent.onEvent(activity, "EXTRACT_VIDEO_SUCCESS", "EXTRACT_VIDEO_SUCCESS")
                    }
                } else {
                    // No video url and no image list: VideoScreensTask with code 2 is run on the
                    // UI thread.
                    activity.runOnUiThread(VideoScreensTask(activity, 2))
                }
            } else {
                // Video branch saves to VIDEO_DIR under a timestamp plus "提取无水印.mp4";
                // VideoDownloadListener receives that same title.
                val path = data!!.data!!.url
                val title = SimpleDateFormat("MM月dd日HH时mm分ss秒").format(Date(System.currentTimeMillis())) + "提取无水印.mp4"
                DownloadUtil.get().download(path, AppPaths.VIDEO_DIR, title, VideoDownloadListener(activity, title))
                MobclickAgent.onEvent(activity, "EXTRACT_VIDEO_SUCCESS", "EXTRACT_VIDEO_SUCCESS")
            }
        }

        override fun onFailure(code: Int, message: String) {
            // Failure hands code 12 and the server message to RotateTask on the UI thread.
            activity.runOnUiThread(RotateTask(12, activity, message))
        }
    }

    /**
     * Filled by VideoObserver with the image urls of the latest response.
     */
    val imageUrls = ArrayList<String>()

    companion object {
        // Type code used for the first listener action and for the onResume task.
        const val DEFAULT_TYPE = 0
    }

}
