package app.io;

import java.io.Closeable;
import java.io.IOException;

import app.cache.Logger;

/**
 * Closes streams, cursors and connections that the makeup SDK opens, in finally blocks: a null is
 * skipped and a failure to close is logged, never thrown.
 */
public final class Closeables {
    private Closeables() {
    }

    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Logger.warn("Closeables", "close failed", e);
        }
    }

    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            close(closeable);
        }
    }
}
