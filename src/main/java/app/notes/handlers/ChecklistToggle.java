/*
 * Runs when the checklist control is tapped. It logs an event through the host activity and then,
 * if the checklist is empty, seeds it with two starter entries and shows the checklist layout. If
 * entries already exist, it instead flips the adapter between its two display modes, updates the
 * icon to match and saves the new mode to shared preferences. The fragment's isClickAllowed flag
 * gates this work: when the flag is already false, the tap only sets it back to true and returns.
 */
package app.notes.handlers;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import ads.InterstitialAds;

import app.adapters.CheckListAdapter;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

import entity.ChecklistEntry;

import kotlin.Unit;

public final class ChecklistToggle extends Lambda implements Function0 {
    public final NoteFragment fragment;

    @Override
    public Object invoke() {
        FragmentActivity activity = fragment.getActivity();
        // The cast assumes the host activity is MainActivity. With no activity attached the log is
        // skipped, but the rest of the handler still runs.
        if (activity != null) {
            ((MainActivity) activity).logEvent("note_checklist_clicked");
        }
        if (!fragment.isClickAllowed) {
            fragment.isClickAllowed = true;
            return Unit.INSTANCE;
        }
        fragment.isClickAllowed = false;
        if (fragment.checklistItems.size() == 0) {
            fragment.checklistItems.clear();
            // Two unchecked entries are added in this order: one with empty text, then one with
            // the fixed text shown.
            fragment.checklistItems.add(new ChecklistEntry("", false));
            fragment.checklistItems.add(new ChecklistEntry("thisIsMyAddMoreCheck", false));
            RecyclerView.Adapter checklistAdapter = fragment.checklistAdapter;
            if (checklistAdapter != null) checklistAdapter.notifyDataSetChanged();
            // After the two adds the size is 2, so this check always passes here and the checklist
            // layout becomes visible (0 is View.VISIBLE).
            if (fragment.checklistItems.size() > 0) {
                fragment.getBinding().checklistLayout.setVisibility(0);
            }
        } else {
            CheckListAdapter adapter = fragment.checklistAdapter;
            boolean checkboxMode = (adapter != null && adapter.checkboxSwitch);
            // The icon is picked from the mode before it is flipped below: checkbox mode on shows
            // the checklist icon, and off or a missing adapter shows the numbers icon.
            fragment.getBinding().checklistIcon.setImageResource(checkboxMode ? R.drawable.ic_blanknote_checklist : R.drawable.ic_blanknote_check_numbers);
            CheckListAdapter toggledAdapter = fragment.checklistAdapter;
            if (toggledAdapter != null) {
                Boolean checkboxSwitch = toggledAdapter.checkboxSwitch;
                // checkboxSwitch is a boxed Boolean, so it is checked before the negation below
                // unboxes it.
                InterstitialAds.requireNonNull(checkboxSwitch);
                toggledAdapter.checkboxSwitch = !checkboxSwitch;
                // Kept, so the adapter reads the same mode when a note is opened again.
                android.content.Context context = fragment.requireContext();
                // The preferences file is named after the package and opened with mode 0
                // (private). apply writes in the background, so the call does not block the tap.
                context.getSharedPreferences(context.getPackageName(), 0).edit().putBoolean("checkboxswitch", toggledAdapter.checkboxSwitch).apply();

                toggledAdapter.notifyDataSetChanged();
            }
            // Moving focus to the note layout takes it away from any checklist row before the
            // second full refresh.
            fragment.getBinding().noteLayout.requestFocus();
            RecyclerView.Adapter refreshedAdapter = fragment.checklistAdapter;
            if (refreshedAdapter != null) refreshedAdapter.notifyDataSetChanged();
        }
        // The guard is reset on both branches, only after the list or mode change has finished.
        fragment.resetClickGuard();
        return Unit.INSTANCE;
    }

    public ChecklistToggle(NoteFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
