/*
 * Supplies Hilt field injection for SettingsFragment, which the class casts itself to when
 * injecting. Both onAttach overloads create the fragment context wrapper once and, on the first
 * attach only, inject this instance through the generated component cast to
 * SettingsFragmentInjector. getContext and onGetLayoutInflater return Hilt-wrapped contexts so
 * lookups and inflation go through the component. The default ViewModel factory is wrapped by
 * Hilt's fragment factory.
 */
package settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.dorretec.photonotes.voicenotes.checklist.ui.settings.SettingsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base class that injects SettingsFragment from the Hilt component when it is attached.
 */
public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null until initContextWrapper first runs, then kept for the life of the instance.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * True when Hilt's getContext fix is disabled. In that case getContext returns the wrapper
     * even after the base context is gone.
     */
    public boolean contextInjected;
    /**
     * volatile lets the unlocked first check in generatedComponent see a fully built manager once
     * another thread has assigned it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Lets injection happen once per instance, even though both onAttach overloads can run for one
     * attach.
     */
    public boolean injected = false;


    public HiltFragment() {
        super();
    }

    public HiltFragment(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((SettingsFragmentInjector) generatedComponent())
                    .injectSettingsFragment((SettingsFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity; otherwise
        // checkState throws IllegalStateException.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((SettingsFragmentInjector) generatedComponent())
                    .injectSettingsFragment((SettingsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapped around the fragment, so they can
        // reach the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the Hilt component, creating its manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check keeps two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the base context once, when the wrapper is made.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach, the base context is null and, unless the fix is disabled, this returns
        // null instead of creating a wrapper with no base.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

}
