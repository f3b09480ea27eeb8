package app.hilt;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The view model component as Hilt declares it (PandaApplication_HiltComponents.ViewModelC): it
 * hands HiltViewModelFactory the map of Hilt view models (empty in this app).
 */
public abstract class DaggerPandaApplication_HiltComponents_ViewModelC implements
        ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {
}
