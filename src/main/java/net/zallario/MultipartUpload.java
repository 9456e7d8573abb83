/*
 * Holds the state of one chunked multipart POST. It keeps a writable stream that first points at
 * an in-memory buffer and later at the connection's chunked body, a flag that is true while the
 * audio file part is open, and an HTTP/1.1 socket connection. checkOpen and endPart enforce that
 * the part is open, and getStatusCode2 reads the response status, returning -1 on any failure.
 */
package net.zallario;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.impl.SocketHttpClientConnection;
import org.apache.http.impl.io.ChunkedOutputStream;
import org.apache.http.io.SessionInputBuffer;
import org.apache.http.io.SessionOutputBuffer;
import org.apache.http.message.BasicHttpRequest;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public final class MultipartUpload {
    /**
     * Appears both in the Content-Type header and in every delimiter line, so the two must match.
     */
    static final String BOUNDARY = "prilaRen-FoRmaT";
    public boolean streaming;
    public DataOutputStream out;
    public HttpUploadConnection connection;
    /**
     * Set to null once startStream has moved out onto the connection.
     */
    public ByteArrayOutputStream buffer = null;

    public MultipartUpload(URL url) {
        this.connection = new HttpUploadConnection(url);
        this.streaming = false;
        this.buffer = new ByteArrayOutputStream();
        this.out = new DataOutputStream(this.buffer);
    }

    public final int getStatusCode2() {
        try {
            // The first call blocks until the response header has been received.
            return connection.getResponse().getStatusLine().getStatusCode();
        }
        catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public final void checkOpen() {
        if (!this.streaming) {
            throw new IllegalStateException("streaming is closed");
        }
    }

    public final void endPart() throws IOException {
        this.checkOpen();
        this.streaming = false;
        // The CRLF ends the part content before the next delimiter line.
        this.out.writeBytes("\r\n");
    }

    public static final class HttpUploadConnection extends SocketHttpClientConnection {
        public OutputStream body;
        /**
         * Cached on the first read so the header is parsed only once.
         */
        public HttpResponse response;

        public URL url;
        public HttpParams params;
        /**
         * Captured in init because the chunked body stream is built on it.
         */
        public SessionOutputBuffer outBuffer;

        public HttpUploadConnection(URL url) {
            this.url = url;
            this.params = new BasicHttpParams();
            this.params.setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
            // 4 KB socket buffer, with 30-second connect and read timeouts set just below.
            this.params.setIntParameter(CoreConnectionPNames.SOCKET_BUFFER_SIZE, 1024 * 4);
            HttpConnectionParams.setConnectionTimeout(this.params, 30000);
            HttpConnectionParams.setSoTimeout(this.params, 30000);
        }

        public final void sendRequest() {
            try {
                if (!isOpen()) {
                    Socket socket = new Socket();
                    socket.connect(
                            new InetSocketAddress(this.url.getHost(), this.url.getPort() > 0 ? this.url.getPort() : 80),
                            HttpConnectionParams.getConnectionTimeout(this.params));
                    // bind calls init, which stores outBuffer before the chunked body is created
                    // below.
                    this.bind(socket, this.params);
                }

                HttpRequest r;
                r = new BasicHttpRequest("POST", url.toString());
                r.setHeader("Host", this.url.getHost());
                r.setHeader("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
                r.setHeader("Transfer-Encoding", "chunked");
                // Asks the server to close the connection after its reply, which ends the
                // exchange.
                r.setHeader("Connection", "close");
                this.sendRequestHeader(r);

                // Body bytes written after this point are framed as HTTP chunks on the session
                // output buffer.
                this.body = new ChunkedOutputStream(this.outBuffer);
            }
            catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        public final HttpResponse getResponse() {
            try {
                if (this.response == null) {
                    this.response = this.receiveResponseHeader();
                }
                return this.response;
            }
            catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        @Override
        public final void init(SessionInputBuffer i, SessionOutputBuffer o, HttpParams p) {
            // Keeps the output buffer that the superclass otherwise holds privately.
            this.outBuffer = o;
            super.init(i, o, p);
        }

        // rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
