/*
 * Wraps a multipart body so its upload reports percent progress. Length and media type come from
 * the wrapped body, and writeTo routes the bytes through a CountingSink that updates a state flow
 * on every write. Observers read the read-only view returned by getProgressFlow, which starts at
 * 0.
 */
package app.goodscomment.upload;

import java.io.IOException;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Sink;

public final class ProgressRequestBody extends RequestBody {

  public final MultipartBody multipartBody;

  public final MutableStateFlow<Integer> progressState;

  public final StateFlow<Integer> progressFlow;

  public CountingSink activeSink;

  public ProgressRequestBody(final MultipartBody multipartBody) {

    super();

    this.multipartBody = multipartBody;
    progressState = StateFlowKt.MutableStateFlow(0);
    progressFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(progressState);
  }

  @Override
  public long contentLength() throws IOException {
    return multipartBody.contentLength();
  }

  @Override
  public MediaType contentType() {
    return multipartBody.contentType();
  }

  @Override
  public void writeTo(final BufferedSink sink) throws IOException {

    // nothing is written to an in-memory Buffer
    if (sink instanceof Buffer) {

      return;
    }

    final CountingSink forwardingSink = new CountingSink(sink);
    // activeSink holds the latest counting sink; each writeTo call makes a new one, so its byte
    // count restarts at zero.
    activeSink = forwardingSink;
    final BufferedSink bufferedSink = okio.Okio.buffer(forwardingSink);
    multipartBody.writeTo(bufferedSink);
    // The flush is needed because the buffer may still hold the tail of the body, which would
    // otherwise never reach the counting sink.
    bufferedSink.flush();
  }

  public final class CountingSink extends ForwardingSink {

    public long bytesWritten;

    public CountingSink(final Sink sink) {
      super(sink);
    }

    @Override
    public void write(final Buffer source, final long byteCount) throws IOException {

      // For a 2,000-byte body, writes of 500 and then 1,000 bytes bring the total to 1,500, so the
      // value becomes (int)(1500 * 100 / 2000) = 75.
      bytesWritten += byteCount;
      // progress in percent of the whole body
      ProgressRequestBody.progressOf(ProgressRequestBody.this)
          .setValue((int) (bytesWritten * (float) 100 / (float) contentLength()));
      super.write(source, byteCount);
      delegate().flush();
    }
  }

  public static final MutableStateFlow<Integer> progressOf(final ProgressRequestBody body) {
    return body.progressState;
  }

  public final StateFlow<Integer> getProgressFlow() {
    return progressFlow;
  }
}
