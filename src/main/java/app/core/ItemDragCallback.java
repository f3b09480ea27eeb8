package app.core;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u_2;

import app.adapters.NoteImageAdapter;

import ads.InterstitialAds;

public final class ItemDragCallback extends u_2.d_2 {
    public final OnItemMoveListener listener;
    public int dragFromPosition = -1;

    public ItemDragCallback(OnItemMoveListener onItemMoveListener) {
        this.listener = onItemMoveListener;
    }

    @Override
    public final void a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        InterstitialAds.requireNonNullParameter(recyclerView, "recyclerView");
        InterstitialAds.requireNonNullParameter(viewHolder, "viewHolder");
        if (viewHolder instanceof NoteImageAdapter.ImageViewHolder) {
            viewHolder.itemView.setScaleY(1.0f);
            viewHolder.itemView.setScaleX(1.0f);
            viewHolder.itemView.setAlpha(1.0f);
        }
        super.a(recyclerView, viewHolder);
    }

    @Override
    public final void e(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        InterstitialAds.requireNonNullParameter(recyclerView, "recyclerView");
        InterstitialAds.requireNonNullParameter(viewHolder, "viewHolder");
    }

    @Override
    public final void h(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                        RecyclerView.ViewHolder target) {
        InterstitialAds.requireNonNullParameter(recyclerView, "recyclerView");
        InterstitialAds.requireNonNullParameter(viewHolder, "viewHolder");
        this.dragFromPosition = viewHolder.e();
        int toPosition = target.e();
        int fromPosition = this.dragFromPosition;
        if (!(fromPosition == -1 || toPosition == -1 || fromPosition == toPosition)) {
            this.listener.onItemMoved(viewHolder.e(), target.e());
        }
    }

    @Override
    public final void i(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != 0 && (viewHolder instanceof NoteImageAdapter.ImageViewHolder)) {
            RecyclerView.ViewHolder holder = (NoteImageAdapter.ImageViewHolder) viewHolder;
            holder.itemView.setScaleY(1.2f);
            holder.itemView.setScaleX(1.2f);
            holder.itemView.setAlpha(0.9f);
        }
    }

    @Override
    public final void j(RecyclerView.ViewHolder viewHolder) {
        InterstitialAds.requireNonNullParameter(viewHolder, "viewHolder");
    }

    public interface OnItemMoveListener {
        void onItemMoved(int fromPosition, int toPosition);
    }
}
