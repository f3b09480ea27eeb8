/*
 * Declares the one call the activity component uses to inject a MainActivity; ActivityC implements
 * it.
 */
package app.hilt;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;

/**
 * Hilt's MainActivity_GeneratedInjector: the activity component injects MainActivity through it
 * (MainActivity has no injected members).
 */
public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
