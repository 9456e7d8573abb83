/*
 * Provides Hilt injection for a hot-sale fragment built on PriceRangeFragment. Either onAttach
 * overload first creates a context wrapper bound to this fragment, then injects the fragment once
 * through the lazily created generated component. getContext and onGetLayoutInflater hand out
 * component-aware contexts instead of the plain host context. The component manager is guarded by
 * a lock and shared by all of these paths.
 */
package app.hotsale.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.PriceRangeFragment;

import com.dorviria.mobile.shoppingv2.android.modules.hotsale.v2.HotSaleFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HotSaleBaseFragment extends PriceRangeFragment implements GeneratedComponentManager<Object> {

	public ContextWrapper wrapperContext;

	public boolean hiltInjected;

	public boolean injected = false;

	/**
	 * The FragmentComponentManager.
	 */
	public volatile FragmentComponentManager fragmentComponentManager;

	/**
	 * The lock for lazily creating the FragmentComponentManager.
	 */
	public final Object componentLock = new Object();

	/**
	 * Returns the FragmentComponentManager, creating it on first use.
	 */
	public final FragmentComponentManager getFragmentComponentManager() {
		if (fragmentComponentManager == null) {
			synchronized (componentLock) {
				if (fragmentComponentManager == null) {
					fragmentComponentManager = createFragmentComponentManager();
				}
			}
		}
		return fragmentComponentManager;
	}

	@Override
	public Context getContext() {
		// While detached, the super context is null and this returns null. The exception is when
		// initWrapperContext recorded that the context fix is disabled; then the earlier wrapper
		// is returned even after detach.
		if (super.getContext() == null && !hiltInjected) {
			return null;
		}
		initWrapperContext();
		return wrapperContext;
	}

	public FragmentComponentManager createFragmentComponentManager() {
		return new FragmentComponentManager(this);
	}

	/**
	 * Creates the wrapper and reads the fix flag only once, so a later re-attach keeps the first
	 * wrapper.
	 */
	public final void initWrapperContext() {
		if (wrapperContext == null) {
			wrapperContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			hiltInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		final ContextWrapper wrapperContext = this.wrapperContext;
		// A wrapper left from an earlier attach must belong to this same activity. Otherwise the
		// state check fails with the message below instead of silently keeping a context from the
		// old activity.
		Preconditions.checkState(
			wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained."
		);
		initWrapperContext();
		injectFragment();
	}

	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
		initWrapperContext();
		injectFragment();
	}

	/**
	 * The flag is set before injecting, so repeated attach calls inject only once. The cast
	 * requires the concrete subclass to be HotSaleFragment.
	 */
	public void injectFragment() {
		if (!injected) {
			injected = true;
			((HotSaleFragmentInjector) generatedComponent()).injectHotSaleFragment(
				(HotSaleFragment) UnsafeCasts.unsafeCast(this)
			);
		}
	}

	@Override
	public final Object generatedComponent() {
		return getFragmentComponentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	/**
	 * Returns an inflater bound to the fragment's component context.
	 */
	@Override
	public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
		final LayoutInflater inflaterOrigin = super.onGetLayoutInflater(savedInstanceState);
		// Cloning the inflater into a fragment-bound wrapper lets views inflated here reach this
		// fragment's component rather than only the activity's.
		return inflaterOrigin.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterOrigin, this));
	}

}
