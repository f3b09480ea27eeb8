package app.hilt;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The activity component as Hilt declares it (PandaApplication_HiltComponents.ActivityC): the view
 * model factory and fragment-builder entry points, and MainActivity's injector. Its view model
 * creator entry point and the GeneratedComponent marker come from ComponentActivityBase.
 */
public abstract class DaggerPandaApplication_HiltComponents_ActivityC extends ComponentActivityBase implements
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        MainActivityInjector {
}
