package app.hilt;

/**
 * Hilt's MainActivity_GeneratedInjector: the activity component injects MainActivity through it
 * (MainActivity has no injected members).
 */
public interface MainActivityInjector {
    void injectMainActivity();
}
