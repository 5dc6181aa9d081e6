package com.takusemba.spotlight

import android.graphics.PointF
import android.view.View
import com.takusemba.spotlight.shape.Circle
import com.takusemba.spotlight.shape.Shape

// Stand-in for com.takusemba:spotlight's Target and listeners (the library is not served).

interface OnTargetListener {
    fun onStarted()
    fun onEnded()
}

interface OnSpotlightListener {
    fun onStarted()
    fun onEnded()
}

/** One highlighted spot: where it is, its shape, and the view laid over the screen meanwhile. */
class Target(
    val anchor: PointF,
    val shape: Shape,
    val overlay: View?,
    val listener: OnTargetListener?
) {
    class Builder {
        private var anchor = PointF(0f, 0f)
        private var shape: Shape = Circle(100f)
        private var overlay: View? = null
        private var listener: OnTargetListener? = null

        fun setAnchor(anchor: PointF): Builder = apply { this.anchor = anchor }
        fun setShape(shape: Shape): Builder = apply { this.shape = shape }
        fun setOverlay(overlay: View): Builder = apply { this.overlay = overlay }
        fun setOnTargetListener(listener: OnTargetListener): Builder = apply { this.listener = listener }
        fun build() = Target(anchor, shape, overlay, listener)
    }
}
