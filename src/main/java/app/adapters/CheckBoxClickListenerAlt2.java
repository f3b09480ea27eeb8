/*
 * Handles a tap on a note row's checkbox by passing the captured position to onItemClick on the
 * adapter's listener. The returned flag sets the checkbox, and the selected count then decides the
 * adapter's selectMode.
 */
package app.adapters;

import android.view.View;

import notes.model.NoteMainModel;

public final class CheckBoxClickListenerAlt2 implements View.OnClickListener {
    public final NoteListAdapter owner;
    public final int position;
    public final NoteMainModel item;
    public final NoteListAdapter.NoteViewHolder holder;

    public CheckBoxClickListenerAlt2(NoteListAdapter owner, int position, NoteMainModel item, NoteListAdapter.NoteViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.item = item;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Selection mode starts with the first selected row and ends when none is left
        if (this.owner.listener.onItemClick(this.position)) {
            this.holder.checkBox.setChecked(true);
            // The count is read after the listener has answered, so it reflects any selection
            // change made inside onItemClick.
            if (this.owner.getSelectedCount() > 0) {
                this.owner.selectMode = true;
            }
        } else {
            this.holder.checkBox.setChecked(false);
            if (this.owner.getSelectedCount() == 0) {
                this.owner.selectMode = false;
            }
        }
    }
}
