/*
 * Declares the call the root component uses to inject the application; SingletonC implements it.
 */
package app.hilt;

import com.dorretec.photonotes.voicenotes.checklist.MyApplication;

/**
 * Hilt's MyApplication_GeneratedInjector: the root component injects the application through it.
 */
public interface MyApplicationInjector {
    void injectMyApplication(MyApplication application);
}
