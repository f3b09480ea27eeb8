// Stands in for the spotlight library (com.takusemba:spotlight), not served here: only the members the app calls.
package com.takusemba.spotlight

import android.graphics.PointF
import android.view.View
import com.takusemba.spotlight.shape.Circle
import com.takusemba.spotlight.shape.Shape

/** One highlighted place: an anchor point on screen, the hole's shape and an optional overlay view. */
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

        fun setAnchor(x: Float, y: Float): Builder = apply { anchor = PointF(x, y) }
        fun setShape(shape: Shape): Builder = apply { this.shape = shape }
        fun setOverlay(overlay: View): Builder = apply { this.overlay = overlay }
        fun setOnTargetListener(listener: OnTargetListener): Builder = apply { this.listener = listener }
        fun build(): Target = Target(anchor, shape, overlay, listener)
    }
}
