/*
 * Feeds a RecyclerView list of note cards from an AsyncListDiffer-backed list, matching rows by
 * note id and comparing contents with the model's equals. Binding tints each card from a theme
 * attribute picked by the note's colour index, shows pin, audio, image and checklist indicators,
 * sets how many body lines fit, and colours red the first match of the current search query in
 * title and body. A selection mode, entered by selectAll and left by deselectAll, swaps the pin
 * for a checkbox and flips the selected flag on the listed model objects, which getSelectedCount
 * and getSelectedNotes then read. onCreateViewHolder caches the context, theme and a scratch
 * TypedValue that every bind reuses, so binding relies on it having run first.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dorretec.photonotes.voicenotes.checklist.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import entity.ChecklistEntry;
import notes.listener.NoteListener;
import notes.model.NoteMainModel;

import static java.util.Objects.requireNonNull;

/**
 * ListAdapter supplies getCurrentList and submitList; every read here goes through getCurrentList,
 * so it sees whatever list the differ last installed.
 */
public final class NoteListAdapter extends ListAdapter<NoteMainModel, RecyclerView.ViewHolder> {

    public final NoteListener listener;
    /**
     * Set in onCreateViewHolder from the parent view, so it stays null until the first holder is
     * created.
     */
    public Context context;
    /**
     * Scratch buffer that each resolveAttribute call in onBindViewHolder overwrites; its data
     * field is read straight after each resolve, so one row's colour never carries into the next
     * row's bind.
     */
    public TypedValue typedValue;
    public Resources.Theme theme;
    /**
     * An empty query is contained in every string, so indexOf returns 0 and the span runs from 0
     * to 0, colouring nothing.
     */
    public String searchQuery;
    public final RecyclerView.RecycledViewPool viewPool;
    /**
     * When true, rows show their checkbox in place of the pin.
     */
    public boolean selectMode;

    /**
     * Builds the differ from the shared diffCallback; there are no notes until replaceNotes or
     * setNotesWithQuery submits a list.
     */
    public NoteListAdapter(NoteListener listener) {
        super(diffCallback);
        this.listener = listener;
        viewPool = new RecyclerView.RecycledViewPool();
        searchQuery = "";
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, so ids cannot tell rows apart; row identity for list
        // updates comes from diffCallback instead.
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a pooled holder is only reused for the same
        // position; five notes give types 0 to 4.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates one card and refreshes the cached context, theme and a fresh TypedValue from
        // the parent before returning the holder.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.noterv_item, parent, false);
        Context c = parent.getContext();
        context = c;
        typedValue = new TypedValue();
        Context context = this.context;
        Resources.Theme theme = context.getTheme();
        this.theme = theme;
        return new NoteViewHolder(v);
    }

    /**
     * Holds the card's child views, looked up once when the holder is built so each bind reuses
     * the references.
     */
    public final class NoteViewHolder extends RecyclerView.ViewHolder {
        public final TextView noteView;
        public final TextView titleView;
        public final ImageView imageView;
        public final ImageView pinView;
        public final ConstraintLayout parentLayout;
        public final CheckBox checkBox;
        public final ConstraintLayout noteLayout;
        public final ImageView audioView;
        public final RecyclerView checklistView;
        public final TextView moreView;
        public final ConstraintLayout topLayout;

        public NoteViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.parent);
            this.parentLayout = (ConstraintLayout) findViewById;
            View noteLayoutFound = itemView.findViewById(R.id.noteparentlayout);
            this.noteLayout = (ConstraintLayout) noteLayoutFound;
            View imageFound = itemView.findViewById(R.id.noteitem_image);
            this.imageView = (ImageView) imageFound;
            View titleFound = itemView.findViewById(R.id.noteitem_title);
            this.titleView = (TextView) titleFound;
            View noteFound = itemView.findViewById(R.id.noteitem_note);
            this.noteView = (TextView) noteFound;
            View pinFound = itemView.findViewById(R.id.noteitem_pin);
            this.pinView = (ImageView) pinFound;
            View checkBoxFound = itemView.findViewById(R.id.main_checkbox);
            this.checkBox = (CheckBox) checkBoxFound;
            View audioFound = itemView.findViewById(R.id.noteitem_audio);
            this.audioView = (ImageView) audioFound;
            View checklistFound = itemView.findViewById(R.id.checklsitems_rv);
            this.checklistView = (RecyclerView) checklistFound;
            View moreFound = itemView.findViewById(R.id.checklist_more);
            this.moreView = (TextView) moreFound;
            View topLayoutFound = itemView.findViewById(R.id.rv_top);
            this.topLayout = (ConstraintLayout) topLayoutFound;
        }
    }

    @Override
    public int getItemCount() {
        // Positions passed to onBindViewHolder index this same current list.
        return getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only returns NoteViewHolder, so this cast matches every holder this
        // adapter creates.
        NoteViewHolder viewHolder = (NoteViewHolder) holder;
        // Any exception from the steps below is caught and dropped, so binding stops at the
        // failing step and the row keeps whatever was set up to that point.
        try {
            NoteMainModel current = getCurrentList().get(position);
            NoteMainModel currentNote = current;
            // colours 0 and 1 tint the card and clear the parent's tint; the others tint both
            switch (currentNote.color) {
                case 0:
                    Resources.Theme theme = this.theme;
                    TypedValue typedValue;
                    TypedValue typedValue1 = this.typedValue;
                    theme.resolveAttribute(R.attr.mycolor1, typedValue1, true);
                    typedValue = this.typedValue;
                    viewHolder.noteLayout.setBackgroundTintList(ColorStateList.valueOf(typedValue.data));
                    viewHolder.parentLayout.setBackgroundTintList(null);
                    break;
                case 1:
                    Resources.Theme theme1 = this.theme;
                    TypedValue typedValue2 = this.typedValue;
                    theme1.resolveAttribute(R.attr.mycolor1, typedValue2, true);
                    TypedValue typedValue3 = this.typedValue;
                    viewHolder.noteLayout.setBackgroundTintList(ColorStateList.valueOf(typedValue3.data));
                    viewHolder.parentLayout.setBackgroundTintList(null);
                    break;
                case 2:
                    Resources.Theme theme2 = this.theme;
                    TypedValue typedValue4 = this.typedValue;
                    theme2.resolveAttribute(R.attr.mycolor2, typedValue4, true);
                    TypedValue typedValue5 = this.typedValue;
                    viewHolder.noteLayout.setBackgroundTintList(ColorStateList.valueOf(typedValue5.data));
                    viewHolder.parentLayout.setBackgroundTintList(ColorStateList.valueOf(typedValue5.data));
                    break;
                case 3:
                    Resources.Theme theme3 = this.theme;
                    TypedValue typedValue6 = this.typedValue;
                    theme3.resolveAttribute(R.attr.mycolor3, typedValue6, true);
                    TypedValue typedValue7 = this.typedValue;
                    viewHolder.noteLayout.setBackgroundTintList(ColorStateList.valueOf(typedValue7.data));
                    viewHolder.parentLayout.setBackgroundTintList(ColorStateList.valueOf(typedValue7.data));
                    break;
                case 4:
                    Resources.Theme theme4 = this.theme;
                    TypedValue typedValue8 = this.typedValue;
                    theme4.resolveAttribute(R.attr.mycolor4, typedValue8, true);
                    TypedValue typedValue9 = this.typedValue;
                    viewHolder.noteLayout.setBackgroundTintList(ColorStateList.valueOf(typedValue9.data));
                    viewHolder.parentLayout.setBackgroundTintList(ColorStateList.valueOf(typedValue9.data));
                    break;
                case 5:
                    Resources.Theme theme5 = this.theme;
                    TypedValue typedValue10 = this.typedValue;
                    theme5.resolveAttribute(R.attr.mycolor5, typedValue10, true);
                    TypedValue typedValue11 = this.typedValue;
                    viewHolder.noteLayout.setBackgroundTintList(ColorStateList.valueOf(typedValue11.data));
                    viewHolder.parentLayout.setBackgroundTintList(ColorStateList.valueOf(typedValue11.data));
                    break;
                case 6:
                    Resources.Theme theme6 = this.theme;
                    TypedValue typedValue12 = this.typedValue;
                    theme6.resolveAttribute(R.attr.mycolor6, typedValue12, true);
                    TypedValue typedValue13 = this.typedValue;
                    viewHolder.noteLayout.setBackgroundTintList(ColorStateList.valueOf(typedValue13.data));
                    viewHolder.parentLayout.setBackgroundTintList(ColorStateList.valueOf(typedValue13.data));
                    break;
                case 7:
                    Resources.Theme theme7 = this.theme;
                    TypedValue typedValue14 = this.typedValue;
                    theme7.resolveAttribute(R.attr.mycolor7, typedValue14, true);
                    TypedValue typedValue15 = this.typedValue;
                    viewHolder.noteLayout.setBackgroundTintList(ColorStateList.valueOf(typedValue15.data));
                    viewHolder.parentLayout.setBackgroundTintList(ColorStateList.valueOf(typedValue15.data));
                    break;
                case 8:
                    Resources.Theme theme8 = this.theme;
                    TypedValue typedValue16 = this.typedValue;
                    theme8.resolveAttribute(R.attr.mycolor8, typedValue16, true);
                    TypedValue typedValue17 = this.typedValue;
                    viewHolder.noteLayout.setBackgroundTintList(ColorStateList.valueOf(typedValue17.data));
                    viewHolder.parentLayout.setBackgroundTintList(ColorStateList.valueOf(typedValue17.data));
                    break;
                case 9:
                    Resources.Theme theme9 = this.theme;
                    TypedValue typedValue18 = this.typedValue;
                    theme9.resolveAttribute(R.attr.mycolor9, typedValue18, true);
                    TypedValue typedValue19 = this.typedValue;
                    viewHolder.noteLayout.setBackgroundTintList(ColorStateList.valueOf(typedValue19.data));
                    viewHolder.parentLayout.setBackgroundTintList(ColorStateList.valueOf(typedValue19.data));
                    break;
                case 10:
                    Resources.Theme theme10 = this.theme;
                    TypedValue typedValue20 = this.typedValue;
                    theme10.resolveAttribute(R.attr.mycolor10, typedValue20, true);
                    TypedValue typedValue21 = this.typedValue;
                    viewHolder.noteLayout.setBackgroundTintList(ColorStateList.valueOf(typedValue21.data));
                    viewHolder.parentLayout.setBackgroundTintList(ColorStateList.valueOf(typedValue21.data));
                    break;
            }
            // This pin visibility is set again by the selection block further down, which decides
            // the final state.
            if (currentNote.pinned) {
                viewHolder.pinView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.pinView.setVisibility(View.GONE);
            }
            if (currentNote.audioFlag) {
                viewHolder.audioView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.audioView.setVisibility(View.GONE);
            }
            // Only a note equal to the empty string hides the body; any other value, null
            // included, keeps the view visible.
            if (!"".equals(currentNote.note)) {
                viewHolder.noteView.setVisibility(View.VISIBLE);
                viewHolder.noteView.setText(currentNote.note);
            } else {
                viewHolder.noteView.setVisibility(View.GONE);
            }
            // The body's line cap depends on what else the card shows: image and title give 4
            // lines, image alone 5, title alone 9, neither 10, so a title takes one line from the
            // body in both cases.
            if (currentNote.imageFlag) {
                // The thumbnail is handed to loadNoteThumbnail with this adapter, note and holder
                // before the image view is made visible.
                NoteThumbnailLoadCoroutineKt.loadNoteThumbnail(viewHolder, this, currentNote, viewHolder);
                viewHolder.imageView.setVisibility(View.VISIBLE);
                viewHolder.imageView.setAdjustViewBounds(false);
                if (!"".equals(currentNote.title)) {
                    viewHolder.titleView.setText(currentNote.title);
                    viewHolder.titleView.setVisibility(View.VISIBLE);
                    viewHolder.noteView.setMaxLines(4);
                } else {
                    viewHolder.titleView.setVisibility(View.GONE);
                    viewHolder.noteView.setMaxLines(5);
                }
            } else {
                viewHolder.imageView.setVisibility(View.GONE);
                if (!"".equals(currentNote.title)) {
                    viewHolder.titleView.setText(currentNote.title);
                    viewHolder.titleView.setVisibility(View.VISIBLE);
                    viewHolder.noteView.setMaxLines(9);
                } else {
                    viewHolder.titleView.setVisibility(View.GONE);
                    viewHolder.noteView.setMaxLines(10);
                }
            }
            // A null or empty checklist hides both the preview list and the more counter.
            if (currentNote.checklist != null) {
                Integer num = null;
                List<ChecklistEntry> list = currentNote.checklist;
                Integer valueOf = list != null ? Integer.valueOf(list.size()) : null;
                requireNonNull(valueOf);
                if (valueOf.intValue() > 0) {
                    viewHolder.checklistView.setVisibility(View.VISIBLE);
                    List checkArray = new ArrayList<>();
                    List<ChecklistEntry> checklistToCount = currentNote.checklist;
                    if (checklistToCount != null) {
                        if (checklistToCount != null) {
                            num = Integer.valueOf(checklistToCount.size());
                        }
                        requireNonNull(num);
                        // the preview shows at most five entries plus a "more" counter
                        if (num.intValue() > 5) {
                            viewHolder.moreView.setVisibility(View.VISIBLE);
                            // Builds "... N more" with N = size - 5; eight entries give "... 3
                            // more".
                            StringBuilder sb = new StringBuilder();
                            sb.append("... ");
                            List<ChecklistEntry> checklistForMore = currentNote.checklist;
                            num = checklistForMore != null ? Integer.valueOf(checklistForMore.size()) : null;
                            requireNonNull(num);
                            sb.append(num.intValue() - 5);
                            sb.append(" more");
                            String moreText = sb.toString();
                            viewHolder.moreView.setText(moreText);
                            // Copies entries 0 to 4 in order; the do-while runs five times and
                            // cannot run past the end, because this branch is reached only with
                            // more than five entries.
                            int index = 0;
                            do {
                                List<ChecklistEntry> checklistToSample = currentNote.checklist;
                                requireNonNull(checklistToSample);
                                checkArray.add(checklistToSample.get(index));
                                index++;
                            } while (index < 5);
                        } else {
                            viewHolder.moreView.setVisibility(View.GONE);
                            List<ChecklistEntry> fullChecklist = currentNote.checklist;
                            requireNonNull(fullChecklist);
                            checkArray.addAll(fullChecklist);
                        }
                    } else {
                        viewHolder.moreView.setVisibility(View.GONE);
                        List<ChecklistEntry> fullChecklist = currentNote.checklist;
                        requireNonNull(fullChecklist);
                        checkArray.addAll(fullChecklist);
                    }
                    // The sampled entries, five at most, go to loadNoteList together with this
                    // adapter and holder.
                    NoteListLoadCoroutineKt.loadNoteList(viewHolder, this, (ArrayList<ChecklistEntry>) checkArray, viewHolder);
                } else {
                    viewHolder.checklistView.setVisibility(View.GONE);
                    viewHolder.moreView.setVisibility(View.GONE);
                }
            } else {
                viewHolder.checklistView.setVisibility(View.GONE);
                viewHolder.moreView.setVisibility(View.GONE);
            }
            // Selection mode overrides the pin: the checkbox is shown and the pin hidden; outside
            // it the pin again follows the note's pinned flag.
            if (selectMode) {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
                viewHolder.pinView.setVisibility(View.GONE);
            } else {
                viewHolder.checkBox.setVisibility(View.GONE);
                if (currentNote.pinned) {
                    viewHolder.pinView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.pinView.setVisibility(View.GONE);
                }
            }
            // The checkbox mirrors the model's selected flag, which selectAll and deselectAll
            // change on the objects in place.
            viewHolder.checkBox.setChecked(currentNote.selected);
            // Fresh listeners are attached on every bind, each capturing this bind's position,
            // note and holder, so a click reports the values from the row's most recent bind.
            viewHolder.checkBox.setOnClickListener(new CheckBoxClickListener(this, position, currentNote, viewHolder));
            viewHolder.noteLayout.setOnClickListener(new CheckBoxClickListenerAlt(this, position, currentNote, viewHolder));
            viewHolder.noteLayout.setOnLongClickListener(new RowLongClickListener(this, position, currentNote, viewHolder));
            viewHolder.topLayout.setOnClickListener(new CheckBoxClickListenerAlt2(this, position, currentNote, viewHolder));
            viewHolder.topLayout.setOnLongClickListener(new RowLongClickListenerAlt(this, position, currentNote, viewHolder));
            // highlight the first match of the search query in the title
            if (!"".equals(currentNote.title)) {
                String currentNoteTitle = currentNote.title;
                Locale locale = Locale.getDefault();
                String titleQuery = searchQuery;
                // The title is lowercased in the default locale while the query is compared as
                // stored; title "Shopping List" with query "list" gives start 9 and end 13, and
                // indexOf marks only the first match.
                if (currentNoteTitle.toLowerCase(locale).contains(titleQuery)) {
                    String startText = currentNoteTitle.toLowerCase(locale);
                    int i = startText.indexOf(titleQuery);
                    int end = titleQuery.length() + i;
                    // The span goes onto a spannable copy of the title already set in the view
                    // earlier in this bind, and that copy replaces the view's text.
                    android.text.Spannable spn = Spannable.Factory.getInstance().newSpannable(viewHolder.titleView.getText());
                    spn.setSpan(new ForegroundColorSpan(Color.RED), i, end, 33);
                    viewHolder.titleView.setText(spn);
                }
            }
            // and in the note text
            if (!"".equals(currentNote.note)) {
                String currentNoteNote = currentNote.note;
                Locale locale = Locale.getDefault();
                String noteTextQuery = searchQuery;
                // Same first-match rule as the title, applied to the lowercased body text.
                if (currentNoteNote.toLowerCase(locale).contains(noteTextQuery)) {
                    String startText = currentNoteNote.toLowerCase(locale);
                    int i = startText.indexOf(noteTextQuery);
                    int end = noteTextQuery.length() + i;
                    Spannable spn = Spannable.Factory.getInstance().newSpannable(viewHolder.noteView.getText());
                    spn.setSpan(new ForegroundColorSpan(Color.RED), i, end, 33);
                    viewHolder.noteView.setText(spn);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Submitting null first empties the differ, so the second submit installs the list at once
     * instead of diffing it against the old one. The query is stored after the submits, but rows
     * bind later during layout and read the new value, and notifyDataSetChanged rebinds every row
     * so the new query is applied even to unchanged notes.
     */
    public final void setNotesWithQuery(List<NoteMainModel> list, String query) {
        replaceNotes(null);
        replaceNotes(list);
        searchQuery = query;
        notifyDataSetChanged();
    }


    /**
     * Installs checklistToCount through the differ (AsyncListDiffer.submitList). The list is copied, so later changes
     * to the caller's list do not reach the adapter.
     */
    public final void replaceNotes(List<NoteMainModel> checklistToCount) {
        List<NoteMainModel> newList = checklistToCount != null ? new ArrayList<>(checklistToCount) : null;



        // A null argument reaches submitList as null, which empties the adapter.
        submitList(newList);
    }

    /**
     * Rows count as the same note when noteId matches; for matched rows, NoteMainModel's equals
     * then decides whether the row is reported as changed and rebound.
     */
    public static final DiffUtil.ItemCallback<NoteMainModel> diffCallback = new DiffUtil.ItemCallback<NoteMainModel>() {
        @Override
        public boolean areItemsTheSame(NoteMainModel noteMainModel, NoteMainModel otherModel) {
            return noteMainModel.noteId == otherModel.noteId;
        }

        @Override
        public boolean areContentsTheSame(NoteMainModel noteMainModel, NoteMainModel otherModel) {
            return Objects.equals(noteMainModel, otherModel);
        }
    };


    /**
     * Marks every note in the current list as selected in place and enters selection mode. The
     * list is not resubmitted, so the change reaches the screen only through notifyDataSetChanged,
     * which shows checked checkboxes on all rows.
     */
    public final void selectAll() {
        List<NoteMainModel> currentNotes = getCurrentList();
        int i = 0;
        for (Object o : currentNotes) {
            int index = i + 1;
            // The counter only feeds this negative check, which can fire only after the int wraps
            // past Integer.MAX_VALUE; throwIndexOverflow throws, so the throw null after it is not
            // reached.
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            NoteMainModel it = (NoteMainModel) o;
            if (!it.selected) {
                it.selected = true;
            }

            i = index;
        }
        selectMode = true;
        notifyDataSetChanged();
    }

    public final int getSelectedCount() {
        // Counts notes whose selected flag is set; an empty list gives 0.
        int selectcount = 0;
        List<NoteMainModel> currentNotes = getCurrentList();
        int i = 0;
        for (Object o : currentNotes) {
            int index = i + 1;
            // Same counter guard as in selectAll.
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            NoteMainModel it = (NoteMainModel) o;
            if (it.selected) {
                selectcount++;
            }

            i = index;
        }
        return selectcount;
    }

    public final ArrayList<NoteMainModel> getSelectedNotes() {
        List<NoteMainModel> currentNotes = getCurrentList();
        // Collects the selected note objects themselves in list order, so changing one changes the
        // adapter's item.
        ArrayList<NoteMainModel> selecteditems = new ArrayList<>();
        int i = 0;
        for (Object o : currentNotes) {
            int index = i + 1;
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            NoteMainModel it = (NoteMainModel) o;
            if (it.selected) {

                selecteditems.add(it);
            }

            i = index;
        }
        return selecteditems;
    }

    /**
     * Clears every selected flag in place and leaves selection mode; the rebind hides the
     * checkboxes and restores the pins of pinned notes.
     */
    public final void deselectAll() {
        List<NoteMainModel> currentNotes = getCurrentList();
        int i = 0;
        for (Object o : currentNotes) {
            int index = i + 1;
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            NoteMainModel it = (NoteMainModel) o;
            if (it.selected) {
                it.selected = false;
            }

            i = index;
        }
        selectMode = false;
        notifyDataSetChanged();
    }
}
