package com.renvivel.perfectlib;

/**
 * The product and shade of an effect on a try-on target, as an applier's getProductIds hands them
 * out.
 */
public final class ProductId {
    public final String productGuid;
    public final String skuGuid;

    public ProductId(EffectId effectId) {
        this.productGuid = effectId.productGuid;
        this.skuGuid = effectId.skuGuid;
    }

    @Override
    public String toString() {
        return "ProductId{productGuid=" + productGuid + ", skuGuid=" + skuGuid + "}";
    }
}
