/*
 * Supplies the CreationExtras for a lazily created view model. An explicit producer wins when it
 * is present and yields non-null extras. Otherwise the owner, read from a shared Lazy, supplies
 * its default extras if it offers them, and an empty set is the last resort.
 */
package app.hotsale2;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CreationExtrasProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public final kotlin.jvm.functions.Function0 extrasProducer;
    public final Lazy owner;

    public CreationExtrasProvider(kotlin.jvm.functions.Function0 extrasProducer, Lazy owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
        kotlin.jvm.functions.Function0 extrasProducer = this.extrasProducer;
        androidx.lifecycle.viewmodel.CreationExtras extras = null;
        // LiveStreamingSimpleFragment passes a null producer, so there the owner path always
        // decides.
        if (extrasProducer != null) {
            extras = (androidx.lifecycle.viewmodel.CreationExtras) extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // Reading the Lazy may resolve the owner for the first time; later readers share that same
        // instance.
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
        HasDefaultViewModelProviderFactory fragmentOwner =
                (HasDefaultViewModelProviderFactory) (owner instanceof HasDefaultViewModelProviderFactory
                        ? owner
                        : null);
        if (fragmentOwner != null) {
            extras = fragmentOwner.getDefaultViewModelCreationExtras();
        } else {
            extras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}
