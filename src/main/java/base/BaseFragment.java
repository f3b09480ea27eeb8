/*
 * Fragment base that connects Hilt to LanguageFragment and WidgetTutorialFragment. On attach, it
 * builds a context wrapper bound to the fragment's component and runs injection once. getContext,
 * the layout inflater and the view model factory all go through that component, and the component
 * manager is created lazily, at most once.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorretec.photonotes.voicenotes.checklist.ui.language.LanguageFragment;
import com.dorretec.photonotes.voicenotes.checklist.ui.widgetTutorial.WidgetTutorialFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt's generated fragment base (Hilt_LanguageFragment / Hilt_WidgetTutorialFragment) for the
 * two fragments that extend it: when attached, the fragment component injects the fragment's
 * binding through the injector for its class.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach and kept for the fragment's life, so it stays bound to the first
     * host activity.
     */
    private ContextWrapper componentContext;
    /**
     * Hilt's flag, read from the host context. When it is set, getContext keeps returning the
     * wrapper after the fragment has lost its host.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    protected BaseFragment() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // AndroidX's Fragment.onAttach(Context) also calls the Activity overload when there is a
        // host activity. The null check in initializeComponentContext and the injected flag make
        // the second pass do nothing.
        initializeComponentContext();
        inject();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached to a different activity, because the kept wrapper
        // would still point at the old one.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a detached fragment reports no context instead of handing out the
        // old wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context that leads to the fragment's component,
        // not the activity's.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on a volatile field: the lock is taken only while the manager is
        // still null.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** Injection runs once per instance, through the injector of the concrete fragment. */
    protected void inject() {
        if (injected) {
            return;
        }
        injected = true;
        // Any other subclass is marked as injected but gets nothing. The casts work because
        // FragmentC implements both injector interfaces.
        if (this instanceof LanguageFragment) {
            ((LanguageFragmentInjector) generatedComponent()).injectLanguageFragment((LanguageFragment) this);
        } else if (this instanceof WidgetTutorialFragment) {
            ((WidgetTutorialFragmentInjector) generatedComponent()).injectWidgetTutorialFragment((WidgetTutorialFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
