/*
 * Zero-argument Kotlin function whose invoke returns null on every call; ViewModelStoreHolder
 * passes its INSTANCE when creating LocalViewModelStoreOwner.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

public final class NoViewModelStoreOwner extends Lambda implements kotlin.jvm.functions.Function0
{
    public static final NoViewModelStoreOwner INSTANCE = new NoViewModelStoreOwner();

    public NoViewModelStoreOwner()
    {
        super(0);
    }

    @Override
    public final ViewModelStoreOwner invoke()
    {
        return null;
    }
}
