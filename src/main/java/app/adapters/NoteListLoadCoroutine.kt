/*
 * Binds a note's nested checklist: the adapter and vertical layout manager are built on an IO
 * coroutine, then set on the holder's list on the main thread.
 */
package app.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import entity.ChecklistEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun NoteListAdapter.NoteViewHolder.loadNoteList(
    activity: NoteListAdapter,
    list: ArrayList<ChecklistEntry>,
    holder: NoteListAdapter.NoteViewHolder
) {
    CoroutineScope(Dispatchers.IO).launch{
        val adapter = ChecklistAdapter(activity.context, list)
        val layoutManager: LinearLayoutManager =
            LinearLayoutManager(activity.context, LinearLayoutManager.VERTICAL, false)

        withContext(Dispatchers.Main)
        {
            holder.checklistView.layoutManager = layoutManager
            // Sharing the outer adapter's viewPool lets each note's checklist reuse item views.
            holder.checklistView.setRecycledViewPool(activity.viewPool)
            holder.checklistView.adapter = adapter
            // Defers further layout and blocks scrolling of the filled inner list.
            holder.checklistView.suppressLayout(true)
        }
    }
}
