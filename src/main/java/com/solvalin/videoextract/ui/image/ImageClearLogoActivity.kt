/*
 * Erases a rectangular region of an image with FFmpeg's delogo filter, taking the region from the
 * cvVideo overlay, and writes the result to a new output file. The image path arrives in the
 * "type" extra. initViews reads it and initData shows it, while also keeping the overlay sized to
 * the image view. removeWatermark scales the overlay rectangle to image pixels and runs the
 * command through RxFFmpegInvoke. It then has the saved file scanned and opened in
 * ShowImageActivity. Successful reward-ad results, both here and in the nested callbacks, start
 * removeWatermark and raise counters in ConfigStore.
 */
package com.solvalin.videoextract.ui.image

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import com.huawei.hms.videoeditor.ui.misc.RewardAdDialog
import com.huawei.hms.videoeditor.ui.misc.ClickDelegate
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.CounterUtils
import com.huawei.hms.videoeditor.ui.misc.MediaInfoUtils
import com.huawei.hms.videoeditor.ui.misc.TagSubscriber
import com.huawei.hms.videoeditor.ui.misc.RewardVideoAdManager
import com.huawei.hms.videoeditor.ui.misc.MediaScanHelper
import com.huawei.hms.videoeditor.ui.misc.TaskListener
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityImageClearLogoBinding
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.util.Locale

/**
 * 图片去除水印
 */
class ImageClearLogoActivity : BaseActivityKt<ActivityImageClearLogoBinding>(),
    RewardVideoAdManager.IncentiveListener {
    private var videoWidth = 0
    private var videoHeight = 0
    var bitmap: Bitmap? = null
    var imagePath: String? = ""
    private val TAG = "===ImageClearLogoActivity"

    companion object {
        /**
         * Passes url under the "type" extra, the key initViews reads back into imagePath, so a
         * null url gives a null imagePath.
         */
        fun launch(context: BaseActivityKt<*>, url: String?) {
            val bundle = Bundle()
            context.startActivity(Intent(context, ImageClearLogoActivity::class.java)
                .apply {
                    bundle.putString("type", url)
                    putExtras(bundle)
                })
        }
    }


    override fun initViews() {
        // 透明状态栏，深色状态栏文字
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = 0x00000000
        // This second assignment replaces the flags set just above, so the window ends with
        // LIGHT_STATUS_BAR and LAYOUT_FULLSCREEN only, over a fully transparent status bar.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        imagePath = intent.getStringExtra("type")
    }

    override fun initEvents() {
        binding.saveVideo.setOnClickListener(ClickDelegate(26, this))
    }

    override fun initData() {
        val toolbar = binding.toolbar
        setupToolbar(toolbar, "图片去水印")
        // On every layout change the cvVideo overlay gets the image view's current width and
        // height, so the overlay rectangle that removeWatermark scales from stays in the view's
        // coordinate space.
        binding.mImageView.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val width = right - left
            binding.cvVideo.initSize(width, binding.mImageView.height)
        }

        // decodeFile returns null for a null or unreadable path, which leaves the image view
        // empty.
        bitmap = BitmapFactory.decodeFile(imagePath);
        binding.mImageView.setImageBitmap(bitmap);
    }

    /**
     * This receives the result of a RewardVideoAdManager.loadAd call made with this screen as listener. The job is started before
     * the "_WT" count is updated.
     */
    override fun onResult(isSuccess: Boolean, resultMsg: String?, errorCode: Int?) {
        if (isSuccess) {
            removeWatermark()
            var  num = CounterUtils.getCount("VIDEO_TAG_IMAGE_CLEARLOGO_WT") + 1
            ConfigStore.put(num,"VIDEO_TAG_IMAGE_CLEARLOGO_WT")
        } else {
            // A null message logs as the text "null"; no removal runs and no counter changes.
            Log.e(TAG, resultMsg.toString())
        }
    }

    fun removeWatermark() {
        showLoading("图片正在处理中...")
        try {
            // The image is decoded again only to get its pixel size. If decoding yields null,
            // reading height throws, and the catch sets both sizes to 0, so every mapped value
            // below becomes 0.
            val takeBitmap = BitmapFactory.decodeFile(imagePath)
            videoHeight = takeBitmap.height
            videoWidth = takeBitmap.width
            Log.i("=====", "videoWidth:$videoWidth")
        } catch (e: Exception) {
            videoWidth = 0
            videoHeight = 0
            Log.i("=====", "videoWidth:$videoWidth")
        }

        val cutArr = binding.cvVideo.getCutArr()
        val cutX = cutArr[0]
        val cutY = cutArr[1]
        val cutRight = cutArr[2]
        val cutBottom = cutArr[3]
        val w: Int = binding.cvVideo.rectWidth
        val h: Int = binding.cvVideo.rectHeight
        // Overlay coordinates become fractions of the overlay rectangle and are then scaled to
        // image pixels. With rectWidth 1000, cutX 100, cutRight 300 and an image 2000 wide, cutW
        // is (0.3 - 0.1) * 2000 = 400 and videoX is 0.1 * 2000 = 200.
        val cutW = (cutRight / w.toFloat() - cutX / w.toFloat()) * videoWidth

        val cutH = (cutBottom / h.toFloat() - cutY / h.toFloat()) * videoHeight
        val videoX = (cutArr[0] / w.toFloat() * videoWidth).toInt()
        val videoY = (cutArr[1] / h.toFloat() * videoHeight).toInt()
        // The output path is fixed before FFmpeg runs, and the same path is later scanned and
        // shown.
        val outputPath = MediaInfoUtils.saveImageToDcim(this, "png", "去水印")

        val command = RxFFmpegCommandList().apply {
            append("-i")
            append(imagePath)
            append("-vf")
            // An x or y of 0 is sent as 1, and widths and heights are truncated toward zero by
            // toInt.
            append(
                String.format(
                    Locale.getDefault(),
                    "delogo=x=%d:y=%d:w=%d:h=%d",
                    if (videoX == 0) 1 else videoX,
                    if (videoY == 0) 1 else videoY,
                    cutW.toInt(),
                    cutH.toInt()
                )
            )
            append("-acodec")
            append("copy")
            append(outputPath)
        }.build()

        // Progress rewrites the loading text with the percentage, while cancel and error only
        // dismiss the loading dialog, with no message.
        val subscriber = TagSubscriber("VIDEO_TAG_IMAGE_CLEARLOGO", object : TaskListener {
            override fun onProgress(progress: Int) {
                showLoading("音频正在处理中...$progress%")
            }

            override fun onCancel() {
                dismissLoading()
            }

            override fun onError(errorMessage: String) {
                dismissLoading()
            }

            // The loading dialog stays up through the media scan and is dismissed by
            // ShowResultCallback.
            override fun onFinish() {
                MediaScanHelper(
                    this@ImageClearLogoActivity,
                    outputPath,
                    ShowResultCallback(this@ImageClearLogoActivity, outputPath)
                )
            }
        })

        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(command)
            .subscribe(subscriber)
    }

    /**
     * Runs when the scan of outputPath finishes: it hides loading, opens ShowImageActivity on the
     * new file and finishes this screen.
     */
    private class ShowResultCallback(
        private val activity: ImageClearLogoActivity,
        private val outputPath: String?
    ) : MediaScanHelper.ScanCallback {
        override fun onFinished() {
            activity.dismissLoading()
            ShowImageActivity.Launcher.start(activity, outputPath)
            activity.finish()
        }
    }

    /**
     * In this reward flow, onReview() counts "VIDEO_TAG_IMAGE_CLEARLOGO". onWatchAd() runs RewardVideoAdManager.loadAd again and, on
     * success, counts "_WT" before removing the watermark, the reverse of the order in l(). Each
     * `!!` throws on a null count.
     */
    class ClearLogoCallback(private val activity: ImageClearLogoActivity) :
        RewardAdDialog.OnDiscussListener {
        override fun onReview() {
            // Adds one to the "VIDEO_TAG_IMAGE_CLEARLOGO" count read through CounterUtils and
            // stores it in ConfigStore.
            val currentTimes = CounterUtils.getCount("VIDEO_TAG_IMAGE_CLEARLOGO")
            ConfigStore.put(currentTimes+1, "VIDEO_TAG_IMAGE_CLEARLOGO")
        }

        override fun onWatchAd() {
            RewardVideoAdManager.loadAd(activity, activity, AfterRewardCallback(activity))
        }

        /**
         * A failed ad result is ignored here with nothing logged, unlike the activity's own
         * onResult.
         */
        private class AfterRewardCallback(private val activity: ImageClearLogoActivity) :
            RewardVideoAdManager.IncentiveListener {
            override fun onResult(isSuccess: Boolean, resultMsg: String?, errorCode: Int?) {
                if (isSuccess) {
                    val currentTimes = CounterUtils.getCount("VIDEO_TAG_IMAGE_CLEARLOGO_WT")
                    ConfigStore.put(currentTimes+1, "VIDEO_TAG_IMAGE_CLEARLOGO_WT")
                    activity.removeWatermark()
                }
            }
        }
    }


}
