package com.huawei.hms.videoeditor.ui.misc

import com.huawei.hms.videoeditor.sdk.HVEExportManager
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor
import com.huawei.hms.videoeditor.sdk.bean.HVEVideoProperty
import com.solvalin.videoextract.ui.video.MergeExportCallback
import com.solvalin.videoextract.ui.video.VideoMultipleListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

suspend fun VideoMultipleListActivity.saveVideoMerge() {
    // Editor setup, lane building and export start all run on the IO dispatcher, off the main
    // thread.
    withContext(Dispatchers.IO){
        val context = this@saveVideoMerge


        val editor = HuaweiVideoEditor.create(context)
        mEditor = editor
        editor!!.initEnvironment()

        mEditor?.setPlayCallback(PlayCallback())
        val lane = mEditor!!.timeLine.appendVideoLane()
        // selectedList must be non-null; clips are appended in list order.
        for (material in selectedList!!) {
            lane.appendVideoAsset(material.url)
        }
        // Weak, so this holder does not keep the editor alive by itself.
        EditorManager.Holder.instance.setEditor(mEditor)
        val filePath = "${getPath(context, insertVideoToMediaStore(context, "视频拼接"))}"
        // Output is always 1920x1080, whatever the sizes of the source clips.
        HVEExportManager().exportVideo(
            mEditor,
            MergeExportCallback (context, filePath),
            HVEVideoProperty(1920, 1080),
            filePath
        )

    }
}
