/*
 * Shows a searchable list of language names, marking the first match of the current query in red
 * in each name. filterLanguages swaps in a new result list and query and refreshes every row;
 * clicks on a row are debounced by 800 ms and handed to NotifyItemChanged with the row's bound
 * index.
 */
package app.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorretec.photonotes.voicenotes.checklist.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.DebouncedClickListener;
import kotlin.jvm.internal.Intrinsics;
import listeners.ItemClickListener;

public final class LanguageListAdapter extends RecyclerView.Adapter {
    /**
     * Same list object the caller passed in; filterLanguages clears and refills it, so the
     * caller's list changes too.
     */
    public ArrayList<String> languages;
    public final ItemClickListener listener;
    /**
     * Compared as given against the lower-cased name, so a query containing an upper-case letter
     * never matches and no highlight appears.
     */
    public String query;

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout itemLayout;
        public TextView nameText;

        public LanguageViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.language_item);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.language_item)");
            this.itemLayout = (ConstraintLayout) findViewById;
            View nameFound = view.findViewById(R.id.language_name);
            Intrinsics.checkNotNullExpressionValue(nameFound, "itemView.findViewById(R.id.language_name)");
            this.nameText = (TextView) nameFound;
        }
    }

    public LanguageListAdapter(Context context, ArrayList<String> arrayList, ItemClickListener itemClickListener) {
        Intrinsics.checkNotNullParameter(arrayList, "languageList");
        Intrinsics.checkNotNullParameter(itemClickListener, "listener");
        this.languages = arrayList;
        this.listener = itemClickListener;
        this.query = "";
    }

    @Override
    public final int getItemCount() {
        return this.languages.size();
    }

    @Override
    public final long getItemId(int i) {
        return -1L;
    }

    @Override
    public final int getItemViewType(int i) {
        // Each index is its own view type, so a recycled holder only comes back to the same index.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        String str = this.languages.get(i);
        Intrinsics.checkNotNullExpressionValue(str, "languageList[position]");
        // The plain name is set first; the span step below rebuilds the text from it.
        languageViewHolder.nameText.setText(str);
        View view = languageViewHolder.itemLayout;
        NotifyItemChanged notifyItemChanged = new NotifyItemChanged(this, i);
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setOnClickListener(new DebouncedClickListener(800L, notifyItemChanged));
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        // highlight the searched text in red
        if (lowerCase.contains(this.query)) {
            int start = lowerCase.indexOf(this.query, 0);
            int length = this.query.length() + start;
            Spannable.Factory factory = Spannable.Factory.getInstance();
            TextView textView = languageViewHolder.nameText;
            Spannable newSpannable = factory.newSpannable(textView.getText());
            newSpannable.setSpan(new ForegroundColorSpan(-65536), start, length, 33);
            languageViewHolder.nameText.setText(newSpannable);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.languages_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "v");
        return new LanguageViewHolder(inflate);
    }

    public final void filterLanguages(List<String> list, String str) {
        Intrinsics.checkNotNullParameter(list, "searchedList");
        // The list is cleared before adding, so afterwards it holds exactly searchedList's items.
        this.languages.clear();
        this.languages.addAll(list);
        this.query = str;
        try {
            // An exception from the refresh is swallowed; the list and query are already updated,
            // so the next refresh shows them.
            notifyDataSetChanged();
        } catch (Exception unused) {
        }
    }
}
