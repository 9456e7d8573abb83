/*
 * Cache entry backed by a path in the given file system. getSource builds the source from the path
 * on first use and returns that same source afterwards. close marks the entry closed and quietly
 * closes both that source and the extra closeable. Both methods are synchronized on the entry.
 */
package imageloader;

import java.io.Closeable;

import pc0.k0_2;
import pc0.q0_2;

public final class FileEntry extends CacheEntry {

    /**
     * Optional; it is closed together with the entry when it is not null.
     */
    private final Closeable closeable;

    private pc0.e_2 bufferedSource;

    private boolean closed;
    private final pc0.i_2 fileSystem;
    private final String key;
    private final q0_2 path;
    private final Metadata metadata;

    public FileEntry(q0_2 path, pc0.i_2 fileSystem, String key, Closeable closeable, CacheEntry.Metadata metadata) {
        super(null);
        this.path = path;
        this.fileSystem = fileSystem;
        this.key = key;
        this.closeable = closeable;
        this.metadata = metadata;
    }

    private pc0.i_2 getFileSystem() {
        return this.fileSystem;
    }

    public String getKey() {
        return this.key;
    }

    @Override
    public CacheEntry.Metadata getMetadata() {
        return this.metadata;
    }

    @Override
    public final synchronized pc0.e_2 getSource() {
        pc0.e_2 buffered;
        // Any call after close throws IllegalStateException, even when a source is already cached.
        checkNotClosed();
        pc0.e_2 current = this.bufferedSource;
        if (current != null) {
            return current;
        }
        buffered = k0_2.c(getFileSystem().q(this.path));
        this.bufferedSource = buffered;
        return buffered;
    }

    @Override
    public final synchronized void close() {
        // closed is set first, so a getSource call waiting on the lock fails instead of building a
        // new source.
        this.closed = true;
        pc0.e_2 current = this.bufferedSource;
        if (current != null) {
            imageutil.ConfigurationUtils.closeQuietly(current);
        }
        Closeable closeable = this.closeable;
        if (closeable != null) {
            imageutil.ConfigurationUtils.closeQuietly(closeable);
        }
    }

    private final void checkNotClosed() {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
    }
}
