/*
 * Produces the CreationExtras for a view model whose owner comes from a shared Lazy. A non-null
 * result from the optional extras producer is used first. Failing that, the owner's default extras
 * are used, and failing that, CreationExtras.Empty. SearchLimitFragment passes null as the
 * producer, so there the owner path always decides.
 */
package app.search.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasFromOwner extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final Lazy owner;

    public CreationExtrasFromOwner(Function0 extrasProducer, Lazy owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 extrasProducer = this.extrasProducer;
        ViewModelStoreOwner defaultViewModelCreationExtras;
        if (extrasProducer != null) {
            CreationExtras invoke1 = (CreationExtras) extrasProducer.invoke();
            if (invoke1 != null) {
                return invoke1;
            }
        }
        // Reading the owner forces the shared Lazy, so the store and factory lambdas built from
        // the same Lazy see the same owner instance.
        defaultViewModelCreationExtras = ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        hasDefaultViewModelProviderFactory = defaultViewModelCreationExtras instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) defaultViewModelCreationExtras : null;
        // An owner that does not implement HasDefaultViewModelProviderFactory gets
        // CreationExtras.Empty rather than null.
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
