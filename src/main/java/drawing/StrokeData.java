/*
 * Mutable holder of one stroke's drawing settings; nothing is validated, so any colour int or
 * width is stored as given.
 */
package drawing;

import android.graphics.Path;

/**
 * One stroke of the sketch canvas: its path (null for a tap drawn without one), paint colour,
 * width and shadow layer.
 */
public final class StrokeData {
    public Path path;
    public int color;
    public float strokeWidth;
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;

    public StrokeData(Path path, int color, float strokeWidth, float shadowRadius, float shadowDx, float shadowDy) {
        this.path = path;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.shadowRadius = shadowRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
    }

    /**
     * Leaves path null and passes the other five values through unchanged, in the same order as
     * the full constructor.
     */
    public StrokeData(int color, float strokeWidth, float shadowRadius, float shadowDx, float shadowDy) {
        this(null, color, strokeWidth, shadowRadius, shadowDx, shadowDy);
    }
}
