/*
 * Turns a tap on an image list item into the action chosen by the host activity's type string,
 * reading the activity's type and list afresh on every click and picking the tapped item's url by
 * position. Depending on type, the url opens the logo-clearing screen, is handed back as the
 * activity's result before it finishes, or goes in a bundle to the triple-cover or picture-text
 * screen. Any other type does nothing.
 */
package com.solvalin.videoextract.ui.image

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

class ImageItemClickHandler(private val activity: ImageListActivity) :
    (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    override fun invoke(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        var type = activity.type
        var mediaList = activity.list
        when (type) {
            "VIDEO_TAG_IMAGE_CLEARLOGO" -> {
                ImageClearLogoActivity.run {
                    ImageClearLogoActivity.launch(
                        activity,
                        mediaList[position].url
                    )
                }
            }

            "VIDEO_TAG_COVER" -> {
                val intent = Intent()
                intent.putExtra("path", mediaList[position].url)
                // The url goes back under the "path" extra with result code 9999 to whichever
                // screen started this activity for a result.
                activity.setResult(9999, intent)
                activity.finish()
            }

            "IMAGE_TAG_TRIPLE_COVER" -> {
                TripleCoverActivity.run {
                    val path = mediaList[position].url
                    val mBundle = Bundle()
                    val intent = Intent(activity, TripleCoverActivity::class.java)
                    // TripleCoverActivity.initViews reads the url back under this same
                    // "INTENT_KER" key.
                    mBundle.putString("INTENT_KER", path)
                    intent.putExtras(mBundle)
                    activity.startActivity(intent)
                }

            }

            "PICTURE_TEXT" -> {
                run {
                    val path = mediaList[position].url
                    val mBundle = Bundle()
                    val intent = Intent(activity, PictureTextActivity::class.java)
                    mBundle.putString("type", path)
                    intent.putExtras(mBundle)
                    activity.startActivity(intent)
                }
            }

            else -> {}
        }

    }
}
