package app.hilt;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The root (singleton) component as Hilt declares it (PandaApplication_HiltComponents.SingletonC):
 * the entry points Hilt's runtime reads from the application's component. No annotation processor
 * runs here, so this part of the generated code is written out; SingletonComponentImpl implements it.
 */
public abstract class DaggerPandaApplication_HiltComponents_SingletonC implements
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        SingletonComponent,
        GeneratedComponent,
        MyApplicationInjector {
}
