/*
 * Long-click handler for an image thumbnail that starts a drag of its holder through the adapter's
 * ImageDragListener, only when NoteFragment.editMode is exactly TRUE, so null counts as off. It
 * returns true in every case, so the long press is consumed and no click follows.
 */
package app.adapters;

import android.view.View;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLongClickListener implements View.OnLongClickListener {
    public final NoteImageAdapter adapter;
    public final NoteImageAdapter.ImageViewHolder holder;

    public ImageLongClickListener(NoteImageAdapter noteImageAdapter, NoteImageAdapter.ImageViewHolder imageViewHolder) {
        this.adapter = noteImageAdapter;
        this.holder = imageViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        NoteImageAdapter this$0 = this.adapter;
        NoteImageAdapter.ImageViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Boolean editModeState = NoteFragment.editMode;
        // dragging is only possible in edit mode
        if (Intrinsics.areEqual(editModeState, Boolean.TRUE)) {
            this$0.dragListener.onStartDrag(holder);
        }
        return true;
    }
}
