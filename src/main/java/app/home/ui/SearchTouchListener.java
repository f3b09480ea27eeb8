/*
 * Reacts to every touch on the home search field by locking the drawer and leaving select mode if
 * it is active. When the query is blank, it also sets HomeFragment.isSearching and shows the
 * search box. Unlike the field branch of SearchBarClickListener, it neither requests focus nor
 * calls updateViewState after setting isSearching. It returns false, so the field still processes
 * the touch itself.
 */
package app.home.ui;

import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.NoteListAdapter;
import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment;

/**
 * Touch listener of the search field: locks the drawer, leaves select mode and shows the
 * search box depending on the current query. Never consumes the event.
 */
public final class SearchTouchListener implements View.OnTouchListener {
    public final HomeFragment fragment;

    public SearchTouchListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // No MotionEvent action is checked, so the down, move and up events of one gesture each
        // repeat these steps. After the first event isSelectMode is already false, and only the
        // drawer lock and the blank check run again.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.lockDrawer();
        }
        // Same order as the click path: the flag is cleared and updateViewState is called, then
        // the selection is dropped, the count label is rewritten and the rows are redrawn. A null
        // notesAdapter at any read throws Kotlin's UninitializedPropertyAccessException.
        if (HomeFragment.isSelectMode) {
            HomeFragment.isSelectMode = false;
            fragment.updateViewState();
            NoteListAdapter notesAdapter = fragment.notesAdapter;
            if (notesAdapter != null) {
                notesAdapter.deselectAll();
                TextView selectedCountTextView3 = fragment.getBinding().selectedCount;
                NoteListAdapter notesAdapter2 = fragment.notesAdapter;
                if (notesAdapter2 != null) {
                    selectedCountTextView3.setText(String.valueOf(notesAdapter2.getSelectedCount()));
                    RecyclerView.Adapter notesAdapter3 = fragment.notesAdapter;
                    if (notesAdapter3 != null) {
                        notesAdapter3.notifyDataSetChanged();
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("notesadapter");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("notesadapter");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("notesadapter");
                throw null;
            }
        }
        Editable text = fragment.getBinding().searchnote.getText();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "binding.searchnote.text");
        // A blank query is empty or whitespace only; a typed query keeps the current search flag
        // and box visibility.
        if (kotlin.text.StringsKt.isBlank(text)) {
            HomeFragment.isSearching = true;
            fragment.getBinding().searchBox.setVisibility(0);
        }
        // Returning false leaves the event unconsumed, so the EditText still handles it itself,
        // for example by taking focus and placing the cursor.
        return false;
    }
}
