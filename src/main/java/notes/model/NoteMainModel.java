/*
 * Describes one note as a list row: id, title, body text, pin state, colour, attachment and trash
 * flags, an optional image and checklist preview, and a UI selection flag. Rows start from field
 * defaults or are filled from a NoteEntity. That path sends the title and body through setTitle
 * and setNote, which pass each value to requireNonNullParameter before storing it. Equality and
 * hashing cover every field, including selected and both previews, so two rows for the same note
 * stop being equal once one of them is selected.
 */
package notes.model;

import ads.InterstitialAds;

import java.util.List;

import entity.ChecklistEntry;
import entity.ImageFile;
import entity.NoteEntity;

/**
 * 笔记主模型类，用于表示笔记的主要信息
 */
public final class NoteMainModel{

    /**
     * 笔记唯一标识符，默认值为 0
     */
    public int noteId = 0;
    /**
     * 笔记标题，默认为空字符串
     */
    public String title = "";
    /**
     * 笔记内容，默认为空字符串
     */
    public String note = "";
    /**
     * 笔记是否被固定，默认为 false
     */
    public boolean pinned = false;
    /**
     * 笔记颜色代码，默认为 0
     */
    public int color = 0;
    /**
     * 笔记是否包含图片，默认为 false
     */
    public boolean imageFlag = false;
    /**
     * 笔记是否包含音频，默认为 false
     */
    public boolean audioFlag = false;
    /**
     * 笔记是否包含清单，默认为 false
     */
    public boolean checklistFlag = false;
    /**
     * 笔记是否在回收站中，默认为 false
     */
    public boolean trashFlag = false;
    /**
     * 笔记关联的图片文件，类型为 ImageFile，默认为 null
     */
    public ImageFile imageFile = null;
    /**
     * 笔记关联的清单列表，类型为 List<ChecklistEntry>，默认为 null
     */
    public List<ChecklistEntry> checklist = null;
    /**
     * 笔记是否被选中，默认为 false
     */
    public boolean selected = false;

    /**
     * The non-empty default and this setter keep title non-null, which hashCode needs because it
     * calls title.hashCode() with no null guard.
     */
    public final void setTitle(String value) {
        InterstitialAds.requireNonNullParameter(value, "<set-?>");
        title = value;
    }

    /**
     * Same contract as setTitle: hashCode calls note.hashCode() directly, so note must stay
     * non-null.
     */
    public final void setNote(String value) {
        InterstitialAds.requireNonNullParameter(value, "<set-?>");
        note = value;
    }

    // 构造函数：所有字段使用默认值
    public NoteMainModel() {}

    /**
     * A list row for a stored note: copies its id, text, pin, colour and flags. The image and
     * checklist preview are left null.
     */
    public NoteMainModel(NoteEntity entity) {
        // Fields are copied one by one, and selected keeps its default of false, so every row
        // built here starts unselected.
        noteId = entity.id;
        // Goes through the setter rather than assigning directly, so the entity's title is checked
        // by the same helper as any later update.
        setTitle(entity.title);
        setNote(entity.note);
        pinned = entity.pinned;
        color = entity.color;
        imageFlag = entity.imageFlag;
        audioFlag = entity.audioFlag;
        checklistFlag = entity.checklistFlag;
        trashFlag = entity.trashFlag;
    }

    public final boolean isSelected() {
        return selected;
    }

    /**
     * Selection is part of equals and hashCode, so flipping it changes how this row compares to a
     * copy of the same note.
     */
    public final void setSelected(boolean value) {
        selected = value;
    }

    @Override
    public int hashCode() {
        // Starts from the id and folds in each field with a factor of 31. Example: id 5 with an
        // empty title gives 31*5+0 = 155, and an empty note then gives 31*155+0 = 4805.
        int result = noteId;
        result = 31 * result + title.hashCode();
        result = 31 * result + note.hashCode();
        result = 31 * result + (pinned ? 1 : 0);
        result = 31 * result + color;
        result = 31 * result + (imageFlag ? 1 : 0);
        result = 31 * result + (audioFlag ? 1 : 0);
        result = 31 * result + (checklistFlag ? 1 : 0);
        result = 31 * result + (trashFlag ? 1 : 0);
        // A missing image or checklist preview contributes 0 instead of calling hashCode on null.
        result = 31 * result + (imageFile != null ? imageFile.hashCode() : 0);
        result = 31 * result + (checklist != null ? checklist.hashCode() : 0);
        // Selected is folded in last, adding 1 or 0 to the running value.
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
    return "NoteMainModel(" +
            "id=" + noteId +
            ", title=" + title +
            ", note=" + note +
            ", pinned=" + pinned +
            ", color=" + color +
            ", imageFlag=" + imageFlag +
            ", audioFlag=" + audioFlag +
            ", checklistFlag=" + checklistFlag +
            ", trashFlag=" + trashFlag +
            ", imagefile=" + imageFile +
            ", checklist=" + checklist +
            ", selected=" + selected +
            ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test also returns false for a null argument.
        if (!(other instanceof NoteMainModel)) return false;

        NoteMainModel that = (NoteMainModel) other;
        if (noteId != that.noteId) return false;
        if (!InterstitialAds.objectsEqual(title, that.title)) return false;
        if (!InterstitialAds.objectsEqual(note, that.note)) return false;
        if (pinned != that.pinned) return false;
        if (color != that.color) return false;
        if (imageFlag != that.imageFlag) return false;
        if (audioFlag != that.audioFlag) return false;
        if (checklistFlag != that.checklistFlag) return false;
        if (trashFlag != that.trashFlag) return false;
        // The previews are compared too, so rows that differ only in their image or checklist are
        // not equal.
        if (!InterstitialAds.objectsEqual(imageFile, that.imageFile)) return false;
        if (!InterstitialAds.objectsEqual(checklist, that.checklist)) return false;
        if (selected != that.selected) return false;

        return true;
    }
}
