/*
 * Two entry points, each taking the copy-extraction activity and a mode number. One runs a shared
 * click handler; the other starts an activity directly.
 */
package com.solvalin.videoextract.ui

import android.content.Intent
import com.huawei.hms.videoeditor.ui.misc.ExtractionClickListener
import com.solvalin.videoextract.ui.audio.AudioExtractActivity
import com.solvalin.videoextract.ui.video.UrlVideoExtractActivity

/**
 * Where the copy-extraction screen's buttons lead.
 */
object AppRepository {
    /**
     * 0: pick a local video (list type COPYEXTRACTION); 1: pick an image (PICTURE_TEXT). Both
     * wait for the storage permission.
     */
    fun GotoExtractionText(activity: CopyExtractionActivity, mode: Int) {
        // Runs the same handler a tap would, with the screen's root view as the clicked view.
        ExtractionClickListener(activity, mode).onClick(activity.binding.root)
    }

    /**
     * 0: copy text from a share link; 1: audio from a share link.
     */
    fun GotoExtractionByMakeSureUrl(activity: CopyExtractionActivity, mode: Int) {
        // Any mode other than 0 opens the audio screen.
        val target = if (mode == 0) UrlVideoExtractActivity::class.java else AudioExtractActivity::class.java
        activity.startActivity(Intent(activity, target))
    }
}
