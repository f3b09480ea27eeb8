/*
 * Mutable record of one checklist item, its text, checked state and owning note id; the
 * two-argument constructor leaves both ids at 0.
 */
package entity;

/**
 * A row of the CheckList table: one item of a note's checklist.
 */
public final class ChecklistEntry {
    public int id;
    public String text;
    public boolean checked;
    public int noteId;

    public ChecklistEntry(int id, String text, boolean checked, int noteId) {
        this.id = id;
        this.text = text;
        this.checked = checked;
        this.noteId = noteId;
    }

    public ChecklistEntry(String text, boolean checked) {
        this(0, text, checked, 0);
    }
}
