/*
 * Handles a click in WidgetConfigurationActivity that either sets up the configure_notesrv list or
 * opens PremiumActivity, depending on BillingManager.premium. With premium set, it swaps two
 * panels and stores the RecyclerView on the activity. On the first such click it also builds a
 * NoteListAdapter on a two-column staggered grid, and then it launches WidgetConfigureCoroutine on
 * the IO dispatcher. The adapter is kept in activity.widgetAdapter, so later clicks reuse it while
 * still re-reading the view and starting another coroutine.
 */
package widget;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapters.NoteListAdapter;
import app.core.BillingManager;

import com.dorretec.photonotes.voicenotes.checklist.PremiumActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.widget.WidgetConfigurationActivity;

import ads.InterstitialAds;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ConfigureNotesClickListener implements View.OnClickListener {
    public final WidgetConfigurationActivity activity;
    public final ConstraintLayout hiddenView;
    public final ConstraintLayout visibleView;

    public ConfigureNotesClickListener(ConstraintLayout visibleView, ConstraintLayout hiddenView, WidgetConfigurationActivity widgetConfigurationActivity) {
        this.visibleView = visibleView;
        this.hiddenView = hiddenView;
        this.activity = widgetConfigurationActivity;
    }

    @Override
    public final void onClick(View view) {
        InterstitialAds.requireNonNullParameter(activity, "this$0");
        if (BillingManager.premium) {
            // Here visibleView goes to GONE and hiddenView to VISIBLE, whatever the names suggest.
            visibleView.setVisibility(View.GONE);
            hiddenView.setVisibility(View.VISIBLE);
            View findViewById = activity.findViewById(R.id.configure_notesrv);
            InterstitialAds.requireNonNullMessage(findViewById, "findViewById(R.id.configure_notesrv)");
            // Reassigned on every premium click, before the adapter check.
            activity.recyclerView = (RecyclerView) findViewById;
            // Layout manager and adapter are attached only while widgetAdapter is still null.
            if (activity.widgetAdapter == null) {
                NoteListAdapter widgetAdapter = new NoteListAdapter(activity);
                activity.widgetAdapter = widgetAdapter;
                // Stable ids are turned on before setAdapter because RecyclerView rejects that
                // change once the adapter has registered observers.
                widgetAdapter.setHasStableIds(true);
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                RecyclerView recyclerView = activity.recyclerView;
                // Each else branch calls throwUninitializedProperty with a property name and then
                // throws; recyclerView was set just above from a non-null view, so this path
                // passes the checks.
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(staggeredGridLayoutManager);
                    RecyclerView recyclerView2 = activity.recyclerView;
                    if (recyclerView2 != null) {
                        NoteListAdapter noteListAdapter = activity.widgetAdapter;
                        if (noteListAdapter != null) {
                            recyclerView2.setAdapter(noteListAdapter);
                            RecyclerView recyclerView3 = activity.recyclerView;
                            if (recyclerView3 != null) {
                                recyclerView3.setNestedScrollingEnabled(false);
                                RecyclerView recyclerView4 = activity.recyclerView;
                                if (recyclerView4 != null) {
                                    // setHasFixedSize(true) lets RecyclerView skip remeasuring
                                    // itself when only the adapter's items change.
                                    recyclerView4.setHasFixedSize(true);
                                } else {
                                    InterstitialAds.throwUninitializedProperty("configureNotesRv");
                                    throw null;
                                }
                            } else {
                                InterstitialAds.throwUninitializedProperty("configureNotesRv");
                                throw null;
                            }
                        } else {
                            InterstitialAds.throwUninitializedProperty("notesadapter");
                            throw null;
                        }
                    } else {
                        InterstitialAds.throwUninitializedProperty("configureNotesRv");
                        throw null;
                    }
                } else {
                    InterstitialAds.throwUninitializedProperty("configureNotesRv");
                    throw null;
                }
            }
            // Started on every premium click, not only the first, in a new scope on
            // Dispatchers.IO; onClick returns without waiting for it.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WidgetConfigureCoroutine(activity, null));
            return;
        }
        // Without premium, no list setup happens and only PremiumActivity is started.
        activity.startActivity(new Intent(activity, PremiumActivity.class));
    }
}
