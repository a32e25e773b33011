/*
 * Receives the volume sheet's two values and stores them on VideoAddAudioActivity.
 */
package com.huawei.hms.videoeditor.ui.p

import com.solvalin.videoextract.ui.video.VideoAddAudioActivity

/**
 * The volume sheet's answer on the music screen: the new video and music volumes are kept for the
 * mix, and the music preview plays at its new volume.
 */
class AddAudioVolumeListener(private val activity: VideoAddAudioActivity) : VolumeDialog.VolumeListener {
    override fun onConfirm(videoVolume: Float, bgVolume: Float) {
        activity.videoVolume = videoVolume
        activity.audioVolume = bgVolume
        // With no mediaPlayer the call is skipped, but the stored volumes still change.
        activity.mediaPlayer?.setVolume(bgVolume, bgVolume)
    }

    /**
     * Closing the sheet leaves every volume as it was.
     */
    override fun onClose() {}
}
