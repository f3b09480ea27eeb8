/*
 * Handles taps on the home search field and on three search filter chips, with one class for all
 * four and the variant picking the branch. A tap on the field moves the screen from note selection
 * to searching: it locks the drawer, clears any selection and focuses the field. If no query is
 * typed yet, it also sets HomeFragment.isSearching and shows the search box. The filter branches
 * log the tap, hide the keyboard and call HomeFragment.filterNotes.
 */
package app.home.ui;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.NoteListAdapter;
import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment;

/**
 * Click listener of the search field and of the color 3 and 8 and audio search filters.
 * A click on the search field locks the drawer, leaves select mode, focuses the field and
 * shows the search box depending on the current query.
 */
public final class SearchBarClickListener implements View.OnClickListener {
    /**
     * 0 is the search field, 1 is color 3, 2 is color 8, and any other value is the audio type
     * filter.
     */
    public final int variant;
    public final HomeFragment fragment;

    public SearchBarClickListener(HomeFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                // This branch logs no event, unlike the filter branches.
                HomeFragment homeFragment = this.fragment;
                FragmentActivity activity = homeFragment.getActivity();
                if (activity != null) {
                    MainActivity mainActivity = (MainActivity) activity;
                    // Among the shown listeners, BackPressCallback is the one that unlocks the
                    // drawer again, when search is left or a selection is cleared.
                    mainActivity.lockDrawer();
                }
                // Select mode is left before the field takes focus. The flag is cleared and
                // updateViewState is called first; then the adapter's selection is dropped, the
                // count label is rewritten from getSelectedCount and the rows are redrawn. A null
                // notesAdapter at any of the three reads throws Kotlin's
                // UninitializedPropertyAccessException.
                if (HomeFragment.isSelectMode) {
                    HomeFragment.isSelectMode = false;
                    homeFragment.updateViewState();
                    NoteListAdapter notesAdapter = homeFragment.notesAdapter;
                    if (notesAdapter != null) {
                        notesAdapter.deselectAll();
                        TextView selectedCountTextView3 = homeFragment.getBinding().selectedCount;
                        NoteListAdapter notesAdapter2 = homeFragment.notesAdapter;
                        if (notesAdapter2 != null) {
                            selectedCountTextView3.setText(String.valueOf(notesAdapter2.getSelectedCount()));
                            RecyclerView.Adapter notesAdapter3 = homeFragment.notesAdapter;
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
                // requestFocusFromTouch gives the field focus even in touch mode.
                // BackPressCallback checks that focus to decide whether a back press leaves
                // search.
                homeFragment.getBinding().searchnote.requestFocusFromTouch();
                Editable text = homeFragment.getBinding().searchnote.getText();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "binding.searchnote.text");
                // isBlank is true for an empty or all-whitespace query such as "" or "  ". With a
                // query like "milk", the search flag and box are left as they are.
                if (kotlin.text.StringsKt.isBlank(text)) {
                    HomeFragment.isSearching = true;
                    homeFragment.updateViewState();
                    homeFragment.getBinding().searchBox.setVisibility(0);
                }
                return;
            }
            case 1: {
                HomeFragment homeFragment = this.fragment;
                FragmentActivity activity = homeFragment.getActivity();
                if (activity != null) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.logEvent("home_search_color_3_clicked");
                }
                homeFragment.hideKeyboard();
                homeFragment.filterNotes(0, 3);
                return;
            }
            case 2: {
                HomeFragment homeFragment = this.fragment;
                FragmentActivity activity = homeFragment.getActivity();
                if (activity != null) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.logEvent("home_search_color_8_clicked");
                }
                homeFragment.hideKeyboard();
                homeFragment.filterNotes(0, 8);
                return;
            }
            default: {
                HomeFragment homeFragment = this.fragment;
                FragmentActivity activity = homeFragment.getActivity();
                if (activity != null) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.logEvent("home_search_audio_clicked");
                }
                homeFragment.hideKeyboard();
                // Type filter: 2 as the first argument and 0 as the second, the reverse layout of
                // the color filters above.
                homeFragment.filterNotes(2, 0);
                return;
            }
        }
    }
}
