/*
 * One click listener shared by three screens and chosen by kind. Kind 0 toggles select-all in the
 * trash list, and kind 1 moves the widget tutorial pager back one page. Any other value picks
 * widget type 2 for premium users or opens the premium screen. target must be of the type that
 * kind expects, or the cast throws ClassCastException.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import ads.InterstitialAds;

import app.adapters.NoteListAdapter;
import app.core.BillingManager;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.PremiumActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.trash.TrashFragment;
import com.dorretec.photonotes.voicenotes.checklist.ui.widgetTutorial.WidgetTutorialFragment;
import com.dorretec.photonotes.voicenotes.checklist.widget.WidgetConfigurationActivity;

public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TrashFragment receiver = (TrashFragment) target;
                InterstitialAds.requireNonNullParameter(receiver, "this$0");
                FragmentActivity hostingActivity = receiver.getActivity();
                // Event logging is skipped while the fragment is detached, and the host is assumed
                // to be MainActivity.
                if (hostingActivity != null) {
                    ((MainActivity) hostingActivity).logEvent("trash_selectall_clicked");
                }
                CharSequence currentText = receiver.getBinding().selectAllText.getText();
                // The label's current text is the toggle state. If it reads select-all, every note
                // is selected and the label flips to unselect-all. Any other text deselects
                // everything.
                if (currentText.equals(receiver.getString(R.string.select_all))) {
                    NoteListAdapter trashNotesAdapter = receiver.notesAdapter;
                    // notesAdapter is checked before each use. If it is unset,
                    // throwUninitializedProperty is called, and throw null raises a
                    // NullPointerException should that call return.
                    if (trashNotesAdapter == null) {
                        InterstitialAds.throwUninitializedProperty("notesadapter");
                        throw null;
                    }
                    trashNotesAdapter.selectAll();
                    RecyclerView.Adapter listAdapter = receiver.notesAdapter;
                    if (listAdapter == null) {
                        InterstitialAds.throwUninitializedProperty("notesadapter");
                        throw null;
                    }
                    // Every row is redrawn so the list reflects the new selection.
                    listAdapter.notifyDataSetChanged();
                    receiver.getBinding().selectAllText.setText(receiver.getString(R.string.unselect_all));
                } else {
                    NoteListAdapter trashNotesAdapter = receiver.notesAdapter;
                    if (trashNotesAdapter == null) {
                        InterstitialAds.throwUninitializedProperty("notesadapter");
                        throw null;
                    }
                    trashNotesAdapter.deselectAll();
                    RecyclerView.Adapter listAdapter = receiver.notesAdapter;
                    if (listAdapter == null) {
                        InterstitialAds.throwUninitializedProperty("notesadapter");
                        throw null;
                    }
                    listAdapter.notifyDataSetChanged();
                    // Only the deselect branch calls updateEmptyState before resetting the label.
                    receiver.updateEmptyState();
                    receiver.getBinding().selectAllText.setText(receiver.getString(R.string.select_all));
                }
                return;
            }
            case 1: {
                WidgetTutorialFragment receiver = (WidgetTutorialFragment) target;
                int position = WidgetTutorialFragment.DEFAULT_STEP_INDEX;
                InterstitialAds.requireNonNullParameter(receiver, "this$0");
                FragmentActivity hostingActivity = receiver.getActivity();
                if (hostingActivity != null) {
                    ((MainActivity) hostingActivity).logEvent("widget_tutorial_previous_clicked");
                }
                // The guard keeps the pager from going below page 0: from page 2 it moves to 1,
                // and on page 0 nothing changes.
                if (receiver.getBinding().viewPager.getCurrentItem() > 0) {
                    receiver.getBinding().viewPager.setCurrentItem(receiver.getBinding().viewPager.getCurrentItem() - 1);
                }
                return;
            }
            default: {
                WidgetConfigurationActivity receiver = (WidgetConfigurationActivity) target;
                int widgetId = WidgetConfigurationActivity.DEFAULT_TYPE;
                InterstitialAds.requireNonNullParameter(receiver, "this$0");
                // The static premium flag decides the outcome. Premium users get selectType(2)
                // directly; everyone else is sent to PremiumActivity and no type is chosen.
                if (BillingManager.premium) {
                    receiver.selectType(2);
                } else {
                    Intent intent = new Intent(receiver, PremiumActivity.class);
                    receiver.startActivity(intent);
                }
            }
        }
    }
}
