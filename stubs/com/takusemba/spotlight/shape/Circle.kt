// Stands in for the spotlight library (com.takusemba:spotlight), not served here: only the members the app calls.
package com.takusemba.spotlight.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

/** A circular hole of the given radius (px) around the anchor; value (0..1) grows it in. */
class Circle(val radius: Float) : Shape {
    override fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) {
        canvas.drawCircle(point.x, point.y, radius * value, paint)
    }
}
