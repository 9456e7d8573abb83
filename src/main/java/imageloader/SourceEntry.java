/*
 * Cache entry around a source that is already open, with an optional path on a fixed file system.
 * getSource returns the held source, or builds one from the path and keeps it, and it fails once
 * the entry is closed. close marks the entry closed, quietly closes any source, and calls the file
 * system's h with the path when one is set. Both methods are synchronized.
 */
package imageloader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import pc0.e_2;
import pc0.i_2;
import pc0.k0_2;
import pc0.q0_2;

public final class SourceEntry extends CacheEntry {

    private boolean closed;
    private q0_2 path;
    private final Metadata metadata;
    private e_2 source;

    private Function0 fileProvider;

    public SourceEntry(e_2 source, Function0 fileProvider, Metadata metadata) {
        super(null);
        this.metadata = metadata;
        this.source = source;
        this.fileProvider = fileProvider;
    }

    public i_2 getFileSystem() {
        // Every call returns the same static i_2.b, so reading and cleanup use one file system.
        return i_2.b;
    }

    @Override
    public Metadata getMetadata() {
        return this.metadata;
    }

    @Override
    public final synchronized e_2 getSource() {
        checkNotClosed();
        e_2 current = this.source;
        if (current != null) {
            return current;
        }
        i_2 fileSystem = getFileSystem();
        q0_2 currentPath = this.path;
        // If neither a source nor a path is set, checkNotNull throws a NullPointerException here.
        Intrinsics.checkNotNull(currentPath);
        e_2 buffered = k0_2.c(fileSystem.q(currentPath));
        this.source = buffered;
        return buffered;
    }

    @Override
    public final synchronized void close() {
        // closed is set first, so a getSource call waiting on the lock fails after close instead
        // of reopening the path.
        this.closed = true;
        e_2 current = this.source;
        if (current != null) {
            imageutil.ConfigurationUtils.closeQuietly(current);
        }
        q0_2 currentPath = this.path;
        if (currentPath != null) {
            getFileSystem().h(currentPath);
        }
    }

    private final void checkNotClosed() {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
    }
}
