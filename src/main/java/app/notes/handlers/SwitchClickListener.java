/*
 * One click listener class serves three different taps, chosen by kind. Kinds 0 and 1 toggle the
 * fragment's Monday or Saturday repeat flag and recolor that day's label. Any other kind asks a
 * checklist adapter's callback to remove a row. Owner, target and color are untyped and are cast
 * per kind, so a caller must pass the objects that the chosen branch expects.
 */
package app.notes.handlers;

import android.view.View;
import android.widget.TextView;

import app.adapters.CheckListAdapter;
import listeners.AdapterCallback;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Kind 0 handles Monday, kind 1 handles Saturday, and every other value is the checklist-row
     * removal.
     */
    public final int kind;
    public final Object owner;
    public final Object target;
    /**
     * For kinds 0 and 1 this is the label color restored when the flag turns off; for other kinds
     * it is the row position handed to onItemRemoved.
     */
    public final int color;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // The casts throw ClassCastException unless owner is a NoteFragment and target is
                // a SaadTextView.
                NoteFragment fragment = (NoteFragment) this.owner;
                TextView mondayLabel = (SaadTextView) this.target;
                int currentBackgroundColor = this.color;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Toggles repeatMonday; green text marks the TRUE state and the captured color
                // restores the FALSE look.
                if (kotlin.jvm.internal.Intrinsics.areEqual(fragment.repeatMonday, Boolean.FALSE)) {
                    mondayLabel.setTextColor(fragment.getResources().getColor(R.color.Green));
                    fragment.repeatMonday = Boolean.TRUE;
                } else {
                    // Also reached when repeatMonday is null, so a null flag becomes FALSE on the
                    // first tap.
                    fragment.repeatMonday = Boolean.FALSE;
                    mondayLabel.setTextColor(currentBackgroundColor);
                }
                return;
            }
            case 1: {
                NoteFragment fragment = (NoteFragment) this.owner;
                TextView saturdayLabel = (SaadTextView) this.target;
                int currentBackgroundColor = this.color;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same toggle as kind 0, applied to repeatSaturday and its label.
                if (kotlin.jvm.internal.Intrinsics.areEqual(fragment.repeatSaturday, Boolean.FALSE)) {
                    saturdayLabel.setTextColor(fragment.getResources().getColor(R.color.Green));
                    fragment.repeatSaturday = Boolean.TRUE;
                } else {
                    // As with Monday, a null repeatSaturday is set to FALSE here.
                    fragment.repeatSaturday = Boolean.FALSE;
                    saturdayLabel.setTextColor(currentBackgroundColor);
                }
                return;
            }
            default: {
                // In this branch owner must be a CheckItemViewHolder and target its
                // CheckListAdapter.
                CheckListAdapter.CheckItemViewHolder holder = (CheckListAdapter.CheckItemViewHolder) this.owner;
                CheckListAdapter rowsAdapter = (CheckListAdapter) this.target;
                int position = this.color;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowsAdapter, "this$0");
                // A negative getAdapterPosition() skips the removal. The position passed on is the one captured at
                // construction, not one read from the holder at click time.
                if (holder.getAdapterPosition() >= 0) {
                    AdapterCallback adapterCallback = rowsAdapter.lister;
                    holder.editText.getText().toString();
                    adapterCallback.onItemRemoved(position);
                }
                return;
            }
        }
    }

    /**
     * The last argument becomes kind, so the order is owner, target, color or position, then kind.
     */
    public SwitchClickListener(Object owner, Object target, int color, int i) {
        this.kind = i;
        this.owner = owner;
        this.target = target;
        this.color = color;
    }
}
