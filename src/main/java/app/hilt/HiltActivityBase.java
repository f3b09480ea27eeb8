package app.hilt;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import compat.CompatActivity;
import component.ComponentManager;
import entry.EntryPointAccessor;
import viewmodel.ViewModelFactories;

public abstract class HiltActivityBase extends CompatActivity implements ComponentManager {
  /**
   * Volatile so the unlocked null check sees a fully built manager published by another thread.
   */
  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked: only the first caller builds it under this activity's lock, and later calls
    // skip locking.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.a_2(this);
        }
      }
    }
    return componentManager.b();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

    ViewModelProvider.Factory super_opvmpf = super.getDefaultViewModelProviderFactory();

    // Wrap the default factory with the one built from the activity's entry point,
    // passing along the intent extras when there are any
    ViewModelFactories.ViewModelFactoryBuilder builder =
      ((ViewModelFactories.ActivityEntryPoint)
        EntryPointAccessor
          .get(this, ViewModelFactories.ActivityEntryPoint.class))
        .getFactoryBuilder();
    // Throws NullPointerException early if the entry point yields no builder.
    Objects.requireNonNull(builder);
    // A missing intent passes null extras instead of failing.
    return builder.create(
      this, getIntent() != null ? getIntent().getExtras() : null, super_opvmpf);
  }

  public HiltActivityBase() {
    // Registered in the constructor so it is in place before any context callback arrives.
    addOnContextAvailableListener(new ActivityInjectionHandler(this));
  }

}
