/*
 * Performs member injection for the main activity once its context becomes available.
 * HiltActivityBase registers this listener in its constructor. The first callback asks that
 * activity for its generated component, casts it to MainActivityInjector and injects the activity
 * as a MainActivity.
 */
package app.hilt;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjectionHandler implements OnContextAvailableListener {
    public final HiltActivityBase activity;

    public ActivityInjectionHandler(HiltActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltActivityBase activity = this.activity;
        // inject only once, on the first context callback
        if (!activity.injected) {
            // The flag is set before injecting, so a later callback on the same instance skips
            // injection even if this one throws.
            activity.injected = true;
            MainActivityInjector injector = (MainActivityInjector) activity.generatedComponent();
            MainActivity mainActivity = (MainActivity) activity;
            injector.injectMainActivity(mainActivity);
        }
    }
}
