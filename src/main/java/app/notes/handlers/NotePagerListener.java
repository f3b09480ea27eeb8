/*
 * Keeps a ViewPager of note images and the fragment's imagePosition in step. onPageSelected
 * compares the selected page with the stored imagePosition, clamps the result to the list bounds
 * and writes it to the shared IntRef, to the pager and back to imagePosition. The two scroll
 * callbacks are left empty.
 */
package app.notes.handlers;

import androidx.viewpager.widget.ViewPager;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;
import entity.ImageFile;

import java.util.ArrayList;

public final  class NotePagerListener extends Object implements ViewPager.OnPageChangeListener {
    public final kotlin.jvm.internal.Ref.IntRef pageState;
    public final NoteFragment fragment;
    public final ViewPager pager;
    public final ArrayList<ImageFile> items;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Example: with imagePosition 2 and four items, selecting page 5 sets the pager and
        // imagePosition to 3, and selecting page 1 sets them to 1.
        this.pageState.element = position;
        if (this.fragment.imagePosition > position) {
            if (position <= 0) {
                position = 0;
                this.pageState.element = 0;
            }
            this.pager.setCurrentItem(position);
        } else if (this.fragment.imagePosition >= position) {
            // Reselecting the stored page returns without calling the pager or writing
            // imagePosition.
            return;
        } else {
            if (position >= this.items.size() - 1) {
                this.pageState.element = this.items.size() - 1;
            }
            this.pager.setCurrentItem(this.pageState.element);
        }
        this.fragment.imagePosition = this.pageState.element;
    }

    public NotePagerListener(kotlin.jvm.internal.Ref.IntRef intRef, NoteFragment noteFragment, ViewPager viewPager, ArrayList<ImageFile> arrayList) {
        this.pageState = intRef;
        this.fragment = noteFragment;
        this.pager = viewPager;
        this.items = arrayList;
    }
}
