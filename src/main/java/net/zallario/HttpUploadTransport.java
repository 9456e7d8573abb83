/*
 * Streams a multipart/form-data POST of audio over HTTP and parses the JSON reply. The constructor
 * writes the metadata fields and the header of the audio file part into the upload's in-memory
 * buffer. startStream then opens the connection and replays that buffer into a chunked body,
 * writeStream appends audio, finish closes the part and the whole body, and getResult reads,
 * caches and reports the response. The static vrAddon carries the "cvs-vr-addon" value from one
 * response into the metadata of each transport built after it. Calls must keep this order, because
 * writeStream and finish both require the file part to still be open.
 */
package net.zallario;

import android.os.Build;

import prilaren.isir.StatusCodeException;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.util.EncodingUtils;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class HttpUploadTransport implements UploadTransport
{
    /**
     * Shared by all instances: null until a response carries cvs-vr-addon, then sent as a form
     * field by every later transport.
     */
    public static String vrAddon;
    public MultipartUpload upload;
    public ResultListener listener;
    /**
     * Cached parsed response; becoming non-null is what makes hasResult return true.
     */
    public JSONObject result = null;

    public HttpUploadTransport(String url, UploadParams params, ResultListener callback)
    {
        try
        {
            this.listener = callback;
            this.upload = new MultipartUpload(new URL(url));

            // The caller's extras go in first, so the fixed cvs-* keys below overwrite any extra
            // with the same name.
            Map<String, String> meta = new HashMap<String, String>(params.extras);
            meta.put("cvs-vr-data-type", params.dataType);
            meta.put("cvs-uid", params.uid);
            // Example value: "Android,<release>,<model>", taken from the device build fields.
            meta.put("cvs-platform", "Android," + Build.VERSION.RELEASE + "," + Build.MODEL);
            meta.put("cvs-app-id", params.appId);
            String addon = HttpUploadTransport.vrAddon;
            if (addon != null) {
                meta.put("cvs-vr-addon", addon);
            }
            // form fields are buffered until the stream is started
            for (Map.Entry entry : meta.entrySet()) {
                // Entries with null values are skipped entirely; a null key throws
                // IllegalArgumentException.
                if (entry.getValue() != null) {
                    String name = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    if (name == null) {
                        throw new IllegalArgumentException("Name cannot be null or empty.");
                    }
                    if (value == null) {
                        value = "";
                    }
                    // Each field is a boundary line, a Content-Disposition header, a blank line,
                    // the UTF-8 value and a CRLF; out still wraps the in-memory buffer here, so
                    // nothing is sent yet.
                    this.upload.out.writeBytes("--");
                    this.upload.out.writeBytes(MultipartUpload.BOUNDARY);
                    this.upload.out.writeBytes("\r\n");
                    this.upload.out.writeBytes("Content-Disposition: form-data; name=\"" + name + "\"");
                    this.upload.out.writeBytes("\r\n");
                    this.upload.out.writeBytes("\r\n");
                    this.upload.out.write(EncodingUtils.getBytes(value, "utf-8"));
                    this.upload.out.writeBytes("\r\n");
                }
            }

            // opens the file part that carries the audio data
            MultipartUpload upload = this.upload;
            if (upload.streaming) {
                throw new IllegalStateException("streaming is already opened");
            }
            upload.out.writeBytes("--");
            upload.out.writeBytes(MultipartUpload.BOUNDARY);
            upload.out.writeBytes("\r\n");
            upload.out.writeBytes("Content-Disposition: form-data; name=\"cvs-vr-data\"; filename=\"data\"");
            upload.out.writeBytes("\r\n");
            upload.out.writeBytes("Content-Type: application/octet-stream");
            upload.out.writeBytes("\r\n");
            upload.out.writeBytes("\r\n");
            // Marks the file part open; writeStream and finish both check this flag through
            // checkOpen.
            upload.streaming = true;
        }
        catch (Throwable e)
        {
            // Rethrows checked IOExceptions from the writes unchanged, so the constructor needs no
            // throws clause.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final JSONObject getResult()
    {
        try
        {
            // Later calls return the cached object without reading the body again or notifying the
            // listener a second time.
            if (this.result != null) {
                return this.result;
            }
            // Reading the status blocks until the response header arrives; any status other than
            // 200, including -1 when the header could not be read, throws StatusCodeException.
            if (this.upload.getStatusCode2() != 200) {
                int statusCode = this.upload.getStatusCode2();
                throw new StatusCodeException("", statusCode);
            }
            MultipartUpload.HttpUploadConnection connection = this.upload.connection;
            // The entity is attached on the first read only.
            if (connection.getResponse().getEntity() == null) {
                connection.receiveResponseEntity(connection.getResponse());
            }
            InputStream content = connection.getResponse().getEntity().getContent();
            BufferedReader reader = new BufferedReader(new InputStreamReader(content), 4096);
            StringBuilder builder = new StringBuilder();
            String line;
            // readLine drops line breaks, so a multi-line body is joined without them before
            // parsing.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();
            // A body whose top-level value is not a JSON object fails this cast with
            // ClassCastException.
            this.result = (JSONObject) new JSONTokener(builder.toString()).nextValue();
            // The addon is removed before the listener sees the result and is kept for the next
            // transport's metadata.
            Object addon = this.result.remove("cvs-vr-addon");
            if (addon != null) {
                HttpUploadTransport.vrAddon = addon.toString();
            }
            try {
                // Listener exceptions are swallowed so that they cannot stop the result from being
                // returned.
                this.listener.onResult(this.result);
            } catch (Exception e) {}
            return this.result;
        }
        catch (Throwable e)
        {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void finish() throws IOException
    {
        // endPart writes the part-ending CRLF and clears streaming, so the check below is false
        // and the closing delimiter follows at once; it throws if the part is already closed, so
        // finish works only once.
        this.upload.endPart();
        MultipartUpload upload = this.upload;
        if (upload.streaming) {
            upload.endPart();
        }
        // Writes the closing delimiter --BOUNDARY--; after startStream, closing out also closes
        // the chunked body stream.
        upload.out.writeBytes("--");
        upload.out.writeBytes(MultipartUpload.BOUNDARY);
        upload.out.writeBytes("--");
        upload.out.writeBytes("\r\n");
        upload.out.flush();
        upload.out.close();
    }

    @Override
    public final boolean hasResult()
    {
        return result != null;
    }

    @Override
    public final void startStream() throws IOException
    {
        MultipartUpload upload = this.upload;
        // buffer is non-null only until the first call, so any repeated call does nothing.
        if (upload.buffer != null) {
            // Connects if needed, sends the request headers and creates the chunked body stream.
            upload.connection.sendRequest();
            upload.out.flush();
            // switch from the local buffer to the chunked connection stream
            upload.out = new DataOutputStream(upload.connection.body);
            if (upload.buffer.size() > 0) {
                // Replays the metadata and part header written by the constructor.
                upload.buffer.writeTo(upload.out);
            }
            upload.buffer = null;
        }
    }

    @Override
    public final void abort()
    {
        try {
            // Close errors are only printed, so abort can run in a finally block without throwing.
            this.upload.connection.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void writeStream(ByteArrayOutputStream data) throws IOException
    {
        MultipartUpload upload = this.upload;
        // Throws IllegalStateException once finish has closed the part.
        upload.checkOpen();
        data.writeTo(upload.out);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The unchecked cast is erased at runtime, so the original checked exception propagates as
        // it is.
        throw (T) thrown;
    }
}
