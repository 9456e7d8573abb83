/*
 * Lazy initializer that runs the wrapped function and casts its result to ViewModelStoreOwner; a
 * result that is not an owner fails the cast.
 */
package app.hotsale2;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerStoreProvider extends Lambda implements Function0 {

    public final Function0 provider;

    public OwnerStoreProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) provider.invoke();
    }
}
