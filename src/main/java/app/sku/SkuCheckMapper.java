/*
 * Adapts SkuManager.checkMetadataStatus to an RxJava function bound to one manager, so that
 * manager's Config decides which SKUs come back and which statuses throw.
 */
package app.sku;

import app.store.SkuListLoader;

public final class SkuCheckMapper implements io.reactivex.functions.Function {

    public final SkuManager manager;

    public SkuCheckMapper(SkuManager manager) {
        this.manager = manager;
    }

    public static io.reactivex.functions.Function create(SkuManager manager) {
        return new SkuCheckMapper(manager);
    }

    @Override
    public Object apply(Object element) {
            return SkuManager.checkMetadataStatus(manager, (SkuListLoader) element);
    }
}
