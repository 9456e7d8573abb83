/*
 * Adds member injection to a fragment and wraps its Context. Both onAttach overloads build the
 * ContextWrapper through ensureContext() and then call inject(). inject() takes the component from
 * the lazily created FragmentComponentManager and passes the fragment to it. getContext() and
 * onGetLayoutInflater() hand out wrapped contexts, and the ViewModel factory is wrapped by the
 * library's fragment factory helper.
 */
package app.track2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltInjectedFragment extends Fragment
        implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public boolean usesHiltContext;

    public HiltInjectedFragment() {
    }

    /**
     * Builds the wrapper at most once, from the base context the Fragment holds at that moment;
     * later calls keep the first wrapper.
     */
    public final void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(),
                    this
            );
            usesHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the fragment has no base context and usesHiltContext is false;
        // otherwise it returns the wrapper, building it first if needed.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // checkState throws IllegalStateException with this message when a wrapper already exists
        // and its activity differs from the one now attaching; a first attach, with no wrapper
        // yet, always passes.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(
                contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // In androidx, super.onAttach(context) also calls onAttach(Activity) when the host has an
        // activity, so inject() can be reached twice; the injected flag makes the second call a
        // no-op.
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Runs the member injection only once.
    public void inject() {
        if (!injected) {
            injected = true;
            ((app.track2.FragmentCallback) generatedComponent()).onFragment(
                    (AddOrModifyTrackListFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater around a new wrapper built from that inflater and this
        // fragment, so views the fragment inflates see the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(
                inflater,
                this));
    }
}
