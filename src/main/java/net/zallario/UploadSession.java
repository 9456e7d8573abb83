/*
 * Holds the state shared between the audio producer and the UploadWorker2 thread. It picks a
 * transport from the URL scheme, keeps the queued audio bytes in pending, and carries the
 * firstPass and stopped flags that the worker loop reads. drainPending hands over the whole
 * pending buffer under a lock on the transport.
 */
package net.zallario;

import prilaren.isir.IsirException;
import prilaren.isir.WebSocketTransport;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

public final class UploadSession
{
    public SessionCallback callback;
    public ByteArrayOutputStream pending = null;
    /**
     * Cleared by the worker once the transport has a result; while it is true, the worker waits
     * for more audio instead of finishing.
     */
    public boolean firstPass = true;
    public boolean paused;
    public boolean stopped = false;
    public Thread worker;
    public UploadTransport transport;

    public UploadSession(SessionCallback callback, String url, UploadParams params, int retryCount)
    {
        this.callback = callback;

        // Each result parsed by the transport is forwarded to the callback as partial data.
        ResultListener listener = new ResultListener()
        {
            @Override
            public final void onResult(JSONObject data)
            {
                UploadSession.this.callback.onPartial(data);
            }
        };
        // "wss:" URLs use the WebSocket transport with retryCount; any other URL uses HTTP, and
        // retryCount is not passed to it.
        if (url.startsWith("wss:")) {
            this.transport = new WebSocketTransport(url, params, retryCount, listener);
        } else {
            this.transport = new HttpUploadTransport(url, params, listener);
        }
    }

    public final ByteArrayOutputStream drainPending()
    {
        // Any code that fills pending must hold this same lock, or bytes written during a handover
        // could be lost.
        synchronized (this.transport)
        {
            // An empty buffer is treated as no data and stays in place.
            if ((this.pending == null) || (this.pending.size() <= 0)) {
                return null;
            }
            ByteArrayOutputStream temp = this.pending;
            // The caller now owns the returned buffer; new audio must go into a fresh one.
            this.pending = null;
            return temp;
        }
    }

    /**
     * UploadWorker2 calls onConnected, then onFinished once the stream has started, then onFlushed
     * after finish, and ends with onSuccess, onIsirError or onAborted.
     */
    public static abstract interface SessionCallback
    {
        public abstract void onSuccess(JSONObject result);

        public abstract void onAborted();

        public abstract void onError(Exception error);

        public abstract void onIsirError(IsirException error);

        public abstract void onFlushed();

        public abstract void onPartial(JSONObject data);

        public abstract void onConnected();

        public abstract void onFinished();
    }
}
