/*
 * Kotlin callback interface; its argument is the tile's RecyclerView holder.
 */
package listeners

import androidx.recyclerview.widget.RecyclerView

/** NoteImageAdapter asks its host to start dragging a long-pressed image tile. */
interface ImageDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
