/*
 * Implemented by the component Hilt builds; calling it fills SettingsFragment's injected members.
 */
package settings;

import com.dorretec.photonotes.voicenotes.checklist.ui.settings.SettingsFragment;

/**
 * Hilt's SettingsFragment_GeneratedInjector: the fragment component injects SettingsFragment's
 * binding through it.
 */
public interface SettingsFragmentInjector {
    void injectSettingsFragment(SettingsFragment fragment);
}
