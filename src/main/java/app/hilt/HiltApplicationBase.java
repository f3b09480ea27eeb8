/*
 * Application base that owns the root dependency component. The manager's supplier builds a
 * SingletonComponentImpl over this application's context, generatedComponent hands that component
 * out, and onCreate uses it to inject MyApplication.
 */
package app.hilt;

import android.app.Application;

import com.dorretec.photonotes.voicenotes.checklist.MyApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltApplicationBase extends Application implements GeneratedComponentManager<Object> {
  /**
   * Created together with the instance. Hilt's manager builds the component on the first request
   * and returns the same one afterwards.
   */
  public final ApplicationComponentManager componentManager =
    new ApplicationComponentManager(
      new ComponentSupplier() {
        // The root component, built on this application's context.
        @Override
        public Object get() {
          return new SingletonComponentImpl(new ApplicationContextModule(HiltApplicationBase.this));
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so injected fields are set first. The casts fail if
    // this object is not a MyApplication.
    MyApplicationInjector injector = (MyApplicationInjector) generatedComponent();
    MyApplication application = (MyApplication) this;
    injector.injectMyApplication(application);
    super.onCreate();
  }

}
