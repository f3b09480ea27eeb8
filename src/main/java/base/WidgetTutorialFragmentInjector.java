/*
 * One-method contract that the fragment component implements. A WidgetTutorialFragment is passed
 * in and gets its injected members set in place.
 */
package base;

import com.dorretec.photonotes.voicenotes.checklist.ui.widgetTutorial.WidgetTutorialFragment;

/**
 * Hilt's WidgetTutorialFragment_GeneratedInjector: the fragment component injects
 * WidgetTutorialFragment's binding through it.
 */
public interface WidgetTutorialFragmentInjector {
    void injectWidgetTutorialFragment(WidgetTutorialFragment fragment);
}
