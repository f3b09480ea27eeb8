/*
 * Mutable record tying a picture's file path to a note by noteId; the path-only constructor leaves
 * both ids at 0.
 */
package entity;

/**
 * A row of the image_file table: the path of one picture of a note.
 */
public final class ImageFile {
    public int id;
    public String path;
    public int noteId;

    public ImageFile(int id, String path, int noteId) {
        this.id = id;
        this.path = path;
        this.noteId = noteId;
    }

    /** A new picture of a note being edited; id and noteId are set when the note is saved. */
    public ImageFile(String path) {
        this(0, path, 0);
    }
}
