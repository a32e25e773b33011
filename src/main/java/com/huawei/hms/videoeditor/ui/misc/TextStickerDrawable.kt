/*
 * Draws a text sticker: a StaticLayout wraps the text and paints it inside bounds after the
 * inherited matrix is applied, centred vertically. Width and height are measured by hand from the
 * newline-separated lines against maxLineWidth and then cached. Both caches compare against the
 * shared lastText, and each has its own dirty flag. Because text is fixed at construction, init's
 * calls fill both caches, and later calls return the cached values while the flags stay false.
 */
package com.huawei.hms.videoeditor.ui.misc

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

import com.solvalin.videoextract.ui.video.VideoAddTextActivity

import kotlin.math.ceil

class TextStickerDrawable(
    context: VideoAddTextActivity,
    val text: String?,
    val maxLineWidth: Int
) : StickerDrawableBase() {
    /**
     * Flag value 1 is Paint.ANTI_ALIAS_FLAG.
     */
    val textPaint: TextPaint = TextPaint(1)
    var cachedWidth = 0
    var cachedHeight = 0
    var lastText: String? = ""
    val lineSpacing = 1.0f
    var widthDirty = true
    var heightDirty = true
    var alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL
    var layout: StaticLayout
    val bounds: Rect

    init {
        // This is 25 sp converted to pixels; at scaledDensity 2.0 the size is 50 px.
        val textSize = 25.0f * context.resources.displayMetrics.scaledDensity
        val scaledDensity = context.resources.displayMetrics.scaledDensity
        val secondScaledDensity = context.resources.displayMetrics.scaledDensity
        this.alignment = Layout.Alignment.ALIGN_NORMAL
        this.textPaint.textSize = textSize
        this.textPaint.style = Paint.Style.FILL
        // bounds must exist before layout, because the layout width is read from it. Measuring
        // here also fills both caches.
        this.bounds = Rect(0, 0, getTextWidth(), getTextHeight())
        // Uses spacing multiplier 1.0, extra spacing 0 and includePad true.
        this.layout = StaticLayout(text, this.textPaint, this.bounds.width(), this.alignment, 1.0f, 0.0f, true)
    }

    override fun draw(canvas: Canvas) {
        val matrix = this.matrix
        canvas.save()
        canvas.concat(matrix)
        // While bounds keeps the measured width, the text is centred against the measured height;
        // otherwise it is shifted by bounds.left and centred on the middle of bounds. For example,
        // a text height of 100 and a layout height of 60 give a downward shift of 20.
        if (bounds.width() == getTextWidth()) {
            canvas.translate(0.0f,
                (getTextHeight() / 2 - layout.height / 2).toFloat())
        } else {
            canvas.translate(
                bounds.left.toFloat(),
                ((bounds.height() / 2 + bounds.top) - layout.height / 2).toFloat()
            )
        }
        layout.draw(canvas)
        canvas.restore()
    }

    // Counts wrapped lines (trailing empty lines ignored, a final newline adds one) and caches the height.
    override fun getTextHeight(): Int {
        // For example, with maxLineWidth 200 and lines measuring 450 and 120 px, the count is 3 +
        // 1 = 4; with fontSpacing 30 that gives 4 × 30 + 16 = 136. Empty text yields 16, and null
        // text throws at text!!.
        if (text != lastText || heightDirty) {
            lastText = text
            heightDirty = false
            var lineCount = 0
            val parts = Regex("\n").split(text!!).dropLastWhile { it.isEmpty() }
            for (part in parts) {
                val ceilLen = ceil(
                    (textPaint.measureText(part) / maxLineWidth).toDouble()
                ).toInt()
                lineCount = if (ceilLen > 1) lineCount + ceilLen else lineCount + 1
            }
            cachedHeight = ((if (text.endsWith("\n")) lineCount + 1 else lineCount)
                .toFloat() * textPaint.fontSpacing).toInt() + 16
        }
        return cachedHeight
    }

    override fun getBaselineOffset(): Int {
        // Uses integer arithmetic on the cached width without refreshing it; a width of 250 gives
        // 120.
        return (cachedWidth * 12) / 25
    }

    // Widest line, capped at maxLineWidth, plus padding; cached until the text changes.
    override fun getTextWidth(): Int {
        // For example, with maxLineWidth 200, a single line of 150 px gives 168, and lines of 90
        // and 320 px give 200 + 18 = 218.
        if (text != lastText || widthDirty) {
            lastText = text
            widthDirty = false
            val parts = Regex("\n").split(text!!).dropLastWhile { it.isEmpty() }
            if (parts.size < 2) {
                cachedWidth = if (textPaint.measureText(text) < maxLineWidth.toFloat()) {
                    textPaint.measureText(text).toInt() + 18
                } else {
                    maxLineWidth + 18
                }
            } else {
                cachedWidth = 0
                for (part in parts) {
                    val partWidth = if (textPaint.measureText(part) < maxLineWidth.toFloat()) {
                        textPaint.measureText(part).toInt()
                    } else {
                        maxLineWidth
                    }
                    if (partWidth > cachedWidth) {
                        cachedWidth = partWidth
                    }
                }
                cachedWidth += 18
            }
        }
        return cachedWidth
    }

    /**
     * Null or empty text keeps the previous layout. The width comes from the width cache, not from
     * bounds.
     */
    fun updateLayout() {
        if (!text.isNullOrEmpty()) {
            layout = StaticLayout(text, textPaint, getTextWidth(), alignment, lineSpacing, 0.0f, true)
        }
    }
}
