package app.notes.handlers;

import android.database.DataSetObserver;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

import app.adapters.ImageSliderAdapter;

/**
 * Handles delete click action for image items
 * Removes image from list, updates adapter and dialog UI
 */
public final class ItemDeleteClick implements android.view.View.OnClickListener {

    public final NoteFragment fragment;

    public final bb.m_2 thisPosition;
    public final java.util.ArrayList items;

    public final ImageSliderAdapter adapter;
    public final android.app.AlertDialog dialog;
    public final ViewPager viewPager;

    public ItemDeleteClick(NoteFragment fragment, bb.m_2 thisPosition,java.util.ArrayList items, ImageSliderAdapter adapter, android.app.AlertDialog dialog, ViewPager viewPager) {
        this.fragment = fragment; this.thisPosition = thisPosition; this.items = items;
        this.adapter = adapter; this.dialog = dialog; this.viewPager = viewPager;
    }



    @Override
    public final void onClick(android.view.View view) {
        deleteCurrentItem(fragment, thisPosition, items, adapter, dialog, viewPager);
    }

    /**
     * Removes the image at thisPosition.l from items, then moves the pager back one page. Edit
     * mode is switched on first, on the branch that tests the flag against Boolean.FALSE.
     */
    public static final void deleteCurrentItem(NoteFragment owner, bb.m_2 thisPosition,
                                               java.util.ArrayList items, ImageSliderAdapter adapter, android.app.AlertDialog dialog, ViewPager viewPager) {
        a3.a_2.i(owner, "this$0");
        a3.a_2.i(thisPosition, "$thisposition");
        a3.a_2.i(adapter, "$adapter");
        a3.a_2.i(viewPager, "$viewPager");
        t1.a_2 pagerAdapter = adapter;

        Boolean currentEditMode = NoteFragment.editMode;
        if (a3.a_2.a(currentEditMode, Boolean.FALSE)) {
            NoteFragment.editMode = true;
            owner.updateEditModeUi ();
        }

        int pos1 = thisPosition.l;
        // The range check is against NoteFragment.imageList, not items. An out-of-range index
        // removes nothing but still reaches the imageAdapter call.
        if (pos1 >= 0 && pos1 < NoteFragment.imageList.size()) {
            items.remove(thisPosition.l);
            // The observer is read while holding the adapter's monitor.
            synchronized (pagerAdapter) {
                DataSetObserver observer = pagerAdapter.b;
                if (observer != null) {
                    observer.onChanged();
                }
            }
            pagerAdapter.a.notifyChanged();
            if (items.size() != 0) {
                if (thisPosition.l <= items.size()) {
                    int pos=thisPosition.l;
                    // Steps back one page unless already on the first. Example: deleting index 3
                    // shows index 2.
                    if (pos != 0 ) {

                        thisPosition.l--;
                        viewPager.setCurrentItem(thisPosition.l);
                        synchronized (pagerAdapter) {
                            DataSetObserver observer = pagerAdapter.b;
                            if (observer != null) {
                                observer.onChanged();
                            }
                        }
                        pagerAdapter.a.notifyChanged();
                    }

                }

            } else {
                // When the last image is removed, the dialog closes and the fragment updates its
                // views.
                dialog.dismiss();
                owner.updateViews();
            }

        }

        RecyclerView.e_2 imageAdapter = owner.imageAdapter;
        if (imageAdapter != null) {
            imageAdapter.e();
        }
    }
}
