/*
 * Starts a new sketch from the home FAB menu when invoked as a no-argument Kotlin function. It
 * logs the click through the host MainActivity when the fragment is attached and closes the FAB
 * menu. It then schedules HomeFragment.openNewSketch on the main thread 300 ms later.
 */
package app.home.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment;

/**
 * New sketch note action: logs the click, collapses the FAB menu and posts the next step 300 ms later.
 */
public final class SketchNoteAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final HomeFragment fragment;

    public SketchNoteAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.logEvent("home_fab_sketch_clicked");
        }
        this.fragment.getBinding().fabMenu.close();
        // Unlike the other FAB actions, this calls openNewSketch rather than openNewNote; the call
        // still runs on the main looper 300 ms after close() was requested.
        new Handler(Looper.getMainLooper()).postDelayed(() -> this.fragment.openNewSketch(), 300L);
        return kotlin.Unit.INSTANCE;
    }
}
