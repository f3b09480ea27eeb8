/*
 * Loads a note's image into its card: the request is built on an IO coroutine and applied on the
 * main thread, with a 30% thumbnail shown first.
 */
package app.adapters

import com.bumptech.glide.Glide
import notes.model.NoteMainModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun NoteListAdapter.NoteViewHolder.loadNoteThumbnail(
    activity: NoteListAdapter,
    note: NoteMainModel,
    holder: NoteListAdapter.NoteViewHolder
) {
    CoroutineScope(Dispatchers.IO).launch {
        val requestBuilder =
            Glide.with(activity.context).load(note.imageFile?.path).thumbnail(0.3f)
        withContext(Dispatchers.Main)
        {
            requestBuilder.into(holder.imageView)
            // Both minimums use the layout's width, giving a square image; that width is 0 before
            // the first layout pass.
            holder.imageView.minimumWidth = holder.noteLayout.width
            holder.imageView.minimumHeight = holder.noteLayout.width
        }
    }
}
