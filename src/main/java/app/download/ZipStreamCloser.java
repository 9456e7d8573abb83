/*
 * Closeable wrapper whose close ends only the current zip entry through closeEntry and leaves the
 * ZipInputStream open for further entries.
 */
package app.download;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.ZipInputStream;

public final class ZipStreamCloser implements Closeable {

    public final ZipInputStream stream;

    public ZipStreamCloser(ZipInputStream stream) {
        this.stream = stream;
    }

    @Override public void close() throws IOException {
        stream.closeEntry();
    }
}
