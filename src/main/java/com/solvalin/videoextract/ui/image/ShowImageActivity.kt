/*
 * Shows one image file full screen, given its path in the "type" extra, with share, delete and
 * rename buttons. Launcher.start packs the path into that extra, and initViews copies it into
 * filePath, using an empty string when it is absent. initData reads filePath, so it must run after
 * initViews. It sets the window flags, titles the toolbar with the file's base name, and shows the
 * file either as an animated GIF or as a decoded bitmap. Each button wraps filePath in a
 * _MediaInfo and passes it to the base class's share, delete or rename helper.
 */
package com.solvalin.videoextract.ui.image

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import com.huawei.hms.videoeditor.ui.misc.MediaInfoUtils
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.databinding.ActivitySrcClearLogoBinding
import pl.droidsonroids.gif.GifDrawable

class ShowImageActivity: BaseActivityKt<ActivitySrcClearLogoBinding>() {
    var filePath = ""
    private var bitmap: Bitmap? = null

    companion object {
        const val defaultValue = 0;
    }

    object Launcher {
        @JvmStatic
        fun start(context: BaseActivityKt<*>, positon: String?) {
            val mBundle = Bundle()
            val intent = Intent(context, ShowImageActivity::class.java)
            mBundle.putString("type", positon)
            intent.putExtras(mBundle)
            context.startActivity(intent)
        }
    }

    override fun initEvents() {
    }

    override fun initViews() {
        val str = intent.getStringExtra("type")
        filePath = if (str != null) str else ""
    }

    @RequiresApi(Build.VERSION_CODES.P)
    override fun initData() {
        val decorView = window.decorView
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT

        // This second assignment replaces the flags set just above, so LAYOUT_STABLE is dropped
        // and the light status bar flag takes its place.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        setupToolbar(binding.toolbar, MediaInfoUtils.getBaseName(filePath))

        bitmap = BitmapFactory.decodeFile(filePath)
        // gif
        if (MediaInfoUtils.getFileExtension(filePath).equals("gif")
        ) {
            val gifDrawable = GifDrawable(filePath)
            binding.mGifImageView.setImageDrawable(gifDrawable)
            binding.mGifImageView.visibility = View.VISIBLE
            binding.mImageView.visibility = View.GONE
        } else {
            binding.mImageView.setImageBitmap(bitmap)
            binding.mGifImageView.visibility = View.GONE
            binding.mImageView.visibility = View.VISIBLE
        }

        binding.viewShare.setOnClickListener {
            // The helpers get only the path; the other constructor arguments are zero and empty
            // strings.
            shareMedia(this, _MediaInfo(0, "", filePath, ""))
        }

        binding.viewDelete.setOnClickListener {
            deleteMedia(this, _MediaInfo(0, "", filePath, ""))
        }

        binding.viewReName.setOnClickListener {
            renameMedia(this, _MediaInfo(0, "", filePath, ""))
        }
    }
}
