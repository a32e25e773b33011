/*
 * Hosts a crop screen for one video. It loads the intent's path into an editor timeline, picks the
 * asset visible at time 0, and copies that asset's trim, rotation and cut corners into a
 * MediaData. It also wires rotate, reset, play and seek controls plus a list of aspect ratio
 * choices. Rotation state lives in the rotation field and is applied by applyRotation, which
 * resizes the first asset of lane 0 and turns the crop view. findSuitableAsset relies on
 * findTransitionEffect to judge, from transitions on video lane 0, which asset covers the start.
 * Playback callbacks keep the time label and seek bar in step.
 */
package com.solvalin.videoextract.ui.huawei

import android.graphics.Color
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset
import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset
import com.huawei.hms.videoeditor.sdk.bean.HVECanvas
import com.huawei.hms.videoeditor.sdk.bean.HVEColor
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect
import com.huawei.hms.videoeditor.sdk.lane.HVELane
import com.huawei.hms.videoeditor.sdk.lane.HVEVideoLane
import com.huawei.hms.videoeditor.ui.misc.CropClickListener
import com.huawei.hms.videoeditor.ui.misc.DispatchingListener
import com.huawei.hms.videoeditor.ui.misc.CropScreenClickListener
import com.huawei.hms.videoeditor.ui.misc.CropSeekBarListener
import com.huawei.hms.videoeditor.ui.misc.CropRatioClickListener
import com.huawei.hms.videoeditor.ui.misc.TimeLabels
import com.huawei.hms.videoeditor.ui.misc.RotatedFit
import com.solvalin.videoextract.adapter.CropNewAdapter
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean.IconBean
import com.solvalin.videoextract.bean.MediaData
import com.solvalin.videoextract.databinding.ActivityCropNewBinding
import com.solvalin.videoextract.ui.huawei.util.CropView
import com.xiaoyin.nowatermk.R
import java.text.NumberFormat

class VideoCutSizeHwActivity : BaseActivityKt<ActivityCropNewBinding>(), HuaweiVideoEditor.PlayCallback,
    CropView.CropListener {
    var editor: HuaweiVideoEditor? = null
    var videoType:String? = null
    var cropAdapter: CropNewAdapter? = null
    /**
     * Crop size used for assets rotated by 0 or 180 degrees in applyRotation.
     */
    var cropWidth = 0F
    var cropHeight = 0F
    /**
     * Size used for 90 and 270 degree rotations; it is computed once, the first time applyRotation
     * runs while either side is still 0, and then reused.
     */
    var outputWidth = 0F
    var outputHeight = 0F
    var cropBounds: RectF? = null
    /**
     * Current rotation in degrees; it is seeded from the selected asset in initViews and replaced
     * by each applyRotation call.
     */
    var rotation = 0
    var mediaData: MediaData? = null
    var selectedAsset: HVEAsset? = null

    //裁剪框区间
    var cropRect: RectF? = null

    override fun initEvents() {
    }

    override fun initViews() {
        val decorView: View = window.decorView
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = Color.TRANSPARENT
        videoType = intent.getStringExtra("type")
        editor = HuaweiVideoEditor.create(applicationContext)
        editor!!.initEnvironment()
        editor!!.setPlayCallback(this)
        editor!!.setDisplay(binding.viewpreview)
        val videoLane = editor!!.timeLine.appendVideoLane()
        val hveVideoAsset = videoLane.appendVideoAsset(videoType)
        selectedAsset = findSuitableAsset()
        // Inside run the receiver is the new MediaData, so these assignments, including rotation,
        // fill its fields rather than the activity's. The cut corners are copied only when the
        // asset has an hveCut.
        mediaData = MediaData().run {
            path = (selectedAsset!!).path
            cutTrimIn = (selectedAsset!!).trimIn
            cutTrimOut = (selectedAsset!!).trimOut
            rotation = (selectedAsset!! as HVEVisibleAsset).rotation
            (selectedAsset!! as HVEVisibleAsset).hveCut?.let {
                glLeftBottomX = it.glLeftBottomX
                glLeftBottomY = it.glLeftBottomY
                glRightTopX = it.glRightTopX
                glRightTopY = it.glRightTopY
            }
            this
        }
        // Copies the asset's rotation from MediaData into the activity field.
        rotation = mediaData!!.rotation.toInt()
        hveVideoAsset?.setCanvas(HVECanvas(HVEColor(26f, 26f, 26f, 255f)))
        if (editor!!.timeLine == null) {
            return
        }
        editor!!.seekTimeLine(0, DispatchingListener(5, this))

        binding.containCropVideo.setOnClickListener(CropClickListener(this, 0))
        binding.rotateCropVideo.setOnClickListener(CropScreenClickListener(this, 0))
        binding.resetCropVideo.setOnClickListener(CropClickListener(this, 1))
        binding.backCropVideo.setOnClickListener(CropScreenClickListener(this, 1))
        if (editor != null && editor!!.timeLine != null) {
            val duration = editor!!.timeLine.duration
            binding.seekTotal.text =  TimeLabels.format(duration)
            binding.starttime.text =  TimeLabels.format(0)
            binding.videoseekbar.max = duration.toInt()


            binding.playbtn.setOnClickListener(CropScreenClickListener(this, 2))
            binding.videoseekbar.setOnSeekBarChangeListener(CropSeekBarListener(this))
        }

        //recyclerview
        binding.recyclerviewCropVideo.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Locale-formatted numbers used to build the ratio labels. For example, "4:3" joins
        // _9_16Ratio (4) and fullRatio (3), and "9:16" joins _9_16TempRatio (9) and _16_9Ratio
        // (16).
        val freeRatio = NumberFormat.getInstance().format(1L)
        val fullRatio = NumberFormat.getInstance().format(3L)
        val _9_16Ratio = NumberFormat.getInstance().format(4L)
        val _9_16TempRatio = NumberFormat.getInstance().format(9L)
        val _16_9Ratio = NumberFormat.getInstance().format(16L)
        val _9_21Ratio = NumberFormat.getInstance().format(21L)
        val cropRatios: MutableList<IconBean> = ArrayList<IconBean>()
        cropRatios.add(IconBean("自由",R.mipmap.crop_free))
        cropRatios.add(IconBean("全屏",R.mipmap.crop_full))
        cropRatios.add(IconBean("$_9_16TempRatio:$_16_9Ratio",R.mipmap.crop_9_16))
        cropRatios.add(IconBean("$_16_9Ratio:$_9_16TempRatio",R.mipmap.crop_16_9))
        cropRatios.add(IconBean("$freeRatio:$freeRatio",R.mipmap.crop_1_1))
        cropRatios.add(IconBean("$_9_16Ratio:$fullRatio",R.mipmap.crop_4_3))
        cropRatios.add(IconBean("$fullRatio:$_9_16Ratio",R.mipmap.crop_3_4))
        cropRatios.add(IconBean(NumberFormat.getInstance().format(2.35) + ":$freeRatio",R.mipmap.crop_2_35_1))
        cropRatios.add(IconBean("$_9_16TempRatio:$_9_21Ratio",R.mipmap.crop_9_21))
        cropRatios.add(IconBean("$_9_21Ratio:$_9_16TempRatio",R.mipmap.crop_21_9))

        cropAdapter = CropNewAdapter(this)
        cropAdapter!!.submitList(cropRatios)
        //默认选中第一个
        cropAdapter!!.selectedIndex=0
        cropAdapter!!.setOnItemClickListener(CropRatioClickListener(this))
        binding.recyclerviewCropVideo!!.setAdapter(cropAdapter)
    }

    override fun initData(){}

    fun findTransitionEffect(index: Int): HVEEffect? {
        // Looks only at video lane 0. It returns the first transition whose "from" value equals
        // index or whose "to" value equals index + 1, so it finds the transition that follows the
        // asset at index.
        val videoLane: HVEVideoLane? = editor!!.timeLine.getVideoLane(0)
        if (videoLane == null) {
            return null
        }
        val transitionEffects = videoLane.transitionEffects
        for (transitionIndex in transitionEffects.indices) {
            // Each check indexes videoLane.transitionEffects again rather than the local list read
            // above.
            if ((videoLane.transitionEffects[transitionIndex] as HVEEffect).getIntVal("from") == index || (videoLane.transitionEffects[transitionIndex] as HVEEffect).getIntVal(
                    "to"
                ) == index + 1
            ) {
                return videoLane.transitionEffects[transitionIndex] as HVEEffect
            }
        }
        return null
    }

    // Returns the asset of the first video lane that covers time 0, counting half of the
    // neighbouring transitions; when the lane ends at 0, its last asset is returned.
    private fun findSuitableAsset(): HVEAsset? {
        val editor = editor!!
        // An asset counts as visible at 0 when its start, moved later by half of the transition
        // before it, is at most 0, and its end, moved earlier by half of the transition after it,
        // is still past 0. For example, an asset from 0 to 5000 ms followed by a 1000 ms
        // transition gives a start of 0 and an end of 4500, so it is returned. If none matches,
        // the result is null.
        if (editor.timeLine != null) {
            val videoLane: HVELane = editor.timeLine.getVideoLane(0)
            // A lane that ends at 0 has no time span to test, so its last asset is returned.
            if (0L == videoLane.endTime) {
                return videoLane.getAssetByIndex(videoLane.assets.size - 1)
            }
            val size = (editor.timeLine.getVideoLane(0)?.assets ?: ArrayList()).size
            for (index in 0 until size) {
                val tempAsset = (editor.timeLine.getVideoLane(0)?.assets ?: ArrayList())[index]!!
                val tempEffect = findTransitionEffect(tempAsset.index - 1)
                val startIn = if (null == tempEffect) 0L else (tempEffect.endTime - tempEffect.startTime) / 2
                val trimIn = startIn + tempAsset.startTime
                if (trimIn <= 0) {
                    val tempAssetEffect = findTransitionEffect(tempAsset.index)
                    val startOut = if (null == tempAssetEffect) 0L else (tempAssetEffect.endTime - tempAssetEffect.startTime) / 2
                    val trimOut = tempAsset.endTime - startOut
                    if (trimOut > 0) {
                        return tempAsset
                    }
                }
            }
        }
        return null
    }

    /**
     * Playing state is read from the play button's selected flag rather than from the editor.
     */
    val isPlaying: Boolean
        get() = if (binding.playbtn == null) false else binding.playbtn.isSelected

    /**
     * Applies to the first asset of lane 0 only. It sets the asset's rotation, then uses the
     * cached output size for 90 and 270 degrees and the crop size for other angles. It turns the
     * crop overlay by the negative angle and refreshes the preview at the current time so the
     * change shows without playback.
     */
    fun applyRotation(rotation: Int) {
        if (editor == null || editor!!.timeLine == null) {
            return
        }
        this.rotation = rotation
        val videoLane: HVELane? = editor!!.timeLine.getVideoLane(0)
        if (videoLane == null) {
            return
        }
        val assets = videoLane.getAssets()
        if (assets != null && !assets.isEmpty()) {
            val asset = assets[0]
            if (outputWidth == 0f || outputHeight == 0f) {
                val outputSize: FloatArray = RotatedFit.scaledSize(editor!!.surfaceHeight.toFloat(), editor!!.surfaceWidth, cropWidth, cropHeight)
                outputWidth = outputSize[0]
                outputHeight = outputSize[1]
            }
            (asset as HVEVisibleAsset).setRotation(rotation.toFloat())
            if (rotation == 90 || rotation == 270) {
                asset.setSize(outputWidth, outputHeight)
            } else {
                asset.setSize((cropWidth), (cropHeight))
            }
            binding.imageCropView.rotateCrop(binding.imageCropView.getCrop(), cropRect, -rotation)
            editor!!.refresh(editor!!.timeLine.getCurrentTime())
        }
    }

    override fun onCropStart() {
    }

    override fun onCropEnd() {
    }

    override fun onDestroy() {
        super.onDestroy()
        if (editor != null) {
            editor!!.stopEditor()
        }
    }

    /**
     * Pauses the timeline when the screen leaves the foreground; the editor itself is only stopped
     * in onDestroy.
     */
    override fun onPause() {
        super.onPause()
        if (editor != null) {
            editor!!.pauseTimeLine()
        }
    }

    override fun onPlayFailed() {
    }

    override fun onPlayFinished() {
        binding.playbtn.isSelected = false
    }

    /**
     * Both the time label and the seek bar are updated on the UI thread.
     */
    override fun onPlayProgress(time: Long) {
        runOnUiThread(Runnable {
            binding.starttime.text =  TimeLabels.format(time)
            binding.videoseekbar.progress = time.toInt()
        })
    }

    override fun onPlayStopped() {
    }

}
