/*
 * Carries the values to write back for one note identified by noteId: title, body text, pin state,
 * colour, and the image, audio, checklist and alarm flags. The constructor passes title and note
 * to requireNonNullParameter before assigning any field. It sets trashFlag to false because no
 * trash argument exists, so only a later write to the public field can change it. Equality,
 * hashing and the text form all cover every field, including trashFlag.
 */
package notes.model;

import ads.InterstitialAds;

/**
 * 根据ID更新笔记的模型类
 *

 * @param pinned 是否置顶
 * @param color 颜色代码
 * @param imageFlag 图片标记
 * @param audioFlag 音频标记
 * @param checklistFlag 清单标记
 * @param alarmFlag 闹钟标记
 */
public final class UpdateByIdModel{
    public int noteId;
    public String title;
    public String note;
    public boolean pinned;     // 原 isPinned
    public int color;
    public boolean imageFlag;
    public boolean audioFlag;
    public boolean checklistFlag;
    public boolean alarmFlag;
    public boolean trashFlag;

    /**
     * There is no trash parameter: every instance built here describes a note that is not in the
     * trash.
     */
    public UpdateByIdModel(
            int noteId,
            String title,
            String note,
            boolean pinned,     // 原 isPinned
            int color,
            boolean imageFlag,
            boolean audioFlag,
            boolean checklistFlag,
            boolean alarmFlag) {
        // Both checks run before any assignment, so if either throws, no object is returned.
        InterstitialAds.requireNonNullParameter(title, "title");
        InterstitialAds.requireNonNullParameter(note, "note");
        this.noteId = noteId;
        this.title = title;
        this.note = note;
        this.pinned = pinned;
        this.color = color;
        this.imageFlag = imageFlag;
        this.audioFlag = audioFlag;
        this.checklistFlag = checklistFlag;
        this.alarmFlag = alarmFlag;
        // Fixed to false here. Callers that need another value must set the public field after
        // construction.
        this.trashFlag = false;
    }

    // equals/hashCode
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpdateByIdModel)) return false;
        UpdateByIdModel that = (UpdateByIdModel) o;
        if (noteId != that.noteId) return false;
        if (!InterstitialAds.objectsEqual(title, that.title)) return false;
        if (!InterstitialAds.objectsEqual(note, that.note)) return false;
        if (pinned != that.pinned) return false;
        if (color != that.color) return false;
        if (imageFlag != that.imageFlag) return false;
        if (audioFlag != that.audioFlag) return false;
        if (checklistFlag != that.checklistFlag) return false;
        if (alarmFlag != that.alarmFlag) return false;
        if (trashFlag != that.trashFlag) return false;
        return true;
    }


    @Override
    public int hashCode() {
        // Example: noteId 3 with an empty title gives 31*3+0 = 93 before the note text is folded
        // in.
        int result = noteId;
        // title and note are hashed directly, so both must be non-null. The constructor checks
        // them, but the public fields can be reassigned later.
        result = 31 * result + title.hashCode();
        result = 31 * result + note.hashCode();
        result = 31 * result + (pinned ? 1 : 0);
        result = 31 * result + color;
        result = 31 * result + (imageFlag ? 1 : 0);
        result = 31 * result + (audioFlag ? 1 : 0);
        result = 31 * result + (checklistFlag ? 1 : 0);
        result = 31 * result + (alarmFlag ? 1 : 0);
        result = 31 * result + (trashFlag ? 1 : 0);
        return result;
    }

    // toString
    @Override
    public String toString() {
        // The text form labels the pin state as isPinned and the class as UpdateByID.
        return "UpdateByID(id=" + noteId +
                ", title=" + title +
                ", note=" + note +
                ", isPinned=" + pinned +
                ", color=" + color +
                ", imageFlag=" + imageFlag +
                ", audioFlag=" + audioFlag +
                ", checklistFlag=" + checklistFlag +
                ", alarmFlag=" + alarmFlag +
                ", trashFlag=" + trashFlag +
                ')';
    }


}
