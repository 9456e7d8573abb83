package app.sku;

import app.store.SkuListLoader;

/**
 * Applies checkMetadataStatus to one loaded SKU list. Its not-found and not-supported exceptions
 * propagate.
 */
public final class SkuCheckMapper implements g70.d_2 {

    public final SkuManager manager;

    public SkuCheckMapper(SkuManager manager) {
        this.manager = manager;
    }

    public static g70.d_2 create(SkuManager manager) {
        return new SkuCheckMapper(manager);
    }

    @Override
    public Object apply(Object element) {
            return SkuManager.checkMetadataStatus(manager, (SkuListLoader) element);
    }
}
