/*
 * Returns the ViewModelStore of the owner held by a Lazy, so the view model lives in that owner's
 * store; reading it forces the Lazy the first time.
 */
package app.search.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProviderFromLazy extends Lambda implements Function0 {
    public final Lazy lazy;

    public ViewModelStoreProviderFromLazy(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
    }
}
