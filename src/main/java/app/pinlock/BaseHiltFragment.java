/*
 * Gives a pin-lock fragment Hilt field injection. On the first attach, ensureContextWrapper wraps
 * the host context and fragmentComponent lazily builds one FragmentComponentManager. That
 * manager's component is cast to PinLockComponent to inject this instance cast to PinLockFragment,
 * and the injected flag limits this to one injection per instance. Layout inflation, getContext()
 * and the default view model factory all go through Hilt-provided wrappers, so views and view
 * models see the fragment's component.
 */
package app.pinlock;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.dorretec.photonotes.voicenotes.checklist.ui.pinlock.PinLockFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;


/** A Fragment that is initialized through injection. */
public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked null check in fragmentComponent() sees a fully built manager; it is
   * only assigned while holding componentLock.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  /**
   * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the host context; getContext()
   * uses it to decide what to return while detached.
   */
  public boolean contextChecked;
  /**
   * Both onAttach overloads can run for one attach, so this flag keeps injection to a single call.
   */
  public boolean injected = false;

  public BaseHiltFragment() {
    super();
  }

  public BaseHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Rewraps the inflater's context so views inflated by this fragment resolve through the
    // fragment's Hilt component.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((PinLockComponent) fragmentComponent()).inject((PinLockFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if a wrapper already exists for a different activity, because the wrapper and the
    // component are built only once per instance.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((PinLockComponent) fragmentComponent()).inject((PinLockFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponent();
  }

  // The body of Hilt's generatedComponent(), which returns it.
  public final Object fragmentComponent() {
    // Double-checked locking: the unlocked check skips the lock once the manager is built, and the
    // second check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    // Built only on the first call, from the raw super context, so later attaches reuse the first
    // wrapper.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, this returns null unless contextChecked is true; in that case the wrapper
    // from the earlier attach is returned instead.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the framework default, so view models created here can receive
    // injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
