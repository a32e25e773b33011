/*
 * Implements a crop frame view that draws a translucent box inset by padding from its own bounds,
 * with a thirds grid and corner marks, and lets the user reshape or move it by touch. The view
 * registers itself as its own touch listener. ACTION_DOWN records its parent-relative bounds and
 * picks a mode from where the finger landed. Each ACTION_MOVE shifts the chosen edges, or the
 * whole frame, by the raw-coordinate delta, clamps them, calls layout() directly and invalidates.
 * Every touch event then calls the ChangeListener, which must be set first; callers read the
 * frame's parent-space corners and inner size through the getters, and can resize it with
 * zoomModule.
 */
package com.solvalin.videoextract.tools.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.xiaoyin.nowatermk.R

/**
 * 裁剪框视图：
 * 拖动框内部可以移动view
 * 拖动四个角或四条边可以调整view的宽高
 */
class DragScaleView :
    View,
    View.OnTouchListener {
    // 按下时view的原始位置
    private var oriLeft = 0

    /**
     * From ACTION_DOWN onward these four hold the current parent-relative edges. The adjust
     * methods move them in place on every MOVE, so they track the live layout rather than staying
     * at the press position.
     */
    private var oriRight = 0

    private var oriTop = 0

    private var oriBottom = 0

    // 上一次触摸的屏幕坐标
    var lastX = 0

    /**
     * Refreshed after each MOVE, so dx and dy in onTouch are per-event deltas in raw screen
     * pixels, not totals since the press.
     */
    var lastY = 0

    // 当前触摸模式（17~25），抬起时为0
    private var touchMode = 0

    // 当前被拖动的view
    private var touchedView: View? = null

    // 网格线和四角的画笔
    private var linePaint: Paint? = null

    /**
     * screenHeight and screenWidth bound drags and zooms. An edge may go at most padding beyond
     * them, or down to -padding, so the drawn border, inset by padding, can reach the parent's
     * edge.
     */
    var screenHeight = 0

    var screenWidth = 0

    /**
     * Only read in init to derive cornerLength.
     */
    private var viewWidth = 0

    // 边框到view边缘的距离
    private val padding = 25

    /**
     * The horizontal corner marks overhang the border by handleOffset / 2, using integer division,
     * so 3 px gives 1 px.
     */
    private var handleOffset = 0

    /**
     * Border stroke width in px, from the dp_1 dimension.
     */
    private var strokeWidth = 0

    // 四角短线的长度
    private var cornerLength = 0

    /**
     * Stroke paint for the border; within this class its colour is set only by
     * setScreenSizeAndColor.
     */
    var borderPaint: Paint = Paint()

    /**
     * Each onDraw resets its colour, stroke width and style, so outside changes to those do not
     * persist.
     */
    var fillPaint: Paint = Paint()

    // 绘制的边框位置
    var rectLeft = 0f

    /**
     * The rect fields are recomputed on every onDraw from the current width and height, in the
     * view's own coordinates: a 300x200 view gives 25, 25, 275, 175.
     */
    var rectRight = 0f

    var rectTop = 0f

    var rectBottom = 0f

    // 最近一次布局后的位置
    var rectLeft02 = 0
    /**
     * Clamps the left edge to -padding first, then enforces a 100 px inner width; the size rule
     * runs last, so it wins. Example: with oriRight 400 and oriLeft dragged to 260, 400-260-50 =
     * 90, so oriLeft becomes 250.
     */
    private fun adjustLeft(dx: Int) {
        oriLeft += dx
        if (oriLeft < -padding) {
            oriLeft = -padding
        }
        if (oriRight - oriLeft - padding * 2 < 100) {
            oriLeft = oriRight - padding * 2 - 100
        }
    }

    /**
     * The rect*02 fields record the bounds last passed to layout() from onTouch; zoomModule does
     * not update them.
     */
    var rectRight02 = 0
    /**
     * Mirror of adjustLeft for the right edge, capped at screenWidth + padding.
     */
    private fun adjustRight(dx: Int) {
        oriRight += dx
        if (oriRight > screenWidth + padding) {
            oriRight = screenWidth + padding
        }
        if (oriRight - oriLeft - padding * 2 < 100) {
            oriRight = oriLeft + padding * 2 + 100
        }
    }

    var rectTop02 = 0
    /**
     * Same rules as adjustLeft, along the vertical axis.
     */
    private fun adjustTop(dy: Int) {
        oriTop += dy
        if (oriTop < -padding) {
            oriTop = -padding
        }
        if (oriBottom - oriTop - padding * 2 < 100) {
            oriTop = oriBottom - padding * 2 - 100
        }
    }

    var rectBottom02 = 0

    private fun adjustBottom(dy: Int) {
        oriBottom += dy
        if (oriBottom > screenHeight + padding) {
            oriBottom = screenHeight + padding
        }
        if (oriBottom - oriTop - padding * 2 < 100) {
            oriBottom = oriTop + padding * 2 + 100
        }
    }

    var tag = false

    /**
     * Read on every touch event, so it must be set through setOnTouchListener(ChangeListener)
     * before the view receives touches.
     */
    lateinit var mOnTouchListener: ChangeListener

    /**
     * 添加回调接口
     */
    interface ChangeListener {
        /**
         * Invoked after every touch event handled here, including ACTION_DOWN and ACTION_UP, not
         * only when the frame moves.
         */
        fun onChanged()
    }

    /**
     * 属性监听器
     *
     * @param listener
     */
    fun setOnTouchListener(listener: ChangeListener) {
        // This overload takes a ChangeListener and is separate from View.setOnTouchListener; it
        // does not affect touch dispatch.
        mOnTouchListener = listener
    }

    constructor(context: Context) : super(
        context
    ) {
        Log.i("===", "初始化1")
        // This resolves to View's overload, because this is a View.OnTouchListener and not a
        // ChangeListener, so the view's own onTouch receives its events.
        setOnTouchListener(this)
        init()
    }

    constructor(
        context: Context,
        set: AttributeSet?
    ) : super(context, set) {
        setOnTouchListener(this)
        init()
    }

    constructor(
        context: Context,
        set: AttributeSet?,
        defStyle: Int
    ) : super(context, set, defStyle) {
        Log.i("===", "初始化3")
        setOnTouchListener(this)
        init()
    }

    private fun init() {
        // The screen size from display metrics is the drag bound until setScreenSizeAndColor
        // replaces it.
        screenHeight = resources.displayMetrics.heightPixels
        screenWidth = resources.displayMetrics.widthPixels
        val anchor1 =
            ContextCompat.getDrawable(
                context,
                R.mipmap.sticker_ic_close_white
            )
        val anchor2 =
            ContextCompat.getDrawable(
                context,
                R.mipmap.sticker_ic_close_white
            )
        handleOffset = resources.getDimension(R.dimen.dp_3).toInt()
        strokeWidth = resources.getDimension(R.dimen.dp_1).toInt()
        // cornerLength is taken once here as a thirtieth of the width measured at this moment (300
        // px gives 10 px); nothing later recomputes it.
        viewWidth = measuredWidth
        val viewHeight = measuredHeight
        cornerLength = viewWidth / 30
        linePaint = Paint()
        linePaint!!.isAntiAlias = true
        linePaint!!.color = Color.WHITE
        linePaint!!.style = Paint.Style.STROKE
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        val lt = Rect(0, 0, padding * 2, padding * 2)
        val rt = Rect(width - padding * 2, 0, width, padding * 2)
        val lb = Rect(0, height - padding * 2, padding * 2, height)
        val rb = Rect(
            width - padding * 2,
            height - padding * 2,
            width,
            height
        )
    }

    /**
     * 对view进行内容绘制
     *
     * @param canvas
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        borderPaint.strokeWidth =
            strokeWidth.toFloat()
        borderPaint.style = Paint.Style.STROKE
        Log.i("===", "初始化")
        Log.i(
            "====",
            "oriLeft:" + oriLeft + "  oriTop:" + oriTop + "  oriRight:" + oriRight + " oriBottom:" + oriBottom
        )
        Log.i(
            "====",
            "rectLeft:" + rectLeft + "  rectTop:" + rectTop + "  rectRight:" + rectRight + " rectBottom:" + rectBottom
        )
        Log.i(
            "====",
            "rectLeft02:" + rectLeft02 + "  rectTop02:" + rectTop02 + "  rectRight02:" + rectRight02 + " rectBottom02:" + rectBottom02
        )
        // The border sits padding px inside every side. The 50 px hot zones in onTouch are
        // measured from the view edge, so they reach 25 px inside the border.
        rectLeft = padding.toFloat()
        rectTop = padding.toFloat()
        rectRight = (width - padding).toFloat()
        rectBottom = (height - padding).toFloat()
        canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, borderPaint)
        // The fill is drawn after the stroke, so the grid and corner lines drawn next sit on top
        // of it.
        fillPaint.color = Color.parseColor("#99363636")
        fillPaint.strokeWidth = 4f
        fillPaint.style = Paint.Style.FILL
        canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, fillPaint)
        val left = rectLeft
        val top = rectTop
        val right = rectRight
        val bottom = rectBottom
        linePaint!!.strokeWidth = 1f
        // The grid lines split the box into thirds: for left 25 and right 275 the verticals fall
        // at about 108.3 and 191.7.
        canvas.drawLine(left + (right - left) / 3f, top, left + (right - left) / 3f, bottom, linePaint!!)
        canvas.drawLine(left + (right - left) / 3f * 2, top, left + (right - left) / 3f * 2, bottom, linePaint!!)
        canvas.drawLine(left, top + (bottom - top) / 3f, right, top + (bottom - top) / 3f, linePaint!!)
        canvas.drawLine(left, top + (bottom - top) / 3f * 2, right, top + (bottom - top) / 3f * 2, linePaint!!)
        linePaint!!.strokeWidth = 1f
        // Each corner gets two lines of cornerLength along the border; the horizontal ones start
        // handleOffset / 2 beyond the corner.
        canvas.drawLine(left - handleOffset / 2, top, left + cornerLength, top, linePaint!!)
        canvas.drawLine(left, top, left, top + cornerLength, linePaint!!)
        canvas.drawLine(right + handleOffset / 2, top, right - cornerLength, top, linePaint!!)
        canvas.drawLine(right, top, right, top + cornerLength, linePaint!!)
        canvas.drawLine(left, bottom, left, bottom - cornerLength, linePaint!!)
        canvas.drawLine(left - handleOffset / 2, bottom, left + cornerLength, bottom, linePaint!!)
        canvas.drawLine(right + handleOffset / 2, bottom, right - cornerLength, bottom, linePaint!!)
        canvas.drawLine(right, bottom, right, bottom - cornerLength, linePaint!!)
        // Defaults touchedView to this after the first draw, so the location getters stop
        // returning null even before any touch.
        if (touchedView == null) {
            touchedView = this
        }
    }

    /**
     * 触摸监听
     *
     * @param v
     * @param motionEvent
     * @return
     */
    @SuppressLint(value = ["ClickableViewAccessibility"])
    override fun onTouch(
        v: View,
        motionEvent: MotionEvent
    ): Boolean {
        touchedView = v
        val actionMasked = motionEvent.action
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            // 记录按下时候各个点位置的初始化变量
            oriLeft = v.left + 0
            oriRight = v.right + 0
            oriTop = v.top + 0
            oriBottom = v.bottom + 0
            // Raw coordinates are screen-based and do not shift when layout() moves this view
            // under the finger, so the deltas stay stable.
            lastX = motionEvent.rawX.toInt()
            lastY = motionEvent.rawY.toInt()
            val x = motionEvent.x.toInt()
            val y = motionEvent.y.toInt()
            val left = v.left
            val right = v.right
            val bottom = v.bottom
            val top = v.top
            // rightDis and bottomDis are the distances to the right and bottom edges. Corners are
            // tested before edges, each zone 50 px deep. In a 300x300 view, a touch at x 10, y 280
            // gives bottomDis 20 and picks mode 19; a touch at 150, 150 picks mode 25.
            val rightDis = right - left - x
            val bottomDis = bottom - top - y

            // 判断触摸模式
            if (x < 50 && y < 50) {
                touchMode = 17
            } else if (y < 50 && rightDis < 50) {
                touchMode = 18
            } else if (x < 50 && bottomDis < 50) {
                touchMode = 19
            } else if (rightDis < 50 && bottomDis < 50) {
                touchMode = 20
            } else if (x < 50) {
                touchMode = 22
            } else if (y < 50) {
                touchMode = 21
            } else if (rightDis < 50) {
                touchMode = 24
            } else if (bottomDis < 50) {
                touchMode = 23
            } else {
                touchMode = 25
            }
        }
        when (actionMasked) {
            MotionEvent.ACTION_DOWN -> {}
            MotionEvent.ACTION_MOVE -> {
                // 计算偏移
                val dx = motionEvent.rawX.toInt() - lastX
                val dy = motionEvent.rawY.toInt() - lastY
                // 根据触摸模式做相对应的动作
                when (touchMode) {
                    // Corner modes move two edges at once: 17 left-top, 18 right-top, 19
                    // left-bottom, 20 right-bottom; modes 21 to 24 move top, left, bottom or right
                    // alone.
                    17 -> {
                        adjustLeft(dx)
                        adjustTop(dy)
                    }
                    18 -> {
                        adjustRight(dx)
                        adjustTop(dy)
                    }
                    19 -> {
                        adjustLeft(dx)
                        adjustBottom(dy)
                    }
                    20 -> {
                        adjustRight(dx)
                        adjustBottom(dy)
                    }
                    21 -> adjustTop(dy)
                    22 -> adjustLeft(dx)
                    23 -> adjustBottom(dy)
                    24 -> adjustRight(dx)
                    25 -> {
                        // Mode 25 shifts all four edges together; each clamp also moves the
                        // opposite edge, so width and height are kept.
                        var left = v.left + dx
                        var top = v.top + dy
                        var right = v.right + dx
                        var bottom = v.bottom + dy
                        if (left < -padding) {
                            left = -padding
                            right = left + v.width
                        }
                        if (right > screenWidth + padding) {
                            right = screenWidth + padding
                            left = right - v.width
                        }
                        if (top < -padding) {
                            top = -padding
                            bottom = top + v.height
                        }
                        if (bottom > screenHeight + padding) {
                            bottom = screenHeight + padding
                            top = bottom - v.height
                        }
                        rectLeft02 = left
                        rectTop02 = top
                        rectRight02 = right
                        rectBottom02 = bottom
                        Log.i(
                            "====2",
                            "left:" + left + "  top:" + top + "  right:" + right + "  bottom:" + bottom
                        )
                        v.layout(left, top, right, bottom)
                    }
                }
                // Edge and corner modes lay out from the accumulated ori edges, which already
                // carry every clamp.
                if (touchMode != 25) {
                    // 按调整后的边角位置重新布局
                    rectLeft02 = oriLeft
                    rectTop02 = oriTop
                    rectRight02 = oriRight
                    rectBottom02 = oriBottom
                    Log.i(
                        "====1",
                        "oriLeft:" + oriLeft + "  oriTop:" + oriTop + "  oriRight:" + oriRight + "  oriBottom:" + oriBottom
                    )
                    v.layout(oriLeft, oriTop, oriRight, oriBottom)
                }
                lastX = motionEvent.rawX.toInt()
                lastY = motionEvent.rawY.toInt()
                Log.i("===", "初始化5")
                // Redraws so the border and grid follow the new size.
                invalidate()
            }
            MotionEvent.ACTION_UP -> touchMode = 0
        }
        Log.i("===", "sssss")
        mOnTouchListener.onChanged()
        // Returning true consumes each event, so this view keeps receiving the MOVE and UP of a
        // gesture it saw start.
        return true
    }

    /**
     * The location getters return the drawn border's corners in parent coordinates, or null until
     * onDraw or a touch sets touchedView. For a 300 px square view at left 100, top 200: left-top
     * 124,224; right-top 375,225; right-bottom 375,475; left-bottom 125,475.
     */
    fun getLeftTopLocation(): IntArray? {
        if (touchedView == null) return null
        val i = touchedView!!.left + padding - 1
        val i1 = touchedView!!.top + padding - 1
        Log.e("DragScaleView", "getLeftTopLocation: $i\n$i1")
        return intArrayOf(i,i1)
    }

    fun getRightBottomLocation(): IntArray? {
        if (touchedView == null) return null
        return intArrayOf(
            touchedView!!.left + width - padding,
            touchedView!!.top + height - padding
        )
    }

    fun getRightTopLocation(): IntArray? {
        if (touchedView == null) return null
        val i =
            touchedView!!.left + width - padding
        val i1 =
            touchedView!!.top + padding
        Log.e("DragScaleView", "getLeftTopLocation: $i\n$i1")
        return intArrayOf(i,i1)
    }

    fun getLeftBottomLocation(): IntArray? {
        if (touchedView == null) return null
        return intArrayOf(
            touchedView!!.left + padding,
            touchedView!!.top + height - padding
        )
    }

    /**
     * Changes the bounds that later drags and zooms clamp to, then recolours the border and lines;
     * every constructor runs init, so linePaint is set here.
     */
    fun setScreenSizeAndColor(
        width: Int,
        height: Int,
        color: Int
    ) {
        screenHeight = height
        screenWidth = width
        borderPaint.color = color
        linePaint!!.color = color
        invalidate()
    }

    /**
     * Inner width of the drawn box, matching rectRight - rectLeft: a 300 px wide view gives 250.
     */
    fun getCutWidth(): Int {
        return width - padding * 2
    }

    fun getCutHeight(): Int {
        return height - padding * 2
    }

    /** Gives the view this size in its parent. */
    fun setDefaultLayoutParams(width: Int, height: Int) {
        // Returns without change when the view has no layout params yet; assigning layoutParams
        // back makes the new size take effect.
        val params = layoutParams ?: return
        params.width = width
        params.height = height
        layoutParams = params
    }

    /** Scales the frame about its centre, as a drag of its corners would, keeping the minimum size. */
    fun zoomModule(scale: Float) {
        // The centre is in parent coordinates. Example: left 100, right 400 and scale 0.4 give
        // 120, raised to the 150 px minimum, so l is 175 and r is 325.
        val centerX = (left + right) / 2
        val centerY = (top + bottom) / 2
        val w = (width * scale).toInt().coerceAtLeast(padding * 2 + 100)
        val h = (height * scale).toInt().coerceAtLeast(padding * 2 + 100)
        val l = (centerX - w / 2).coerceAtLeast(-padding)
        val t = (centerY - h / 2).coerceAtLeast(-padding)
        var r = (centerX + w / 2).coerceAtMost(screenWidth + padding)
        var b = (centerY + h / 2).coerceAtMost(screenHeight + padding)
        // The size floor is applied again after the bound clamps, so the minimum still holds when
        // a clamp has cut one side.
        if (r - l < padding * 2 + 100) {
            r = l + padding * 2 + 100
        }
        if (b - t < padding * 2 + 100) {
            b = t + padding * 2 + 100
        }
        // Positions the view without updating the ori or rect*02 fields or calling the
        // ChangeListener; the next ACTION_DOWN reads the bounds again.
        layout(l, t, r, b)
        invalidate()
    }
}
