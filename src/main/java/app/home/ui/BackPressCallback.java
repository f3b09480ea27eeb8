/*
 * Decides what one back press does on the home screen by trying three states in a fixed order: a
 * note selection in progress, then a focused search field, then an open FAB menu. Only the first
 * matching state is undone, so a back press during selection leaves search untouched. The static
 * HomeFragment flags isSelectMode and isSearching are read or reset here and are shared with the
 * other home listeners.
 */
package app.home.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import app.core.BillingManager;
import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment;

/**
 * Back handling of HomeFragment: clears the selection in select mode, leaves search mode
 * when the search field has focus, or else collapses the expanded FAB menu.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final HomeFragment fragment;

    public BackPressCallback(HomeFragment fragment) {
        // Registered as enabled, so it takes every back press while registered. When none of the
        // three states applies it does nothing, and the press is not passed on.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        // Selection wins over search. clearSelection runs and the method returns whether or not an
        // activity is attached; the drawer is unlocked only when one is.
        if (HomeFragment.isSelectMode) {
            this.fragment.clearSelection();
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.unlockDrawer();
                return;
            }
            return;
        }
        if (this.fragment.getBinding().searchnote.hasFocus()) {
            this.fragment.getBinding().searchnote.getText().clear();
            this.fragment.getBinding().searchnote.clearFocus();
            HomeFragment.isSearching = false;
            this.fragment.getBinding().titleText.setVisibility(0);
            // For premium users the premium button's visibility is left as it is. Here 0 and 8 are
            // View.VISIBLE and View.GONE.
            if (!BillingManager.premium) {
                this.fragment.getBinding().premiumButton.setVisibility(0);
            }
            this.fragment.getBinding().openSearchIcon.setVisibility(0);
            this.fragment.getBinding().searchActions.setVisibility(8);
            this.fragment.getBinding().drawerIcon.setImageResource(R.drawable.ic_drawer);
            this.fragment.getBinding().searchBox.setVisibility(8);
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.unlockDrawer();
            }
            // Reloads the full list now that the query text has been cleared.
            this.fragment.loadNotes();
            return;
        }
        if (this.fragment.getBinding().fabMenu.isOpen()) {
            this.fragment.getBinding().fabMenu.close();
        }
    }
}
