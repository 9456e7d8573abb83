package app.sku2;

import app.reactive.function.Mapper;

/**
 * Stateless mapper from a SkuItem to its itemGuid. Any other input type throws ClassCastException.
 */
public final class SkuItemMapper implements Mapper {
    public static final SkuItemMapper INSTANCE = new SkuItemMapper();

    public static Mapper getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return ((SkuItem) input).getItemGuid();
    }
}
