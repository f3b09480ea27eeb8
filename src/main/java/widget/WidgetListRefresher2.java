/*
 * Rebuilds the widget configuration screen's note list from its unpinned notes and refreshes the
 * list display. The activity's noteList is emptied, refilled and handed to the adapter. The
 * empty-state image and text are then shown or hidden by list size, and only after that is the
 * adapter told to redraw. When the adapter is unset, the run ends by calling
 * throwUninitializedProperty with "notesadapter", then throw null.
 */
package widget;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorretec.photonotes.voicenotes.checklist.widget.WidgetConfigurationActivity;

import kotlin.ResultKt;

import app.adapters.NoteListAdapter;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import ads.InterstitialAds;

@DebugMetadata(c = "com.dorretec.photonotes.voicenotes.checklist.widget.WidgetConfigurationActivity$getNoteDataForWidget$3$3", f = "WidgetConfigurationActivity.kt", l = {}, m = "invokeSuspend")
public final class WidgetListRefresher2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WidgetConfigurationActivity activity;

    public WidgetListRefresher2(WidgetConfigurationActivity widgetConfigurationActivity, Continuation<? super WidgetListRefresher2> continuation) {
        super(2, (Continuation) continuation);
        this.activity = widgetConfigurationActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        WidgetListRefresher2 widgetListRefresher = new WidgetListRefresher2(this.activity, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        widgetListRefresher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WidgetListRefresher2(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Clearing first keeps old entries from piling up. With 3 old notes and 2 unpinned notes,
        // the result holds 2, not 5.
        this.activity.noteList.clear();
        this.activity.noteList.addAll(this.activity.unpinnedList);
        NoteListAdapter noteListAdapter = this.activity.widgetAdapter;
        if (noteListAdapter != null) {
            // The list is rebuilt before this call, so the adapter receives the current contents.
            noteListAdapter.setNotesWithQuery(this.activity.noteList, "");
            // An empty list shows the placeholder image and text. Otherwise both are hidden. A
            // null view is skipped.
            if (this.activity.noteList.size() == 0) {
                ImageView imageView = this.activity.noNotesImage;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                View view = this.activity.noNotesText;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                ImageView imageView2 = this.activity.noNotesImage;
                if (imageView2 != null) {
                    imageView2.setVisibility(View.GONE);
                }
                View view2 = this.activity.noNotesText;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
            }
            try {
                // The catch swallows any exception from the refresh, including the throw at the
                // end of the null branch, so the log line below still runs.
                RecyclerView.Adapter adapter = this.activity.widgetAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    InterstitialAds.throwUninitializedProperty("notesadapter");
                    throw null;
                }
            } catch (Exception ignored) {
            }
            Log.d("widgetList", " widgetList : " + this.activity.noteList);
            return Unit.INSTANCE;
        }
        // Reached only when the adapter was null at the check above. No visibility or refresh work
        // runs, and if the helper returns, throw null ends the call with a NullPointerException.
        InterstitialAds.throwUninitializedProperty("notesadapter");
        throw null;
    }
}
