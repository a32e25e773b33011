/*
 * Keeps its own list of sticker drawables, painted over the child views in list order, and moves
 * them by editing each sticker's matrix. A touch first tries the icons of the selected sticker,
 * then the stickers from the topmost down; an icon hit hands the rest of the gesture to that icon,
 * while a sticker hit drags the sticker. Icons call back into the view, e.g.
 * zoomAndRotateCurrentSticker, and read currentSticker and midPoint. Every change is reported to
 * stickerListener and followed by invalidate.
 */
package com.solvalin.videoextract.tools.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.huawei.hms.videoeditor.ui.misc.StickerDrawableBase
import com.huawei.hms.videoeditor.ui.misc.StickerImage
import com.huawei.hms.videoeditor.ui.misc.StickerTouchDelegate
import com.huawei.hms.videoeditor.ui.misc.TextStickerDrawable
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * A layer of stickers (images and texts) over the video. A tap selects a sticker, a drag moves
 * it; the selected sticker shows its icons at its corners (icon type 0 left-top, 1 right-top,
 * 2 left-bottom, 3 right-bottom), whose listeners act on it while they are touched.
 */
class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Draw order is list order, so the last sticker is painted on top and wins hit tests.
     */
    private val stickers = ArrayList<StickerDrawableBase>()
    /**
     * Icons shown on a selected image sticker; text stickers use textIcons instead.
     */
    private var drawableIcons: List<StickerTouchDelegate> = emptyList()
    private var textIcons: List<StickerTouchDelegate> = emptyList()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }
    /**
     * While locked, touches pass through to the children and no border or icons are drawn.
     */
    private var locked = false
    private var constrained = false
    /**
     * The icon hit on ACTION_DOWN; it receives the move and up events of that gesture and is
     * cleared on release.
     */
    private var activeIcon: StickerTouchDelegate? = null
    /**
     * True only while a sticker drag that began on ACTION_DOWN is in progress.
     */
    private var moving = false
    /**
     * The last touch point; each move translates the sticker by the difference from it.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Distance and angle from the sticker centre at the previous icon move; a distance of 0 means
     * there is no baseline yet.
     */
    private var downDistance = 0f
    private var downRotation = 0f

    /** The selected sticker; null when none is. */
    @JvmField
    var currentSticker: StickerDrawableBase? = null

    /** Pivot used by the icon actions, e.g. the centre of a sticker being flipped. */
    @JvmField
    val midPoint = PointF()

    @JvmField
    var stickerListener: StickerListener? = null

    /**
     * Hidden icons are neither drawn nor hit-tested.
     */
    var isShowBorder = true
    var isShowIcons = true

    init {
        // ViewGroups start with the will-not-draw flag; clearing it makes the view take part in
        // drawing even without a background.
        setWillNotDraw(false)
    }

    /**
     * Icons are repositioned at each draw, so a new list only needs a redraw.
     */
    fun setDrawableStickerIcons(icons: List<StickerTouchDelegate>) {
        drawableIcons = icons
        invalidate()
    }

    fun setTextStickerIcons(icons: List<StickerTouchDelegate>) {
        textIcons = icons
        invalidate()
    }

    fun setLocked(locked: Boolean) {
        this.locked = locked
        invalidate()
    }

    /** When constrained, stickers are kept with their centre inside the view. */
    fun setConstrained(constrained: Boolean) {
        this.constrained = constrained
    }

    /** The image stickers on the layer, oldest first. */
    fun getTagDescriptors(): List<StickerImage> = stickers.filterIsInstance<StickerImage>()

    /** Adds the sticker centred on the layer, scaled down to half the layer's width if larger. */
    fun addSticker(sticker: StickerDrawableBase) {
        // Posted so the layer's width and height are known; the sticker appears on a later pass of
        // the main thread's queue, not at once.
        post {
            // Kept at least 1 so the scale division below cannot divide by zero.
            val w = sticker.width.coerceAtLeast(1)
            val h = sticker.height.coerceAtLeast(1)
            sticker.matrix.reset()
            // Example: on a 1080x1920 layer an 800x400 sticker is moved to (140, 760), then, being
            // wider than 540, it is scaled by 0.675 about the layer centre to 540x270 and stays
            // centred.
            sticker.matrix.postTranslate((width - w) / 2f, (height - h) / 2f)
            // If the layer still has no width, the sticker keeps its own size.
            if (width > 0 && w > width / 2) {
                val scale = width / 2f / w
                sticker.matrix.postScale(scale, scale, width / 2f, height / 2f)
            }
            stickers.add(sticker)
            // The new sticker is both on top and selected.
            currentSticker = sticker
            stickerListener?.onStickerAdded(sticker)
            invalidate()
        }
    }

    fun remove(sticker: StickerDrawableBase?) {
        // A null or unknown sticker changes nothing and reports nothing.
        if (sticker == null || !stickers.remove(sticker)) return
        if (currentSticker === sticker) currentSticker = null
        // Removal reports onStickerDeleted, not onStickerRemoved.
        stickerListener?.onStickerDeleted(sticker)
        invalidate()
    }

    /** The icon's drag: scales and turns the selected sticker about its centre. */
    fun zoomAndRotateCurrentSticker(event: MotionEvent) {
        val sticker = currentSticker ?: return
        val center = sticker.mappedCenter()
        val distance = hypot(event.x - center.x, event.y - center.y)
        val rotation = Math.toDegrees(atan2(event.y - center.y, event.x - center.x).toDouble()).toFloat()
        // The first move after a down only records the baseline, which also keeps a zero distance
        // out of the division.
        if (downDistance > 0f) {
            // Example: moving from 100 to 150 px from the centre scales by 1.5, and moving from
            // 30° to 45° turns the sticker by 15°, both about the current centre.
            val scale = distance / downDistance
            sticker.matrix.postScale(scale, scale, center.x, center.y)
            sticker.matrix.postRotate(rotation - downRotation, center.x, center.y)
        }
        // The baseline moves on every call, so each call applies only the change since the
        // previous event.
        downDistance = distance
        downRotation = rotation
        invalidate()
    }

    private fun iconsOf(sticker: StickerDrawableBase): List<StickerTouchDelegate> =
        if (sticker is TextStickerDrawable) textIcons else drawableIcons

    private fun placeIcons(sticker: StickerDrawableBase) {
        val corners = sticker.mappedCorners()
        for (icon in iconsOf(sticker)) {
            // mappedCorners gives x,y pairs, and types 0..3 select the pairs starting at 0, 2, 4
            // and 6; any other type clamps to 0 or 3.
            val index = icon.stickerType.coerceIn(0, 3) * 2
            icon.matrix.reset()
            // Centres the icon on its corner.
            icon.matrix.postTranslate(corners[index] - icon.width / 2f, corners[index + 1] - icon.height / 2f)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Stickers are painted after the children, so they cover them.
        for (sticker in stickers) sticker.draw(canvas)
        val sticker = currentSticker ?: return
        if (locked) return
        // Pairs c[0..1], c[2..3], c[4..5] and c[6..7] are the left-top, right-top, left-bottom and
        // right-bottom corners, so the border runs left-top, right-top, right-bottom, left-bottom
        // and back.
        val c = sticker.mappedCorners()
        if (isShowBorder) {
            canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint)
            canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint)
            canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint)
            canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint)
        }
        if (isShowIcons) {
            // Placed every frame so the icons follow the sticker after any matrix change.
            placeIcons(sticker)
            for (icon in iconsOf(sticker)) icon.draw(canvas)
        }
    }

    /**
     * When unlocked, the layer takes every gesture away from its children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = !locked

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When locked, the default view handling runs.
        if (locked) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                // Clears the zoom baseline so each icon gesture starts fresh.
                downDistance = 0f
                // The selected sticker's icons are tested before any sticker, so a corner icon
                // wins over a sticker lying under it.
                activeIcon = currentSticker?.let { sticker ->
                    if (!isShowIcons) null else iconsOf(sticker).firstOrNull { it.contains(event.x, event.y) }
                }
                val icon = activeIcon
                if (icon != null) {
                    // midPoint is set before the icon gets the down event, so the icon can pivot
                    // on the centre.
                    midPoint.set(currentSticker!!.mappedCenter())
                    icon.onTouchDown(this, event)
                } else {
                    // The topmost sticker under the finger; a touch on empty space clears the
                    // selection and reports onStickerNothingSelected.
                    val touched = stickers.lastOrNull { it.contains(event.x, event.y) }
                    currentSticker = touched
                    moving = touched != null
                    if (touched != null) {
                        stickerListener?.onStickerTouched(touched)
                        stickerListener?.onStickerMoveStarted(touched)
                    } else {
                        stickerListener?.onStickerNothingSelected()
                    }
                }
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                val icon = activeIcon
                if (icon != null) {
                    icon.onTouchMove(this, event)
                } else if (moving) {
                    val sticker = currentSticker
                    if (sticker != null) {
                        // Moves by the finger's travel since the last event, e.g. going from
                        // (100,100) to (110,95) shifts the sticker by (10,-5).
                        sticker.matrix.postTranslate(event.x - lastX, event.y - lastY)
                        if (constrained) keepInside(sticker)
                    }
                }
                lastX = event.x
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val icon = activeIcon
                // Cleared before the callback so the next gesture starts with no icon.
                activeIcon = null
                if (icon != null) {
                    icon.onTouchUp(this, event)
                } else if (moving) {
                    // Only a drag that began on a sticker reports its end.
                    currentSticker?.let { stickerListener?.onStickerMoveEnded(it) }
                }
                moving = false
                invalidate()
            }
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }

    private fun keepInside(sticker: StickerDrawableBase) {
        val center = sticker.mappedCenter()
        // Example: on a 1000 px wide layer a centre at x 1100 moves back by 100; a centre inside
        // the bounds gets dx and dy of 0.
        val dx = center.x.coerceIn(0f, width.toFloat()) - center.x
        val dy = center.y.coerceIn(0f, height.toFloat()) - center.y
        sticker.matrix.postTranslate(dx, dy)
    }

    /** Reports what happens to the stickers of the layer. */
    interface StickerListener {
        fun onStickerAdded(sticker: StickerDrawableBase)

        fun onStickerTouched(sticker: StickerDrawableBase)

        fun onStickerDoubleClicked(sticker: StickerDrawableBase)

        fun onStickerMoveStarted(sticker: StickerDrawableBase?)

        fun onStickerFlipped(sticker: StickerDrawableBase)

        fun onStickerDeleted(sticker: StickerDrawableBase?)

        fun onStickerNothingSelected()

        fun onStickerEdited(sticker: StickerDrawableBase)

        fun onStickerRemoved(sticker: StickerDrawableBase)

        fun onStickerMoveEnded(sticker: StickerDrawableBase)
    }
}
