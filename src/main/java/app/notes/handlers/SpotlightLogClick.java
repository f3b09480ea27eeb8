/*
 * Stateless click listener with one shared INSTANCE; each click only writes a debug line under the
 * tag spotlight.
 */
package app.notes.handlers;

/**
 * Spotlight click action that only writes a log line.
 */
public final class SpotlightLogClick implements android.view.View.OnClickListener {
    public static final SpotlightLogClick INSTANCE = new SpotlightLogClick();

    @Override
    public final void onClick(android.view.View view) {
        logClick(INSTANCE, view);
    }

    public static final void logClick(SpotlightLogClick owner, android.view.View view) {
        String spotlightMessage="showSpotlight: ";
        android.util.Log.d("spotlight", spotlightMessage);
    }
}
