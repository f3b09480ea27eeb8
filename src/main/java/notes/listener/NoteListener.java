/*
 * Java interface; tap and long press share the same position and boolean result.
 */
package notes.listener;

/**
 * Listener of the note list (NoteListAdapter): the screen that shows the list (home, trash) gets
 * the adapter position of a tapped or long-pressed row and returns whether that row is now
 * selected.
 */
public interface NoteListener {
    boolean onItemClick(int position);

    boolean onItemLongClick(int position);
}
