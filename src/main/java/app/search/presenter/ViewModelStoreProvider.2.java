package app.search.presenter;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0
{
    public final Lazy owner;
    
    public ViewModelStoreProvider(final Lazy owner) {
        super(0);
        this.owner = owner;
    }
    
    @Override
    public final ViewModelStore invoke() {
        // Reads the store from the shared owner on every call, the same owner used for extras and
        // factory.
        return ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
