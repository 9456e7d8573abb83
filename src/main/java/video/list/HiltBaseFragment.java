/*
 * Gives the fragment a Hilt component and a context wrapper tied to it, then injects the fragment
 * once when it attaches. initContext builds the wrapper from the host context when it is first
 * needed. getContext and both onAttach overloads go through initContext, and onGetLayoutInflater
 * applies its own Hilt wrapper, so callers and inflated views see a wrapped context. inject casts
 * the component to GoodsVideoViewInjector and the fragment to GoodsVideoFragment. The component
 * manager is built lazily under a lock, as in HiltBaseActivity.
 */
package video.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.base.fragment.PriceRangeFragment;

import com.dorviria.mobile.shoppingv2.android.modules.goods.video.GoodsVideoFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragment extends PriceRangeFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean contextCreated;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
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

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a Hilt context wrapper lets views inflated for this fragment
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // 建立注入用的 Context 包裝
    public final void initContext() {
        // Only the first call, made while no wrapper exists, builds one. contextCreated records
        // Hilt's getContext-fix flag for the host context, and getContext reads it.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Nullable
    @Override
    public Context getContext() {
        // Returns null while there is no host context and contextCreated is false. contextCreated
        // is set only when the wrapper is built, so once it is true the earlier wrapper keeps
        // being returned even after the host context is gone.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both onAttach overloads can run for one attach, so initContext checks for an existing
        // wrapper and inject checks its flag, which keeps the second call from redoing either.
        initContext(); // 初始化 componentContext
        inject(); // 執行 injected-fragment Hilt 注入
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The check passes when no wrapper exists yet or the existing wrapper belongs to this same
        // activity; attaching to a different activity fails with the given message.
        boolean error = componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(
                error,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
                        + "");

        initContext(); // 初始化 componentContext
        inject(); // 執行 injected-fragment Hilt 注入
    }

    public void inject() {
        // The flag is set before the call, so injection runs at most once per instance even across
        // repeated attaches.
        if (!injected) {
            injected = true;
            ((GoodsVideoViewInjector)
                    generatedComponent())
                    .injectGoodsVideoFragment(
                    (GoodsVideoFragment) UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
