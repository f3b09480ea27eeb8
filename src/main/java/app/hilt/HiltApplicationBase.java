package app.hilt;

import android.app.Application;

import com.dorretec.photonotes.voicenotes.checklist.MyApplication;

import component.ComponentManager;

public abstract class HiltApplicationBase extends Application implements ComponentManager {
  public final dagger.hilt.android.internal.managers.d_2 componentManager =
    new dagger.hilt.android.internal.managers.d_2(
      new dagger.hilt.android.internal.managers.e_2() { });

  @Override
  public final Object generatedComponent() {
    return componentManager.b();
  }

  @Override
  public void onCreate() {
    // This object must be a MyApplication and the component a MyApplicationInjector. Injection
    // runs before super.onCreate, so members are set first.
    MyApplicationInjector injector = (MyApplicationInjector) generatedComponent();
    MyApplication application = (MyApplication) this;
    injector.injectMyApplication();
    super.onCreate();
  }

}
