/*
 * Lists FontData entries as rows whose name is drawn in a bundled typeface, chosen by row index
 * for the first seven rows. A selected entry shows its checkbox and the stroke color; the others
 * hide it and use the theme's text color. Clicks go through FontClickListener to the
 * FontSelectListener, and the adapter never changes the selected flags itself, so the caller
 * updates the data and refreshes the list.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorretec.photonotes.voicenotes.checklist.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import listeners.FontSelectListener;
import notes.model.FontData;

public final class FontListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<FontData> fonts;
    /**
     * Receives the clicked row's index; it is not null-checked here.
     */
    public final FontSelectListener listener;
    /**
     * Theme captured at construction and resolved again on every bind into the one shared
     * typedValue.
     */
    public final Resources.Theme theme;
    public final TypedValue typedValue;

    public final class FontViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout container;
        public final CheckBox checkBox;
        public TextView nameText;

        public FontViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.fontitem);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.fontitem)");
            this.container = (ConstraintLayout) findViewById;
            View nameFound = view.findViewById(R.id.fontname);
            Intrinsics.checkNotNullExpressionValue(nameFound, "itemView.findViewById(R.id.fontname)");
            this.nameText = (TextView) nameFound;
            View checkBoxFound = view.findViewById(R.id.fontcheckBox);
            Intrinsics.checkNotNullExpressionValue(checkBoxFound, "itemView.findViewById(R.id.fontcheckBox)");
            this.checkBox = (CheckBox) checkBoxFound;
        }
    }

    public FontListAdapter(Context context, ArrayList<FontData> arrayList, FontSelectListener fontSelectListener) {
        Intrinsics.checkNotNullParameter(arrayList, "fontlist");
        this.context = context;
        this.fonts = arrayList;
        this.listener = fontSelectListener;
        this.typedValue = new TypedValue();
        this.theme = context.getTheme();
    }

    @Override
    public final int getItemCount() {
        return this.fonts.size();
    }

    @Override
    public final long getItemId(int i) {
        // Every row reports -1, which equals RecyclerView.NO_ID.
        return -1L;
    }

    @Override
    public final int getItemViewType(int i) {
        // Each index is its own view type, so a holder only returns to the row with the same index
        // and keeps the typeface set there.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FontViewHolder fontViewHolder = (FontViewHolder) viewHolder;
        FontData fontData = this.fonts.get(i);
        Intrinsics.checkNotNullExpressionValue(fontData, "fontlist[position]");
        fontViewHolder.nameText.setText(fontData.name);
        // Row index decides the typeface: 0 karla, 1 acme, 2 arapey, 3 felipa, 4 segmono, 5
        // urbanist, 6 peasone. Rows 7 and above keep the layout's default, and a font that fails
        // to load is skipped the same way, leaving the name visible in the default face.
        switch (i) {
            case 0:
                try {
                    fontViewHolder.nameText.setTypeface(ResourcesCompat.getFont(this.context, R.font.karla));
                    break;
                } catch (Exception unused0) {
                    break;
                }
            case 1:
                try {
                    fontViewHolder.nameText.setTypeface(ResourcesCompat.getFont(this.context, R.font.acme));
                    break;
                } catch (Exception unused) {
                    break;
                }
            case 2:
                try {
                    fontViewHolder.nameText.setTypeface(ResourcesCompat.getFont(this.context, R.font.arapey));
                    break;
                } catch (Exception unused2) {
                    break;
                }
            case 3:
                try {
                    fontViewHolder.nameText.setTypeface(ResourcesCompat.getFont(this.context, R.font.felipa));
                    break;
                } catch (Exception unused3) {
                    break;
                }
            case 4:
                try {
                    fontViewHolder.nameText.setTypeface(ResourcesCompat.getFont(this.context, R.font.segmono));
                    break;
                } catch (Exception unused4) {
                    break;
                }
            case 5:
                try {
                    fontViewHolder.nameText.setTypeface(ResourcesCompat.getFont(this.context, R.font.urbanist));
                    break;
                } catch (Exception unused5) {
                    break;
                }
            case 6:
                try {
                    fontViewHolder.nameText.setTypeface(ResourcesCompat.getFont(this.context, R.font.peasone));
                    break;
                } catch (Exception unused6) {
                    break;
                }
        }
        // With resolveRefs true, a reference to a color resource is followed, and data then holds
        // the color used below for unselected rows. If the theme is null, data keeps whatever the
        // last bind resolved, or 0 before any.
        Resources.Theme theme = this.theme;
        if (theme != null) {
            theme.resolveAttribute(R.attr.myTextcolor, this.typedValue, true);
        }
        int themeTextColor = this.typedValue.data;
        // A selected row shows the check and the fixed stroke color; 0 is VISIBLE and 8 is GONE.
        if (fontData.selected) {
            fontViewHolder.checkBox.setVisibility(0);
            fontViewHolder.nameText.setTextColor(ContextCompat.getColor(this.context, R.color.strokecolor));
        } else {
            fontViewHolder.checkBox.setVisibility(8);
            fontViewHolder.nameText.setTextColor(themeTextColor);
        }
        // A new listener per bind, carrying the bound index i.
        fontViewHolder.container.setOnClickListener(new FontClickListener(this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates with the parent's context, so theme attributes in the layout come from the
        // parent.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fontitem, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "v");
        return new FontViewHolder(inflate);
    }
}
