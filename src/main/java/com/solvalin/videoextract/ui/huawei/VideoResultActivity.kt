/*
 * Shows the path of an exported video and plays it on a loop. It is opened through startActivity,
 * which passes the path as the "videoPath" extra.
 */
package com.solvalin.videoextract.ui.huawei

import android.content.Context
import android.content.Intent
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.databinding.ActivityVideoResultBinding

/**
 * Result of an editor export: plays the saved video (extra "videoPath") and shows where it is.
 */
class VideoResultActivity : BaseActivityKt<ActivityVideoResultBinding>() {
    var videoPath: String? = null

    override fun initViews() {
        videoPath = intent.getStringExtra("videoPath")
        binding.tvPath.text = videoPath
        // With no path, the path text is left empty and nothing plays.
        if (videoPath != null) {
            binding.videoView.setVideoPath(videoPath)
            // Looping is set once the player is prepared, because the underlying player exists
            // only then. start may be called before that, and playback begins once the player is
            // ready.
            binding.videoView.setOnPreparedListener { it.isLooping = true }
            binding.videoView.start()
        }
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "视频已保存")
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses together with the screen.
        binding.videoView.pause()
    }

    companion object {
        /** Opens the result for [path]; [newTask] starts it in a new task (for a non-activity context). */
        @JvmStatic
        fun startActivity(context: Context, path: String?, newTask: Boolean) {
            val intent = Intent(context, VideoResultActivity::class.java)
            intent.putExtra("videoPath", path)
            if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
