/*
 * Click handler for one font row that passes the position captured at bind time to the adapter's
 * FontSelectListener; it changes no selection state itself.
 */
package app.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FontClickListener implements View.OnClickListener {
    public final FontListAdapter adapter;
    public final int position;

    public FontClickListener(FontListAdapter fontListAdapter, int i) {
        this.adapter = fontListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        FontListAdapter adapter = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.listener.onFontSelected(i);
    }
}
