/*
 * Handles the keyboard action key of a checklist row's text field: on a "next" or "done" action it
 * tells the adapter's callback and then moves focus downward from the row's field. It returns
 * false in every case, so the field's own editor-action handling still runs afterwards.
 */
package app.adapters;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import listeners.AdapterCallback;

public final class CheckItemEditorListener implements TextView.OnEditorActionListener {
    public final CheckListAdapter adapter;
    public final CheckListAdapter.CheckItemViewHolder holder;

    public CheckItemEditorListener(CheckListAdapter adapter, CheckListAdapter.CheckItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        final CheckListAdapter this$0 = this.adapter;
        final CheckListAdapter.CheckItemViewHolder checkItemViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(checkItemViewHolder, "$holder");
        // IME "next" or "done": notify the listener and move focus down
        if (actionId == 5 || actionId == 6) {
            AdapterCallback checkListItemInteractionListener = this$0.lister;
            checkListItemInteractionListener.onItemEditorAction();
            // 130 is View.FOCUS_DOWN, so focus moves to the next focusable view below this field.
            checkItemViewHolder.editText.requestFocus(130);
        }
        return false;
    }
}
