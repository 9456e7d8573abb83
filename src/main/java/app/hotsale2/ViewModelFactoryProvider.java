package app.hotsale2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import bb0.a_2;

import cb0.q_2;
import cb0.r_2;

import oa0.f_2;

public final class ViewModelFactoryProvider extends r_2 implements a_2 {

    public final Fragment fragment;
    public final f_2 owner;

    public ViewModelFactoryProvider(Fragment fragment, f_2 owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner's default factory wins. The fragment's own factory is used only when the owner
        // has none.
        ViewModelStoreOwner it = FragmentViewModelLazyKt.a(owner);
        HasDefaultViewModelProviderFactory fragmentOwner =
                (HasDefaultViewModelProviderFactory) (it instanceof HasDefaultViewModelProviderFactory
                        ? it
                        : null);
        ViewModelProvider.Factory owner2 = null;
        if (fragmentOwner != null) {
            owner2 = fragmentOwner.getDefaultViewModelProviderFactory();
            if (owner2 != null) {
                return owner2;
            }
        }
        // Fallback: this fragment's factory, not the owner's.
        ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
        q_2.g(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
