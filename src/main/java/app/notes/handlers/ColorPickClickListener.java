/*
 * Handles a tap on one of two colour swatches in the note's colour picker. It applies a colour
 * theme to the fragment, tints the picker layout with the fragment's colour, and records the
 * chosen index in a shared IntRef. Of the ten icon views, exactly one is left VISIBLE: the one
 * whose number equals the chosen index. The mode given at construction decides which swatch this
 * instance stands for.
 */
package app.notes.handlers;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

public final class ColorPickClickListener implements View.OnClickListener {
    public final int mode;
    public final NoteFragment fragment;
    public final ConstraintLayout colorLayout;
    /**
     * This box is shared with the code that built the listener. Writing element here is how that
     * code sees the chosen index, because an IntRef is a mutable box held by reference.
     */
    public final kotlin.jvm.internal.Ref.IntRef currentColor;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;
    public final ImageView icon6;
    public final ImageView icon7;
    public final ImageView icon8;
    public final ImageView icon9;
    public final ImageView icon10;

    public ColorPickClickListener(NoteFragment fragment, ConstraintLayout colorLayout,
                        kotlin.jvm.internal.Ref.IntRef currentColor, ImageView icon1, ImageView icon2, ImageView icon3,
                        ImageView icon4, ImageView icon5, ImageView icon6, ImageView icon7,
                        ImageView icon8, ImageView icon9, ImageView icon10, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.colorLayout = colorLayout;
        this.currentColor = currentColor;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.icon8 = icon8;
        this.icon9 = icon9;
        this.icon10 = icon10;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 selects index 2. Every other mode value falls to default and selects index 7, so
        // another swatch would need its own case.
        switch (mode) {
            case 0: {

                fragment.applyColorTheme(2);
                // The tint reads fragment.currentColor only after applyColorTheme has run, so it
                // picks up whatever value that call leaves there.
                colorLayout.setBackgroundTintList(ColorStateList.valueOf(fragment.currentColor));
                currentColor.element = 2;
                // All ten icons are set explicitly rather than only hiding the previous one, so
                // the result does not depend on which icon was showing before.
                icon1.setVisibility(View.GONE);
                icon2.setVisibility(View.VISIBLE);
                icon3.setVisibility(View.GONE);
                icon4.setVisibility(View.GONE);
                icon5.setVisibility(View.GONE);
                icon6.setVisibility(View.GONE);
                icon7.setVisibility(View.GONE);
                icon8.setVisibility(View.GONE);
                icon9.setVisibility(View.GONE);
                icon10.setVisibility(View.GONE);
                break;
            }

            default: {

                // Same steps as case 0 with index 7 and icon7; the two branches have to be changed
                // together.
                fragment.applyColorTheme(7);
                colorLayout.setBackgroundTintList(ColorStateList.valueOf(fragment.currentColor));
                currentColor.element = 7;
                icon1.setVisibility(View.GONE);
                icon2.setVisibility(View.GONE);
                icon3.setVisibility(View.GONE);
                icon4.setVisibility(View.GONE);
                icon5.setVisibility(View.GONE);
                icon6.setVisibility(View.GONE);
                icon7.setVisibility(View.VISIBLE);
                icon8.setVisibility(View.GONE);
                icon9.setVisibility(View.GONE);
                icon10.setVisibility(View.GONE);
            }

        }
    }
}
