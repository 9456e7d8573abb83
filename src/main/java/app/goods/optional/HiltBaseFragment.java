/*
 * Base fragment on top of PriceRangeFragment that plugs it into Hilt. On attach it wraps the host
 * context in a Hilt context wrapper and injects dependencies once, through the component from a
 * lazily created FragmentComponentManager. getContext, the layout inflater and the default
 * ViewModel factory all go through Hilt, so views and ViewModels made for this fragment reach the
 * same component. initContext must run before the wrapper is read; getContext and both onAttach
 * overloads call it first.
 */
package app.goods.optional;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.PriceRangeFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends PriceRangeFragment implements GeneratedComponentManager {
    /**
     * Written only under componentLock; volatile so that the unlocked null check in
     * getComponentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injection runs, so repeated attach callbacks never inject twice.
     */
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    public boolean hasAppComponent;

    public HiltBaseFragment(int id) {
        super(id);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity a) {
        super.onAttach(a);
        final ContextWrapper contextWrapper = this.contextWrapper;
        boolean b = true;
        boolean sameActivity;
        // A wrapper left from an earlier attach must belong to this same activity; attaching to a
        // different activity fails the state check below.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == a) {
            sameActivity = b;
        }
        else {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.injectOnce();
    }

    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // getContext reads this flag to decide whether a missing base context still yields the
            // wrapper.
            this.hasAppComponent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach the base context is null, and null is returned unless the flag stored by
        // initContext is set.
        if (super.getContext() == null && !this.hasAppComponent) {
            return null;
        }
        this.initContext();
        return this.contextWrapper;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // Double-checked locking: createComponentManager runs at most once, even when several
            // threads race here.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a Hilt context wrapper lets views inflated for this fragment
        // reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectOnce() {
        if (!this.injected) {
            // The generated component must implement FragmentInjector and this object must be an
            // OptionalFragment, or the casts below throw.
            this.injected = true;
            ((FragmentInjector)this.generatedComponent()).inject((OptionalFragment)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the inherited factory to Hilt's fragment factory, which wraps it for ViewModel
        // creation.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
