// Stands in for the spotlight library (com.takusemba:spotlight), not served here: only the members the app calls.
package com.takusemba.spotlight.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

/** The hole cut into the dimmed background around a target's anchor. */
interface Shape {
    fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint)
}
