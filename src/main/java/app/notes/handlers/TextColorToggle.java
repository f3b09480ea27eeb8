/*
 * Click handler that flips a repeat-day flag on the fragment and recolors its label to match.
 * Turning the flag on paints the label green, and turning it off restores the color passed at
 * construction.
 */
package app.notes.handlers;

import android.view.View;
import android.widget.TextView;

import ads.InterstitialAds;

import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

/**
 * Toggles a fragment flag and recolors the label. Index 0 drives repeatSunday, and any other
 * index drives repeatFriday.
 */
public final class TextColorToggle implements View.OnClickListener {
    public final NoteFragment fragment;
    public final SaadTextView textView;
    /**
     * The label's resting color, restored each time the flag is turned off.
     */
    public final int color;

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0: {
                NoteFragment fragment = this.fragment;
                TextView textView = this.textView;
                int color = this.color;

                InterstitialAds.requireNonNullParameter(fragment, "this$0");
                // The flag and the label color change together, so for taps made through this
                // handler a green label always goes with a true flag.
                if (InterstitialAds.objectsEqual(fragment.repeatSunday, false)) {
                    textView.setTextColor(fragment.getResources().getColor(R.color.Green));
                    fragment.repeatSunday = true;
                } else {
                    fragment.repeatSunday = false;
                    textView.setTextColor(color);
                }

                return;
            }
            default: {
                NoteFragment fragment = this.fragment;
                TextView textView = this.textView;
                int color = this.color;

                InterstitialAds.requireNonNullParameter(fragment, "this$0");
                // Same rule, applied to repeatFriday.
                if (InterstitialAds.objectsEqual(fragment.repeatFriday, false)) {
                    textView.setTextColor(fragment.getResources().getColor(R.color.Green));
                    fragment.repeatFriday = true;
                } else {
                    fragment.repeatFriday = false;
                    textView.setTextColor(color);
                }

                return;
            }
        }
    }

    public TextColorToggle(NoteFragment fragment, SaadTextView textView, int color, int i) {
        this.index = i;
        this.fragment = fragment;
        this.textView = textView;
        this.color = color;
    }

    /**
     * Set once at construction; 0 selects the repeatSunday branch.
     */
    public final int index;
}
