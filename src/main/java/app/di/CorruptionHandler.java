package app.di;

import androidx.datastore.core.CorruptionException;

/**
 * Holds no state, so the single INSTANCE serves every store.
 */
public final class CorruptionHandler extends cb0.r_2 implements bb0.l_2 {

    public static final CorruptionHandler INSTANCE = new CorruptionHandler();

    public CorruptionHandler() {
        super(1);
    }

    public final r4.d_2 handle(CorruptionException corruptionexception) {
        cb0.q_2.h(corruptionexception, "it");
        return r4.e_2.a();
    }

    @Override
    public Object invoke(Object o) {
        // An argument that isn't a CorruptionException throws ClassCastException here.
        return handle((CorruptionException) o);
    }
}
