/*
 * Wraps a native Speex encoder handle in the AudioEncoder lifecycle. start returns the stream
 * header, encode returns compressed bytes for a block of samples, and finish returns the last
 * bytes and drops the handle.
 */
package net.zallario;

import android.content.Context;

import com.prilaren.speex.SpxEncoder;

public final class SpeexEncoder extends AudioEncoder {
    public SpxEncoder encoder;

    public SpeexEncoder(Context c) {
        super(c);

        try {
            encoder = new SpxEncoder();
        }
        catch (Exception e) {
            // Releases base-class resources before rethrowing, so a failed construction leaves
            // nothing open.
            finish();
            throw e;
        }
    }

    @Override
    public final byte[] start() {
        super.start();
        // A nonzero native status means the encoder could not start.
        if (encoder.start(encoder.handle) != 0) {
            throw new RuntimeException("fail");
        }

        return encoder.getHeader(encoder.handle);
    }

    @Override
    public final byte[] encode(short[] data, int len) {
        super.encode(data, len);
        return encoder.addSample(encoder.handle, data, len);
    }

    @Override
    public final byte[] finish() {
        byte[] finish = null;
        if (encoder != null) {
            finish = encoder.finish(encoder.handle);
            // Cleared so that a second finish skips the native call and returns null.
            encoder = null;
        }

        super.finish();
        return finish;
    }
}
