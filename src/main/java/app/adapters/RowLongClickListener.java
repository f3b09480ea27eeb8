/*
 * Handles a long press on a note row: onItemLongClick on the adapter's listener decides whether
 * the row becomes selected. The result sets the checkbox's check, its visibility and the adapter's
 * selectMode together.
 */
package app.adapters;

import android.view.View;

import notes.model.NoteMainModel;

public final class RowLongClickListener implements View.OnLongClickListener {
    public final NoteListAdapter owner;
    public final int position;
    public final NoteMainModel item;
    public final NoteListAdapter.NoteViewHolder holder;

    public RowLongClickListener(NoteListAdapter owner, int position, NoteMainModel item, NoteListAdapter.NoteViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.item = item;
        this.holder = holder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        if (this.owner.listener.onItemLongClick(this.position)) {
            this.holder.checkBox.setChecked(true);
            this.owner.selectMode = true;
            // 0 is View.VISIBLE; the 8 in the other branch is View.GONE, which also frees the
            // checkbox's layout space.
            this.holder.checkBox.setVisibility(0);
        } else {
            this.holder.checkBox.setChecked(false);
            this.owner.selectMode = false;
            this.holder.checkBox.setVisibility(8);
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
