/*
 * Maps each SkuItem passing through an RxJava stream to its item GUID, through one shared
 * instance.
 */
package app.sku2;

import io.reactivex.functions.Function;

public final class SkuItemMapper implements Function {
    public static final SkuItemMapper INSTANCE = new SkuItemMapper();

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return ((SkuItem) input).getItemGuid();
    }
}
