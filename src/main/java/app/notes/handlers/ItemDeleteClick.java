/*
 * Delete-button listener for an image slider dialog. It removes the image at the current pager
 * index from the shared list, then refreshes the pager adapter and the fragment's image adapter,
 * and it closes the dialog once the list is empty. The index lives in an IntRef shared with the
 * pager, and this listener decrements it after a delete. Deleting also forces the fragment's
 * static editMode on.
 */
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

    /**
     * Shared by reference with the pager's position callback and holds the index of the image on
     * screen.
     */
    public final kotlin.jvm.internal.Ref.IntRef thisPosition;
    public final java.util.ArrayList items;

    public final ImageSliderAdapter adapter;
    public final android.app.AlertDialog dialog;
    public final ViewPager viewPager;

    public ItemDeleteClick(NoteFragment fragment, kotlin.jvm.internal.Ref.IntRef thisPosition,java.util.ArrayList items, ImageSliderAdapter adapter, android.app.AlertDialog dialog, ViewPager viewPager) {
        this.fragment = fragment; this.thisPosition = thisPosition; this.items = items;
        this.adapter = adapter; this.dialog = dialog; this.viewPager = viewPager;
    }



    @Override
    public final void onClick(android.view.View view) {
        deleteCurrentItem(fragment, thisPosition, items, adapter, dialog, viewPager);
    }

    /**
     * Removes the image at thisPosition.element from items, then moves the pager back one page. Edit
     * mode is switched on first, on the branch that tests the flag against Boolean.FALSE.
     */
    public static final void deleteCurrentItem(NoteFragment owner, kotlin.jvm.internal.Ref.IntRef thisPosition,
                                               java.util.ArrayList items, ImageSliderAdapter adapter, android.app.AlertDialog dialog, ViewPager viewPager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thisPosition, "$thisposition");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "$adapter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewPager, "$viewPager");
        androidx.viewpager.widget.PagerAdapter pagerAdapter = adapter;

        Boolean currentEditMode = NoteFragment.editMode;
        if (kotlin.jvm.internal.Intrinsics.areEqual(currentEditMode, Boolean.FALSE)) {
            NoteFragment.editMode = true;
            owner.updateEditModeUi ();
        }

        // An index outside 0 to size-1 skips the removal, but the adapter refresh at the end still
        // runs.
        int deletedIndex = thisPosition.element;
        if (deletedIndex >= 0 && deletedIndex < NoteFragment.imageList.size()) {
            items.remove(thisPosition.element);
            pagerAdapter.notifyDataSetChanged();
            if (items.size() != 0) {
                if (thisPosition.element <= items.size()) {
                    int pos=thisPosition.element;
                    // Deleting page 0 keeps index 0, which now shows the next image; any later
                    // page steps back by one. Example: with 3 images, deleting index 2 leaves 2
                    // and moves the pager to index 1.
                    if (pos != 0 ) {

                        thisPosition.element--;
                        viewPager.setCurrentItem(thisPosition.element);
                        pagerAdapter.notifyDataSetChanged();
                    }

                }

            } else {
                // Deleting the final image closes the dialog and has the fragment refresh its
                // views.
                dialog.dismiss();
                owner.updateViews();
            }

        }

        // imageAdapter may be null, so the list behind the dialog is refreshed only when it
        // exists.
        RecyclerView.Adapter imageAdapter = owner.imageAdapter;
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
    }
}
