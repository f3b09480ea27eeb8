package app.hilt;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked null check sees a fully built manager published by another thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked: only the first caller builds it under this activity's lock, and later calls
    // skip locking.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

    ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();

    // Wrap the default factory with the one built from the activity's entry point,
    // passing along the intent extras when there are any
    // (Hilt reads the activity's entry point and the intent extras itself; a missing intent
    // passes null extras instead of failing.)
    return DefaultViewModelFactories.getActivityFactory(this, superFactory);
  }

  public HiltActivityBase() {
    // Registered in the constructor so it is in place before any context callback arrives.
    addOnContextAvailableListener(new ActivityInjectionHandler(this));
  }

}
