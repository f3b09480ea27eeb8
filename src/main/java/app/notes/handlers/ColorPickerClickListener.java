package app.notes.handlers;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

import kotlin.jvm.internal.Ref;

/**
 * Click listener for a color swatch in the color picker: applies the chosen theme color,
 * tints the layout with it, stores the choice in the current color reference and shows
 * only the matching check icon.
 */
public final class ColorPickerClickListener implements View.OnClickListener {
    public final ConstraintLayout layout;
    public final Ref.IntRef currentColor;
    public final NoteFragment fragment;
    public final ImageView icon1, icon2, icon3, icon4, icon5,
            icon6, icon7, icon8, icon9, icon10;
    /**
     * Only 0 is a distinct mode. Every other value behaves as color 6.
     */
    public final int mode;

    public ColorPickerClickListener(NoteFragment fragment,
                             ConstraintLayout layout,
                             Ref.IntRef currentColor,
                             ImageView icon1, ImageView icon2,
                             ImageView icon3, ImageView icon4, ImageView icon5,
                             ImageView icon6, ImageView icon7, ImageView icon8,
                             ImageView icon9, ImageView icon10,
                             int mode) {
        this.mode = mode;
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

    /**
     * Mode 0 selects color 1 and shows the first check icon; any other mode selects color 6
     * and shows the sixth check icon.
     */
    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                {
                    // The tint reads fragment.currentColor after setThemeColor, so it picks up
                    // whatever value that call leaves there.
                    fragment.applyColorTheme(1);
                    layout.setBackgroundTintList(ColorStateList.valueOf(fragment.currentColor));
                    // currentColor is a shared Ref, so the caller sees the choice. It stores the
                    // index 1, not the ARGB color.
                    currentColor.element = 1;
                    // 0 is View.VISIBLE and 8 is View.GONE. Exactly one check icon stays visible.
                    icon1.setVisibility(0);
                    icon2.setVisibility(8);
                    icon3.setVisibility(8);
                    icon4.setVisibility(8);
                    icon5.setVisibility(8);
                    icon6.setVisibility(8);
                    icon7.setVisibility(8);
                    icon8.setVisibility(8);
                    icon9.setVisibility(8);
                    icon10.setVisibility(8);

                    return;
                }
            default:
                {
                    // Index 6 pairs with icon6. Icons 2 to 5 and 7 to 10 are never shown by this
                    // listener.
                    fragment.applyColorTheme(6);
                    layout.setBackgroundTintList(ColorStateList.valueOf(fragment.currentColor));
                    currentColor.element = 6;
                    icon1.setVisibility(8);
                    icon2.setVisibility(8);
                    icon3.setVisibility(8);
                    icon4.setVisibility(8);
                    icon5.setVisibility(8);
                    icon6.setVisibility(0);
                    icon7.setVisibility(8);
                    icon8.setVisibility(8);
                    icon9.setVisibility(8);
                    icon10.setVisibility(8);

                    return;
                }
        }
    }
}
