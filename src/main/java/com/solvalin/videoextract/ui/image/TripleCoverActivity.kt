/*
 * Splits one image into a grid of equal tiles and lays them out in binding.cvVideo so the grid can
 * be saved as a single picture. The image path comes from the "INTENT_KER" extra. The two radio
 * groups set columns, rows and gridSize and rebuild the grid through cal, which also reruns on
 * every layout change of the preview image. cal decodes the file again each time, cuts it with
 * splitBitmap and fills a fresh GridLayout, sizing or hiding tiles by index and gridSize. Saving
 * captures cvVideo as a bitmap, and a temporary copy saved shortly after start is deleted in
 * onDestroy.
 */
package com.solvalin.videoextract.ui.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.huawei.hms.videoeditor.ui.misc.MediaInfoUtils
import com.solvalin.videoextract.R
import com.solvalin.videoextract.base.BaseActivityKt
import com.solvalin.videoextract.bean.ImagePiece
import com.solvalin.videoextract.databinding.ActivityImagCutSizeBinding

class TripleCoverActivity : BaseActivityKt<ActivityImagCutSizeBinding>() {
    var imagePath: String? = ""
    var savedPath: String? = ""
    var videoWidth = 0
    var videoHeight = 0
    private var columns = 3
    private var rows = 3
    /**
     * Only the second radio group changes this; cal uses it to pad tiles and to decide which tiles
     * to size or hide.
     */
    var gridSize = 9 // 默认是9图的

    companion object {
        const val defaultValue = 0

        @JvmStatic
        fun splitBitmap(bitmap: Bitmap, cols: Int, rows: Int): ArrayList<ImagePiece> {
            val pieceList = ArrayList<ImagePiece>()
            val width = bitmap.width
            val height = bitmap.height
            val pieceWidth = width / cols
            val pieceHeight = height / rows
            for (row in 0 until rows) {
                for (col in 0 until cols) {
                    val offsetX = col * pieceWidth
                    val offsetY = row * pieceHeight
                    val piece =
                        Bitmap.createBitmap(bitmap, offsetX, offsetY, pieceWidth, pieceHeight)
                    pieceList.add(ImagePiece(row * cols + col + 1, piece))
                }
            }
            return pieceList
        }
    }


    override fun initEvents() {
        // Each choice sets a square grid and rebuilds it at once; any other id falls back to 3x3.
        binding.radioGroup.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.radio_3 -> {
                    columns = 3
                    rows = 3
                }

                R.id.radio_2 -> {
                    columns = 2
                    rows = 2
                }

                R.id.radio_4 -> {
                    columns = 4
                    rows = 4
                }

                else -> {
                    columns = 3
                    rows = 3
                }
            }
            cal()

        }
        // Every option here keeps the grid at 3x3 and changes only gridSize, which cal reads for
        // padding and for which tiles it sizes or hides.
        binding.radioGroup02.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.radio_16 -> {
                    columns = 3
                    rows = 3
                    gridSize = 16
                }

                R.id.radio_12 -> {
                    columns = 3
                    rows = 3
                    gridSize = 12
                }

                R.id.radio_9 -> {
                    columns = 3
                    rows = 3
                    gridSize = 9
                }

                R.id.radio_6 -> {
                    columns = 3
                    rows = 3
                    gridSize = 6
                }

                R.id.radio_4 -> {
                    columns = 3
                    rows = 3
                    gridSize = 4
                }

                else -> {
                    columns = 3
                    rows = 3
                    gridSize = 9
                }
            }
            cal()
        }

        binding.saveVideo.setOnClickListener {
            val bitmap = getViewBitmap(binding.cvVideo)
            // The millisecond timestamp gives each save its own file name; the callback ignores
            // the result.
            saveBitmapToSdCard(bitmap, "img_${System.currentTimeMillis()}.jpg") { _, _ -> }
        }
    }

    override fun initViews() {
        val decorView = window.decorView
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        imagePath = intent.getStringExtra("INTENT_KER")
        // Glide shows the whole image in viewImage; the tiles are built separately by cal.
        Glide.with(this@TripleCoverActivity).load(imagePath).into(binding.viewImage)
    }

    private fun cal() {
        // Old tiles are cleared first because cal runs many times, on every layout change and
        // every radio choice.
        binding.cvVideo.removeAllViews()
        val bitmap = BitmapFactory.decodeFile(imagePath)
        val mSplitBitmaps = splitBitmap(bitmap, columns, rows) // 宫图片列表

        val gridLayout = GridLayout(this@TripleCoverActivity)
        gridLayout.rowCount = rows  // 设置行数
        gridLayout.columnCount = columns  // 设置列数
        gridLayout.setBackgroundColor(Color.parseColor("#00000000"))
        binding.cvVideo.addView(gridLayout)
        // 循环为每一块图片创建View
        for (index in mSplitBitmaps.indices) {
            val splitView = ImageView(this@TripleCoverActivity)
            val params = GridLayout.LayoutParams()
            params.width = 0
            params.height = 0
            // Tiles go in row-major order: with 3 columns, index 7 lands in column 7 % 3 = 1, row
            // 7 / 3 = 2. A size of 0 with weight 1 lets each cell take an equal share of the free
            // space.
            params.columnSpec = GridLayout.spec(index % columns, 1f)
            params.rowSpec = GridLayout.spec(index / columns, 1f)
            params.setGravity(Gravity.FILL)
            splitView.layoutParams = params

            splitView.scaleType = ImageView.ScaleType.CENTER_CROP
            // Only the 16 and 12 options space their tiles apart with 10 px padding on every side.
            if (gridSize == 16 || gridSize == 12) {
                splitView.setPadding(10, 10, 10, 10)
            }
            // Every shown choice keeps gridSize at 4 or more, so the limit is 3. Tiles 0 to 2 get
            // cvVideo's width and height each divided by columns, tiles 3 to 5 take viewImage's
            // layout height, and tiles 6 to 8 are hidden. Beyond index 8, tiles are hidden only
            // when gridSize is 4.
            if (index < if (gridSize < 4) gridSize else 3) {
                splitView.layoutParams.width =
                    this@TripleCoverActivity.binding.cvVideo.width / columns
                splitView.layoutParams.height = this@TripleCoverActivity.binding.cvVideo.height / columns
            } else if (index in 3..5) {
                splitView.layoutParams.height =
                    this@TripleCoverActivity.binding.viewImage.layoutParams.height
            } else if (index in 6..8) {
                splitView.visibility = View.GONE
            } else if (gridSize == 4) {
                splitView.visibility = View.GONE
            }

            splitView.setImageBitmap(mSplitBitmaps[index].bitmap) // 设置显示图片
            gridLayout.addView(splitView)
        }
    }

    override fun initData() {
        setupToolbar(binding.toolbar, "三联封面")

        // 该方法会反复调用，因为布局会反复改变
        binding.viewImage.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            cal()
        }

        // 200 ms later, cvVideo is captured and saved as temp.png; savedPath keeps the returned
        // path unless it is "fail", so onDestroy can delete that file.
        binding.cvVideo.postDelayed({
            val bitmap = getViewBitmap(binding.cvVideo)
            saveBitmapToSdCard(bitmap, "temp.png") { path, _ ->
                if (path != "fail") {
                    savedPath = path
                }
            }
        }, 200)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The file is removed from disk and from MediaStore only when the delayed save set a
        // non-empty savedPath.
        if (savedPath?.isNotEmpty() == true) {
            MediaInfoUtils.deleteFile(savedPath!!)
            MediaInfoUtils.deleteFileFromMediaStore(this, savedPath!!)
        }
    }
}
