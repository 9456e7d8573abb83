/*
 * Contract driven by UploadWorker2: startStream, then writeStream for each chunk, finish, then
 * getResult; hasResult is polled in the loop, and abort always runs at the end.
 */
package net.zallario;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.json.JSONObject;

public interface UploadTransport
{
    JSONObject getResult() throws IOException, InterruptedException;

    boolean hasResult();

    void finish() throws IOException;

    void startStream() throws IOException;

    void abort();

    void writeStream(ByteArrayOutputStream data) throws IOException;
}
