/*
 * Provides a freehand drawing surface: touch events build a smoothed Path that is stored as a
 * StrokeData entry in the strokes list on finger lift, and onDraw replays that list and then the
 * path still being drawn. The pen setters change the shared Paint and also append an entry
 * carrying the new settings, and onDraw applies each entry's settings in order. As a result, the
 * live path and the next saved stroke take the colour, width and shadow of the last entry.
 * getBitmap and getBytes export a snapshot of the parent view.
 */
package com.dorretec.photonotes.voicenotes.checklist.pandaCustomViews.canvas;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import drawing.StrokeData;

public class CanvasPad extends View {
    public Canvas pointCanvas;
    public Paint paint;
    public ArrayList<StrokeData> strokes;
    public ArrayList<StrokeData> undoStack;
    public ArrayList<StrokeData> redoStack;
    /**
     * Minimum move in pixels, on either axis, before a MOVE sample extends the path.
     */
    public float touchSlop = 4;
    public float strokeWidth = 5;
    public VelocityTracker velocityTracker = null;
    public float lastX;
    public float lastY;
    public Path currentPath;
    /**
     * All zero means no shadow; setshadowLayer switches between zero and 8 for all three.
     */
    public float shadowRadius = 0, shadowDx = 0, shadowDy = 0;

    public CanvasPad(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokes = new ArrayList<>();
        undoStack = new ArrayList<>();
        redoStack = new ArrayList<>();
        currentPath = new Path();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, Color.LTGRAY);
        paint.setStrokeWidth(strokeWidth);

        pointCanvas = new Canvas();
        setWillNotDraw(false);
    }


    public final int getUndoCount() {
        return undoStack.size();
    }

    public final int getRedoCount() {
        return redoStack.size();
    }

    public Bitmap getBitmap() {
        View v = (View) getParent();
        // The parent is captured at its current size, so the parent's own drawing and any other
        // children appear in the image, not just the strokes.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return b;
    }

    @SuppressLint("WrongThread")
    public byte[] getBytes() {
        byte[] byteFormat = null;
        Bitmap b = getBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        b.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byteFormat = stream.toByteArray();
        return byteFormat;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The paint is reset from every entry, including ones without a path. Whatever the last
        // entry set is what currentPath below is drawn with and what ACTION_UP records.
        if (strokes.size() > 0) {
            for (int position = 0; position < strokes.size(); position++) {
                paint.setColor(strokes.get(position).color);
                paint.setStrokeWidth(strokes.get(position).strokeWidth);
                paint.setShadowLayer(strokes.get(position).shadowRadius, strokes.get(position).shadowDx, strokes.get(position).shadowDy, Color.LTGRAY);
                Log.d("DRAW", "Position :" + position + "  Paint ; " + paint.getColor());
                if (strokes.get(position).path != null) {
                    canvas.drawPath(strokes.get(position).path, paint);
                }
            }
        }
        canvas.drawPath(currentPath, paint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        int index = event.getActionIndex();
        int action = event.getActionMasked();
        int pointerId = event.getPointerId(index);
        final float xPos = event.getX();
        final float yPos = event.getY();
        // The switch uses the unmasked action, so only single-pointer down, move and up reach the
        // cases. A second finger's events go to default.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                velocityTracker.addMovement(event);
                currentPath.reset();
                currentPath.moveTo(xPos, yPos);
                lastX = xPos;
                lastY = yPos;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                velocityTracker.addMovement(event);

                velocityTracker.computeCurrentVelocity(1000);

                final float dx = Math.abs(xPos - lastX);
                final float dy = Math.abs(yPos - lastY);

                if (dx >= touchSlop || dy >= touchSlop) {
                    Log.d("move", "TouchMove: \n" +
                            "x = " + dx + "  y = " + dy);

                    // The previous point becomes the control point and the midpoint becomes the
                    // end, which smooths the curve. For example, with last (10,10) and new
                    // (20,14), dx is 10 and at least 4, so it curves to (15,12) with control
                    // (10,10).
                    currentPath.quadTo(lastX, lastY, (xPos + lastX) / 2, (yPos + lastY) / 2);
                    lastX = xPos;
                    lastY = yPos;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // A path holding only the moveTo from ACTION_DOWN counts as empty, so a tap with
                // no accepted move takes the else branch.
                if (!currentPath.isEmpty()) {
                    // Closes the gap between the last midpoint end and the last accepted point.
                    currentPath.lineTo(lastX, lastY);
                    StrokeData stroke = new StrokeData(currentPath, paint.getColor(), paint.getStrokeWidth(), shadowRadius, shadowDx, shadowDy);
                    strokes.add(stroke);
                    // The undo entry is the same object just added to strokes, and a new stroke
                    // empties redo.
                    undoStack.add(strokes.get(strokes.size() - 1));
                    redoStack.clear();
                    // A fresh Path keeps the saved stroke from being cleared by the reset below or
                    // changed by the next gesture.
                    currentPath = new Path();
                } else {
                    pointCanvas.drawPoint(lastX, lastY, paint);
                }
                currentPath.reset();
                // The gesture is over: the pooled tracker goes back, and the next ACTION_DOWN
                // obtains one again.
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            }
            default:
                // Other actions are consumed without redrawing
                return true;
        }

        // Only DOWN, MOVE and UP reach this redraw.
        invalidate();
        return true;
    }


    public void setColor(int colorID) {
        paint.setColor(colorID);
        // The appended entry carries the current colour, width and shadow, so the next onDraw
        // leaves the paint in this state for the live and next stroke.
        StrokeData stroke = new StrokeData(paint.getColor(), paint.getStrokeWidth(), shadowRadius, shadowDx, shadowDy);
        strokes.add(stroke);
    }

    public void setLineThickness(float value) {
        paint.setStrokeWidth(value);
        StrokeData stroke = new StrokeData(paint.getColor(), paint.getStrokeWidth(), shadowRadius, shadowDx, shadowDy);
        strokes.add(stroke);
    }

    public void setshadowLayer(Boolean value) {
        if (value) {
            // The radius and both offsets are set to 8, which casts the light grey shadow down and
            // to the right.
            shadowRadius = 8;
            shadowDx = 8;
            shadowDy = 8;
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, Color.LTGRAY);
            StrokeData stroke = new StrokeData(paint.getColor(), paint.getStrokeWidth(), shadowRadius, shadowDx, shadowDy);
            strokes.add(stroke);
        } else {
            shadowRadius = 0;
            shadowDx = 0;
            shadowDy = 0;
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, Color.LTGRAY);
            StrokeData stroke = new StrokeData(paint.getColor(), paint.getStrokeWidth(), shadowRadius, shadowDx, shadowDy);
            strokes.add(stroke);
        }
    }

    /**
     * Alpha is part of the paint colour, so the entry's colour carries it to later strokes.
     */
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        StrokeData stroke = new StrokeData(paint.getColor(), paint.getStrokeWidth(), shadowRadius, shadowDx, shadowDy);
        strokes.add(stroke);
    }


}
