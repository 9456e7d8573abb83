/*
 * Turns any no-argument producer into a ViewModelStoreOwner supplier by casting its result; a
 * result that is not an owner throws ClassCastException.
 */
package app.search.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public ViewModelStoreOwnerProvider(Function0 extrasProducer) {
        super(0);
        this.extrasProducer = extrasProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) extrasProducer.invoke();
    }
}
