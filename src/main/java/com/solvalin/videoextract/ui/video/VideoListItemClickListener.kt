/*
 * Routes a tap on a video list row to the screen for the tool chosen by the owning activity's
 * videoType. The listener is a three-argument function of adapter, view and position, so it can
 * serve as the adapter's item click handler. Most branches take the row from activity.videoList
 * and forward either just its url as a String or the whole item as a Serializable, both under the
 * "type" extra, so each target must read that key with the matching type. The "add_pip" branch
 * instead hands the tapped item back to the screen that started this list and closes it.
 */
package com.solvalin.videoextract.ui.video

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.videoextract.ui.huawei.EffectPanelActivity
import com.solvalin.videoextract.ui.huawei.FilterPanelActivity
import com.solvalin.videoextract.ui.huawei.TransparencyPanelActivity
import com.solvalin.videoextract.ui.huawei.VideoCutSizeHwActivity
import com.solvalin.videoextract.ui.huawei.VideoCutTimeHwActivity
import com.solvalin.videoextract.ui.huawei.VideoDaoHwActivity
import com.solvalin.videoextract.ui.huawei.VideoMirroringActivity
import com.solvalin.videoextract.ui.huawei.VideoPipActivity
import com.solvalin.videoextract.ui.huawei.VideoProportionActivity
import com.solvalin.videoextract.ui.huawei.VideoStepHwActivity
import com.solvalin.videoextract.ui.image.ImageClearLogoActivity
import java.io.Serializable
import kotlin.jvm.internal.Lambda

class VideoListItemClickListener(private val activity: VideoListActivity) :
    Lambda<Unit>(3), Function3<BaseQuickAdapter<*, *>, View, Int, Unit> {
    override fun invoke(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // A videoType that matches no branch does nothing, since this when has no else, so a new
        // tool needs its own branch here; position must be a valid index into videoList or the
        // lookup throws.
        when (activity.videoType) {
            "VIDEO_TAG_ZIP" -> {
                // Launcher-based screens get only the media url. They never see the rest of the
                // media item.
                VideoZipActivity.VideoZipLauncher
                    .start(
                        activity,
                        activity.videoList[position].url
                    )
            }

            "VIDEO_TAG_IMAGE_CLEARLOGO" -> {
                // Like the zip screen, this hands over only the url through the target's own
                // static launch helper instead of building a Bundle here.
                ImageClearLogoActivity
                    .launch(
                        activity,
                        activity.videoList[position].url
                    )
            }

            "VIDEO_TAG_FORMAT" -> {
                // VideoFormatActivity also receives just the url through a static helper on its
                // own class.
                VideoFormatActivity.ActivityStarter
                    .start(
                        activity,
                        activity.videoList[position].url
                    )

            }

            "VIDEO_TAG_PIP" -> {
                // VideoPipActivity gets the whole list item, which is why it goes in with
                // putSerializable under "type" rather than as a url string.
                val intent = Intent(activity, VideoPipActivity::class.java)
                val bundle = Bundle().apply {
                    putSerializable("type", activity.videoList[position])
                }
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }

            "VIDEO_TAG_CUTSIZE" -> {
                // VideoCutSizeHwActivity receives only the url as a String under "type", unlike
                // the cut-time branch below that sends the whole item.
                val bundle = Bundle()
                val intent = Intent(activity, VideoCutSizeHwActivity::class.java)
                bundle.putString("type", activity.videoList[position].url)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }

            "VIDEO_TAG_CUTTIME" -> {
                // The whole item goes under "type" here, so VideoCutTimeHwActivity must read it as
                // a Serializable, not a String.
                val intent = Intent(activity, VideoCutTimeHwActivity::class.java)
                val bundle = Bundle().apply {
                    putSerializable("type", activity.videoList[position])
                }
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }

            "VIDEO_TAG_MD5" -> {
                // VideoMd5Activity is given only the url string under "type".
                val bundle = Bundle()
                val intent = Intent(activity, VideoMd5Activity::class.java)
                bundle.putString("type", activity.videoList[position].url)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }

            "VIDEO_TAG_STEP" -> {
                // VideoStepHwActivity and VideoDaoHwActivity follow the same whole-item pattern as
                // VideoPipActivity.
                val intent = Intent(activity, VideoStepHwActivity::class.java)
                val bundle = Bundle().apply {
                    putSerializable("type", activity.videoList[position])
                }
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }

            "VIDEO_TAG_DAO" -> {
                val intent = Intent(activity, VideoDaoHwActivity::class.java)
                val bundle = Bundle().apply {
                    putSerializable("type", activity.videoList[position])
                }
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }


            "VIDEO_TAG_FILTERPANEL" -> {
                // FilterPanelActivity and EffectPanelActivity both take the whole item, matching
                // the transparency panel branch at the end of this when.
                val intent = Intent(activity, FilterPanelActivity::class.java)
                val bundle = Bundle().apply {
                    putSerializable("type", activity.videoList[position])
                }
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }

            "VIDEO_TAG_EFFECTPANEL" -> {
                val intent = Intent(activity, EffectPanelActivity::class.java)
                val bundle = Bundle().apply {
                    putSerializable("type", activity.videoList[position])
                }
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }


            "VIDEO_TAG_CLEARLOGO" -> {
                // From here through VideoMirroringActivity, every branch sends only the url String
                // under "type".
                val bundle = Bundle()
                val intent = Intent(activity, VideoClearLogoActivity::class.java)
                bundle.putString("type", activity.videoList[position].url)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }


            "VIDEO_TAG_GIF" -> {
                val bundle = Bundle()
                val intent = Intent(activity, VideoGifActivity::class.java)
                bundle.putString("type", activity.videoList[position].url)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }

            "VIDEO_TAG_CLEARAUDIO" -> {
                val bundle = Bundle()
                val intent = Intent(activity, VideoClearAudioActivity::class.java)
                bundle.putString("type", activity.videoList[position].url)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }


            "VIDEO_TAG_COVER" -> {
                val bundle = Bundle()
                val intent = Intent(activity, VideoCoverActivity::class.java)
                bundle.putString("type", activity.videoList[position].url)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }

            "VIDEO_TAG_XUANZ" -> {
                // Tag names do not always match the screen: "VIDEO_TAG_XUANZ" opens
                // VideoRatateActivity.
                val bundle = Bundle()
                val intent = Intent(activity, VideoRatateActivity::class.java)
                bundle.putString("type", activity.videoList[position].url)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }


            "VIDEO_TAG_SEGMENTATION" -> {
                // Choosing a video under "VIDEO_TAG_SEGMENTATION" opens VideoSegmentationActivity;
                // taps on the segmentation list itself are handled separately by
                // SegmentationItemClickListener.
                val bundle = Bundle()
                val intent = Intent(activity, VideoSegmentationActivity::class.java)
                bundle.putString("type", activity.videoList[position].url)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }


            "VIDEO_TAG_ADJUST" -> {
                val bundle = Bundle()
                val intent = Intent(activity, VideoAdjustActivity::class.java)
                bundle.putString("type", activity.videoList[position].url)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }



            "VIDEO_TAG_CANVAS" -> {
                // Another mismatch: "VIDEO_TAG_CANVAS" opens VideoProportionActivity.
                val bundle = Bundle()
                val intent = Intent(activity, VideoProportionActivity::class.java)
                bundle.putString("type", activity.videoList[position].url)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }


            "VIDEO_TAG_EXTRACTAUDIO" -> {
                val bundle = Bundle()
                val intent = Intent(activity, VideoExtractAudioActivity::class.java)
                bundle.putString("type", activity.videoList[position].url)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }


            "VIDEO_TAG_ADDLOGO" -> {
                // "VIDEO_TAG_ADDLOGO" opens VideoAddSrcActivity, also with the url only.
                val bundle = Bundle()
                val intent = Intent(activity, VideoAddSrcActivity::class.java)
                bundle.putString("type", activity.videoList[position].url)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }

            "VIDEO_TAG_ADDTEXT" -> {
                val bundle = Bundle()
                val intent = Intent(activity, VideoAddTextActivity::class.java)
                bundle.putString("type", activity.videoList[position].url)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }


            "VIDEO_TAG_MIRROR" -> {
                val bundle = Bundle()
                val intent = Intent(activity, VideoMirroringActivity::class.java)
                bundle.putString("type", activity.videoList[position].url)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }


            "add_pip" -> {
                // No target class is set: this Intent only carries the selected item back to
                // whichever screen started this list.
                val intent = Intent()
                // This reads from adapter.items, not activity.videoList like every other branch.
                // The two must stay in the same order or a different item would be returned.
                intent.putExtra("select_result", adapter.items[position] as Serializable)
                // The starting screen receives the item with result code 1003; finish() closes the
                // list so that result is delivered to it.
                activity.setResult(1003, intent)
                activity.finish()
            }


            "COPYEXTRACTION" -> {
                // "COPYEXTRACTION" uses VideoTextActivity's static helper with the url only, like
                // the zip and format branches.
                VideoTextActivity.Starter
                    .start(
                        activity,
                        activity.videoList[position].url
                    )
            }


            "VIDEO_TAG_ADDAUDIO" -> {
                // VideoAddAudioActivity gets the url String under "type".
                val bundle = Bundle()
                val intent = Intent(activity, VideoAddAudioActivity::class.java)
                bundle.putString("type", activity.videoList[position].url)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }


            "VIDEO_TAG_TRANSPARENCY" -> {
                // The last branch returns to the whole-item form, so TransparencyPanelActivity
                // must read "type" as a Serializable.
                val intent = Intent(activity, TransparencyPanelActivity::class.java)
                val bundle = Bundle().apply {
                    putSerializable("type", activity.videoList[position])
                }
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }

        }
    }
}
