// Stand-in for the makeup SDK's effect kinds (com.renvivel.perfectlib, its core not rebuilt): the look a SKU puts on, each with the product category it belongs to and its sub type (the eyewear's kind, the face contour's part).
package com.renvivel.perfectlib;

import app.makeup.effect.ProductCategory;
import makeup.SubType;

public enum PerfectEffect {
    LIPSTICK(ProductCategory.LIP_STICK), BLUSH(ProductCategory.BLUSH), EYE_SHADOW(ProductCategory.EYE_SHADOW),
    EYE_LINER(ProductCategory.EYE_LINES), MASCARA(ProductCategory.EYE_LASHES), EYEBROW(ProductCategory.EYE_BROW),
    FOUNDATION(ProductCategory.SKIN_TONER), HAIR_DYE(ProductCategory.HAIR_DYE), EARRINGS(ProductCategory.EARRINGS),
    WATCH(ProductCategory.WATCH), RING(ProductCategory.RING), BRACELET(ProductCategory.BRACELET), NAIL(ProductCategory.NAIL),
    LIP_LINER(ProductCategory.LIP_LINER),
    EYEWEAR(ProductCategory.EYE_WEAR, SubType.EYEWEAR_CUBE), EYEWEAR_3D(ProductCategory.EYE_WEAR, SubType.EYEWEAR_3D),
    HIGHLIGHT(ProductCategory.FACE_CONTOUR, SubType.HIGHLIGHT), CONTOUR(ProductCategory.FACE_CONTOUR, SubType.CONTOUR),
    HIGHLIGHT_CONTOUR(ProductCategory.FACE_CONTOUR, SubType.HIGHLIGHT_CONTOUR),
    SKIN_SMOOTH(ProductCategory.SKIN_SMOOTHER), BACKGROUND(ProductCategory.BACKGROUND),
    /** A fun sticker: no makeup category of its own, so the photo engine's category walks pass it by. */
    FUN_STICKER(ProductCategory.UNDEFINED);

    public final ProductCategory productCategory;
    public final SubType subType;

    PerfectEffect(ProductCategory productCategory) {
        this(productCategory, SubType.NONE);
    }

    PerfectEffect(ProductCategory productCategory, SubType subType) {
        this.productCategory = productCategory;
        this.subType = subType;
    }

    /** The effect of a category and sub type; a sub type the category has no effect of gives the category's first. */
    public static PerfectEffect of(ProductCategory category, SubType subType) {
        PerfectEffect first = null;
        for (PerfectEffect effect : values()) {
            if (effect.productCategory != category) continue;
            if (effect.subType == subType) return effect;
            if (first == null) first = effect;
        }
        if (first == null) throw new IllegalArgumentException("No effect of " + category + "/" + subType);
        return first;
    }
}
