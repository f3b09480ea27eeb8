/*
 * Shows the green layout and hides the gray one, then sets both labels' text colours. These are
 * the same colours ShowGrayLabelAction sets, green label Green and gray label Gray, so only the
 * layout visibility differs between the two actions.
 */
package app.notes.handlers;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

public final class ShowGreenLabelAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SaadTextView greenLabel;
    public final NoteFragment fragment;
    public final SaadTextView grayLabel;
    public final ConstraintLayout greenLayout;
    public final ConstraintLayout grayLayout;

    public ShowGreenLabelAction(SaadTextView greenLabel,
                                           NoteFragment fragment,
                                           SaadTextView grayLabel,
                                           ConstraintLayout greenLayout,
                                           ConstraintLayout grayLayout) {
        super(0);
        this.greenLabel = greenLabel;
        this.fragment = fragment;
        this.grayLabel = grayLabel;
        this.greenLayout = greenLayout;
        this.grayLayout = grayLayout;
    }

    @Override
    public final Object invoke() {
        // getColor with a null theme resolves the colour resource as a plain value, with no theme
        // attributes applied, so it does not follow the fragment's current theme.
        greenLabel.setTextColor(fragment.getResources().getColor(R.color.Green, null));
        grayLabel.setTextColor(fragment.getResources().getColor(R.color.Gray, null));
        greenLayout.setVisibility(View.VISIBLE);
        grayLayout.setVisibility(View.GONE);
        return kotlin.Unit.INSTANCE;
    }
}
