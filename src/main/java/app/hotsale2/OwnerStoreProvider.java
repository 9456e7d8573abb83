package app.hotsale2;

import androidx.lifecycle.ViewModelStoreOwner;

import bb0.a_2;

import cb0.r_2;

public final class OwnerStoreProvider extends r_2 implements a_2 {

    public final a_2 provider;

    public OwnerStoreProvider(a_2 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // Asks the wrapped provider again on every call. The result must be a ViewModelStoreOwner.
        return (ViewModelStoreOwner) provider.invoke();
    }
}
