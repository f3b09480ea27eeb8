package app.adapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click action that passes the tapped holder's current adapter position to onImageClicked and
 * returns Unit.
 */
public final class ImageRefreshAction extends Lambda implements Function0 {
    public final NoteImageAdapter adapter;
    public final NoteImageAdapter.ImageViewHolder holder;

    public ImageRefreshAction(NoteImageAdapter noteImageAdapter, NoteImageAdapter.ImageViewHolder imageViewHolder) {
        super(0);
        this.adapter = noteImageAdapter;
        this.holder = imageViewHolder;
    }

    @Override
    public final Object invoke() {
        this.adapter.listener.onImageClicked(this.holder.getAdapterPosition());
        return Unit.INSTANCE;
    }
}
