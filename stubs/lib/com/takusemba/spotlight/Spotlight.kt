/*
 * Adds the dimming view to the container when built, fades it in on start and then shows the first
 * target; finish ends the current target's listener, fades the view out, removes it and reports
 * the end. With no targets, start goes straight to that fade-out.
 */
package com.takusemba.spotlight

import android.animation.TimeInterpolator
import android.app.Activity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Stand-in for com.takusemba:spotlight's Spotlight (the library is not served): puts [spotlight]
 * over [container], fades it in, then shows the targets one at a time; [finish] fades it out and
 * removes it.
 */
class Spotlight(
    private val spotlight: SpotlightView,
    private val targets: Array<Target>,
    private val duration: Long,
    private val interpolator: TimeInterpolator,
    private val container: ViewGroup,
    private val spotlightListener: OnSpotlightListener?
) {
    private var currentIndex = -1

    init {
        container.addView(spotlight, MATCH_PARENT, MATCH_PARENT)
    }

    fun start() {
        spotlightListener?.onStarted()
        spotlight.startSpotlight(duration, interpolator, spotlight.onEnd { show(0) })
    }

    private fun show(index: Int) {
        if (currentIndex in targets.indices) targets[currentIndex].listener?.onEnded()
        if (index !in targets.indices) {
            finishSpotlight()
            return
        }
        currentIndex = index
        spotlight.startTarget(targets[index])
        targets[index].listener?.onStarted()
    }

    fun finish() = show(targets.size)

    private fun finishSpotlight() {
        currentIndex = targets.size
        spotlight.finishSpotlight(duration, interpolator, spotlight.onEnd {
            container.removeView(spotlight)
            spotlightListener?.onEnded()
        })
    }

    class Builder(private val activity: Activity) {
        private var targets: Array<Target> = emptyArray()
        private var duration = 1000L
        private var interpolator: TimeInterpolator = DecelerateInterpolator(2f)
        @ColorInt private var backgroundColor = 0xB3000000.toInt()
        private var container: ViewGroup? = null
        private var listener: OnSpotlightListener? = null

        fun setTargets(vararg targets: Target): Builder = apply { this.targets = arrayOf(*targets) }
        fun setDuration(duration: Long): Builder = apply { this.duration = duration }
        fun setAnimation(interpolator: TimeInterpolator): Builder = apply { this.interpolator = interpolator }
        fun setBackgroundColorRes(@ColorRes color: Int): Builder =
            apply { backgroundColor = ContextCompat.getColor(activity, color) }
        fun setContainer(container: ViewGroup): Builder = apply { this.container = container }
        fun setOnSpotlightListener(listener: OnSpotlightListener): Builder = apply { this.listener = listener }

        fun build(): Spotlight {
            val view = SpotlightView(activity, backgroundColor)
            val parent = container ?: activity.window.decorView as ViewGroup
            return Spotlight(view, targets, duration, interpolator, parent, listener)
        }
    }
}
