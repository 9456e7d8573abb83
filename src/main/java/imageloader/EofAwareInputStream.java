/*
 * Input stream wrapper that passes every call to the wrapped stream but reports a large
 * available() count until any read returns -1, after which available() reports 0.
 */
package imageloader;

import java.io.IOException;
import java.io.InputStream;

public final class EofAwareInputStream extends InputStream {

    private final InputStream stream;
    private int remaining;

    public EofAwareInputStream(InputStream inputStream) {
        this.stream = inputStream;
        // 1073741824 is 2^30. It is never reduced as bytes are read and is only cleared at end of
        // input.
        this.remaining = 1073741824;
    }

    @Override
    public int available() {
        return this.remaining;
    }

    private final int onRead(int i) {
        if (i == -1) {
            this.remaining = 0;
        }
        return i;
    }

    @Override
    public void close() throws IOException {
        this.stream.close();
    }

    @Override
    public int read() throws IOException {
        return onRead(this.stream.read());
    }

    @Override
    public long skip(long j) throws IOException {
        // skip is passed through without changing remaining, even if it reaches the end of the
        // stream.
        return this.stream.skip(j);
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return onRead(this.stream.read(buffer));
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return onRead(this.stream.read(buffer, offset, length));
    }
}
