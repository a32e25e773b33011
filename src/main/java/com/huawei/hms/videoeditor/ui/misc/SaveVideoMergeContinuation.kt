/*
 * Merges the activity's selectedList into one video on the IO dispatcher. A new editor is created,
 * set up with initEnvironment before its timeline is used, and stored on the activity. Each
 * selected URL is appended in list order to a single new video lane. The editor is then registered
 * with EditorManager, and a 1920x1080 export goes to a new MediaStore entry, reported through
 * MergeExportCallback.
 */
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
    withContext(Dispatchers.IO){
        val context = this@saveVideoMerge


        val editor = HuaweiVideoEditor.create(context)
        this@saveVideoMerge.editor = editor
        editor!!.initEnvironment()

        this@saveVideoMerge.editor?.setPlayCallback(PlayCallback())
        val lane = this@saveVideoMerge.editor!!.timeLine.appendVideoLane()
        for (material in selectedList!!) {
            lane.appendVideoAsset(material.url)
        }
        EditorManager.Holder.instance.setEditor(this@saveVideoMerge.editor)
        // The output path comes from a MediaStore item that is inserted first and then resolved to
        // a file path.
        val filePath = "${PathHelper.getPath(context, FileNameUtils.insertVideoToMediaStore(context, "视频拼接"))}"
        HVEExportManager().exportVideo(
            this@saveVideoMerge.editor,
            MergeExportCallback (context, filePath),
            HVEVideoProperty(1920, 1080),
            filePath
        )

    }
}
