/*
 * Shows a note's images as thumbnails in a RecyclerView and keeps their order in the list passed
 * in. A click, debounced by 800 ms through ImageRefreshAction, reports the holder's current
 * position to the ImageActionListener, and a long press hands the holder to the ImageDragListener
 * in edit mode. onItemMoved, the ItemDragCallback.OnItemMoveListener hook, reorders the list in
 * place and notifies RecyclerView, so the list order matches the displayed order.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorretec.photonotes.voicenotes.checklist.R;

import java.util.ArrayList;
import java.util.Collections;

import app.core.DebouncedClickListener;
import app.core.ItemDragCallback;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import entity.ImageFile;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import listeners.ImageActionListener;
import listeners.ImageDragListener;

public final class NoteImageAdapter extends RecyclerView.Adapter implements ItemDragCallback.OnItemMoveListener {
    public final ImageDragListener dragListener;
    public final ImageActionListener listener;
    /**
     * The caller's list, reordered in place by onItemMoved.
     */
    public final ArrayList<ImageFile> images;

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.image);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.image)");
            this.imageView = (ImageView) findViewById;
        }
    }

    public NoteImageAdapter(ImageDragListener imageDragListener, Context context, ArrayList<ImageFile> arrayList, ImageActionListener imageActionListener) {
        Intrinsics.checkNotNullParameter(imageDragListener, "dragListener");
        Intrinsics.checkNotNullParameter(arrayList, "imagelist");
        Intrinsics.checkNotNullParameter(imageActionListener, "listener");
        this.dragListener = imageDragListener;
        this.images = arrayList;
        this.listener = imageActionListener;
    }

    @Override
    public final int getItemCount() {
        return this.images.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        // Each bind starts a new coroutine scope on Dispatchers.Default; the scope is not stored,
        // so nothing in this adapter cancels the load when the holder is rebound.
        ImageFile imageFile = this.images.get(i);
        Intrinsics.checkNotNullExpressionValue(imageFile, "imagelist[position]");
        // loads the thumbnail in a background coroutine
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ThumbnailLoadCoroutineKt.loadThumbnail(imageViewHolder, imageFile, continuation));
        // Clips the image to the view's outline, so the drawn thumbnail follows the view's outline
        // shape.
        imageViewHolder.imageView.setClipToOutline(true);
        View view = imageViewHolder.imageView;
        ImageRefreshAction imageRefreshAction = new ImageRefreshAction(this, imageViewHolder);
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Clicks pass through DebouncedClickListener with 800 ms, then report the holder's position
        // at the time of the click, which a drag may have changed since this bind.
        view.setOnClickListener(new DebouncedClickListener(800L, imageRefreshAction));
        // The long-press listener is replaced on each bind and carries this holder, not a
        // position.
        imageViewHolder.imageView.setOnLongClickListener(new ImageLongClickListener(this, imageViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Each holder only looks up its image view; all listeners are attached on bind.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.noteimage_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "v");
        return new ImageViewHolder(inflate);
    }

    /**
     * Moves the item at i to toIndex by adjacent swaps, shifting the items between them by one. Moving
     * 1 to 4 swaps (1,2), (2,3), (3,4); moving 4 to 1 swaps (4,3), (3,2), (2,1).
     */
    @Override
    public final void onItemMoved(int i, int toIndex) {
        // Moving forward walks swapIndex from i up to toIndex - 1, swapping each item with the
        // next. Both indices must be valid list positions, or Collections.swap throws
        // IndexOutOfBoundsException.
        if (i < toIndex) {
            int swapIndex = i;
            while (swapIndex < toIndex) {
                ArrayList<ImageFile> arrayList = this.images;
                int nextIndex = swapIndex + 1;
                Collections.swap(arrayList, swapIndex, nextIndex);
                swapIndex = nextIndex;
            }
        } else {
            // When i equals toIndex, stopIndex exceeds i and no swap happens, but the move is still notified.
            int stopIndex = toIndex + 1;
            if (stopIndex <= i) {
                // The downward loop swaps first and tests afterwards, so it runs i - toIndex
                // times, ending with the swap of stopIndex and toIndex.
                int downIndex = i;
                while (true) {
                    Collections.swap(this.images, downIndex, downIndex - 1);
                    if (downIndex == stopIndex) {
                        break;
                    }
                    downIndex--;
                }
            }
        }
        // One notifyItemMoved describes the whole shift, matching the list after the swaps, so
        // RecyclerView moves a single row.
        notifyItemMoved(i, toIndex);
    }
}
