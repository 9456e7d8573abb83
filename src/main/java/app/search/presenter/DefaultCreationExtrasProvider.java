/*
 * Supplies the CreationExtras used when the fragment's view model is created, choosing the first
 * available source in a fixed order. A non-null result from the optional producer wins. Next come
 * the owner's default extras, when the owner offers them. Empty extras are the last resort.
 */
package app.search.presenter;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultCreationExtrasProvider extends Lambda implements Function0
{
    /**
     * May be null; the fragment passes null, so its extras come from the owner.
     */
    public final Function0 extrasProducer;
    /**
     * Read lazily so the owner is only resolved when extras are first needed.
     */
    public final Lazy owner;
    
    public DefaultCreationExtrasProvider(final Function0 extrasProducer, final Lazy owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }
    
    @Override
    public final CreationExtras invoke() {
        final Function0 producer = this.extrasProducer;
        CreationExtras extras;
        if (producer != null) {
            extras = (CreationExtras)producer.invoke();
            // A producer that returns null falls through to the owner lookup instead of returning
            // null.
            if (extras != null) {
                return extras;
            }
        }
        // Calling getValue forces the lazy owner, creating it on first use.
        final ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
        final HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory)storeOwner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            extras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        else {
            // Owners without default-factory support yield empty extras rather than null.
            extras = CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}
