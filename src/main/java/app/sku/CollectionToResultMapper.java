/*
 * Wraps a collection in a successful Result; applyPipeline uses the shared instance as its last
 * step to turn the collected list of values into one Result.
 */
package app.sku;

import java.util.Collection;

public final class CollectionToResultMapper implements io.reactivex.functions.Function {
    public static final CollectionToResultMapper INSTANCE = new CollectionToResultMapper();

    public CollectionToResultMapper() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object element) {
        return new Result((Collection) element);
    }
}
