package app.viewmodel2;

import androidx.lifecycle.ViewModelStoreOwner;

import cb0.r_2;

/**
 * Default factory for LocalViewModelStoreOwner. It always returns null, which marks "no owner
 * provided".
 */
public final class NoViewModelStoreOwner extends r_2 implements bb0.a_2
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
