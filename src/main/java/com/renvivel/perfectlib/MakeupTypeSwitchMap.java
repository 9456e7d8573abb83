/*
 * Builds lookup tables that turn enum ordinals into small case numbers for switch statements. Each
 * array is indexed by the ordinal of a ContourType or ProductCategory constant and holds 1 to 3
 * for the named constants and 0 for all others. Both arrays are filled once, in the static
 * initializer, when the class loads.
 */
package com.renvivel.perfectlib;

import app.makeup.effect.ProductCategory;
import makeup.ContourType;

public abstract class MakeupTypeSwitchMap {
    /**
     * Sized to ContourType.values().length so every ordinal has a slot; HIGHLIGHT gives 1, CONTOUR
     * 2, HIGHLIGHT_CONTOUR 3, and any other constant 0.
     */
    public static final int[] $SwitchMap$makeup$ContourType = new int[ContourType.values().length];
    public static final int[] $SwitchMap$makeup$BeautyType;

    static {
        // Each assignment sits in its own try block. A constant missing at run time then throws
        // NoSuchFieldError only for that entry, which leaves its slot at 0 while the other entries
        // are still filled.
        try {
            $SwitchMap$makeup$ContourType[ContourType.HIGHLIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$makeup$ContourType[ContourType.CONTOUR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$makeup$ContourType[ContourType.HIGHLIGHT_CONTOUR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        // Sized from ProductCategory when the class loads. SKIN_SMOOTHER maps to 1, FACE_RESHAPE to 2
        // and EYE_SIZE to 3, and all others stay 0.
        $SwitchMap$makeup$BeautyType = new int[ProductCategory.values().length];
        try {
            $SwitchMap$makeup$BeautyType[ProductCategory.SKIN_SMOOTHER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$makeup$BeautyType[ProductCategory.FACE_RESHAPE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$makeup$BeautyType[ProductCategory.EYE_SIZE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
