package app.hotsale2;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import bb0.a_2;

import cb0.r_2;

import oa0.f_2;

public final class ViewModelStoreProvider extends r_2 implements a_2 {

    public final f_2 owner;

    public ViewModelStoreProvider(f_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        // Resolving the lazy here is what first reaches the parent fragment.
        return FragmentViewModelLazyKt.a(owner).getViewModelStore();
    }
}
