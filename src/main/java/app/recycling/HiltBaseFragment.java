/*
 * Base fragment that ties a Hilt fragment component to the fragment lifecycle. On attach it builds
 * a context wrapper once and then injects the fragment once through a component it creates on
 * first use. Both getContext and the layout inflater hand out that wrapper instead of the raw host
 * context. The contextWrapper and injected fields turn later attach calls into no-ops after the
 * first.
 */
package app.recycling;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.RecyclingUserInfoFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;


public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager<Object>
{
    public ContextWrapper contextWrapper;
    /**
     * Guards the one-time creation of componentManager; because that field is volatile, the
     * unlocked first check sees a fully built manager.
     */
    public final Object componentLock;
    public volatile FragmentComponentManager componentManager;
    public boolean hiltContextReady;
    public boolean injected;
    
    public HiltBaseFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }
    
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // This second check inside the lock lets only one of two threads racing past the
                // first check create the manager.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
    
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    
    public final void initContext() {
        // The wrapper is built only once, so later attaches reuse the first one;
        // onAttach(Activity) checks that the activity still matches.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting. The component is cast to RecyclingUserInfoListener
            // and this instance to RecyclingUserInfoFragment, so the cast fails at runtime for any
            // other subclass.
            this.injected = true;
            ((RecyclingUserInfoListener) this.generatedComponent()).injectFragment((RecyclingUserInfoFragment) UnsafeCasts.unsafeCast(this));
        }
    }
    
    @Override
    public Context getContext() {
        // Without an attached context, only hand out the wrapper when the flag allows it.
        if (super.getContext() == null && !this.hiltContextReady) {
            return null;
        }
        this.initContext();
        return this.contextWrapper;
    }
    
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if a wrapper from an earlier attach belongs to a different activity, because
        // initContext would keep returning that stale wrapper.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }
    
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initContext();
        this.inject();
    }
    
    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt can create view models requested from this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater inflate = super.onGetLayoutInflater(bundle);
        // The clone uses a wrapper context, so views inflated for this fragment see the Hilt
        // component.
        return inflate.cloneInContext(FragmentComponentManager.createContextWrapper(inflate, this));
    }
}
