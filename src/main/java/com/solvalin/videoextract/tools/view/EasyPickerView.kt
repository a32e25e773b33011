/*
 * A vertical wheel picker that draws the strings given to setDataList around a center row, fades
 * rows by their distance from it, and changes curIndex when the user drags, flings or taps. Touch
 * handling and the Scroller animation both write a pixel scrollOffset. updateScrollPosition turns
 * the whole-item part of that offset into indexOffset, and onDraw renders curIndex - indexOffset
 * with the remainder as a partial shift. settleScroll rounds to the nearest item, commits it into
 * curIndex and zeroes the offsets. onMeasure has to run first, because it sets textHeight, and
 * every item-height calculation depends on it.
 */
package com.solvalin.videoextract.tools.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller

import com.solvalin.videoextract.R.styleable
import com.xiaoyin.nowatermk.R

import kotlin.math.abs

/**
 * Description: 滚轮选择器
 */
class EasyPickerView : View {
    /**
     * Obtained on the first touch event and recycled on ACTION_UP, so each gesture gets a fresh
     * tracker.
     */
    private var velocityTracker: VelocityTracker? = null
    private var centerX = 0
    private var centerY = 0
    /**
     * Widest measured string seen so far; onMeasure multiplies it by widthScale to size the view.
     */
    private var maxTextWidth = 0f
    private var textHeight = 0
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private var lastTouchY = 0f
    /**
     * Pixel displacement of the wheel during the current drag or animation; positive moves items
     * downward, toward lower indices.
     */
    private var scrollOffset = 0f
    /**
     * Drag offset captured when a fling starts; computeScroll adds the scroller's travel to it so
     * the fling continues from where the finger left off.
     */
    private var scrollBaseOffset = 0f
    var curIndex = 0
    /**
     * Number of whole items contained in scrollOffset; it is subtracted from curIndex until
     * settleScroll commits it.
     */
    private var indexOffset = 0
    /**
     * Becomes true once a drag passes touchSlop and stays true for the rest of the gesture; it
     * separates drags from taps on ACTION_UP.
     */
    private var isMoved = false
    private var textSize = 16
        set
    private var widthScale = 1.0f
        set
    private val dataList = ArrayList<String>()
    private val itemSpacing: Int
    private val fadeFactor: Float
    var recycleMode: Boolean
        set
    private val visibleCount: Int
    private val textPaint: TextPaint
    private val fontMetrics: Paint.FontMetrics
    private val scroller: Scroller
    private val minFlingVelocity: Int
    private val maxFlingVelocity: Int
    private val touchSlop: Int
    /**
     * Index currently under the center, including uncommitted scrolling. The setter adds
     * indexOffset back so the getter returns the assigned value.
     */
    var curIndexs: Int
        get() = curIndex - indexOffset
        set(curIndex) {
            this.curIndex = curIndex + indexOffset
            invalidate()
        }

    @SuppressLint("ResourceAsColor")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        //获取自定义属性
        val array = context.theme.obtainStyledAttributes(
            attrs, styleable.EasyPickerView, defStyleAttr, 0
        )
        // Attributes are read by position in the styleable array (0 visibleCount, 1 recycleMode, 2
        // color, 3 widthScale, 4 fadeFactor, 5 itemSpacing, 6 textSize), so the attribute
        // declaration order must match these indices.
        textSize = array.getDimensionPixelSize(
            6, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 24F, this.resources.displayMetrics
            ).toInt()
        )
        val currentTextSize = textSize
        val textColor =
            array.getColor(2, R.color.app_colorRed)
        itemSpacing = array.getDimensionPixelSize(
            5, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20F, this.resources.displayMetrics
            ).toInt()
        )
        widthScale = array.getFloat(3, 1.0f)
        fadeFactor = array.getFloat(4, 0.4F)
        recycleMode = array.getBoolean(1, false)
        visibleCount = array.getInteger(0, 3)
        array.recycle()
        //初始化画笔
        textPaint = TextPaint()
        textPaint.setColor(textColor)
        textPaint.setTextSize(currentTextSize.toFloat())
        textPaint.setAntiAlias(true)
        // Captured once at construction; textHeight in onMeasure is taken from these metrics, not
        // from the current textSize.
        fontMetrics = textPaint.getFontMetrics()
        scroller = Scroller(context)
        minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
        maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Scroller.computeScrollOffset also advances the scroller's current position, so reading this
     * property is not free of side effects.
     */
    @get:JvmName("getIsScroller")
    val isScroller: Boolean
        get() = scroller.computeScrollOffset()

    private val scrollYVelocity: Int
        get() {
            // Units of 1000 give pixels per second, capped at the system maximum fling velocity.
            velocityTracker!!.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
            return velocityTracker!!.yVelocity.toInt()
        }

    /** 计算滑动偏移  */
    private fun settleScroll() {
        // Example: textHeight 40 and itemSpacing 20 give itemHeight 60. If scrollOffset is 100,
        // indexOffset is already 1, the remainder 40 is above the 30 bound, so indexOffset becomes
        // 2 and curIndex moves back two items.
        val itemHeight = textHeight + itemSpacing
        val focusBound = (itemHeight * 0.5f)
        val offset = scrollOffset % itemHeight
        if (offset > focusBound) indexOffset++ else if (offset < -focusBound) indexOffset--
        curIndex = wrapIndex(-indexOffset)
        scrollOffset = 0f
        scrollBaseOffset = 0f
        indexOffset = 0
        postInvalidate()
    }

    /**
     * Maps curIndex + position into the list. In recycle mode it wraps: with size 5, -1 gives 4
     * and -2 gives 3. Otherwise it clamps. An empty list is clamped as well.
     */
    private fun wrapIndex(position: Int): Int {
        val newPos = curIndex + position
        return if (recycleMode && dataList.size > 0) {
            if (newPos < 0) {
                (newPos + 1) % dataList.size + dataList.size - 1
            } else if (newPos > dataList.size - 1) {
                newPos % dataList.size
            } else newPos
        } else if (newPos < 0) {
            0
        } else if (newPos > dataList.size - 1) {
            dataList.size - 1
        } else newPos
    }

    fun scrollToIndex(offset: Int) {
        // The offset is relative to curIndex. An empty list clamps to -1, which the range check
        // rejects.
        val idx = wrapIndex(offset)
        if (idx < 0 || idx >= dataList.size || curIndex == idx) {
            return
        }
        if (!scroller.isFinished) scroller.forceFinished(true)
        // Commits any partial drag first, so the animation starts from a whole item with zero
        // offsets.
        settleScroll()
        val itemHeight = textHeight + itemSpacing
        var yOffset = (curIndex - idx) * itemHeight
        // Recycle mode takes the shorter way round. With 10 items, curIndex 0 and idx 9, forward
        // is -9, so yOffset is 9 items and backOffset is 1 item; the else branch picks +backOffset
        // and the wheel moves one item down.
        if (recycleMode) {
            val forward = curIndex - idx
            yOffset = itemHeight * abs(forward)
            val backOffset = itemHeight * (dataList.size - abs(forward))
            yOffset = if (forward > 0) {
                if (yOffset < backOffset) yOffset else -backOffset
            } else {
                if (yOffset < backOffset) -yOffset else backOffset
            }
        }
        scroller.startScroll(0, 0, 0, yOffset, 500)
        invalidate()
    }

    override fun computeScroll() {
        // The scroller's y is added to scrollBaseOffset, which is 0 for a scrollToIndex animation
        // and the release offset for a fling.
        if (scroller.computeScrollOffset()) {
            scrollOffset = scrollBaseOffset + scroller.currY
            if (!scroller.isFinished) {
                updateScrollPosition()
            } else {
                /**
                 * 调整位置
                 */
                settleScroll()
            }
        }
    }

    private fun updateScrollPosition() {
        // Integer truncation: 70 px with a 60 px item gives 1, and the remaining 10 px is drawn as
        // a shift in onDraw.
        val offset = (scrollOffset / (textHeight + itemSpacing)).toInt()
        // Without recycling, a drag past the first or last item settles immediately, so the wheel
        // stops at the ends.
        if (!recycleMode && (curIndex - offset < 0 || curIndex - offset >= dataList.size)) {
            settleScroll()
            return
        }
        if (indexOffset != offset) {
            indexOffset = offset
        }
        postInvalidate()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Stops parents such as scroll containers from intercepting vertical drags meant for the
        // wheel.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun setOnScrollChangedListener(onScrollChangedListener: OnScrollChangedListener){
    }

    override fun onDraw(canvas: Canvas) {
        if (dataList.size > 0) {
            // Clips drawing to the visible rows, centered, so the extra row drawn above and below
            // stays hidden until it scrolls in.
            canvas.clipRect(
                centerX - viewWidth / 2,
                centerY - viewHeight / 2,
                centerX + viewWidth / 2,
                centerY + viewHeight / 2
            )
            val count = dataList.size
            val recordWidth = itemSpacing + textHeight
            // Draws visibleCount / 2 + 1 rows on each side of center. With visibleCount 3 the
            // steps run from -2 to 2, one more row per side than is visible, so rows scroll in
            // without a gap.
            var step = visibleCount / 2 + 1
            step = -step
            while (step <= visibleCount / 2 + 1) {
                var position = curIndex - indexOffset + step
                if (recycleMode) {
                    if (position < 0) {
                        position = (position + 1) % dataList.size + dataList.size - 1
                    } else if (position > dataList.size - 1) {
                        position %= dataList.size
                    }
                }
                // With fadeFactor 0.4, alpha is 255 at center, 153 one row away and 51 two rows
                // away.
                val progress = 1 - fadeFactor * Math.abs(step)
                textPaint.alpha = (255 * progress).toInt()
                textPaint.setTextSize(textSize.toFloat())
                if (position in 0..count - 1) {
                    // The whole items are already in the index through indexOffset, so only the
                    // remainder of scrollOffset shifts the rows.
                    val y = centerY + step * recordWidth + (scrollOffset % recordWidth).toInt()
                    val textMetric = textPaint.fontMetrics
                    val text: String = dataList.get(position)
                    val targetWidth = textPaint.measureText(text)
                    // Subtracting the average of ascent and descent places the glyphs' vertical
                    // middle on y, and measureText centers them horizontally.
                    canvas.drawText(
                        text,
                        centerX.toFloat() - targetWidth / 2,
                        y - (textMetric.ascent + textMetric.descent) / 2f,
                        textPaint
                    )
                }
                step++
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Any width mode other than EXACTLY uses this computed width.
        val targetWidth = (maxTextWidth * widthScale + paddingLeft + paddingRight).toInt()
        viewWidth = targetWidth
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = viewWidth
        }
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Set only here, so item heights are just spacing until the first measure pass.
        textHeight = (fontMetrics.bottom - fontMetrics.top).toInt()
        // Example: textHeight 40, itemSpacing 20 and visibleCount 3 give 180 px before padding.
        viewHeight = (textHeight + itemSpacing) * visibleCount
        val targetSpecHeight = if (heightMode == MeasureSpec.EXACTLY) {
            heightSize
        } else paddingTop + viewHeight + paddingBottom
        centerX = widthSize / 2
        centerY = targetSpecHeight / 2
        setMeasuredDimension(widthSize, targetSpecHeight)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (!scroller.isFinished) {
                    scroller.forceFinished(true)
                    settleScroll()
                }
                lastTouchY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                // Offset from the touch-down point, not from the previous move, so each move
                // replaces scrollOffset.
                scrollOffset = event.y - lastTouchY
                if (isMoved || Math.abs(scrollOffset) > touchSlop) {
                    isMoved = true
                    updateScrollPosition()
                }
            }

            MotionEvent.ACTION_UP -> {
                // Takes two thirds of the measured velocity, which shortens flings.
                val velocity = scrollYVelocity * 2 / 3
                if (Math.abs(velocity) > minFlingVelocity) {
                    scrollBaseOffset = scrollOffset
                    // Bounds of ±Int.MAX_VALUE let the fling run until it decelerates. In
                    // non-recycle mode updateScrollPosition settles it when it passes an end.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Int.MAX_VALUE, Int.MAX_VALUE)
                    invalidate()
                } else {
                    /**
                     * 调整位置
                     */
                    settleScroll()
                }
                // A tap in the top third of the rows moves to the previous item, and one in the
                // bottom third to the next. viewHeight excludes padding.
                if (!isMoved) {
                    if (lastTouchY < viewHeight / 3) {
                        scrollToIndex(-1)
                    } else if (lastTouchY > viewHeight * 2 / 3) {
                        scrollToIndex(1)
                    }
                }
                isMoved = false
                if (velocityTracker != null) {
                    velocityTracker!!.recycle()
                    velocityTracker = null
                }
            }
        }
        // Returning true keeps the gesture's following events coming to this view.
        return true
    }

    fun setDataList(contents: ArrayList<String>) {
        scroller.forceFinished(true)
        dataList.clear()
        dataList.addAll(contents)
        if (contents.size > 0) {
            for (i in contents.indices) {
                val size = textPaint.measureText(contents[i])
                // maxTextWidth is only raised here, so the measured width reflects the widest
                // string in any list set so far.
                if (size > maxTextWidth) {
                    maxTextWidth = size
                }
            }
            // curIndex returns to the first item only for a non-empty list.
            curIndex = 0
        }
        requestLayout()
        invalidate()
    }


    interface OnScrollChangedListener {
    }
}
