// Stand-in for the unpublished video compression SDK (videocompress): the callback VideoCompressor reports to.
package videocompress;

import java.util.List;

public interface VideoCompressCallback {
    void onStart(String id, List<VideoCompressCallback> tasks);

    void onProgress(String id, float progress);

    void onComplete(String id, List<VideoCompressCallback> tasks);

    void onCancel(String id);

    void onError(String id, Throwable e, List<VideoCompressCallback> tasks);
}
