/*
 * Lets the user place an image sticker over a video and burns it into a copy of that video with
 * FFmpeg. initData reads the video's size and rotation, starts playback, sizes the player and
 * sticker view to the screen width, and sets up the sticker icons. The pick button asks for
 * storage read permission; its answer opens an image picker, and the picked image becomes a
 * sticker. On save, a single sticker's box is mapped to video pixels, and a stored count decides
 * whether the overlay runs at once or only after a rewarded ad reports success through onResult. A
 * repeating handler task keeps the time label and seek bar in step with playback.
 */
package com.solvalin.videoextract.ui.video

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.huawei.hms.videoeditor.ui.misc.ClickDelegate
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.CounterUtils
import com.huawei.hms.videoeditor.ui.misc.ContentUriResolver
import com.huawei.hms.videoeditor.ui.misc.TaskListener
import com.huawei.hms.videoeditor.ui.misc.MediaInfoUtils
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.huawei.hms.videoeditor.ui.misc.RewardAdDialog
import com.huawei.hms.videoeditor.ui.misc.RewardVideoAdManager
import com.huawei.hms.videoeditor.ui.misc.StickerEventAdapter
import com.huawei.hms.videoeditor.ui.misc.StickerImage
import com.huawei.hms.videoeditor.ui.misc.StickerImagePicker
import com.huawei.hms.videoeditor.ui.misc.StickerTouchDelegate
import com.huawei.hms.videoeditor.ui.misc.StickerTouchHelper
import com.huawei.hms.videoeditor.ui.misc.TagSubscriber
import com.huawei.hms.videoeditor.ui.misc.ToastUtils
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityVideoAddSrcBinding
import com.solvalin.videoextract.tools.sticker.ScaleIconEvent
import com.umeng.analytics.MobclickAgent
import com.xiaoyin.nowatermk.R
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.text.SimpleDateFormat
import java.util.TimeZone

class VideoAddSrcActivity : BaseActivityKt<ActivityVideoAddSrcBinding>(),
    RewardVideoAdManager.IncentiveListener {
    /**
     * Display width in pixels, set in initData. The player and sticker view are stretched to it,
     * and a new sticker's size argument is derived from it.
     */
    private var screenWidth = 0
    /**
     * Edge size of the sticker control icons, read from the delete icon and subtracted when a
     * picked image is turned into a sticker.
     */
    private var stickerIconSize = 0
    /**
     * Frame size in pixels as the video is shown, with width and height swapped for a 90 or 270
     * degree rotation. Both stay 0 if the metadata can't be read.
     */
    @JvmField
    var videoWidth = 0
    @JvmField
    var videoHeight = 0
    private var imageUri: Uri? = null
    /**
     * Playback position in milliseconds, saved in onPause and sought back to in onRestart.
     */
    private var savedPosition = 0
    /**
     * Source video path from the intent extra "type". It is used for metadata, for playback and as
     * FFmpeg input 0.
     */
    private var videoPath: String? = ""
    /**
     * File path of the logo, resolved on save and kept so onResult can still run the overlay after
     * an ad has been watched.
     */
    @JvmField
    var logoPath: String? = ""
    /**
     * Formats a millisecond position as minutes:seconds. UTC keeps the local zone offset out, so
     * 75000 ms shows as 01:15.
     */
    private val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val handler = Handler()
    /**
     * Posted once the player is prepared and reposts itself every 500 ms until onDestroy removes
     * it. While the video is paused it only reschedules itself.
     */
    private val progressRunnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            if (binding.videoPlayer.isPlaying) {
                binding.startTime.text = timeFormat.format(
                    binding.videoPlayer.currentPosition
                )
                binding.prossBar.progress = binding.videoPlayer.currentPosition
            }
            handler.postDelayed(this, 500)
        }
    }

    override fun initEvents() {
        binding.viewPlays.setOnClickListener {
            // Toggles playback; the button is hidden while the video plays and shown again with
            // the play icon when it pauses.
            val drawable: Drawable = if (binding.videoPlayer.isPlaying) {
                binding.videoPlayer.pause()
                binding.viewPlays.visibility = View.VISIBLE
                resources.getDrawable(R.mipmap.ic_play_white)
            } else {
                binding.videoPlayer.start()
                binding.viewPlays.visibility = View.GONE
                resources.getDrawable(R.mipmap.ic_pause_white)
            }
            // setBounds gives the drawable its intrinsic size before it is set on the view.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.viewPlays.setImageDrawable(drawable)
        }
        // Request code 521 links this request to both onRequestPermissionsResult and
        // onActivityResult below.
        binding.imAddSrc.setOnClickListener {
            //需要检测读取相册的权限
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                521
            )
        }
        // Only a single sticker can be exported. When exactly one descriptor exists, its box is
        // mapped to video pixels and its image is resolved to a file of that width and height.
        // When there are more, the descriptor at hand is removed instead. If the loop ends without
        // returning, which includes the case of no stickers at all, a toast reports that the
        // watermark is empty.
        binding.saveVideoT.setOnClickListener {
            for (descriptor in binding.stickerView.getTagDescriptors()) {
                if (binding.stickerView.getTagDescriptors().size == 1) {
                    val box = logoBox(descriptor)
                    logoPath = ContentUriResolver.resolvePath(
                        this,
                        binding.stickerView.getTagDescriptors()[0].uri,
                        box.width(),
                        box.height()
                    )!!
                    // A missing value counts as 0. Below 1, a reward-ad dialog opens and the
                    // export waits for onResult; otherwise the overlay runs immediately.
                    val tax: Int = ConfigStore.getInt("WATCH_TV_ADD_SY") ?: 0
                    if (tax < 1) {
                        val dialog = RewardAdDialog(this, VipPromptCallback(this))
                        dialog.show()
                        return@setOnClickListener
                    } else {
                        addLogoToVideo(logoPath)
                        return@setOnClickListener
                    }
                } else {
                    binding.stickerView.remove(descriptor)
                }
            }
            ToastUtils.toast = Toast.makeText(this, "添加水印不能为空", Toast.LENGTH_SHORT)
            ToastUtils.toast?.show()
        }
        binding.prossBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // The video seeks only when the thumb is released, not at every drag step. Progress is
            // in milliseconds because max is set to the duration.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                binding.videoPlayer.seekTo(seekBar.progress)
            }
        })
    }

    override fun initViews() {
        // The second assignment overwrites the first, leaving dark status-bar icons over a layout
        // that extends under the now transparent status bar.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        //获取视频对象
        videoPath = intent.getStringExtra("type")
    }

    override fun initData() {

        // 初始化工具栏
        setupToolbar(binding.toolbar, "视频添加水印")

        // The screen width is read once here and then used in the layout listener and for sticker
        // sizing.
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        screenWidth = dm.widthPixels


        // If this fails, the trace is printed and videoWidth and videoHeight stay 0.
        val mData = MediaMetadataRetriever()
        try {
            mData.setDataSource(videoPath)
            videoWidth =
                Integer.parseInt(mData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!)
            videoHeight =
                Integer.parseInt(mData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!)
            // a video rotated by 90 or 270 degrees shows its width and height swapped
            val rotation = mData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            // The also idiom swaps the two values: a 1920x1080 video tagged 90 becomes 1080 wide
            // and 1920 high.
            if (rotation == "90" || rotation == "270") videoWidth = videoHeight.also { videoHeight = videoWidth }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            binding.videoPlayer.setVideoPath(videoPath)
            binding.videoPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // On every layout change, both views get the screen width and the height that keeps the
        // video's aspect ratio. For example, a 1080 px screen and a 1920x1080 video give 1080 /
        // (1920 / 1080) = 607. Sharing the size keeps sticker coordinates aligned with the frame,
        // which logoBox relies on.
        binding.videoPlayer.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            ViewGroup.LayoutParams(
                screenWidth,
                (videoHeight / (videoWidth / screenWidth.toFloat())).toInt()
            ).let {
                binding.stickerView.layoutParams = binding.stickerView.layoutParams.apply { width = it.width; height = it.height }
                binding.videoPlayer.layoutParams = binding.videoPlayer.layoutParams.apply { width = it.width; height = it.height }
            }

        }

        // A second retriever is used only to test whether the source opens. On failure, the shared
        // toast is created or reused and shown centred.
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
        } catch (e: Exception) {
            if (ToastUtils.toast == null) {
                ToastUtils.toast = Toast.makeText(this, "暂不支持该视频", Toast.LENGTH_SHORT)
            } else {
                ToastUtils.toast!!.setText("暂不支持该视频")
            }
            ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
            ToastUtils.toast!!.show()
        }

        // Duration is only valid once the player is prepared, so the seek bar's max and the
        // polling start here.
        binding.videoPlayer.setOnPreparedListener {
            binding.prossBar.max = binding.videoPlayer.duration
            handler.post(progressRunnable)
        }

        // Each control icon pairs a drawable with the listener it triggers. The same three
        // instances serve both drawable and text stickers, listed in a different order.
        val deleteIcon =
            StickerTouchDelegate(
                0,
                ContextCompat.getDrawable(this, R.mipmap.sticker_ic_close_white)
            )
        deleteIcon.listener = StickerTouchHelper(0)
        // Icon size is taken from the delete icon alone and is later subtracted when sizing a new
        // sticker.
        stickerIconSize = deleteIcon.iconSize()

        val zoomIcon =
            StickerTouchDelegate(
                3,
                ContextCompat.getDrawable(this, R.mipmap.sticker_ic_scale_white)
            )
        zoomIcon.listener = ScaleIconEvent()

        val flipIcon =
            StickerTouchDelegate(
                1,
                ContextCompat.getDrawable(this, R.mipmap.sticker_ic_flip_white)
            )
        flipIcon.listener = StickerImagePicker(this)

        binding.stickerView.run {
            this.setDrawableStickerIcons(listOf(deleteIcon,zoomIcon,flipIcon))
            this.setTextStickerIcons(listOf(zoomIcon, deleteIcon, flipIcon))


            setLocked(false)
            setConstrained(true)
            stickerListener = StickerEventAdapter()
        }
    }

    /**
     * Handles the reward dialog's two choices. Watching an ad loads one with the activity as its
     * listener, so success arrives in onResult. The other choice adds one to the stored
     * "VIDEO_TAG_ADDLOGO" count and sends an analytics event.
     */
    class VipPromptCallback(private val activity: VideoAddSrcActivity) : RewardAdDialog.OnDiscussListener {
        override fun onWatchAd() {
            RewardVideoAdManager.loadAd(activity, activity, activity)
        }

        override fun onReview() {
            val history : Int = CounterUtils.getCount("VIDEO_TAG_ADDLOGO")
            ConfigStore.putInt(history + 1, "VIDEO_TAG_ADDLOGO")
            MobclickAgent.onEvent(activity, "EVENT_REVIEW", "EVENT_REVIEW")
        }
    }

    /**
     * Overlays the logo file on the video and writes the result to a new file from
     * saveVideoToDcim, which keeps the source file's extension. Progress updates the loading text.
     * On finish, the new file is media-scanned, then the details screen opens with it and this
     * activity closes. Cancel or error only hides the loading dialog.
     */
    fun addLogoToVideo(logo: String?) {
        showLoading("视频正在处理中...")
        val input = videoPath
        val output = MediaInfoUtils.saveVideoToDcim(
            this,
            MediaInfoUtils.getFileExtension(input!!).toString(),
            "添加LOGO"
        )

        // Input 0 is the video and input 1 is the logo, placed where the sticker stands. Audio is
        // copied without re-encoding.
        val box = logoBox(binding.stickerView.getTagDescriptors()[0])
        val cmd = RxFFmpegCommandList()
        cmd.append("-i")
        cmd.append(input)
        cmd.append("-i")
        cmd.append(logo)
        cmd.append("-filter_complex")
        // The box's top-left corner becomes the overlay position; for example, left 533 and top 89
        // give overlay=533:89.
        cmd.append("overlay=${box.left}:${box.top}")
        cmd.add("-acodec")
        cmd.add("copy")
        cmd.append(output)

        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(cmd.build())
            .subscribe(TagSubscriber("VIDEO_TAG_ADDLOGO",
                object : TaskListener {
                    override fun onProgress(progress: Int) {
                        showLoading("视频正在处理中...$progress%")
                    }
                    override fun onFinish() {
                        val value = output
                        val activity = this@VideoAddSrcActivity

                        // The details screen opens only after the scan reports that it has
                        // finished, so it is handed a file the media index already knows.
                        MediaScanHelper(activity, value, object : MediaScanHelper.ScanCallback {
                            override fun onFinished() {
                                activity.dismissLoading()
                                VideoDetailsActivity.IntentLauncher.launch(activity, output)
                                MobclickAgent.onEvent(activity, "VIDEO_ADDLOGO_SUCCESS", "VIDEO_ADDLOGO_SUCCESS")
                                activity.finish()
                            }
                        })
                    }
                    override fun onCancel() {
                        dismissLoading()
                    }
                    override fun onError(message: String) {
                        dismissLoading()
                    }
                })
            )
    }


    /**
     * After a successful ad, the overlay runs with the logoPath stored on save, the
     * "WATCH_TV_ADD_SY" count is raised by one, and an analytics event tagged with the add-logo
     * type is sent. On failure, only the error message is logged, if there is one.
     */
    override fun onResult(
        isSuccess: Boolean,
        errorMsg: String?,
        watchCount: Int?
    ) {
        if (isSuccess) {
            addLogoToVideo(logoPath!!)
            val dailyLimit: Int = CounterUtils.getCount("WATCH_TV_ADD_SY")
            ConfigStore.putInt(dailyLimit + 1, "WATCH_TV_ADD_SY")
            val actionParams: MutableMap<String, Any> = HashMap()
            actionParams["TYPE"] = "VIDEO_TAG_ADDLOGO"
            MobclickAgent.onEventObject(this, "EVENT_WATCH_ADVERTE ", actionParams)
        } else {
            if (errorMsg != null) {
                Log.e("===VideoAddSrcActivity", errorMsg)
            }
        }
    }

    // The answer to imAddSrc's request opens the image picker (ClickDelegate's default case).
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Opens the picker whenever code 521 answers, whatever grantResults hold.
        if (requestCode == 521) ClickDelegate(0, this).onClick(binding.imAddSrc)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Turns the picked image's uri into a file path by provider type and adds that file as a
        // sticker.
        if (requestCode == 521 && resultCode == Activity.RESULT_OK) {
            val mPath: String?
            imageUri = data!!.data
            Log.i("====", "mImageUri:$imageUri")
            mPath = imageUri?.let { uri ->
                when {
                    DocumentsContract.isDocumentUri(this, uri) -> {
                        when {
                            "com.android.externalstorage.documents" == uri.authority -> {
                                // External-storage document ids have the form "volume:relative
                                // path". For example, "primary:Pictures/a.png" becomes the
                                // external storage root plus "/Pictures/a.png", while other
                                // volumes map to /storage/<volume>/<path>.
                                val docId = DocumentsContract.getDocumentId(uri)
                                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                                if ("primary" == split[0]) {
                                    Environment.getExternalStorageDirectory().absolutePath + "/" + split[1]
                                } else {
                                    "/storage/" + split[0] + "/" + split[1]
                                }
                            }
                            "com.android.providers.downloads.documents" == uri.authority -> {
                                val id = DocumentsContract.getDocumentId(uri)
                                // A "raw:" id already carries the file path, so stripping the
                                // prefix is enough.
                                if (id.startsWith("raw:")) {
                                    id.replaceFirst("raw:".toRegex(), "")
                                } else if (id.toLongOrNull() == null) {
                                    // Ids such as "msf:42" are no row numbers; the document itself
                                    // is asked for its path.
                                    ContentUriResolver.resolvePath(this, uri)
                                } else {
                                    ContentUriResolver.resolvePath(
                                        this,
                                        ContentUris.withAppendedId(
                                            Uri.parse("content://downloads/public_downloads"),
                                            java.lang.Long.valueOf(id)
                                        )
                                    )
                                }
                            }
                            "com.android.providers.media.documents" == uri.authority -> {
                                // Media document ids name a table and a row. For example,
                                // "image:42" resolves row 42 of the external images table, and
                                // unknown table names give null.
                                val docId = DocumentsContract.getDocumentId(uri)
                                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                                when (split[0]) {
                                    "image" -> {
                                        ContentUriResolver.resolvePath(
                                            this,
                                            ContentUris.withAppendedId(
                                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                                java.lang.Long.valueOf(split[1])
                                            )
                                        )
                                    }
                                    "video" -> {
                                        ContentUriResolver.resolvePath(
                                            this,
                                            ContentUris.withAppendedId(
                                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                                java.lang.Long.valueOf(split[1])
                                            )
                                        )
                                    }
                                    "audio" -> {
                                        ContentUriResolver.resolvePath(
                                            this,
                                            ContentUris.withAppendedId(
                                                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                                java.lang.Long.valueOf(split[1])
                                            )
                                        )
                                    }
                                    else -> null
                                }
                            }
                            else -> null
                        }
                    }
                    "content" == uri.scheme -> ContentUriResolver.resolvePath(
                        this,
                        uri
                    )
                    "file" == uri.scheme -> uri.path
                    else -> null
                }
            }
            Log.i("====", "mPath:$mPath")
            // A picked image whose path can't be found adds no sticker.
            if (mPath == null) return
            // The size argument for the new sticker is the screen width minus the icon size and 60
            // px; for example, 1080 − 48 − 60 = 972.
            val mScheme: Int = screenWidth - stickerIconSize - 60
            val myDrawable = StickerImage(this, mPath, mScheme)
            binding.stickerView.addSticker(myDrawable)
        }
    }

    /** The sticker's box on the player, in the video's pixels. */
    private fun logoBox(sticker: StickerImage): Rect {
        // Maps the sticker's own bounds through its transform matrix into view coordinates.
        // Because the view keeps the video's aspect ratio, a single factor, video width over view
        // width, scales both axes. For example, with a 1080 px view and a 1920 px video the factor
        // is about 1.78, so a left edge at 300 becomes 533.
        val box = RectF(0f, 0f, sticker.width.toFloat(), sticker.height.toFloat())
        sticker.matrix.mapRect(box)
        val scale = videoWidth / binding.stickerView.width.toFloat()
        return Rect((box.left * scale).toInt(), (box.top * scale).toInt(), (box.right * scale).toInt(), (box.bottom * scale).toInt())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the callback stops the self-reposting progress task once the activity is gone.
        handler?.removeCallbacks(progressRunnable)
    }


    override fun onPause() {
        super.onPause()
        val drawable: Drawable = resources.getDrawable(R.mipmap.ic_play_white)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.viewPlays.setImageDrawable(drawable)
        // The current position is kept so onRestart can return the reloaded player to it.
        savedPosition = binding.videoPlayer.currentPosition
    }

    override fun onRestart() {
        super.onRestart()
        // The path is set again, then started and paused at once, so the player stays paused and
        // seekTo returns it to the position saved in onPause.
        binding.videoPlayer.setVideoPath(videoPath)
        binding.videoPlayer.start()
        binding.videoPlayer.pause()
        binding.videoPlayer.seekTo(savedPosition)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
