/*
 * Abstract type that joins Hilt's activity view-model factory entry point with GeneratedComponent
 * and adds no members of its own.
 */
package app.hilt;

import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ComponentActivityBase implements HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
}
