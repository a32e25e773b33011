/*
 * Handles a tap on a row of the audio list, acting on the activity's mode string. In cut mode it
 * opens the audio cutter for the tapped file. In add-audio mode it hands the file's URL back to
 * the caller as the activity result.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.bean._MediaInfo
import com.solvalin.videoextract.ui.audio.AudioCutActivity
import com.solvalin.videoextract.ui.audio.AudioListActivity
import kotlin.jvm.internal.Lambda

class AudioListItemClickLambda(val activity: AudioListActivity) : Lambda<Unit>(3), Function3<BaseQuickAdapter<*, *>, View, Int, Unit> {
    override fun invoke(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val type: String? = activity.type
        // In cut mode the URL is passed under the extra key "type". If the mode matches neither
        // string, the tap does nothing.
        if (type == "VIDEO_TAG_AUDIO_CUT") {
            val url: String = (activity.adapter!!.items[position] as _MediaInfo).getUrl()
            val bundle = Bundle()
            val intent = Intent(activity, AudioCutActivity::class.java)
            bundle.putString("type", url)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        } else if (type == "VIDEO_TAG_ADDAUDIO") {
            val intent = Intent()
            val url: String = (activity.adapter!!.items[position] as _MediaInfo).getUrl()
            intent.putExtra("path", url)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }
}
