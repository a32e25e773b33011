/*
 * Turns the query reply into one UI task, always posted with runOnUiThread. A usable video URL
 * leads to TaskRunner code 12. No URL but an image list leads to RotateTask code 11, and neither
 * leads to VideoExtractTask code 2. A failure passes its message to ExtractResultTask.
 */
package com.solvalin.videoextract.ui.video

import com.huawei.hms.videoeditor.ui.misc.ExtractResultTask
import com.huawei.hms.videoeditor.ui.misc.RotateTask
import com.huawei.hms.videoeditor.ui.misc.TaskRunner
import com.huawei.hms.videoeditor.ui.misc.VideoExtractTask
import com.solvalin.videoextract.bean.All_Bean
import com.solvalin.videoextract.net.ApiObserver
import com.solvalin.videoextract.net.ApiResponse

class VideoQueryObserver internal constructor(private val activity: VideoExtractActivity) :
    ApiObserver<All_Bean?>() {
    override fun onSuccess(response: ApiResponse<All_Bean?>?) {
        val featured = response?.data?.url
        // A URL equal to this exact literal counts as no video, the same as a null or empty one.
        if (featured.isNullOrEmpty() || featured == "nullnull?vkey=null") {
            val images = response?.data?.imageUrl
            // An empty but non-null image list still takes the image path.
            if (images != null) {
                activity.runOnUiThread(RotateTask(11, activity, response))
            } else {
                activity.runOnUiThread(VideoExtractTask(activity, 2))
            }
        } else {
            activity.runOnUiThread(TaskRunner(12, activity, response))
        }
    }

    override fun onFailure(e: Int, message: String?) {
        activity.runOnUiThread(ExtractResultTask(activity,message,1))
    }
}
