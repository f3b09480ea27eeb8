/*
 * Sits between Fragment and SketchFragment and supplies Hilt's plumbing. On attach it builds the
 * context wrapper once, then injects through the component cast to SketchFragmentInjector. The
 * layout inflater and the default view model factory are replaced with Hilt-aware ones. The
 * component manager is built on first request and shared after that. getContext returns the
 * wrapper in place of the raw host context.
 */
package sketch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorretec.photonotes.voicenotes.checklist.ui.sketch.SketchFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for SketchFragment (Hilt_SketchFragment). It wraps the fragment context, creates the component lazily and
 * injects once. Injection casts this to SketchFragment, so any other subclass fails with
 * ClassCastException.
 */
public abstract class BaseSketchFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once in injectContext from the host context and reused on every later attach.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Set before the inject call, so an injection that throws is not tried again on a later
     * attach.
     */
    public boolean injected = false;

    public BaseSketchFragment() {
    }

    public BaseSketchFragment(int i) {
        super(i);
    }

    @Override
    final public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a fragment is re-attached to another activity, its wrapper would still point at the
        // old activity, so this check fails fast instead.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContext();
        // The injected flag makes injection happen at most once, even if both onAttach overloads
        // run or the fragment attaches again.
        if (!this.injected) {
            this.injected = true;
            ((SketchFragmentInjector) generatedComponent()).injectSketchFragment((SketchFragment) this);
        }
    }

    @Override
    final public void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        if (!this.injected) {
            this.injected = true;
            ((SketchFragmentInjector) generatedComponent()).injectSketchFragment((SketchFragment) this);
        }
    }

    @Override
    final public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater c = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get the Hilt context wrapper, so view-level injection
        // can find the fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(c, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets other threads see a manager that is
        // fully built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * The null check makes every call after the first do nothing.
     */
    public final void injectContext() {
        if (this.contextWrapper == null) {
            Context c = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(c, this);
            // This records whether Hilt's getContext fix is disabled. When it is, getContext keeps
            // returning the wrapper even after detach.
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, this returns null once the fragment has no host, just like
        // Fragment.getContext.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        // Reached with a host attached, or with the fix disabled. The wrapper is built here if
        // onAttach has not built it yet.
        injectContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped so that Hilt-annotated view models can be built for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
