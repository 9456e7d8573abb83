/*
 * Hilt base for MarketingSearchFragment. It gives the fragment a component-aware context wrapper,
 * a Hilt ViewModel factory and a layout inflater cloned around that wrapper, then injects the
 * fragment on attach. The component manager is created lazily under a lock and reached through
 * generatedComponent, which inject casts to MarketingFragmentInjector. initContext builds the
 * wrapper that getContext returns, and the injected flag limits injection to one call per instance
 * even if onAttach runs again.
 */
package marketing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorviria.mobile.shoppingv2.android.modules.marketing.MarketingSearchFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.listener.BaseSearchResultFragment;

public abstract class HiltFragmentBase extends BaseSearchResultFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper baseContext;
    public final Object componentLock;
    /**
     * Volatile, so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled. When true, getContext keeps
     * returning the wrapper even after super.getContext() becomes null.
     */
    public boolean hasBaseContext;
    public boolean injected;

    public HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked read is the fast path, and the second read under
        // componentLock stops two threads from creating two managers.
        if(this.fragmentComponentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if(this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = this.createComponentManager();
                }
            }
        }
        return this.fragmentComponentManager;
    }

    /**
     * Overridable factory; componentManager calls it at most once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override  // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override  // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach (no fragment context) and without the flag set, this returns null rather
        // than a wrapper.
        if(super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        this.initContext();
        return this.baseContext;
    }

    public final void initContext() {
        // The wrapper is built once, and later calls, including from a second onAttach, keep the
        // first one. That is why onAttach(Activity) checks that the wrapper still wraps the same
        // activity.
        if(this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // The flag is set before injecting, so a call made during injection returns early. The
        // cast fails if the component does not implement MarketingFragmentInjector.
        if(!this.injected) {
            this.injected = true;
            ((MarketingFragmentInjector)this.generatedComponent()).injectFragment(((MarketingSearchFragment)UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override  // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if an earlier attach wrapped a different activity, since the wrapper is never
        // rebuilt.
        Preconditions.checkState(this.baseContext == null || FragmentComponentManager.findActivity(this.baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }

    @Override  // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.inject();
    }

    @Override  // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a component-aware wrapper of the parent inflater, so views
        // inflated here see that wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
