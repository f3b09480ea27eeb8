/*
 * Declares the single entry point through which the generated component fills SketchFragment's
 * injected fields.
 */
package sketch;

import com.dorretec.photonotes.voicenotes.checklist.ui.sketch.SketchFragment;

/**
 * Hilt's SketchFragment_GeneratedInjector: the fragment component injects SketchFragment's
 * binding through it.
 */
public interface SketchFragmentInjector {
    void injectSketchFragment(SketchFragment fragment);
}
