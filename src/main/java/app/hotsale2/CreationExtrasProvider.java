package app.hotsale2;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import cb0.r_2;

import oa0.f_2;

public final class CreationExtrasProvider extends r_2 implements bb0.a_2 {

    public final bb0.a_2 extrasProducer;
    public final f_2 owner;

    public CreationExtrasProvider(bb0.a_2 extrasProducer, f_2 owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    @Override
    public final c5.a_2 invoke() {
        bb0.a_2 extrasProducer = this.extrasProducer;
        c5.a_2 extras = null;
        // A producer's non-null extras take precedence. A null producer or null extras fall
        // through to the owner.
        if (extrasProducer != null) {
            extras = (c5.a_2) extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.owner);
        // Only owners that offer default factories also supply default creation extras.
        HasDefaultViewModelProviderFactory fragmentOwner =
                (HasDefaultViewModelProviderFactory) (owner instanceof HasDefaultViewModelProviderFactory
                        ? owner
                        : null);
        if (fragmentOwner != null) {
            extras = fragmentOwner.getDefaultViewModelCreationExtras();
        } else {
            // Owners without defaults get this shared fallback instead.
            extras = c5.a_2.a_3.b;
        }
        return extras;
    }
}
