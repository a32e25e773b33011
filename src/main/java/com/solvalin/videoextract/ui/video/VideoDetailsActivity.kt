/*
 * Shows details for one video file: it plays the file in a Jzvd player, shows its base name, and
 * offers a set of tool entries, each wired to one of two click-listener classes by an index. The
 * path arrives in the "type" extra, which IntentLauncher.launch sets, and initData turns it into
 * mediaInfo before the player starts. initViews builds the storage permission list that
 * checkPermission later hands to PermissionX. RenameCallback renames the file into the app's video
 * directory and then rewrites videoPath, mediaInfo and the shown name, so later actions work on
 * the new file.
 */
package com.solvalin.videoextract.ui.video

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.huawei.hms.videoeditor.ui.misc.AppPaths
import com.huawei.hms.videoeditor.ui.misc.RenameDialog
import com.huawei.hms.videoeditor.ui.misc.StorageExplainReasonCallback
import com.huawei.hms.videoeditor.ui.misc.PermissionCallback3
import com.huawei.hms.videoeditor.ui.misc.VideoDetailsClickListener
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.StorageForwardToSettingsCallback
import com.huawei.hms.videoeditor.ui.misc.VideoDetailsToolClickListener
import com.huawei.hms.videoeditor.ui.misc.MediaInfoUtils
import com.huawei.hms.videoeditor.ui.misc.ToastUtils
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ActivityVideoDetailsBinding
import com.permissionx.guolindev.PermissionX
import com.xiaoyin.nowatermk.R
import kotlin.jvm.internal.Ref

/**
 * 视频详情页面
 */
class VideoDetailsActivity : BaseActivityKt<ActivityVideoDetailsBinding>() {

    /**
     * Computed from the path in initData and computed again after each successful rename.
     */
    @JvmField
    var mediaInfo: _MediaInfo? = null
    /**
     * After a successful rename, RenameCallback points it at the new file.
     */
    @JvmField
    var videoPath: String? = ""
    /**
     * Stays null until initViews fills it, and checkPermission dereferences it with !!.
     */
    var permissions: ArrayList<String>? = null

    /**
     * Across these fourteen views each listener class receives every index from 0 to 6 exactly
     * once, so the class and the index together select the action.
     */
    override fun initEvents() {
        binding.tvFenx.setOnClickListener(VideoDetailsClickListener(this, 0))
        binding.tvRName.setOnClickListener(VideoDetailsToolClickListener(this, 2))
        binding.viewVideoCutSize.setOnClickListener(VideoDetailsClickListener(this, 3))
        binding.viewVideoCutTime.setOnClickListener(VideoDetailsToolClickListener(this, 3))
        binding.viewVideoAddLogo.setOnClickListener(VideoDetailsClickListener(this, 4))
        binding.viewVideoStep.setOnClickListener(VideoDetailsToolClickListener(this, 4))
        binding.viewVideoZip.setOnClickListener(VideoDetailsClickListener(this, 5))
        binding.viewVideoCAudio.setOnClickListener(VideoDetailsToolClickListener(this, 5))
        binding.viewVideoMd5.setOnClickListener(VideoDetailsClickListener(this, 6))
        binding.viewVideoMirror.setOnClickListener(VideoDetailsToolClickListener(this, 6))
        binding.viewVideoDao.setOnClickListener(VideoDetailsToolClickListener(this, 0))
        binding.viewHbtz.setOnClickListener(VideoDetailsClickListener(this, 1))
        binding.viewVideoCover.setOnClickListener(VideoDetailsToolClickListener(this, 1))
        binding.viewVideoTz.setOnClickListener(VideoDetailsClickListener(this, 2))
    }

    override fun initViews() {
        val list = ArrayList<String>()
        // Below API 30 the legacy read and write permissions are requested; from API 30 on,
        // all-files access replaces them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            list.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        }
        permissions = list
    }

    override fun initData() {
        val decorView = window.decorView
        val uiOptions =View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = uiOptions
        // The status bar is drawn in a fixed dark colour behind the fullscreen layout.
        window.statusBarColor = Color.parseColor("#17202B")

        videoPath = intent.getStringExtra("type")
        // getMediaInfo must return non-null here; the log below dereferences it outside the try.
        mediaInfo = MediaInfoUtils.getMediaInfo(videoPath)
        Log.i("=====", "duration:${mediaInfo!!.duration}")
        setupToolbar(binding.toolbar, "视频详情")
        binding.toolbar.setNavigationIcon(R.mipmap.ic_return_white)
        // videoPath must be non-null here, so the screen requires the "type" extra.
        binding.tvName.text = MediaInfoUtils.getBaseName(videoPath!!)
        
        try {
            binding.videoPlayer.setUp(videoPath, "")
            // The fullscreen button is hidden and shrunk to 50 by 2 px, so it takes almost no room
            // in the controls.
            binding.videoPlayer.fullscreenButton.visibility = View.INVISIBLE
            val params = LinearLayout.LayoutParams(50, 2)
            binding.videoPlayer.fullscreenButton.layoutParams = params
            binding.videoPlayer.fullscreenButton.invalidate()
            // Glide draws a frame of the video as the poster shown before playback begins.
            Glide.with(this).load(videoPath).into(binding.videoPlayer.posterImageView)
            // This is a static flag, so turning off saved progress affects every Jzvd player in
            // the process, not only this one.
            cn.jzvd.Jzvd.SAVE_PROGRESS = false
            binding.videoPlayer.startVideo()
            // Records this path with the "isplay" marker in ConfigStore once playback has been
            // started.
            ConfigStore.put(videoPath, "isplay")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 权限校验处理
     */
    fun checkPermission(): Boolean {
        // A mutable box starting at false that PermissionCallback3 can write into from inside the
        // request callback.
        val result = Ref.BooleanRef()
        val permissionHelper = PermissionX.init(this@VideoDetailsActivity)
        val permissionList = permissions!!
        val request = permissionHelper.permissions(permissionList)
        // With this set, the explain-reason callback is shown before the system permission dialog,
        // not only after a denial.
        request.explainReasonBeforeRequest = true
        request.explainReasonCallback = StorageExplainReasonCallback(12)
        request.forwardToSettingsCallback = StorageForwardToSettingsCallback(10)
        request.request(PermissionCallback3(result, 1))
        // Returns whatever result.element holds when request returns.
        return result.element
    }

    override fun onDestroy() {
        super.onDestroy()
        // releaseAllVideos is static and stops every Jzvd player, not only this screen's.
        if (binding.videoPlayer != null){
            cn.jzvd.Jzvd.releaseAllVideos()
        }
    }

    override fun onPause() {
        super.onPause()
        if (binding.videoPlayer != null) {
            // Pauses the current Jzvd playback through the library's static helper when the
            // activity leaves the foreground.
            cn.jzvd.Jzvd.goOnPlayOnPause()
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * 启动类
     */
    object IntentLauncher {
        @JvmStatic
        fun launch(context: FragmentActivity, path: String?) {
            // The path goes under the "type" key, the same key initData reads back.
            val bundle = Bundle()
            val intent = Intent(context, VideoDetailsActivity::class.java)
            bundle.putString("type", path)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * 文件重命名
     */
    class RenameCallback(val activity: VideoDetailsActivity) : RenameDialog.OnRenameListener {
        @SuppressLint("SuspiciousIndentation")
        override fun onRename(s: String) {
            //拼接上原视频的后缀名
            val newPath = "${AppPaths.VIDEO_DIR}/${s}.${MediaInfoUtils.getFileExtension(activity.videoPath!!)}"
            // For a video at /a/clip.mp4 renamed to holiday, the target is VIDEO_DIR/holiday.mp4,
            // so the file also moves into VIDEO_DIR; an existing target aborts silently, with no
            // toast.
            if (java.io.File(newPath).exists()) return
            // A failed rename also returns without feedback and leaves all fields unchanged.
            if (!MediaInfoUtils.renameFile(activity.videoPath, newPath)) return
            // After the rename succeeds, the old path is removed from disk and from MediaStore.
            MediaInfoUtils.deleteFile(activity.videoPath!!)
            MediaInfoUtils.deleteVideoFromMediaStore(activity.applicationContext, activity.videoPath!!)
            // Reuses one shared Toast held in ToastUtils and creates it only on first use, so
            // repeated messages replace each other.
            if (ToastUtils.toast == null) {
                ToastUtils.toast = Toast.makeText(
                    activity,
                    "重命名成功！",
                    Toast.LENGTH_SHORT
                )
            } else {
                ToastUtils.toast!!.setText("重命名成功！")
            }
            // Centered, with zero offsets taken from the companion's DEFAULT_VALUE.
            ToastUtils.toast!!.setGravity(Gravity.CENTER, DEFAULT_VALUE, DEFAULT_VALUE)
            ToastUtils.toast!!.show()
            activity.binding.tvName.text = s
            activity.videoPath = newPath
            // Updating videoPath before reloading mediaInfo keeps both pointing at the new file
            // for later tool actions.
            activity.mediaInfo = MediaInfoUtils.getMediaInfo(newPath)
            // Asks the media scanner to index the new file, and the listener does nothing on
            // completion.
            MediaScanHelper(activity, newPath, ScanListener())
        }

        private class ScanListener : MediaScanHelper.ScanCallback {
            override fun onFinished() {
                //扫描完成
            }
        }
    }
}
