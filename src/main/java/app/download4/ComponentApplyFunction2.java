/*
 * An RxJava Function that carries a shared Cancelables, a priority and a request number. It
 * forwards each cached-download element, together with them, to ImageDownloadHelper.downloadImage.
 */
package app.download4;

import com.renvivel.perfectlib.internal.Cancelables;
import app.download3.NetworkTaskManager;

public final class ComponentApplyFunction2 implements io.reactivex.functions.Function {
    public final Cancelables cache;
    public final NetworkTaskManager.Priority component;
    public final int index;

    public ComponentApplyFunction2(Cancelables cache, NetworkTaskManager.Priority component, int index) {
        this.cache = cache;
        this.component = component;
        this.index = index;
    }

    public static io.reactivex.functions.Function create(Cancelables cache, NetworkTaskManager.Priority component, int index) {
        return new ComponentApplyFunction2(cache, component, index);
    }

    @Override
    public Object apply(Object input) {
        // The input must be an ImageDownloadHelper.CachedDownload, or the cast fails inside the
        // stream.
        return ImageDownloadHelper.downloadImage(cache,  component, index, (ImageDownloadHelper.CachedDownload) input);
    }
}
