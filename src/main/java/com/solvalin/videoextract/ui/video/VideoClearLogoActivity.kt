/*
 * Lets the user place up to three rectangles over a playing video, each with its own time range,
 * and saves a copy in which FFmpeg's delogo filter covers those areas. initViews reads the video's
 * size and duration and connects each VDurationCutView to its own pair of range fields. initData
 * starts playback, sizes the DragScaleView boxes to the player and links each box to its cutter.
 * The save button compares a stored use count with a stored limit, then either calls processVideo
 * at once or goes through a reward ad whose outcome comes back through onResult. processVideo
 * converts box positions from screen pixels to video pixels, builds the filter chain and runs it,
 * showing progress in the loading dialog.
 */
package com.solvalin.videoextract.ui.video

import android.annotation.SuppressLint
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.SeekBar
import com.huawei.hms.videoeditor.ui.misc.RewardAdDialog
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.CounterUtils
import com.huawei.hms.videoeditor.ui.misc.MediaInfoUtils
import com.huawei.hms.videoeditor.ui.misc.TagSubscriber
import com.huawei.hms.videoeditor.ui.misc.RewardVideoAdManager
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.huawei.hms.videoeditor.ui.misc.TaskListener
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityVideoClearLogoBinding
import com.solvalin.videoextract.tools.view.DragScaleView
import com.solvalin.videoextract.tools.view.VDurationCutView
import com.umeng.analytics.MobclickAgent
import com.xiaoyin.nowatermk.R
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class VideoClearLogoActivity : BaseActivityKt<ActivityVideoClearLogoBinding>(), RewardVideoAdManager.IncentiveListener {
    /**
     * End of the third box's active time in milliseconds, written by cutView03; the start is the
     * field two lines below.
     */
    private var rangeEnd03: Float = 0f
    /**
     * Playback position in milliseconds, saved in onPause and restored in onRestart.
     */
    private var pausedPosition: Int = 0
    private var rangeStart03: Float = 0f
    /**
     * Frame size as shown on screen: for rotated videos initViews swaps width and height, so
     * processVideo's scale matches the displayed orientation. Both stay 0 if the metadata cannot
     * be read.
     */
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    /**
     * Length in milliseconds from the container metadata; 0 if reading failed.
     */
    private var duration: Float = 0F
    var isPending = false
    /**
     * Second box's rectangle in video pixels. processVideo writes it only when logoCount is 2 or
     * 3; otherwise it keeps its earlier values, which the single-box filter never reads.
     */
    private var cutHeight02: Double = 0.0
    private var cutWidth02: Double = 0.0
    private var leftOffset02: Double = 0.0
    private var topOffset02: Double = 0.0

    /**
     * Third box's rectangle in video pixels, written by processVideo only when logoCount is 3.
     */
    private var cutHeight03: Double = 0.0
    private var cutWidth03: Double = 0.0
    private var leftOffset03: Double = 0.0
    private var topOffset03: Double = 0.0
    /**
     * Start and end of each box's time range in milliseconds, set by that box's cutter. initViews
     * sets every end to the full duration, so an untouched cutter covers the whole video.
     */
    private var rangeStart01 = 0f
    private var rangeEnd01 = 0f
    private var rangeStart02 = 0f
    private var rangeEnd02 = 0f
    private var videoPath: String? = ""
    private val tag = "===VideoClearLogoActivity"
    /**
     * Formats a millisecond position as minutes and seconds. UTC keeps the local zone offset out,
     * so 75000 ms shows as 01:15. Because mm is the minute of the hour, the minutes start again
     * from 00 after an hour.
     */
    @JvmField
    val timeFormat: SimpleDateFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * Runs progressRunnable on the main thread; onDestroy removes its callbacks.
     */
    @JvmField
    val handler = Handler()


    /**
     * Number of boxes processVideo puts into the filter. Values 1, 2 and 3 each select a chain;
     * any other value leaves the filter string empty.
     */
    @JvmField
    var logoCount = 1
    /**
     * Destination chosen in processVideo and kept here so the finish callback can pass it on.
     */
    var outputPath: String = ""

    override fun initEvents() {
        // Toggles playback and shows the icon for the action the next tap will take: the play icon
        // after pausing, ic_zt after starting.
        binding.viewPlays.setOnClickListener {
            if (binding.videoPlayer.isPlaying) {
                binding.videoPlayer.pause()
                val drawables =
                    resources.getDrawable(R.mipmap.ic_play)
                drawables.setBounds(
                    0,
                    0,
                    drawables.minimumWidth,
                    drawables.minimumHeight
                )
                binding.viewPlays.setImageDrawable(drawables)
            } else {
                binding.videoPlayer.start()
                val drawables =
                    resources.getDrawable(R.mipmap.ic_zt)
                drawables.setBounds(
                    0,
                    0,
                    drawables.minimumWidth,
                    drawables.minimumHeight
                )
                binding.viewPlays.setImageDrawable(drawables)
            }
        }
        // Shrinks all four boxes, including the cvVideo frame box, by a factor of 0.9 per tap;
        // btnJia below enlarges them by 1.1.
        binding.btnJian.setOnClickListener {
            binding.cvVideo.zoomModule(0.9f)
            binding.cvVideo01.zoomModule(0.9f)
            binding.cvVideo02.zoomModule(0.9f)
            binding.cvVideo03.zoomModule(0.9f)
        }
        binding.btnJia.setOnClickListener {
            binding.cvVideo.zoomModule(1.1f)
            binding.cvVideo01.zoomModule(1.1f)
            binding.cvVideo02.zoomModule(1.1f)
            binding.cvVideo03.zoomModule(1.1f)
        }

        // Counts saves in WATCH_TV_SY against the limit in WATCH_TV, which defaults to 2. With
        // stored values 0 and 2, the first two taps process at once and store 1, then 2; the third
        // tap takes the ad path.
        binding.saveVideo.setOnClickListener {
            val useTime = ConfigStore.getInt("WATCH_TV_SY") ?: 0
            val watchMax = ConfigStore.getInt("WATCH_TV") ?: 2

            if( useTime < watchMax!!){
                processVideo()
                // The count goes up however the FFmpeg job ends, because no callback here lowers
                // it again.
                ConfigStore.put(useTime+1, "WATCH_TV_SY")
                val l = HashMap<String, Any>()
                l["TYPE"] = "VIDEO_TAG_CLEARLOGO"
                MobclickAgent.onEventObject(this, "EVENT_WATCH_ADVERTE ", l)
            }else{
                // Past the limit, the branch taken depends on the stored AdNumber count.
                if((ConfigStore.getInt("AdNumber") ?: 0) <2){
                    // The user's choice goes to ReviewCallback, whose watch-ad option also ends in
                    // onResult.
                    RewardAdDialog(this, ReviewCallback(this))
                }else{
                    // This activity fills all three arguments, among them the IncentiveListener
                    // whose onResult receives the ad outcome.
                    RewardVideoAdManager.loadAd(this, this, this)
                }
            }
        }


    }

    /**
     * Reads the video path from the "type" extra, probes size, rotation and duration, and connects
     * each range cutter to its own fields.
     */
    override fun initViews() {
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        window.statusBarColor = Color.TRANSPARENT
        // This second assignment replaces the flags set above, leaving a fullscreen layout with
        // dark status-bar icons and without LAYOUT_STABLE.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        videoPath = intent.getStringExtra("type")
        val f = MediaInfoUtils.getLocalVideoBean(videoPath)
        // Any failure here is only printed, including a missing duration that makes the !! throw;
        // width, height and duration then keep their previous values, 0 at first.
        try {
            val metaRetriever = MediaMetadataRetriever()
            metaRetriever.setDataSource(videoPath)
            // A missing rotation key falls back to a non-numeric string, so toIntOrNull returns
            // null and the unrotated branch runs.
            val rotation: String =
                metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                    ?: "*******"
            Log.e("saveVideo", rotation)
            // a video rotated by 90 or 270 degrees shows its width and height swapped
            if (rotation.toIntOrNull() == 90 || rotation.toIntOrNull() == 270) {
                this.videoHeight =
                    metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                        ?.toInt() ?: 0
                this.videoWidth =
                    metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                        ?.toInt() ?: 0
            } else {
                this.videoWidth =
                    metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                        ?.toInt() ?: 0
                this.videoHeight =
                    metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                        ?.toInt() ?: 0
            }
            this.duration =
                metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                    .toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // With a duration of 12000 ms, an untouched box enters the filter with the range 0.0 to
        // 12.0 seconds.
        rangeEnd01 = duration
        rangeEnd02 = duration
        rangeEnd03 = duration
        binding.cutView01.setMediaFileInfo(f)
        binding.cutView01.titleView.setTextColor(this.getColor(R.color.app_black))
        binding.cutView02.setMediaFileInfo(f)
        binding.cutView02.titleView.setTextColor(this.getColor(R.color.color_FFA42D))
        binding.cutView03.setMediaFileInfo(f)
        binding.cutView03.titleView.setTextColor(this.getColor(R.color.color_E13232))
        // Each listener copies its cutter's range into its own pair of fields. processVideo reads
        // them only when saving, so the latest drag counts at the next save.
        binding.cutView01.setRangeChangeListener(object : VDurationCutView.RangeChangeListener {
            override fun onRangeChanged(start: Int, end: Int) {
                Log.i("===", "$start  $end")
                rangeStart01 = start.toFloat()
                rangeEnd01 = end.toFloat()
            }

            override fun onDragFinished() {
            }
        })
        binding.cutView02.setRangeChangeListener(object : VDurationCutView.RangeChangeListener {
            override fun onRangeChanged(start: Int, end: Int) {
                Log.i("===", "$start  $end")
                rangeStart02 = start.toFloat()
                rangeEnd02 = end.toFloat()
            }

            override fun onDragFinished() {

            }
        })
        binding.cutView03.setRangeChangeListener(object : VDurationCutView.RangeChangeListener {
            override fun onRangeChanged(start: Int, end: Int) {
                Log.i("===", "$start  $end")
                rangeStart03 = start.toFloat()
                rangeEnd03 = end.toFloat()
            }

            override fun onDragFinished() {

            }
        })
    }


    override fun initData() {
        setupToolbar(binding.toolbar, "视频马赛克")
        try {
            this.binding.videoPlayer.setVideoPath(videoPath)
            this.binding.videoPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The seek bar works in milliseconds because its max is the player's duration. The
        // progress loop starts only after the video is prepared, 500 ms later.
        this.binding.videoPlayer.setOnPreparedListener {
            binding.prossBar.max = it.duration
            handler.postDelayed(progressRunnable, 500)
        }
        // Runs on every layout of the player. The frame box cvVideo matches llCe, and the mark
        // boxes get the player's size less 100 pixels on each axis; a 1080×600 player gives
        // 980×500.
        this.binding.videoPlayer.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            binding.cvVideo.setDefaultLayoutParams(
                this.binding.llCe.width,
                this.binding.llCe.height
            )
            binding.cvVideo01.setDefaultLayoutParams(right - left - 100, bottom - top - 100)
            if (this.logoCount == 2) {
                binding.cvVideo02.setDefaultLayoutParams(right - left - 100, bottom - top - 100)
            }
            if (this.logoCount == 3) {
                binding.cvVideo03.setDefaultLayoutParams(right - left - 100, bottom - top - 100)
            }
        }
        // Touching a box shows its own cutter and hides the other two, so the one range cutter on
        // screen belongs to the box touched last.
        binding.cvVideo01.setOnTouchListener(object :DragScaleView.ChangeListener{
            override fun onChanged() {
                if(binding.cutView01.visibility == View.GONE) {
                    binding.cutView01.visibility = View.VISIBLE
                }
                binding.cutView02.visibility = View.GONE
                binding.cutView03.visibility = View.GONE
            }
        })
        binding.cvVideo02.setOnTouchListener(object :DragScaleView.ChangeListener{
            override fun onChanged() {
                if(binding.cutView02.visibility == View.GONE) {
                    binding.cutView02.visibility = View.VISIBLE
                }
                binding.cutView01.visibility = View.GONE
                binding.cutView03.visibility = View.GONE
            }
        })
        binding.cvVideo03.setOnTouchListener(object :DragScaleView.ChangeListener{
            override fun onChanged() {
                if(binding.cutView03.visibility == View.GONE) {
                    binding.cutView03.visibility = View.VISIBLE
                }
                binding.cutView02.visibility = View.GONE
                binding.cutView01.visibility = View.GONE
            }
        })
        this.binding.prossBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            // Seeks only when the thumb is released, since onProgressChanged does nothing while
            // dragging.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                binding.videoPlayer.seekTo(seekBar.progress)
            }
        })
    }


    /**
     * Updates the time label and seek bar every 500 ms while playing. It reposts itself even while
     * paused, so the loop keeps running until onDestroy removes it.
     */
    @JvmField
    val progressRunnable: Runnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            if (binding.videoPlayer.isPlaying) {
                binding.startTime.text = timeFormat.format(binding.videoPlayer.currentPosition)
                binding.prossBar.progress = binding.videoPlayer.currentPosition

            }
            handler.postDelayed(this, 500)
        }
    }


    @SuppressLint("SuspiciousIndentation")
    private fun processVideo() {
        this.showLoading("视频正在处理中...")
        val ll_ce_height = this.binding.llCe.height
        val ll_ce_width = this.binding.llCe.width
        // Scale factors are screen pixels per video pixel on each axis, taken from llCe. If llCe
        // is 540 wide and the video 1080, the factor is 0.5, so a 200-pixel box becomes 400 video
        // pixels and a left edge at 50 becomes 100.
        val height_ybl = ll_ce_height.toDouble() / this.videoHeight.toDouble()
        val width_ybl = ll_ce_width.toDouble() / this.videoWidth.toDouble()
        val leftTopLocation = this.binding.cvVideo01.getLeftTopLocation()
        var cutHeight = this.binding.cvVideo01.getCutHeight().toDouble() / height_ybl
        var cutWidth = this.binding.cvVideo01.getCutWidth().toDouble() / width_ybl
        var leftOffset = leftTopLocation!![0].toDouble() / width_ybl
        var topOffset = leftTopLocation[1].toDouble() / height_ybl
        // a box as large as the frame is shrunk so it stays inside the frame
        if (cutWidth.toInt() == videoWidth) {
            cutWidth -= 2
        }
        if (cutHeight.toInt() == videoHeight) {
            cutHeight -= 2
        }

        // The second box is read when there are two or three boxes, the third only for three. Both
        // use the same scaling and full-frame shrink as the first box.
        if (this@VideoClearLogoActivity.logoCount == 2 || this.logoCount == 3) {
            val leftTopLocation02 = this@VideoClearLogoActivity.binding.cvVideo02.getLeftTopLocation()
            this@VideoClearLogoActivity.cutHeight02 = this@VideoClearLogoActivity.binding.cvVideo02.getCutHeight().toDouble() / height_ybl
            this@VideoClearLogoActivity.cutWidth02 = this@VideoClearLogoActivity.binding.cvVideo02.getCutWidth().toDouble() / width_ybl
            this@VideoClearLogoActivity.leftOffset02 =
                leftTopLocation02!![0].toDouble() / width_ybl
            this@VideoClearLogoActivity.topOffset02 =
                leftTopLocation02[1].toDouble() / height_ybl
            if (this@VideoClearLogoActivity.cutWidth02.toInt() == this@VideoClearLogoActivity.videoWidth) {
                this@VideoClearLogoActivity.cutWidth02 -= 2
            }
            if (this@VideoClearLogoActivity.cutHeight02.toInt() == this@VideoClearLogoActivity.videoHeight) {
                this@VideoClearLogoActivity.cutHeight02 -= 2
            }
        }
        if (this@VideoClearLogoActivity.logoCount == 3) {
            val leftTopLocation03 = this@VideoClearLogoActivity.binding.cvVideo03.getLeftTopLocation()
            this@VideoClearLogoActivity.cutHeight03 = this@VideoClearLogoActivity.binding.cvVideo03.getCutHeight().toDouble() / height_ybl
            this@VideoClearLogoActivity.cutWidth03 = this@VideoClearLogoActivity.binding.cvVideo03.getCutWidth().toDouble() / width_ybl
            this@VideoClearLogoActivity.leftOffset03 =
                leftTopLocation03!![0].toDouble() / width_ybl
            this@VideoClearLogoActivity.topOffset03 =
                leftTopLocation03[1].toDouble() / height_ybl
            if (this@VideoClearLogoActivity.cutWidth03.toInt() == this@VideoClearLogoActivity.videoWidth) {
                this@VideoClearLogoActivity.cutWidth03 -= 2
            }
            if (this@VideoClearLogoActivity.cutHeight03.toInt() == this@VideoClearLogoActivity.videoHeight) {
                this@VideoClearLogoActivity.cutHeight03 -= 2
            }
        }
        // Replaces the first loading text before the output file is created; saveVideoToDcim
        // supplies the mp4 path.
        this.showLoading("正在操作中...")
        this.outputPath = MediaInfoUtils.saveVideoToDcim(this,"mp4","视频马赛克")
        val inputPath = this.videoPath!!
        // Dividing by 1000 turns milliseconds into seconds for the enable expression. 2500 ms
        // becomes 2.5, and 1234 ms becomes 1.234, which %.1f prints as 1.2.
        val rangeStart01 = this.rangeStart01.div(1000)
        val rangeEnd01 = this.rangeEnd01.div(1000)
        // toInt truncates toward zero, so 399.8 video pixels become 399.
        val cutWidthInt = cutWidth.toInt()
        val cutHeightInt = cutHeight.toInt()
        val leftOffsetInt = leftOffset.toInt()
        val topOffsetInt = topOffset.toInt()
        val cutWidth02Int = cutWidth02.toInt()
        val cutHeight02Int = cutHeight02.toInt()
        val leftOffset02Int = leftOffset02.toInt()
        val topOffset02Int = topOffset02.toInt()
        val rangeStart02 = this.rangeStart02.div(1000)
        val rangeEnd02 = this.rangeEnd02.div(1000)
        val cutWidth03Int = cutWidth03.toInt()
        val cutHeight03Int = cutHeight03.toInt()
        val leftOffset03Int = leftOffset03.toInt()
        val topOffset03Int = topOffset03.toInt()
        val rangeStart03 = this.rangeStart03.div(1000)
        val rangeEnd03 = this.rangeEnd03.div(1000)
        val filter = ""

        // offsets are kept at 1 or more
        val leftOffsetOver = if (leftOffsetInt <= 0) {
            1
        } else {
            leftOffsetInt
        }
        val topOffsetOver = if (topOffsetInt <= 0) {
            1
        } else {
            topOffsetInt
        }
        val leftOffsetOver02 = if (leftOffset02Int <= 0) {
            1
        } else {
            leftOffset02Int
        }
        val topOffsetOver02 = if (topOffset02Int <= 0) {
            1
        } else {
            topOffset02Int
        }
        val leftOffsetOver03 = if (leftOffset03Int <= 0) {
            1
        } else {
            leftOffset03Int
        }
        val topOffsetOver03 = if (topOffset03Int <= 0) {
            1
        } else {
            topOffset03Int
        }
        // Each filterN takes the N-box chain when logoCount equals N and otherwise passes on the
        // previous choice, so filter3 ends up holding the chain for the actual count. For
        // logoCount 2 that chain is filter2.
        val filter1 = if (this.logoCount == 1) {
            // Locale.US keeps a dot as the decimal point. A comma locale would print 2,5, which
            // would split the between() arguments.
            String.format(
                Locale.US,
                "[0:v]delogo=x=%d:y=%d:w=%d:h=%d:enable='between(t,%.1f,%.1f)' [v1]",
                leftOffsetOver,
                topOffsetOver,
                cutWidthInt,
                cutHeightInt,
                rangeStart01, rangeEnd01
            )
        } else {
            filter
        }
        val filter2 = if (this.logoCount == 2) {
            // The labelled streams are chained: the first delogo outputs [v1] and the second reads
            // it, so both areas are removed from the same frames.
            String.format(
                Locale.US,
                "[0:v]delogo=x=%d:y=%d:w=%d:h=%d:enable='between(t,%.1f,%.1f)' [v1];" +
                        "[v1]delogo=x=%d:y=%d:w=%d:h=%d:enable='between(t,%.1f,%.1f)' [v2]",
                leftOffsetOver, topOffsetOver, cutWidthInt, cutHeightInt,
                rangeStart01, rangeEnd01,
                leftOffsetOver02, topOffsetOver02, cutWidth02Int, cutHeight02Int, rangeStart02, rangeEnd02
            )
        } else {
            filter1
        }
        val filter3 = if (this.logoCount == 3) {
            String.format(
                Locale.US,
                "[0:v]delogo=x=%d:y=%d:w=%d:h=%d:enable='between(t,%.1f,%.1f)' [v1];" +
                        "[v1]delogo=x=%d:y=%d:w=%d:h=%d:enable='between(t,%.1f,%.1f)' [v2];" +
                        "[v2]delogo=x=%d:y=%d:w=%d:h=%d:enable='between(t,%.1f,%.1f)' [v3]",
                leftOffsetOver, topOffsetOver, cutWidthInt, cutHeightInt,
                rangeStart01, rangeEnd01,
                leftOffsetOver02, topOffsetOver02, cutWidth02Int, cutHeight02Int,
                rangeStart02, rangeEnd02,
                leftOffsetOver03, topOffsetOver03, cutWidth03Int, cutHeight03Int,
                rangeStart03, rangeEnd03
            )
        } else {
            filter2
        }
        // Re-encodes the video with libx264 at the superfast preset and copies the audio stream
        // unchanged. The re-encode is needed because delogo alters pixels.
        val cmdlist = RxFFmpegCommandList()
        cmdlist.append("-i")
        cmdlist.append(inputPath)
        cmdlist.append("-vf")
        cmdlist.append(filter3)
        cmdlist.append("-vcodec")
        cmdlist.append("libx264")
        cmdlist.append("-acodec")
        cmdlist.append("copy")
        cmdlist.add("-preset")
        cmdlist.add("superfast")
        cmdlist.append(outputPath)
        val commands = cmdlist.build()
        // Only progress updates, cancel, error and finish are handled. On finish, the output path
        // is handed to MediaScanHelper with a ShareCallback.
        RxFFmpegInvoke.getInstance().runCommandRxJava(commands)
            .subscribe(TagSubscriber("VIDEO_TAG_CLEARLOGO",object:TaskListener{
                // Cancel and error only close the loading dialog; the use already counted by the
                // caller stays counted.
                override fun onCancel() {
                    this@VideoClearLogoActivity.dismissLoading()
                }

                override fun onError(message: String) {
                    this@VideoClearLogoActivity.dismissLoading()
                }

                override fun onFinish() {
                    MediaScanHelper(this@VideoClearLogoActivity, this@VideoClearLogoActivity.outputPath,ShareCallback(this@VideoClearLogoActivity))
                }

                // Puts the reported percentage at the end of the processing text; a value of 40
                // appends 40%.
                override fun onProgress(progressNum: Int) {
                    val loadingText =
                        "视频正在处理中..." + progressNum + '%'
                    this@VideoClearLogoActivity.showLoading(loadingText)
                }
            }))
    }

    /**
     * Called after RewardVideoAdManager.loadAd. On success it does the same as an in-limit save: it runs processVideo and
     * counts one more use. On failure it only logs the name.
     */
    override fun onResult(success: Boolean, adName: String?, errorCode: Int?) {
        if(success){
            processVideo()
            val useTime = CounterUtils.getCount("WATCH_TV_SY")
            ConfigStore.put(useTime + 1, "WATCH_TV_SY")
            val l = HashMap<String, Any>()
            l["TYPE"] = "VIDEO_TAG_CLEARLOGO"
            MobclickAgent.onEventObject(this, "EVENT_WATCH_ADVERTE ", l)
        }else{
            Log.e(tag,adName.toString())
        }
    }

    /**
     * Stops the progress loop so the handler no longer posts work against this activity's views
     * after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacks(progressRunnable)
    }

    /**
     * Saves the position before pausing so onRestart can resume there, and shows the play icon.
     */
    override fun onPause() {
        super.onPause()
        val drawable = resources.getDrawable(R.mipmap.ic_play)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.viewPlays.setImageDrawable(drawable)
        if (binding.videoPlayer != null) {
            pausedPosition = binding.videoPlayer.currentPosition
            binding.videoPlayer.pause()
        }
    }

    /**
     * Resumes from the position saved in onPause and shows the icon the play button sets after
     * starting.
     */
    override fun onRestart() {
        super.onRestart()
        val drawable = resources.getDrawable(R.mipmap.ic_zt)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.viewPlays.setImageDrawable(drawable)
        binding.videoPlayer.seekTo(pausedPosition)
        binding.videoPlayer.start()
        Log.i("====", "onRestart")
        binding.cvVideo01.tag = true
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
