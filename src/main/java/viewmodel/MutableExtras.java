package viewmodel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implementation of [ExtrasBase] which allows modification of its content using [set]
 */
public final class MutableExtras extends ExtrasBase {

    /**
     * Create a new, empty [MutableExtras] object.
     */
    public MutableExtras() {
        this(EmptyExtras.INSTANCE);
    }

    /**
     * Creates a new [MutableExtras] object with initial values copied from [initialExtras].
     *
     * @param initialExtras extras with initial values of the new object.
     */
    public MutableExtras(ExtrasBase initialExtras) {

        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        // Copies the entries, and the values themselves are shared. Later changes to either map do
        // not affect the other.
        getMapping().putAll(initialExtras.getMapping());
    }

    @SuppressWarnings("all")
    @Override
    public <T> T get(ExtrasKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Unchecked cast. A wrong T fails with ClassCastException where the caller uses the value,
        // not here.
        return (T) getMapping().get(key);
    }

    /**
     * Puts value with given [key] into the storage. If the storage already contains value
     * associated with the key, it is overwritten.
     */
    public final <T> void set(ExtrasKey key, T t) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A null value is stored as is. get then returns null, the same result as for a missing
        // key.
        getMapping().put(key, t);
    }
}
