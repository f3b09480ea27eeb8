package listeners

/**
 * What the editor's checklist (CheckListAdapter and its row handlers) asks of its host, NoteFragment.
 */
interface AdapterCallback {
    /** The add-more row was tapped. */
    fun onItemClicked()

    /** The delete button of the row at position was tapped. */
    fun onItemRemoved(position: Int)

    /** IME "next" or "done" was pressed in a row. */
    fun onItemEditorAction()
}
