/*
 * Adapts SkuManager.requestMetadata to an RxJava function: query's flatMapMaybe passes each GUID
 * batch here and gets back the Maybe for that batch's request.
 */
package app.sku;

import java.util.List;

public final class SkuRequestMapper implements io.reactivex.functions.Function {
    public final SkuManager manager;

    public SkuRequestMapper(SkuManager manager) {
        this.manager = manager;
    }

    public static io.reactivex.functions.Function create(SkuManager manager) {
        return new SkuRequestMapper(manager);
    }

    @Override
    public Object apply(Object element) {
        return SkuManager.requestMetadata(manager, (List) element);
    }
}
