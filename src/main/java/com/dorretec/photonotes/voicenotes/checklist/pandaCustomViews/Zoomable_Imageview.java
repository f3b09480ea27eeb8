/*
 * Pinch and drag zoom for an image view, built on one Matrix. fitToView sets the fitted base
 * whenever the drawable or the size changes; the scale listener multiplies it about the pinch
 * centre and drags translate it. keepInside corrects the result after each change. scale is
 * relative to the fitted picture, so 1 means fitted, not the image's own pixels. onTouchEvent
 * feeds every event to the scale detector before its own drag handling.
 */
package com.dorretec.photonotes.voicenotes.checklist.pandaCustomViews;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The full-screen image of the note's image viewer (R.id.image in items_view_pager): the picture is
 * fitted to the view, can be pinch-zoomed between 1x and 4x and dragged while zoomed. While not
 * zoomed it leaves horizontal swipes to the ViewPager.
 */
public class Zoomable_Imageview extends AppCompatImageView {
    /**
     * Upper bound of scale, as a multiple of the fitted size.
     */
    private static final float MAX_SCALE = 4f;
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final PointF last = new PointF();
    /**
     * Zoom relative to the fit, kept between 1 and MAX_SCALE. fitToView resets it to 1.
     */
    private float scale = 1f;
    /**
     * True between a down event and the following up or cancel.
     */
    private boolean dragging;

    public Zoomable_Imageview(Context context) {
        this(context, null);
    }

    public Zoomable_Imageview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Zoomable_Imageview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // MATRIX makes the view draw through setImageMatrix, which every change in this class
        // relies on.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Example: scale 3.5 with a factor of 1.5 would give 5.25, which is clamped to 4.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                // This is the step actually applied, here 4 / 3.5 ≈ 1.14, so scale and the matrix
                // stay in step at the limit.
                factor = target / scale;
                scale = target;
                // Scaling about the focus point keeps the spot between the fingers still.
                drawMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture starts fitted. The super call comes first so that getDrawable returns the
        // new picture.
        fitToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any size change refits the picture and drops the zoom.
        fitToView();
    }

    /** Centres the picture and fits it inside the view, back at 1x. */
    private void fitToView() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        scale = 1f;
        drawMatrix.reset();
        // Without a drawable, a laid-out size or a positive intrinsic size (colour drawables
        // report -1), the matrix stays the identity.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            // CENTER scales evenly to fit and centres the result. Example: a 2000 x 1000 picture
            // in a 1000 x 1000 view is scaled by 0.5 and drawn 1000 x 500, with 250 px above and
            // below.
            drawMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(drawMatrix);
    }

    /** Keeps the zoomed picture covering the view (or centred where it is smaller than the view). */
    private void keepInside() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            setImageMatrix(drawMatrix);
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // rect now holds where the picture lands on screen.
        drawMatrix.mapRect(rect);
        float dx = 0f;
        float dy = 0f;
        // Example with a view 1000 wide: an 800-wide picture at left 50 moves by 50 and is centred
        // at 100. A 2000-wide picture at left 30 moves by -30, so no gap shows on the left. A
        // 2000-wide picture ending at right 900 moves by 100 to the right edge.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        // The same rules apply vertically.
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        drawMatrix.postTranslate(dx, dy);
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so pinches are tracked even during a drag.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging pans only when zoomed and while no pinch is running, so a pinch does
                // not also move the picture.
                if (dragging && scale > 1f && !scaleDetector.isInProgress()) {
                    drawMatrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    keepInside();
                }
                // last is updated on every move, whether or not it pans, so the next drag step
                // starts from the finger's current spot and does not jump.
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        // While zoomed, keep the gesture from the ViewPager so dragging pans the picture.
        if (getParent() != null) {
            // This is set on every event, so the parent's right to intercept follows the scale as
            // it changes mid-gesture.
            getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        }
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        return true;
    }
}
