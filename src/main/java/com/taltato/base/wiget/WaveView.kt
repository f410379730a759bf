package com.taltato.base.wiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Ripple of circles around the view's centre: while started, a new circle appears every
 * SPEED ms at the initial radius and grows to the maximum radius over DURATION ms, fading out.
 * setMovePosition moves the centre up by the given offset, following a moved image.
 */
class WaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val interpolator = LinearInterpolator()
    // Start times of the circles still growing
    private val circles = ArrayList<Long>()
    private var initialRadius = 0f
    private var maxRadius = 0f
    private var moveY = 0f
    private var running = false
    private var duration = DURATION
    private var speed = SPEED

    private val createCircle = object : Runnable {
        override fun run() {
            if (running) {
                circles.add(System.currentTimeMillis())
                invalidate()
                postDelayed(this, speed)
            }
        }
    }

    fun setStyle(strokeWidth: Int) {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
    }

    fun setStyle(strokeWidth: Float) {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
    }

    /** How long one circle takes to grow out, in ms. */
    fun setDuration(duration: Long) {
        this.duration = duration
    }

    /** How often a new circle starts, in ms. */
    fun setSpeed(speed: Int) {
        this.speed = speed.toLong()
    }

    fun setColor(color: Int) {
        paint.color = color
    }

    fun setInitialRadius(radius: Float) {
        initialRadius = radius
    }

    fun setMaxRadius(radius: Float) {
        maxRadius = radius
    }

    fun setMovePosition(offset: Float) {
        moveY = offset
        invalidate()
    }

    fun start() {
        if (!running) {
            running = true
            createCircle.run()
        }
    }

    /** No new circles start; the ones on screen grow out. */
    fun stop() {
        running = false
        removeCallbacks(createCircle)
    }

    fun stopWave() = stop()

    fun stopAnimation() = stop()

    fun release() = stop()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val now = System.currentTimeMillis()
        val max = if (maxRadius > 0f) maxRadius else Math.min(width, height) / 2f
        val color = paint.color
        val iterator = circles.iterator()
        while (iterator.hasNext()) {
            val fraction = (now - iterator.next()).toFloat() / duration
            if (fraction >= 1f) {
                iterator.remove()
                continue
            }
            val progress = interpolator.getInterpolation(fraction)
            paint.alpha = ((1f - progress) * Color.alpha(color)).toInt()
            canvas.drawCircle(width / 2f, height / 2f - moveY, initialRadius + (max - initialRadius) * progress, paint)
        }
        paint.color = color
        if (circles.isNotEmpty()) {
            postInvalidateDelayed(16)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    companion object {
        private const val DURATION = 2000L
        private const val SPEED = 500L
    }
}
