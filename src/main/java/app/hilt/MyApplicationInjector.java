package app.hilt;

/**
 * Hilt's MyApplication_GeneratedInjector: the root component injects the application through it.
 */
public interface MyApplicationInjector {
    void injectMyApplication();
}
