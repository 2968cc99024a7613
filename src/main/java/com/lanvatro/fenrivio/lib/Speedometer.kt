/*
 * Custom view that draws a 260-degree gauge track and a fill arc in proportion to the current
 * value, animating between values. A linear scale ties the value to an angle, from 16 at angle 220
 * to maxSpeed at angle -40. animateSpeed turns both ends into angles, the animator drives
 * speedAngle, updateSpeed maps it back to speed, and onDraw sweeps the fill by 220 minus
 * speedAngle. onMeasure forces a square, and onSizeChanged sizes the arc box from the width.
 */
package com.lanvatro.fenrivio.lib

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.graphics.toColorInt

import com.lanvatro.fenrivio.R

class Speedometer(context: Context, attrs: AttributeSet?) : View(
    context, attrs, 0
) {
    /**
     * Shared box for both arcs, inset by half the stroke width so the rounded stroke stays inside
     * the view.
     */
    private val arcBounds: RectF = RectF()
    private val innerBounds: RectF = RectF()

    /**
     * Angle 220 means speed 16 and an empty fill; with maxSpeed 30, angle -40 means speed 30 and a
     * full 260-degree fill.
     */
    private var speedAngle = 220f
    private var speed = 16
    private var maxSpeed = 30
        set(value) {
            field = value
            invalidate()
        }

    private var borderSize = 36f
        set(value) {
            field = value
            borderPaint.strokeWidth = value
            fillPaint.strokeWidth = value
            invalidate()
        }
    private var textGap = 100f
        set(value) {
            field = value
            invalidate()
        }
    private var borderColor = "#3E74FF".toColorInt()
        set(value) {
            field = value
            borderPaint.color = value
            tickPaint.color = value
            tickPaintButt.color = value
            tickPaintOuter.color = value
            invalidate()
        }
    var fillColor = "#0CEBEB".toColorInt()
        set(value) {
            field = value
            fillPaint.color = value
            invalidate()
        }
    private var tempTextColor = "#3E74FF".toColorInt()
        set(value) {
            field = value
            tempTextPaint.color = value
            invalidate()
        }
    var textColor = "#3E74FF".toColorInt()
        set(value) {
            field = value
            textPaint.color = value
            metricTextPaint.color = value
            invalidate()
        }
    private var metricText = "℃"
        set(value) {
            field = value
            invalidate()
        }

    private val borderPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = borderColor
        strokeWidth = borderSize
        strokeCap = Paint.Cap.ROUND
    }

    private val fillPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = fillColor
        strokeWidth = borderSize
        strokeCap = Paint.Cap.ROUND
    }

    private val tickPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = borderColor
        strokeWidth = 4f
        strokeCap = Paint.Cap.ROUND
    }

    private val tickPaintButt = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = borderColor
        strokeWidth = 8f
        strokeCap = Paint.Cap.BUTT
    }

    private val tickPaintOuter = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = borderColor
        strokeWidth = 8f
        strokeCap = Paint.Cap.BUTT
    }

    private val textPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = textColor
        textSize = 40f
    }

    private val tempTextPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = tempTextColor
        textSize = 180f
    }

    private val metricTextPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = textColor
        textSize = 100f
    }

    private val animator = ValueAnimator.ofFloat().apply {
        interpolator = AccelerateDecelerateInterpolator()
    }

    /**
     * Must stay below the paint declarations, because Kotlin runs initializers in source order and
     * the setters called here write into those paints. fillColor and textColor fall back to the
     * border color just read, not to their own defaults.
     */
    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.Speedometer, 0, 0).apply {
            try {
                maxSpeed = getInt(3, maxSpeed)
                borderSize = getDimension(1, borderSize)
                textGap = getDimension(6, textGap)
                val tempMetricText = getString(4)
                metricText = tempMetricText ?: metricText

                borderColor = getColor(0, borderColor)
                fillColor = getColor(2, borderColor)
                textColor = getColor(5, borderColor)

            } catch (_: Exception) {

            } finally {
                // In finally, so the TypedArray is released even when a read throws and the
                // exception is swallowed.
                recycle()
            }

        }
    }

    /**
     * Inverse of the mapping in animateSpeed. With maxSpeed 30, angle 90 gives
     * (90-220)*(14/-260)+16 = 23, and toInt drops any fraction.
     */
    private fun updateSpeed(it: ValueAnimator) {
        speedAngle = it.animatedValue as Float
        speed = ((speedAngle - 220) * ((maxSpeed - 16) / -260f) + 16).toInt()
        invalidate()
    }

    /**
     * With maxSpeed 30, going from speed 16 to 23 animates the angle from 220 to -260/14*7+220 =
     * 90, so the fill sweep grows from 0 to 130 degrees over duration milliseconds.
     */
    private fun animateSpeed(targetSpeed: Int, duration: Long) {
        animator.apply {
            setFloatValues(
                -260f / (maxSpeed - 16) * (speed - 16) + 220,
                -260f / (maxSpeed - 16) * (targetSpeed - 16) + 220
            )
            addUpdateListener {
                updateSpeed(it)
            }
            addListener(object : AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {}

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })
            this.duration = duration
            start()
        }
    }

    /**
     * Canvas angles run clockwise from three o'clock, so a start of 140 and a sweep of 260 ends at
     * 40 and leaves a 100-degree gap centred on the bottom.
     */
    override fun onDraw(canvas: Canvas) {

        // Desenha o arco maior
        canvas.drawArc(
            arcBounds,
            140f,
            260f,
            false,
            borderPaint
        )


        // Desenha o arco interior
        canvas.drawArc(
            arcBounds,
            140f,
            220f - speedAngle,
            false,
            fillPaint
        )

    }

    /**
     * Example: width exactly 600 and height at most 400 give resolveSize(600, heightSpec) = 400,
     * so the view measures 400 by 400.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Força a altura a ter o mesmo valor da largura
        val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) MeasureSpec.getSize(heightMeasureSpec) else measuredWidth
        val size = minOf(width, resolveSize(width, heightMeasureSpec))
        setMeasuredDimension(size, size)
    }

    /**
     * Both boxes use width on each axis and rely on the square size from onMeasure.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Define os limites do arco com margem
        arcBounds.set(
            borderSize / 2f,
            borderSize / 2f,
            width - (borderSize / 2f),
            width - (borderSize / 2f)
        )


        innerBounds.set(
            borderSize + 10f,
            borderSize + 10f,
            width - (borderSize + 10f),
            width - (borderSize + 10f)
        )


    }

    private val centerY: Float
        get() = height / 2f
    private val centerX: Float
        get() = width / 2f

    companion object {
        /** Static form the screens call: animates [view] from its current value to [targetSpeed]. */
        @JvmStatic
        fun animateSpeed(view: Speedometer, targetSpeed: Int, duration: Long) = view.animateSpeed(targetSpeed, duration)
    }

}
