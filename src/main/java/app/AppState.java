/*
 * Holds one process-wide instance, created eagerly when the class loads; currentFragment stays
 * null until something assigns it.
 */
package app;

import androidx.fragment.app.Fragment;

/** App-wide state: the fragment the intro screens last showed. */
public final class AppState {
    private static final AppState instance = new AppState();

    public Fragment currentFragment;

    private AppState() {
    }

    public static AppState getInstance() {
        return instance;
    }
}
