/*
 * A text view that sizes and styles itself once, in its constructor, from layout attributes and
 * app-wide shared preferences. It adds a stored font_size offset to the inherited size, limits the
 * result with optional max and min attributes, and applies it in sp. It then picks a typeface from
 * a stored fontfamily index. The size fields end up holding sp values, and a background handler is
 * created lazily and kept in the handler field.
 */
package com.dorretec.photonotes.voicenotes.checklist.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.dorretec.photonotes.voicenotes.checklist.R;

public final class SaadTextView extends AppCompatTextView {
    /**
     * Created on the first call to getHandlerThreadHandler and reused afterwards, so each view
     * starts at most one background thread.
     */
    public Handler handler;
    /**
     * Read in pixels from attribute index 0 of CustomTextView, then converted to whole sp; 0 means
     * no upper limit.
     */
    public int maxTextSizePx;
    /**
     * Read the same way from index 1; 0 means no lower limit.
     */
    public int minTextSizePx;

    public SaadTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Resources.Theme theme = context.getTheme();
        int[] customTextViewAttrs = R.styleable.CustomTextView;
        TypedArray maxAttributes = theme.obtainStyledAttributes(attributeSet, customTextViewAttrs, 0, 0);
        int maxDimension;
        try {
            maxDimension = maxAttributes.getDimensionPixelSize(0, 0);
        } finally {
            // TypedArray instances are pooled, so recycle runs in finally even when reading fails.
            maxAttributes.recycle();
        }
        this.maxTextSizePx = maxDimension;
        TypedArray minAttributes = context.getTheme().obtainStyledAttributes(attributeSet, customTextViewAttrs, 0, 0);
        int minDimension;
        try {
            minDimension = minAttributes.getDimensionPixelSize(1, 0);
        } finally {
            minAttributes.recycle();
        }
        this.minTextSizePx = minDimension;
        // The preferences file is named after the package and opened with mode 0 (private); the
        // offset is in sp and defaults to 0 when unset.
        float fontSizeOffset = context.getSharedPreferences(context.getPackageName(), 0).getFloat("font_size", 0.0f);
        float textSize = (getTextSize() / getResources().getDisplayMetrics().scaledDensity) + fontSizeOffset;
        int textSizeSp = (int) textSize;
        this.maxTextSizePx = (int) (this.maxTextSizePx / getResources().getDisplayMetrics().scaledDensity);
        int minSize = (int) (this.minTextSizePx / getResources().getDisplayMetrics().scaledDensity);
        this.minTextSizePx = minSize;
        int maxSize = this.maxTextSizePx;
        // Example with scaledDensity 2: 28px text gives 14sp, and an offset of 2 gives 16. A 40px
        // max (20sp) is above 16, so with no min 16sp is used. A 24px max (12sp) is not above 16,
        // so 12sp is used. With max 0 and a 36px min (18sp), 18 >= 16, so 18sp is used. The
        // comparison uses the truncated size, but the untruncated float is applied unless max or
        // min wins.
        if (maxSize > textSizeSp || maxSize == 0) {
            if (minSize >= textSizeSp && minSize != 0) {
                textSize = minSize;
            }
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the applied size scales with the system
            // font setting.
            setTextSize(2, textSize);
        } else {
            setTextSize(2, maxSize);
        }
        try {
            // 0 is also the default, so karla applies when the preference is unset; values outside
            // 0 to 6 keep the inherited typeface.
            int fontFamily = context.getSharedPreferences(context.getPackageName(), 0).getInt("fontfamily", 0);
            Typeface typeface = null;
            switch (fontFamily) {
                case 0:
                    if (ResourcesCompat.getFont(context, R.font.karla) != null) {
                        typeface = ResourcesCompat.getFont(context, R.font.karla);
                    }
                    break;
                case 1:
                    if (ResourcesCompat.getFont(context, R.font.acme) != null) {
                        Typeface acme = ResourcesCompat.getFont(context, R.font.acme);
                        if (acme != null) {
                            typeface = acme;
                        }
                    }
                    break;
                case 2:
                    if (ResourcesCompat.getFont(context, R.font.arapey) != null) {
                        typeface = ResourcesCompat.getFont(context, R.font.arapey);
                    }
                    break;
                case 3:
                    if (ResourcesCompat.getFont(context, R.font.felipa) != null) {
                        typeface = ResourcesCompat.getFont(context, R.font.felipa);
                    }
                    break;
                case 4:
                    if (ResourcesCompat.getFont(context, R.font.segmono) != null) {
                        typeface = ResourcesCompat.getFont(context, R.font.segmono);
                    }
                    break;
                case 5:
                    if (ResourcesCompat.getFont(context, R.font.urbanist) != null) {
                        typeface = ResourcesCompat.getFont(context, R.font.urbanist);
                    }
                    break;
                case 6:
                    if (ResourcesCompat.getFont(context, R.font.peasone) != null) {
                        typeface = ResourcesCompat.getFont(context, R.font.peasone);
                    }
                    break;
                default:
                    break;
            }
            if (typeface != null) {
                setTypeface(typeface);
            }
        } catch (Exception e) {
            // keep the default typeface when a font cannot be loaded
        }
    }

    // Lazily creates a handler running on a background "fonts" thread
    private final Handler getHandlerThreadHandler() {
        if (this.handler == null) {
            HandlerThread handlerThread = new HandlerThread("fonts");
            // getLooper waits until the started thread has prepared its looper, so start must come
            // first.
            handlerThread.start();
            this.handler = new Handler(handlerThread.getLooper());
        }
        return this.handler;
    }
}
