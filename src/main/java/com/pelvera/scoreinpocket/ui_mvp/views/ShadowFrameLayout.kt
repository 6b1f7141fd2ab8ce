package com.pelvera.scoreinpocket.ui_mvp.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame that draws an inner shadow along each edge, over its children, fading from the edge
 * inwards. Each side has its own height in pixels; 0 draws no shadow on that side.
 */
class ShadowFrameLayout : FrameLayout {
    companion object {
        private const val SHADOW_COLOR = 0x66000000
    }

    private val mShadowPaint = Paint()

    /**
     * Ordered left, top, right, bottom, as in setShadowsHeight.
     */
    private var mShadowsHeight = IntArray(4)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setShadowsHeight(leftHeight: Int, topHeight: Int, rightHeight: Int, bottomHeight: Int) {
        mShadowsHeight = intArrayOf(leftHeight, topHeight, rightHeight, bottomHeight)
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()
        val (leftHeight, topHeight, rightHeight, bottomHeight) = mShadowsHeight.map { it.toFloat() }

        drawShadow(canvas, 0f, 0f, leftHeight, 0f, 0f, 0f, leftHeight, height)
        drawShadow(canvas, 0f, 0f, 0f, topHeight, 0f, 0f, width, topHeight)
        drawShadow(canvas, width, 0f, width - rightHeight, 0f, width - rightHeight, 0f, width, height)
        drawShadow(canvas, 0f, height, 0f, height - bottomHeight, 0f, height - bottomHeight, width, height)
    }

    /**
     * Fills the rectangle with a gradient from the shadow colour at (fromX, fromY) to transparent
     * at (toX, toY). Nothing is drawn when both points are the same, that is for a height of 0.
     */
    private fun drawShadow(canvas: Canvas, fromX: Float, fromY: Float, toX: Float, toY: Float,
                           left: Float, top: Float, right: Float, bottom: Float) {
        if (fromX == toX && fromY == toY) {
            return
        }
        mShadowPaint.shader = LinearGradient(fromX, fromY, toX, toY, SHADOW_COLOR, Color.TRANSPARENT, Shader.TileMode.CLAMP)
        canvas.drawRect(left, top, right, bottom, mShadowPaint)
    }
}
