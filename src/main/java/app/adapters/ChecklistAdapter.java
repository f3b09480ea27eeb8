/*
 * Shows checklist entries in a RecyclerView, one row per entry. Each row is inflated from
 * item_listview, and its view holder finds the checkbox and text views once. Binding then copies
 * the entry's text and checked state onto those views. The adapter keeps the passed list itself
 * rather than a copy, so later edits to that list show up only after the adapter is notified.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorretec.photonotes.voicenotes.checklist.R;

import java.util.List;

import entity.ChecklistEntry;

public final class ChecklistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<ChecklistEntry> checklist;

    public ChecklistAdapter(Context context, List<ChecklistEntry> checklistEntries) {
        this.checklist = checklistEntries;
    }

    @Override
    public int getItemCount() {
        return this.checklist.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Returning the position as the view type gives every row its own type, so RecyclerView
        // never reuses one row's holder for a different position.
        return i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_listview, viewGroup, false);
        return new ChecklistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChecklistViewHolder checklistViewHolder = (ChecklistViewHolder) viewHolder;
        ChecklistEntry entry = this.checklist.get(i);
        checklistViewHolder.text.setText(entry.text);
        if (entry.checked) {
            checklistViewHolder.checkBox.setChecked(true);
            // 16 strikes the text through
            checklistViewHolder.text.setPaintFlags(16);
            return;
        }
        // Both the check and the paint flags are reset in this branch because holders get rebound,
        // and a holder last showing a checked entry would otherwise keep its strike-through.
        checklistViewHolder.checkBox.setChecked(false);
        checklistViewHolder.text.setPaintFlags(0);
    }

    public final class ChecklistViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final TextView text;

        public ChecklistViewHolder(View view) {
            super(view);
            View checkBoxView = view.findViewById(R.id.list_checkBox);
            this.checkBox = (CheckBox) checkBoxView;
            View textView = view.findViewById(R.id.list_text);
            this.text = (TextView) textView;
        }
    }
}
