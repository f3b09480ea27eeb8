/*
 * Injection entry point the generated component implements for TrashFragment.
 */
package app.ui;

import com.dorretec.photonotes.voicenotes.checklist.ui.trash.TrashFragment;

public interface TrashFragmentInjector {
    void inject(TrashFragment fragment);
}
