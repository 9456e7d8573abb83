/*
 * Base fragment for ZenraRelChatFragment. On attach it wraps the host context in a Hilt wrapper
 * for this fragment, then injects the subclass through its component cast to
 * QuasaTroFragmentInjector. The component is reached through generatedComponent, backed by a
 * FragmentComponentManager built once under a lock. Both onAttach overloads repeat the same two
 * steps, and the baseContext and injected checks let only the first run do work. Context lookup,
 * layout inflation and the default view-model factory are all redirected through Hilt.
 */
package quasatro;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import zenrarel.chat.ZenraRelChatFragment;

/**
 * Hilt base fragment that wraps the fragment context and injects {@link ZenraRelChatFragment}.
 */
public abstract class QuasaTroHiltFragment extends Fragment implements GeneratedComponentManager {
  /**
   * The context is wrapped before injection. If the Activity overload ran first, both calls return
   * without work.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  /**
   * Created from the first host context and reused afterwards; this class never clears it.
   */
  public ContextWrapper baseContext;

  /**
   * Fixed with the wrapper. It decides whether getContext still returns the wrapper once the host
   * context is gone.
   */
  public boolean disableGetContext;

  /**
   * Volatile so the unlocked null test sees the manager only after it is fully built.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public QuasaTroHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The second null check inside the lock stops two first callers from each creating a manager.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager. This method can be overridden if a custom component manager
   * is needed.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Only the first call has an effect, so the first context seen fixes both fields.
   */
  public final void initializeContext() {
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects the members of this fragment once.
   */
  public void inject() {
    if (!injected) {
      // Set before injecting, so the second onAttach overload does not inject again. The cast
      // throws unless this is a ZenraRelChatFragment.
      injected = true;
      ((QuasaTroFragmentInjector) generatedComponent()).injectQuasaTroFragment(
          (ZenraRelChatFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment with the flag off yields null. Otherwise the wrapper is ensured and
    // returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeContext();
    return baseContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A first attach passes since no wrapper exists yet. A reattach fails if the wrapper's
    // activity is a different one.
    Preconditions.checkState(
        baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt keeps the framework default factory as the delegate for view models it does not supply.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater local = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a Hilt wrapper of itself, so views it inflates get this
    // fragment's context.
    return local.cloneInContext(FragmentComponentManager.createContextWrapper(local, this));
  }
}
