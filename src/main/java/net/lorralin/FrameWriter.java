/*
 * Declares the writing counterpart to FrameReader: a closeable sink with one method per frame
 * kind, plus flush and maxDataLength.
 */
package net.lorralin;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

public interface FrameWriter extends Closeable {
    void ackSettings() throws IOException;

    void applySettings(Http2Settings settings) throws IOException;

    void data(boolean outFinished, int streamId, pc0.c_2 source, int byteCount) throws IOException;

    void flush() throws IOException;

    void goAway(int lastStreamId, ErrorCode errorCode, byte[] debugData) throws IOException;

    void headers(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId, List headers) throws IOException;

    /**
     * maxDataLength is the only member here without a throws clause.
     */
    int maxDataLength();

    void ping(boolean ack, int payload1, int payload2) throws IOException;

    void rstStream(int streamId, ErrorCode errorCode) throws IOException;

    void settings(Http2Settings settings) throws IOException;

    void windowUpdate(int streamId, long increment) throws IOException;
}
