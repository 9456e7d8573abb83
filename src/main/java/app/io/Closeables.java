package app.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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

    /** Copies all of in to out; with close, both are closed afterwards (quietly), whether or not the copy failed. */
    public static long copy(InputStream in, OutputStream out, boolean close) throws IOException {
        try {
            return com.google.common.io.ByteStreams.copy(in, out);
        } finally {
            if (close) closeQuietly(in, out);
        }
    }
}
