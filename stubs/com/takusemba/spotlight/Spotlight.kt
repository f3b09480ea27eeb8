// Stands in for the spotlight library (com.takusemba:spotlight), not served here: only the members the app calls.
package com.takusemba.spotlight

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat

/**
 * A dimmed full-screen layer over the activity's decor view, with a hole at the current target's
 * anchor and the target's overlay view on top. start() shows the first target, next() the
 * following one, finish() removes the layer.
 */
class Spotlight private constructor(
    private val container: ViewGroup,
    private val targets: List<Target>,
    private val backgroundColor: Int,
    private val duration: Long,
    private val interpolator: TimeInterpolator,
    private val listener: OnSpotlightListener?
) {
    private var index = -1
    private var layer: SpotlightView? = null

    /**
     * The dimmed layer appears at once and only the first hole animates; the spotlight library
     * first fades the layer in over the set duration.
     */
    fun start() {
        if (layer != null) return
        val view = SpotlightView(container.context, backgroundColor)
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layer = view
        listener?.onStarted()
        next()
    }

    /**
     * The old target's hole vanishes at once before the new one grows; the spotlight library
     * animates the current target closed before showing the next.
     */
    fun next() {
        val view = layer ?: return
        if (index in targets.indices) targets[index].listener?.onEnded()
        index++
        if (index !in targets.indices) {
            finish()
            return
        }
        val target = targets[index]
        view.show(target)
        target.listener?.onStarted()
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = this@Spotlight.duration
            interpolator = this@Spotlight.interpolator
            addUpdateListener { view.value = it.animatedValue as Float; view.invalidate() }
            start()
        }
    }

    /**
     * Removes the layer at once; the spotlight library fades it out over the set duration and only
     * then removes it and calls onEnded.
     */
    fun finish() {
        val view = layer ?: return
        if (index in targets.indices) targets[index].listener?.onEnded()
        container.removeView(view)
        layer = null
        listener?.onEnded()
    }

    private class SpotlightView(context: Context, private val dimColor: Int) : FrameLayout(context) {
        var value = 0f
        private var target: Target? = null
        private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        private val location = IntArray(2)

        init {
            setWillNotDraw(false)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            isClickable = true
        }

        fun show(target: Target) {
            removeAllViews()
            this.target = target
            target.overlay?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                addView(it, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            }
            value = 0f
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.drawColor(dimColor)
            val t = target ?: return
            // Anchors are screen coordinates; the layer may not start at the screen's top left.
            getLocationOnScreen(location)
            val point = android.graphics.PointF(t.anchor.x - location[0], t.anchor.y - location[1])
            t.shape.draw(canvas, point, value, holePaint)
        }
    }

    class Builder(private val activity: Activity) {
        private var targets: List<Target> = emptyList()
        private var backgroundColor = Color.argb(0xB0, 0, 0, 0)
        private var duration = 1000L
        private var interpolator: TimeInterpolator = DecelerateInterpolator(2f)
        private var listener: OnSpotlightListener? = null

        fun setTargets(targets: List<Target>): Builder = apply { this.targets = targets }
        fun setBackgroundColorRes(colorRes: Int): Builder =
            apply { backgroundColor = ContextCompat.getColor(activity, colorRes) }
        fun setDuration(duration: Long): Builder = apply { this.duration = duration }
        fun setAnimation(interpolator: TimeInterpolator): Builder = apply { this.interpolator = interpolator }
        fun setOnSpotlightListener(listener: OnSpotlightListener): Builder = apply { this.listener = listener }
        fun build(): Spotlight = Spotlight(
            activity.window.decorView as ViewGroup, targets, backgroundColor, duration, interpolator, listener
        )
    }
}
