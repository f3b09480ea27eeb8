/*
 * Handles taps on three of the note color swatches, with the index given at construction picking
 * which one. Index 0 selects color 9, index 1 selects color 3, and any other value selects color
 * 8. Each branch applies that color's theme on the fragment, tints the background layout with the
 * fragment's currentColor and stores the number in the shared currentColor holder. It then shows
 * only the check mark whose number matches, hiding the other nine. Because every branch here and
 * in NoteColorClickAlt sets all ten marks, exactly one mark is visible after any tap handled by
 * these two classes.
 */
package app.notes.handlers;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import ads.InterstitialAds;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Ref.IntRef;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

public final class NoteColorClick implements View.OnClickListener {
    public final NoteFragment fragment;
    /**
     * The view whose background tint follows the chosen color.
     */
    public final ConstraintLayout layout;
    /**
     * Shared holder for the chosen color number. Each branch writes its number into element, so
     * the holder always names the last color picked through these handlers.
     */
    public final IntRef currentColor;
    /**
     * colorCheckN is the check mark for color number N: the color 9 branch shows colorCheck9, the
     * color 3 branch shows colorCheck3, and so on.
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
                // The tint is read from fragment.currentColor after applyColorTheme returns, so it
                // uses whatever color value that call leaves on the fragment. Swapping these two
                // lines would tint with the previous color.
                fragment.applyColorTheme(9);
                layout.setBackgroundTintList(ColorStateList.valueOf(fragment.currentColor));
                // The holder receives the same number that was passed to applyColorTheme, so the
                // two stay in step.
                currentColor.element = 9;
                // Visibility 8 is View.GONE and 0 is View.VISIBLE. In this branch colorCheck9 ends
                // up as the only visible mark.
                colorCheck1.setVisibility(8);
                colorCheck2.setVisibility(8);
                colorCheck3.setVisibility(8);
                colorCheck4.setVisibility(8);
                colorCheck5.setVisibility(8);
                colorCheck6.setVisibility(8);
                colorCheck7.setVisibility(8);
                colorCheck8.setVisibility(8);
                colorCheck9.setVisibility(0);
                colorCheck10.setVisibility(8);
                return;
            }
            // Index 1 runs the same steps for color 3.
            case 1: {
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
                fragment.applyColorTheme(3);
                layout.setBackgroundTintList(ColorStateList.valueOf(fragment.currentColor));
                currentColor.element = 3;
                colorCheck1.setVisibility(8);
                colorCheck2.setVisibility(8);
                // colorCheck3 is the single mark left visible for color 3.
                colorCheck3.setVisibility(0);
                colorCheck4.setVisibility(8);
                colorCheck5.setVisibility(8);
                colorCheck6.setVisibility(8);
                colorCheck7.setVisibility(8);
                colorCheck8.setVisibility(8);
                colorCheck9.setVisibility(8);
                colorCheck10.setVisibility(8);
                return;
            }
            // Any index other than 0 or 1 lands here, so an unexpected index selects color 8
            // instead of failing.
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
                // Same order as the other branches: theme first, then the tint read from the
                // fragment, then the holder.
                fragment.applyColorTheme(8);
                layout.setBackgroundTintList(ColorStateList.valueOf(fragment.currentColor));
                currentColor.element = 8;
                colorCheck1.setVisibility(8);
                colorCheck2.setVisibility(8);
                colorCheck3.setVisibility(8);
                colorCheck4.setVisibility(8);
                colorCheck5.setVisibility(8);
                colorCheck6.setVisibility(8);
                colorCheck7.setVisibility(8);
                // colorCheck8 is the single mark left visible for color 8.
                colorCheck8.setVisibility(0);
                colorCheck9.setVisibility(8);
                colorCheck10.setVisibility(8);
                return;
            }
        }
    }

    /**
     * The index is the last argument. Nothing checks its range, so any value other than 0 or 1
     * picks the color 8 branch.
     */
    public NoteColorClick(NoteFragment fragment, ConstraintLayout layout, IntRef currentColor, ImageView colorCheck1, ImageView colorCheck2, ImageView colorCheck3, ImageView colorCheck4, ImageView colorCheck5, ImageView colorCheck6, ImageView colorCheck7, ImageView colorCheck8, ImageView colorCheck9, ImageView colorCheck10, int i) {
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
