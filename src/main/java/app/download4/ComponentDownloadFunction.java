/*
 * getDownloadIdSystemSingle uses this in its flatMapMaybe step. Each template item that passed the
 * ID-system filter becomes the Maybe from getDownloadMaybe2, which fetches that item's list entry
 * and loads its data. The captured request number keeps one batch's log lines together. The single
 * Cancelables instance is shared by every item in that batch.
 */
package app.download4;

import com.renvivel.perfectlib.internal.Cancelables;
import com.renvivel.perfectlib.ph.template.TemplateUtil;
import app.download3.NetworkTaskManager;

public final class ComponentDownloadFunction implements io.reactivex.functions.Function {
    public final Cancelables cache;
    public final int index;
    public final String name;
    public final NetworkTaskManager.Priority config;

    public ComponentDownloadFunction(
            int index,
            String name,
            NetworkTaskManager.Priority config,
            Cancelables cache
    ) {
        this.index = index;
        this.name = name;
        this.config = config;
        this.cache = cache;
    }

    public static io.reactivex.functions.Function create(
            int index,
            String name,
            NetworkTaskManager.Priority config,
            Cancelables cache
    ) {
        return new ComponentDownloadFunction(index, name, config, cache);
    }

    @Override
    public Object apply(Object input) {
        return IdSystemDataHelper.getDownloadMaybe2(index, name, config, cache, (TemplateUtil.TemplateItem) input);
    }
}
