/*
 * Stores one note as a plain mutable record: its title and text, pin state, color, and five flags.
 * Four flags mark whether the note has images, audio, a checklist or an alarm. trashFlag marks a
 * note as trashed, and NoteRepository filters the trash list on it.
 */
package entity;

/**
 * A row of the Note table. Id 0 lets the database assign one on insert.
 */
public final class NoteEntity {
    public int id;
    /**
     * These empty defaults are always overwritten by the constructors, which store whatever is
     * passed, null included.
     */
    public String title = "";
    public String note = "";
    public boolean pinned;
    public int color;
    public boolean imageFlag;
    public boolean audioFlag;
    public boolean checklistFlag;
    public boolean alarmFlag;
    public boolean trashFlag;

    public NoteEntity(int id, String title, String note, boolean pinned, int color, boolean imageFlag,
                      boolean audioFlag, boolean checklistFlag, boolean alarmFlag, boolean trashFlag) {
        this.id = id;
        this.title = title;
        this.note = note;
        this.pinned = pinned;
        this.color = color;
        this.imageFlag = imageFlag;
        this.audioFlag = audioFlag;
        this.checklistFlag = checklistFlag;
        this.alarmFlag = alarmFlag;
        this.trashFlag = trashFlag;
    }

    /** A new note, not in the trash; the database assigns its id on insert. */
    public NoteEntity(String title, String note, boolean pinned, int color, boolean imageFlag,
                      boolean audioFlag, boolean checklistFlag, boolean alarmFlag) {
        // Fixes trashFlag at false, so a note built here never starts out in the trash.
        this(0, title, note, pinned, color, imageFlag, audioFlag, checklistFlag, alarmFlag, false);
    }
}
