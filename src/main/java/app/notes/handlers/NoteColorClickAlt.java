/*
 * Handles taps on two more note color swatches, using the same steps as NoteColorClick. Index 0
 * selects color 10, and any other index selects color 4. The chosen branch applies the theme on
 * the fragment, tints the layout with fragment.currentColor, writes the number into the shared
 * holder, and shows just the matching check mark out of the ten. Between them, this class and
 * NoteColorClick handle colors 3, 4, 8, 9 and 10.
 */
package app.notes.handlers;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import ads.InterstitialAds;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Ref.IntRef;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

public final class NoteColorClickAlt implements View.OnClickListener {
    public final NoteFragment fragment;
    /**
     * The view whose background tint follows the chosen color.
     */
    public final ConstraintLayout layout;
    /**
     * Shared holder for the chosen color number, written by whichever branch runs.
     */
    public final IntRef currentColor;
    /**
     * colorCheckN is the check mark for color number N, so color 10 shows colorCheck10 and color 4
     * shows colorCheck4.
     */
    public final ImageView colorCheck1;
    public final ImageView colorCheck2;
    public final ImageView colorCheck3;
    public final ImageView colorCheck4;
    public final ImageView colorCheck5;
    public final ImageView colorCheck6;
    public final ImageView colorCheck7;
    public final ImageView colorCheck8;
    public final ImageView colorCheck9;
    public final ImageView colorCheck10;

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0: {
                NoteFragment fragment = this.fragment;
                View layout = this.layout;
                IntRef currentColor = this.currentColor;
                ImageView colorCheck1 = this.colorCheck1;
                ImageView colorCheck2 = this.colorCheck2;
                ImageView colorCheck3 = this.colorCheck3;
                ImageView colorCheck4 = this.colorCheck4;
                ImageView colorCheck5 = this.colorCheck5;
                ImageView colorCheck6 = this.colorCheck6;
                ImageView colorCheck7 = this.colorCheck7;
                ImageView colorCheck8 = this.colorCheck8;
                ImageView colorCheck9 = this.colorCheck9;
                ImageView colorCheck10 = this.colorCheck10;

                InterstitialAds.requireNonNullParameter(fragment, "this$0");
                InterstitialAds.requireNonNullParameter(currentColor, "$currentColor");
                // The theme is applied first so that the tint reads fragment.currentColor after
                // the call, not before it.
                fragment.applyColorTheme(10);
                layout.setBackgroundTintList(ColorStateList.valueOf(fragment.currentColor));
                // The holder is given the same number that was passed to applyColorTheme.
                currentColor.element = 10;
                // Visibility 8 is View.GONE and 0 is View.VISIBLE, so colorCheck10 is the only
                // mark left shown.
                colorCheck1.setVisibility(8);
                colorCheck2.setVisibility(8);
                colorCheck3.setVisibility(8);
                colorCheck4.setVisibility(8);
                colorCheck5.setVisibility(8);
                colorCheck6.setVisibility(8);
                colorCheck7.setVisibility(8);
                colorCheck8.setVisibility(8);
                colorCheck9.setVisibility(8);
                colorCheck10.setVisibility(0);
                return;
            }
            // Every index other than 0 lands here and selects color 4, so an unexpected index does
            // not throw.
            default: {
                NoteFragment fragment = this.fragment;
                View layout = this.layout;
                IntRef currentColor = this.currentColor;
                ImageView colorCheck1 = this.colorCheck1;
                ImageView colorCheck2 = this.colorCheck2;
                ImageView colorCheck3 = this.colorCheck3;
                ImageView colorCheck4 = this.colorCheck4;
                ImageView colorCheck5 = this.colorCheck5;
                ImageView colorCheck6 = this.colorCheck6;
                ImageView colorCheck7 = this.colorCheck7;
                ImageView colorCheck8 = this.colorCheck8;
                ImageView colorCheck9 = this.colorCheck9;
                ImageView colorCheck10 = this.colorCheck10;

                InterstitialAds.requireNonNullParameter(fragment, "this$0");
                InterstitialAds.requireNonNullParameter(currentColor, "$currentColor");
                // Same order as the branch above: theme, tint, holder, then the marks.
                fragment.applyColorTheme(4);
                layout.setBackgroundTintList(ColorStateList.valueOf(fragment.currentColor));
                currentColor.element = 4;
                colorCheck1.setVisibility(8);
                colorCheck2.setVisibility(8);
                colorCheck3.setVisibility(8);
                // colorCheck4 is the single visible mark for color 4.
                colorCheck4.setVisibility(0);
                colorCheck5.setVisibility(8);
                colorCheck6.setVisibility(8);
                colorCheck7.setVisibility(8);
                colorCheck8.setVisibility(8);
                colorCheck9.setVisibility(8);
                colorCheck10.setVisibility(8);
                return;
            }
        }
    }

    /**
     * The index is the last argument. Nothing checks its range, so only 0 reaches the color 10
     * branch.
     */
    public NoteColorClickAlt(NoteFragment fragment, ConstraintLayout layout, IntRef currentColor, ImageView colorCheck1, ImageView colorCheck2, ImageView colorCheck3, ImageView colorCheck4, ImageView colorCheck5, ImageView colorCheck6, ImageView colorCheck7, ImageView colorCheck8, ImageView colorCheck9, ImageView colorCheck10, int i) {
        this.index = i;
        this.fragment = fragment;
        this.layout = layout;
        this.currentColor = currentColor;
        this.colorCheck1 = colorCheck1;
        this.colorCheck2 = colorCheck2;
        this.colorCheck3 = colorCheck3;
        this.colorCheck4 = colorCheck4;
        this.colorCheck5 = colorCheck5;
        this.colorCheck6 = colorCheck6;
        this.colorCheck7 = colorCheck7;
        this.colorCheck8 = colorCheck8;
        this.colorCheck9 = colorCheck9;
        this.colorCheck10 = colorCheck10;
    }

    /**
     * Fixed at construction; it selects the branch that onClick takes.
     */
    public final int index;
}
