/*
 * Paints a full-screen background rectangle and clears the current target's shape out of it with a
 * CLEAR-mode paint, drawn on the hardware layer set in init. startSpotlight and finishSpotlight
 * fade the view's alpha, while startTarget swaps in the overlay child and animates shapeValue from
 * 0 to 1, redrawing each frame.
 */
package com.takusemba.spotlight

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.annotation.ColorInt

/**
 * Stand-in for com.takusemba:spotlight's SpotlightView (the library is not served): a full-screen
 * layer of [backgroundColor] with the current target's shape cut out and its overlay view on top.
 */
class SpotlightView(context: Context, @ColorInt backgroundColor: Int) : FrameLayout(context) {

    private val backgroundPaint = Paint().apply { color = backgroundColor }
    private val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private var target: Target? = null
    private var shapeValue = 0f

    init {
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
        target?.let { it.shape.draw(canvas, it.anchor, shapeValue, shapePaint) }
    }

    fun startSpotlight(duration: Long, interpolator: TimeInterpolator, listener: Animator.AnimatorListener) =
        fade(0f, 1f, duration, interpolator, listener)

    fun finishSpotlight(duration: Long, interpolator: TimeInterpolator, listener: Animator.AnimatorListener) =
        fade(1f, 0f, duration, interpolator, listener)

    fun startTarget(target: Target) {
        removeAllViews()
        target.overlay?.let { addView(it, MATCH_PARENT, MATCH_PARENT) }
        this.target = target
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = target.shape.duration
            interpolator = target.shape.interpolator
            addUpdateListener {
                shapeValue = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    private fun fade(from: Float, to: Float, duration: Long, interpolator: TimeInterpolator, listener: Animator.AnimatorListener) {
        ObjectAnimator.ofFloat(this, "alpha", from, to).apply {
            this.duration = duration
            this.interpolator = interpolator
            addListener(listener)
            start()
        }
    }

    internal fun onEnd(action: () -> Unit) = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) = action()
    }
}
