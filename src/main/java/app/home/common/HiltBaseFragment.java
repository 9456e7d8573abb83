/*
 * Gives a fragment Hilt dependency injection: it wraps the fragment's context so Hilt can resolve
 * bindings, builds one FragmentComponentManager on demand, and injects the fragment on first
 * attach. Each onAttach calls ensureContextWrapper before injectIfNeeded, so the wrapper exists
 * before injection. The instance is cast to HomePageFragment for injection, so the concrete
 * subclass must be a HomePageFragment or a ClassCastException follows.
 */
package app.home.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.PriceRangeFragment;

import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragment extends PriceRangeFragment implements GeneratedComponentManager {
    /**
     * Set from FragmentGetContextFix; when it is true, getContext keeps returning the wrapper
     * after detach.
     */
    public boolean injected;

    public ContextWrapper hiltContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injectScheduled = false;

    public HiltBaseFragment(int i) {
        super(i);
    }

    /**
     * Creates the wrapper once per fragment instance; later calls reuse it.
     */
    public final void ensureContextWrapper() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the volatile field lets later callers skip the lock, and the second
     * check stops two threads from each creating a manager.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = hiltContext;
        boolean sameActivity = true;
        // A wrapper from an earlier attach must belong to the same activity; attaching to a
        // different one makes checkState throw IllegalStateException.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless injected is true.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureContextWrapper();
        return hiltContext;
    }

    public void injectIfNeeded() {
        // Both onAttach overloads call this, so the flag limits injection to one run per instance.
        if (this.injectScheduled) {
            return;
        }
        this.injectScheduled = true;
        ((HomeFragmentInjector) generatedComponent()).inject((HomePageFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory, so view models built through this
        // fragment can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterI2 = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a Hilt wrapper lets views inflated by this fragment look up
        // the fragment's component.
        return layoutInflaterI2.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterI2, this));
    }
}
