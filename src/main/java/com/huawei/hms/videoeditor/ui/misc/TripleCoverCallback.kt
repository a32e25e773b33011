/*
 * Follows a background task for a TripleCoverActivity, showing its progress and hiding the loading
 * view on cancel or error. When the task finishes, the saved image is split into a grid of pieces
 * chosen by gridSize, and each piece is written as a JPEG in its own coroutine on the IO
 * dispatcher. Once every write has ended, the video directory is scanned, loading is dismissed, a
 * CoverSaveTask is posted to the cvVideo view and the activity finishes.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.lifecycleScope
import com.solvalin.videoextract.bean.ImagePiece
import com.solvalin.videoextract.ui.image.TripleCoverActivity
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TripleCoverCallback(private val activity: TripleCoverActivity) : TaskListener {
    override fun onProgress(progress: Int) {
        activity.showLoading("正在处理中...${progress}%")
    }

    override fun onCancel() {
        activity.dismissLoading()
    }

    override fun onError(error: String) {
        activity.dismissLoading()
    }

    override fun onFinish() {
        // savedPath must be set before onFinish runs; if it is null, this line throws.
        MediaScanHelper(activity, activity.savedPath!!) {}
        var imagePieces = ArrayList<ImagePiece>()
        // Each grid size maps to two split numbers whose product is that size; for example, 6
        // becomes 3 and 2. Any other size leaves the list empty, so nothing is written but the
        // activity still finishes.
        if (activity.gridSize == 2) {
            val sourceBitmap = BitmapFactory.decodeFile(activity.savedPath)
            imagePieces = TripleCoverActivity.splitBitmap(
                sourceBitmap,
                2,
                1
            )
        } else if (activity.gridSize == 3) {
            val sourceBitmap = BitmapFactory.decodeFile(activity.savedPath)
            imagePieces = TripleCoverActivity.splitBitmap(
                sourceBitmap,
                3,
                1
            )
        } else if (activity.gridSize == 4) {
            val sourceBitmap = BitmapFactory.decodeFile(activity.savedPath)
            imagePieces = TripleCoverActivity.splitBitmap(
                sourceBitmap,
                2,
                2
            )
        } else if (activity.gridSize == 6) {
            val sourceBitmap = BitmapFactory.decodeFile(activity.savedPath)
            imagePieces = TripleCoverActivity.splitBitmap(
                sourceBitmap,
                3,
                2
            )
        } else if (activity.gridSize == 9) {
            val sourceBitmap = BitmapFactory.decodeFile(activity.savedPath)
            imagePieces = TripleCoverActivity.splitBitmap(
                sourceBitmap,
                3,
                3
            )
        }

        activity.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                imagePieces.map {
                    async {
                        val path =
                            MediaInfoUtils.saveImageToDcim(
                                activity,
                                "jpg",
                                "封面" + it.index
                            )
                        // A failed write is only logged; the other pieces still save and the steps
                        // after awaitAll still run.
                        try {
                            val bos = BufferedOutputStream(FileOutputStream(File(path)))
                            it.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                            bos.flush()
                            bos.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }.awaitAll()
                // awaitAll makes these steps wait until every piece's write has finished.
                MediaScanHelper(activity, AppPaths.VIDEO_DIR) {}
                activity.dismissLoading()
                // This block runs on the IO dispatcher, so CoverSaveTask is handed to the view
                // with post, which runs it on the main thread.
                activity.binding.cvVideo.post(CoverSaveTask(activity, 1))
                activity.finish()
            }
        }
    }
}
