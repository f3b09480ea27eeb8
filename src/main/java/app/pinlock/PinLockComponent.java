/*
 * Declares the call the fragment component uses to inject a PinLockFragment; FragmentC implements
 * it.
 */
package app.pinlock;

import com.dorretec.photonotes.voicenotes.checklist.ui.pinlock.PinLockFragment;

/**
 * Hilt's PinLockFragment_GeneratedInjector: the fragment component injects PinLockFragment's
 * binding through it.
 */
public interface PinLockComponent {
    void inject(PinLockFragment fragment);
}
