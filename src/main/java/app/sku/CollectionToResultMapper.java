package app.sku;

import java.util.Collection;

/**
 * Wraps the collected values. The Collection cast selects Result's value constructor, not the
 * error one.
 */
public final class CollectionToResultMapper implements g70.d_2 {
    public static final CollectionToResultMapper INSTANCE = new CollectionToResultMapper();

    public CollectionToResultMapper() {
    }

    public static g70.d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object element) {
        return new Result((Collection) element);
    }
}
