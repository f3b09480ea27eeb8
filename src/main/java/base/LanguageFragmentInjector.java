/*
 * Declares the call the fragment component uses to inject a LanguageFragment; FragmentC implements
 * it and BaseFragment calls it.
 */
package base;

import com.dorretec.photonotes.voicenotes.checklist.ui.language.LanguageFragment;

/**
 * Hilt's LanguageFragment_GeneratedInjector: the fragment component injects LanguageFragment's
 * binding through it.
 */
public interface LanguageFragmentInjector {
    void injectLanguageFragment(LanguageFragment fragment);
}
