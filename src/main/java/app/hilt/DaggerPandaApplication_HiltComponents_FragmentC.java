package app.hilt;

import app.home.ui.FragmentInjector;
import app.notes.handlers.NoteFragmentCallback;
import app.pinlock.PinLockComponent;
import app.ui.TrashFragmentInjector;
import base.LanguageFragmentInjector;
import base.WidgetTutorialFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import settings.SettingsFragmentInjector;
import sketch.SketchFragmentInjector;

/**
 * The fragment component as Hilt declares it (PandaApplication_HiltComponents.FragmentC): the view
 * model factory entry point and one injector per injected fragment, each under the name its Hilt
 * base class calls.
 */
public abstract class DaggerPandaApplication_HiltComponents_FragmentC implements
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent,
        FragmentInjector,
        NoteFragmentCallback,
        TrashFragmentInjector,
        PinLockComponent,
        SettingsFragmentInjector,
        LanguageFragmentInjector,
        WidgetTutorialFragmentInjector,
        SketchFragmentInjector {

    /** The injector of a fragment with nothing to inject. */
    public abstract void injectFragment();
}
