/*
 * Handles a tap on the fifth colour swatch of the note screen's picker. It asks the fragment to
 * switch to theme colour 5, then tints the picker layout with the colour the fragment holds after
 * that call. It records the choice in a reference shared with the code that built the listener.
 * Finally it shows only the fifth of the ten check icons.
 */
package app.notes.handlers;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

import kotlin.jvm.internal.Ref;

/**
 * Click listener of colour swatch 5 in the colour picker: applies theme colour 5, tints the
 * layout with it, stores 5 in the current colour reference and shows only the fifth check icon,
 * as the other swatch listeners do for theirs.
 */
public final class NoteColorPickListener implements View.OnClickListener {
    public final ConstraintLayout layout;
    /**
     * A Kotlin box for a captured variable, so the write in onClick is seen by every holder of the
     * same reference.
     */
    public final Ref.IntRef currentColor;
    public final NoteFragment fragment;
    /**
     * Icon N marks swatch N. All ten are needed because a tap has to hide whichever mark another
     * swatch left visible.
     */
    public final ImageView icon1, icon2, icon3, icon4, icon5,
            icon6, icon7, icon8, icon9, icon10;

    public NoteColorPickListener(NoteFragment fragment,
                                 ConstraintLayout layout,
                                 Ref.IntRef currentColor,
                                 ImageView icon1, ImageView icon2,
                                 ImageView icon3, ImageView icon4, ImageView icon5,
                                 ImageView icon6, ImageView icon7, ImageView icon8,
                                 ImageView icon9, ImageView icon10) {
        this.fragment = fragment;
        this.layout = layout;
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
    public void onClick(View v) {
        fragment.applyColorTheme(5);
        // This is read only after applyColorTheme(5), so the tint uses whatever value that call
        // leaves in fragment.currentColor.
        layout.setBackgroundTintList(ColorStateList.valueOf(fragment.currentColor));
        currentColor.element = 5;
        icon1.setVisibility(View.GONE);
        icon2.setVisibility(View.GONE);
        icon3.setVisibility(View.GONE);
        icon4.setVisibility(View.GONE);
        icon5.setVisibility(View.VISIBLE);
        icon6.setVisibility(View.GONE);
        icon7.setVisibility(View.GONE);
        icon8.setVisibility(View.GONE);
        icon9.setVisibility(View.GONE);
        icon10.setVisibility(View.GONE);
    }
}
