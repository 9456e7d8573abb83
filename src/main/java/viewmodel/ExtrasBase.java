package viewmodel;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base class for extras storage. This is a general purpose key-value store for additional
 * data to be made available when creating  a ViewModel.
 */
public abstract class ExtrasBase {
    /**
     * Key identifying an element stored in the extras.
     */
    public interface ExtrasKey {

    }

    /**
     * Keeps entries in insertion order. EmptyExtras.get never reads it.
     */
    public final Map<ExtrasKey, Object> mapping = new LinkedHashMap<>();

    /**
     * Returns the element associated with the given key, or `null` if no such element exists.
     *
     * @param key the key for the element to return.
     */
    public abstract <T> T get(ExtrasKey key);

    /**
     * Returns the live map, not a copy. Writes through it are seen by MutableExtras.get.
     */
    public final Map<ExtrasKey, Object> getMapping() {
        return mapping;
    }

    /**
     * Implementation of [ExtrasBase] with no elements.
     */
    public static final class EmptyExtras extends ExtrasBase {

        public static final EmptyExtras INSTANCE = new EmptyExtras();

        @SuppressWarnings("unchecked")
        @Override
        public <T> T get(ExtrasKey key) {
            // The key is still checked even though the result is always null.
            Intrinsics.checkNotNullParameter(key, "key");
            return null;
        }
    }
}
