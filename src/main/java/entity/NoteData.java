/*
 * Mutable record of one reminder: phrase flag and text, a time value, seven weekday flags and the
 * owning note id.
 */
package entity;

/**
 * A row of the Alarms table: a note's reminder, its time, phrase and repeat days.
 */
public final class NoteData {
    public int id;
    public boolean phraseFlag;
    public String phrase;
    public long time;
    /**
     * Weekday flags run Monday to Sunday, the same order the full constructor takes them in, so
     * its eleventh argument sets sunday.
     */
    public boolean monday;
    public boolean tuesday;
    public boolean wednesday;
    public boolean thursday;
    public boolean friday;
    public boolean saturday;
    public boolean sunday;
    public int noteId;

    /**
     * Arguments follow the field order exactly; because the day flags share one type, swapping two
     * of them still compiles.
     */
    public NoteData(int id, boolean phraseFlag, String phrase, long time, boolean monday, boolean tuesday,
                    boolean wednesday, boolean thursday, boolean friday, boolean saturday, boolean sunday, int noteId) {
        this.id = id;
        this.phraseFlag = phraseFlag;
        this.phrase = phrase;
        this.time = time;
        this.monday = monday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.thursday = thursday;
        this.friday = friday;
        this.saturday = saturday;
        this.sunday = sunday;
        this.noteId = noteId;
    }

    /** An empty reminder: no phrase, time 0, no repeat day. */
    public NoteData() {
        this(0, false, "", 0L, false, false, false, false, false, false, false, 0);
    }
}
