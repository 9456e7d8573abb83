/*
 * Gives CouponSearchResultFragment its Hilt injection and wraps its context. ensureContext builds
 * contextWrapper once from the superclass context, and getContext, both onAttach overloads and
 * onGetLayoutInflater hand out wrapped contexts instead of the raw one. Injection runs from
 * onAttach through a lazily built FragmentComponentManager whose component is cast to
 * CouponSearchFragmentInjector, and the injected flag guards it. The manager is created under
 * componentLock with the same double-checked pattern as the activity base.
 */
package app.coupon.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorviria.mobile.shoppingv2.android.modules.coupon.search.CouponSearchResultFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.listener.BaseSearchResultFragment;

public abstract class BaseCouponSearchFragment extends BaseSearchResultFragment
        implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Built once by ensureContext and then kept; later calls reuse it even if the superclass
     * context changes.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix together with the wrapper; when true, getContext returns the
     * wrapper even while the superclass context is null.
     */
    public boolean isParentContextReady;
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseCouponSearchFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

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

    public final void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isParentContextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects the Fragment, at most once.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((CouponSearchFragmentInjector) generatedComponent())
                    .injectFragment((CouponSearchResultFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no superclass context and the flag false this returns null; otherwise the wrapper
        // is returned, created first if needed.
        if (super.getContext() == null && !isParentContextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must resolve to this same activity, so
        // re-attaching this instance to a different activity fails with the message shown.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // ensureContext runs before inject() in both overloads, so the wrapper exists by the time
        // injection happens.
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Both overloads may run for a single attach; the injected flag makes the second inject()
        // return without injecting again.
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around the context from createContextWrapper, so views inflated here see that
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
