/*
 * Base fragment that wires a Hilt-generated component into its subclass. The component manager is
 * built lazily on first use. Each attach callback first wraps the host context and then injects
 * the fragment once through TrashFragmentInjector; the cast to TrashFragment means only that
 * subclass can use this base. getContext and the layout inflater both hand out the wrapped
 * context, so lookups and inflated views go through the fragment's component.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.dorretec.photonotes.voicenotes.checklist.ui.trash.TrashFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    public BaseHiltFragment() {}

    public BaseHiltFragment(int layoutId) { super(layoutId); }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the lock
        // stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier attach must belong to this same activity, so reattaching
        // to a different activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();
        // Both onAttach overloads may run, and the injected flag keeps injection to the first
        // attach.
        if (!this.injected) {
            this.injected = true;
            ((TrashFragmentInjector)generatedComponent()).inject((TrashFragment)this);
        }
    }

    public final void initializeContext() {
        if (this.contextWrapper == null) {
            // The wrapper is built only once per fragment, and the fix flag is read from the same
            // base context at that moment.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While the fragment is detached this returns null, as the base class would. If the fix is
        // disabled, the wrapper is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            ((TrashFragmentInjector)generatedComponent()).inject((TrashFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater's context is wrapped so that inflated views resolve through the fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
    }
}
