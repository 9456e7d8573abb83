package com.renvivel.perfectlib.ph.template;

import app.makeup.effect.ProductCategory;

/**
 * Which categories take their pattern's guid as their palette (PanelDataCenter's palette choice:
 * the accessory palette for accessory categories, then the pattern guid where this says so, then
 * the regular palette guid).
 *
 * No file names the set outright; this rests on the nearest evidence in the tree: eye contacts are
 * the one category whose SKUs have no palettes of their own (VtoDetail's getPalettes answers none
 * for EYE_CONTACT, SkuTree downloads no content zip for it, ApplyEffectUtility gives an eye contact
 * palette without colours a placeholder colour), so the lens pattern stands as its palette. Every
 * other category applies with a palette of its own (face contour, eye shadow and lip liner through
 * their sub palettes; wig and face art through their patterns' palette rows).
 */
public abstract class BeautyModeRules {

    public static boolean usesPatternGuidForPalette(final ProductCategory category) {
        return category == ProductCategory.EYE_CONTACT;
    }
}
