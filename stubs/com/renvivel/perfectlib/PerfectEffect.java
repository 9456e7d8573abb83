// Stand-in for the makeup SDK's effect kinds (com.renvivel.perfectlib, its core not rebuilt): the look a SKU puts on, each with the product category it belongs to.
package com.renvivel.perfectlib;

import app.makeup.effect.ProductCategory;

public enum PerfectEffect {
    LIPSTICK(ProductCategory.LIP_STICK), BLUSH(ProductCategory.BLUSH), EYE_SHADOW(ProductCategory.EYE_SHADOW),
    EYE_LINER(ProductCategory.EYE_LINES), MASCARA(ProductCategory.EYE_LASHES), EYEBROW(ProductCategory.EYE_BROW),
    FOUNDATION(ProductCategory.SKIN_TONER), HAIR_DYE(ProductCategory.HAIR_DYE), EARRINGS(ProductCategory.EARRINGS),
    WATCH(ProductCategory.WATCH), RING(ProductCategory.RING), BRACELET(ProductCategory.BRACELET), NAIL(ProductCategory.NAIL);

    public final ProductCategory productCategory;

    PerfectEffect(ProductCategory productCategory) {
        this.productCategory = productCategory;
    }
}
