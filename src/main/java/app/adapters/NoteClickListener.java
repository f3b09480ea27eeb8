/*
 * Serves as one click handler for two unrelated screens, its behaviour fixed by whichever
 * constructor built it. The recording-list constructor sets kind 0, and a click passes the row
 * position and that row's delete button to the adapter's listener.onItemClicked. The fragment
 * constructor sets kind 1, and a click flips the fragment's repeatWednesday flag and recolours the
 * popup text. Owner and target are stored as Object and cast back in onClick by kind, so each kind
 * must come with its matching owner and target.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

import java.util.Objects;

public final class NoteClickListener implements View.OnClickListener {

    public final Object target;
    public final Object owner;
    public final int position;
    public final int kind;

    public NoteClickListener(RecordingListAdapter owner, int i, RecordingListAdapter.RecordingViewHolder audio) {
        kind = 0;
        this.owner = owner;
        this.position = i;
        this.target = audio;
    }

    public NoteClickListener(NoteFragment owner, SaadTextView titlePopUpText, int position) {
        kind = 1;
        this.owner = owner;
        this.target = titlePopUpText;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                RecordingListAdapter adapter = (RecordingListAdapter) this.owner;
                int position = this.position;
                RecordingListAdapter.RecordingViewHolder holder = (RecordingListAdapter.RecordingViewHolder) this.target;
                adapter.listener.onItemClicked(position, holder.deleteButton);
                break;
            }
            // Any kind other than 0 lands here; the only other value a constructor sets is 1, from
            // the fragment constructor.
            default: {
                NoteFragment fragment = (NoteFragment) this.owner;
                TextView popupText = (SaadTextView) this.target;
                // for the fragment variant the int holds the default text colour
                int color = this.position;
                Boolean enabled = fragment.repeatWednesday;
                Boolean off = Boolean.FALSE;
                // Toggles repeatWednesday. Only FALSE turns it on and colours the text green;
                // TRUE or null turn it off and restore the colour held in position.
                if (Objects.equals(enabled, off)) {
                    // Fragment.getResources needs the fragment attached to a context and throws
                    // IllegalStateException otherwise, so this click must arrive while the
                    // fragment is attached.
                    popupText.setTextColor(fragment.getResources().getColor(R.color.Green));
                    fragment.repeatWednesday = Boolean.TRUE;
                } else {
                    fragment.repeatWednesday = off;
                    popupText.setTextColor(color);
                }
                break;
            }
        }
    }
}
