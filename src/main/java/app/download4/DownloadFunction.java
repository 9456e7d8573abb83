/*
 * downloadComponents uses this in its flatMapSingle step. That starts one download per
 * ResourceRequest without waiting for earlier ones to finish. The captured tag, priority and
 * request number are passed along with every request.
 */
package app.download4;

import com.renvivel.perfectlib.internal.Cancelables;
import app.download3.NetworkTaskManager;

/**
 * Maps each ResourceRequest to its download. Every call adds its own handle to the shared
 * Cancelables.
 */
public final class DownloadFunction implements io.reactivex.functions.Function {
    public final Cancelables cache;
    public final NetworkTaskManager.Priority config;
    public final int index;
    public final String name;

    public DownloadFunction(Cancelables cache, String name, NetworkTaskManager.Priority config, int index) {
        this.cache = cache;
        this.name = name;
        this.config = config;
        this.index = index;
    }

    public static io.reactivex.functions.Function create(Cancelables cache, String name, NetworkTaskManager.Priority config, int index) {
        return new DownloadFunction(cache, name, config, index);
    }

    @Override
    public Object apply(Object input) {
        // The input must be a ResourceRequest, or the cast fails inside the stream.
        return IdSystemDataHelper.getDownloadImageObservable2(cache, name, config, index, (ResourceRequest) input);
    }
}
