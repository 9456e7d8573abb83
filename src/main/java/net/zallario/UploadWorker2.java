/*
 * Runs one upload session on its own thread. It starts the stream and forwards pending audio
 * chunks. Once the transport has a result, or firstPass is already false, it finishes the upload
 * and reports the final result. Exceptions mark the session stopped and are reported, and abort
 * always releases the transport.
 */
package net.zallario;

import prilaren.isir.IsirException;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

public final class UploadWorker2 extends Thread {
    public final UploadSession session;

    public UploadWorker2(UploadSession upload) {
        this.session = upload;
    }

    @Override
    public final void run() {
        UploadSession s = this.session;
        try {
            s.callback.onConnected();
            s.transport.startStream();
            // Runs right after the stream starts, before any audio chunk is sent.
            s.callback.onFinished();

            while (!s.stopped) {
                // Once a result exists, queued audio is discarded and the loop moves on to
                // finishing.
                if (s.transport.hasResult()) {
                    s.firstPass = false;
                    s.drainPending();
                }

                boolean voting = s.firstPass;

                // write one pending chunk, then check the state again
                ByteArrayOutputStream dat = s.drainPending();
                if (dat != null) {
                    s.transport.writeStream(dat);
                    // Loops again at once, so all queued chunks are sent before finish is reached.
                    continue;
                }

                if (!voting) {
                    s.transport.finish();
                    s.callback.onFlushed();
                    JSONObject result = s.transport.getResult();
                    // A stop that happened while waiting for the response suppresses onSuccess.
                    if (!s.stopped) {
                        s.callback.onSuccess(result);
                    }
                    break;
                }

                try {
                    // Polls every 16 ms while waiting for more audio.
                    Thread.sleep(16);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        catch (IsirException e) {
            s.stopped = true;
            s.callback.onIsirError(e);
        }
        catch (Exception e) {
            s.stopped = true;
            s.callback.onAborted();
        } finally {
            // Runs on success, error or stop alike, closing the connection.
            s.transport.abort();
        }
    }
}
