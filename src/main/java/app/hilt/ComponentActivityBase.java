package app.hilt;

import component.HiltComponent;
import viewmodel.ViewModelEntryPoints;

/**
 * Declares the two interfaces only and adds no members of its own.
 */
public abstract class ComponentActivityBase implements ViewModelEntryPoints.ActivityCreatorEntryPoint, HiltComponent {
}
