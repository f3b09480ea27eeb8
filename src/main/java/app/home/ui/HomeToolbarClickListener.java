/*
 * Handles four home-screen buttons through one listener class, picked by the variant: two color
 * filter chips, a select-all toggle and a checklist type filter. Filter taps log an event, hide
 * the keyboard and call HomeFragment.filterNotes. The toggle works on the fragment's
 * NoteListAdapter and the static HomeFragment.isSelectMode flag. It keeps no state of its own: the
 * selectAll button's current label tells which way it flips, and each branch rewrites that label
 * for the next tap.
 */
package app.home.ui;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.NoteListAdapter;
import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment;

/**
 * Click listener of the color 4 and 9 and checklist search filters and of the select-all toggle.
 * The toggle selects all notes, or clears the selection and leaves select mode.
 */
public final class HomeToolbarClickListener implements View.OnClickListener {
    /**
     * 0 is color 4, 1 is color 9, 2 is the select-all toggle, and any other value is the checklist
     * filter.
     */
    public final int variant;
    public final HomeFragment fragment;

    public HomeToolbarClickListener(HomeFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0: {
                HomeFragment homeFragment = fragment;
                FragmentActivity activity = homeFragment.getActivity();
                if (activity != null) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.logEvent("home_search_color_4_clicked");
                }
                homeFragment.hideKeyboard();
                homeFragment.filterNotes(0, 4);
                break;
            }
            case 1: {
                HomeFragment homeFragment = fragment;
                FragmentActivity activity = homeFragment.getActivity();
                if (activity != null) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.logEvent("home_search_color_9_clicked");
                }
                homeFragment.hideKeyboard();
                homeFragment.filterNotes(0, 9);
                break;
            }
            case 2: {
                HomeFragment homeFragment = fragment;
                FragmentActivity activity = homeFragment.getActivity();
                if (activity != null) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.logEvent("home_select_all_clicked");
                }
                // Compares the label with the localized select_all string. On a match every note
                // gets selected; otherwise the tap is treated as unselect-all. For example, after
                // a select-all tap the label reads unselect_all, so the next tap takes the else
                // branch.
                if (homeFragment.getBinding().selectAll.getText().equals(homeFragment.getString(R.string.select_all))) {
                    // notesAdapter is read again before each use. If it is null at any read,
                    // Kotlin's UninitializedPropertyAccessException naming notesadapter is thrown,
                    // and the throw null after that call is never reached.
                    NoteListAdapter notesAdapter = homeFragment.notesAdapter;
                    if (notesAdapter != null) {
                        notesAdapter.selectAll();
                        RecyclerView.Adapter notesAdapter2 = homeFragment.notesAdapter;
                        if (notesAdapter2 != null) {
                            // notifyDataSetChanged redraws every row so each shows its new
                            // selection. The count label is then read back from the adapter rather
                            // than computed here.
                            notesAdapter2.notifyDataSetChanged();
                            TextView selectedCountTextView3 = homeFragment.getBinding().selectedCount;
                            NoteListAdapter notesAdapter3 = homeFragment.notesAdapter;
                            if (notesAdapter3 != null) {
                                selectedCountTextView3.setText(String.valueOf(notesAdapter3.getSelectedCount()));
                                homeFragment.getBinding().selectAll.setText(homeFragment.getString(R.string.unselect_all));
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
                } else {
                    // Only this branch changes isSelectMode; select-all leaves the flag as it was.
                    HomeFragment.isSelectMode = false;
                    NoteListAdapter notesAdapter4 = homeFragment.notesAdapter;
                    if (notesAdapter4 != null) {
                        notesAdapter4.deselectAll();
                        RecyclerView.Adapter notesAdapter5 = homeFragment.notesAdapter;
                        if (notesAdapter5 != null) {
                            notesAdapter5.notifyDataSetChanged();
                            TextView selectedCountTextView3 = homeFragment.getBinding().selectedCount;
                            NoteListAdapter notesAdapter6 = homeFragment.notesAdapter;
                            if (notesAdapter6 != null) {
                                selectedCountTextView3.setText(String.valueOf(notesAdapter6.getSelectedCount()));
                                // updateViewState runs after the flag is cleared and the count
                                // label is reset, so it sees the cleared state.
                                homeFragment.updateViewState();
                                homeFragment.getBinding().selectAll.setText(homeFragment.getString(R.string.select_all));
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
                break;
            }
            default: {
                HomeFragment homeFragment = fragment;
                FragmentActivity activity = homeFragment.getActivity();
                if (activity != null) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.logEvent("home_search_checklist_clicked");
                }
                homeFragment.hideKeyboard();
                // Unlike the color filters, the type filters pass a nonzero first argument and 0
                // as the second. Checklist uses 3 here, and the audio filter in
                // SearchBarClickListener uses 2.
                homeFragment.filterNotes(3, 0);
                break;
            }
        }
    }
}
