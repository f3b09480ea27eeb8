/*
 * Binds a list of ChecklistEntry objects to editable checklist rows in a RecyclerView. Each row
 * shows either a checkbox or a rank number, chosen by the stored "checkboxswitch" preference, plus
 * a text field and a delete button; an entry whose text is the marker "thisIsMyAddMoreCheck" is
 * drawn as an add-more row instead. Typing flows back into the entries through one ItemTextWatcher
 * per holder, which writes into the list the caller passed in. Whether fields are editable and
 * whether delete is visible follow the shared NoteFragment.editMode flag, read on every bind.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.notes.handlers.DialogClickHandler;
import app.notes.handlers.SwitchClickListener;
import kotlin.text.StringsKt;
import entity.ChecklistEntry;
import kotlin.jvm.internal.Intrinsics;
import listeners.AdapterCallback;

public final class CheckListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * true shows the checkbox and false the rank label; read from preferences once, in the
     * constructor, and applied on each bind.
     */
    public boolean checkboxSwitch;
    public final ArrayList<ChecklistEntry> checkLists;
    public final Context context;
    public final AdapterCallback lister;

    /**
     * Returns true when the list is empty or when every entry is whitespace-only text or the
     * add-more marker. For example ["  ", "thisIsMyAddMoreCheck"] gives true, while ["  ", "milk"]
     * gives false because "milk" survives trimming.
     */
    public final boolean isAllEmpty() {
        ArrayList<ChecklistEntry> arrayList = this.checkLists;
        if (arrayList.size() > 0) {
            Iterator<ChecklistEntry> it = arrayList.iterator();
            boolean noRealText = true;
            while (it.hasNext()) {
                ChecklistEntry next = it.next();
                boolean hasText = StringsKt.trim((CharSequence) next.text).toString().length() > 0;
                if (hasText && !Intrinsics.areEqual(next.text, "")
                        && !Intrinsics.areEqual(next.text, "thisIsMyAddMoreCheck")) {
                    noRealText = false;
                }
            }
            return noRealText;
        }
        return true;
    }

    /**
     * One watcher belongs to each holder for its whole life, and only its position is changed on
     * bind. On every text change it looks up the entry at that position and overwrites the entry's
     * text, so the list follows what the field shows.
     */
    public final class ItemTextWatcher implements TextWatcher {
        public ChecklistEntry checkItem;
        public int position;

        @Override
        public final void afterTextChanged(Editable editable) {
            Intrinsics.checkNotNullParameter(editable, "editable");
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int replacedCount, int newCount) {
            Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int replacedCount, int newCount) {
            Intrinsics.checkNotNullParameter(charSequence, "charSequence");
            int editPosition = this.position;
            ArrayList<ChecklistEntry> arrayList = CheckListAdapter.this.checkLists;
            // When position is outside the list, for example RecyclerView's -1 for a holder
            // without a position, the entry cached by an earlier change is written instead, and
            // nothing is written if there is none yet.
            if (editPosition >= 0 && editPosition < arrayList.size()) {
                this.checkItem = arrayList.get(this.position);
            }
            ChecklistEntry checklistEntry = this.checkItem;
            if (checklistEntry != null) {
                String checkItemText = charSequence.toString();
                Intrinsics.checkNotNullParameter(checkItemText, "<set-?>");
                checklistEntry.text = checkItemText;
            }
        }
    }

    /**
     * Focus listener of a row's text field: a row that gains focus while editing is allowed gets
     * the soft keyboard, so tapping into a new row can type at once.
     */
    public static final class ItemFocusChangeListener implements View.OnFocusChangeListener {
        public final CheckListAdapter adapter;

        public ItemFocusChangeListener(CheckListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus && view.isEnabled()) {
                android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                        adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(view, 0);
                }
            }
        }
    }

    /**
     * The preference file is named after the package and opened in private mode (0); a missing
     * "checkboxswitch" key keeps the checkbox layout.
     */
    public CheckListAdapter(Context context, ArrayList<ChecklistEntry> checkLists, AdapterCallback lister) {
        Intrinsics.checkNotNullParameter(checkLists, "checkLists");
        Intrinsics.checkNotNullParameter(lister, "lister");
        this.checkLists = checkLists;
        this.context = context;
        this.lister = lister;
        this.checkboxSwitch = true;
        new HashMap<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
        this.checkboxSwitch = sharedPreferences.getBoolean("checkboxswitch", true);
        // Exceptions from setHasStableIds are ignored, so construction always completes.
        try {
            setHasStableIds(true);
        } catch (Exception unused) {
        }
    }

    @Override
    public final int getItemCount() {
        return this.checkLists.size();
    }

    @Override
    public final long getItemId(int i) {
        ChecklistEntry checklistEntry = this.checkLists.get(i);
        Intrinsics.checkNotNullExpressionValue(checklistEntry, "checkLists[position]");
        return checklistEntry.hashCode();
    }

    @Override
    public final int getItemViewType(int i) {
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final CheckItemViewHolder holder = (CheckItemViewHolder) viewHolder;
        try {
            // On API level 27 only, the text field is switched to a software layer (1 is
            // View.LAYER_TYPE_SOFTWARE).
            if (Build.VERSION.SDK_INT == 27) {
                holder.editText.setLayerType(1, null);
            }
            // The position must be set before setText below: setText fires the watcher, and with a
            // stale position the bound text would be written into the entry previously shown by
            // this holder.
            holder.textWatcher.position = holder.getAdapterPosition();
            // Visibility 0 is VISIBLE and 8 is GONE; with checkboxSwitch off the rank label
            // replaces the checkbox.
            if (!this.checkboxSwitch) {
                holder.rankPosition.setVisibility(0);
                holder.checkBox.setVisibility(8);
            } else {
                holder.checkBox.setVisibility(0);
                holder.rankPosition.setVisibility(8);
            }
            EditText editText = holder.editText;
            Boolean editModeState = NoteFragment.editMode;
            // editMode is a nullable Boolean: fields are disabled only when it is exactly FALSE,
            // so null leaves them editable, while the delete button below appears only when it is
            // exactly TRUE, so null hides it.
            editText.setEnabled(!Intrinsics.areEqual(editModeState, Boolean.FALSE));
            holder.checkBox.setEnabled(!Intrinsics.areEqual(NoteFragment.editMode, Boolean.FALSE));
            holder.checkBox.setEnabled(!Intrinsics.areEqual(NoteFragment.editMode, Boolean.FALSE));
            if (Intrinsics.areEqual(NoteFragment.editMode, Boolean.TRUE)) {
                holder.deleteButton.setVisibility(0);
            } else {
                holder.deleteButton.setVisibility(8);
            }
            // Rank labels count from one: position 0 gives "  1 - ".
            String str = "  " + (i + 1) + " - ";
            holder.rankPosition.setText(str);
            ChecklistEntry boundEntry = this.checkLists.get(holder.getAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(boundEntry, "checkLists[holder.adapterPosition]");
            String text = this.checkLists.get(i).text;
            String str2 = "";
            String addMoreMarker = "thisIsMyAddMoreCheck";
            if (!Intrinsics.areEqual(text, addMoreMarker)) {
                holder.mainLayout.setVisibility(0);
                holder.addMoreLayout.setVisibility(8);
                String entryText = boundEntry.text;
                holder.editText.setText(entryText);
                boolean objectsEqual = Intrinsics.areEqual(holder.editText.getText().toString(), str2);
                DialogClickHandler dialogClickHandler = new DialogClickHandler(holder, boundEntry, 2);
                // Paint flag 16 is Paint.STRIKE_THRU_TEXT_FLAG; the strike-through and tick appear
                // only for a checked entry with non-empty text, so a checked entry with empty text
                // is shown unchecked. Setting flags to 0 clears every paint flag of the field.
                if (objectsEqual || !boundEntry.checked) {
                    holder.editText.setPaintFlags(0);
                    holder.checkBox.setChecked(false);
                } else {
                    holder.checkBox.setChecked(true);
                    holder.editText.setPaintFlags(16);
                }
                holder.checkBox.setOnClickListener(dialogClickHandler);
            } else if (Intrinsics.areEqual(this.checkLists.get(i).text, addMoreMarker)) {
                holder.mainLayout.setVisibility(8);
                holder.addMoreLayout.setVisibility(0);
            }
            // Both listeners are set on every row, marker or not; the delete handler receives the
            // position as bound here.
            holder.addMoreLayout.setOnClickListener(new ActionClickListener(this, 0));
            holder.deleteButton.setOnClickListener(new SwitchClickListener(holder, this, i, 2));
        } catch (Exception unused) {
        }
        try {
            // Each bind replaces the previous editor and focus listeners with new instances tied
            // to this holder.
            holder.editText.setOnEditorActionListener(new CheckItemEditorListener(this, holder));
            holder.editText.setOnFocusChangeListener(new ItemFocusChangeListener(this));
        } catch (Exception unused2) {
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates with the adapter's stored context, not the parent's. Each holder gets its own
        // new watcher, which the holder attaches once, so rebinding never stacks watchers.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.row_check_list_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.…list_item, parent, false)");
        return new CheckItemViewHolder(inflate, new ItemTextWatcher());
    }

    /**
     * Finds each row view once; checkNotNullExpressionValue throws a NullPointerException if
     * row_check_list_item lacks one of these ids.
     */
    public static final class CheckItemViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final TextView rankPosition;
        public final EditText editText;
        public ItemTextWatcher textWatcher;
        public final ImageView deleteButton;
        public final LinearLayout addMoreLayout;
        public final LinearLayout mainLayout;

        public CheckItemViewHolder(View view, ItemTextWatcher textWatcher) {
            super(view);
            View findViewById = view.findViewById(R.id.list_checkBox);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.list_checkBox)");
            this.checkBox = (CheckBox) findViewById;
            View rankFound = view.findViewById(R.id.rankposition);
            Intrinsics.checkNotNullExpressionValue(rankFound, "itemView.findViewById(R.id.rankposition)");
            this.rankPosition = (TextView) rankFound;
            View editTextFound = view.findViewById(R.id.tv_listItem);
            Intrinsics.checkNotNullExpressionValue(editTextFound, "itemView.findViewById(R.id.tv_listItem)");
            this.editText = (EditText) editTextFound;
            this.textWatcher = textWatcher;
            this.editText.addTextChangedListener(textWatcher);
            View deleteFound = view.findViewById(R.id.img_deleteItem);
            Intrinsics.checkNotNullExpressionValue(deleteFound, "itemView.findViewById(R.id.img_deleteItem)");
            this.deleteButton = (ImageView) deleteFound;
            View addMoreFound = view.findViewById(R.id.add_more);
            Intrinsics.checkNotNullExpressionValue(addMoreFound, "itemView.findViewById(R.id.add_more)");
            this.addMoreLayout = (LinearLayout) addMoreFound;
            View mainFound = view.findViewById(R.id.main);
            Intrinsics.checkNotNullExpressionValue(mainFound, "itemView.findViewById(R.id.main)");
            this.mainLayout = (LinearLayout) mainFound;
        }
    }

}
