// Stand-in for DayNightSwitch (com.mahfa.dnswitch), which is not served here: a small working
// day/night toggle with the members the app calls (setIsNight, isNight, setListener).
package com.mahfa.dnswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DayNightSwitch extends View {
    private static final int DAY_TRACK = Color.rgb(135, 206, 235);
    private static final int NIGHT_TRACK = Color.rgb(44, 62, 80);
    private static final int DAY_KNOB = Color.rgb(255, 204, 0);
    private static final int NIGHT_KNOB = Color.rgb(236, 240, 241);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean isNight;
    private DayNightSwitchListener listener;

    public DayNightSwitch(Context context) {
        this(context, null);
    }

    public DayNightSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayNightSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // A tap flips the mode and tells the listener.
        setOnClickListener(v -> setIsNight(!isNight, true));
    }

    public boolean isNight() {
        return isNight;
    }

    /** Sets the mode without telling the listener. */
    public void setIsNight(boolean isNight) {
        setIsNight(isNight, false);
    }

    public void setIsNight(boolean isNight, boolean triggerListener) {
        this.isNight = isNight;
        invalidate();
        if (triggerListener && listener != null) {
            listener.onSwitch(isNight);
        }
    }

    public void setListener(DayNightSwitchListener listener) {
        this.listener = listener;
    }

    /**
     * Draws a flat rounded track and a round knob, and a change of mode shows at once with no
     * animation; the DayNightSwitch library animates between day and night.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = height / 2f;
        track.set(left, top, left + width, top + height);
        paint.setColor(isNight ? NIGHT_TRACK : DAY_TRACK);
        canvas.drawRoundRect(track, radius, radius, paint);
        float knobRadius = radius * 0.8f;
        float knobX = isNight ? left + width - radius : left + radius;
        paint.setColor(isNight ? NIGHT_KNOB : DAY_KNOB);
        canvas.drawCircle(knobX, top + radius, knobRadius, paint);
    }
}
