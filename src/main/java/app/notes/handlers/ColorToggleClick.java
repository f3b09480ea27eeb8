/*
 * Click listener that flips the fragment's repeatThursday flag and recolors a text view to match:
 * green while the flag is on, the supplied color while it is off. Each click delegates to the
 * static toggleColor with the stored fragment, view and color.
 */
package app.notes.handlers;

import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

public final class ColorToggleClick implements android.view.View.OnClickListener {

    public final NoteFragment fragment;

    public final SaadTextView textView;
    public final int color;

    public ColorToggleClick(NoteFragment fragment, SaadTextView textView, int color) {
        this.fragment = fragment; this.textView = textView; this.color = color;
    }
    @Override
    public final void onClick(android.view.View view) {
        toggleColor(fragment, textView, color);
    }

    public static final void toggleColor(NoteFragment owner, SaadTextView colorShow, int textColor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        // Only an exact Boolean.FALSE turns the flag on; TRUE and null both take the else branch,
        // which sets the flag to FALSE and restores textColor.
        if (kotlin.jvm.internal.Intrinsics.areEqual(owner.repeatThursday, Boolean.FALSE)) {
            colorShow.setTextColor(owner.getResources().getColor(R.color.Green));
            owner.repeatThursday = Boolean.TRUE;
        } else {
            owner.repeatThursday = Boolean.FALSE;
            colorShow.setTextColor(textColor);
        }
    }
}
