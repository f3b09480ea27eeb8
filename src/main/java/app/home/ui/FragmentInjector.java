package app.home.ui;

import com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment;

/**
 * Injection hook for HomeFragment, implemented by the generated component.
 */
public interface FragmentInjector {
    /**
     * Performs field injection into {@code fragment}.
     */
    void inject(HomeFragment fragment);
}
