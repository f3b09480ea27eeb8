/*
 * Shows the gray layout and hides the green one, then sets both labels' text colours. The colours
 * match those set in ShowGreenLabelAction, gray label Gray and green label Green, so the two
 * actions differ only in which layout is visible.
 */
package app.notes.handlers;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

public final class ShowGrayLabelAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SaadTextView grayLabel;
    public final NoteFragment fragment;
    public final SaadTextView greenLabel;
    public final ConstraintLayout greenLayout;
    public final ConstraintLayout grayLayout;

    public ShowGrayLabelAction(SaadTextView grayLabel,
                                          NoteFragment fragment,
                                          SaadTextView greenLabel,
                                          ConstraintLayout greenLayout,
                                          ConstraintLayout grayLayout) {
        super(0);
        this.grayLabel = grayLabel;
        this.fragment = fragment;
        this.greenLabel = greenLabel;
        this.greenLayout = greenLayout;
        this.grayLayout = grayLayout;
    }

    @Override
    public final Object invoke() {
        // getColor with a null theme resolves the colour resource as a plain value, with no theme
        // attributes applied, so it does not follow the fragment's current theme.
        grayLabel.setTextColor(fragment.getResources().getColor(R.color.Gray, null));
        greenLabel.setTextColor(fragment.getResources().getColor(R.color.Green, null));
        greenLayout.setVisibility(View.GONE);
        grayLayout.setVisibility(View.VISIBLE);
        return kotlin.Unit.INSTANCE;
    }
}
