package app.base.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import hiltinternal.GeneratedComponentHolder;
import hiltinternal.HiltGeneratedEntry;
import hiltinternal.HiltPreconditions;

import hiltlifecycle.HiltViewModelFactory;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hiltcontext.ContextChecks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Hilt base fragment that wraps the host context, builds its component lazily and injects once on
 * attach.
 */
public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentHolder {

    @Nullable
    private ContextWrapper componentContext;

    @Nullable
    private volatile FragmentComponentManager componentManager;
    @NotNull
    private final Object componentManagerLock = new Object();
    private boolean hasInjectedContext;
    private boolean injected = false;

    public BaseHiltFragment(int i) {
        super(i);
    }

    @NotNull
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field makes the unlocked read safe to skip the
        // lock, and the second check stops two threads from each building a manager.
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
            // Created only once, so later calls keep the first wrapper.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasInjectedContext = ContextChecks.isHiltContext(super.getContext());
        }
    }

    public void inject() {
        // The flag stops the two onAttach overloads, or a repeated attach, from injecting twice.
        if (!this.injected) {
            this.injected = true;
            ((LiveEnvelopFragmentInjector) this.getGeneratedComponent()).onEnvelopDismissed((LiveEnvelopFragment) HiltGeneratedEntry.fromFragment(this));
        }
    }

    @Override
    @Nullable
    public Context getContext() {
        // Before attach, and without a Hilt context, this returns null like a detached fragment
        // instead of wrapping a null base.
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
        // A fragment reattached to a different activity would keep a wrapper around the old one,
        // so this fails fast instead.
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            contextMatches = false;
        }
        HiltPreconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    public final Object getGeneratedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    @NotNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @NotNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the component-aware context rather than the plain host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
