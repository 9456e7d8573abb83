/*
 * Base fragment that joins a Hilt component to itself: the component manager is built lazily and
 * at most once, while the fragment's context and layout inflater are wrapped so lookups pass
 * through that component. On attach, ensureContext builds the wrapper and inject runs once,
 * calling onEnvelopDismissed on the generated component with this fragment. inject casts this to
 * LiveEnvelopFragment, so a subclass of any other type fails there with a ClassCastException.
 */
package app.base.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Context wrapper built once by ensureContext and returned by getContext; it stays non-null
     * from the first attach on.
     */
    @Nullable
    private ContextWrapper componentContext;

    /**
     * Volatile so the unlocked first read in getComponentManager sees a fully built manager.
     */
    @Nullable
    private volatile FragmentComponentManager componentManager;
    @NotNull
    private final Object componentManagerLock = new Object();
    /**
     * Set from the Hilt flag read in ensureContext; when true, getContext keeps returning the
     * wrapper even after the host context is gone.
     */
    private boolean hasInjectedContext;
    /**
     * Guards inject so that repeated onAttach calls run it only once per instance.
     */
    private boolean injected = false;

    /**
     * The int goes to Fragment's layout-id constructor.
     */
    public BaseHiltFragment(int i) {
        super(i);
    }

    @NotNull
    public final FragmentComponentManager getComponentManager() {
        // The second null check inside the lock stops two threads from each building a manager, so
        // createComponentManager runs at most once.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @NotNull
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read after the wrapper is built and only on this first pass, so later calls never
            // change the flag.
            this.hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((EnvelopListener) this.generatedComponent()).onEnvelopDismissed((LiveEnvelopFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @Nullable
    public Context getContext() {
        // Before attach, or after detach with the flag false, callers get null rather than a
        // wrapper.
        if (super.getContext() == null && !this.hasInjectedContext) {
            return null;
        }
        this.ensureContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(@NotNull Activity activity) {
        super.onAttach(activity);
        boolean contextMatches = true;
        // Only a later attach to a different activity fails; on the first attach the wrapper is
        // still null, so the check passes.
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            contextMatches = false;
        }
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.inject();
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        this.ensureContext();
        this.inject();
    }

    @Override
    @NotNull
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    @NotNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models obtained through this fragment are built by
        // Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @NotNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries the component-wrapping context, so views inflated through it can reach
        // the component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
