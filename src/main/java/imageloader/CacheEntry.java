/*
 * Base class for a closeable cache entry that exposes its source and optional metadata. The
 * DefaultConstructorMarker overload only chains to the no-argument constructor.
 */
package imageloader;

import java.io.Closeable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CacheEntry implements Closeable {

    public CacheEntry() {
        super();
    }

    public CacheEntry(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public abstract Metadata getMetadata();

    public abstract pc0.e_2 getSource();

    public abstract static class Metadata {

        public Metadata() {
            super();
        }
    }
}
