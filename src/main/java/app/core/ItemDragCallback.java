/*
 * Lets the user reorder image tiles by dragging. When a drag starts, onSelectedChanged enlarges
 * and dims the tile; each time it passes over another tile, onMove reports both adapter positions
 * to OnItemMoveListener; when the drag ends, clearView restores the tile. Swiping is disabled, so
 * onSwiped has nothing to do.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.adapters.NoteImageAdapter;

import ads.InterstitialAds;

public final class ItemDragCallback extends ItemTouchHelper.Callback {
    public final OnItemMoveListener listener;
    /**
     * Source position seen by the latest onMove call; -1 until the first move.
     */
    public int dragFromPosition = -1;

    public ItemDragCallback(OnItemMoveListener onItemMoveListener) {
        this.listener = onItemMoveListener;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        InterstitialAds.requireNonNullParameter(recyclerView, "recyclerView");
        InterstitialAds.requireNonNullParameter(viewHolder, "viewHolder");
        // Resets only the scale and alpha that onSelectedChanged changed, and only for image
        // tiles, the only holders it changes.
        if (viewHolder instanceof NoteImageAdapter.ImageViewHolder) {
            viewHolder.itemView.setScaleY(1.0f);
            viewHolder.itemView.setScaleX(1.0f);
            viewHolder.itemView.setAlpha(1.0f);
        }
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        InterstitialAds.requireNonNullParameter(recyclerView, "recyclerView");
        InterstitialAds.requireNonNullParameter(viewHolder, "viewHolder");
        // Image tiles sit in a grid, so they can be dragged in all four directions; no swiping.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                        RecyclerView.ViewHolder target) {
        InterstitialAds.requireNonNullParameter(recyclerView, "recyclerView");
        InterstitialAds.requireNonNullParameter(viewHolder, "viewHolder");
        // Positions are read afresh on every call because after each accepted move the dragged
        // holder sits at the target's old position. A position of -1 means the holder is not bound
        // to the adapter, and such moves are refused, as is a move onto itself.
        this.dragFromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        int fromPosition = this.dragFromPosition;
        if (!(fromPosition == -1 || toPosition == -1 || fromPosition == toPosition)) {
            // Returning true tells ItemTouchHelper the item moved, so the listener has to move the
            // data and notify the adapter or the list falls out of step with the drag.
            this.listener.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }
        return false;
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // actionState 0 is the idle state sent when the drag ends; it is skipped here and undone
        // in clearView. Only image tiles get the 1.2x scale at 90 percent opacity.
        if (actionState != 0 && (viewHolder instanceof NoteImageAdapter.ImageViewHolder)) {
            RecyclerView.ViewHolder holder = (NoteImageAdapter.ImageViewHolder) viewHolder;
            holder.itemView.setScaleY(1.2f);
            holder.itemView.setScaleX(1.2f);
            holder.itemView.setAlpha(0.9f);
        }
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        InterstitialAds.requireNonNullParameter(viewHolder, "viewHolder");
    }

    public interface OnItemMoveListener {
        void onItemMoved(int fromPosition, int toPosition);
    }
}
