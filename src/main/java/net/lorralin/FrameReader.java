/*
 * Declares a closeable frame reader whose nextFrame reports what it reads by calling back into a
 * Handler, with one callback per frame kind. Handler implementations receive already split fields
 * such as stream ids, error codes, settings and header lists.
 */
package net.lorralin;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.util.List;

public interface FrameReader extends Closeable {
    boolean nextFrame(Handler handler) throws IOException;

    public interface Handler {
        void ackSettings();

        /**
         * data is the only callback that declares a checked exception, EOFException.
         */
        void data(boolean inFinished, int streamId, pc0.e_2 source, int length) throws EOFException;

        void goAway(int lastStreamId, ErrorCode errorCode, pc0.f_2 debugData);

        /**
         * Unlike the writer's headers method, this one also receives a HeadersMode telling which
         * kind of header block arrived.
         */
        void headers(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId, List headers, HeadersMode headersMode);

        void ping(boolean ack, int payload1, int payload2);

        void priority(int streamId, int dependencyId, int weight, boolean exclusive);

        void pushPromise(int streamId, int promisedStreamId, List headers);

        void rstStream(int streamId, ErrorCode errorCode);

        void settings(boolean clearPrevious, Http2Settings settings);

        void windowUpdate(int streamId, long increment);
    }
}
