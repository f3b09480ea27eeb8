/*
 * A NestedScrollView whose size changes run as usual but whose exceptions during onSizeChanged are
 * swallowed, so a failed resize does not propagate to the caller.
 */
package com.dorretec.photonotes.voicenotes.checklist.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public final class VeryBadNestedScrollView extends NestedScrollView {
    public VeryBadNestedScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        try {
            super.onSizeChanged(w, h, oldw, oldh);
        } catch (Exception e) {
            // exceptions thrown while resizing are ignored
        }
    }
}
