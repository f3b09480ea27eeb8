package app.notes.handlers;

import androidx.viewpager.widget.ViewPager;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;
import model.ImageFile;

import java.util.ArrayList;

public final  class NotePagerListener extends Object implements ViewPager.h_2 {
    public final bb.m_2 pageState;
    public final NoteFragment fragment;
    public final ViewPager pager;
    public final ArrayList<ImageFile> items;

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    /**
     * Moves the pager toward the selected page and stores the result in imagePosition; selecting
     * imagePosition itself changes nothing. Backward moves are floored at 0 and forward moves
     * capped at the last index: with 5 items, position 7 becomes 4.
     */
    @Override
    public final void c(int position) {
        this.pageState.l = position;
        if (this.fragment.imagePosition > position) {
            if (position <= 0) {
                position = 0;
                this.pageState.l = 0;
            }
            this.pager.setCurrentItem(position);
        } else if (this.fragment.imagePosition >= position) {
            return;
        } else {
            if (position >= this.items.size() - 1) {
                this.pageState.l = this.items.size() - 1;
            }
            this.pager.setCurrentItem(this.pageState.l);
        }
        this.fragment.imagePosition = this.pageState.l;
    }

    public NotePagerListener(bb.m_2 intRef, NoteFragment noteFragment, ViewPager viewPager, ArrayList<ImageFile> arrayList) {
        this.pageState = intRef;
        this.fragment = noteFragment;
        this.pager = viewPager;
        this.items = arrayList;
    }
}
