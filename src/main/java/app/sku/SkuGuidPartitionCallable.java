/*
 * Defers SkuManager.partitionGuids until query's Single is subscribed, so the GUIDs are split into
 * batches of 30 on the pipeline's scheduler.
 */
package app.sku;

import java.util.concurrent.Callable;

public final class SkuGuidPartitionCallable implements Callable {
    public final SkuManager manager;

    public SkuGuidPartitionCallable(SkuManager manager) {
        this.manager = manager;
    }

    public static Callable create(SkuManager manager) {
        return new SkuGuidPartitionCallable(manager);
    }

    @Override
    public Object call() {
        return SkuManager.partitionGuids(manager);
    }
}
