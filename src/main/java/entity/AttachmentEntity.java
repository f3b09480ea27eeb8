/*
 * Mutable record tying a recording's file path to a note by noteId; the path-only constructor sets
 * both ids to 0.
 */
package entity;

/**
 * A row of the audio_file table: the path of one voice recording of a note.
 */
public final class AttachmentEntity {
    public int id;
    public String path;
    public int noteId;

    public AttachmentEntity(int id, String path, int noteId) {
        this.id = id;
        this.path = path;
        this.noteId = noteId;
    }

    /** A new recording of a note being edited; id and noteId are set when the note is saved. */
    public AttachmentEntity(String path) {
        this(0, path, 0);
    }
}
