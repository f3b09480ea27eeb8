/*
 * Gives HomeFragment Hilt dependency injection. On attach it builds a Hilt context wrapper around
 * the fragment's context, then obtains the fragment component and injects the fragment through
 * FragmentInjector. Both onAttach overloads run the same steps, and the injected flag turns the
 * second into a no-op, so injection happens once per instance. getContext and onGetLayoutInflater
 * hand out Hilt-wrapped contexts, and the default ViewModel factory goes through Hilt's fragment
 * factory. Any subclass must be a HomeFragment, since inject receives this cast to that type.
 */
package app.home.ui;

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

import com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base class of HomeFragment: wraps the fragment context and injects the fragment
 * once it is attached.
 */
public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

    // Component manager, created lazily in lazyGeneratedComponent().
    public volatile FragmentComponentManager componentManager;

    // Guards the creation of componentManager.
    public final Object componentLock = new Object();

    // When set, getContext() keeps returning the wrapper even if the fragment has no context.
    public boolean disableGetContextFix;

    // Ensures that the fragment is injected only once.
    public boolean injected = false;

    /**
     * Created on the first attach, or on the first getContext call while attached, and then kept.
     * onAttach uses it to detect a reattach to a different activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    public HiltFragmentBase() {
        super();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet, or when the wrapper's activity is the same instance
        // now attaching. Attaching this instance to a second activity throws IllegalStateException
        // with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        // The flag is set before inject runs, so if inject fails it is not retried by the other
        // onAttach overload.
        if (!injected) {
            injected = true;
            ((FragmentInjector) lazyGeneratedComponent()).inject((HomeFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflaters returned here use a wrapper built for this fragment, so views inflated through
        // them get a Hilt-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) lazyGeneratedComponent()).inject((HomeFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return lazyGeneratedComponent();
    }

    // The body of Hilt's generatedComponent(): the component manager is built on first use.
    public final Object lazyGeneratedComponent() {
        // Double-checked locking. The volatile read lets most calls skip the lock, and the second
        // check under componentLock stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When the fragment is not attached and the fix is enabled, this returns null rather than
        // a wrapper of a past context. Otherwise the wrapper is created on demand and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read once, when the wrapper is first built, and keeps that value for the
            // life of the fragment.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
