/*
 * Gives UpdateStateFragment the same injection setup as the dialog variant, but through
 * UpdateStateFragmentInjector. inject() lazily stores a context wrapper tied to this fragment.
 * injectIfNeeded() then asks the lazily created FragmentComponentManager for the component and
 * injects the concrete fragment once. getContext hands out the stored wrapper, and inflation and
 * ViewModel creation are routed through the component as well.
 */
package app.auth.update;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.dorviria.mobile.shoppingv2.android.modules.auth.update.UpdateStateFragment;

public abstract class HiltUpdateStateFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean hasHiltContext;

  public ContextWrapper componentContext;

  public boolean injected = false;

  public HiltUpdateStateFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager getComponentManager() {
    // The manager is built at most once. The volatile read skips the lock after the first build,
    // and the second null check covers two threads racing.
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
  public Context getContext() {
    // Null is returned only before attach, or after detach if hasHiltContext was never set.
    // Otherwise the cached wrapper is returned.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    inject();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Rejects reattaching to a different activity, because the cached wrapper would still point at
    // the old one.
    dagger.hilt.internal.Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
        + "retained.");
    // The wrapper must exist before injectIfNeeded reaches the component through generatedComponent().
    inject();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // This overload and the Activity one may both run during a single attach. The null check in
    // inject and the injected flag stop the work from repeating.
    inject();
    injectIfNeeded();
  }

  public final void inject() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Captured together with the wrapper and not updated afterwards.
      hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Marked before injecting, so a second attach never injects again, even if this attempt
      // failed.
      injected = true;
      ((UpdateStateFragmentInjector) generatedComponent()).injectUpdateStateFragment(
        (UpdateStateFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a wrapper so that views inflated here resolve the fragment
    // component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }
}
