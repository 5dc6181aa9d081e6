package com.takusemba.spotlight.shape

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator

// Stand-in for com.takusemba:spotlight's shapes (the library is not served).

interface Shape {
    val duration: Long
    val interpolator: TimeInterpolator

    /** Draws the hole at [point]; [value] runs from 0 to 1 while the target opens. */
    fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint)
}

class Circle @JvmOverloads constructor(
    private val radius: Float,
    override val duration: Long = 500L,
    override val interpolator: TimeInterpolator = DecelerateInterpolator(2f)
) : Shape {
    override fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) {
        canvas.drawCircle(point.x, point.y, value * radius, paint)
    }
}
