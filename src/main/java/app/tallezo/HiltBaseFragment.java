/*
 * Wires Hilt dependency injection into a PriceRangeFragment subclass. On attach it wraps the host
 * context in a component-aware ContextWrapper, then injects once through the generated component
 * cast to TalleZoFragmentInjector. getContext and the layout inflater expose that wrapper, so
 * views inflated later resolve against the fragment's component. The component manager is created
 * lazily and published through a volatile field guarded by componentLock.
 */
package app.tallezo;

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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.dorviria.mobile.shoppingv2.android.modules.track.goods.TalleZoFragmentV3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBaseFragment extends PriceRangeFragment implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked first read in obtainComponentManager sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Read when the wrapper is created; while false, getContext returns null for a detached
     * fragment instead of the cached wrapper.
     */
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Both onAttach overloads call injectIfNeeded, and this flag keeps injection to a single run.
     */
    public boolean injected = false;

    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Double-checked lazy creation of the component manager.
    public final FragmentComponentManager obtainComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses the wrapped context, so layouts inflated by this fragment can
        // reach its injected bindings.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    // Wraps the base context once so injected bindings resolve against this fragment.
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With the fix active, a detached fragment (base context null) reports null, as a plain
        // fragment would.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper outlives a detach, so attaching to a different activity means the fragment
        // was retained; this check fails in that case.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            // Set before injecting, so a re-entrant call cannot inject a second time.
            this.injected = true;
            ((TalleZoFragmentInjector) generatedComponent()).inject((TalleZoFragmentV3) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final Object generatedComponent() {
        return obtainComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models receive dependencies; other view models
        // still go through the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
