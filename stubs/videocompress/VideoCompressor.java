// Stand-in for the unpublished video compression SDK (videocompress): only the members this app calls. No
// encoder stands behind it: the video is written to the destination as it is (the output format is not applied),
// on a background thread, reporting progress from 0 to 1 as it copies.
package videocompress;

import android.content.Context;
import android.media.MediaFormat;
import android.net.Uri;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class VideoCompressor {
    private final Context context;
    private volatile boolean cancelled;

    public VideoCompressor(Context context) {
        this.context = context;
    }

    public void start(String id, Uri source, String destPath, MediaFormat outFormat, Object audioFormat,
                      VideoCompressCallback callback, Object options) {
        new Thread(() -> {
            callback.onStart(id, null);
            try (InputStream in = context.getContentResolver().openInputStream(source);
                 OutputStream out = new FileOutputStream(destPath)) {
                if (in == null) throw new java.io.FileNotFoundException(String.valueOf(source));
                long total = Math.max(1, in.available());
                long done = 0;
                byte[] buf = new byte[64 * 1024];
                for (int n; (n = in.read(buf)) > 0; ) {
                    if (cancelled) {
                        callback.onCancel(id);
                        return;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    callback.onProgress(id, Math.min(1f, done / (float) total));
                }
            } catch (Exception e) {
                callback.onError(id, e, null);
                return;
            }
            callback.onComplete(id, null);
        }, "video-compress").start();
    }

    public void cancel() {
        cancelled = true;
    }
}
