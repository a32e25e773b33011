/*
 * Shows a clip's volume on a 0–200 slider and writes a chosen volume back to a video asset.
 * onViewCreated reads asset type, uuid and current time from the arguments, then getVolume2
 * resolves the asset by uuid or, for video, by which main-lane clip covers currentTime. The slider
 * shows volume times 100, or 0 when the main lane is muted. Slider and confirm events go to
 * listener classes built with this fragment. applyVolume finds the asset through findAssetByUuid,
 * which searches video, sticker and then audio lanes.
 */
package com.solvalin.videoextract.ui.huawei.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset
import com.huawei.hms.videoeditor.sdk.asset.HVEVideoAsset
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect
import com.huawei.hms.videoeditor.sdk.util.SmartLog
import com.huawei.hms.videoeditor.ui.misc.PlayAssetAfterSeekCallback
import com.huawei.hms.videoeditor.ui.misc.AppLogger
import com.huawei.hms.videoeditor.ui.misc.DebouncedClickListener
import com.huawei.hms.videoeditor.ui.misc.DisplayUtils
import com.huawei.hms.videoeditor.ui.misc.SeekListener
import com.huawei.hms.videoeditor.ui.misc.VolumePanelSeekListener
import com.huawei.hms.videoeditor.ui.misc.ConfigStore
import com.huawei.hms.videoeditor.ui.misc.ClickDelegate
import com.huawei.hms.videoeditor.ui.misc.UiChangeObserver
import com.huawei.hms.videoeditor.ui.misc.EditorManager
import com.solvalin.videoextract.base.BaseBindingFragment
import com.solvalin.videoextract.databinding.DialogPanelVolumeBinding
import com.solvalin.videoextract.tools.LiveDataBus

class VolumePanelFragment : BaseBindingFragment<DialogPanelVolumeBinding>() {
    /**
     * An assetType of this value makes getVolume2 search by uuid only, with no time-based
     * fallback.
     */
    val assetTypeAudio = 1
    /**
     * Slider value: volume multiplied by 100, so 100 stands for volume 1.0.
     */
    var progress = 100
    /**
     * Must not be null when applyVolume or getVolume2 run, since both dereference it with !!;
     * empty means nothing is selected.
     */
    var selectedUuid: String? = ""
    var isMute = false
    var assetType: Int? = defaultAssetType
    var currentTime: Long? = 0

    /// <summary>
    /// 对视频资源应用音量。
    /// </summary>
    /// <param name="volume">音量值。</param>
    /// <returns>如果音量设置成功返回true，否则返回false。</returns>
    fun applyVolume(volume: Float): Boolean {
        // Only video assets are changed; a missing or non-video asset returns false. The volume is
        // already set on the asset before a missing editor makes this return false.
        val findAssetByUuid = findAssetByUuid(selectedUuid!!)
        if (findAssetByUuid != null && findAssetByUuid.type == HVEAsset.HVEAssetType.VIDEO) {
            val video = findAssetByUuid as HVEVideoAsset
            video.volume = volume
            val editor = EditorManager.Holder.instance.getEditor() ?: return false
            // Seeks the timeline to the clip's start, and the callback receives the editor and the
            // asset.
            editor.seekTimeLine(video.startTime, PlayAssetAfterSeekCallback(2, editor, findAssetByUuid))
            ConfigStore.put(true, "isVideoPlaying")
            return true
        }
        SmartLog.i("====", "selectedAsset is empty or selectedAsset is not a video")
        return false
    }


    /**
     * Returns the first main-lane transition whose "from" equals index or whose "to" equals index
     * + 1. For example, index 2 matches from = 2 or to = 3. It returns null when there is no main
     * lane or no match.
     */
    fun getTransitionEffect(index: Int): HVEEffect? {
        val lane = EditorManager.Holder.instance.getMainLane() ?: return null
        val effectCount = lane.transitionEffects.size
        for (i in 0 until effectCount) {
            if ((lane.transitionEffects[i] as HVEEffect).getIntVal("from") == index || (lane.transitionEffects[i] as HVEEffect).getIntVal(
                    "to"
                ) == index + 1
            ) {
                return lane.transitionEffects[i] as HVEEffect
            }
        }
        return null
    }

    /// <summary>
    /// 根据唯一标识符（uuid）在视频、贴纸和音频轨道中查找资产。
    /// </summary>
    /// <param name="uuid">要查找的资产的唯一标识符。</param>
    /// <returns>找到的资产对象，如果未找到则为null。</returns>
    fun findAssetByUuid(uuid: String): HVEAsset? {
        if (TextUtils.isEmpty(uuid)) return null
        val timeline = EditorManager.Holder.instance.getTimeLine() ?: return null
        // Lanes are searched in video, sticker, audio order, and the first uuid match wins.
        for (lane in timeline.allVideoLane) {
            for (asset in lane.assets) {
                if (asset.uuid == uuid) {
                    return asset
                }
            }
        }
        for (lane in timeline.allStickerLane) {
            for (asset in lane.assets) {
                if (asset.uuid == uuid) {
                    return asset
                }
            }
        }
        for (lane in timeline.allAudioLane) {
            for (asset in lane.assets) {
                if (asset.uuid == uuid) {
                    return asset
                }
            }
        }
        return null
    }

    /**
     * With true, a failed uuid lookup falls back to the main-lane clip playing at currentTime.
     * With false, only the uuid lookup is used. Anything other than an HVEVideoAsset yields 0f.
     */
    fun getVolume2(isVideoAssetType: Boolean): Float {
        var curAsset: HVEAsset? = null
        if (isVideoAssetType) {
            var asset = findAssetByUuid(selectedUuid!!)
            if (asset == null) {
                if (EditorManager.Holder.instance.getTimeLine() != null) {
                    var value = currentTime!!
                    val videoLane = EditorManager.Holder.instance.getMainLane()
                    // A time equal to the lane end fails the strict end check in the loop below,
                    // so the last clip is taken directly.
                    if (value == videoLane.endTime) {
                        asset = videoLane.getAssetByIndex(videoLane.assets.size - 1)
                        curAsset = asset
                    } else {
                        val list = EditorManager.Holder.instance.getMainLane()?.assets ?: ArrayList()
                        for (i in list.indices) {
                            val assetList = EditorManager.Holder.instance.getMainLane()?.assets ?: ArrayList()
                            asset = assetList[i]
                            // The transition leading into this clip is the one after the previous
                            // clip.
                            val transitionEffectStart = getTransitionEffect(asset!!.index - 1)
                            val first =
                                if (transitionEffectStart != null) (transitionEffectStart.endTime - transitionEffectStart.startTime) else 0L
                            val assetStartTime = asset!!.startTime
                            // Half of each adjoining transition belongs to the neighbouring clip.
                            // For example, with a start of 1000, an incoming transition of 400, an
                            // end of 5000 and an outgoing transition of 600, times from 1200 up to
                            // 4699 select this clip.
                            if (value >= first / 2 + assetStartTime) {
                                val transitionEffectEnd = getTransitionEffect(asset!!.index)
                                val last =
                                    if (transitionEffectEnd != null) transitionEffectEnd.endTime - transitionEffectEnd.startTime else 0L
                                if (value < asset!!.endTime - last / 2) {
                                    curAsset = asset
                                    break
                                }
                            }
                        }
                    }
                }
            } else {
                curAsset = asset
            }

        } else {
            curAsset = findAssetByUuid(selectedUuid!!)
        }
        // An audio asset found by uuid fails this check, so its volume is reported as 0f.
        if (curAsset != null && curAsset.type == HVEAsset.HVEAssetType.VIDEO && curAsset is HVEVideoAsset) {
            return curAsset.volume
        }
        return 0f
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Mirrors the slider in right-to-left layouts.
        if (DisplayUtils.isRtlLayout()) {
            binding.sbItems.scaleX = -1f
        } else {
            binding.sbItems.scaleX = 1f
        }
        binding.tvTitle.text = "音量"
        // With progress equal to volume times 100, the maximum of 200 means volume 2.0.
        binding.sbItems.minProgress = 0
        binding.sbItems.maxProgress = 200
        binding.sbItems.anchorProgress = 0
        val bundle = arguments ?: Bundle()
        // 读取参数出错时记录日志并使用默认值
        assetType = try {
            bundle.getInt("assetType", 0)
        } catch (e: Throwable) {
            AppLogger.error("SafeBundle", "getInt exception: " + e.message)
            0
        }
        selectedUuid = try {
            bundle.getString("uuid", "")
        } catch (e: Throwable) {
            AppLogger.error("SafeBundle", "getString exception: " + e.message)
            ""
        }
        currentTime = try {
            bundle.getLong("currentTime", 0L)
        } catch (e: Throwable) {
            AppLogger.error("SafeBundle", "getLong exception: " + e.message)
            0L
        }
        var volume2 = 0f
        // Type 0 uses the time-based fallback, type 1 uses uuid only, and any other type shows 0.
        volume2 = if (assetType == defaultAssetType) {
            getVolume2(true)
        } else if (assetType == assetTypeAudio) {
            getVolume2(false)
        } else {
            0f
        }
        val videoLane =
            if ((assetType == defaultAssetType)) EditorManager.Holder.instance.getMainLane() else null
        if (videoLane != null) {
            isMute = videoLane.muteState!!
            SmartLog.i("====", "isMute = $isMute")
        } else {
            isMute = false
        }
        // toInt truncates, so 0.5 becomes 50. Muting forces 0 whatever the stored volume.
        progress = if (isMute) {
            0
        } else {
            (volume2 / 0.01f).toInt()
        }
        SmartLog.d("===${this.hashCode()}", "initData mProgress is $progress")

        binding.sbItems.progress = progress
        binding.sbItemsDetail.text = "$progress"
        binding.sbItems.onProgressChangedListener = SeekListener(13, this)
        binding.sbItems.setcSeekBarListener(VolumePanelSeekListener(11, this))
        binding.ivCertain.setOnClickListener(
            DebouncedClickListener(
                ClickDelegate(
                    24,
                    this
                )
            )
        )
        // The observation is tied to this fragment's lifecycle, so it stops when the fragment is
        // destroyed.
        LiveDataBus.getStickyLiveData<String>("SelectedUUID")
            .observe(this, UiChangeObserver(7, this))
    }

    companion object {
        /**
         * Equals getInt's default of 0, so a missing assetType argument is handled as video.
         */
        const val defaultAssetType = 0
    }
}
