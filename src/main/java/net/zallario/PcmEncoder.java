/*
 * Turns 16-bit PCM samples into raw little-endian bytes with no header or compression, after the
 * base class's own encode step.
 */
package net.zallario;

import android.content.Context;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class PcmEncoder extends AudioEncoder {
    public PcmEncoder(Context c) {
        super(c);
    }

    @Override
    public final byte[] encode(short[] data, int len) {
        super.encode(data, len);
        // Two bytes per sample: a len of 160 gives 320 bytes.
        ByteBuffer b = ByteBuffer.allocate(len * 2);
        b.limit(b.capacity());
        b.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(data, 0, len);
        return b.array();
    }
}
