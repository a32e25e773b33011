/*
 * A JzvdStd player that mirrors playback progress onto bottomProgressBar. On a playback error it
 * asks the user to share the file instead. The file path comes from ConfigStore under the "isplay"
 * key, and confirming sends it to another app through a FileProvider content URI and a chooser.
 */
package com.solvalin.videoextract.tools.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet

import androidx.core.content.FileProvider

import cn.jzvd.JzvdStd

import com.huawei.hms.videoeditor.ui.misc.ConfigStore

import java.io.File

/**
 * Description: 视频播放
 */
class JZVideoPlayer : JzvdStd {
    var speeding = 1.0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onStatePlaying() {
        super.onStatePlaying()

    }

    /**
     * Runs the base handling first, then passes the same progress value to bottomProgressBar.
     */
    override fun onProgress(progress: Int, position: Long, duration: Long) {
        super.onProgress(progress, position, duration)
        bottomProgressBar.setProgress(progress)
    }

    override fun onStatePause() {
        super.onStatePause()

    }


    override fun onStateError() {
        super.onStateError()
        // Confirming shares the file; closing does nothing, so the player stays in its error
        // state.
        val confirmDialog = ConfirmDialog(context, object : ConfirmDialog.ConfirmListener {
            override fun onConfirm() {
                val uriShareTag = Intent(Intent.ACTION_SEND)
                // The authority must match a FileProvider declared with this package name plus
                // ".fileprovider", and the path must fall under its configured paths, or
                // getUriForFile throws.
                var uri = FileProvider.getUriForFile(
                    context, applicationContext.packageName + ".fileprovider", File(
                        ConfigStore.getString(
                            "isplay"
                        )
                    )
                )
                uriShareTag.putExtra(Intent.EXTRA_STREAM, uri)
                // Gives the receiving app temporary read access to the content URI, which it
                // cannot open otherwise.
                uriShareTag.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                uriShareTag.setType("video/*") //分享文件类型
                context.startActivity(Intent.createChooser(uriShareTag, "分享到"))
            }

            override fun onClose() {
            }

        })
        confirmDialog.showConfirmDialog(
            "提示",
            "该视频暂不支持播放,如有需要可进行分享播放！",
            "确定"
        )
    }



}
