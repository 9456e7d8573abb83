/*
 * Turns any producer into a Function0 of ViewModelStoreOwner. The fragment's lazy owner calls it
 * once, and a producer yielding a non-owner fails there with ClassCastException.
 */
package app.search.presenter;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0
{
    public final Function0 ownerProducer;
    
    public ViewModelOwnerProvider(final Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
    
    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner)this.ownerProducer.invoke();
    }
}
