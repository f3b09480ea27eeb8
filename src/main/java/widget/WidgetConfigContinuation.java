/*
 * Re-enters WidgetConfigurationActivity.fetchNotes. q records the value it is resumed with in
 * result, sets the top bit of label, and calls fetchNotes with owner, false and this object,
 * returning what fetchNotes returns.
 */
package widget;

import com.dorretec.photonotes.voicenotes.checklist.widget.WidgetConfigurationActivity;

// Continuation state of WidgetConfigurationActivity.fetchNotes
@wa.e_2(c = "com.dorretec.photonotes.voicenotes.checklist.widget.WidgetConfigurationActivity", f = "WidgetConfigurationActivity.kt", l = 288, m = "getNoteDataForWidget")
public final class WidgetConfigContinuation extends wa.c_2 {
    public WidgetConfigurationActivity activity;
    public Object result;
    public int label;
    public final WidgetConfigurationActivity owner;

    public WidgetConfigContinuation(WidgetConfigurationActivity widgetConfigurationActivity, ua.d_2<? super WidgetConfigContinuation> continuation) {
        super((ua.d_2) continuation);
        this.owner = widgetConfigurationActivity;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // owner comes from the constructor; the mutable activity field is not read here.
        return WidgetConfigurationActivity.fetchNotes(this.owner, false, this);
    }
}
